/*
 * Shows a topic page as a vertical list of blocks, each drawn by a holder picked by the block's
 * show type. initView starts the load through TopicViewModel, registers one holder factory per
 * handled show type, then observes pageData. Each response is stored in topicResponse, turned into
 * TopicPageBean rows and pushed to the adapter, and row 0 is given focus after a short wait. While
 * the activity is started, TopicRequestFocusEvent messages on the "topicRequestFocus" tag move
 * focus to the row above or below. A confirm key on the error view retries the load.
 */
package com.ixvavel.movie.mi.model.topic

import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.common.busevent.bean.TopicRequestFocusEvent
import com.ixvavel.movie.mi.databinding.ActivityTopicPageBinding
import com.ixvavel.movie.mi.databinding.ItemTopicFourLayoutBinding
import com.ixvavel.movie.mi.databinding.ItemTopicOneLayoutBinding
import com.ixvavel.movie.mi.databinding.ItemTopicThreeLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.TopicPageBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageResponse
import com.ixvavel.movie.mi.model.topic.viewholder.TopicFourHolder
import com.ixvavel.movie.mi.model.topic.viewholder.TopicOneHolder
import com.ixvavel.movie.mi.model.topic.viewholder.TopicThreeHolder
import com.ixvavel.movie.mi.model.topic.viewholder.TopicTwoHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import holder.BindableHolder
import app.util.KeyUtils
import app.util.Logger
import app.util.ResourceUtils

@AndroidEntryPoint
@RRUri(uri = "ixvavel://topicOne", params = [RRParam(name = "topicId", type = Int::class)])
class TopicPageActivity : Hilt_TopicPageActivity<ActivityTopicPageBinding, TopicViewModel>() {

    /**
     * A missing extra gives 0, which is still sent to the view model as "0".
     */
    private val topicId: Int by lazy { intent.getIntExtra("topicId",0) }
    /**
     * The latest page response. Each factory hands the current value to the holder it creates, so
     * a holder keeps whatever response was set when it was built.
     */
    private var topicResponse: TopicPageResponse? = null
    private val adapter: BlockAdapter<TopicPageBean<Block>> by lazy { BlockAdapter() }

    override fun createBinding(): ActivityTopicPageBinding {
        return ActivityTopicPageBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<TopicViewModel> {
        return TopicViewModel::class.java
    }

    /**
     * Puts the page in its loading state. The pageData observer ends it with hideLoading.
     */
    private fun requestTopic() {
        requestLoading()
        viewModel.loadTopicPage(topicId.toString())
    }

    /**
     * Confirm while the error view is shown hides it and reloads. Any other key, or confirm with
     * no error view, gets the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyUtils.isConfirmKey(keyCode) && isErrorViewShown()) {
            hideErrorView()
            requestTopic()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so focus events are not received while
        // the activity is stopped.
        BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusUtils.unregister(this)
    }

    /**
     * Looks up the row next to event.itemPosition: position 3 with down gives 4, and with up gives
     * 2. Nothing gets focus if the key is neither up nor down, if that row is not laid out (for
     * example position -1 from row 0), or if its holder is not a BindableHolder.
     */
    @BusUtils.Bus(tag = "topicRequestFocus")
    fun processRequest(event: TopicRequestFocusEvent){
        Logger.logDebug("gys","processRequest: itemPosition=${event.itemPosition}")
        var nextItemView:RecyclerView.ViewHolder? = null
        if (KeyUtils.isUpKey(event.event.keyCode)){
            //上一行
            nextItemView = binding.list.findViewHolderForAdapterPosition(event.itemPosition-1)
        }
        else if (KeyUtils.isDownKey(event.event.keyCode)){
            //下一行
            nextItemView = binding.list.findViewHolderForAdapterPosition(event.itemPosition+1)
        }
        Logger.logDebug("gys","nextItemView...."+nextItemView)
        if (nextItemView is BindableHolder){
            nextItemView.requestFocus()
        }
    }

    override fun initView() {
        requestTopic()

        val list = binding.list
        adapter.apply {
            // A row's view type is its TopicPageBean.type, filled from the block's showType.
            setTypeResolver { it.type }
            // Show types 2, 17, 11 and 18 map to TopicOneHolder, TopicTwoHolder, TopicThreeHolder
            // and TopicFourHolder in that order.
            registerFactory(2, object : ViewHolderFactory(list.context){
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return TopicOneHolder(topicResponse, ItemTopicOneLayoutBinding.inflate(layoutInflater),adapter)
                }

            })
            registerFactory(17, object : ViewHolderFactory(list.context){
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    // Unlike the other holders, this one gets the factory's context and no
                    // inflated binding.
                    return TopicTwoHolder(topicResponse, this.context,adapter)
                }

            })
            registerFactory(11, object : ViewHolderFactory(list.context){
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return TopicThreeHolder(topicResponse, ItemTopicThreeLayoutBinding.inflate(layoutInflater),adapter)
                }

            })
            registerFactory(18, object : ViewHolderFactory(list.context){
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return TopicFourHolder(topicResponse, ItemTopicFourLayoutBinding.inflate(layoutInflater),adapter)
                }

            })
            attachRecyclerView(list)
        }
        list.adapter = CommonRecyclerAdapter.create(adapter)
        viewModel.pageData.observe(this){ pageRes->
            Logger.logDebug("gys","topicResponse ${pageRes}")
            topicResponse = pageRes
            val topicPageBeans = ArrayList<TopicPageBean<Block>>()
            // A null response or null blockList leaves the list empty, which leads to the error
            // view below.
            pageRes?.blockList?.forEach {
                topicPageBeans.add(TopicPageBean(type = it.showType,t= it))
            }
            adapter.setData(topicPageBeans)
            adapter.notifyDataChanged()
            Logger.logDebug("gys","获取到数据")
            // The wait gives the rebuilt list time to lay out row 0 before it takes default focus.
            // If row 0 is not laid out by then, no row gets focus.
            list.postDelayed({
                val itemView = list.findViewHolderForAdapterPosition(0)
                if (itemView is BindableHolder) {
                    Logger.logDebug("gys", "默认第一行第一个有焦点")
                    itemView.requestFocus()
                }
            },200)

            hideLoading()
            // An empty page, including one from a null response, shows the default network error.
            // The confirm key then retries through onKeyUp.
            if (adapter.getData()?.isEmpty() == true) {
                val errorTitle = ResourceUtils.getDefErrorNetTitle()
                val errorSubTitle = ResourceUtils.getDefErrorNetSubTitle()

                showErrorView(errorTitle, errorSubTitle)
            }

        }

    }

}
