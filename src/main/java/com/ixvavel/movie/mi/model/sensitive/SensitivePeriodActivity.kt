/*
 * Shows two linked lists, reached through a router URI that carries an int "position" and an int
 * "index". initView wires a title list (secondaryList) and a detail list (primaryList), then asks
 * the view model to fetch data and starts observing it. Each sensitiveBean emission fills the
 * titles, scrolls to position, loads the detail for the item at index and places focus. Each pages
 * emission fills the detail list. D-pad keys left unhandled by the title list record its focused
 * view, and detail holders call requestStoredFocus to move focus back there.
 */
package com.ixvavel.movie.mi.model.sensitive

import app.adapter.BlockAdapter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ActivitySensitivePeriodBinding
import com.ixvavel.movie.mi.databinding.ItemSensitiveHeaderBinding
import com.ixvavel.movie.mi.databinding.ItemSensitiveRecommendBinding
import com.ixvavel.movie.mi.databinding.ItemSensitiveTitleBinding
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.datasource.bean.SensitiveTitleBean
import com.ixvavel.movie.mi.model.sensitive.adapter.HeaderHolder
import com.ixvavel.movie.mi.model.sensitive.adapter.RecommendHolder
import com.ixvavel.movie.mi.model.sensitive.adapter.TitleHolder
import com.ixvavel.movie.mi.model.sensitive.viewmodel.SensitiveViewModel
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.ViewHolderFactory
import app.util.KeyUtils
import app.util.FocusUtils
import app.util.intPtToPx
import app.util.observeNonNull

