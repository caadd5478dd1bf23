package com.mivano.p7i.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Material's bottom sheet behavior for a sheet whose content pages through a ViewPager. The
 * material behavior drags the sheet along with the first nested-scrolling view it finds, which in
 * a ViewPager is the list of the first page whatever page is shown; this one only looks inside the
 * page on screen, skips views tagged {@link #NESTED_SCROLLABLE_TAG} or {@link #SCROLLING_CHILD_TAG},
 * and looks again when told the page changed ({@link #invalidateScrollingChild()}).
 *
 * <p>Callbacks are material's {@code BottomSheetCallback}, reachable here as
 * {@code ViewPagerBottomSheetBehavior.BottomSheetCallback}. States are material's (3 expanded, 4
 * collapsed, 5 hidden, 6 half expanded).
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Tag for a nested-scrolling view inside the sheet (e.g. a small grid) that must not drive the
     * sheet; the search for the sheet's list passes over it and everything inside it.
     */
    public static final String NESTED_SCROLLABLE_TAG = "vpbs_nested_scrollable";

    /**
     * Tag with the same effect as {@link #NESTED_SCROLLABLE_TAG}, used on menu grids at the top of
     * a sheet so that the list below them drives the sheet.
     */
    public static final String SCROLLING_CHILD_TAG = "vpbs_scrolling_child";

    /**
     * The material field that holds the view whose nested scrolls move the sheet. It is
     * package-private there, so it is set by reflection.
     */
    private static Field scrollingChildField;

    private WeakReference<V> sheetRef;
    private BottomSheetCallback bottomSheetCallback;

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of a view in a CoordinatorLayout. A view with no behavior yet gets a new one;
     * a view with another behavior is refused.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior<?> behavior = coordinatorParams.getBehavior();
        if (behavior == null) {
            ViewPagerBottomSheetBehavior<V> created = new ViewPagerBottomSheetBehavior<>();
            coordinatorParams.setBehavior(created);
            return created;
        }
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException(
                    "The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        sheetRef = new WeakReference<>(child);
        setScrollingChild(findScrollingChild(child));
        return handled;
    }

    /**
     * Replaces every callback with this one (null removes all) and remembers it for
     * {@link #getBottomSheetCallback()}.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        super.setBottomSheetCallback(callback);
        bottomSheetCallback = callback;
    }

    /**
     * The callback last given to {@link #setBottomSheetCallback}, or null.
     */
    @Nullable
    public BottomSheetCallback getBottomSheetCallback() {
        return bottomSheetCallback;
    }

    /**
     * Sets the top offset of the expanded sheet; with relayout true a laid-out sheet moves to it
     * at once.
     */
    public void setExpandedOffset(int offset, boolean relayout) {
        setExpandedOffset(offset);
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (relayout && sheet != null) {
            sheet.requestLayout();
        }
    }

    /**
     * Looks again for the list that drives the sheet, e.g. after the ViewPager inside it changed
     * page. Does nothing before the sheet is laid out.
     */
    public void invalidateScrollingChild() {
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet != null) {
            setScrollingChild(findScrollingChild(sheet));
        }
    }

    /** Same as {@link #invalidateScrollingChild()}. */
    public void updateScrollingChild() {
        invalidateScrollingChild();
    }

    /** Same as {@link #invalidateScrollingChild()}. */
    public void refreshScrollingChild() {
        invalidateScrollingChild();
    }

    /** Same as {@link #invalidateScrollingChild()}. */
    public void refreshLayout() {
        invalidateScrollingChild();
    }

    /**
     * Depth first: the first nested-scrolling view, not looking into GONE or tagged views and,
     * inside a ViewPager, only into the page on screen.
     */
    @Nullable
    private View findScrollingChild(View view) {
        if (view == null || view.getVisibility() == View.GONE || isPassedOver(view)) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            return findScrollingChild(currentPage((ViewPager) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean isPassedOver(View view) {
        Object tag = view.getTag();
        return NESTED_SCROLLABLE_TAG.equals(tag) || SCROLLING_CHILD_TAG.equals(tag);
    }

    /**
     * The page under the pager's horizontal centre; before the pager has a width, its first page.
     */
    @Nullable
    private static View currentPage(ViewPager pager) {
        int center = pager.getScrollX() + pager.getWidth() / 2;
        View first = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ViewGroup.LayoutParams params = page.getLayoutParams();
            if (params instanceof ViewPager.LayoutParams && ((ViewPager.LayoutParams) params).isDecor) {
                continue;
            }
            if (first == null) {
                first = page;
            }
            if (pager.getWidth() > 0 && page.getLeft() <= center && center < page.getRight()) {
                return page;
            }
        }
        return pager.getWidth() > 0 ? null : first;
    }

    private void setScrollingChild(@Nullable View child) {
        try {
            if (scrollingChildField == null) {
                Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
                field.setAccessible(true);
                scrollingChildField = field;
            }
            scrollingChildField.set(this, new WeakReference<>(child));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A material version without this field keeps its own choice of scrolling child.
        }
    }
}
