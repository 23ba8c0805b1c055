package com.lorritia.SportsStatsMobile.College.common;

/**
 * Told which item of a VerveOptionsMenu was clicked.
 *
 */
public interface VerveOptionsMenuListener {

  void onItemClicked(int id);

}
