package org.sufficientlysecure.htmltextview;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.text.HtmlCompat;

/**
 * Stand-in for HtmlTextView's HtmlFormatter under an obfuscated name
 * (org.sufficientlysecure.htmltextview, not served): {@code b(builder)} renders the builder's HTML
 * with android.text.Html (legacy mode, the builder's image getter for &lt;img&gt;), drops the
 * trailing line breaks Html adds after the last block, and, when a link listener is set, makes
 * every &lt;a&gt; report its href to that listener instead of opening it.
 */
public final class e_2 {
    private e_2() {
    }

    public static Spanned b(f_2 builder) {
        String html = builder.html == null ? "" : builder.html;
        Spanned parsed = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY,
                builder.imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(parsed);
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        text.delete(end, text.length());
        final k_2 listener = builder.linkListener;
        if (listener != null) {
            for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                int flags = text.getSpanFlags(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.a(widget, span.getURL());
                    }
                }, start, spanEnd, flags == 0 ? Spannable.SPAN_EXCLUSIVE_EXCLUSIVE : flags);
            }
        }
        return text;
    }
}
