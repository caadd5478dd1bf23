package com.tamsiree.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

/**
 * Stand-in for RxTool's image-viewing dialog (com.tamsiree.rxui.view.dialog, not served), under
 * the obfuscated name the code uses: {@code new k_2(ctx)}, {@code t(bitmap)} sets the picture,
 * {@code show()} shows it full-size on a dark backdrop; a tap on it dismisses the dialog.
 */
public class k_2 extends Dialog {

    private final ImageView imageView;

    public k_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Sets the picture shown. */
    public void t(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
