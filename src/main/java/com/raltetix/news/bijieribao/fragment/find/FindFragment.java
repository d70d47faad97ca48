package com.raltetix.news.bijieribao.fragment.find;

import android.support.v4.app.Fragment;

/**
 * A page of the main screen; its content is not part of this program.
 */
public class FindFragment extends Fragment {
}
