package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.garvilor.arabic.typing.arabic.language.arabic.keyboard";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "14.0";
}
