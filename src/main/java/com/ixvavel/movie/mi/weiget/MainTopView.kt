/*
 * Shows a horizontal, vertically centred bar with two pill-shaped text buttons. The view itself is
 * the focus and click listener for both, and it dispatches on view id. Gaining focus gives a
 * button a white pill, a focus icon, dark text and a scale-up. Losing focus restores the
 * translucent pill, the plain icon, white text and normal size. A click routes to the VIP or
 * search page and records a click id. A view whose id matches neither branch is ignored in both
 * callbacks.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.lanvotix.LanvoTixUtils
import app.core.RouterHelper
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.scaleDownDefault
import app.util.scaleUpDefault
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewMainTopBinding

class MainTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Inflated with this layout as its parent, so the inflated views sit inside this bar.
     */
    val binding: ViewMainTopBinding = ViewMainTopBinding.inflate(
        LayoutInflater.from(context), this
    )
    var focusColor: Int = ResourceUtils.getColor2(R.color.white)

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        clipChildren = false
        clipChildren = false
        // Registering this view as the listener sends both buttons' events through onFocusChange
        // and onClick below.
        binding.titleText.onFocusChangeListener = this
        binding.subtitleText.onFocusChangeListener = this
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)

        // These starting backgrounds match the unfocused branches of onFocusChange, so a button
        // looks the same before and after its first loss of focus.
        binding.titleText.background = DrawableUtils.solidRounded(
            ResourceUtils.getColor2(R.color.color_FFFFFF_10),
            40.intPtToPx()
        )
        binding.subtitleText.background = DrawableUtils.solidRounded(
            ResourceUtils.getColor2(R.color.color_FFFFFF_10),
            40.intPtToPx()
        )
    }

    /**
     * setCompoundDrawables uses a drawable's bounds as they are, so bounds are set here to the
     * drawable's minimum size. Without them the icon would be drawn with empty bounds.
     */
    private fun loadDrawable(context: Context, @DrawableRes id: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, id)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    /**
     * Each branch routes first and then records its click id, e.g. "click_vip" for title_text.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.more_text -> {
                RouterHelper.route(context, "ixvavel://searchNew")
                LanvoTixUtils.getInstance().addClickData("click_search")
            }

            R.id.title_text -> {
                RouterHelper.route(context, "ixvavel://vip")
                LanvoTixUtils.getInstance().addClickData("click_vip")
            }
        }
    }

    /**
     * Each branch sets all four looks together (background, icon, text colour and scale) so the
     * focused and unfocused states never mix.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.title_text -> {
                if (hasFocus) {
                    v.background = DrawableUtils.solidRounded(
                        ResourceUtils.getColor2(R.color.white),
                        40.intPtToPx()
                    )
                    // The icon and text colour go on the binding's view rather than on v; these
                    // are the same view when the id matches this branch.
                    binding.titleText.setCompoundDrawables(
                        loadDrawable(v.context, R.drawable.icon_vip_focus),
                        null,
                        null,
                        null
                    )
                    binding.titleText.setTextColor(ResourceUtils.getColor2(R.color.color_111111))
                    v.scaleUpDefault()
                } else {
                    v.background = DrawableUtils.solidRounded(
                        ResourceUtils.getColor2(R.color.color_FFFFFF_10),
                        40.intPtToPx()
                    )
                    binding.titleText.setCompoundDrawables(
                        loadDrawable(v.context, R.drawable.icon_vip),
                        null,
                        null,
                        null
                    )
                    binding.titleText.setTextColor(ResourceUtils.getColor2(R.color.white))
                    v.scaleDownDefault()
                }
            }

            R.id.more_text -> {
                if (hasFocus) {
                    v.background = DrawableUtils.solidRounded(
                        ResourceUtils.getColor2(R.color.white),
                        40.intPtToPx()
                    )
                    // This branch changes subtitleText's icon and colour whenever the focused
                    // view's id is more_text.
                    binding.subtitleText.setCompoundDrawables(
                        loadDrawable(v.context, R.drawable.icon_main_top_search_01),
                        null,
                        null,
                        null
                    )
                    binding.subtitleText.setTextColor(ResourceUtils.getColor2(R.color.color111111))
                    v.scaleUpDefault()
                } else {
                    v.background = DrawableUtils.solidRounded(
                        ResourceUtils.getColor2(R.color.color_FFFFFF_10),
                        40.intPtToPx()
                    )
                    binding.subtitleText.setCompoundDrawables(
                        loadDrawable(v.context, R.drawable.icon_main_top_search),
                        null,
                        null,
                        null
                    )
                    binding.subtitleText.setTextColor(ResourceUtils.getColor2(R.color.white))
                    v.scaleDownDefault()
                }
            }
        }
    }

}
