/*
 * Shows the playback detail screen for one tvId, opened through its router URI. initView reads the
 * id, registers holders for bean types 100, 102, 103 and 104 in a single adapter, and sets scroll
 * offsets for selection. It then loads the detail and starts observing the view model, whose
 * values fill the list, route certain error codes, and show or hide a blocking dialog. onPause and
 * onResume save and restore the collected flag and stamp requestTime, the key checked against
 * PendingTaskStore. onNewIntent reloads the screen for a new id without recreating it.
 */
package com.ixvavel.movie.mi.model.video

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavel.exception.YstException as ApiException
import com.blankj.utilcode.util.BusUtils
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivityPlayDetailBinding
import com.ixvavel.movie.mi.databinding.ItemPlayDetailIndexBinding
import com.ixvavel.movie.mi.databinding.ItemPlayDetailVideoBinding
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.model.video.adapter.EpisodeDetailHolder
import com.ixvavel.movie.mi.model.video.adapter.PlayDetailHolder
import com.ixvavel.movie.mi.model.video.adapter.VideoDetailHolder
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import com.ixvavel.playercore.utils.VideoViewManager
import com.ixvavel.weiget.recyclerview.GridLayoutManager
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.NotificationDialog
import app.adapter.ViewHolderFactory
import app.adapter.BlockAdapter
import app.util.ResourceUtils
import app.util.floatPtToPx
import app.util.intPtToPx
import app.util.observeNonNull
import app.core.PlaybackTracker as BuriedPointEventImpl
import app.core.PendingTaskStore
import app.core.RouterHelper

/**
 * 视频播放详情页面
 */
@RRUri(uri = "ixvavel://playDetail2", params = [RRParam(name = "tvId", type = Int::class)])
@AndroidEntryPoint
class PlayDetailActivity : Hilt_PlayDetailActivity<ActivityPlayDetailBinding, PlayDetailViewModel>() {
    /**
     * Read from the "tvId" extra, 0 when absent, and replaced on each new intent.
     */
    private var tvId = 0
    /**
     * One adapter holds beans of every type; the type resolver set in initView picks a holder by
     * bean.type.
     */
    private val adapter by lazy { BlockAdapter<PlayDetailBean<*>>() }
    /**
     * Built on first use; its callback finishes the activity.
     */
    private val loadingDialog by lazy {
        NotificationDialog(
            binding.root.context,
            callback = {
                finish()
            }
        )
    }
    /**
     * The collected value captured in onPause and put back in onResume.
     */
    private var savedPlayingState :Boolean = false
    override fun getViewModelClass(): Class<PlayDetailViewModel> = PlayDetailViewModel::class.java
    override fun createBinding(): ActivityPlayDetailBinding =
        ActivityPlayDetailBinding.inflate(layoutInflater)

    override fun initData() {
        setupPlayer()
        setupControls()
        loadPlayDetail()
    }

