/*
 * Shows a topic as a five-column grid of TopicContent cards over a background image. initView
 * requests the data, registers a single holder type, sets up the grid and a listener for keys the
 * grid does not handle itself, then observes pageTwoData. For each response the cover image is
 * loaded first, and the cards are shown only when that load succeeds or fails, so the grid stays
 * empty until the image request ends. Keys that would leave the grid at an edge go to
 * GridFocusHelper, and a confirm key on the error view retries the load.
 */
package com.ixvavel.movie.mi.model.topic

import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.ViewGroup
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ActivityTopicPageTwoBinding
import com.ixvavel.movie.mi.datasource.bean.TopicContent
import com.ixvavel.movie.mi.model.topic.viewholder.TopicPageTwoHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.core.GridFocusHelper
import image.BitmapLoader
import image.ImageLoader
import app.util.KeyUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.intPtToPx

@RRUri(uri = "ixvavel://topicTwo", params = [RRParam(name = "topicId", type = Int::class)])
@AndroidEntryPoint
class TopicPageTwoActivity : Hilt_TopicPageTwoActivity<ActivityTopicPageTwoBinding, TopicViewModel>() {

    private val topicId: Int by lazy { intent.getIntExtra("topicId",0) }
    private val adapter: BlockAdapter<TopicContent> by lazy { BlockAdapter() }

    override fun createBinding(): ActivityTopicPageTwoBinding {
        return ActivityTopicPageTwoBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<TopicViewModel> {
        return TopicViewModel::class.java
    }

    private fun requestTopic() {
        requestLoading()
        viewModel.loadTopicPageTwo(topicId.toString())
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyUtils.isConfirmKey(keyCode) && isErrorViewShown()) {
            hideErrorView()
            requestTopic()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun initView() {
        requestTopic()

        val list = binding.list
        adapter.apply {
            // Every item gets type 1000, so each cell is a TopicPageTwoHolder.
            setTypeResolver { 1000 }
            registerFactory(1000, object : ViewHolderFactory(list.context){
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return TopicPageTwoHolder(this.context,adapter)
                }
            })
        }
        val recyclerAdapter = CommonRecyclerAdapter.create(adapter)
        adapter.attachRecyclerView(list)
        // The edge checks in the key listener read this column count.
        list.numColumns = 5
        list.itemSpacing = 44.intPtToPx()
        list.adapter = recyclerAdapter
        //网格边缘的按键交给焦点辅助类处理
        list.setOnUnhandledKeyListener { event ->
            if (KeyUtils.isKeyActionDown(event)) {
                // Up on the first row: with 5 columns, positions 0 to 4.
                if (KeyUtils.isUpKey(event.keyCode) && list.selectedPosition < list.numColumns) {
                    GridFocusHelper.updateFocus(false, list, list.selectedPosition)
                    return@setOnUnhandledKeyListener true
                }
                // Left in the first column: for example position 10, since 10 % 5 == 0.
                if (KeyUtils.isLeftKey(event.keyCode) && list.selectedPosition % list.numColumns == 0) {
                    GridFocusHelper.updateFocus(true, list, list.selectedPosition)
                    return@setOnUnhandledKeyListener true
                }
                // Right on the last column or on the last item. Position 9 qualifies because (9 +
                // 1) % 5 == 0, and with 7 items position 6 qualifies because 6 + 1 == itemCount.
                if (KeyUtils.isRightKey(event.keyCode) && ((list.selectedPosition + 1) % list.numColumns == 0||(list.selectedPosition+1)==adapter.itemCount)) {
                    GridFocusHelper.updateFocus(true, list, list.selectedPosition)
                    return@setOnUnhandledKeyListener true
                }
                if (KeyUtils.isDownKey(event.keyCode) && GridFocusHelper.isLastRow(list.selectedPosition,list.numColumns,adapter)) {
                    GridFocusHelper.updateFocus(false, list, list.selectedPosition)
                    return@setOnUnhandledKeyListener true
                }
            }
            // Key-up events and moves inside the grid are left to the grid.
            false
        }
        //加载背景图
        viewModel.pageTwoData.observe(this){ pageRes->
            Logger.logDebug("gys","bg url:${pageRes?.coverImg}")
            val bgUrl = pageRes?.coverImg.orEmpty()
            // Both callbacks end in showBlocks, so the cards appear whether or not the background
            // loads. A null response gives an empty block list.
            ImageLoader.loadBitmap(bgUrl,binding.image, R.drawable.background,
                object : BitmapLoader.ImageLoadListener{
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        binding.image.setImageBitmap(bitmap)
                        showBlocks(pageRes?.blockList ?: arrayListOf())
                    }
                    override fun onLoadFailed() {
                        showBlocks(pageRes?.blockList ?: arrayListOf())
                    }
                })
        }


    }

    /**
     * Replaces all cards, then leaves the loading state. An empty list shows the default network
     * error, which the confirm key retries through onKeyUp.
     */
    private fun showBlocks(blockList: List<TopicContent>) {
        adapter.setData(blockList)
        adapter.notifyDataChanged()
        hideLoading()
        if (adapter.getData()?.isEmpty() == true) {
            val errorTitle = ResourceUtils.getDefErrorNetTitle()
            val errorSubTitle = ResourceUtils.getDefErrorNetSubTitle()
            showErrorView(errorTitle, errorSubTitle)
        }
    }
}
