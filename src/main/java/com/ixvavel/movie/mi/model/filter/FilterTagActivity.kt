/*
 * Shows a filter screen where rows of tag choices sit above a six-column grid of video results,
 * both steered by remote-control keys. The launch extra "params" is decoded into filterParams, and
 * when the tag list arrives from SearchViewModel those pairs pick which tag in each group starts
 * selected. The selected tags then drive paged video requests of 18 items. Each result page is
 * appended to videos, and page, loading and hasMore are shared between the grid's selection
 * listener and the result observer to control paging. Key listeners move focus between the two
 * lists and show or hide the tag list by grid row.
 */
package com.ixvavel.movie.mi.model.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BlockAdapter
import app.core.GridFocusHelper
import app.util.KeyUtils
import app.adapter.ViewHolderFactory
import app.util.FocusUtils
import app.util.Logger
import app.util.hide
import app.util.intPtToPx
import app.util.show
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivityFilterTagBinding
import com.ixvavel.movie.mi.databinding.ItemFilterTagLayoutBinding
import com.ixvavel.movie.mi.databinding.ItemSearchResultBinding
import com.ixvavel.movie.mi.datasource.bean.SearchItemBean
import com.ixvavel.movie.mi.datasource.bean.SearchTags
import com.ixvavel.movie.mi.model.filter.viewholder.FilterTagViewHolder
import com.ixvavel.movie.mi.model.search.SearchViewModel
import com.ixvavel.movie.mi.model.search.adapter.SearchItemHolder
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder

@AndroidEntryPoint
@RRUri(uri = "ixvavel://filter", params = [RRParam(name = "params", type = String::class)])
class FilterTagActivity : Hilt_FilterTagActivity<ActivityFilterTagBinding, SearchViewModel>() {

    /**
     * Names the two lists that focusRecycler can move focus into.
     */
    enum class FocusTarget {
        FILTER_TAG_RECYCLER_VIEW,
        FILTER_VIDEO_RECYCLER_VIEW
    }

    /**
     * Number of the last requested page. loadPage increments it before building the request, so
     * the first request is page 1, and resetting it to 0 makes the next request page 1 again.
     */
    private var page = 0
    /**
     * Set after the first result arrives, so the choice of initial focus happens only once.
     */
    private var initialLoaded = false
    /**
     * Set when the grid's selection listener starts a page load and cleared by the result
     * observer, so scrolling does not fire the same request twice.
     */
    private var loading = false
    private var params: String = ""
    /**
     * True while the last page came back full (18 items); once false, scrolling loads no more
     * pages.
     */
    private var hasMore = true

    /**
     * Key/value pairs from the launch extra, read only when the tags arrive, to choose the
     * initially selected tags.
     */
    private val filterParams = mutableMapOf<String, String>()

    private val tagAdapter by lazy { BlockAdapter<SearchTags>() }
    private val videoAdapter by lazy { BlockAdapter<SearchItemBean>() }
    /**
     * Accumulates every loaded page; the same list is handed to videoAdapter after each result.
     */
    private val videos = mutableListOf<SearchItemBean>()
    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun createBinding(): ActivityFilterTagBinding {
        return ActivityFilterTagBinding.inflate(layoutInflater)
    }

    /**
     * parseParams runs first because the tags observer reads filterParams.
     */
    override fun initData() {
        parseParams()
        setupRecyclers()
        loadTags()
        observeViewModel()

    }