    private fun observeViewModel() {
        // An empty list is ignored so the current content stays; a non-empty one replaces the data
        // and redraws the whole list.
        observeNonNull(viewModel.playDetailList) {
            if (it.isNotEmpty()) {
                adapter.data = it
                binding.secondaryList.adapter?.notifyDataSetChanged()
            }
        }
        observeNonNull(viewModel.errorCode){
            // Any error code clears collected first: "5002" opens the VIP page, "5003" opens the
            // product page with tvId as a string, and other codes only clear the flag.
            viewModel.collected.value = false
            if("5002" == it){
                RouterHelper.route(this, "ixvavel://vip")
            }else if("5003" == it){
                RouterHelper.route(this, "ixvavel://product", mapOf("tvId" to tvId.toString()))
            }
        }

        observeNonNull(viewModel.vipCheckResult) {
            // The pair's first value says whether the check passed; on false the dialog shows the
            // second value as its message.
            if(!it.first){
                loadingDialog.setMessage(it.second)
                loadingDialog.show()
            }else{
                loadingDialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).onFinish(null)
        BusUtils.post("refresh_mine_data")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or missing extra gives 0; the detail is then loaded for the new id in this
        // same activity.
        tvId = intent?.getIntExtra("tvId", 0) ?: 0
        loadPlayDetail()
    }

    override fun onPause() {
        super.onPause()
        // Saved before it may be cleared below, with null stored as false.
        savedPlayingState = viewModel.collected.value?: false
        // If the entry stored under this resume's requestTime has first set, collected is cleared;
        // the entry is removed either way so the next pause does not see it.
        if(PendingTaskStore.query(viewModel.requestTime).first){
            viewModel.collected.value = false
        }
        PendingTaskStore.remove(viewModel.requestTime)
    }

    override fun onResume() {
        super.onResume()
        viewModel.collected.value = savedPlayingState
        // Each resume makes a new key for the next onPause to query.
        viewModel.requestTime = System.currentTimeMillis()
    }

    override fun errorObservable(exception: ApiException) {
        super.errorObservable(exception)
        // The retry button is made focusable in both modes and focused, so D-pad input lands on
        // it.
        errorView.binding.retryButton.isFocusable = true
        errorView.binding.retryButton.isFocusableInTouchMode = true
        errorView.binding.retryButton.requestFocus()
    }

    override fun getNetErrorSubTitle(): String {
        return ResourceUtils.getDefErrorNetSubTitle()
    }

    override fun initView(){
        tvId = intent.getIntExtra("tvId", 0)
        val recyclerView = binding.secondaryList
        // Bean types map straight to the factories registered below.
        adapter.setTypeResolver { bean ->
            bean.type
        }
        // 注册剧集详情数据
        adapter.registerFactory(100, object : ViewHolderFactory(this@PlayDetailActivity) {
            override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                return VideoDetailHolder(
                    ItemPlayDetailVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), adapter
                )
            }
        })
        // 注册剧集数据
        adapter.registerFactory(102, object : ViewHolderFactory(this@PlayDetailActivity) {
            override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                return EpisodeDetailHolder(parent.context, adapter)
            }
        })
        // Types 103 and 104 both build a PlayDetailHolder from the same layout.
        adapter.registerFactory(103, object : ViewHolderFactory(this@PlayDetailActivity) {
            override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                return PlayDetailHolder(
                    ItemPlayDetailIndexBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), adapter
                )
            }
        })

        adapter.registerFactory(104, object : ViewHolderFactory(this@PlayDetailActivity) {
            override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                return PlayDetailHolder(
                    ItemPlayDetailIndexBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), adapter
                )
            }
        })
        // The list is attached to the adapter, and the adapter is then wrapped for the list.
        adapter.attachRecyclerView(recyclerView)
        binding.secondaryList.adapter = CommonRecyclerAdapter.create(adapter)
        binding.secondaryList.setOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(
                parent: RecyclerView?,
                itemView: RecyclerView.ViewHolder?,
                position: Int,
                prePosition: Int
            ) {
                // 修改第二排数据top
                if(adapter.itemCount >=3) {
                    // With three or more items, selecting position 1 scrolls with a -261pt offset
                    // and any other position with none; with fewer items position 1 uses -42.5pt
                    // instead.
                    if (position == 1) {
                        (binding.secondaryList.layoutManager as GridLayoutManager).scrollToItem(position,0, true,intPtToPx(-261))
                    }else{
                        (binding.secondaryList.layoutManager as GridLayoutManager).scrollToItem(position,0, true,0)
                    }
                }else{
                    if (position == 1) {
                        (binding.secondaryList.layoutManager as GridLayoutManager).scrollToItem(position,0, true,
                            floatPtToPx(-42.5f))
                    }else{
                        (binding.secondaryList.layoutManager as GridLayoutManager).scrollToItem(position,0, true,0)
                    }
                }
            }
        })
        // The detail is requested before the observers are attached; observeViewModel is called
        // only here, once per activity instance.
        loadPlayDetail()
        observeViewModel()
    }

    /**
     * Called from initData, initView and onNewIntent, each time with the current tvId.
     */
    fun loadPlayDetail() {
        viewModel.loadPlayDetail(tvId)
    }
}
