/*
 * Draws one tab in the main title bar, with a text title, an optional logo and a selection
 * indicator. Focus drives the look of the tab. On gaining focus it fills with a rounded background
 * in fontColor, hides the indicator and publishes position to the MainViewModel's pageLiveData. On
 * losing focus it restores the flat background and shows the indicator only for the selected
 * titleBean. The logo swaps between url and selectUrl on every focus change, and also whenever
 * bean is assigned.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.floatPtToPx
import app.util.hide
import app.util.intPtToPx
import app.util.loadRoundedImage
import app.util.makeInvisible
import app.util.show
import com.ixvavel.movie.mi.databinding.ViewMainTitleIconBinding
import com.ixvavel.movie.mi.datasource.bean.ImagePathBean
import com.ixvavel.movie.mi.datasource.bean.MainTitleBean
import com.ixvavel.movie.mi.model.main.viewmodel.MainViewModel
import com.ixvavel.ui.BaseActivity

class MainTitleIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) , View.OnFocusChangeListener {

    val binding = ViewMainTitleIconBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The context must be a BaseActivity, or the cast throws. The view model is scoped to that
     * activity, so other observers in the same activity see the published page.
     */
    val viewModel = ViewModelProvider(context as BaseActivity).get(MainViewModel::class.java)

    var title: String = ""
        set(value) {
            field = value
            binding.titleView.text = value
        }

    /**
     * Only its isSelected flag is read here, to decide whether the indicator is shown when focus
     * is lost.
     */
    var titleBean: MainTitleBean? = null

    /**
     * This value is written into pageLiveData each time the tab gains focus.
     */
    var position: Int = 0


    /**
     * Assigning a bean redraws the logo in the unfocused state. Assigning null leaves the current
     * logo untouched.
     */
    var bean: ImagePathBean? = null
        set(value) {
            field = value
            updateLogo(false)
        }

    /**
     * This is the fill colour of the focused background, and setDate overwrites it.
     */
    var fontColor  = ResourceUtils.getColor2(2131099698)
    var defaultBackground = ResourceUtils.getColor2(2131100358)


    init {
        minimumWidth = floatPtToPx(208f)

        binding.containerLayout.onFocusChangeListener = this

    }

    /**
     * When url equals selectUrl, one image serves both states. For example, with url "x" and
     * selectUrl "x", focus makes no difference. Otherwise focus picks selectUrl and blur picks
     * url.
     */
    private fun updateLogo(focus: Boolean) {
        val item = bean?: return

        // one shared icon for both states, otherwise the focused state shows the selected icon
        if (item.url == item.selectUrl) {
            val icon = item.url
            if (icon == null || icon.isBlank()) {
                hide(binding.ivLogo)
            } else {
                loadRoundedImage(binding.ivLogo, item.url, 2131100358, false)
            }
        } else {
            if (focus) {
                val selectIcon = item.selectUrl
                if (selectIcon == null || selectIcon.isBlank()) {
                    hide(binding.ivLogo)
                } else {
                    // The logo may have been hidden by an earlier blank path, so it is shown again
                    // before loading.
                    if (!(binding.ivLogo.visibility == VISIBLE)) {
                        show(binding.ivLogo)
                    }
                    loadRoundedImage(binding.ivLogo, item.selectUrl, 2131100358, false)
                }
            } else {
                val icon = item.url
                if (icon == null || icon.isBlank()) {
                    hide(binding.ivLogo)
                } else {
                    if (!(binding.ivLogo.visibility == VISIBLE)) {
                        show(binding.ivLogo)
                    }
                    loadRoundedImage(binding.ivLogo, item.url, 2131100358, false)
                }
            }
        }
    }

    /**
     * A null value still clears titleBean but keeps the previous fontColor. A string that
     * Color.parseColor cannot read makes it throw.
     */
    fun setDate(value: MainTitleBean?) {
        titleBean = value

        if (value != null) {
            fontColor = Color.parseColor(value.fontColor)
        }
    }

    /**
     * Styling is done before the logo update. When an unselected tab loses focus, the indicator
     * keeps whatever visibility it had, which is invisible after gaining focus.
     */
    override fun onFocusChange(view: View?, focus: Boolean) {
        if (focus) {
            binding.root.background = DrawableUtils.solidRounded(fontColor, intPtToPx(66).toFloat())
            viewModel.pageLiveData.value = position

            makeInvisible(binding.indicator)

            binding.titleView.setTextColor(ResourceUtils.getColor2(2131099732))
        } else {
            binding.root.setBackgroundColor(defaultBackground)

            binding.titleView.setTextColor(ResourceUtils.getColor2(2131100351))

            if (titleBean?.isSelected == true) {
                show(binding.indicator)
            }
        }

        updateLogo(focus)
    }
}
