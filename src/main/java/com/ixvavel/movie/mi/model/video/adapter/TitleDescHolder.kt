/*
 * Renders the header row of a video detail page from the TvDetailBean of one Block: title, tags,
 * cast, description, a play badge with the current episode, a collect toggle and purchase or VIP
 * buttons chosen by feeMode. It shares the activity-scoped PlayDetailViewModel, whose pageIndex
 * drives the episode label and is written back on play, and whose collectStatus results update the
 * bound bean's isCollect and the collect icon. Focus handlers scale and recolour the buttons for
 * remote-control navigation. Clicks are forwarded to the constructor callbacks, and they read
 * state that bind sets, so bind must run before any click is handled.
 */
package com.ixvavel.movie.mi.model.video.adapter

import app.adapter.BlockAdapter
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.RouterHelper
import app.core.UserState
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.fastObserve
import app.util.hide
import app.util.intPtToPx
import app.util.scaleDownDefault
import app.util.scaleUpDefault
import app.util.show
import app.util.showLongToast
import app.util.toPriceText
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemTitleDescBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import com.ixvavel.ui.BaseActivity
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

/**
 * playClick receives, in order, the tvId, the episodeId, the title, the clicked view, the bean
 * itself and the last record's endTime, with 0, 0 and an empty title used when nothing is bound.
 */
