package app.listener2;

import androidx.annotation.L_2;

/**
 * One setter per callback type, covering item clicks, child views, long presses and grid span
 * sizing.
 */
public interface AdapterListenerSetter {
    void setOnItemLongClickListener(@L_2 final OnItemLongClickListener l);
    void setOnItemChildLongClickListener(@L_2 final OnItemChildLongClickListener l);
    void setSpanSizeLookup(@L_2 final SpanSizeLookup l);
    void setOnItemClickListener(@L_2 final OnItemClickListener l);
    void setOnItemChildClickListener(@L_2 final OnItemChildClickListener l);
}
