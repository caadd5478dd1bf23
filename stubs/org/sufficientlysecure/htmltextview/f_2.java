package org.sufficientlysecure.htmltextview;

import android.text.Html;

/**
 * Stand-in for HtmlTextView's HtmlFormatterBuilder under an obfuscated name
 * (org.sufficientlysecure.htmltextview, not served): what {@link e_2#b(f_2)} renders. {@code j} =
 * the HTML, {@code k} = the image getter for &lt;img&gt;, {@code m} = the listener for link taps.
 */
public class f_2 {
    String html;
    Html.ImageGetter imageGetter;
    k_2 linkListener;

    public f_2 j(String html) {
        this.html = html;
        return this;
    }

    public f_2 k(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public f_2 m(k_2 linkListener) {
        this.linkListener = linkListener;
        return this;
    }
}
