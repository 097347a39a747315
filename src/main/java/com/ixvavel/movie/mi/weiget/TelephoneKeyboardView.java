/*
 * Shows a twelve-key pad, with ten digits plus clear and delete, that builds a string in
 * contentBuilder. Each key is a ShadowLayout wrapping a TextView. A click on the wrapper is
 * matched by id to its TextView, whose text is appended, and after every click the whole current
 * string is sent to the listener. Focus scales a key up and raises its elevation. Input is capped
 * at 11 characters, or at 4 in verification mode.
 */
package com.ixvavel.movie.mi.weiget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvavel.movie.mi.R;
import com.ixvavel.weiget.shadow.ShadowLayout;

import app.util.AnimUtils;
import app.util.Logger;

/**
 * 电话按键布局, 使用时需要添加 {@link ShadowLayout} 支持库.
 */
public class TelephoneKeyboardView extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Digit labels whose displayed text is what appendDigit appends, plus the clear and delete
     * labels.
     */
    public TextView oneText, twoText, threeText, fourText, fiveText, sixText, sevenText,
            eightText, nineText, zeroText, clearText, deleteText;

    /**
     * Clickable, focusable wrappers; onClick switches on their ids, not on the TextViews' ids.
     */
    public ShadowLayout oneKey, twoKey, threeKey, fourKey, fiveKey,
            sixKey, sevenKey, eightKey, nineKey, zeroKey, clearKey, deleteKey;

    /**
     * Holds the typed string. It is created in initViews and stays non-null after construction.
     */
    public StringBuilder contentBuilder;

    /**
     * Selects the length cap used by appendDigit: 4 when true, 11 when false.
     */
    public boolean verificationMode = false;
    public interface OnContentChangeListener {
        void onContentChanged(String content);
    }

    /**
     * Optional; null means clicks change the content without notifying anyone.
     */
    public OnContentChangeListener contentChangeListener;

    public TelephoneKeyboardView(Context context) {
        super(context);
        initViews();
    }

    public TelephoneKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TelephoneKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The order matters: bindListeners needs the keys found by bindViews. The builder is created
     * afterwards, which works because no click can arrive during construction.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.view_telephone_keyboard_view, this);
        bindViews();
        bindListeners();
        createContentBuilder();
    }

    public final void bindViews() {
        zeroText = findViewById(R.id.tv_zero);
        oneText = findViewById(R.id.tv_one);
        twoText = findViewById(R.id.tv_two);
        threeText = findViewById(R.id.tv_three);
        fourText = findViewById(R.id.tv_four);
        fiveText = findViewById(R.id.tv_five);
        sixText = findViewById(R.id.tv_six);
        sevenText = findViewById(R.id.tv_seven);
        eightText = findViewById(R.id.tv_eight);
        nineText = findViewById(R.id.tv_nine);
        // 重置、删除按钮
        clearText = findViewById(R.id.tv_clear);
        deleteText = findViewById(R.id.tv_delete);

        // 包裹各 TextView 的 ShadowLayout
        zeroKey = findViewById(R.id.shadow_layout_zero);
        oneKey = findViewById(R.id.shadow_layout_one);
        twoKey = findViewById(R.id.shadow_layout_two);
        threeKey = findViewById(R.id.shadow_layout_three);
        fourKey = findViewById(R.id.shadow_layout_four);
        fiveKey = findViewById(R.id.shadow_layout_five);
        sixKey = findViewById(R.id.shadow_layout_six);
        sevenKey = findViewById(R.id.shadow_layout_seven);
        eightKey = findViewById(R.id.shadow_layout_eight);
        nineKey = findViewById(R.id.shadow_layout_nine);
        // 重置、删除按钮
        clearKey = findViewById(R.id.shadow_layout_clear);
        deleteKey = findViewById(R.id.shadow_layout_delete);

        // Every key, including clear and delete, is set to the rectangular ShadowLayout style.
        zeroKey.setRect(true);
        oneKey.setRect(true);
        twoKey.setRect(true);
        threeKey.setRect(true);
        fourKey.setRect(true);
        fiveKey.setRect(true);
        sixKey.setRect(true);
        sevenKey.setRect(true);
        eightKey.setRect(true);
        nineKey.setRect(true);
        // 重置、删除按钮
        clearKey.setRect(true);
        deleteKey.setRect(true);
    }

    public final void bindListeners() {
        zeroKey.setOnClickListener(this);
        zeroKey.setOnClickListener(this);
        oneKey.setOnClickListener(this);
        twoKey.setOnClickListener(this);
        threeKey.setOnClickListener(this);
        fourKey.setOnClickListener(this);
        fiveKey.setOnClickListener(this);
        sixKey.setOnClickListener(this);
        sevenKey.setOnClickListener(this);
        eightKey.setOnClickListener(this);
        nineKey.setOnClickListener(this);
        // 重置、删除按钮
        clearKey.setOnClickListener(this);
        deleteKey.setOnClickListener(this);

        // Focus listeners drive the scale and elevation feedback in onFocusChange.
        zeroKey.setOnFocusChangeListener(this);
        oneKey.setOnFocusChangeListener(this);
        twoKey.setOnFocusChangeListener(this);
        threeKey.setOnFocusChangeListener(this);
        fourKey.setOnFocusChangeListener(this);
        fiveKey.setOnFocusChangeListener(this);
        sixKey.setOnFocusChangeListener(this);
        sevenKey.setOnFocusChangeListener(this);
        eightKey.setOnFocusChangeListener(this);
        nineKey.setOnFocusChangeListener(this);
        // 重置、删除按钮
        clearKey.setOnFocusChangeListener(this);
        deleteKey.setOnFocusChangeListener(this);
    }

  
    @Override
    public void onClick(@NonNull View v) {
        Logger.debug("onClick");
        // An id that matches no case changes nothing, but the listener below is still called.
        switch (v.getId()) {
            case R.id.shadow_layout_zero:
                appendDigit(zeroText);
                break;
            case R.id.shadow_layout_one:
                appendDigit(oneText);
                break;
            case R.id.shadow_layout_two:
                appendDigit(twoText);
                break;
            case R.id.shadow_layout_three:
                appendDigit(threeText);
                break;
            case R.id.shadow_layout_four:
                appendDigit(fourText);
                break;
            case R.id.shadow_layout_five:
                appendDigit(fiveText);
                break;
            case R.id.shadow_layout_six:
                appendDigit(sixText);
                break;
            case R.id.shadow_layout_seven:
                appendDigit(sevenText);
                break;
            case R.id.shadow_layout_eight:
                appendDigit(eightText);
                break;
            case R.id.shadow_layout_nine:
                appendDigit(nineText);
                break;
            // The empty check keeps deleteCharAt from running at index -1. Delete on an empty
            // string still reports an empty string.
            case R.id.shadow_layout_delete: // 删除最后一位内容
                if (!TextUtils.isEmpty(contentBuilder)) {
                    contentBuilder.deleteCharAt(contentBuilder.length() - 1);
                }
                break;
            case R.id.shadow_layout_clear: // 重置
                if (!TextUtils.isEmpty(contentBuilder)) {
                    contentBuilder.delete(0, contentBuilder.length());
                }
                break;
        }

        // This runs after every handled click, even when nothing changed, such as a digit pressed
        // at the cap. The listener may therefore get the same string twice in a row.
        if (contentChangeListener != null) {
            contentChangeListener.onContentChanged(contentBuilder.toString());
        }
    }

    /**
     * The length is checked before appending. In normal mode, 10 characters plus one press gives
     * 11. The next press fails length < 11 and is dropped. In verification mode the same happens
     * at 4.
     */
    public final void appendDigit(TextView view) {
        if (verificationMode) { // 如果是验证码模式, 最多只能输入四位
            if (contentBuilder.length() < 4) {
                contentBuilder.append(view.getText());
            }
        } else { // 如果是正常模式, 最多只能输入 11 位
            if (contentBuilder.length() < 11) {
                contentBuilder.append(view.getText());
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The key gaining focus grows and the key losing focus shrinks back, so only the focused
        // key stays enlarged.
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v);
        } else {
            AnimUtils.scaleDownDefault(v);
        }

        // Elevation exists only from Lollipop on. Older devices get the scale change without a
        // shadow lift.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v.setElevation(hasFocus ? 2F : 0F);
        }
    }

    public final void createContentBuilder() {
        contentBuilder = new StringBuilder();
    }

    /**
     * Unlike the clear key, this empties the string without calling the listener.
     */
    public void clearContent() {
        contentBuilder.delete(0, contentBuilder.length());
    }

    public String getContent() {
        return contentBuilder.toString();
    }

    public void setContentChangeListener(OnContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    /**
     * Changing the mode does not trim existing content. Switching to verification mode with 7
     * characters keeps all 7 and only blocks further digits.
     */
    public void setVerificationMode(boolean verificationMode) {
        this.verificationMode = verificationMode;
    }
}
