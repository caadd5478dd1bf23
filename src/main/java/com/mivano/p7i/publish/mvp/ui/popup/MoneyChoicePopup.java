/*
 * Bottom popup for choosing a whole amount from 0 to 100, either with six preset buttons in two
 * toggle groups (0, 1, 5 and 10, 50, 100) or by typing. The chosen value lives as text in
 * finalAmountView, which the presets, the input watcher and submit all share. A preset clears the
 * other group and the typed input, and focusing the input clears both groups. Submit compares the
 * text against the limit from setLimit and either calls onExceedLimit or passes the text to
 * onSubmit and dismisses. setLimit and setListener must be called before the user submits.
 */
package com.mivano.p7i.publish.mvp.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.constant.AgreementUrl;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.publish.ResourceIds;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import razerdp.basepopup.BasePopupWindow;

public class MoneyChoicePopup extends BasePopupWindow {


    public MoneyChoicePopup(Context context) {
        super(context);
        setContentView(ResourceIds.layout.popup_money_layout);
        setBlurBackgroundEnable(true);
        setPopupGravity(Gravity.BOTTOM);
        setWidth(ScreenUtils.getScreenWidth());
        setShowAnimation(createSlideAnimation(1f, 0f));
        setDismissAnimation(createSlideAnimation(0f, 1f));
        amountView = findViewById(ResourceIds.id.tv_money);
        gridButton1 = findViewById(ResourceIds.id.money_grid_1);
        gridButton2 = findViewById(ResourceIds.id.money_grid_2);
        gridButton3 = findViewById(ResourceIds.id.money_grid_3);
        gridButton4 = findViewById(ResourceIds.id.money_grid_4);
        gridButton5 = findViewById(ResourceIds.id.money_grid_5);
        gridButton6 = findViewById(ResourceIds.id.money_grid_6);
        finalAmountView = findViewById(ResourceIds.id.tv_final);
        firstGroup = findViewById(ResourceIds.id.first_money_group);
        secondGroup = findViewById(ResourceIds.id.second_money_group);
        toolbar = findViewById(ResourceIds.id.toolBar);
        amountInput = findViewById(ResourceIds.id.editText);
        submitButton = findViewById(ResourceIds.id.btn_money_submit);
        gridButton1.setOnClickListener(this::selectZero);
        gridButton2.setOnClickListener(this::selectOne);
        gridButton3.setOnClickListener(this::selectFive);
        gridButton4.setOnClickListener(this::selectTen);
        gridButton5.setOnClickListener(this::selectFifty);
        gridButton6.setOnClickListener(this::selectHundred);
        // The watcher keeps finalAmountView in step with typed text and holds the input to 0–100.
        amountInput.addTextChangedListener(createAmountWatcher(amountInput));
        amountInput.setOnFocusChangeListener(this::onAmountFocusChanged);
        introButton = findViewById(ResourceIds.id.material_icon_text_button);
        submitButton.setOnClickListener(this::onSubmitClick);
        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                dismiss();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == ResourceIds.id.action_intro) {
                    ArouterNavigator.openCommonWebView(AgreementUrl.MONEY_INTRO);
                }
                // Returning false leaves the event unconsumed. Only action_intro does anything
                // here.
                return false;
            }
        });
        introButton.setOnClickListener(this::onIntroClick);
    }

    /**
     * Gaining focus clears any checked preset in both groups (-1 means none checked), so typed
     * input takes over. Losing focus hides the keyboard. The final amount is not reset here.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (firstGroup.getCheckedButtonId() != -1) {
                firstGroup.clearChecked();
            }
            if (secondGroup.getCheckedButtonId() != -1) {
                secondGroup.clearChecked();
            }
        } else {
            KeyboardUtils.hideSoftInput(amountInput);
        }
    }

    /**
     * Parses the final amount as a BigDecimal, so amountLimit must already be set. With limit 50
     * and final 100, compareTo gives 1: the first group is cleared, onExceedLimit is called and
     * the popup stays open. A final of 50 equals the limit and is submitted.
     */
    private void onSubmitClick(View view) {
        BigDecimal finalAmountValue = new BigDecimal(finalAmountView.getText().toString());
        if (finalAmountValue.compareTo(amountLimit) > 0) {
            firstGroup.clearChecked();
            listener.onExceedLimit();
            return;
        }
        listener.onSubmit(finalAmountView.getText().toString());
        dismiss();
    }

    private void onIntroClick(View view) {
        listener.onIntro();
    }

    /**
     * Moves only vertically, in multiples of the popup's own height. 1f to 0f slides in from one
     * full height below, and 0f to 1f slides out, each over 250 ms with deceleration.
     */
    private Animation createSlideAnimation(float fromYDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(250);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * Clearing the input fires the watcher, which sets the final amount to 0, so the preset value
     * has to be written after it. Each preset also clears the other toggle group.
     */
    private void selectZero(View v) {
        secondGroup.clearChecked();
        amountInput.setText("");
        finalAmountView.setText("0");
    }

    private void selectOne(View v) {
        secondGroup.clearChecked();
        amountInput.setText("");
        finalAmountView.setText("1");
    }

    private void selectFive(View v) {
        secondGroup.clearChecked();
        amountInput.setText("");
        finalAmountView.setText("5");
    }

    private void selectTen(View v) {
        firstGroup.clearChecked();
        amountInput.setText("");
        finalAmountView.setText("10");
    }

    private void selectFifty(View v) {
        firstGroup.clearChecked();
        amountInput.setText("");
        finalAmountView.setText("50");
    }

    private void selectHundred(View v) {
        firstGroup.clearChecked();
        amountInput.setText("");
        finalAmountView.setText("100");
    }

    public void setListener(OnMoneyChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Throws NumberFormatException for non-numeric text. The parsed limit is shown formatted in
     * amountView.
     */
    public void setLimit(String amountLimit) {
        this.amountLimit = new BigDecimal(amountLimit);
        amountView.z(FormatUtils.formatMoney(this.amountLimit));
    }

    public void setAmount(BigDecimal amount) {
        // Only the integer part goes into the input, so 12.75 becomes "12"; the watcher then
        // updates the final amount. amountView is redrawn from amountLimit, which is null unless
        // setLimit ran first.
        amountInput.setText("" + amount.intValue());
        amountView.z(FormatUtils.formatMoney(this.amountLimit));
    }

    public float getFinalAmount() {
        // Parses the displayed text, so "50" gives 50.0.
        return Float.valueOf(finalAmountView.getText().toString());
    }

    public float getSelectedAmount() {
        // Reads button state rather than the final amount. With nothing checked in either group,
        // it returns the typed number, or 0 for empty input. Otherwise a checked first group wins,
        // with its id mapped to 0, 1 or 5; failing that, the second group's id maps to 10, 50 or
        // 100. Any unmatched id falls through to 0.
        if (firstGroup.getCheckedButtonIds().size() == 0 && secondGroup.getCheckedButtonIds().size() == 0) {
            if (StringUtils.isEmpty(amountInput.getText())) {
                return 0f;
            }
            return Float.valueOf(amountInput.getText().toString());
        }
        if (firstGroup.getCheckedButtonIds().size() != 0) {
            if (firstGroup.getCheckedButtonId() == ResourceIds.id.money_grid_1) {
                return 0f;
            }
            if (firstGroup.getCheckedButtonId() == ResourceIds.id.money_grid_2) {
                return 1f;
            }
            if (firstGroup.getCheckedButtonId() == ResourceIds.id.money_grid_3) {
                return 5f;
            }
        } else {
            if (secondGroup.getCheckedButtonIds().size() != 0) {
                if (secondGroup.getCheckedButtonId() == ResourceIds.id.money_grid_4) {
                    return 10f;
                }
                if (secondGroup.getCheckedButtonId() == ResourceIds.id.money_grid_5) {
                    return 50f;
                }
                if (secondGroup.getCheckedButtonId() == ResourceIds.id.money_grid_6) {
                    return 100f;
                }
            }
        }
        return 0f;
    }

    /**
     * Limits typed input to 0-100. beforeTextChanged remembers the last value from 10 to 100, so an
     * invalid third digit is rolled back to it. For example, 99 then 995 returns to 99 with the
     * cursor at the end.
     */
    public TextWatcher createAmountWatcher(AppCompatEditText editText) {
        return new TextWatcher() {
            // Last remembered value of 10–99 or 100. It starts empty, so a rollback before any
            // such value clears the input.
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String currentInput = s.toString();
                // Runs on the old text before each edit. Single digits are never remembered, so
                // typing 5, 50, 500 rolls back to 50.
                if ((currentInput.length() == 2 && Integer.parseInt(currentInput) >= 10)
                        || "100".equals(currentInput)) {
                    previousText = currentInput;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                if (TextUtils.isEmpty(input)) {
                    finalAmountView.setText("0");
                } else {
                    // Accepts exactly 100, a two-digit number not starting with 0, or a single
                    // digit: "7", "42" and "100" pass, while "05", "101" and "420" fail. Only
                    // failing text longer than two characters is rolled back; "05" stays in the
                    // box and leaves the final amount unchanged.
                    if (!Pattern.compile("^(100|[1-9]\\d|\\d)$").matcher(input).find()) {
                        if ("".equals(input)) {
                            return;
                        }
                        if (input.length() > 2) {
                            // setText re-enters this watcher with the restored text, which passes
                            // the pattern and rewrites the final amount.
                            editText.setText(previousText);
                            editText.setSelection(previousText.length());
                        }
                    } else {
                        finalAmountView.setText(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parses the whole text, so "0" or "00" is cleared to empty. That in turn sets the
                // final amount to 0 through onTextChanged.
                if (!TextUtils.isEmpty(s.toString())) {
                    int inputAmount = Integer.parseInt(s.toString());
                    if (inputAmount <= 0) {
                        editText.setText("");
                    }
                }
            }
        };
    }

    /**
     * onSubmit gets the final amount text as displayed. onExceedLimit is called instead when that
     * amount is above the limit, and onIntro comes from the intro button.
     */
    public interface OnMoneyChoiceListener {

        void onSubmit(String amount);

        void onExceedLimit();

        void onIntro();
    }

    private OnMoneyChoiceListener listener;

    private MaterialButton submitButton;
    private Button introButton;
    private EasyTextView amountView;
    private MaterialButtonToggleGroup firstGroup;
    private MaterialButtonToggleGroup secondGroup;
    private Button gridButton1;
    private Button gridButton2;
    private Button gridButton3;
    private Button gridButton4;
    private Button gridButton5;
    private Button gridButton6;
    private TextView finalAmountView;
    private MaterialToolbar toolbar;
    private AppCompatEditText amountInput;

    /**
     * Null until setLimit runs; onSubmitClick compares against it.
     */
    private BigDecimal amountLimit;
}
