/*
 * Shows a paged six-column grid of either the watch history or the user's collected items, opened
 * through a router URI whose "index" extra picks the list. initView sets up the grid and two
 * paging triggers: scrolling to the end, and focus landing within the last ten items. Each trigger
 * raises the matching page counter and then calls loadData. It then loads the first page, or
 * routes to login if the user is logged out. observeViewModel appends each returned page to its
 * list, passes that list to the one shared adapter when its tab is selected, and toggles the
 * empty-state text.
 */
package com.ixvavel.movie.mi.model.history

import app.adapter.BlockAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.RouterHelper
import app.core.UserState
import app.util.Logger
import app.util.intPtToPx
import app.adapter.ViewHolderFactory
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivityHistoryCollectionBinding
import com.ixvavel.movie.mi.databinding.ItemSixHaveTitleBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.model.history.viewmodel.HistoryViewModel
import com.ixvavel.movie.mi.model.main.adapter2.SixHaveTitleHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.util.KeyUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 历史和收藏的activity,通过路由打开
 */
@AndroidEntryPoint
@RRUri(uri = "ixvavel://history", params = [RRParam(name = "index", type = Int::class)])
class HistoryCollectionActivity : Hilt_HistoryCollectionActivity<ActivityHistoryCollectionBinding, HistoryViewModel>() {
    /**
     * Read once, on first use, and defaults to 0 when the extra is absent. loadData also uses it
     * to choose which request to send.
     */
    private val initialIndex by lazy { intent.getIntExtra("index",0) }
    /**
     * Set to false when the history response is null or has fewer than 20 items. Both paging
     * triggers check this flag before raising collectionsPage.
     */
    private var hasNextCollections = true
    private var hasNextHistories = true
    /**
     * Decides which observer pushes its list into the adapter. It is assigned from initialIndex
     * only after the first loadData call in initView.
     */
    private var selectTab = 0
    /**
     * Only the focus trigger sets this flag, and either observer clears it. That stops focus moves
     * from sending more requests while one is pending; the scroll trigger does not check it.
     */
    private var isLoading = false
    /**
     * The same adapter shows both lists. The resolver maps every item to type 20, so every cell is
     * a SixHaveTitleHolder built by the one factory registered here.
     */
    private val collectionAdapter: BlockAdapter<ItemBean> by lazy {
        BlockAdapter<ItemBean>().apply {
            setTypeResolver { item ->
                20
            }
            registerFactory(20, object : ViewHolderFactory(binding.recyclerView.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return SixHaveTitleHolder(ItemSixHaveTitleBinding.inflate(
                        LayoutInflater.from(
                            binding.recyclerView.context
                        ), parent, false), collectionAdapter)
                }

            })
        }
    }
    /**
     * Holds the accumulated history pages (tab 0), while histories holds the collection pages (tab
     * 1).
     */
    private val datas by lazy {
        mutableListOf<ItemBean>()
    }
    private val histories by lazy {
        mutableListOf<ItemBean>()
    }
    /**
     * collectionsPage is the page sent to loadHistory and historysPage the page sent to
     * loadCollects. Both start at 1 and are raised only by the paging triggers.
     */
    private var collectionsPage = 1
    private var historysPage = 1
    private var isFirst = true

    override fun getViewModelClass(): Class<HistoryViewModel> {
        return HistoryViewModel::class.java
    }

    override fun createBinding(): ActivityHistoryCollectionBinding {
        return ActivityHistoryCollectionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.secondTextView.requestFocus()
        binding.recyclerView.run {
            setNumColumns(6)
            setItemSpacing(intPtToPx(20))
            setBottomSpace(intPtToPx(20))
            collectionAdapter.attachRecyclerView(binding.recyclerView)
            adapter = CommonRecyclerAdapter.create(collectionAdapter)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var scrollDown = false
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Pages only once scrolling has stopped. The last item must be completely
                    // visible and the latest scroll must have moved downward, and the check only
                    // applies when the layout manager is a LinearLayoutManager.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 && scrollDown) {
                                    if (selectTab == 0) {
                                        if (hasNextCollections) {
                                            collectionsPage++
                                            loadData()
                                        }
                                    } else if (selectTab == 1) {
                                        if (hasNextHistories) {
                                            historysPage++
                                            loadData()
                                        }
                                }
                            }
                        }
                    }

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Remembers only the direction of the most recent scroll delta; positive dy
                    // means movement toward the end of the list.
                    scrollDown = dy > 0
                }

            })
            focusScrollStrategy = 1
            // Focus-based paging. For example, with 20 items loaded, selecting position 11
            // (greater than 20 - 10 = 10) requests the next page, while position 10 does not.
            // Position 0 never triggers paging.
            setOnChildSelectedListener { parent, view, position, id ->
                if (position > 0) {
                    if (hasFocus()&&!isLoading) {
                        if(selectTab == 0) {
                            if (!hasNextCollections) {
                                return@setOnChildSelectedListener
                            }
                            if (position > collectionAdapter.itemCount - 10) {
                                collectionsPage++
                                loadData()
                                // Set after loadData so that later selections are ignored until a
                                // response arrives and an observer clears the flag.
                                isLoading = true
                            }
                        }
                        else if (selectTab == 1) {
                            if (!hasNextHistories) {
                                return@setOnChildSelectedListener
                            }
                            if (position > collectionAdapter.itemCount - 10) {
                                historysPage ++
                                loadData()
                                isLoading = true
                            }
                        }
                    }
                }
            }
        }

        // A logged-out user is sent to the login route instead. The UserState observers registered
        // below then reload once login completes.
        if (UserState.isLoggedIn) {
            loadData()
        } else {
            RouterHelper.route(this, "ixvavel://login")
        }
        // Assigned after the first load was sent. That is harmless for the request, which depends
        // on initialIndex, but the observers read this value.
        selectTab = initialIndex
        observeViewModel()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While the error view is shown, a select key press retries the load and consumes the
        // event. Every other key goes through normal dispatch.
        return if (isErrorViewShowing() && KeyUtils.isSelectKey(event.keyCode) && KeyUtils.isSelectEvent(event)) {
                    loadData()
                    true
                } else {
                    super.dispatchKeyEvent(event)
                }
    }

    /**
     * 重新请求数据
     */
    override fun onRetry() {
        loadData()

    }

    private fun loadData() {
        // Logs the current call stack on every load, whichever trigger made the call.
        Logger.logStackTrace()
        // The request is chosen by initialIndex, not by selectTab, so every load, including
        // paging, refers to the tab the activity was opened with. Index 1 loads the collection, any
        // other value the watch history (tab 0, whose fields keep the collection names).
        if(initialIndex == 1) {
            viewModel.loadCollects(historysPage)
            // Each branch also sets the title and the empty-state message that belong to the list
            // being requested.
            binding.secondTextView.text = "我的收藏"
            binding.textView.text = "你还没有收藏过视频哦~"
        }
        else {
            viewModel.loadHistory(collectionsPage)
            binding.secondTextView.text = "历史记录"
            binding.textView.text = "你还没有历史播放记录哦~"
        }
    }

    private fun observeViewModel() {
        val activity = this
        viewModel.run {
            historyLiveData.observe(activity) {
                hideLoading()
                isLoading = false
                isFirst = false
                // A null response ends paging for tab 0 (history) but keeps what is already loaded.
                if(it == null){
                    hasNextCollections = false
                }
                else{
                    datas.addAll(it)
                    // A short page marks the end. For example, a page of 20 leaves paging open,
                    // while a page of 13 stops it.
                    if(it.size < 20)
                        hasNextCollections = false
                    // When tab 0 is not the selected tab, the list is reset to just the
                    // latest page and the adapter is left unchanged.
                    if(selectTab != 0){
                        datas.clear()
                        datas.addAll(it)
                    }
                    else{
                        collectionAdapter.data = datas
                        collectionAdapter.notifyDataChanged()
                        // Once data is shown, the title loses focusability so focus stays in the
                        // grid.
                        binding.secondTextView.isFocusable = false
                    }
                }
                // The check is on the accumulated list, so the empty text shows only when no page
                // has produced items, whatever the latest response was.
                setEmptyVisible(datas.isEmpty())
            }
            collectsLiveData.observe(activity){
                hideLoading()
                isLoading = false
                isFirst = false
                // A null response ends paging for tab 1 (collection) but keeps what is already loaded.
                if(it == null){
                    hasNextHistories = false
                }
                else{
                    histories.addAll(it)
                    if(it.size < 20)
                        hasNextHistories = false
                    // When tab 1 is not the selected tab, the list is reset to just the latest
                    // page and the adapter is left unchanged.
                    if(selectTab != 1){
                        histories.clear()
                        histories.addAll(it)
                    }
                    else{
                        collectionAdapter.data = histories
                        collectionAdapter.notifyDataChanged()
                        binding.secondTextView.isFocusable = false
                    }
                }
                // Same rule as for history: visibility follows the whole accumulated collection
                // list, not just the latest page.
                setEmptyVisible(histories.isEmpty())
            }
        }
        // These observers are only registered when the user is logged out at this moment. They are
        // not added after a later logout.
        if(!UserState.isLoggedIn){
            UserState.run {
                userInfoLive.observe(activity){
                    // userInfoLive can emit while still logged out, so the load runs only when the
                    // state check passes.
                    if(UserState.isLoggedIn)
                        loadData()
                }
                loginState.observe(activity){
                    if(it == true)
                        // A true login state closes this screen rather than reloading it.
                        activity.finish()
                }
            }
        }
    }

    private fun setEmptyVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden empty text also gives up its layout space.
        binding.textView.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
