package com.mivano.p7i.navigation;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

/**
 * Click listener of the navigation bar's sort dialog: a tap on one of the dialog's own views (its
 * header or buttons; the filter rows keep their own listeners) closes the dialog and hands the
 * accessibility focus back to the navigation bar.
 */
public class SortDialogListener implements OnClickListener {

    private final NavigationView navigationView;

    public SortDialogListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        dialog.dismiss();
        navigationView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
