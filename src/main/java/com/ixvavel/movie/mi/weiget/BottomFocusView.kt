/*
 * Shows a focusable card filled from a FocusItemBean: a title, a tag, a score text, a bottom
 * description and a cover image held in a FocusView. Assigning itemBean fills or hides each text
 * view and loads the cover. A focus change scales the card and calls setFocus, which turns on the
 * cover's blur frame and shows the description. After 100 ms it also switches the description's
 * horizontal scrolling. A click routes through jumpConfig, records blockId, and closes the host
 * when that host is PlayDetailActivity2.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import l6.FocusItemBean
import app.core.RouterHelper
import app.lanvotix.LanvoTixUtils
import app.util.DrawableUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.hide
import app.util.invisible
import app.util.scaleDownDefault
import app.util.scaleUpDefault
import app.util.show
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewBottomFocusBinding
import com.ixvavel.movie.mi.model.video.PlayDetailActivity2

class BottomFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewBottomFocusBinding

    /**
     * The initial value does not run the setter, so the views keep their layout defaults until the
     * first assignment.
     */
    var itemBean: FocusItemBean = FocusItemBean("", "", "", "", "", "")
        set(value) {
            field = value
            // An empty field hides its view with hide(), except bottomDescTv, which uses
            // invisible() so that it keeps its space.
            if (value.moduleTitle.isNotEmpty()) {
                binding.titleTv.text = value.moduleTitle
                binding.titleTv.show()
            } else {
                binding.titleTv.hide()
            }
            if (value.focusText.isNotEmpty()) {
                binding.tagTv.text = value.focusText
                binding.tagTv.show()
            } else {
                binding.tagTv.hide()
            }
            if (value.focusIcon.isNotEmpty()) {
                binding.scoreTv.text = value.focusIcon
                binding.scoreTv.show()
            } else {
                binding.scoreTv.hide()
            }
            // A non-empty description only gets its text here; setFocus decides whether it is
            // visible.
            if (value.focusBottomText.isNotEmpty()) {
                binding.bottomDescTv.text = value.focusBottomText
            } else {
                binding.bottomDescTv.invisible()
            }
            binding.focusView.coverPath = value.bgUrl
        }


    init {
        binding = ViewBottomFocusBinding.inflate(LayoutInflater.from(context), this, true)
        clipChildren = false
        clipToPadding = false
        setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.scaleUpDefault()
            } else {
                v.scaleDownDefault()
            }
            setFocus(hasFocus)
        }

        // The title gets a gradient running bottom to top, from color4AFFFFFF to transparent, with
        // all four corner radii at zero.
        binding.titleTv.background = DrawableUtils.gradientCornerRadii(
            GradientDrawable.Orientation.BOTTOM_TOP,
            0f,
            0f,
            0f,
            0f,
            ResourceUtils.getColor2(R.color.color4AFFFFFF),
            Color.TRANSPARENT
        )
        // When jumpConfig is empty, the listener logs and returns early, so nothing is routed or
        // recorded.
        setOnClickListener { v: View? ->
            if (itemBean.jumpConfig.isEmpty()) {
                Logger.error("jumpConfig is empty")
                return@setOnClickListener
            }
            RouterHelper.route(
                context,
                itemBean.jumpConfig
            )
            // The home pages' cards carry their blockId: the open is recorded.
            LanvoTixUtils.getInstance().addClickData(itemBean.blockId)
            // The detail screen is finished only after the route call has been made.
            if (context is PlayDetailActivity2) {
                context.finish()
            }
        }
        binding.bottomDescTv.setOnChildFocusListener { hasFocus ->
            binding.bottomDescTv.isHorizontallyScrolling = hasFocus
        }
    }

    /**
     * Called from the focus listener. It passes focus on to the cover, then shows the description
     * on focus and hides it on blur, but only when there is description text. Otherwise the
     * description stays invisible.
     */
    fun setFocus(hasFocus: Boolean) {
        binding.focusView.setFocus(hasFocus)
        if (itemBean.focusBottomText.isNotEmpty()) {
            if (hasFocus) {
                binding.bottomDescTv.show()
            } else {
                binding.bottomDescTv.invisible()
            }
            // The scrolling toggle runs 100 ms later with the hasFocus value captured now. Fast
            // focus changes queue one runnable each, and they run in the order they were posted.
            binding.titleTv.postDelayed({
                binding.bottomDescTv.getChildFocusListener().invoke(hasFocus)
            }, 100L)
        } else {
            binding.bottomDescTv.invisible()
        }
    }
}
