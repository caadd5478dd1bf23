package com.mivano.p7i.application;

import android.app.Application;

/**
 * The process Application named by the manifest.
 */
public class P7IApplication extends Application {
}
