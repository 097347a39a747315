/*
 * Implements an on-screen search keyboard driven by clicks and D-pad keys. It inflates the key
 * layout, registers itself as the click, focus and key listener on 38 keys, and builds the typed
 * keyword in keyWordBuffer. Each click appends a letter or digit, removes the last character, or
 * empties the buffer. The result is copied into keyWordText and passed to the
 * SearchKeyWordListener when one is set. Key events make Back or Escape delete while text remains,
 * and pass D-pad moves off the outer keys either to GridFocusHelper or to the listener. The buffer
 * is created during construction, so it exists before any listener can fire.
 */
package com.ixvavel.movie.mi.model.search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvavel.movie.mi.databinding.ViewSearchKeyBoardBinding;

import java.util.ArrayList;
import java.util.List;

import app.core.GridFocusHelper;

import keyboard.SearchKeyWordListener;

import app.util.AnimUtils;

public class SearchKeyBoardView extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Optional receiver of keyword and focus events; may stay null, and every call site checks it
     * before use.
     */
    public SearchKeyWordListener keyWordListener;
    /**
     * Holds the keyword typed so far; keyWordText always shows its contents after a change, except
     * after clear, which blanks the text directly.
     */
    public StringBuilder keyWordBuffer;
    public ViewSearchKeyBoardBinding binding;

    public SearchKeyBoardView(Context context) {
        this(context, null);
    }

    public SearchKeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SearchKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    public final void setupView(Context context) {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes the
        // single child of this RelativeLayout.
        binding = ViewSearchKeyBoardBinding.inflate(LayoutInflater.from(context), this, false);
        View rootView = binding.getRoot();
        addView(rootView);

        // The container itself takes no focus, so D-pad focus lands on the individual keys that
        // have listeners.
        this.setFocusable(false);

        bindKeyListeners();
        // Must run during construction because onClick and onKey dereference keyWordBuffer without
        // a null check.
        resetBuffer();
    }

    public final void bindKeyListeners() {
        // Capacity 38 is 26 letters plus 10 digits plus the delete and clear keys.
        List<View> keyList = new ArrayList<>(38);
        keyList.add(binding.keyA);
        keyList.add(binding.keyB);
        keyList.add(binding.keyC);
        keyList.add(binding.keyD);
        keyList.add(binding.keyE);
        keyList.add(binding.keyF);
        keyList.add(binding.keyG);
        keyList.add(binding.keyH);
        keyList.add(binding.keyI);
        keyList.add(binding.keyJ);
        keyList.add(binding.keyK);
        keyList.add(binding.keyL);
        keyList.add(binding.keyM);
        keyList.add(binding.keyN);
        keyList.add(binding.keyO);
        keyList.add(binding.keyP);
        keyList.add(binding.keyQ);
        keyList.add(binding.keyR);
        keyList.add(binding.keyS);
        keyList.add(binding.keyT);
        keyList.add(binding.keyU);
        keyList.add(binding.keyV);
        keyList.add(binding.keyW);
        keyList.add(binding.keyX);
        keyList.add(binding.keyY);
        keyList.add(binding.keyZ);
        keyList.add(binding.key0);
        keyList.add(binding.key1);
        keyList.add(binding.key2);
        keyList.add(binding.key3);
        keyList.add(binding.key4);
        keyList.add(binding.key5);
        keyList.add(binding.key6);
        keyList.add(binding.key7);
        keyList.add(binding.key8);
        keyList.add(binding.key9);
        keyList.add(binding.deleteKey);
        keyList.add(binding.clearKey);
        // The same instance serves as all three listeners, so every key is handled by the switches
        // below, keyed on view id.
        for (View view : keyList) {
            view.setOnClickListener(this);
            view.setOnFocusChangeListener(this);
            view.setOnKeyListener(this);
        }
        // Runs after the listeners are attached; it only changes focus targets and does not depend
        // on them.
        linkEdgeFocus();
    }

    public void linkEdgeFocus() {
        // pressing the given direction on these keys keeps the focus where it is
        binding.deleteKey.setNextFocusRightId(binding.deleteKey.getId());
        binding.clearKey.setNextFocusLeftId(binding.clearKey.getId());
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Stays true for the character keys, so the shared update at the end shows the new text
        // and reports it; the delete and clear branches turn it off when they report nothing or
        // report it themselves.
        boolean needUpdate = true;
        // Each character case matches a view id and appends exactly the character written in that
        // case; an unknown id falls to default and still refreshes the text with an unchanged
        // buffer.
        switch (v.getId()) {
            case 2131296548:
                keyWordBuffer.append("A");
                break;
            case 2131296549:
                keyWordBuffer.append("B");
                break;
            case 2131296550:
                keyWordBuffer.append("C");
                break;
            case 2131296551:
                keyWordBuffer.append("D");
                break;
            case 2131296552:
                keyWordBuffer.append("E");
                break;
            case 2131296553:
                keyWordBuffer.append("F");
                break;
            case 2131296554:
                keyWordBuffer.append("G");
                break;
            case 2131296555:
                keyWordBuffer.append("H");
                break;
            case 2131296556:
                keyWordBuffer.append("I");
                break;
            case 2131296557:
                keyWordBuffer.append("J");
                break;
            case 2131296558:
                keyWordBuffer.append("K");
                break;
            case 2131296559:
                keyWordBuffer.append("L");
                break;
            case 2131296560:
                keyWordBuffer.append("M");
                break;
            case 2131296561:
                keyWordBuffer.append("N");
                break;
            case 2131296562:
                keyWordBuffer.append("O");
                break;
            case 2131296563:
                keyWordBuffer.append("P");
                break;
            case 2131296564:
                keyWordBuffer.append("Q");
                break;
            case 2131296565:
                keyWordBuffer.append("R");
                break;
            case 2131296566:
                keyWordBuffer.append("S");
                break;
            case 2131296567:
                keyWordBuffer.append("T");
                break;
            case 2131296568:
                keyWordBuffer.append("U");
                break;
            case 2131296569:
                keyWordBuffer.append("V");
                break;
            case 2131296570:
                keyWordBuffer.append("W");
                break;
            case 2131296571:
                keyWordBuffer.append("X");
                break;
            case 2131296572:
                keyWordBuffer.append("Y");
                break;
            case 2131296573:
                keyWordBuffer.append("Z");
                break;
            case 2131296899:
                keyWordBuffer.append("0");
                break;
            case 2131296900:
                keyWordBuffer.append("1");
                break;
            case 2131296901:
                keyWordBuffer.append("2");
                break;
            case 2131296902:
                keyWordBuffer.append("3");
                break;
            case 2131296903:
                keyWordBuffer.append("4");
                break;
            case 2131296904:
                keyWordBuffer.append("5");
                break;
            case 2131296905:
                keyWordBuffer.append("6");
                break;
            case 2131296906:
                keyWordBuffer.append("7");
                break;
            case 2131296907:
                keyWordBuffer.append("8");
                break;
            case 2131296908:
                keyWordBuffer.append("9");
                break;
            case 2131296498:
                // delete the last character
                if (keyWordBuffer.toString().length() > 0) {
                    // Example: a buffer holding "AB" becomes "A", and the shared update then shows
                    // "A" and calls onKeyWordChanged("A").
                    keyWordBuffer.deleteCharAt(keyWordBuffer.toString().length() - 1);
                } else {
                    // Deleting from an empty buffer changes nothing, so neither the text nor the
                    // listener is updated.
                    needUpdate = false;
                }
                break;
            case 2131296499:
                // clear the whole keyword
                if (keyWordBuffer.toString().length() > 0) {
                    keyWordBuffer.delete(0, keyWordBuffer.toString().length());
                }
                binding.keyWordText.setText("");
                // Fires even when the buffer was already empty, and it replaces onKeyWordChanged
                // for this key.
                if (null != keyWordListener) {
                    keyWordListener.onKeyWordCleared();
                }
                needUpdate = false;
                break;
            default:
                break;
        }
        // For a character key, a buffer "MO" plus a press on the key that appends "V" gives "MOV",
        // which is shown and passed to onKeyWordChanged.
        if (needUpdate) {
            binding.keyWordText.setText(keyWordBuffer.toString());
            if (null != keyWordListener) {
                keyWordListener.onKeyWordChanged(keyWordBuffer.toString());
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focused keys are scaled up and scaled down again when focus leaves, through AnimUtils.
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v);
        } else {
            AnimUtils.scaleDownDefault(v);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events are handled; returning false for the matching key-up leaves it
        // unconsumed.
        if (KeyEvent.ACTION_DOWN != event.getAction()) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // Back and Escape act as delete while text remains and consume the event; on an
                // empty buffer they return false so the event keeps propagating.
                if (keyWordBuffer.toString().length() > 0) {
                    keyWordBuffer.deleteCharAt(keyWordBuffer.toString().length() - 1);
                    binding.keyWordText.setText(keyWordBuffer.toString());
                    if (null != keyWordListener) {
                        keyWordListener.onKeyWordChanged(keyWordBuffer.toString());
                    }
                    return true;
                } else {
                    return false;
                }
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // These ids are the ones onClick treats as delete and clear; down from them is
                // handed to GridFocusHelper and consumed, while any other key lets default focus
                // handling run.
                switch (v.getId()) {
                    case 2131296498:
                    case 2131296499:
                        GridFocusHelper.updateFocus(false, v, 0);
                        return true;
                    default:
                        return false;
                }
            case KeyEvent.KEYCODE_DPAD_UP:
                switch (v.getId()) {
                    // keys A to F
                    case 2131296548:
                    case 2131296549:
                    case 2131296550:
                    case 2131296551:
                    case 2131296552:
                    case 2131296553:
                        // Runs only when a listener is set. The listener is told focus goes to the
                        // top, then GridFocusHelper is called. Without a listener the case breaks
                        // out and the method returns false.
                        if (null != keyWordListener) {
                            keyWordListener.onFocusToTopView();
                            GridFocusHelper.updateFocus(false, v, 0);
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                switch (v.getId()) {
                    // These ids are the ones onClick maps to clear, A, G, M, S, Y and 4. Apart
                    // from clear, these are every sixth character in the order A to Z, then 0 to
                    // 9. Left from them goes to GridFocusHelper and is consumed.
                    case 2131296499:
                    case 2131296548:
                    case 2131296554:
                    case 2131296560:
                    case 2131296566:
                    case 2131296572:
                    case 2131296903:
                        GridFocusHelper.updateFocus(true, v, 0);
                        return true;
                    default:
                        return false;
                }
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                switch (v.getId()) {
                    // These ids are the ones onClick maps to delete, F, L, R, X, 3 and 9, each the
                    // sixth character of a run of six in that same order. Right from them is
                    // passed to the listener with the current key.
                    case 2131296498:
                    case 2131296553:
                    case 2131296559:
                    case 2131296565:
                    case 2131296571:
                    case 2131296902:
                    case 2131296908:
                        if (null != keyWordListener) {
                            keyWordListener.onFocusToRightView(v);
                            return true;
                        }
                        // With no listener a right press on these keys reaches the final return
                        // false, leaving focus handling to the framework.
                        break;
                    default:
                        return false;
                }
                break;
            default:
                break;
        }
        // Reached by key codes not listed above and by the up and right cases that did not consume
        // the event.
        return false;
    }

    public final void resetBuffer() {
        // Replaces the builder instead of clearing it, so any text it held is dropped.
        keyWordBuffer = new StringBuilder();
    }

    public void setOnSearchKeyWordChange(SearchKeyWordListener listener) {
        // Passing null stops all keyword and focus callbacks, because each call site checks for
        // null.
        this.keyWordListener = listener;
    }
}
