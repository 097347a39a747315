/*
 * Wraps a subclass's child rows with an optional header row before them and an optional footer row
 * after them, each present only when its View is non-null. Positions arrive as SeizePosition: the
 * subPosition picks out the header or footer, and otherwise the subSourcePosition goes to the
 * child view type. Creating and binding holders catch any Throwable and log it, and creation then
 * yields null. The notify and position-mapping methods give real results only after setAdapter has
 * run.
 */
package app.adapter2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixvavel.weiget.seizerecyclerview.BaseRecyclerAdapter;
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder;
import com.ixvavel.weiget.seizerecyclerview.EmptyViewHolder;

/**
 * Header和Footer适配器
 */
public abstract class HeaderFooterAdapter implements DataSource<BaseViewHolder> {
    public static final String TAG = "a";
    // Header和Footer的view
    public View header;
    public View footer;
    // Header和Footer的type
    public int headerType = -34435;
    /**
     * Child view types must differ from these two, because createHeaderFooterViewHolder matches
     * them first.
     */
    public int footerType = -34436;

    // 适配器
    protected BaseRecyclerAdapter adapter;

    public HeaderFooterAdapter() {
    }

    @Override
    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 获取外界的itemCount
     */
    public abstract int getChildItemCount();

    @Override
    public final int getItemCount() {
        // Example: a header, a footer and 5 child rows give 7.
        return getChildItemCount() + countView(header) + countView(footer);
    }

    @Override
    public final int getItemViewType(SeizePosition seizePosition) {
        int subPosition = seizePosition.getSubPosition();
        if (isHeaderPosition(subPosition)){
            return headerType;
        } else if (isFooterPosition(subPosition)){
            return footerType;
        }
        return getChildItemViewType(seizePosition.getSubSourcePosition());
    }

    /**
     * Unless overridden, every child row gets type 34434.
     */
    public int getChildItemViewType(int subsourceposition) {
        return 34434;
    }

    @Override
    public boolean isFullSpan(int position) {
        return true;
    }

    @Nullable
    @Override
    public final BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Callers must cope with null, which is returned after any failure is logged.
        try {
            return createHeaderFooterViewHolder(parent, viewType);
        } catch (Throwable throwable) {
            Log.e(TAG, "onCreateViewHolder", throwable);
        }
        return null;
    }

    @Nullable
    public final BaseViewHolder createHeaderFooterViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerType) {
            return EmptyViewHolder.create(header);
        } else if (viewType == footerType) {
            return EmptyViewHolder.create(footer);
        }
        return createChildViewHolder(parent, viewType);
    }

    /**
     * 创建外界的viewHolder
     */
    @Nullable
    public abstract BaseViewHolder createChildViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        try {
            // A failing bind is logged and swallowed, leaving that row as it was.
            holder.bind(holder, seizePosition);
        } catch (Throwable throwable) {
            Log.e(TAG, "onBindViewHolder", throwable);
        }
    }

    public int toAdapterPosition(int sourcePosition) {
        return getChildPosition(sourcePosition) + countView(header);
    }

    @Override
    public int toChildPosition(int adapterPosition) {
        // Example: with a header, adapter position 3 maps to child 2; without one it stays 3.
        return adapterPosition - countView(header);
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void notifyItemChanged(int sourcePosition) {
        int positionInAdapter = toAdapterPosition(sourcePosition);
        // Needs setAdapter called beforehand, since adapter is used here without the null check
        // that notifyChildChanged has.
        adapter.notifyItemChanged(positionInAdapter);
    }

    public void notifyChildChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(toAdapterPosition(position));
        }
    }

    public final int getChildPosition(int positionInAdapter) {
        if (adapter == null) {
            return 0;
        }
        // The lookup shifts past the header and the result subtracts it again; with no adapter or
        // no match the child position is 0.
        SeizePosition seizePosition = adapter.findSeizePosition(this, positionInAdapter + countView(header));
        if (seizePosition == null) {
            return 0;
        }
        return seizePosition.getPosition() - countView(header);
    }

    public boolean isFooterPosition(int adapterPosition) {
        int footerCount = countView(footer);
        // Example: a header, 3 children and a footer give 5 rows, so only position 4 is the
        // footer.
        return footerCount != 0 && adapterPosition >= getItemCount() - footerCount;
    }

    public boolean isHeaderPosition(int adapterPosition) {
        int headerCount = countView(header);
        // Only position 0 can be the header, since there is at most one.
        return headerCount != 0 && adapterPosition <= headerCount - 1;
    }

    public final int countView(View view) {
        return view == null ? 0 : 1;
    }
}
