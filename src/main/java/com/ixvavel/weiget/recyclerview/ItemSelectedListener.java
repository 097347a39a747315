package com.ixvavel.weiget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when the selection of a {@link BaseGridView} moves: {@link #onItemSelected} as soon as it
 * moves, {@link #onScrolled} once the grid has stopped scrolling to it.
 */
public interface ItemSelectedListener {

    /**
     * Both methods default to doing nothing, so a listener implements only what it needs.
     */
    default void onItemSelected(RecyclerView parent, RecyclerView.ViewHolder child,
                                int position, int subPosition) {
    }

    /**
     * child is null when the selected item is not laid out.
     */
    default void onScrolled(RecyclerView parent, RecyclerView.ViewHolder child,
                            int position, int subPosition) {
    }
}
