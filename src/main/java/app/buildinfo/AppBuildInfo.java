/*
 * Compile-time build constants exposed as static final fields; nothing here is computed or changed
 * at run time.
 */
package app.buildinfo;

/**
 * Build constants of the sliding-up-panel library module.
 */
public final class AppBuildInfo {
  /**
   * False here, so any code that checks this flag takes the non-debug path.
   */
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.sothree.slidinguppanel.library";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 17;

  public static final String VERSION_NAME = "3.4.0";
}
