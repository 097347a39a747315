/*
 * Renders one topic block as five fixed poster slots and handles D-pad focus for them. bindBlock
 * fills the slots from a Block's item list in a fixed, non-sequential order and clears slots that
 * get no item. It wires the click on each filled slot to openItem, which routes to the item and
 * records the click. Focused slots scale up. frame3 is the default focus target, and together with
 * frame4 and frame1 it passes some edge key presses to GridFocusHelper.
 */
package com.ixvavel.movie.mi.model.topic.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.lanvotix.LanvoTixUtils
import com.ixvavel.movie.mi.databinding.ItemTopicTwoLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageResponse
import app.util.isKeyDown
import app.util.isLeftKey
import app.util.isRightKey
import app.core.GridFocusHelper
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.intPtToPx
import app.util.loadImageWithPlaceholder

class TopicTwoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * Inflated with attachToRoot set to true, so the layout becomes this view's child during
     * construction and init can reach every slot through binding.
     */
    val binding =
        ItemTopicTwoLayoutBinding.inflate(LayoutInflater.from(context), this@TopicTwoView, true)

    init {
        // Turning clipping off lets a slot that is scaled up on focus draw past its parent's
        // bounds instead of being cut off at the edge.
        binding.root.clipChildren = false
        binding.root.clipToPadding = false
        // Frames 5, 4, 2 and 1 share onFocusChange with its default scale, while frame3 gets its
        // own listener below with a fixed 1.03 factor.
        binding.frame5.onFocusChangeListener = this
        binding.frame4.onFocusChangeListener = this
        binding.frame2.onFocusChangeListener = this
        binding.frame1.onFocusChangeListener = this

        // Only frame3, frame4 and frame1 intercept keys; frame5 and frame2 leave every key to
        // normal focus search.
        binding.frame3.setOnKeyListener(this)
        binding.frame4.setOnKeyListener(this)
        binding.frame1.setOnKeyListener(this)

        binding.frame3.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                AnimUtils.scaleUp(v, 1.03f)
            } else {
                AnimUtils.scaleDown(v, 1.03f)
            }
        }
    }

    /**
     * The two steps are independent: a null jumpConfig skips navigation but still records the
     * click when blockId is present, and a null blockId still allows navigation.
     */
    fun openItem(itemBean: ItemBean) {
        itemBean.jumpConfig?.let {
            RouterHelper.route(context, it)
        }
        itemBean.blockId?.let {
            LanvoTixUtils.getInstance().addClickData(it)
        }
    }

    /**
     * A list shorter than five clears the later slots, removing their images, badges, episode
     * text and click listeners; more than five items are ignored.
     */
    fun bindBlock(data: Block, response: TopicPageResponse?) {
        binding.title.text = data.title
        // Both colors sit in one try, so an unparsable bgColor throws before titleColor is applied
        // and the title keeps its previous color; the exception is only printed.
        try {
            response?.bgColor?.let {
                binding.root.setBackgroundColor(Color.parseColor(it))
            }
            data.titleColor?.let {
                binding.title.setTextColor(Color.parseColor(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Slots are cleared from the top count down. For example, three items give count 3, so
        // only the fourth and fifth slots (frame2 and frame1) are cleared and the first three are
        // filled below.
        val count = data.list?.size ?: 0
        if (count < 1) clearSlot(binding.image3, binding.image8, binding.text3, binding.frame3)
        if (count < 2) clearSlot(binding.image5, binding.image10, binding.text5, binding.frame5)
        if (count < 3) clearSlot(binding.image4, binding.image9, binding.text4, binding.frame4)
        if (count < 4) clearSlot(binding.image2, binding.image7, binding.text2, binding.frame2)
        if (count < 5) clearSlot(binding.image1, binding.image6, binding.text1, binding.frame1)
        // List positions map to slots in this order: 0 to frame3, 1 to frame5, 2 to frame4, 3 to
        // frame2 and 4 to frame1, each with its matching image, badge image and episode text.
        data.list?.let {
            val size = it.size
            if (size >= 1) {
                val itemBean = it[0]
                binding.image3.loadImageWithPlaceholder(
                    intPtToPx(20),
                    itemBean.images?.cover ?: ""
                )
                binding.image8.setVipVisibility(itemBean.isShowVip)
                binding.text3.setEpisodeText(itemBean.totalEpisode)
                // The listener captures this itemBean, so a later bindBlock must replace it; for
                // slots that new data no longer covers, clearSlot removes it.
                binding.frame3.setOnClickListener {
                    openItem(itemBean)
                }
            }
            if (size >= 2) {
                val itemBean = it[1]
                binding.image5.loadImageWithPlaceholder(
                    intPtToPx(20),
                    itemBean.images?.cover ?: ""
                )
                binding.image10.setVipVisibility(itemBean.isShowVip)
                binding.text5.setEpisodeText(itemBean.totalEpisode)
                binding.frame5.setOnClickListener {
                    openItem(itemBean)
                }
            }
            if (size >= 3) {
                val itemBean = it[2]
                binding.image4.loadImageWithPlaceholder(
                    intPtToPx(20),
                    itemBean.images?.cover ?: ""
                )
                binding.image9.setVipVisibility(itemBean.isShowVip)
                binding.text4.setEpisodeText(itemBean.totalEpisode)
                binding.frame4.setOnClickListener {
                    openItem(itemBean)
                }
            }
            if (size >= 4) {
                val itemBean = it[3]
                binding.image2.loadImageWithPlaceholder(
                    intPtToPx(20),
                    itemBean.images?.cover ?: ""
                )
                binding.image7.setVipVisibility(itemBean.isShowVip)
                binding.text2.setEpisodeText(itemBean.totalEpisode)
                binding.frame2.setOnClickListener {
                    openItem(itemBean)
                }
            }
            if (size >= 5) {
                val itemBean = it[4]
                binding.image1.loadImageWithPlaceholder(
                    intPtToPx(20),
                    itemBean.images?.cover ?: ""
                )
                binding.image6.setVipVisibility(itemBean.isShowVip)
                binding.text1.setEpisodeText(itemBean.totalEpisode)
                binding.frame1.setOnClickListener {
                    openItem(itemBean)
                }
            }
        }
    }

    /**
     * Scaling down when focus is lost returns the slot to normal size, so only the focused slot
     * stays enlarged.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
        } else {
            AnimUtils.scaleDownDefault(v)
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events are acted on; up events and unmatched keys fall through to false,
        // so the framework's default focus movement still runs.
        if (event.isKeyDown()) {
            when (v) {
                binding.frame3 -> {
                    // Left from frame3 and right from frame4 or frame1 are consumed after
                    // GridFocusHelper.updateFocus(true, v), so focus moves in those directions
                    // only through that helper.
                    if (keyCode.isLeftKey()) {
                        GridFocusHelper.updateFocus(true, v)
                        return true
                    }
                }

                binding.frame4, binding.frame1 -> {
                    if (keyCode.isRightKey()) {
                        GridFocusHelper.updateFocus(true, v)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Visibility is set both ways because clearSlot or an earlier bind may have hidden the text; a
     * null or empty episode hides it.
     */
    fun TextView.setEpisodeText(episode: String?) {
        if (episode.isNullOrEmpty()) {
            this.visibility = GONE
        } else {
            this.visibility = VISIBLE
            this.text = episode
        }
    }

    /**
     * frame3 holds list position 0, so this focuses the slot of the first item.
     */
    fun requestDefaultFocus() {
        binding.frame3.requestFocus()
    }

    /**
     * Resets one slot: removes the image, hides the badge and text, and drops the click listener
     * so the slot no longer opens an item.
     */
    private fun clearSlot(image: ImageView, badge: ImageView, text: TextView, frame: View) {
        image.setImageDrawable(null)
        badge.visibility = GONE
        text.visibility = GONE
        frame.setOnClickListener(null)
    }

    /**
     * Only the value 1 shows the badge; null or any other value hides it.
     */
    fun ImageView.setVipVisibility(isShowVip: Int?) {
        this.visibility = if (isShowVip == 1) VISIBLE else GONE
    }
}
