/*
 * Runs a TV search screen where an on-screen keyboard feeds keywords into a paged, four-column
 * result grid, with a hot-search list shown while no keyword is typed. Keyword changes and tag
 * picks that arrive on the event bus reset the paging state and call loadNextPage, which asks the
 * view model for the next page. LiveData observers then append each page to mSearchItems and push
 * it into the grid adapter. Paging is driven by mSearchPage, mHasMoreData and loadEnabled, and
 * loadEnabled allows only one page request at a time. D-pad keys the grid does not use move focus
 * between the grid, the tag row and the keyboard, and slide the search bar with a mask.
 */
package com.ixvavel.movie.mi.model.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.core.GridFocusHelper
import app.util.ResourceUtils as ErrorTextUtils
import app.util.FocusUtils
import app.util.Logger
import app.util.hide
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.show
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.ixvavel.exception.YstException as ApiException
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivityNewSearchBinding
import com.ixvavel.movie.mi.databinding.ItemSearchResultBinding
import com.ixvavel.movie.mi.datasource.bean.RecommendData
import com.ixvavel.movie.mi.datasource.bean.SearchItemBean
import com.ixvavel.movie.mi.datasource.bean.SearchRecommendBean
import com.ixvavel.movie.mi.datasource.bean.SearchTagsBean
import com.ixvavel.movie.mi.model.search.adapter.SearchItemHolder
import com.ixvavel.movie.mi.model.search.view.SearchRecommendView
import com.ixvavel.movie.mi.model.search.viewholder.SearchRecommendViewHolder
import com.ixvavel.weiget.recyclerview.GridLayoutManager
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import app.search.SearchTagController
import keyboard.SearchKeyWordListener
import app.util.KeyUtils

@RRUri(uri = "ixvavel://searchNew")
@AndroidEntryPoint
class NewSearchActivity : Hilt_NewSearchActivity<ActivityNewSearchBinding, SearchViewModel>(), SearchKeyWordListener {

    /**
     * Places focusView can send focus to; FILTER_TEXT has no branch of its own there.
     */
    enum class FocusTarget {
        RECOMMEND_RECYCLER_VIEW,
        SEARCH_TAG_RECYCLER_VIEW,
        SEARCH_RECYCLER_VIEW,
        KEY_BOARD_VIEW,
        FILTER_TEXT;
    }

    companion object

    /**
     * Last page number requested; 0 means none yet, and loadNextPage increments before searching,
     * so the first request asks for page 1.
     */
    private var mSearchPage = 0

    /**
     * Becomes false once a page comes back with fewer than 18 items, which stops scroll-driven
     * paging until resetSearchState sets it back to true.
     */
    private var mHasMoreData = true

    /**
     * Every result loaded so far for the current keyword; the same list is handed to the grid
     * adapter after each page is appended.
     */
    private val mSearchItems: MutableList<SearchItemBean> by lazy { ArrayList() }

    private val recommendDataAdapter by lazy { BlockAdapter<RecommendData>() }

    private val searchTagController by lazy { SearchTagController() }

    private val mySearchItemAdapter by lazy { BlockAdapter<SearchItemBean>() }

    /**
     * Keyword typed on the keyboard; tag searches join a tag onto it, so typing resets the base.
     */
    private var mBaseKeyword = ""

    /**
     * Keyword actually sent to search: either the typed text or "base&tag", for example "ab" with
     * tag "x" gives "ab&x".
     */
    private var mKeyWord = ""

    /**
     * Blocks a second page request while one is pending; it is cleared before a request and set
     * again on results, on error or on a new keyword.
     */
    private var loadEnabled = true

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun createBinding() = ActivityNewSearchBinding.inflate(layoutInflater)

    /**
     * Tags load 1.5 s after start and are posted on the tag row, while the recommend list is
     * requested at once; the observers must be registered before any result can arrive.
     */
    override fun initView() {
        mBinding.searchResultTv.postDelayed({
            loadSearchTags()
        }, 1500)

        bindKeyboardListener()
        showKeyBoardView()
        initSearchRecyclerView()
        observeViewModel()
        initRecommendRecyclerView()
        initSearchTagRecyclerView()
        mViewModel.loadRecommend()
    }

    /** The base's binding and view model under the names this screen uses. */
    private val mBinding get() = binding

    private val mViewModel get() = viewModel

