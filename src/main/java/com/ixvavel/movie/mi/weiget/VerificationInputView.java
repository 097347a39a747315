/*
 * Shows up to four characters of a code, one per TextView box, and swaps each box's background
 * between an empty and a filled drawable. setContent is the only input. It resets all four boxes,
 * fills them left to right from the new string, and then tells the listener whether the fourth box
 * ended up filled.
 */
package com.ixvavel.movie.mi.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvavel.movie.mi.R;

/**
 * 验证码输入视图, 目前只能支持四位验证码
 */
public class VerificationInputView extends RelativeLayout {
    public TextView firstDigit, secondDigit, thirdDigit, fourthDigit;
    /**
     * The last string passed to setContent, stored in full even when it is longer than four
     * characters. It is null until setContent is first called.
     */
    public String content;
    /**
     * Both drawables are loaded once in bindViews and shared by all four boxes.
     */
    public Drawable emptyBackground, filledBackground;

    public interface OnInputCompleteListener {
        void onInputComplete(boolean completed);
    }

    public OnInputCompleteListener inputCompleteListener;

    public VerificationInputView(Context context) {
        super(context);
        initView();
    }

    public VerificationInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerificationInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.view_verification_input_view, this);
        bindViews();
    }

    public final void bindViews() {
        firstDigit = findViewById(R.id.tv_one);
        secondDigit = findViewById(R.id.tv_two);
        thirdDigit = findViewById(R.id.tv_three);
        fourthDigit = findViewById(R.id.tv_four);

        emptyBackground = ContextCompat.getDrawable(getContext(), R.drawable.shape_default);
        filledBackground = ContextCompat.getDrawable(getContext(), R.drawable.shape_three);
    }

    public String getContent() {
        return content;
    }

    /**
     * The content must be non-null, since toCharArray is called on it below. Resetting every box
     * first keeps characters from a longer earlier string from staying on screen.
     */
    public void setContent(String content) {
        this.content = content;
        // 收到新内容后重置控件背景跟内容
        firstDigit.setText("");
        secondDigit.setText("");
        thirdDigit.setText("");
        fourthDigit.setText("");

        firstDigit.setBackground(emptyBackground);
        secondDigit.setBackground(emptyBackground);
        thirdDigit.setBackground(emptyBackground);
        fourthDigit.setBackground(emptyBackground);

        char[] chars = this.content.toCharArray();
        // Only the first four characters are shown. For "123456", the boxes show 1, 2, 3, 4, while
        // getContent still returns all six.
        int limit = Math.min(chars.length, 4);

        for (int i = 0; i < limit; ++i) {
            switch (i) {
                case 0:
                    firstDigit.setText(String.valueOf(chars[i]));
                    firstDigit.setBackground(filledBackground);
                    break;
                case 1:
                    secondDigit.setText(String.valueOf(chars[i]));
                    secondDigit.setBackground(filledBackground);
                    break;
                case 2:
                    thirdDigit.setText(String.valueOf(chars[i]));
                    thirdDigit.setBackground(filledBackground);
                    break;
                case 3:
                    fourthDigit.setText(String.valueOf(chars[i]));
                    fourthDigit.setBackground(filledBackground);
                    break;
                default:
                    break;
            }
        }

        if (inputCompleteListener != null) { // 回调输入完成状态
            // Completion depends on the fourth box having text. It is true for any content of four
            // or more characters and false otherwise; for example, "123" reports false.
            inputCompleteListener.onInputComplete(!TextUtils.isEmpty(fourthDigit.getText()));
        }
    }

    /**
     * The listener is called on every setContent call, even when the result has not changed.
     */
    public void setVerificationInputComplete(OnInputCompleteListener inputListener) {
        this.inputCompleteListener = inputListener;
    }
}
