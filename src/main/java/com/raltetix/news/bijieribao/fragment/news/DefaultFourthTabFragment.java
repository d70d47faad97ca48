package com.raltetix.news.bijieribao.fragment.news;

import com.raltetix.news.bijieribao.comment.DefaultWebFragment;

/**
 * The store page of the main screen's fourth tab.
 */
public class DefaultFourthTabFragment extends DefaultWebFragment {
}
