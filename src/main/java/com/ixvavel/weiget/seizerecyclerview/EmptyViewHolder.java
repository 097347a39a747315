package com.ixvavel.weiget.seizerecyclerview;

import android.view.View;

import app.adapter2.SeizePosition;

/**
 * Holder of a fixed view, such as a header or footer, that has no item to show.
 */
public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Factory for fixed rows. The holder it returns binds nothing.
     */
    public static BaseViewHolder create(View view) {
        return new EmptyViewHolder(view);
    }

    /**
     * Left empty: a header or footer keeps the view it was created with.
     */
    @Override
    public void bind(BaseViewHolder holder, SeizePosition seizePosition) {
    }
}
