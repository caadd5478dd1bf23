/*
 * Build constants for the ninegrid library, marking a release build with debugging off.
 */
package com.mivano.p7i.ninegrid;

public final class NineGridBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.mivano.p7i.ninegrid";
    public static final String BUILD_TYPE = "release";
}
