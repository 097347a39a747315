/*
 * Sets item spacing for a RecyclerView grid backed by a BaseSectionQuickAdapter of SectionEntity
 * items. rebuildSections scans the adapter's items and records, between headers, each section's
 * inclusive start and end positions; getItemOffsets finds an item's section and its 1-based index
 * inside it to pick edge, between-item and section gaps, and gives headers no space. Dp values
 * from the Builder become pixels on the first offset call, and when the RecyclerView's adapter
 * differs from the stored one the observer is moved and sections are rebuilt.
 */
package com.ixvavel.movie.mi.model.main.view.decoration;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 分组网格列表的平均间隔：
 * Item 项相同；
 * Header 区域需要与Item 区分开时；
 * Header 区域作为普通Item，不占用单位对应的空间；
 *
 * 当Item 不按照Layout 同步时，需要解析ViewAdapter 才能判断是Header 还是普通Item
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * -1 means not yet converted; getItemOffsets calls computePixelGaps while this or
     * horizontalGapPx is negative.
     */
    public int veriticalGapPx    = -1;        // 垂直方向间隔px值，像素
    public int horizontalGapPx	 = -1;        // 水平方向间隔Px值，像素
    public int edgePx                 = -1;        // 与RecyclerView 边缘间隔Px值，像素
    public int sectionGapPx           = -1;        // 区段间的间隔，像素
    /**
     * Each of the three branches in getItemOffsets splits this between left and right, but left
     * plus right always equals it, so every column loses the same width.
     */
    public int averageGapPx;                       // 水平间距%跨度 平均后的px值

    public float horizontalGapDp = 0;         // 水平方向间隔Dp值
    public float verticalGapDp   = 0;         // 垂直方向间隔Dp值
    public float edgeDp          = 0;         // 边距：与RecyclerView 边缘间隔Dp值
    public float sectionGapDp    = 0;         // 区段间的间隔，dp

    public BaseSectionQuickAdapter                 adapter;
    public RecyclerView.AdapterDataObserver adapterObserver;
    public List<Section>                    sections;

    public GridSectionAverageGapItemDecoration(Builder builder) {
        sections        = new ArrayList<>();

        verticalGapDp   = builder.mVerticalGapDp;
        horizontalGapDp = builder.mHorizontalGapDp;
        edgeDp          = builder.mEdgeDp;
        sectionGapDp    = builder.mSectionGapDp;

        adapterObserver = new SectionDataObserver();
    }

    /* 重置 - 重新确定 sections 到底是什么 */
    public final void rebuildSections() {
        if (adapter == null) {
            return;
        }
        sections.clear();
        // This first section starts at 0 and is kept when item 0 is not a header; a header at 0
        // replaces it without adding it.
        Section section = new Section();
        // 使用 adapter的数据源，重新设计sections
        int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            SectionEntity entity = (SectionEntity) adapter.getItem(i);// 从adapter 获取数据
            if (entity != null && entity.isHeader()) {
                // 是Header，需要处理分组的区段
                if (i != 0) { // 不是第一个header
                    // 收集上一个section 中的数据
                    section.endPos = i - 1;
                    // Two headers in a row close a section whose endPos is one below its startPos,
                    // so size() is 0 and contains() matches no position.
                    sections.add(section);
                }
                // Header手动占位，所以需要补1
                section = new Section();
                // Example: 7 items with headers at 0 and 4 give sections [1,3] and [5,6].
                section.startPos = i + 1;

            } else {
                // 不是Header时，构造数据
                section.endPos = i;
            }
        }

        // 加入最后一个区段
        if (!sections.contains(section)) {
            // Section does not override equals, so contains compares references; the section still
            // open when the loop ends has not been added yet.
            sections.add(section);// 加入到分组列表
        }
    }

    /* 根据pos找section,如果超过边界返回null */
    public final Section findSection(int pos) {
        // The first section whose inclusive range holds pos wins; header positions and positions
        // past the last section give null.
        for (Section section : sections) {
            if (section.contains(pos)) {
                return section;
            }
        }
        return null;
    }

    public final void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        /** 保存Adapter 引用 */
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(adapterObserver);
        }

        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(adapterObserver);

        // Rebuilt at once so the next offsets use the new adapter's items.
        rebuildSections();
    }

    /**
     * 计算像素值
     * @param parent RecyclerView
     */
    public final void computePixelGaps(RecyclerView parent, int spanCount) {
        DisplayMetrics dm = new DisplayMetrics();
        parent.getDisplay().getMetrics(dm);

        // The int casts truncate: 5 dp at density 2.625 is 13.125 px and becomes 13.
        horizontalGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalGapDp, dm);
        veriticalGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalGapDp, dm);
        edgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeDp, dm);
        sectionGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionGapDp, dm);
        // 保证单个Item的布局平均宽度
        // spacepx = (edgepx * 2 + horizontalGapPx * (col - 1)) / col
        averageGapPx = (edgePx * 2 + horizontalGapPx * (spanCount - 1)) / spanCount;
    }

    /**
     * 每行第一个Item 的左部和最后一个Item 的右部与边缘间隔，其余Item 间隔在左右部分平均分配
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if ((parent.getLayoutManager() instanceof GridLayoutManager)                 // 必须是GridLayoutManager
                && (parent.getAdapter() instanceof BaseSectionQuickAdapter)) { // 必须是BaseSectionAdapter
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter adapter1 = (BaseSectionQuickAdapter) parent.getAdapter();

            // Also true on the first call, when no adapter is stored yet.
            if (this.adapter != adapter1) {
                setAdapter(adapter1); // 设置adapter
            }

            int spanCount = layoutManager.getSpanCount();           // 获取列数
            // 注意：数据index需要减去header的个数，以便在adapter中正确定位数据
            int position = parent.getChildAdapterPosition(view) - this.adapter.getHeaderLayoutCount(); // 拿到当前view在adapter中的位置，如果是header的话，header也会被当作item的一样定位进而导致数据定位失败。
            SectionEntity entity = (SectionEntity) adapter1.getItem(position);      // 根据位置拿到 section实体类

            // 拿到header类型的View可以直接设置成 0 不进行任何占位。
            if ((null == entity) || (entity.isHeader())) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // 查找区段
            Section section = findSection(position);// 根据当前数据的序号锁定其所在的区间
            if (section == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            // Only the first call converts, so averageGapPx keeps the span count seen then even if
            // the layout manager's span count changes later.
            if ((veriticalGapPx < 0) || (horizontalGapPx < 0)) { // 第一次确保计算数据
                computePixelGaps(parent, spanCount);
            }

            // Every item starts with the vertical gap above and nothing below; the first and last
            // rows of a section override these.
            outRect.top    = veriticalGapPx;
            outRect.bottom = 0; // 默认底部就不需要留白

            // 注意起始序号是以1为基数的，因为区段中的第一个元素默认为标题，不可视
            int indexInSection = (position + 1 - section.startPos);
            // Example with spanCount 3, edgePx 16 and horizontalGapPx 8: averageGapPx = (32 + 16)
            // / 3 = 16; index 1 gets left 16 and right 0, index 2 gets left 8 and right 8, index 3
            // gets left 0 and right 16, so neighbours are 8 px apart and both outer edges get 16
            // px.
            if (indexInSection % spanCount == 1) { // 每行左边第一个
                outRect.left = edgePx;
                outRect.right = averageGapPx - outRect.left;
            } else if (indexInSection % spanCount == 0) { // 每行右边第一个
                // With spanCount 1 every remainder is 0, so each item lands here; averageGapPx is
                // then 2 * edgePx, giving left and right both equal to edgePx.
                outRect.left = averageGapPx - edgePx;
                outRect.right = edgePx;
            } else { // 行中间
                // Middle item left offset: the gap minus what its left neighbour already gives on
                // its right side, accumulated column by column from the left edge.
                outRect.left = edgePx + (indexInSection % spanCount - 1) * (horizontalGapPx - averageGapPx);
                outRect.right = averageGapPx - outRect.left;
            }

            // 首行
            if (indexInSection - spanCount <= 0) {
                // indexInSection at most spanCount marks the section's first row, whose top
                // becomes sectionGapPx in place of the vertical gap.
                outRect.top = sectionGapPx;
            }

            // 末行
            if (isLastRow(indexInSection, spanCount, section.size())) {
                outRect.bottom = sectionGapPx;
            }

        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * Finds the section's last, possibly partial row: size 7 with 3 columns leaves remainder 1, so
     * only index 7 qualifies; size 6 leaves remainder 0, so the threshold is 3 and indexes 4 to 6
     * qualify.
     */
    public final boolean isLastRow(int indexInSection, int columnNumber, int sectionSize) {
        int remainder = sectionSize % columnNumber;
        int threshold = remainder == 0 ? columnNumber : remainder;
        return indexInSection > sectionSize - threshold;
    }

    public static class Builder {
        private float mVerticalGapDp;      //垂直方向间隔Dp值
        private float mHorizontalGapDp;    //水平方向间隔Dp值

        private float mEdgeDp;           //边距：与RecyclerView 边缘间隔Dp值
        private float mSectionGapDp;     // Section 间隔Dp值

        public Builder(float verticalGapDp, float horizontalGapDp, float edgeDp, float sectionGap) {
            mVerticalGapDp   = verticalGapDp;
            mHorizontalGapDp = horizontalGapDp;
            mEdgeDp          = edgeDp;
            mSectionGapDp    = sectionGap;
        }

        /**
         * One gap is used for both directions, and edgeDp doubles as the section gap.
         */
        public Builder(float itemGapDp, float edgeDp) {
            this(itemGapDp, itemGapDp, edgeDp, edgeDp);
        }

        public GridSectionAverageGapItemDecoration build() {
            return new GridSectionAverageGapItemDecoration(this);
        }
    }

    /**
     * 表征一个区段的数据范围
     */
    public class Section {
        public int startPos = 0; // 区段在RecyclerView中的起始位置
        public int endPos   = 0; // 区段在RecyclerView中的结束位置

        /**
         * Bounds are inclusive: startPos 5 and endPos 6 contain 5 and 6, and size() gives 2.
         */
        public boolean contains(int pos) {
            return (pos >= startPos && pos <= endPos);
        }

        public int size() {
            return (endPos - startPos + 1);
        }

        @Override
        public String toString() {
            return "Section{" + "startPos=" + startPos + ", endPos=" + endPos + '}';
        }
    }
}
