package com.raltetix.news.bijieribao.fragment.discover;

import android.support.v4.app.Fragment;

/**
 * A page of the main screen; its content is not part of this program.
 */
public class DiscoverTabFragment extends Fragment {
}
