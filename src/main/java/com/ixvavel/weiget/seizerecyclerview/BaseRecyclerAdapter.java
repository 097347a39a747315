package com.ixvavel.weiget.seizerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter2.DataSource;
import app.adapter2.SeizePosition;

/**
 * The adapter set on a RecyclerView: it hands counting, typing, creating and binding on to its
 * {@link DataSource}, giving each holder the {@link SeizePosition} of its item.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Null until a source is set; getItemCount then gives 0, so the other callbacks are not
     * reached.
     */
    public DataSource<BaseViewHolder> dataSource;

    public BaseRecyclerAdapter() {
    }

    @SuppressWarnings("unchecked")
    public void setDataSource(DataSource source) {
        dataSource = source;
        if (source != null) {
            // The source learns which adapter it feeds before the full refresh below. A null
            // source empties the list.
            source.setAdapter(this);
        }
        notifyDataSetChanged();
    }

    /**
     * The position of an item given by its position within the source, or null when the source
     * is not this adapter's.
     */
    public SeizePosition findSeizePosition(DataSource source, int subPosition) {
        // Sources are matched by identity, not by equality.
        if (source == null || source != dataSource) {
            return null;
        }
        return getSeizePosition(subPosition);
    }

    public SeizePosition getSeizePosition(int position) {
        // There is one source, so the first value is always 0, and the position and the source's
        // child position are each passed twice.
        return new SeizePosition(0, position, dataSource.toChildPosition(position),
                position, dataSource.toChildPosition(position));
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSource.getItemViewType(getSeizePosition(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = dataSource.createViewHolder(parent, viewType);
        // The source gives null when it could not build a holder: an empty cell stands in.
        return holder != null ? holder : EmptyViewHolder.create(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.seizePosition = getSeizePosition(position);
        dataSource.onBindViewHolder(holder, holder.seizePosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole item.
        onBindViewHolder(holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // The holder is reset with the position it was last bound at.
        holder.resetLoaded(holder, holder.seizePosition);
    }
}
