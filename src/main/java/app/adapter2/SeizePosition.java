package app.adapter2;

import java.io.Serializable;

/**
 * One item's location in the combined list: position is global, while subPosition counts within
 * one source including its header and footer.
 */
public class SeizePosition implements Serializable {

    public int seizeAdapterIndex;
    public int position;
    public int sourcePosition;
    public int subPosition;
    /**
     * Index within the source's own items, used to pick the child view type.
     */
    public int subSourcePosition;

    public SeizePosition(int seizeAdapterIndex, int position, int sourcePosition,
                         int subPosition, int subSourcePosition) {
        this.seizeAdapterIndex = seizeAdapterIndex;
        this.position = position;
        this.sourcePosition = sourcePosition;
        this.subPosition = subPosition;
        this.subSourcePosition = subSourcePosition;
    }

    public int getPosition() {
        return position;
    }

    public int getSeizeAdapterIndex() {
        return seizeAdapterIndex;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public int getSubSourcePosition() {
        return subSourcePosition;
    }

    public int position() {
        return position;
    }

    public int rawPosition() {
        return position;
    }

    public int subPosition() {
        return subPosition;
    }

    /**
     * The index of the item within its source's own items.
     */
    public int getItemPosition() {
        return subSourcePosition;
    }

    /**
     * The position of the item's row in the whole list.
     */
    public int getBlockPosition() {
        return position;
    }

    /**
     * The index of the item within its source's own items, under the name the dialogs' holders use.
     */
    public int getGroupIndex() {
        return subSourcePosition;
    }

    /**
     * The index of the item within its source's own items, under the name LockDialog's keys use.
     */
    public int getItemIndex() {
        return subSourcePosition;
    }

    /**
     * The index of the item within its source's own items, in the call form VipItemAdapter uses.
     */
    public int itemIndex() {
        return subSourcePosition;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    /**
     * The index of the item within its source's own items.
     */
    public int getDataPosition() {
        return subSourcePosition;
    }

    @Override
    public String toString() {
        return "SeizePosition{" +
                "seizeAdapterIndex=" + seizeAdapterIndex +
                ", position=" + position +
                ", sourcePosition=" + sourcePosition +
                ", subPosition=" + subPosition +
                ", subSourcePosition=" + subSourcePosition +
                '}';
    }
}