@AndroidEntryPoint
@RRUri(
    uri = "ixvavel://sensitive",
    params = [
        RRParam(name = "position", type = Int::class),
        RRParam(name = "index", type = Int::class)
    ]
)
class SensitivePeriodActivity :
    Hilt_SensitivePeriodActivity<ActivitySensitivePeriodBinding, SensitiveViewModel>(),
    BaseGridView.OnUnhandledKeyListener {
    private val titleAdapter by lazy { BlockAdapter<SensitiveTitleBean>() }
    /**
     * Entries are typed by PlayDetailBean.type; factories exist only for types 0 (header) and 1
     * (recommend).
     */
    private val detailAdapter by lazy { BlockAdapter<PlayDetailBean<*>>() }

    /**
     * Indexes the filtered title list and is used for scrolling, selection and the detail lookup.
     */
    private val position: Int by lazy { intent.getIntExtra("position", 0) }
    /**
     * Picks an item within the title row at position; 0 means deep focus on the whole list
     * instead.
     */
    private val index: Int by lazy { intent.getIntExtra("index", 0) }

    /**
     * Stays null until a D-pad key goes unhandled in secondaryList; after that, it holds the view
     * that had focus at that moment.
     */
    private var focusedView: View? = null

    /**
     * Always returns false; it only records focus.
     */
    override fun onUnhandledKey(event: KeyEvent?): Boolean {
        if (event != null && KeyUtils.isKeyDown(event) && KeyUtils.isDpadKey(event.keyCode)) {
            focusedView = binding.secondaryList.findFocus()
        }
        return false
    }

    private fun observeData() {
        observeNonNull(this, viewModel.sensitiveBean) {
            // Rows are filtered before setData, so position counts only non-empty rows. For
            // example, with three rows whose second is empty, position 1 selects the third row.
            titleAdapter.setData(it.articleTypes?.list?.filter { item ->
                !item?.items.isNullOrEmpty()
            })
            // articleTypes may be null, in which case the text is set to null.
            binding.emptyText.text = it.articleTypes?.name
            // 滚动列表
            binding.secondaryList.scrollToPosition(position)
            binding.secondaryList.selectedPosition = position
            // 获取下方列表
            if (titleAdapter.data.isNotEmpty()) {
                // Titles with null or empty items were filtered out above; an out-of-range
                // position or index, or a null contentId, falls back to 0.
                val id =
                    (titleAdapter.data.getOrNull(position) as? SensitiveTitleBean)?.items?.getOrNull(index)?.contentId
                viewModel.loadDetail(id ?: 0)
            }
            // 获取焦点
            if (index == 0) {
                FocusUtils.requestDeepFocus(binding.secondaryList)
            } else {
                // If no holder is found for position, no focus is requested.
                binding.secondaryList.findViewHolderForAdapterPosition(position)?.apply {
                    itemView.findViewById<LinearLayout>(R.id.title_item_ll)?.apply {
                        // An index outside the children falls back to the first child. For
                        // example, index 5 with 3 children focuses child 0.
                        getChildAt(if (index in 0..<childCount) index else 0).requestFocus()
                    }
                }
            }
        }

        // Every emission replaces the detail data, returns to the top and redraws the whole list.
        observeNonNull(this, viewModel.pages) {
            detailAdapter.setData(it)
            binding.primaryList.scrollToPosition(0)
            binding.primaryList.adapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        val recyclerView = binding.secondaryList
        // 标题列表只有一种条目类型
        titleAdapter.setTypeResolver { 1000 }
        titleAdapter.registerFactory(
            1000,
            object : ViewHolderFactory(recyclerView.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return TitleHolder(
                        ItemSensitiveTitleBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ),
                        titleAdapter
                    )
                }
            })
        titleAdapter.attachRecyclerView(recyclerView)
        recyclerView.adapter = CommonRecyclerAdapter.create(titleAdapter)
        // Routes unhandled keys to onUnhandledKey, which feeds focusedView.
        recyclerView.setOnUnhandledKeyListener(this)

        val recyclerView2 = binding.primaryList
        // A bean whose type is neither 0 nor 1 has no registered factory.
        detailAdapter.setTypeResolver { it.type }
        detailAdapter.registerFactory(0, object : ViewHolderFactory(recyclerView2.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                // The header gets two callbacks: one moves focus into the recommend row, the other
                // restores the stored title focus.
                return HeaderHolder(
                    ItemSensitiveHeaderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ), detailAdapter, { hasRecommendItems() }, { requestStoredFocus() })
            }
        })
        detailAdapter.registerFactory(1, object : ViewHolderFactory(recyclerView2.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                return RecommendHolder(
                    ItemSensitiveRecommendBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ), detailAdapter
                ) { requestStoredFocus() }
            }
        })
        detailAdapter.attachRecyclerView(recyclerView2)
        recyclerView2.adapter = CommonRecyclerAdapter.create(detailAdapter)
        // 24 is converted to pixels by intPtToPx before it is applied as spacing.
        recyclerView2.setItemSpacing(intPtToPx(24))

        // Triggers loading; observeData then registers the observers that drive all list updates.
        viewModel.fetchSensitive()
        observeData()
    }

    // 焦点移到推荐列表，并返回是否有推荐条目
    private fun hasRecommendItems(): Boolean {
        // Position 1 is assumed to hold the recommend row. The return value comes from the item
        // count alone: true only when there are at least two items, whether or not focus moved.
        binding.primaryList.findViewHolderForAdapterPosition(1)?.let {
            FocusUtils.requestDeepFocus(it.itemView.findViewById<YstHorizontalRecyclerView>(R.id.recommendRv))
        }
        return (binding.primaryList.adapter?.itemCount ?: 0) > 1
    }

    /**
     * Returns true whenever a view is stored, even if requestFocus does not succeed.
     */
    private fun requestStoredFocus(): Boolean {
        if (focusedView != null) {
            focusedView?.requestFocus()
            return true
        }
        return false
    }

    override fun createBinding(): ActivitySensitivePeriodBinding {
        // The base class uses this binding as the activity's layout.
        return ActivitySensitivePeriodBinding.inflate(layoutInflater)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun getViewModelClass(): Class<SensitiveViewModel> {
        // Tells the base class which view model type to provide as viewModel.
        return SensitiveViewModel::class.java
    }
}
