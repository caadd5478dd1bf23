package org.sufficientlysecure.htmltextview;

import android.view.View;

/**
 * Stand-in for HtmlTextView's OnClickATagListener under an obfuscated name
 * (org.sufficientlysecure.htmltextview, not served): told the href of a tapped &lt;a&gt; link.
 */
public interface k_2 {
    void a(View widget, String href);
}
