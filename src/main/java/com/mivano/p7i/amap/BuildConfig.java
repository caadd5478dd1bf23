package com.mivano.p7i.amap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivano.p7i.amap";
  public static final String BUILD_TYPE = "release";
}
