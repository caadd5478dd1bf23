package net.lucode.hackware.magicindicator.g.d.e;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.g.d.b.d_2;

/**
 * Stand-in for MagicIndicator's SimplePagerTitleView under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles, not served): a centred,
 * single-line text title that shows its selected colour while its page is selected and its normal
 * colour otherwise. {@link #a(int, int, float, boolean)} and {@link #b(int, int, float, boolean)}
 * are called as the pager scrolls towards (enter) and away from (leave) its page, for subclasses
 * to follow the scroll; here they do nothing.
 */
public class b extends AppCompatTextView implements d_2 {

    int normalColor;
    int selectedColor;
    boolean selected;

    public b(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        normalColor = getCurrentTextColor();
        selectedColor = normalColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        setTextColor(normalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        a(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        b(index, totalCount, leavePercent, leftToRight);
    }

    /** Called while the pager scrolls towards this title's page (enterPercent 0 to 1). */
    public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /** Called while the pager scrolls away from this title's page (leavePercent 0 to 1). */
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
