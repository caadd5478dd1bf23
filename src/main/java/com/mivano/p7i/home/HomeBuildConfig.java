/*
 * Holds fixed build constants for this module: release build type, debug off, and the package
 * name.
 */
package com.mivano.p7i.home;

public final class HomeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mivano.p7i.home";
  public static final String BUILD_TYPE = "release";
}
