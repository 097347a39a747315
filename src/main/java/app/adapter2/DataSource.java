/*
 * Describes one source of rows inside a shared BaseRecyclerAdapter: it reports its row count,
 * creates and binds its own holders, gives view types from a SeizePosition, decides full-span rows
 * and maps adapter positions to its own.
 */
package app.adapter2;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavel.weiget.seizerecyclerview.BaseRecyclerAdapter;

/**
 * 数据依赖
 */
public interface DataSource<VH extends RecyclerView.ViewHolder> {

    /**
     * 设置适配器
     */
    void setAdapter(BaseRecyclerAdapter adapter);

    /**
     * 外界的itemCount
     */
    int getItemCount();

    @Nullable
    VH createViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(VH holder, SeizePosition seizePosition);

    int getItemViewType(SeizePosition position);

    boolean isFullSpan(int adapterPosition);

    /**
     * 把内部的position转换为外界的position
     */
    int toChildPosition(int adapterPosition);

}
