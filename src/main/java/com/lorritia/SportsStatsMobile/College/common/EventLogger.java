package com.lorritia.SportsStatsMobile.College.common;

import android.util.Log;

/**
 * Writes the app's events to the Android log at their level, each line marked with its category
 * (config, ads or other).
 *
 */
public class EventLogger {

  public void logDebugConfig(String tag, String message) {
    Log.d(tag, "[config] " + message);
  }

  public void logWarningConfig(String tag, String message) {
    Log.w(tag, "[config] " + message);
  }

  public void logErrorConfig(String tag, String message) {
    Log.e(tag, "[config] " + message);
  }

  public void logDebugAds(String tag, String message) {
    Log.d(tag, "[ads] " + message);
  }

  public void logWarningAds(String tag, String message) {
    Log.w(tag, "[ads] " + message);
  }

  public void logDebugOther(String tag, String message) {
    Log.d(tag, "[other] " + message);
  }

  public void logWarningOther(String tag, String message) {
    Log.w(tag, "[other] " + message);
  }

}
