package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview, not served): the text view that
 * shows HTML. The code renders the HTML itself with {@link e_2} (android.text.Html via HtmlCompat)
 * and sets the result with {@code setText}, link taps going through {@link j_2}; the view adds
 * nothing else to a plain text view.
 */
public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
