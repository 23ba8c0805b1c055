package com.lorritia.SportsStatsMobile.College;

import com.lorritia.SportsStatsMobile.College.v2.fragments.VerveFragment;

/** The fragment that DefaultPublisher finds for /news/latest in the tests. */
public class NewsLatestFragment extends VerveFragment {
}