    /** The hot-search list: one SearchRecommendView per title. */
    private fun initRecommendRecyclerView() {
        mBinding.recommendRecyclerView.run {
            recommendDataAdapter.setTypeResolver { 1000 }
            recommendDataAdapter.registerFactory(
                1000,
                object : ViewHolderFactory(context) {
                    override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                        return SearchRecommendViewHolder(SearchRecommendView(context), recommendDataAdapter)
                    }
                },
            )
            recommendDataAdapter.attachRecyclerView(this)
            adapter = CommonRecyclerAdapter.create(recommendDataAdapter)
        }
    }

    /** The tag row over the results, whose tags the controller makes. */
    private fun initSearchTagRecyclerView() {
        mBinding.searchResultTv.run {
            searchTagController.attachRecyclerView(this)
            adapter = CommonRecyclerAdapter.create(searchTagController)
        }
    }

    private fun bindKeyboardListener() {
        mBinding.keyBoardView.setOnSearchKeyWordChange(this)
    }

    private fun showKeyBoardView() {
        mBinding.keyBoardView.show()
    }

    private fun loadSearchTags() {
        mViewModel.loadTags("search_tag")
    }

    private fun initSearchRecyclerView() {
        mBinding.searchRecyclerView.run {
            // Sets the grid's interval to 100; the grid type defines what this value means.
            interval = 100

            // every search result uses the same view type
            mySearchItemAdapter.setTypeResolver { 1000 }
            mySearchItemAdapter.registerFactory(
                1000,
                object : ViewHolderFactory(context) {
                    override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                        val binding = ItemSearchResultBinding.inflate(LayoutInflater.from(context), parent, false)
                        return SearchItemHolder(binding, mySearchItemAdapter)
                    }
                },
            )

            itemAnimator = DefaultItemAnimator()
            mySearchItemAdapter.attachRecyclerView(this)
            numColumns = 4
            setItemSpacing(20.intPtToPx())
            adapter = CommonRecyclerAdapter.create(mySearchItemAdapter)

            // D-pad and BACK keys the grid does not handle go to handleUnhandledKey, which returns
            // true when it used the key.
            setOnUnhandledKeyListener { keyEvent ->
                handleUnhandledKey(this, keyEvent)
            }

            // Requests the next page when scrolling stops after a downward move with the selection
            // inside the last two rows; for example, with 36 items and 4 columns the threshold is
            // 36 − 8 = 28.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Records the direction of the most recent onScrolled call, so only a scroll that
                // ended moving down can trigger paging.
                private var isSlidingUpward = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.layoutManager is GridLayoutManager) {
                        val delegatedLayoutManager = recyclerView.layoutManager as GridLayoutManager
                        val lastVisibleItemPosition = delegatedLayoutManager.findLastVisibleItemPosition()
                        Logger.logDebug("gys", "position:$lastVisibleItemPosition, isSlidingUpward:$isSlidingUpward")
                        val itemCount = delegatedLayoutManager.itemCount
                        Logger.logDebug("gys", "itemCount:$itemCount")
                        // Uses the grid's selectedPosition rather than the last visible position
                        // logged above.
                        if (selectedPosition >= itemCount - numColumns * 2 && isSlidingUpward) {
                            if (mHasMoreData && loadEnabled) {
                                // Cleared before the call so later idle events cannot send
                                // duplicate requests for the same page.
                                loadEnabled = false
                                loadNextPage()
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    isSlidingUpward = dy > 0
                }
            })
        }
    }

    private fun observeViewModel() {
        mViewModel.run {
            recommendData.observe(this@NewSearchActivity) { data -> handleRecommendData(data) }
            tagsData.observe(this@NewSearchActivity) { data -> handleSearchTags(data) }
            searchItems.observe(this@NewSearchActivity) { items -> handleSearchResults(items) }
        }
    }

    /**
     * Null data skips the update but still runs the empty check below, so a failed load with
     * nothing shown yet brings up the network error.
     */
    private fun handleRecommendData(data: SearchRecommendBean?) {
        Logger.logDebug("gys", "searchRecommendData dataObserver...")
        if (data != null) {
            mBinding.keyBoardView.show()
            mBinding.recommendTitle.text = "热门搜索"
            // A null list becomes empty, which then also triggers the network error below.
            recommendDataAdapter.setData(data.list ?: mutableListOf())
            recommendDataAdapter.notifyDataChanged()
            focusView(FocusTarget.RECOMMEND_RECYCLER_VIEW)
        }
        if (recommendDataAdapter.getData().isEmpty()) {
            val errorTitle = ErrorTextUtils.getDefErrorNetTitle()
            val errorSubTitle = ErrorTextUtils.getDefErrorNetSubTitle()
            showNetError(errorTitle, errorSubTitle)
        }
    }

    /**
     * Only the first tag group is used; its first tag is marked selected before the controller
     * gets the list. With no groups the controller keeps whatever it had.
     */
    private fun handleSearchTags(data: SearchTagsBean?) {
        val searchTagsSize = data?.searchTags?.size ?: 0
        if (searchTagsSize >= 1) {
            val tags = data?.searchTags?.getOrNull(0)?.tags
            if ((tags?.size ?: 0) >= 1) {
                tags?.get(0)?.setSelected(true)
            }
            searchTagController.setData(tags)
            searchTagController.notifyDataChanged()
        }
    }

    /**
     * Every result, including an empty one, reopens paging. An empty first result, or an empty
     * page 1, shows the empty layout and resets the state; otherwise the page is appended to the
     * grid.
     */
    private fun handleSearchResults(items: List<SearchItemBean>?) {
        val newSearchItems = items ?: mutableListOf()
        loadEnabled = true

        if (mSearchItems.isEmpty() && newSearchItems.isEmpty()) {
            mBinding.emptyLayout.show()
            mBinding.searchResultTv.makeInvisible()
            resetSearchState()
        } else if (mSearchPage == 1 && newSearchItems.isEmpty()) {// 根据标签 or 关键词搜索 成功 后请求第1页没有数据
            mBinding.emptyLayout.show()
            mBinding.searchResultTv.makeInvisible()
            resetSearchState()
        } else {// 有数据
            mBinding.searchResultTv.show()
            mSearchItems.addAll(newSearchItems)
            mySearchItemAdapter.setData(mSearchItems)
            mySearchItemAdapter.notifyDataChanged()
            // Compares the raw page size, so a null list counts as 0 and also ends paging; 18 is
            // taken as the full page size.
            if ((items?.size ?: 0) < 18) {// 没有更多数据
                mHasMoreData = false
            }
        }
    }

    /**
     * Row is the selected index divided by the column count; for example, index 9 with 4 columns
     * is row 2. backTip shows from row 3 (index 12 and up).
     */
    private fun handleUnhandledKey(recyclerView: YstVerticalRecyclerView, keyEvent: KeyEvent): Boolean {
        // 结果列表逻辑
        val row = recyclerView.selectedPosition / recyclerView.numColumns
        if (row >= 3) {
            mBinding.backTip.show()
        } else {
            mBinding.backTip.hide()
        }
        when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // The bar hides on both key-down and key-up in the top row, while the focus moves
                // below react only to key-down.
                if (row == 0) {
                    hideSearchBarAnimated()
                }
                if (KeyUtils.isActionDown(keyEvent)) {
                    // Index 3 is the last column of the top row with 4 columns; UP there goes to
                    // FILTER_TEXT instead of the tag row.
                    if (recyclerView.selectedPosition == 3) {
                        focusView(FocusTarget.FILTER_TEXT)
                        return true
                    }
                    if (row == 0) {
                        val searchTags = searchTagController.getData()
                        // A null tag list is not treated as empty, so it goes to the tag row
                        // branch.
                        if (searchTags?.isEmpty() == true) {// 无搜索标签，不请求焦点
                            GridFocusHelper.updateFocus(false, recyclerView, recyclerView.selectedPosition)
                        } else {
                            Logger.logDebug("gys", "request focus")
                            focusView(FocusTarget.SEARCH_TAG_RECYCLER_VIEW)
                        }
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Moving down from row 1 reveals the bar that moving up to row 0 hid.
                if (row == 1) {
                    showSearchBarAnimated()
                }
                // On the last row, updateFocus is called and the key is consumed, so DOWN does not
                // leave the grid.
                if (KeyUtils.isActionDown(keyEvent) && GridFocusHelper.isLastRow(recyclerView.selectedPosition, recyclerView.numColumns, mySearchItemAdapter)) {
                    GridFocusHelper.updateFocus(false, recyclerView, recyclerView.selectedPosition)
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Only the first column (index % columns == 0) hands focus back to the keyboard,
                // and it resets the grid selection to 0 first.
                if (KeyUtils.isActionDown(keyEvent) && recyclerView.selectedPosition % recyclerView.numColumns == 0) {
                    recyclerView.selectedPosition = 0
                    hideSearchBarAnimated()
                    focusView(FocusTarget.KEY_BOARD_VIEW)
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (KeyUtils.isActionDown(keyEvent)) {
                    // At the last item, for example index 9 of 10 items, updateFocus is called and
                    // the key is consumed.
                    if (recyclerView.selectedPosition + 1 == mySearchItemAdapter.getChildItemCount()) {// 只有一个 item，或者最后一个 item
                        GridFocusHelper.updateFocus(true, recyclerView, recyclerView.selectedPosition)
                        return true
                    } else if ((recyclerView.selectedPosition + 1) % recyclerView.numColumns == 0) {// 最后一列
                        recyclerView.selectedPosition = recyclerView.selectedPosition + 1
                        recyclerView.selectedPosition
                        showSearchBarAnimated()
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                // From row 2 down, BACK returns the grid to its first item instead of leaving the
                // screen; rows 0 and 1 fall through to the activity's key handling.
                if (KeyUtils.isActionDown(keyEvent) && row >= 2) {
                    Logger.logDebug("gys", "scroll to top...")
                    recyclerView.selectedPosition = 0
                    mBinding.backTip.hide()
                    hideSearchBarAnimated()
                    return true
                }
            }

            else -> return false
        }
        return false
    }

    override fun onFocusToTopView() {
        Logger.logDebug("gys", "onKeyUp...")
    }

    /**
     * An empty string brings the hot-search list back. Any other text becomes the new base keyword
     * and starts at page 1. The reset skips notifying the adapter, because loadNextPage refreshes
     * the layout and the result handler sets the data. Null is ignored.
     */
    override fun onKeyWordChanged(searchString: String?) {
        if (searchString != null && searchString.isEmpty()) {
            showSearchResultLayout(false)
            focusView(FocusTarget.RECOMMEND_RECYCLER_VIEW)
        } else if (searchString != null) {
            mBaseKeyword = searchString
            loadEnabled = true
            mKeyWord = searchString
            resetSearchState(false)
            loadNextPage()
        }
    }

    private fun focusView(viewType: FocusTarget) {
        when (viewType) {
            FocusTarget.RECOMMEND_RECYCLER_VIEW -> FocusUtils.requestDeepFocus(mBinding.recommendRecyclerView)
            FocusTarget.SEARCH_TAG_RECYCLER_VIEW -> FocusUtils.requestDeepFocus(mBinding.searchResultTv)
            FocusTarget.SEARCH_RECYCLER_VIEW -> FocusUtils.requestDeepFocus(mBinding.searchRecyclerView)
            FocusTarget.KEY_BOARD_VIEW -> {
                // Focus goes back to the view saved in onFocusToRightView when there is one, so
                // leaving the grid returns to the key the user left from.
                val currentFocusView = searchTagController.getPreviousFocusView()
                if (currentFocusView != null) {
                    currentFocusView.requestFocus()
                } else {
                    mBinding.keyBoardView.requestFocus()
                }
            }

            else -> {}
        }
    }

    override fun onKeyWordCleared() {
        showSearchResultLayout(false)
    }

    /**
     * Showing swaps layouts only when the tag row is GONE, so repeated page loads do not toggle
     * views. Hiding clears the results and shows the recommend views 100 ms later. Both paths hide
     * the empty layout.
     */
    private fun showSearchResultLayout(show: Boolean) {
        if (show) {
            if (mBinding.searchResultTv.visibility == View.GONE) {
                mBinding.searchResultTv.show()
                mBinding.searchRecyclerView.show()
                mBinding.recommendTitle.hide()
                mBinding.recommendRecyclerView.hide()
            }
        } else {
            resetSearchState()
            mBinding.searchRecyclerView.postDelayed({ showRecommendLayout() }, 100)
        }
        mBinding.emptyLayout.hide()
    }

    private fun showRecommendLayout() {
        mBinding.searchResultTv.hide()
        mBinding.searchRecyclerView.hide()
        mBinding.recommendTitle.show()
        mBinding.recommendRecyclerView.show()
    }

    /**
     * Shows the result layout, then increments the page and searches. Callers must reset
     * mSearchPage first to start again at page 1.
     */
    private fun loadNextPage() {
        showSearchResultLayout(true)
        mSearchPage++
        Logger.logDebug("gys", "请求数据...searchPage:$mSearchPage, mKeyWord:$mKeyWord")
        mViewModel.search(mKeyWord, mSearchPage)
    }

    override fun errorObservable(exception: ApiException) {
        super.errorObservable(exception)
        // A failed page leaves paging open, so the next scroll asks again.
        loadEnabled = true
    }

    /**
     * Fired when the keyboard moves focus right. The recommend list wins if visible; otherwise the
     * leaving view is saved for the way back, and focus goes to the tag row when no results exist
     * yet, or to the grid.
     */
    override fun onFocusToRightView(view: View?) {
        Logger.logDebug("gys", "onFocusToRightView...view:$view")
        if (mBinding.recommendRecyclerView.visibility == View.VISIBLE) {
            focusView(FocusTarget.RECOMMEND_RECYCLER_VIEW)
        } else if (mBinding.searchRecyclerView.visibility == View.VISIBLE) {
            searchTagController.setPreviousFocusView(view)
            if (mySearchItemAdapter.getData().isEmpty()) {
                focusView(FocusTarget.SEARCH_TAG_RECYCLER_VIEW)
            } else {
                focusView(FocusTarget.SEARCH_RECYCLER_VIEW)
            }
        }
    }

    /**
     * Leaves the screen on BACK key-up only when the matching key-down also reached the activity.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.logDebug("gys", "keyCode:$keyCode")
        return if (KeyUtils.isBackKey(keyCode) && isBackEnabled()) {
            handleBackPressed()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /** Set when the key-down of BACK came to the screen, not to a view (the keyboard) that used it. */
    private var backKeyDown = false

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        backKeyDown = KeyUtils.isBackKey(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /** Whether this BACK press may leave the screen: the keyboard did not delete a letter with it. */
    private fun isBackEnabled() = backKeyDown.also { backKeyDown = false }

    /**
     * Sends BACK through the dispatcher, so any registered back callbacks run before the screen
     * closes.
     */
    private fun handleBack() = onBackPressedDispatcher.onBackPressed()

    /**
     * Called over the bus while registered between onStart and onStop. It narrows the search to
     * the base keyword plus the picked tag and starts again at page 1.
     */
    @BusUtils.Bus(tag = "searchTagHasFocusPosition")
    fun onReceiveSelectedTagName(tagNam: String) {
        Logger.logDebug("gys", "onReceiveSelectedTagName: tagNam=$tagNam")
        mKeyWord = "$mBaseKeyword&$tagNam"
        resetSearchState()
        loadNextPage()
    }

    /**
     * Reloads tags when the controller's list is empty (not null), then leaves through handleBack.
     */
    private fun handleBackPressed() {
        val searchTags = searchTagController.getData()
        if (searchTags?.isEmpty() == true) {
            loadSearchTags()
        }
        handleBack()
    }

    override fun onStart() {
        super.onStart()
        BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusUtils.unregister(this)
    }

    /**
     * Returns paging to its start: page 0, no items, more data expected. changeDataSet = false
     * skips the adapter refresh while the list is cleared.
     */
    private fun resetSearchState(changeDataSet: Boolean = true) {
        mSearchPage = 0
        mSearchItems.clear()
        if (changeDataSet) {
            mySearchItemAdapter.notifyDataChanged()
        }
        mHasMoreData = true
    }

    private val searchBarSlideUp: ObjectAnimator by lazy {
        // The bar slides up by AdaptScreenUtils.pt2Px(68f), and searchBarSlideDown starts from the same offset so
        // the two animations mirror each other.
        ObjectAnimator.ofFloat(mBinding.searchResultTv, "TranslationY", 0f, -AdaptScreenUtils.pt2Px(68f).toFloat())
    }

    /**
     * The mask animators are built once and reused by each new AnimatorSet; a set's duration of
     * 150 ms applies to both children.
     */
    private val maskFadeIn: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(mBinding.topMaskBg, "Alpha", 0f, 1f)
    }

    /**
     * Reverses searchBarSlideUp, bringing the tag row from −68 pt back to 0.
     */
    private val searchBarSlideDown: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(mBinding.searchResultTv, "TranslationY", -AdaptScreenUtils.pt2Px(68f).toFloat(), 0f)
    }

    private val maskFadeOut: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(mBinding.topMaskBg, "Alpha", 1f, 0f)
    }

    /**
     * Runs only while the mask is visible, so repeated calls do not replay the animation. The mask
     * is hidden when the set ends, which also makes showSearchBarAnimated able to run again.
     */
    private fun hideSearchBarAnimated() {
        if (mBinding.topMaskBg.visibility == View.VISIBLE) {
            AnimatorSet().apply {
                playTogether(maskFadeOut, searchBarSlideDown)
                duration = 150
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.topMaskBg.hide()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    /**
     * Mirrors hideSearchBarAnimated: it runs only while the mask is GONE, slides the tag row up 68
     * pt, fades the mask in, and shows it at the end.
     */
    private fun showSearchBarAnimated() {
        if (mBinding.topMaskBg.visibility == View.GONE) {
            AnimatorSet().apply {
                playTogether(maskFadeIn, searchBarSlideUp)
                duration = 150
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.topMaskBg.show()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }
}
