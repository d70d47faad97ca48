/*
 * Holds state that screens share through a mutable static field.
 */
package com.raltetix.news.bijieribao;

public class AppConstants {
    // The discover page's sub-tab; entering a discover page sets it back to 0.
    public static int discoverTabFlag;
}
