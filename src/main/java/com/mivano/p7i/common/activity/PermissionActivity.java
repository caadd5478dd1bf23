package com.mivano.p7i.common.activity;

import android.os.Bundle;

import androidx.annotation.L_2;

import com.tbruyelle.rxpermissions3.RxPermissions;

public abstract class PermissionActivity extends DisposableActivity {
    protected RxPermissions rxPermissions;

    @Override
    protected void onCreate(@L_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so rxPermissions is still null during initViews and
        // initToolbar.
        rxPermissions = new RxPermissions(this);
    }
}
