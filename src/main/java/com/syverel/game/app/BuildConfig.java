package com.syverel.game.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syverel.mergeseasons.android.ohayoo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jrtt_release";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.0.7";
}
