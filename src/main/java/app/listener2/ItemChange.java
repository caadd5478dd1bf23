package app.listener2;

/**
 * A modified list entry, as ItemChangeListener receives it: its position and the entry.
 */
public class ItemChange {
    public int position;
    public Object item;
}
