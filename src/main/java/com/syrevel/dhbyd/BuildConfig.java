package com.syrevel.dhbyd;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syrevel.dhbyd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dj";
  public static final int VERSION_CODE = 341;
  public static final String VERSION_NAME = "3.4.1";
  public static final String IS_NO_PROXY = "false";
  public static final String CUR_ENV_TYPE = "PRD";
}
