package com.ixvavel.weiget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.leanback.widget.OnChildSelectedListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixvavel.movie.mi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A TV grid: it keeps a selected position, gives focus to the selected item when focus comes in,
 * moves focus between its items with the D-pad and tells its listeners when the selection moves.
 */
public abstract class BaseGridView extends RecyclerView {

    /**
     * Told of a key that neither the focused item nor the grid used; true consumes it.
     */
    public interface OnUnhandledKeyListener {
        boolean onUnhandledKey(KeyEvent event);
    }

    /** The focused item scrolls to the middle of the grid. */
    public static final int FOCUS_SCROLL_ALIGNED = 0;
    /** The grid scrolls only as far as needed to show the focused item. */
    public static final int FOCUS_SCROLL_ITEM = 1;
    /** Same as {@link #FOCUS_SCROLL_ITEM} here. */
    public static final int FOCUS_SCROLL_PAGE = 2;

    final GridLayoutManager layoutManager;
    private final SpacingDecoration spacing = new SpacingDecoration();
    private final List<ItemSelectedListener> itemSelectedListeners = new ArrayList<>();
    private OnChildSelectedListener onChildSelectedListener;
    private OnUnhandledKeyListener onUnhandledKeyListener;
    private int selectedPosition;
    /**
     * Starts true, so the first layout that shows position 0 reports it to the listeners.
     */
    private boolean selectionPending = true;
    private boolean focusPending;
    private int focusScrollStrategy = FOCUS_SCROLL_ALIGNED;
    private int itemSpacing;
    private long interval;
    private long lastKeyTime;

    protected BaseGridView(Context context, AttributeSet attrs, int defStyle, int orientation) {
        super(context, attrs, defStyle);
        layoutManager = new GridLayoutManager(this, orientation);
        setLayoutManager(layoutManager);
        addItemDecoration(spacing);
        // Items get the first chance at focus; the grid takes it only when none does.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // A changed item is rebound in place rather than crossfaded.
        if (getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.leanback.R.styleable.lbBaseGridView);
        spacing.horizontal = a.getDimensionPixelSize(androidx.leanback.R.styleable.lbBaseGridView_android_horizontalSpacing, 0);
        spacing.vertical = a.getDimensionPixelSize(androidx.leanback.R.styleable.lbBaseGridView_android_verticalSpacing, 0);
        a.recycle();
        // The app's own attributes override the leanback ones, and padding keeps its value when
        // they are absent.
        a = context.obtainStyledAttributes(attrs, R.styleable.BaseGridView);
        spacing.horizontal = a.getDimensionPixelSize(R.styleable.BaseGridView_pal_space_Horizontal, spacing.horizontal);
        spacing.vertical = a.getDimensionPixelSize(R.styleable.BaseGridView_pal_space_vertical, spacing.vertical);
        setPadding(a.getDimensionPixelSize(R.styleable.BaseGridView_pal_space_left, getPaddingLeft()),
                a.getDimensionPixelSize(R.styleable.BaseGridView_pal_space_top, getPaddingTop()),
                a.getDimensionPixelSize(R.styleable.BaseGridView_pal_space_right, getPaddingRight()),
                a.getDimensionPixelSize(R.styleable.BaseGridView_pal_space_bottom, getPaddingBottom()));
        a.recycle();
    }

    void setSpanCount(int count) {
        // Counts below 1 become 1, since the layout manager rejects a span count under 1.
        layoutManager.setSpanCount(Math.max(count, 1));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectedSubPosition() {
        // Items have no sub-positions; this is always 0.
        return 0;
    }

    /**
     * Selects the item at position, scrolling to it; a grid holding focus moves it there.
     */
    public void setSelectedPosition(int position) {
        // A repeat of the same position is skipped only after the listeners have heard of it.
        if (position == selectedPosition && !selectionPending) {
            return;
        }
        selectedPosition = position;
        selectionPending = true;
        // Focus follows the selection only if the grid held focus at the call.
        focusPending = hasFocus();
        scrollToPosition(position);
        applySelection();
    }

    public void setOnChildSelectedListener(OnChildSelectedListener listener) {
        onChildSelectedListener = listener;
    }

    /**
     * Makes listener the only one told of selection moves.
     */
    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        itemSelectedListeners.clear();
        addOnItemSelectedListener(listener);
    }

    public void addOnItemSelectedListener(ItemSelectedListener listener) {
        if (listener != null) {
            itemSelectedListeners.add(listener);
        }
    }

    public void setOnUnhandledKeyListener(OnUnhandledKeyListener listener) {
        onUnhandledKeyListener = listener;
    }

    public void setFocusScrollStrategy(int strategy) {
        focusScrollStrategy = strategy;
    }

    public int getFocusScrollStrategy() {
        return focusScrollStrategy;
    }

