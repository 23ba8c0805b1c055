package com.lorritia.SportsStatsMobile.College;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorritia.SportsStatsMobile.College";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 2016102613;
  public static final String VERSION_NAME = "1.3.26.0";
  public static final boolean BUNDLE_ANVATO = false;
}
