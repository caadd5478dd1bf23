package f.a.a.a;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CursorWheelLayout's simple text adapter under an obfuscated name (github.hellocsl
 * cursorwheel, not served): gives the wheel one text view per item, showing the item's title with
 * the given gravity.
 */
public class b {
    private final Context context;
    private final List<f.a.a.b.b> items;
    private final int gravity;

    public b(Context context, List<f.a.a.b.b> items, int gravity) {
        this.context = context;
        this.items = new ArrayList<>(items);
        this.gravity = gravity;
    }

    /** Number of items on the wheel. */
    public int getCount() {
        return items.size();
    }

    /** A new view showing the item at position. */
    public View getView(ViewGroup parent, int position) {
        TextView view = new TextView(context);
        view.setText(items.get(position).toString());
        view.setGravity(gravity);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }
}
