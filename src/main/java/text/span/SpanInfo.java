/*
 * A plain holder that pairs one or more span objects with a range and flags. Its fields match the
 * arguments of SpanBuilder.addSpanList.
 */
package text.span;

import java.util.ArrayList;
import java.util.List;

public class SpanInfo {
    public List<Object> spans;
    public int start;
    public int end;
    public int flags;

    /**
     * The given list is stored as it is, so later changes to that list show through in spans.
     */
    public SpanInfo(List<Object> span, int start, int end, int flags) {
        this.spans = span;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    /**
     * A single span is wrapped in a new list, so code that reads spans treats both constructors
     * the same way.
     */
    public SpanInfo(Object span, int start, int end, int flags) {
        this.spans = new ArrayList<>();
        this.spans.add(span);
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

}