    private fun setupRecyclers() {
        with(binding.filterTagRecyclerView) {
            // Every tag row uses the single view type 1000.
            tagAdapter.setTypeResolver {
                1000
            }
            tagAdapter.registerFactory(1000, object : ViewHolderFactory(this.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    val binding = ItemFilterTagLayoutBinding.inflate(layoutInflater)
                    // Any tag click restarts paging from page 1 with the current selections.
                    return FilterTagViewHolder(binding, tagAdapter) {
                        tagClick()
                    }
                }

            })
            tagAdapter.attachRecyclerView(this)
            adapter = CommonRecyclerAdapter.create(tagAdapter)
            var active = false
            // On key-down of Down while the last tag row is selected, focus jumps to the video
            // grid and the key is consumed; other keys fall through.
            this.setOnUnhandledKeyListener { keyEvent ->
                if (KeyUtils.isKeyDown(keyEvent) && KeyUtils.isDownKey(keyEvent.keyCode)) {
                    active = selectedPosition == tagAdapter.itemCount - 1
                    Logger.logDebug("gys", "selectedPosition:$selectedPosition")
                    if (active) {
                        focusRecycler(FocusTarget.FILTER_VIDEO_RECYCLER_VIEW)
                        return@setOnUnhandledKeyListener true
                    }
                }
                return@setOnUnhandledKeyListener false
            }
        }
        with(binding.secondRecyclerView) {
            setInterval(100)
            videoAdapter.setTypeResolver {
                1000
            }

            videoAdapter.registerFactory(1000, object : ViewHolderFactory(this.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    val binding = ItemSearchResultBinding.inflate(LayoutInflater.from(context), parent, false)
                    return SearchItemHolder(binding, videoAdapter)
                }
            })
            // All row math below uses this: row = position / 6, so positions 0–5 form row 0.
            numColumns = 6
            setItemSpacing(20.intPtToPx())
            videoAdapter.attachRecyclerView(this)
            adapter = CommonRecyclerAdapter.create(videoAdapter)
            setOnChildSelectedListener { parent, view, position, id ->
                if (position <= 0) {
                    return@setOnChildSelectedListener
                }
                if (position / numColumns > 0) {
                    hideTagRecycler()
                } else {
                    showTagRecycler()
                }

                // Prefetch starts when the selection is within the last 12 items: with 36 loaded,
                // position 24 (24 > 23) requests the next page.
                if (position > videoAdapter.itemCount - 13 && !loading && hasMore) {
                    loadPage()
                    loading = true
                }
            }
            // Runs for both key-down and key-up: Up in row 0 shows the tag list, Down in row 1
            // hides it, and the back tip is visible from row 3 (position 18) onward.
            this.setOnUnhandledKeyListener { keyEvent ->
                val row = selectedPosition / numColumns
                if (KeyUtils.isUpKey(keyEvent.keyCode) && row == 0) {
                    showTagRecycler()
                }
                if (KeyUtils.isDownKey(keyEvent.keyCode) && row == 1) {
                    hideTagRecycler()
                }
                if (row >= 3) {
                    binding.backTip.show()
                } else {
                    binding.backTip.hide()
                }
                if (KeyUtils.isKeyDown(keyEvent)) {
                    if (KeyUtils.isPageUpKey(keyEvent.keyCode)) {
                        // Page Up from row 2 or lower jumps the selection to item 0 and restores
                        // the tag list.
                        if (row >= 2) {
                            Logger.logDebug("gys", "scroll to top...")
                            selectedPosition = 0
                            binding.backTip.hide()
                            showTagRecycler()
                            return@setOnUnhandledKeyListener true
                        }
                    }
                    if (KeyUtils.isUpKey(keyEvent.keyCode)) {
                        // Up in the first row (positions 0–5) hands focus to the tag list.
                        if (selectedPosition < numColumns) {
                            focusRecycler(FocusTarget.FILTER_TAG_RECYCLER_VIEW)
                            return@setOnUnhandledKeyListener true
                        }
                    }
                    if (KeyUtils.isRightKey(keyEvent.keyCode)) {
                        //最右边那一列向右滚动则放大右侧的控件
                        if ((selectedPosition + 1) % numColumns == 0 && selectedPosition + 1 != videoAdapter.itemCount) {
                            binding.secondRecyclerView.selectedPosition = selectedPosition + 1
                            return@setOnUnhandledKeyListener true
                        }
                    }
                    if (KeyUtils.isDownKey(keyEvent.keyCode)) {
                        // Down on the last row is passed to GridFocusHelper and consumed.
                        if (GridFocusHelper.isLastRow(selectedPosition, numColumns, videoAdapter)) {
                            GridFocusHelper.updateFocus(false, this, selectedPosition)
                            return@setOnUnhandledKeyListener true
                        }
                    }
                    if (KeyUtils.isLeftKey(keyEvent.keyCode)) {
                        //最左边那一列向左滚动则放大左侧的控件
                        if (selectedPosition % numColumns == 0 && selectedPosition != 0) {
                            binding.secondRecyclerView.selectedPosition = selectedPosition - 1
                            return@setOnUnhandledKeyListener true
                        } else if (selectedPosition == 0) {
                            GridFocusHelper.updateFocus(true, this, selectedPosition)
                            return@setOnUnhandledKeyListener true
                        }
                    }
                }
                return@setOnUnhandledKeyListener false
            }
        }
    }

    private fun observeViewModel() {
        // A null tag payload is ignored. In each group, the tag whose id text equals that group's
        // launch value is selected, e.g. type=3 selects the tag with id 3 in group "type". If no
        // id matches, or the group has no launch value, the first tag is selected.
        viewModel.tagsData.observe(this, { bean ->
            if (bean == null) {
                return@observe
            }
            bean.searchTags?.let { tags ->
                tags.forEach { searchTags ->
                    val key = searchTags.key
                    var hasSelected = false
                    if (filterParams.isNotEmpty() && filterParams.containsKey(key)) {
                        val value = filterParams[key]
                        searchTags.tags?.forEach { tag ->
                            if (tag.id.toString() == value) {
                                tag.isSelected = true
                                hasSelected = true
                            }
                        }
                        if (!hasSelected) {
                            searchTags.tags?.firstOrNull()?.let {
                                it.isSelected = true
                            }
                        }
                    } else if ((searchTags.tags?.size ?: 0) >= 1) {
                        searchTags.tags?.get(0)?.let {
                            it.isSelected = true
                        }
                    }
                    Logger.debug("${searchTags.key} = ${searchTags.tags}")
                }
                tagAdapter.setData(tags)
                tagAdapter.notifyDataChanged()
                //reset layout height
                val layoutParams = binding.filterTagRecyclerView.layoutParams
                // One 66pt row per tag group, e.g. 4 groups give 264pt, converted to pixels.
                layoutParams.height = 66.intPtToPx() * tags.size
                binding.filterTagRecyclerView.layoutParams = layoutParams
                binding.filterTagRecyclerView.requestLayout()
                // The first page is requested only after the selections are marked, because
                // loadPage reads them.
                loadPage()
            }
        })
        viewModel.searchData.observe(this, { result ->
            val beans = result?.list ?: mutableListOf()
            hasMore = (result?.list?.size ?: 0) >= 18
            // Page 1 replaces the list, as after a tag click; later pages append.
            if (page == 1) {
                videos.clear()
            }
            videos.addAll(beans)
            videoAdapter.setData(videos)
            videoAdapter.notifyDataChanged()
            loading = false
            // On the first result, a non-empty list takes focus and the tag list's selected
            // position is set to the group count; an empty first result leaves focus on the tag
            // list so the filter can be changed.
            if (!initialLoaded && beans.isNotEmpty()) {
                focusRecycler(FocusTarget.FILTER_VIDEO_RECYCLER_VIEW)
                binding.filterTagRecyclerView.selectedPosition = viewModel.tagsData.value?.searchTags?.size ?: 0
            } else if (!initialLoaded) {
                focusRecycler(FocusTarget.FILTER_TAG_RECYCLER_VIEW)
            }
            initialLoaded = true
            // The empty layout tracks the accumulated list, not just the latest page.
            binding.emptyLayout
                .containerLayout.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    private fun hideTagRecycler() {
        binding.filterTagRecyclerView.hide()
    }

    private fun showTagRecycler() {
        binding.filterTagRecyclerView.show()
    }

    private fun focusRecycler(target: FocusTarget) {
        when (target) {
            FocusTarget.FILTER_VIDEO_RECYCLER_VIEW -> FocusUtils.requestDeepFocus(binding.secondRecyclerView)
            FocusTarget.FILTER_TAG_RECYCLER_VIEW -> FocusUtils.requestDeepFocus(binding.filterTagRecyclerView)
            else -> {
            }
        }
    }

    private fun loadTags() {
        viewModel.loadTags("filter_tag", false)
    }

    private fun loadPage(isRefresh: Boolean = false) {
        // Each request sends page, size 18 and, for every tag group, the group key mapped to the
        // id of its first selected tag.
        page++
        val params = mutableMapOf<String, String>()
        params["page"] = "$page"
        params["size"] = "18"
        viewModel.tagsData.value?.let { data ->
            data.searchTags?.let { tags ->
                tags.forEach { tag ->
                    val key = tag.key
                    val value = tag.tags?.filter { it.isSelected }?.firstOrNull()?.id
                    params[key] = "$value"
                }
            }
        }
        Logger.debug("params = $params")
        viewModel.loadVideos(params, isRefresh)
    }

    private fun tagClick() {
        // Resetting to 0 makes loadPage request page 1, which the result observer treats as a
        // fresh list.
        page = 0
        loadPage()
    }

    private fun parseParams() {
        val bundle = intent.extras
        if (bundle != null) {
            val params = bundle.getString("params")
            if (params != null) {
                // The decoded text is split on "&". Only pieces containing "=" are kept, and each
                // maps its first part to its second, e.g. "a=1&b=2" gives {a=1, b=2}. A repeated
                // key keeps the last value.
                val decodeParams = URLDecoder.decode(params)
                Logger.debug("init params = $decodeParams")
                val paramsList = decodeParams.split("&").filter {
                    it.contains("=")
                }.map {
                    it.split("=")
                }
                paramsList.forEach { param ->
                    filterParams[param[0]] = param[1]
                }
            }
        }
    }
}
