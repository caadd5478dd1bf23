package q.rorbin.badgeview;

import android.view.View;

/**
 * Stand-in for BadgeView's Badge (q.rorbin.badgeview, not served): a badge drawn on the top-right
 * corner of a target view. {@code d(n)} shows the number n (0 hides the badge),
 * {@code setBadgeText} shows a text ("" shows a plain dot, null hides the badge).
 */
public interface Badge {
    Badge bindTarget(View target);

    Badge d(int number);

    Badge setBadgeText(String text);

    /** The older module's names: {@link #bindTarget} and {@link #setBadgeText}. */
    default Badge a(View target) {
        return bindTarget(target);
    }

    default Badge a(String text) {
        return setBadgeText(text);
    }

    /** The bottom bar's names: bind, text, number. */
    default Badge c(View target) {
        return bindTarget(target);
    }

    default Badge f(String text) {
        return setBadgeText(text);
    }

    default Badge w(int number) {
        return d(number);
    }

    /** The real name of the number setter. */
    default Badge setBadgeNumber(int number) {
        return d(number);
    }
}
