/*
 * A focusable title tab for the main page that shows a rounded image instead of text. Focus on the
 * inner title layout drives it: onFocusChange paints the background, hides or shows the indicator,
 * reports this tab's position to the shared MainViewModel, and then calls loadImage to pick the
 * normal or selected picture. Setting bean loads the unfocused picture at once, and setting date
 * swaps the focus color for the bean's font color.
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
import app.util.loadRoundedImage
import app.util.makeInvisible
import app.util.show
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewMainTitleImageBinding
import com.ixvavel.movie.mi.datasource.bean.ImagePathBean
import com.ixvavel.movie.mi.datasource.bean.MainTitleBean
import com.ixvavel.movie.mi.model.main.viewmodel.MainViewModel
import com.ixvavel.ui.BaseActivity

class MainTitleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
    private val binding = ViewMainTitleImageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The context must be a BaseActivity or this cast throws; the ViewModel comes from that
     * activity's store, so every title tab writes to one pageLiveData.
     */
    private val viewModel = ViewModelProvider(context as BaseActivity).get(MainViewModel::class.java)
    var position: Int = 0
    var bean: ImagePathBean? = null
        set(value) {
            field = value
            loadImage(false)
        }
    var date: MainTitleBean? = null
        set(value) {
            field = value
            // Color.parseColor throws on a string it can't parse; a null date keeps the current
            // focus color.
            value?.let { focusColor = Color.parseColor(it.fontColor) }
        }

    private var focusColor = ResourceUtils.getColor2(R.color.main_title_bg_color)
    private var unfocusColor = ResourceUtils.getColor2(R.color.main_unselect_bg_color)

    init {
        minimumWidth = 208.intPtToPx()
        binding.titleLayout.setOnFocusChangeListener(this)
    }

    fun loadImage(hasFocus: Boolean) {
        bean?.apply {
            // Equal URLs, both null included, mean one picture for both states. With url "a" and
            // selectUrl "b", focus loads "b" and blur loads "a"; if the chosen URL is null nothing
            // is loaded and the image already shown stays.
            if (url == selectUrl) {
                url?.let { binding.ivLogo.loadRoundedImage(it, isCircle = false) }
            } else {
                if (hasFocus) {
                    selectUrl?.let { binding.ivLogo.loadRoundedImage(it, isCircle = false) }
                } else {
                    url?.let { binding.ivLogo.loadRoundedImage(it, isCircle = false) }
                }
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.root.background = DrawableUtils.solidRounded(focusColor, 66.intPtToPx())
            viewModel.pageLiveData.value = position
            binding.indicator.makeInvisible()
        } else {
            binding.root.setBackgroundColor(unfocusColor)
            // An unselected tab leaves the indicator as it was, hidden since its last focus.
            if (date?.isSelected == true) {
                binding.indicator.show()
            }
        }
        loadImage(hasFocus)
    }
}