class TitleDescHolder(
    private val binding: ItemTitleDescBinding,
    private val adapter: BlockAdapter<Block>,
    private val playClick: (Int, Int, String, View, TvDetailBean?, Int) -> Unit,
    private val singleBuyClick: (TvDetailBean) -> Unit,
    private val albumBuyClick: (TvDetailBean) -> Unit
) : BaseViewHolder(binding.root), View.OnFocusChangeListener {


    /**
     * Holds the bean from the most recent bind. The observers and click handlers read it, so they
     * always act on whatever was bound last.
     */
    private var currentDetail: TvDetailBean? = null
    /**
     * Stays -1 until bind sees a non-empty episode list or setEpisodeIndex is called. onPlayClick
     * uses it directly as a list index.
     */
    private var episodeIndex = -1
    /**
     * Guards against registering the collectStatus observer again each time this holder is
     * rebound.
     */
    private var collectObserved = false

    private val viewModel: PlayDetailViewModel

    init {
        val activity = itemView.context as BaseActivity
        // Scoping the model to the activity gives every holder and the page the same instance, so
        // their LiveData values are shared.
        viewModel = ViewModelProvider(activity)[PlayDetailViewModel::class.java]
        // Registered once per holder for the activity's lifetime, so a pageIndex change reaches
        // every TitleDescHolder created in that activity.
        viewModel.pageIndex.observe(binding.root.context as BaseActivity, Observer<Int> { onIndexChanged(it) })
    }

    private fun onIndexChanged(it: Int) {
        // Negative indices are ignored, so the badge keeps its current text.
        if (it >= 0) {
            updateEpisodeText(it)
        }
    }

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A missing item returns early, which leaves the views and listeners from the previous
        // bind in place.
        val block: Block = adapter.getItem(seizePosition.position()) ?: return
        val tvDetailBean: TvDetailBean? = block.tvDetailBean
        currentDetail = tvDetailBean
        // A null bean skips all text updates, but the listeners below are still attached.
        tvDetailBean?.let { cd ->
            binding.durationText.text = cd.title
            if (cd.tags.isNullOrEmpty()) {
                binding.countText.text = ""
            } else {
                // Each tag is followed by the separator, then the trailing one is cut off. For
                // ["Drama","War"] the buffer holds "Drama | War | " and the substring gives "Drama
                // | War".
                val temp = StringBuffer()
                cd.tags.forEach {
                    temp.append(it).append(" | ")
                }
                binding.countText.text = temp.substring(
                    0,
                    temp.lastIndexOf(" | ")
                )
            }
            val actor = cd.actorList
            if (actor == null || actor.isEmpty()) {
                binding.actorsTv.hide()
            } else {
                // For ["X","Y"] this builds "主演：X、Y、", and dropping the last character gives
                // "主演：X、Y".
                val builder = buildString {
                    append("主演：")
                    for (element in actor) {
                        append(element);append("、")
                    }
                }
                val result = builder.substring(0, builder.length - 1)
                binding.actorsTv.text = result ?: cd.desc
            }
            binding.subtitleText.text = cd.desc
            if (cd.episodeList == null || cd.episodeList.isEmpty()) {
                binding.badgeText.text = "全屏播放"
            } else {
                val records = cd.lastRecords
                // A resume record with a non-zero episodeId selects that episode. Otherwise, or
                // when the id is not found, the first episode is used.
                val index = if (records != null && records.episodeId != 0) {
                    findEpisodeIndex(records.episodeId, cd.episodeList)
                } else {
                    0
                }
                this.episodeIndex = index
                // Marks the chosen episode on the shared bean, so other views reading this list
                // see it as selected. For ids [11,12,13] and a record of 12, the index is 1 and
                // the badge reads "第2集".
                cd.episodeList[index].selected = true
                binding.badgeText.text = String.format("第%s集", index + 1)
            }

            if (!collectObserved) {
                collectObserved = true
                (itemView.context as BaseActivity).fastObserve(viewModel.collectStatus) {
                    // Reads currentDetail rather than cd, so results apply to the bean that is
                    // bound now, not the one from the first bind.
                    val cd = currentDetail ?: return@fastObserve
                    // Status 2 means removal succeeded and 1 means adding succeeded. Any other
                    // value changes nothing and only redraws the icon from the current flag.
                    when (it) {
                        2 -> {
                            "取消收藏成功".showLongToast()
                            cd.isCollect = 0
                        }

                        1 -> {
                            "收藏成功".showLongToast()
                            cd.isCollect = 1
                        }
                    }
                    updateCollectState(cd.isCollect)
                }
            }
            // Draws the state right away instead of waiting for a collectStatus emission.
            updateCollectState(cd.isCollect)

            // feeMode 1 shows only the VIP button. Mode 2 shows a single-title purchase with the
            // original and member prices. Mode 3 shows a collection purchase. Mode 1001 shows both
            // purchases. Any other value hides all three.
            if (cd.feeMode == 1) {
                binding.singleBuyLl.hide()
                binding.albumBuyLl.hide()
                binding.vipLl.show()
            } else if (cd.feeMode == 2) {
                binding.singleBuyLl.show()
                binding.albumBuyLl.hide()
                binding.vipLl.hide()
                binding.ratingText.text = "￥" + cd.originFee.toPriceText() + "购买本片"
                binding.scoreText.text = "会员价￥" + cd.payFee.toPriceText()
                binding.singleBuyLl.setOnClickListener { onSingleBuyClick(this, cd, it) }
            } else if (cd.feeMode == 3) {
                binding.albumBuyLl.show()
                binding.singleBuyLl.hide()
                binding.vipLl.hide()

                // The collection price shown depends on whether the user is a VIP at bind time,
                // and it is not recomputed if that status changes later.
                binding.infoText.text =
                    if (UserState.isVip()) "￥" + cd.payFee.toPriceText() + "/" + cd.gatherCount + "部"
                    else "￥" + cd.originFee.toPriceText() + "/" + cd.gatherCount + "部"
                binding.albumBuyTv.text = "购买合辑"
                binding.albumBuyLl.setOnClickListener { onAlbumBuyClick(this, cd, it) }
            } else if (cd.feeMode == 1001) {
                binding.singleBuyLl.show()
                binding.albumBuyLl.show()

                binding.ratingText.text = cd.payFee.toPriceText() + "购买本片"
                binding.scoreText.text = "会员价 " + cd.originFee.toPriceText()

                binding.infoText.text = "￥" + cd.payFee.toPriceText() + "/" + cd.gatherCount + "部"
                binding.albumBuyTv.text = "购买合辑"
                binding.singleBuyLl.setOnClickListener { onSingleBuyFeeClick(this, cd, it) }
                binding.albumBuyLl.setOnClickListener { onAlbumBuyFeeClick(this, cd, it) }
            } else {
                binding.singleBuyLl.hide()
                binding.albumBuyLl.hide()
                binding.vipLl.hide()
            }
            // The mark badge is shown only when the text is non-empty.
            if (cd.mark == null || cd.mark.isEmpty()) {
                binding.tagTv.hide()
            } else {
                binding.tagTv.show()
                binding.tagTv.text = cd.mark
            }
        }
        // The play and collect buttons share onFocusChange, which only scales them.
        binding.badgeLayout.onFocusChangeListener = this
        binding.tagLayout.onFocusChangeListener = this
        binding.vipLl.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onVipFocusChange(
                this,
                v,
                hasFocus
            )
        }
        binding.vipLl.setOnClickListener { v: View ->
            onVipClick(
                this,
                v
            )
        }

        // tvDetailBean is captured at bind time, so the collect toggle is decided by this bean's
        // current isCollect. The observer above updates that flag in place on the bound bean.
        binding.tagLayout.setOnClickListener { v: View -> onCollectClick(this, tvDetailBean, v) }
        binding.badgeLayout.setOnClickListener { v: View -> onPlayClick(this, v) }

        // Resets the purchase button to its unfocused background on each bind, which matches what
        // onSingleBuyFocusChange applies when focus is lost.
        binding.singleBuyLl.setBackground(
            DrawableUtils.solidRounded(
                ResourceUtils.getColor2(R.color.italic),
                intPtToPx(12)
            )
        )
        binding.singleBuyLl.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onSingleBuyFocusChange(
                this,
                v,
                hasFocus
            )
        }
        binding.albumBuyLl.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onAlbumBuyFocusChange(
                v,
                hasFocus
            )
        }
    }

    /**
     * Called through the pageIndex observer. It stores the index and shows it 1-based, so 0
     * becomes "第1集". Before the first bind, currentDetail is null and nothing happens.
     */
    fun updateEpisodeText(it: Int) {
        val ts = currentDetail
        if (ts != null) {
            val episodeList = ts.episodeList
            if (!episodeList.isNullOrEmpty()) {
                setEpisodeIndex(it)
                binding.badgeText.setText("第${it + 1}集")
            } else {
                binding.badgeText.setText("全屏播放")
            }
        }
    }

    /**
     * 更新收藏状态文案
     */
    private fun updateCollectState(isCollect: Int) {
        // Only 1 counts as collected, and every other value is shown as not collected.
        if (isCollect == 1) {
            binding.tagText.setText("已收藏")
            binding.coverImage.setImageResource(R.drawable.icon_collected)
        } else {
            binding.tagText.setText("收藏")
            binding.coverImage.setImageResource(R.drawable.icon_collect)
        }
    }

    /**
     * Returns the position of the first matching episode, or 0 when none match, so the result is
     * always a valid index for a non-empty list.
     */
    private fun findEpisodeIndex(episodeId: Int, data: List<EpisodeBean>): Int {
        var index = 0
        data.forEach {
            if (it.episodeId == episodeId) {
                return index
            }
            index++
        }
        return 0
    }

    /**
     * 获取焦点
     */
    fun requestPlayFocus() {
        binding.badgeLayout.requestFocus()
    }

    /**
     * Views gain scale on focus and return to normal size when they lose it.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            view.scaleUpDefault()
        } else {
            view.scaleDownDefault()
        }
    }

    /**
     * 设置选集
     */
    fun setEpisodeIndex(episodeIndex: Int) {
        // Only stores the index and does not change the badge text, which updateEpisodeText
        // handles.
        this.episodeIndex = episodeIndex
    }

    /**
     * These handlers take the holder explicitly and reach its binding, view model and callbacks
     * through it.
     */
    companion object {
        private fun onVipFocusChange(
            holder: TitleDescHolder,
            v: View,
            hasFocus: Boolean
        ) {
            // On focus, the VIP button gets a gradient with 12pt corners and white text. On blur,
            // it returns to the solid rounded background, the regular text colour and the plain
            // icon.
            if (hasFocus) {
                v.scaleUpDefault()
                holder.binding.actionText.setTextColor(ResourceUtils.getColor2(R.color.white))
                holder.binding.iconImage.setImageResource(R.drawable.icon_vip_focus)
                holder.binding.vipLl.setBackground(
                    DrawableUtils.gradientCorners(
                        ResourceUtils.getColor2(R.color.selected_color_gradient_start),
                        ResourceUtils.getColor2(R.color.selected_color_gradient_end),
                        intPtToPx(12),
                        intPtToPx(12),
                        intPtToPx(12),
                        intPtToPx(12)
                    )
                )
            } else {
                v.scaleDownDefault()
                holder.binding.actionText.setTextColor(
                    ResourceUtils.getColor2(R.color.offical_text)
                )
                holder.binding.iconImage.setImageResource(R.drawable.icon_vip)
                holder.binding.vipLl.setBackground(
                    DrawableUtils.solidRounded(
                        ResourceUtils.getColor2(R.color.italic),
                        intPtToPx(12)
                    )
                )
            }
        }

        private fun onVipClick(holder: TitleDescHolder, v: View) {
            // Users who are not logged in are sent to login instead of the VIP page.
            if (!UserState.isLoggedIn()) {
                RouterHelper.route(holder.binding.root.context, "ixvavel://login")
                return
            }
            RouterHelper.route(holder.binding.root.context, "ixvavel://vip")
        }

        /**
         * The bean was captured when bind attached this listener. A null bean, or any isCollect
         * other than 1, leads to an add request.
         */
        private fun onCollectClick(holder: TitleDescHolder, bean: TvDetailBean?, v: View) {
            if (!UserState.isLoggedIn()) {
                RouterHelper.route(holder.binding.root.context, "ixvavel://login")
                return
            }
            // Only the request is made here. The icon changes later, when collectStatus emits.
            if (bean != null && bean.isCollect == 1) {
                holder.viewModel.delCollect()
            } else {
                holder.viewModel.addCollect()
            }
        }

        /**
         * With an empty or missing episode list, episodeId is 0. Otherwise it is taken from the
         * list at the holder's episodeIndex.
         */
        private fun onPlayClick(holder: TitleDescHolder, v: View) {
            val currentDetail = holder.currentDetail
            val episodeList = currentDetail?.episodeList ?: emptyList()
            val empty = episodeList.isEmpty()
            val episodeId =
                if (empty) 0 else episodeList[holder.episodeIndex].episodeId
            // Writing pageIndex notifies every holder observing it, including this one. For
            // episodeIndex 2, this sets the value to 2 and each badge then reads "第3集".
            holder.viewModel.pageIndex.value = holder.episodeIndex
            // The last argument is the resume position, taken from lastRecords.endTime, or 0 when
            // there is no record.
            holder.playClick(
                currentDetail?.tvId ?: 0,
                episodeId,
                currentDetail?.title ?: "",
                v,
                currentDetail,
                currentDetail?.lastRecords?.endTime ?: 0
            )
        }

        private fun onSingleBuyFocusChange(
            holder: TitleDescHolder,
            v: View,
            hasFocus: Boolean
        ) {
            // On focus, the purchase button scales up, both price labels turn white and it gets
            // the gradient background. Losing focus reverses all three.
            if (hasFocus) {
                v.scaleUpDefault()
                holder.binding.ratingText.setTextColor(
                    ResourceUtils.getColor2(R.color.white)
                )
                holder.binding.scoreText.setTextColor(
                    ResourceUtils.getColor2(R.color.white)
                )

                holder.binding.singleBuyLl.setBackground(
                    DrawableUtils.gradientCorners(
                        ResourceUtils.getColor2(R.color.selected_color_gradient_start),
                        ResourceUtils.getColor2(R.color.selected_color_gradient_end),
                        intPtToPx(12),
                        intPtToPx(12),
                        intPtToPx(12),
                        intPtToPx(12)
                    )
                )
            } else {
                holder.binding.ratingText.setTextColor(
                    ResourceUtils.getColor2(R.color.offical_text)
                )
                holder.binding.scoreText.setTextColor(
                    ResourceUtils.getColor2(R.color.offical_text)
                )
                v.scaleDownDefault()
                holder.binding.singleBuyLl.setBackground(
                    DrawableUtils.solidRounded(
                        ResourceUtils.getColor2(R.color.italic),
                        intPtToPx(12)
                    )
                )
            }
        }

        /**
         * The collection button only scales, and its colours stay the same.
         */
        private fun onAlbumBuyFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                v.scaleUpDefault()
            } else {
                v.scaleDownDefault()
            }
        }

        /**
         * The mode 2 and mode 3 handlers and the mode 1001 variants below all forward the bean to
         * the same two constructor callbacks.
         */
        private fun onSingleBuyClick(holder: TitleDescHolder, bean: TvDetailBean, v: View) {
            holder.singleBuyClick(bean)
        }

        private fun onAlbumBuyClick(holder: TitleDescHolder, bean: TvDetailBean, v: View) {
            holder.albumBuyClick(bean)
        }

        private fun onSingleBuyFeeClick(holder: TitleDescHolder, bean: TvDetailBean, v: View) {
            holder.singleBuyClick(bean)
        }

        private fun onAlbumBuyFeeClick(holder: TitleDescHolder, bean: TvDetailBean, v: View) {
            holder.albumBuyClick(bean)
        }
    }


}
