package com.raltetix.news.bijieribao.fragment.subscribe;

import android.support.v4.app.Fragment;

/**
 * A page of the main screen; its content is not part of this program.
 */
public class SubscribeFragment extends Fragment {
}
