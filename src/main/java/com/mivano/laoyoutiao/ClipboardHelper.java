package com.mivano.laoyoutiao;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Reads and writes plain text on the system clipboard of the running app.
 */
public class ClipboardHelper {

    private static final String LABEL = "text";

    /**
     * Puts text on the clipboard as its primary clip; null puts an empty text.
     */
    public static void setText(CharSequence text) {
        ClipboardManager clipboard = clipboard();
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(LABEL, text == null ? "" : text));
    }

    /**
     * Same as {@link #setText(CharSequence)}, under the name the copy buttons use.
     */
    public static void copy(CharSequence text) {
        setText(text);
    }

    /**
     * Same as {@link #setText(CharSequence)}, under the name the copy buttons use.
     */
    public static void copyText(CharSequence text) {
        setText(text);
    }

    /**
     * The text of the first item of the primary clip, or "" when the clipboard holds no text.
     */
    public static String getText() {
        ClipboardManager clipboard = clipboard();
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(Utils.getApp());
        return text == null ? "" : text.toString();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
