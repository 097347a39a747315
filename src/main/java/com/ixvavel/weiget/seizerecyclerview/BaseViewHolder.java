package com.ixvavel.weiget.seizerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.SeizePosition;

/**
 * Holder of the seize adapter: {@link BaseRecyclerAdapter} gives it the {@link SeizePosition} of
 * the item before its data source binds it through {@link #bind}.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * No access modifier, so only classes in this package, such as the adapter, can set it.
     * Subclasses elsewhere read it through getSeizePosition.
     */
    SeizePosition seizePosition;

    /**
     * itemView is the row's root view and goes straight to RecyclerView.ViewHolder.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows the item at the given position; the holder reads its item back from its data source.
     */
    public abstract void bind(BaseViewHolder holder, SeizePosition seizePosition);

    /**
     * The position of the last bind, or null before the first one.
     */
    public SeizePosition getSeizePosition() {
        return seizePosition;
    }

    /**
     * Called when the holder is recycled, before it shows another item.
     */
    public void resetLoaded(BaseViewHolder holder, SeizePosition position) {
    }
}
