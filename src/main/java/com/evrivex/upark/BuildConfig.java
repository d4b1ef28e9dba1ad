package com.evrivex.upark;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrivex.upark";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wandoujia";
  public static final int VERSION_CODE = 85;
  public static final String VERSION_NAME = "1.7.1.012985";
  public static final boolean LOG_DEBUG = false;
}
