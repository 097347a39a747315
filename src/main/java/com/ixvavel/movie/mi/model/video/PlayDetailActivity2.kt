/*
 * Shows a title's detail page as a list of typed blocks in a RecyclerView, with an embedded video
 * player above it. Setup reads the title id, asks the view model for the detail blocks and
 * registers one view-holder factory per block showType. Holders call back into playClick and the
 * purchase handlers, and player callbacks route to the VIP, login or purchase flows. The first
 * block's detail, the source index, the purchase flag and the holder references live in fields
 * that these paths share, so holders must exist before their callbacks can update episode text.
 */
package com.ixvavel.movie.mi.model.video

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BlockAdapter
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivityPlayDetail2Binding
import com.ixvavel.movie.mi.databinding.ItemDetailEpisodeBinding
import com.ixvavel.movie.mi.databinding.ItemRecommendBinding
import com.ixvavel.movie.mi.databinding.ItemTitleDescBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.main.fragment.CommonFragment
import com.ixvavel.movie.mi.model.video.adapter.EpisodeHolder2
import com.ixvavel.movie.mi.model.video.adapter.RecommendHolder2
import com.ixvavel.movie.mi.model.video.adapter.TitleDescHolder
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.core.RouterHelper
import app.core.UserState
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.AlbumBuyDialog
import app.dialog.SingleBuyDialog
import app.adapter.ViewHolderFactory
import com.ixvavel.exception.YstException as ApiException
import app.util.Logger
import app.util.ResourceUtils
import app.util.hide
import app.util.loadImage
import app.util.observeNonNull
import app.util.show
import app.util.showLongToast

/**
 * Declares the route with an Int tvId parameter; initData reads the same "tvId" extra and falls
 * back to 0 when it is absent.
 */
@RRUri(
    uri = "ixvavel://playDetail3", params = [RRParam(
        name = "tvId",
        type = Int::class
    )]
)
@AndroidEntryPoint
class PlayDetailActivity2 : Hilt_PlayDetailActivity2<ActivityPlayDetail2Binding, PlayDetailViewModel>() {
    private var tvId: Int = 0

    /**
     * Set when the adapter creates a showType 102 holder and remains null until then; after a
     * rebind it keeps only the most recently created holder.
     */
    private var episodeHolder: EpisodeHolder2? = null
    /**
     * Set when the adapter creates the showType 100 holder; calls made through it are skipped
     * while it is still null.
     */
    private var titleHolder: TitleDescHolder? = null

    /**
     * Set to true by a successful payment result and passed to every playEpisode call; nothing in
     * this class sets it back to false.
     */
    private var vipPurchased = false

    /**
     * Built once on the first single-purchase request and reused afterwards, so it keeps the
     * detail it was first given.
     */
    private var singleBuyDialog: SingleBuyDialog? = null
    /**
     * Rebuilt on every albumDetail emission.
     */
    private var albumBuyDialog: AlbumBuyDialog? = null

    /**
     * Taken from the first loaded block and overwritten by playClick with the detail the holder
     * passes in.
     */
    private var tvDetail: TvDetailBean? = null

    private var sourceIndex = 0

    /**
     * Records the view that had focus when a reload starts.
     */
    private var focusedView: View? = null

    /**
     * Highest list position at which the mask and brand overlay stay visible while the user moves
     * through the list; it is recomputed when blocks arrive.
     */
    private var maskPosition = 2

    override fun getViewModelClass() = PlayDetailViewModel::class.java

    override fun getNetErrorSubTitle(): String =
        ResourceUtils.getDefErrorNetSubTitle()

    override fun createBinding() = ActivityPlayDetail2Binding.inflate(layoutInflater)

    private val adapter: BlockAdapter<Block> by lazy { BlockAdapter() }

    private fun refreshDetail() {
        focusedView = window.decorView.findFocus()
        viewModel.loadTvDetailBlocks(tvId)
    }

    /**
     * Clears the error view and shows loading before the reload starts, so the reload's result
     * replaces the loading state.
     */
    override fun onRetry() {
        hideError()
        showLoading()
        refreshDetail()
    }

