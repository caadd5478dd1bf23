/*
 * Gives subclasses an RxPermissions helper bound to this fragment.
 */
package com.mivano.p7i.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions3.RxPermissions;

public abstract class PermissionFragment extends PaddingFragment {

    protected RxPermissions permissions;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only after the view exists, so permissions is null before onViewCreated and is
        // replaced each time the view is recreated.
        permissions = new RxPermissions(this);
    }
}
