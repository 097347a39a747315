/*
 * Adapter that holds back each lazy holder's load while its list is scrolling, or while the
 * nearest vertically scrolling list around a horizontal one is scrolling. Lazy mode is on from
 * construction, so attaching adds one shared scroll listener to the list, and an attach listener
 * adds it to that vertical ancestor too. Both lists update scrollState, which isScrolling combines
 * with the ancestor's own state. Bound holders join lazyHolders and load at once only when idle.
 * Otherwise a LoadTask posted 150 ms after scrolling stops loads every tracked holder.
 */
package com.ixvavel.weiget.seizerecyclerview.lazy;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavel.weiget.seizerecyclerview.BaseRecyclerAdapter;
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * lazy加载的Adapter
 * <p>
 * 滑动状态下不加载，停止滑动后再加载{@link BaseLazyViewHolder}
 */
public class BaseLazyRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Calls startLazyLoad on every holder in the weakly held set, where loadOnce skips loaded
     * holders and a collected set means no work.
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
     * 缓存延迟加载的Holder，为null时不启用lazy
     */
    public Set<BaseLazyViewHolder> lazyHolders;
    public RecyclerView recyclerView;
    public LoadTask loadTask;

    public BaseLazyRecyclerAdapter() {
        super();
        setHasStableIds(true);
        // Lazy mode is on by default, so onAttachedToRecyclerView registers the listeners.
        setLazyEnabled(true);
    }

    /**
     * lazy的开关
     *
     * @param enabled
     */
    public void setLazyEnabled(boolean enabled) {
        // Enabling always starts a new empty set and drops any holders already tracked. Call this
        // before attaching, because the listeners are registered only when lazyHolders is non-null
        // at attach time.
        if (enabled) {
            lazyHolders = new HashSet<>();
        } else {
            lazyHolders = null;
        }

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
            // scrollListener is created first so the attach callback has a non-null listener to
            // add to the parent.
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
                    // For a view that is not a RecyclerView, the previous parent stays in place.
                    if (v instanceof RecyclerView) {
                        recyclerView = findVerticalParent((RecyclerView) v);
                    }
                    if (recyclerView != null) {
                        // The parent's scroll states now also reach scrollState and can post the
                        // load task.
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
                    // r may be this list or the vertical ancestor, so scrollState keeps the state
                    // of whichever changed last.
                    scrollState = newState;

                    if (!isScrolling()) {
                        // Keeps one post queued per list, and a second idle within 150 ms restarts
                        // the delay.
                        r.removeCallbacks(loadTask);
                        if (loadTask == null) {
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
    public final RecyclerView findVerticalParent(RecyclerView v) {

        // A list with no layout manager, or one that cannot scroll sideways, has no parent to
        // follow. Example: a horizontal row nested in another horizontal list inside a vertical
        // feed returns the feed.
        if (v.getLayoutManager() == null || !v.getLayoutManager().canScrollHorizontally()) {
            return null;
        }
        ViewParent p = v.getParent();
        while (p != null) {
            if (p instanceof RecyclerView) {
                RecyclerView child = (RecyclerView) p;
                if (!child.getLayoutManager().canScrollHorizontally()) {
                    return child;
                }
            }
            p = p.getParent();
        }
        return null;
    }

    /**
     * Example: if this list is idle but the ancestor is still settling, the result is true. With
     * no ancestor, this list being idle alone gives false.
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

        if (holder instanceof BaseLazyViewHolder) {
            BaseLazyViewHolder h = (BaseLazyViewHolder) holder;
            // Runs on every bind with the holder's own seize position, before any load is
            // attempted.
            h.onLazyBind(h, h.getSeizePosition());

            if (lazyHolders != null) {
                lazyHolders.add(h);

                // While scrolling, the holder only waits in the set for the LoadTask.
                if (!isScrolling()) {
                    h.startLazyLoad();
                }
            } else {
                //未开启lazy时直接加载
                h.startLazyLoad();
            }
        }
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BaseLazyViewHolder) {
            ((BaseLazyViewHolder) holder).onLazyRecycle();
            if (lazyHolders != null) {
                // The holder is dropped so a later LoadTask never loads a recycled holder.
                lazyHolders.remove(holder);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so position 5 has id 5 regardless of content.
        return position;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
