package com.mivano.p7i.common.widget;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mivano.p7i.common.ResourceIds;

/**
 * Material alert dialog builder preset to the MyAlertDialog style.
 */
public class MyAlertDialog extends MaterialAlertDialogBuilder {
    public MyAlertDialog(Context context) {
        super(context, ResourceIds.style.MyAlertDialog);
    }
}
