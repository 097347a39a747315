package app.search

import app.adapter.BlockAdapter
import android.view.View
import android.view.ViewGroup
import com.ixvavel.movie.mi.datasource.bean.SearchTag
import com.ixvavel.movie.mi.model.search.viewholder.SearchTagViewHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder

class SearchTagController : BlockAdapter<SearchTag>() {
    var headerView: View? = null
    /**
     * Starts at -1, which is never a valid adapter position.
     */
    var selectedPosition = -1
    /**
     * The view that had focus before focus moved right into the results, to take it back to.
     */
    private var previousFocusView: View? = null

    fun getPreviousFocusView(): View? = previousFocusView

    fun setPreviousFocusView(view: View?) {
        previousFocusView = view
    }
    /**
     * The type is ignored, so every row gets a SearchTagViewHolder bound to this controller.
     */
    override fun createChildViewHolder(parent: ViewGroup, type: Int): BaseViewHolder? {
        return SearchTagViewHolder(parent.context,this)
    }
}
