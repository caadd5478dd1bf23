/*
 * Creates an RxPermissions helper bound to this activity once onCreate has run.
 */
package com.mivano.p7i.common.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions3.RxPermissions;

public abstract class PermissionActivity extends DisposableActivity {
    protected RxPermissions rxPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so it is still null inside initViews and initToolbar, but
        // set before setupViews and loadData run.
        rxPermissions = new RxPermissions(this);
    }
}
