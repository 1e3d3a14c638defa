package com.ixtadex.nvkc.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixtadex.nvkc.tergooi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tergooi";
  public static final int VERSION_CODE = 441;
  public static final String VERSION_NAME = "4.0.2";
  public static final boolean CAN_CHOOSE_LAB = false;
}
