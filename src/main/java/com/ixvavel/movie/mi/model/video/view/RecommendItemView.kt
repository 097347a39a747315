/*
 * Renders one cover tile in a recommendation row, bound to either a RecommendBean or a TopicBean.
 * Each setData loads the rounded cover, sets the VIP badge and installs a click listener. On
 * click, the listener routes through RouterHelper with the bean's jumpConfig, then records the
 * click by blockId through LanvoTixUtils. The tile root listens for its own focus to scale and
 * recolour itself.
 */
package com.ixvavel.movie.mi.model.video.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.lanvotix.LanvoTixUtils
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewRecommendItem2Binding
import com.ixvavel.movie.mi.datasource.bean.RecommendBean
import com.ixvavel.movie.mi.datasource.bean.TopicBean
import app.core.RouterHelper
import app.util.DrawableUtils
import app.util.getColor2
import app.util.intPtToPx
import app.util.loadRoundedImage
import app.util.makeInvisible
import app.util.scaleDownDefault
import app.util.scaleUpDefault
import app.util.show

class RecommendItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    private val binding: ViewRecommendItem2Binding =
        ViewRecommendItem2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.onFocusChangeListener = this
        // Only the first of the four corner radii is nonzero, so the title strip is rounded on one
        // corner and square on the rest.
        binding.titleText.background = DrawableUtils.solidCornerRadii(
            getColor2(R.color.focusBackground),
            20.intPtToPx(),
            0f,
            0f,
            0f
        )
    }

    /**
     * Routes first, then always finishes the hosting Activity. The context must be an Activity, or
     * the cast throws before the click is recorded.
     */
    private fun onRecommendClick(entity: RecommendBean, view: View) {
        RouterHelper.route(context, entity.jumpConfig)
        (context as Activity).finish()
        LanvoTixUtils.getInstance().addClickData(entity.blockId)
    }

    private fun onTopicClick(entity: TopicBean, view: View) {
        RouterHelper.route(context, entity.jumpConfig)
        // Finishes only when jumpConfig equals the play-detail link exactly. A link with extra
        // text, such as a query string, leaves the current screen open.
        if (entity.jumpConfig.contentEquals("ixvavel://playDetail")) {
            (context as Activity).finish()
        }
        LanvoTixUtils.getInstance().addClickData(entity.blockId)
    }

    /**
     * Focused tiles get a 20pt rounded fill. Unfocused tiles get a flat colour with no rounding,
     * which replaces the rounded drawable.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            scaleUpDefault(binding.root)
            binding.root.background = DrawableUtils.solidRounded(
                getColor2(R.color.itemFocusBackground),
                20.intPtToPx()
            )
        } else {
            scaleDownDefault(binding.root)
            binding.root.setBackgroundColor(getColor2(R.color.itemBackground))
        }
    }

    fun setData(entity: RecommendBean) {
        binding.ivCover.loadRoundedImage(20.intPtToPx(), entity.coverImg)
        // Only isVip == 1 shows the badge; 0 or any other value hides it.
        if (entity.isVip == 1) {
            binding.ivVip.show()
        } else {
            binding.ivVip.makeInvisible()
        }
        // A new listener replaces the old one, so a reused tile always opens the bean from its
        // latest setData call.
        binding.root.setOnClickListener {
            onRecommendClick(entity, it)
        }
    }

    fun setData(entity: TopicBean) {
        binding.ivCover.loadRoundedImage(20.intPtToPx(), entity.coverImg)
        // Topic tiles never show the VIP badge, which also clears a badge left over from an
        // earlier RecommendBean binding.
        binding.ivVip.makeInvisible()
        binding.root.setOnClickListener {
            onTopicClick(entity, it)
        }
    }

}