    private fun observeContentState() {
        observeNonNull(viewModel.blocks) {
            // An empty block list is ignored and the views keep their current state.
            if (it.isNotEmpty()) {
                tvDetail = it[0].tvDetailBean
                if (tvDetail != null) {
                    if (!TextUtils.isEmpty(tvDetail?.coverImg)) {
                        binding.imageBg.loadImage(tvDetail?.coverImg ?: "")
                    }
                    binding.rvContent.show()
                    binding.maskFl.show()
                    binding.brandIv.show()
                    // Only lists with more than two blocks recompute it, otherwise the previous
                    // value stays (2 at start): showTypes [100, 102, 103, …] give 2, and [100,
                    // 103, 102, …] give 1.
                    if (it.size > 2) {
                        maskPosition = if (it[1].showType == 102 && it[2].showType == 103) 2 else 1
                    }
                    adapter.data = it
                    // Refreshes the wrapping adapter set in initData, because the new data is
                    // stored in the inner BlockAdapter.
                    binding.rvContent.adapter?.notifyDataSetChanged()
                    titleHolder?.requestPlayFocus()
                } else {
                    binding.maskFl.hide()
                    binding.brandIv.hide()
                    binding.rvContent.hide()
                }
            }
        }

        // Each error first resets collected. 5002 opens the VIP page, 5003 opens the
        // single-purchase dialog only once a detail is loaded, and other codes do nothing more.
        observeNonNull(viewModel.errorCode) {
            viewModel.collected.value = false
            when (it) {
                "5002" -> {
                    RouterHelper.route(this, "ixvavel://vip")
                }

                "5003" -> {
                    tvDetail?.let {
                        singleBuyClick(it)
                    }
                }
            }
        }

        observeNonNull(viewModel.albumDetail) {
            // Falls back to an empty TvDetailBean when no detail has loaded yet.
            albumBuyDialog =
                AlbumBuyDialog(this, tvDetail ?: TvDetailBean(), it, ViewModelProvider(this)[VipViewModel::class.java]) {}
            albumBuyDialog?.show()
        }
        // A negative index shows the bare title. Otherwise the index is 0-based, so 0 is shown as
        // "第1集".
        observeNonNull(viewModel.episodeIndex) { index ->
            if (index < 0) {
                binding.videoPlayer.setTitle(tvDetail?.title.toString())
            } else {
                binding.videoPlayer.setTitle("${tvDetail?.title}  第${index + 1}集")
            }
        }
    }

    /**
     * Called by the title and episode holders. It stores the detail and source index before
     * showPlayer, because showPlayer reads both from the fields.
     */
    private fun playClick(index: Int, sourceIndex: Int, sourceName: String, playBtn: View, tvDetail: TvDetailBean?, ep: Int) {
        binding.videoParent.show()
        this.tvDetail = tvDetail
        this.sourceIndex = sourceIndex
        showPlayer(ep, playBtn)
        if (!tvDetail?.episodeList.isNullOrEmpty()) {
            // Uses the episode view's current index, or 0 when the episode holder or its view is
            // missing.
            titleHolder?.updateEpisodeText(episodeHolder?.episodeView?.index ?: 0)
        }
    }


    private fun showPlayer(ep: Int, playBtn: View) {
        // The first callback hides the list and its overlays and passes playBtn to the player
        // controller. The second only hides the player's loading indicator.
        binding.videoPlayer.playEpisode(
            tvId,
            sourceIndex,
            tvDetail?.title ?: "",
            tvDetail,
            ep,
            vipPurchased, {
                binding.maskFl.hide()
                binding.brandIv.hide()
                binding.videoPlayer.enterController(playBtn)
                binding.rvContent.hide()

            }, {
                binding.videoPlayer.hideLoading()
            })
    }

    /**
     * A logged-out user goes to login instead. The dialog is created only on the first call, so
     * later calls reuse the detail it was first given.
     */
    private fun singleBuyClick(tvDetail: TvDetailBean) {
        if (UserState.isLoggedIn()) {
            if (singleBuyDialog == null) {
                singleBuyDialog = SingleBuyDialog(
                    this,
                    tvDetail, ViewModelProvider(this)[VipViewModel::class.java]
                ) {

                }
            }
            singleBuyDialog?.show()
        } else {
            RouterHelper.route(this, "ixvavel://login")
        }
    }

    override fun initData() {
        // Reading the id must come before refreshDetail, which loads the blocks for tvId.
        tvId = intent.getIntExtra("tvId", 0)
        refreshDetail()
        observeContentState()
        val rvContent = binding.rvContent
        // Each block's showType selects the factory registered below; blocks of a type not
        // registered here have no factory in this class.
        adapter.setTypeResolver { block ->
            block.showType
        }
        adapter.registerFactory(100, object : ViewHolderFactory(rvContent.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                // Keeps a reference so the block observer and playClick can reach this holder.
                titleHolder = TitleDescHolder(
                    ItemTitleDescBinding.inflate(LayoutInflater.from(context), parent, false),
                    adapter,
                    ::playClick,
                    ::singleBuyClick,
                    ::albumBuyClick
                )
                return titleHolder!!
            }
        })

