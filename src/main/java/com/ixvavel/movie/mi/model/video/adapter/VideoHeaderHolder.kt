/*
 * Binds the header of the play detail page: title, tags, cast and description, the episode strip,
 * a row of recommendations, and the collect, VIP and single-purchase buttons. bind reads the Block
 * at the source position and stores its TvDetailBean in tvDetail. Most click handlers later read
 * that property; the collect button instead captures the bean passed at bind time. Play requests
 * leave through playCallback and payment through payCallback, while collect changes go to the
 * activity-scoped PlayDetailViewModel, whose collectStatus and pageIndex are observed back into
 * this holder. currentEpisodeIndex is set from the last watch record and from pageIndex, and
 * onPlayClick turns it into an episode id.
 */
package com.ixvavel.movie.mi.model.video.adapter

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemVideoHeaderBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.Image
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.video.PlayDetailActivity2
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.core.RouterHelper
import app.core.UserState
import app.adapter2.SeizePosition
import app.adapter.BlockAdapter
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.hide
import app.util.intPtToPx
import app.util.observeNonNull
import app.util.show
import app.util.showLongToast

class VideoHeaderHolder(
    private val binding: ItemVideoHeaderBinding,
    private val blockAdapter: BlockAdapter<Block>,
    private val playCallback: (tvId: Int, episodeId: Int, title: String, itemView: View, tvDetailBean: TvDetailBean?, startTime: Int) -> Unit,
    private val payCallback: (TvDetailBean) -> Unit
) : BaseViewHolder(binding.root), View.OnFocusChangeListener {
    /**
     * Detail shown by the last bind that found a block, read by the click handlers and by the
     * collectStatus observer.
     */
    var tvDetail: TvDetailBean? = null
        private set
    /**
     * Index into tvDetail.episodeList that onPlayClick plays, set in bind from the watch record
     * and from viewModel.pageIndex.
     */
    var currentEpisodeIndex = 0
    // The detail page's own view model, shared with the rest of the page
    private val viewModel = ViewModelProvider(itemView.context as PlayDetailActivity2)[PlayDetailViewModel::class.java]
    /**
     * Stays true for the holder's lifetime once a bind with a non-null detail has run.
     */
    private var collectObserved = false

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition)
    {
        // A missing block returns at once and leaves the views and listeners from any earlier bind
        // as they were.
        val block = blockAdapter.getItem(seizePosition.getSourcePosition())?:return

        val tvDetailBean = block.tvDetailBean
        tvDetail = tvDetailBean

        if (tvDetailBean != null) {
            binding.textView8.text = tvDetail!!.title

            if (tvDetail!!.tags == null) {
                binding.textView3.text = ""
            } else {
                // every tag is followed by the separator; the last one is cut off again
                binding.textView3.text = tvDetail!!.tags.joinTo(StringBuffer(), separator = " | ", postfix = " | ").let {
                    // Example: tags [A, B] give "A | B | ", which is cut at the last separator to
                    // "A | B". An empty list gives " | ", which is cut to an empty string.
                    it.substring(0, it.lastIndexOf(" | "))
                }
            }

            // With a cast list, each name is followed by the list mark, the last one included,
            // then a newline and the description. Without a cast list, only the description is
            // shown.
            binding.textView1.text = tvDetail!!.actorList?.let {
                StringBuilder().apply {
                    append("主演：")
                    it.forEach { actor ->
                        append(actor)
                        append("、")
                    }
                    append("\n")
                    append(tvDetail!!.desc)
                }
            }?:tvDetail!!.desc

            // No episodes means a single title: the strip and its label are hidden and the play
            // button gets a plain label.
            if(tvDetail!!.episodeList.isNullOrEmpty()) {
                hide(binding.episodeView)
                hide(binding.selectEpisodeTv)
                binding.textView6.text = "全屏播放"
            }else{
                // Without a record, or with episode id 0, the first episode is marked. Otherwise
                // the recorded episode is marked, or index 0 when its id is not in the list.
                if(tvDetail!!.lastRecords == null || tvDetail!!.lastRecords.episodeId == 0){
                    tvDetail!!.episodeList[0].isSelected = true
                }else{
                    currentEpisodeIndex = findEpisodeIndex(tvDetail!!.lastRecords.episodeId, tvDetail!!.episodeList)
                    tvDetail!!.episodeList[currentEpisodeIndex].isSelected = true
                }
                // The label is one-based, e.g. index 2 shows episode 3.
                binding.textView6.text =  ("第" + (currentEpisodeIndex + 1) + "集")
                show(binding.episodeView)
                show(binding.selectEpisodeTv)
                // Picking an episode in the strip plays that episode id from time 0, anchored on
                // the play button view.
                binding.episodeView.bindEpisodes(tvDetail!!.episodeList) {
                            playCallback.invoke(
                                tvDetail?.tvId ?: 0,
                                it,
                                tvDetail?.title ?: "",
                                binding.playLl,
                                tvDetail,
                                0
                            )
                        }
            }

            binding.recommendRv.apply {
                // A new adapter is built on every bind, and every item resolves to type 1000,
                // which ThreeHolderCreator serves.
                val adapter = BlockAdapter<ItemBean>().apply {
                    setTypeResolver { itemViewType(it) }
                    registerFactory( 1000, ThreeHolderCreator(this, context))
                }
                setOnItemSelectedListener(EmptyScrollListener())
                adapter.attachRecyclerView(this)
                binding.recommendRv.setAdapter(CommonRecyclerAdapter.create(adapter))

                setItemSpacing(
                    intPtToPx(20)
                )
                // A null recommendation list counts as empty, which hides the row.
                val items = tvDetail!!.rcmList?.map {
                        ItemBean(it.blockId, null, Image(it.coverImg, null), it.jumpConfig, "", "", it.title, "", it.isVip, "",  0, it.feeMode, null, it.tvId)
                    }?: emptyList()
                if(items.isEmpty()) hide(binding.recommendRv)
                else {
                    adapter.setData(items)
                    adapter.notifyDataChanged()
                    // Focus moves to the play button only when recommendations were loaded.
                    binding.playLl.requestFocus()
                }

            }

            // One observer is added on the first bind, and it updates the current tvDetail.
            if (!collectObserved) {
                collectObserved = true
                observeNonNull(itemView.context as PlayDetailActivity2, viewModel.collectStatus){
                    // The lambda reads the property, not the bean of the first bind, so it updates
                    // whichever detail is currently shown.
                    val bean = tvDetail ?: return@observeNonNull
                    // 2: removed from the collection, 1: added to it
                    if(it == 2) {
                        showLongToast("取消收藏成功")
                        bean.setCollect(0)
                    }else if(it == 1)
                    {
                        showLongToast("收藏成功")
                        bean.setCollect(1)
                    }
                    // Any other status value leaves the bean unchanged and only redraws from its
                    // current isCollect.
                    updateCollectState(bean.isCollect)
                }
            }

            // Draws the initial collect state from the bean on every bind.
            updateCollectState(tvDetail!!.isCollect)
        }

        binding.playLl.setOnFocusChangeListener(this)
        binding.layout1.setOnFocusChangeListener(this)
        // When the VIP button gains focus, it scales up, lightens its text, swaps its icon for the
        // focus text and uses a gradient background. Losing focus reverses each of these.
        binding.vipLl.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                AnimUtils.scaleUpDefault(v)
                binding.textView10.setTextColor(ResourceUtils.getColor2(R.color.light))
                show(binding.focusVipTv)
                hide(binding.vipIv)
                binding.vipLl.background = DrawableUtils.gradientCorners(ResourceUtils.getColor2(R.color.text_hover_color),ResourceUtils.getColor2(R.color.text_hover_color_end_color), intPtToPx(12),intPtToPx(12),intPtToPx(12),intPtToPx(12))
            }else{
                AnimUtils.scaleDownDefault(v)
                binding.textView10.setTextColor(ResourceUtils.getColor2(R.color.text_default_color))
                hide(binding.focusVipTv)
                show(binding.vipIv)
                binding.vipLl.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.text_default_second_color), intPtToPx(12))
            }
        }
        // Routes to the VIP page when logged in, and to login otherwise.
        binding.vipLl.setOnClickListener {
            if(UserState.isLoggedIn()){
                RouterHelper.route(it.context, "ixvavel://vip")
            }else{
                RouterHelper.route(binding.root.context, "ixvavel://login")
            }
        }

        binding.playLl.setOnClickListener {
            onPlayClick(it)
        }

        binding.layout1.setOnClickListener {
            // Passes the bean captured at this bind, not the tvDetail property.
            onCollectClick(tvDetailBean, it)
        }

        // Keeps currentEpisodeIndex in step with the page index the view model publishes, so the
        // play button plays the episode chosen elsewhere on the page.
        observeNonNull(binding.root.context as PlayDetailActivity2, viewModel.pageIndex){
            currentEpisodeIndex = it
        }

        binding.singleBuyLl.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.text_default_second_color), intPtToPx(12))
        binding.singleBuyLl.setOnFocusChangeListener { v, hasFocus -> onSingleBuyFocusChange(v, hasFocus) }
        // A pay title (isPay 1) swaps the VIP button for the single-purchase button. Any other
        // value, or no detail, shows the VIP button.
        if(tvDetail!=null&&tvDetail!!.isPay==1)
        {
            show(binding.singleBuyLl)
            hide(binding.vipLl)
            tvDetail?.payDesc?.let {
                // payDesc is split at its first "，": "X，Y" shows X on the button and Y below it.
                // With no comma, the whole text shows and the lower line is hidden.
                val index = it.indexOf("，")
                if(index < 0){
                    binding.textView9.text = it
                    hide(binding.bottomTv)
                }else{
                    show(binding.bottomTv)
                    binding.textView9.text = it.substring(0, index)
                    binding.bottomTv.text = it.substring(index+1)
                }
            }
            // This listener is installed only on this branch, where tvDetail is non-null, and
            // onSingleBuyClick's non-null assertion depends on that.
            binding.singleBuyLl.setOnClickListener { onSingleBuyClick(it) }
        }else{
            hide(binding.singleBuyLl)
            show(binding.vipLl)
        }
    }

    /**
     * On focus: scale up, light text on both lines and a gradient background. On focus loss:
     * default colours and a solid rounded background.
     */
    private fun onSingleBuyFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
            binding.textView9.setTextColor(ResourceUtils.getColor2(R.color.light))
            binding.bottomTv.setTextColor(ResourceUtils.getColor2(R.color.light))
            binding.singleBuyLl.background = DrawableUtils.gradientCorners(ResourceUtils.getColor2(R.color.text_hover_color), ResourceUtils.getColor2(R.color.text_hover_color_end_color), intPtToPx(12),intPtToPx(12),intPtToPx(12),intPtToPx(12))
        } else {
            binding.textView9.setTextColor(ResourceUtils.getColor2(R.color.text_default_color))
            binding.bottomTv.setTextColor(ResourceUtils.getColor2(R.color.text_default_color))
            AnimUtils.scaleDownDefault(v)
            binding.singleBuyLl.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.text_default_second_color), intPtToPx(12))
        }
    }

    /**
     * Plays the episode at currentEpisodeIndex, or episode id 0 when there is no list, resuming at
     * the last record's end time or at 0.
     */
    private fun onPlayClick(itemView: View) {
        val episodeId = (tvDetail?.episodeList?:emptyList<EpisodeBean>()).let {
            if(it.isNullOrEmpty()){
                0
            }else {
                it[currentEpisodeIndex].episodeId
            }
        }
        playCallback.invoke(
                tvDetail?.tvId ?: 0,
                episodeId,
                tvDetail?.title ?: "",
                itemView,
                tvDetail, tvDetail?.lastRecords?.endTime ?: 0)
    }

    private fun onSingleBuyClick(it: View) {
        payCallback(tvDetail!!)
    }

    /**
     * Requires a login. The collect state is then toggled on the bean's isCollect, and the result
     * returns through viewModel.collectStatus, which updates the bean and the button.
     */
    private fun onCollectClick(tvDetail: TvDetailBean?, itemView: View) {
        if(!UserState.isLoggedIn()){
            RouterHelper.route(binding.root.context, "ixvavel://login")
            return
        }
        if(tvDetail?.isCollect==1)
        {
            viewModel.delCollect()
        }else{
            viewModel.addCollect()
        }
    }

    /**
     * Shared focus handler for the play and collect buttons.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(view)
        } else {
            AnimUtils.scaleDownDefault(view)
        }
    }

    /**
     * Status 1 shows the collected text and icon. Any other value shows the uncollected state.
     */
    fun updateCollectState(status: Int) {
        if (status == 1) {
            binding.textView4.text = "已收藏"
            binding.imageView1.setImageResource(R.drawable.ic_collect_s)
        } else {
            binding.textView4.text = "收藏"
            binding.imageView1.setImageResource(R.drawable.ic_collect_n)
        }
    }

    /**
     * Every recommendation uses type 1000, the only factory registered on the adapter.
     */
    private fun itemViewType(it: ItemBean) = 1000

    /**
     * Linear search for the first episode with the given id. It returns 0 when none matches, so
     * the first episode is selected instead.
     */
    private fun findEpisodeIndex(episodeId: Int, data: List<EpisodeBean>): Int {
        for ((index, item) in data.withIndex()) {
            if (item.episodeId == episodeId) {
                return index
            }
        }
        return 0
    }
}
