/*
 * A focusable text title tab for the main page, styled by focus and selection. Focus on the inner
 * container layout runs onFocusChange, which paints a rounded focus background or a flat unfocus
 * color, reports position to the MainViewModel shared through the host BaseActivity, and sets text
 * color and weight. Setting title writes it to the text view at once; setting date swaps the focus
 * color for its font color.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.lifecycle.ViewModelProvider
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.setBoldText
import app.util.setNormalText
import app.util.show
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewMainTitleBinding
import com.ixvavel.movie.mi.datasource.bean.MainTitleBean
import com.ixvavel.movie.mi.model.main.viewmodel.MainViewModel
import com.ixvavel.ui.BaseActivity

class MainTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
    private val binding = ViewMainTitleBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel = ViewModelProvider(context as BaseActivity).get(MainViewModel::class.java)
    var position: Int = 0

    var date: MainTitleBean? = null
        set(value) {
            field = value
            // Color.parseColor throws on a string it can't parse; a null date keeps the current
            // focus color.
            value?.let { focusColor = Color.parseColor(it.fontColor) }
        }
    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = title
        }

    /**
     * Both start at 0 and are filled from resources in init, which runs after these initializers,
     * so they hold real colors before any focus change can arrive.
     */
    private var focusColor = 0
    private var unfocusColor = 0

    init {
        minimumWidth = 208.intPtToPx()
        binding.containerLayout.onFocusChangeListener = this
        focusColor = ResourceUtils.getColor2(R.color.main_title_bg_color)
        unfocusColor = ResourceUtils.getColor2(R.color.main_unselect_bg_color)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.root.background = DrawableUtils.solidRounded(focusColor, 66.intPtToPx())
            // Focus tells the page which tab is current.
            viewModel.pageLiveData.value = position
            binding.indicator.makeInvisible()
            binding.tvTitle.setTextColor(ResourceUtils.getColor2(R.color.main_title_select_text_color))
            binding.tvTitle.setBoldText()
        } else {
            binding.root.setBackgroundColor(unfocusColor)
            binding.tvTitle.setTextColor(ResourceUtils.getColor2(R.color.main_title_unselect_text_color))
            // Once blurred, a selected tab stays bold and shows its indicator; any other tab goes
            // back to normal weight and keeps the indicator hidden.
            if (date?.isSelected == true) {
                binding.indicator.show()
                binding.tvTitle.setBoldText()
            } else {
                binding.tvTitle.setNormalText()
            }
        }
    }
}
