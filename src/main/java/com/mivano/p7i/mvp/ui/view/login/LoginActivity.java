/*
 * Collects a phone number for login, formats it as the user types and passes the bare digits on to
 * CodeInputActivity. formatPhoneInput keeps the field in a spaced 3-4-4 form and enables the next
 * button only at 11 digits. It runs for the saved number at setup and after every edit. Next also
 * requires the agreement checkbox, and the tip line links to the two agreement pages.
 */
package com.mivano.p7i.mvp.ui.view.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.constant.AgreementUrl;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends SimpleActivity {

    @BindView(R.id.btn_next)
    MaterialButton btn_next;

    @BindView(R.id.et_phone)
    TextInputEditText et_phone;

    @BindView(R.id.tip)
    TextView tip;

    @BindView(R.id.agreeCb)
    MaterialCheckBox agreeCb;

    @BindView(R.id.notchView)
    LinearLayout notchView;

    /**
     * Removes only spaces, so the display "138 1234 5678" becomes "13812345678" for
     * CodeInputActivity. A null field or null text yields an empty string.
     */
    private String getPhoneDigits(AppCompatEditText editText) {
        if (editText == null || editText.getText() == null) return "";
        String phoneNum = editText.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        for (int iCnt = 0; iCnt < phoneNum.length(); iCnt++) {
            if (phoneNum.charAt(iCnt) != ' ')
                stringBuilder.append(phoneNum.charAt(iCnt));
        }
        return stringBuilder.toString();
    }

    private void onNextClicked(View view) {
        // The agreement checkbox gates navigation. When it is unchecked, a tip shows for 3000 ms
        // and nothing else happens.
        if (!agreeCb.isChecked()) {
            showInfoTip("注册前请阅读并同意用户与隐私保护协议", 3000L);
            return;
        }
        Intent intent = new Intent(getContext(), CodeInputActivity.class);
        intent.putExtra(CodeInputActivity.PHONE_NUM_KEY, getPhoneDigits(et_phone));
        ActivityUtils.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Rebuilds the text from at most 11 digits of s, dropping spaces and any other non-digit, then
     * inserts a space at index 3 and then at index 8.
     */
    private void formatPhoneInput(AppCompatEditText editText, String s) {
        if (editText == null || s == null || s.length() == 0) {
            return;
        }

        String phoneNum = s; //返回过来的字符
        StringBuilder numToStr = new StringBuilder();
        for (int iCnt = 0; iCnt < phoneNum.length(); iCnt++) {
            // Stops collecting once 11 digits are kept, so extra typed or pasted digits are
            // discarded.
            if (11 <= numToStr.length()) {
                break;
            }
            //数字
            String num = String.valueOf(phoneNum.charAt(iCnt));
            // Each single character is tested against a digits-only pattern, which never matches a
            // non-digit character.
            Pattern pattern = Pattern.compile("^[0-9]*$");
            //Matcher类的构造方法也是私有的,不能随意创建,只能通过Pattern.matcher(CharSequence input)方法得到该类的实例
            Matcher isNum = pattern.matcher(num);
            //matches(): 尝试将整个区域与模式匹配。(注意!是整个区域,所以输入非数字是false)
            if (phoneNum.charAt(iCnt) != ' ' && isNum.matches()) {
                numToStr.append(phoneNum.charAt(iCnt));
            }
        }
        // The first space goes after the third digit, and index 8 then counts that space:
        // 13812345678 becomes 138 1234 5678, and eight digits 13812345 become 138 1234 5.
        if (3 < numToStr.length()) {
            numToStr.insert(3, ' ');
        }
        if (8 < numToStr.length()) {
            numToStr.insert(8, ' ');
        }
        // setText runs only when the formatted text differs from the input. setText fires
        // afterTextChanged again, but that second pass sees already formatted text and stops,
        // which prevents an endless loop. The cursor is moved to the end.
        if (!numToStr.toString().equals(phoneNum)) {
            editText.setText(numToStr.toString());
            editText.setSelection(numToStr.length());
        }
        // 13 characters means 11 digits plus two spaces, the only case that enables the next
        // button.
        if (numToStr.toString().length() == 13) {
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
    }

    @Override
    public void setupViews() {
        // Prefills the number that CodeInputActivity's showLoginResult last saved under PHONE_NUM.
        String lastedTypePhone = SPStaticUtils.getString(SharedPrefKey.PHONE_NUM.name());
        if (!StringUtils.isEmpty(lastedTypePhone)) {
            formatPhoneInput(et_phone, lastedTypePhone);
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
        et_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reformats after every edit. The equality check in formatPhoneInput ends the
                // nested call caused by its own setText.
                formatPhoneInput(et_phone, s.toString());
            }
        });
        btn_next.setOnClickListener(this::onNextClicked);
        formatPhoneInput(et_phone, "");
        // Builds the tip text with two bold clickable spans. Each passes its AgreementUrl value to
        // ArouterNavigator.openCommonWebView; these are the same values CommonWebViewActivity
        // switches on.
        SpanUtils.with(tip)
                .append("注册即代表你同意")
                .append(" 《用户协议》 ")
                .setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ArouterNavigator.openCommonWebView(AgreementUrl.USER_AGREEMENT);
                    }
                })
                .append("和")
                .append(" 《隐私保护协议》 ")
                .setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ArouterNavigator.openCommonWebView(AgreementUrl.USER_SECRET);
                    }
                })
                .create();
    }

    @Override
    public void loadData() {

    }
}
