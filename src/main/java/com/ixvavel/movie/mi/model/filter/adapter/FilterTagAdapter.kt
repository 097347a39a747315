package com.ixvavel.movie.mi.model.filter.adapter

import app.adapter.BlockAdapter
import android.content.Context
import android.view.ViewGroup
import app.adapter2.SeizePosition
import com.ixvavel.movie.mi.datasource.bean.SearchTag
import com.ixvavel.movie.mi.model.filter.view.FilterTagView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder

/**
 * One instance drives one row of tags. clickCallback is handed to every tag view it binds.
 */
class FilterTagAdapter(val clickCallback: () -> Unit) : BlockAdapter<SearchTag>() {

    /**
     * Index of the selected tag in this row. It is -1 until a bound tag reports isSelected or a
     * tag is clicked, and FilterTagView reads and writes it.
     */
    var selectedPosition: Int = -1
    /**
     * This row's index in the outer list, set by FilterTagViewHolder. Up and down key handling
     * compares it with the first and last row.
     */
    var outerPosition: Int = -1
    var key: String = ""


    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // key is read when the holder is created, so a later change to key does not reach holders
        // that already exist.
        return TagViewHolder(parent.context, this, key, clickCallback)
    }


    /**
     * TagViewHolder is a ViewHolder class that holds a reference to the
     *  FilterTagView and allows for binding of data to this view.
     *  @property adapter The adapter that this ViewHolder is bound to.
     *  @property key The key of the tag.
     *  @property clickCallback A callback function that is called when a tag is clicked.
     *  @property tagView The FilterTagView that is being displayed.
     */
    inner class TagViewHolder(
        context: Context,
        private val adapter: FilterTagAdapter,
        private val key: String,
        private val clickCallback: () -> Unit
    ) : BaseViewHolder(FilterTagView(context)) {
        private val tagView: FilterTagView = itemView as FilterTagView
        override fun bind(scrollerAdapter: BaseViewHolder?, seizePosition: SeizePosition) {
            // A position with no item is skipped, and the view keeps whatever it showed before.
            val tag: SearchTag = adapter.getItem(seizePosition.subSourcePosition) ?: return
            // If the tag is found, bind it to the tagView
            tagView.bindData(
                tag,
                adapter,
                seizePosition.subSourcePosition,
                key, clickCallback
            )
        }
    }

}
