/*
 * Adapter that holds back each lazy holder's load while its list is scrolling, or while the
 * vertical list around a horizontal one is scrolling. When lazyHolders is non-null at attach time,
 * one shared scroll listener is added to the list. Through an attach listener, the same listener
 * is also added to a VerticalGridView ancestor, and both lists update scrollState, which
 * isScrolling reads. Bound holders join lazyHolders and load at once only when nothing is
 * scrolling. Otherwise a LoadTask posted 150 ms after scrolling stops loads them. With lazyHolders
 * null, holders load at bind.
 */
package com.ixvavel.weiget.seizerecyclerview.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavel.weiget.recyclerview.HorizontalGridView;
import com.ixvavel.weiget.recyclerview.VerticalGridView;
import com.ixvavel.weiget.seizerecyclerview.BaseRecyclerAdapter;
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder;
import com.ixvavel.weiget.seizerecyclerview.lazy.BaseLazyViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import app.adapter2.DataSource;

/**
 * APP通用Adapter
 * 增加唯一少量关键拓展：lazy加载
 */
public class CommonRecyclerAdapter extends BaseRecyclerAdapter {


    public static final String TAG = "CommonRecyclerAdapter";

    /**
     * Starts the lazy load of every holder in the set it was given, and loadOnce skips holders
     * that are already loaded. The set is held weakly, so once it is collected the task does
     * nothing.
     */
    public static class LoadTask implements Runnable {
        public WeakReference<Set<BaseLazyViewHolder>> holders;

        public LoadTask(Set<BaseLazyViewHolder> holders) {
            this.holders = new WeakReference<>(holders);
        }

        @Override
        public void run() {
            Set<BaseLazyViewHolder> h = holders.get();
            if (h != null) {
                for (BaseLazyViewHolder holder : h) {
                    holder.startLazyLoad();
                }
            }
        }
    }

    public int scrollState;
    /**
     * Holds the holders that are bound and not yet recycled, and null turns deferral off. This
     * class never assigns it, so it must be set before the adapter is attached or the listeners
     * are not registered.
     */
    public Set<BaseLazyViewHolder> lazyHolders;
    /**
     * Holds the vertical ancestor found when the list attaches to a window and is cleared on
     * detach. isScrolling also checks its state.
     */
    public RecyclerView recyclerView;
    public LoadTask loadTask;

    public CommonRecyclerAdapter() {
        super();
        // Item ids are the positions themselves, see getItemId.
        setHasStableIds(true);
    }

    public View.OnAttachStateChangeListener attachListener;
    public RecyclerView.OnScrollListener scrollListener;

    /**
     * 开启lazy时注册滚动监听和附着监听
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        if (lazyHolders != null) {
            // The scroll listener is built before the attach listener, so scrollListener is
            // non-null when the attach callback adds it to the vertical parent.
            RecyclerView.OnScrollListener lazyScrollListener = getScrollListener();
            View.OnAttachStateChangeListener attachStateChangeListener = getAttachListener();

            //先remove再add，防止重复添加
            recyclerView.removeOnScrollListener(lazyScrollListener);
            recyclerView.addOnScrollListener(lazyScrollListener);

            recyclerView.removeOnAttachStateChangeListener(attachStateChangeListener);
            recyclerView.addOnAttachStateChangeListener(attachStateChangeListener);
        }
    }


    public View.OnAttachStateChangeListener getAttachListener() {
        if (attachListener == null) {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // v is the list this listener was added to, and only a HorizontalGridView gets
                    // a non-null parent here.
                    recyclerView = findVerticalParent(v);
                    if (recyclerView != null) {
                        // With the same listener on the parent, the parent's state changes also
                        // overwrite scrollState and can post the load task.
                        recyclerView.removeOnScrollListener(scrollListener);
                        recyclerView.addOnScrollListener(scrollListener);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (recyclerView != null) {
                        recyclerView = null;
                    }
                }
            };
        }
        return attachListener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView r, int newState) {
                    // r may be this list or its vertical parent, so scrollState holds the state of
                    // whichever one changed last.
                    scrollState = newState;

                    if (!isScrolling()) {
                        // Dropping any pending post keeps one task queued per list, and going idle
                        // again within 150 ms restarts the wait.
                        r.removeCallbacks(loadTask);
                        if (loadTask == null) {
                            // The task is created once with the set current at that moment and
                            // reused for every post.
                            loadTask = new LoadTask(lazyHolders);
                        }
                        //停止滚动150ms后再加载
                        r.postDelayed(loadTask, 150L);
                    }
                }
            };
        }
        return scrollListener;
    }

    /**
     * 找竖向的父亲
     *
     * @param v 矩阵子视图，目前判断是横向
     * @return 父视图
     */
    public final RecyclerView findVerticalParent(View v) {

        // Only horizontal grids look for a parent, and the walk returns the nearest
        // VerticalGridView ancestor or null at the top of the tree.
        if (!(v instanceof HorizontalGridView)) {
            return null;
        }
        ViewParent parent = v.getParent();
        while (parent != null) {
            if (parent instanceof VerticalGridView) {
                return (RecyclerView) parent;
            }
            parent = parent.getParent();
        }

        return null;
    }

    /**
     * Example: if this list is idle but the parent is dragging, the result is true and loads wait.
     * With no parent, this list being idle is enough for false.
     */
    public final boolean isScrolling() {
        //自身和竖向父视图都静止时才算停止滚动
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && (recyclerView == null || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)) {
            return false;
        }
        return true;
    }


    /**
     * 延迟加载相关的设置
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        try {
            if (holder instanceof BaseLazyViewHolder) {
                BaseLazyViewHolder h = (BaseLazyViewHolder) holder;
                // The holder's own seize position is passed, not the position argument, and
                // onLazyBind runs on every bind before any load.
                h.onLazyBind(h, h.getSeizePosition());

                if (lazyHolders != null) {
                    lazyHolders.add(h);

                    // While scrolling, the holder only waits in the set until the posted LoadTask
                    // loads it.
                    if (!isScrolling()) {
                        h.startLazyLoad();
                    }
                } else {
                    //未开启lazy时直接加载
                    h.startLazyLoad();
                }
            }
        } catch (Throwable e) {
            // Errors from the lazy steps are logged and swallowed, so they do not escape binding.
            Log.e(TAG, "onBindViewHolder", e);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BaseLazyViewHolder) {
            ((BaseLazyViewHolder) holder).onLazyRecycle();
            if (lazyHolders != null) {
                // Removing the recycled holder keeps a later LoadTask from loading it.
                lazyHolders.remove(holder);
            }
        }
    }

    /**
     * Builds an adapter with the given data source, and since lazyHolders stays null its lazy
     * holders load at bind.
     */
    public static CommonRecyclerAdapter create(DataSource source) {
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter();
        adapter.setDataSource(source);
        return adapter;
    }


    @Override
    public long getItemId(int position) {
        // Ids follow position, so the item at position 3 gets id 3 whatever its content.
        return position;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
