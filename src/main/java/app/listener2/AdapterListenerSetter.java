/*
 * Declares the setters that attach list callbacks to an adapter: click, long-click, child click
 * and child long-click listeners, plus a grid span-size lookup. Every parameter is annotated as
 * nullable.
 */
package app.listener2;

import androidx.annotation.Nullable;

public interface AdapterListenerSetter {
    void setOnItemLongClickListener(@Nullable final OnItemLongClickListener l);
    void setOnItemChildLongClickListener(@Nullable final OnItemChildLongClickListener l);
    void setSpanSizeLookup(@Nullable final SpanSizeLookup l);
    void setOnItemClickListener(@Nullable final OnItemClickListener l);
    void setOnItemChildClickListener(@Nullable final OnItemChildClickListener l);
}
