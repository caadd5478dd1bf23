/*
 * MaterialAlertDialogBuilder preset to the MyAlertDialog style. Four setters are overridden only
 * to return MyAlertDialog, so chains using them keep this type. Other builder methods still return
 * the base builder type.
 */
package com.mivano.p7i.common.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mivano.p7i.common.ResourceIds;

public class MyAlertDialog extends MaterialAlertDialogBuilder {
    public MyAlertDialog(Context context) {
        // The style id is passed as the builder's theme overlay.
        super(context, ResourceIds.style.MyAlertDialog);
    }

    // Covariant returns, so a chain started on MyAlertDialog can be kept in a MyAlertDialog.

    @Override
    public MyAlertDialog setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public MyAlertDialog setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public MyAlertDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public MyAlertDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }
}
