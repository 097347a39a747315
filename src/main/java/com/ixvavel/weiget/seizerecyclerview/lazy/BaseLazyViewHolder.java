/*
 * Holder whose heavy work runs at most once per cleared flag: onLazyBind runs at every bind, while
 * onLazyLoad runs through loadOnce only while loaded is false.
 */
package com.ixvavel.weiget.seizerecyclerview.lazy;

import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder;

import app.adapter2.SeizePosition;

/**
 * 延迟加载 {@link BaseLazyRecyclerAdapter}需要用到此Holder
 */
public abstract class BaseLazyViewHolder extends BaseViewHolder {

    public boolean loaded;

    public final void loadOnce(BaseViewHolder holder, SeizePosition p) {
        if (loaded) {
            return;
        }
        loaded = true;

        onLazyLoad(holder, p);
    }

    public abstract void onLazyBind(BaseViewHolder holder, SeizePosition p);

    public abstract void onLazyLoad(BaseViewHolder holder, SeizePosition p);

    public final void startLazyLoad() {
        loadOnce(this, getSeizePosition());
    }

    @Override
    public final void resetLoaded(BaseViewHolder holder, SeizePosition position) {
        // Clears the flag so the next startLazyLoad runs onLazyLoad again, and both arguments are
        // ignored.
        this.loaded = false;
    }

    protected BaseLazyViewHolder() {
        super(null);
    }

    public void onLazyRecycle() {

    }
}
