package com.lorritia.SportsStatsMobile.College.v2.fragments;

import android.support.v4.app.Fragment;

/**
 * The base class of the app's fragments, such as those a publisher maps content URIs to.
 *
 */
public class VerveFragment extends Fragment {
}
