package com.ixvavel.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-line text that scrolls its text sideways while horizontal scrolling is on; its parent
 * turns that on and off through the child focus listener as it gains and loses focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean scrolling;
    /**
     * The default does nothing, so callers can invoke the listener without a null check.
     */
    private Function1<Boolean, Unit> childFocusListener = hasFocus -> Unit.INSTANCE;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee for as long as it runs.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public void setHorizontallyScrolling(boolean whether) {
        super.setHorizontallyScrolling(whether);
        // isHorizontallyScrolling reports this value.
        scrolling = whether;
        // A selected one-line text with a marquee ellipsis scrolls without holding focus.
        setSelected(whether);
    }

    public boolean isHorizontallyScrolling() {
        return scrolling;
    }

    public void setOnChildFocusListener(Function1<Boolean, Unit> listener) {
        childFocusListener = listener;
    }

    public Function1<Boolean, Unit> getChildFocusListener() {
        return childFocusListener;
    }
}
