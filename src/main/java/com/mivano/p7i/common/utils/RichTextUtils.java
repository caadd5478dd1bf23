/*
 * Builds styled text for TextViews: one-character image spans for icons, HTML rendered through the
 * htmltextview classes, and inline spans for @-mentions and bracketed emoticons found by regex.
 * Each mention's JSON payload is drawn by inflating view_at_layout and turning it into a drawable
 * through ViewBitmapHelper, then wrapped in a SourceClickableSpan. Emoticons are looked up in
 * SmileyRegistry and sized from the target TextView's text size. ellipsizeWithClickableSuffix
 * defers all of its work until the TextView has been laid out.
 */
package com.mivano.p7i.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import com.qmuiteam.qmui.span.QMUIMarginImageSpan;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.ResourceIds;
import com.mivano.p7i.common.widget.SourceClickableSpan;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ViewBitmapHelper;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.e_2;
import org.sufficientlysecure.htmltextview.f_2;
import org.sufficientlysecure.htmltextview.j_2;
import org.sufficientlysecure.htmltextview.k_2;

public class RichTextUtils {
  /**
   * Returns a one-character string whose only character is drawn as the ic_hot drawable, sized
   * ConvertUtils.dp2px(18) on each side.
   */
  public static SpannableString createHotIconSpan(Context context) {
    Drawable compoundDrawable = context.getResources().getDrawable(ResourceIds.mipmap.ic_hot);
    QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(compoundDrawable, -100);
    compoundDrawable.setBounds(0, 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
    SpannableString ss = new SpannableString(" ");
    ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return ss;
  }

  /**
   * Wraps FormatUtils.formatMoney(price) on both sides with the result of EncodeUtils.htmlDecode("&#160;"). No
   * spans are set.
   */
  public static SpannableString createPriceSpan(BigDecimal price) {
    return new SpannableString(
        EncodeUtils.htmlDecode("&#160;")
            + FormatUtils.formatMoney(price)
            + EncodeUtils.htmlDecode("&#160;"));
  }

  /**
   * Builds the same span as createHotIconSpan, from the same drawable at the same size.
   */
  public static SpannableString createHotIconSpanAlt(Context context) {
    Drawable compoundDrawable = context.getResources().getDrawable(ResourceIds.mipmap.ic_hot);
    QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(compoundDrawable, -100);
    compoundDrawable.setBounds(0, 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
    SpannableString ss = new SpannableString(" ");
    ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return ss;
  }

  /**
   * Same construction as createHotIconSpan with the ic_china_yuan drawable: the single space is
   * the one character the image span covers.
   */
  public static SpannableString createYuanIconSpan(Context context) {
    Drawable drawable = context.getResources().getDrawable(ResourceIds.mipmap.ic_china_yuan);
    QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100);
    drawable.setBounds(0, 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
    SpannableString ss = new SpannableString(" ");
    ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return ss;
  }

  public static Spanned parseHtml(Context context, String htmlSource) {
    // Sources for which StringUtils.isEmpty returns true are replaced by an empty string before
    // HtmlUtils.preprocess sees them.
    String finalHtml = HtmlUtils.preprocess(StringUtils.isEmpty(htmlSource) ? "" : htmlSource);
    return e_2.b(
        new f_2().j(finalHtml).k(new EmojiImageGetter(context)));
  }

  /**
   * Same HTML pipeline as parseHtml, but htmlSource reaches HtmlUtils.preprocess as given, without
   * the empty-string substitution. An anonymous k_2 is registered on the helper through m so that
   * link taps reach the listener.
   */
  public static void setClickableHtml(
      Context context, HtmlTextView textView, String htmlSource, MentionClickListener listener) {
    String finalHtml = HtmlUtils.preprocess(htmlSource);
    f_2 spanHelper = new f_2().j(finalHtml).k(new EmojiImageGetter(context));
    spanHelper.m(
        new k_2() {
          @Override
          public void a(View view, @androidx.annotation.Nullable String link) {
            // Any link starting with "http" (https too) counts as a web link, and a decimal one is
            // a user id. Other links (mail, relative) and a missing one do nothing.
            if (link == null) return;
            if (link.startsWith("http")) listener.onLinkClick(link);
            else if (link.matches("\\d+")) listener.onUserClick(Long.parseLong(link));
          }
        });

    // The Spanned is built only after the k_2 handler has been added to spanHelper, and the
    // movement method from j_2.a is set before the text.
    Spanned finalText = e_2.b(spanHelper);
    textView.setMovementMethod(j_2.a());
    textView.setText(finalText);
  }

  /**
   * Matches "@[" followed by the shortest run up to the first "]". Because the match is reluctant,
   * the bracketed payload cannot itself contain a "]".
   */
  private static final String MENTION_PATTERN = "@\\[.*?\\]";

  /**
   * Sets a mention span over each MENTION_PATTERN match and returns the same object it was given.
   * Each payload's userName is shown on the inflated view, and its userId is read as a long when
   * the span is tapped. The listener is checked at click time, so it may be null.
   */
  public static SpannableString applyAtMentions(
      final Context context, SpannableString content, final MentionClickListener listener) {
    final Pattern emotionPattern = Pattern.compile(MENTION_PATTERN);
    Matcher matcher = emotionPattern.matcher(content);
    int count = content.length();
    // Each pass advances the matcher by at most one match, and a match takes at least three
    // characters. So content.length() passes cover every match, and once find fails the remaining
    // passes do nothing.
    for (int i = 0; i < count; i++) {
      if (matcher.find()) {
        int groupStart = matcher.start();
        int groupEnd = matcher.end();

        String group = matcher.group();
        // substring(2, length - 1) drops the leading "@[" and the trailing "]": "@[{"userId":7}]"
        // leaves {"userId":7}. A payload that is not a JSON object, or that has no userName,
        // throws here or on the lines below.
        JSONObject userInfo = JSON.parseObject(group.substring(2, group.length() - 1));
        View view = LayoutInflater.from(context).inflate(ResourceIds.layout.view_at_layout, null);
        EasyTextView atTextView = view.findViewById(ResourceIds.id.at);
        atTextView.z(userInfo.get("userName").toString());
        // The span is built from this drawable, made from the inflated layout, rather than from
        // the user name as text.
        BitmapDrawable atDrawable = ViewBitmapHelper.toDrawable(context, view);

        SourceClickableSpan span =
            new SourceClickableSpan(atDrawable, -100, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)) {
              @Override
              public void onSourceClick(View view, String source) {
                // userId is parsed only when the span is tapped, so a missing or non-numeric id
                // fails then, not while the spans are being built.
                if (listener != null)
                  listener.onUserClick(Long.parseLong(userInfo.get("userId").toString()));
              }
            };

        content.setSpan(span, groupStart, groupEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
    }

    return content;
  }

  /**
   * 将文本中的表情使用{@link SmileyRegistry} 转换为用于 {@link TextView} 显示的 Span。
   *
   * @param context 上下文信息。
   * @param emoticonContent 文本。
   * @return 转换Span之后的文本。
   */
  @Deprecated
  public static SpannableString replaceEmojiSpans(
      Context context, TextView textView, SpannableString emoticonContent) {
    Resources resources = context.getResources();
    float textSize = textView.getTextSize();
    Drawable emotionDrawable;
    Integer emotionRes;
    // Matches a bracketed run of CJK ideographs (U+4E00 to U+9FA5) or word characters, such as
    // "[smile]". The whole match, brackets included, is looked up and covered by the image.
    final Pattern emotionPattern = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
    Matcher matcher = emotionPattern.matcher(emoticonContent);
    String group;
    int start;
    while (matcher.find()) {
      group = matcher.group();
      start = matcher.start();

      // 找到表情对应的资源。
      emotionRes = SmileyRegistry.findEmojiRes(1, group);
      // A result of -1 leaves the match as plain text; any other result is used as a drawable
      // resource id.
      if (emotionRes == -1) {
        continue;
      }
      // The image is a square whose side is the text size truncated to whole pixels, so a 42.7 px
      // text size gives 42.
      int textSizeDe = (int) textSize;
      emotionDrawable = resources.getDrawable(emotionRes);
      emotionDrawable.setBounds(0, 0, textSizeDe, textSizeDe);
      QMUIMarginImageSpan qmuiemotionAlt =
          new QMUIMarginImageSpan(emotionDrawable, -100, 0, 0);
      // The span covers exactly the matched characters, and with SPAN_EXCLUSIVE_EXCLUSIVE, text
      // inserted at either edge does not join the image.
      emoticonContent.setSpan(qmuiemotionAlt, start, start + group.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return emoticonContent;
  }

  /**
   * 使用 {@link Bitmap} 创建 {@link android.text.style.ImageSpan} 的方法。
   *
   * @param context 上下文。
   * @param textView 用于创建对应大小的 Span。
   * @param htmlEditable 需要转换成Span的文本。
   * @return 转换Span之后的文本。
   */
  public static SpannableString createEmojiText(
      Context context, TextView textView, String htmlEditable) {
    // Unlike replaceEmojiSpans, this works on a new SpannableString built from htmlEditable and
    // skips a match when SmileyRegistry returns null. Each emoticon is drawn from a decoded and
    // rescaled Bitmap instead of the drawable.
    SpannableString emoticonContent = new SpannableString(htmlEditable);
    Resources resources = context.getResources();
    float textSize = textView.getTextSize();
    Integer emotionRes;
    final Pattern emotionPattern = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
    Matcher matcher = emotionPattern.matcher(emoticonContent);
    String group;
    int start;
    Bitmap bitmap;
    bitmap = null;
    while (matcher.find()) {
      group = matcher.group();
      start = matcher.start();

      // 找到表情对应的资源。
      emotionRes = SmileyRegistry.findEmojiRes(1, group);

      if (emotionRes != null) {
        // The cast applies before the multiply, so the side is 130 percent of the truncated text
        // size in integer math. A 40.6 px text size gives 40 * 13 / 10 = 52.
        int textSizeDe = ((int) textSize * 13) / 10;
        // A fresh bitmap is decoded and scaled for every match, including repeats of the same
        // emoticon.
        bitmap =
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(resources, emotionRes), textSizeDe, textSizeDe, true);

        emoticonContent.setSpan(
            new ImageSpan(context, bitmap), start, start + group.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return emoticonContent;
  }

  /**
   * Same parsing and drawing as applyAtMentions, but on a new SpannableString built from
   * emoticonContent. The span's click handler is empty, so these mentions only display.
   */
  public static SpannableString createMentionSpans(Context context, String emoticonContent) {
    SpannableString result = new SpannableString(emoticonContent);
    final Pattern emotionPattern = Pattern.compile(MENTION_PATTERN);
    Matcher matcher = emotionPattern.matcher(emoticonContent);
    int count = emoticonContent.length();
    for (int i = 0; i < count; i++) {
      if (matcher.find()) {
        String group;
        int groupStart = matcher.start();
        int groupEnd = matcher.end();
        group = matcher.group();
        JSONObject userInfo = JSON.parseObject(group.substring(2, group.length() - 1));
        View view = LayoutInflater.from(context).inflate(ResourceIds.layout.view_at_layout, null);
        EasyTextView atTextView = view.findViewById(ResourceIds.id.at);
        atTextView.z(userInfo.get("userName").toString());
        BitmapDrawable atDrawable = ViewBitmapHelper.toDrawable(context, view);

        SourceClickableSpan span =
            new SourceClickableSpan(atDrawable, -100, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)) {
              @Override
              public void onSourceClick(View view, String source) {
              }
            };

        result.setSpan(span, groupStart, groupEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
    }
    return result;
  }

  /**
   * 在超出一定行数的文字示使用省略号...
   *
   * @param textView 欲操作的TextView对象
   * @param completeText 截取的文本 如果为空，则截取TextView里面的文本
   * @param ellipSize 可点击的后缀文本
   * @param color 后缀文本的颜色
   * @param clickListener 后缀文本的点击事件
   */
  public static void ellipsizeWithClickableSuffix(
      @Nonnull final TextView textView,
      @Nullable final String completeText,
      @Nullable final String ellipSize,
      final int color,
      @Nullable final View.OnClickListener clickListener) {

    // The measuring waits for a global layout pass because getWidth returns 0 before the view is
    // laid out. The listener removes itself at the end, so the body runs once.
    textView
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                // 获取画笔对象
                TextPaint paint = textView.getPaint();
                // 该TextView可添加显示的文本宽度（总宽度-内边距） 即字符串的像素长度
                float lineWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // 允许显示的最大行数乘以每行宽度，得到可显示的最大宽度
                float maxWidth = lineWidth * textView.getMaxLines();
                // 因为要添加后缀文本，所以在可显示的最大宽度中减掉后缀文本宽度
                maxWidth -=
                    paint.getTextSize()
                        * (ellipSize == null ? 0 : ellipSize.length() + 1);
                // Take a width of 1000 with 20 px padding on each side and 2 max lines: that gives
                // 1920. A 40 px text size and the suffix "more" reserve 40 * (4 + 1) = 200, so the
                // text is cut to fit 1720 px. The reserve is estimated from the text size, not
                // measured from the suffix glyphs.
                final String text =
                    TextUtils.ellipsize(
                        TextUtils.isEmpty(completeText) ? textView.getText() : completeText, // 对原文本进行截取
                        paint,
                        maxWidth,
                        TextUtils.TruncateAt.END)
                        .toString()
                        // 这里给自己的字符串后面加上后缀文本
                        + (ellipSize == null ? "" : ellipSize);

                // 这里是用SpannableStringBuilder设置后缀文本的点击事件
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // The span covers only the appended suffix. With a null suffix its start equals
                // its end, so no text is clickable.
                ssb.setSpan(
                    new ClickableSpan() {
                      @Override
                      public void onClick(View widget) {
                        if (clickListener != null) {
                          clickListener.onClick(widget);
                        }
                      }

                      @Override
                      public void updateDrawState(@Nonnull TextPaint ds) {
                        super.updateDrawState(ds);
                        // 设置后缀文本的颜色
                        ds.setColor(color);
                        // 设置后缀文本是否显示下划线
                        ds.setUnderlineText(false);
                        // 清除文字阴影
                        ds.clearShadowLayer();
                      }
                    },
                    // 点击后缀文本范围
                    text.length() - (ellipSize == null ? 0 : ellipSize.length()), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssb);
                // 点击时的高亮颜色设置为透明
                textView.setHighlightColor(Color.TRANSPARENT);
                // 这个方法一定要--------不然没效果
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setFocusable(false);
                // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older
                // versions need the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                  textView
                      .getViewTreeObserver()
                      .removeOnGlobalLayoutListener(this);
                } else {
                  textView
                      .getViewTreeObserver()
                      .removeGlobalOnLayoutListener(this);
                }
              }
            });
  }

  /**
   * Mention spans report taps through onUserClick. setClickableHtml can call both methods:
   * onLinkClick for web links and onUserClick for numeric links.
   */
  public interface MentionClickListener {
    void onUserClick(Long userId);

    void onLinkClick(String link);
  }
}
