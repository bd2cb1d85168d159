package com.ralrinor.a016;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ralrinor.a016";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3";
  public static final String SERVER_URL = "https://stories.example/";
  public static final String API_KEY = "YOUR_API_KEY";
}
