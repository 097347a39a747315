/*
 * DiffUtil callback over two public lists, where a null list counts as empty and items are
 * compared through the subclass's areContentsEqual.
 */
package com.ixvavel.weiget.seizerecyclerview.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class DiffFilter<T> extends DiffUtil.Callback {

    public List<T> oldList;
    public List<T> newList;

    public abstract boolean areContentsEqual(T oldItem, T newItem);

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    /**
     * Every pair counts as the same item, so differences show up as content changes.
     */
    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return true;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {

        return areContentsEqual(oldList.get(oldPosition), newList.get(newPosition));
    }


}