        adapter.registerFactory(102, object : ViewHolderFactory(rvContent.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                episodeHolder = EpisodeHolder2(
                    ItemDetailEpisodeBinding.inflate(LayoutInflater.from(context), parent, false),
                    adapter,
                    ::playClick
                )
                return episodeHolder!!
            }
        })

        adapter.registerFactory(103, object : ViewHolderFactory(rvContent.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                // Not stored, because no other method here talks to the recommend holder.
                return RecommendHolder2(
                    ItemRecommendBinding.inflate(LayoutInflater.from(context), parent, false),
                    adapter
                )
            }
        })
        // These showTypes all use CommonFragment's shared content factory, each registered under
        // its own type.
        val factoryList = ArrayList<Int>()
        factoryList.add(7)
        factoryList.add(0)
        factoryList.add(11)
        factoryList.add(2)
        factoryList.add(21)
        factoryList.add(20)
        factoryList.forEach { type ->
            adapter.registerFactory(type, CommonFragment.ContentHolderFactory(rvContent.context, adapter, type))
        }

        // Attaches the RecyclerView before setting the wrapping adapter, which renders through
        // BlockAdapter.
        adapter.attachRecyclerView(rvContent)
        rvContent.adapter = CommonRecyclerAdapter.create(adapter)
        rvContent.addOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(
                parent: RecyclerView?,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                // A negative position means nothing is selected, so the overlay is left unchanged.
                if (position < 0) {
                    return
                }
                // With maskPosition 2, positions 0 to 2 show the mask and brand, and position 3 or
                // higher hides them.
                if (position <= maskPosition) {
                    binding.maskFl.show()
                    binding.brandIv.show()
                } else {
                    binding.maskFl.hide()
                    binding.brandIv.hide()
                }
            }
        })
        observeLoginAndVip()
    }

    private fun observeLoginAndVip() {
        binding.videoPlayer.setLifecycle(this)
        // Any non-null emission, whatever its value, returns the page from the player to the list
        // with its overlays. The pay callback below triggers this when it sets the value to false.
        observeNonNull(viewModel.playDetailLoading) {
            binding.videoPlayer.hideLoading()
            binding.videoParent.hide()
            binding.rvContent.show()
            binding.maskFl.show()
            binding.brandIv.show()
        }
        observeNonNull(ViewModelProvider(this)[VipViewModel::class.java].payResultLiveData) {
            if (it) {
                vipPurchased = true
                singleBuyDialog?.dismiss()
                albumBuyDialog?.dismiss()
                showLongToast("影片购买成功")
            }
        }
        // After a user change, a VIP user viewing a paid title (isPay == 1) gets a reload, so the
        // blocks reflect the new access.
        observeNonNull(UserState.userInfoLive) {
            if (UserState.getUserInfo() != null && UserState.isVip()) {
                if (tvDetail?.isPay == 1) {
                    refreshDetail()
                }
            }
        }
        // Code 1 opens VIP, 2 opens the single purchase and 3 the album purchase, each routing to
        // login first if needed. Every path except code 2 while logged out falls through to reset
        // playDetailLoading and hide the pay tip.
        binding.videoPlayer.setFunc1R {
            when (it) {
                1 -> {
                    if (UserState.isLoggedIn()) {
                        RouterHelper.route(this, "ixvavel://vip")
                    } else {
                        RouterHelper.route(this, "ixvavel://login")
                    }
                }
                2 -> {
                    if (UserState.isLoggedIn()) {
                        singleBuyClick(tvDetail ?: TvDetailBean())
                    } else {
                        RouterHelper.route(this, "ixvavel://login")
                        return@setFunc1R
                    }
                }

                3 -> {
                    if (UserState.isLoggedIn()) {
                        albumBuyClick(tvDetail ?: TvDetailBean())
                    } else {
                        RouterHelper.route(this, "ixvavel://login")
                    }
                }

                else -> {
                    Logger.error("支付方式错误")
                    RouterHelper.route(this, "ixvavel://vip")
                }
            }
            viewModel.playDetailLoading.value = false
            binding.videoPlayer.hidePayTip()
        }
        binding.videoPlayer.setCompletedFun {
            // Does nothing while no detail is loaded.
            tvDetail?.let {
                if (!it.episodeList.isNullOrEmpty()) {
                    // advance to the episode after the selected one, wrapping to the first
                    var index = 0
                    // Clears every selected flag and the last selected one wins. If none was
                    // selected, index stays 0, so playback moves to the second episode, or stays
                    // on a single episode. With 3 episodes and the third selected, it wraps to
                    // index 0.
                    it.episodeList.forEachIndexed { i, e ->
                        if (e.isSelected) {
                            e.isSelected = false
                            index = i
                        }
                    }
                    if (index == it.episodeList.size - 1)
                        index = 0
                    else
                        ++index
                    it.episodeList[index].isSelected = true
                    // Passes the new episode to the episode view as if the user had clicked it;
                    // this is skipped if the holder or its view does not exist.
                    episodeHolder?.episodeView?.onEpisodeClick(it.episodeList[index], index)
                } else {
                    // A title without episodes leaves the player when playback completes.
                    binding.videoPlayer.exitPlay()
                }
            }
        }
    }

    /**
     * A logged-in user triggers activate on the view model, and the album dialog opens later from
     * the albumDetail observer. A logged-out user is sent to login.
     */
    private fun albumBuyClick(tvDetail: TvDetailBean) {
        if (UserState.isLoggedIn()) {
            viewModel.activate()
        } else {
            RouterHelper.route(this, "ixvavel://login")
        }
    }

    override fun errorObservable(exception: ApiException) {
        super.errorObservable(exception)
        // Makes the retry button focusable, including in touch mode, before requesting focus, so
        // focus lands on it when the error view appears.
        errorView.binding.retryBtn.isFocusable = true
        errorView.binding.retryBtn.isFocusableInTouchMode = true
        errorView.binding.retryBtn.requestFocus()
    }

}
