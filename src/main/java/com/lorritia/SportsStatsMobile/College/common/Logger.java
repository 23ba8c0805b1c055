package com.lorritia.SportsStatsMobile.College.common;

import android.util.Log;

/**
 * Writes plain messages to the Android log.
 *
 */
public final class Logger {

  private static final String TAG = "Logger";

  private Logger() {
  }

  public static void logWarning(String message) {
    Log.w(TAG, message);
  }

}
