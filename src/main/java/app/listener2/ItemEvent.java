package app.listener2;

import android.view.View;

/**
 * An event raised by a child view of a list entry, as ItemEventListener receives it.
 */
public class ItemEvent {
    public View view;
    public int position;
}