    /**
     * The space between items, across and along the rows.
     */
    public void setItemSpacing(int px) {
        itemSpacing = px;
        spacing.horizontal = px;
        spacing.vertical = px;
        invalidateItemDecorations();
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    /**
     * The room left after the last row.
     */
    public void setBottomSpace(int px) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), px);
    }

    /**
     * Key presses that follow the last one by less than ms are dropped.
     */
    public void setInterval(long ms) {
        interval = ms;
    }

    public long getInterval() {
        return interval;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        int position = getChildAdapterPosition(child);
        // A child with no adapter position, such as one being removed, leaves the selection as it
        // was.
        if (position != NO_POSITION && position != selectedPosition) {
            selectedPosition = position;
            selectionPending = true;
        }
        // Focus is already arriving at a child, so nothing waits for layout.
        focusPending = false;
        // As leanback's grid does, the selection is told before the item that had focus loses it,
        // so that item sees the new selection in its focus change (the home's title row).
        applySelection();
        super.requestChildFocus(child, focused);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The grid itself took focus before its selected item was laid out: the item takes it then.
        if (gainFocus && findViewHolderForAdapterPosition(selectedPosition) == null) {
            focusPending = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A pending focus goes to the selected item, not to the first one RecyclerView would pick.
        boolean pending = focusPending && isFocused();
        if (pending) {
            // Stops RecyclerView from restoring focus to the child that held it. It is turned back
            // on right after, so later layouts keep focus.
            setPreserveFocusAfterLayout(false);
        }
        super.onLayout(changed, l, t, r, b);
        if (pending) {
            setPreserveFocusAfterLayout(true);
        }
        // Runs after every layout, since the selected item may have just been laid out.
        applySelection();
    }

    /**
     * Once the selected item is laid out: gives it the focus the grid holds and tells the
     * listeners of a selection they have not heard of.
     */
    private void applySelection() {
        // Nothing is applied until the selected item has a holder; a later layout or focus change
        // tries again.
        ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
        if (holder == null) {
            return;
        }
        if (focusPending && hasFocus()) {
            focusPending = false;
            holder.itemView.requestFocus();
        }
        if (selectionPending) {
            selectionPending = false;
            if (onChildSelectedListener != null) {
                onChildSelectedListener.onChildSelected(this, holder.itemView, selectedPosition,
                        holder.getItemId());
            }
            // Iterates over a copy, so a listener may add or remove listeners while being told.
            for (ItemSelectedListener listener : new ArrayList<>(itemSelectedListeners)) {
                listener.onItemSelected(this, holder, selectedPosition, 0);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            // holder is null when the selected item is not laid out.
            ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
            for (ItemSelectedListener listener : new ArrayList<>(itemSelectedListeners)) {
                listener.onScrolled(this, holder, selectedPosition, 0);
            }
        }
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
        // When the selected item is not laid out or refuses focus, RecyclerView picks a child
        // itself.
        if (holder != null && holder.itemView.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Focus coming from outside lands on the selected item.
        if (!hasFocus()) {
            ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
            if (holder != null && holder.itemView.getVisibility() == VISIBLE) {
                int count = views.size();
                holder.itemView.addFocusables(views, direction, focusableMode);
                // The selected item's focusables stand in for the grid's only when it added some.
                if (views.size() > count) {
                    return;
                }
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are throttled. lastKeyTime moves only on an accepted press, so with
        // an interval of 200, presses at 0, 150 and 250 let 0 and 250 through.
        if (interval > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            if (now - lastKeyTime < interval) {
                return true;
            }
            lastKeyTime = now;
        }
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        if (onUnhandledKeyListener != null && onUnhandledKeyListener.onUnhandledKey(event)) {
            return true;
        }
        // D-pad moves happen only on key-down and only when nothing above consumed the key.
        return event.getAction() == KeyEvent.ACTION_DOWN && moveFocus(event.getKeyCode());
    }

    /**
     * Moves focus to the next item in the direction of a D-pad key; false when that leaves the
     * grid, so the window moves focus on.
     */
    private boolean moveFocus(int keyCode) {
        int direction;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = FOCUS_RIGHT; break;
            default: return false;
        }
        View focused = findFocus();
        if (focused == null) {
            return false;
        }
        View next = focusSearch(focused, direction);
        // No target, no movement, or a target outside the grid's items returns false.
        if (next == null || next == focused || findContainingItemView(next) == null) {
            return false;
        }
        return next.requestFocus(direction);
    }

    /**
     * Space between neighbouring items; none before the first row or column.
     */
    static final class SpacingDecoration extends ItemDecoration {
        int horizontal;
        int vertical;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull State state) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            int position = parent.getChildAdapterPosition(view);
            if (manager == null || position == NO_POSITION) {
                return;
            }
            int span = manager.getSpanSizeLookup().getSpanIndex(position, manager.getSpanCount());
            int line = manager.getSpanSizeLookup().getSpanGroupIndex(position, manager.getSpanCount());
            boolean isVertical = manager.getOrientation() == VERTICAL;
            // The first span and the first line get no offset. Offsets go only on the left and
            // top.
            int across = span > 0 ? 1 : 0;
            int along = line > 0 ? 1 : 0;
            outRect.set((isVertical ? across : along) * horizontal,
                    (isVertical ? along : across) * vertical, 0, 0);
        }
    }
}
