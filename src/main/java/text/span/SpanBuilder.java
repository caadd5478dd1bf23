/*
 * A SpannableStringBuilder subclass that applies several span objects to one character range in a
 * single call, taking them either as varargs or as a list.
 */
package text.span;

import android.text.SpannableStringBuilder;

import java.util.List;

public class SpanBuilder extends SpannableStringBuilder {

    public SpanBuilder() {
    }

    public SpanBuilder(CharSequence text) {
        super(text);
    }

    /**
     * Each span is set with the same start, end and flags. Setting a span that is already attached
     * moves it to the new range instead of adding a copy.
     */
    public void addSpans(int start, int end, int flags, Object... o) {
        for (Object span : o) {
            setSpan(span, start, end, flags);
        }
    }

    /**
     * This works like addSpans but takes the list first; a null list throws NullPointerException
     * when the loop starts.
     */
    public void addSpanList(List<Object> o,int start,int end, int flags) {
        for (Object span : o) {
            setSpan(span, start, end, flags);
        }
    }
}
