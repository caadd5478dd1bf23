/*
 * Creates an RxPermissions instance bound to this activity for subclasses to request runtime
 * permissions through.
 */
package com.mivano.p7i.core.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 含RxPermissions的Activity
 */
public abstract class PermissionsActivity extends RxActivity{

    /**
     * rxPermission
     */
    protected RxPermissions rxPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so the field is still null inside initViews, initListeners
        // and initData.
        rxPermissions = new RxPermissions(this);
    }
}
