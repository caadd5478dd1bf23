/*
 * Creates an RxPermissions helper bound to this fragment once its view exists, after the
 * superclass sets the notch margin, so subclasses can request permissions after calling
 * super.onViewCreated.
 */
package com.mivano.p7i.core.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class PermissionFragment extends NotchFragment {

    protected RxPermissions rxPermissions;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rxPermissions = new RxPermissions(this);
    }
}
