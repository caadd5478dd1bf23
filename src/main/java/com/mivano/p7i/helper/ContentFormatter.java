package com.mivano.p7i.helper;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.mivano.p7i.common.utils.RichTextUtils;

import java.math.BigDecimal;

/**
 * Builds what the older list and detail screens show for post text (emoji drawn as images,
 * "@[...]" mentions drawn as chips) and for the reward in front of a title.
 */
public class ContentFormatter {

    /**
     * Told the user id of a tapped mention chip.
     */
    public interface AvatarClickListener {
        void onAvatarClick(Long userId);
    }

    /**
     * text with its emoji tokens as images sized to the view's text and its mentions as chips; a
     * tap on a chip does nothing. Null gives an empty text.
     */
    public static SpannableString format(Context context, TextView textView, String text) {
        return formatWithListener(context, textView, text, null);
    }

    /**
     * Same as {@link #format}, reporting taps on mention chips to listener (may be null). The
     * view needs a movement method that dispatches span clicks.
     */
    public static SpannableString formatWithListener(Context context, TextView textView, String text,
                                                     final AvatarClickListener listener) {
        SpannableString emoji = RichTextUtils.createEmojiText(context, textView, text == null ? "" : text);
        RichTextUtils.MentionClickListener mentionListener = listener == null ? null
                : new RichTextUtils.MentionClickListener() {
                    @Override
                    public void onUserClick(Long userId) {
                        listener.onAvatarClick(userId);
                    }

                    @Override
                    public void onLinkClick(String link) {
                    }
                };
        return RichTextUtils.applyAtMentions(context, emoji, mentionListener);
    }

    /** The summary of a question; same as {@link #format}. */
    public static SpannableString formatSummary(Context context, TextView textView, String text) {
        return format(context, textView, text);
    }

    /** The yuan icon put in front of a reward. */
    public static SpannableString getRewardIcon(Context context) {
        return RichTextUtils.createYuanIconSpan(context);
    }

    /** Same as {@link #getRewardIcon(Context)}. */
    public static SpannableString rewardBadge(Context context) {
        return getRewardIcon(context);
    }

    /** Same as {@link #getRewardIcon(Context)}. */
    public static SpannableString getRewardLabel(Context context) {
        return getRewardIcon(context);
    }

    /** The reward amount between non-breaking spaces, e.g. " 12.50 ". */
    public static SpannableString formatMoney(BigDecimal money) {
        return RichTextUtils.createPriceSpan(money);
    }
}
