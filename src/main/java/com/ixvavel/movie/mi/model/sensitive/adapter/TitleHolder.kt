/*
 * Renders a row of selectable titles. bind clears the container, adds one TitleView per entry
 * tagged with its index, and sets the heading from the bean's name. Each TitleView obtains
 * SensitiveViewModel from its SensitivePeriodActivity, so it must be constructed with that
 * activity as its context. On gaining focus, it reports its item's contentId through selectIndex
 * and restyles itself as a highlighted rounded chip; on losing focus, it reverts to the plain
 * style.
 */
package com.ixvavel.movie.mi.model.sensitive.adapter

import app.adapter.BlockAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemSensitiveTitleBinding
import com.ixvavel.movie.mi.datasource.bean.SensitiveTitleBean
import com.ixvavel.movie.mi.datasource.bean.SensitiveTitleItemBean
import com.ixvavel.movie.mi.model.sensitive.SensitivePeriodActivity
import com.ixvavel.movie.mi.model.sensitive.viewmodel.SensitiveViewModel
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import kotlin.jvm.JvmOverloads
import app.util.DrawableUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.setBoldText
import app.util.setNormalText
import app.adapter2.SeizePosition

class TitleHolder(
    private val binding: ItemSensitiveTitleBinding,
    val adapter: BlockAdapter<SensitiveTitleBean>
) : BaseViewHolder(binding.root) {
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val bean = adapter.getItem(seizePosition.getDataPosition()) ?: return
        // Holders are reused, so old title views must be dropped before adding the new ones.
        binding.contentLayout.removeAllViews()
        // When items is null, no views are added but the heading is still set.
        bean.items?.forEachIndexed { index, sensitiveTitleItemBean ->
            TitleView(binding.root.context).apply {
                setTitle(sensitiveTitleItemBean)
                // -2 is WRAP_CONTENT for both width and height.
                binding.contentLayout.addView(this, LinearLayout.LayoutParams(-2, -2))
                Logger.debug(sensitiveTitleItemBean.title)
                // The tag is the zero-based index of the entry within this row.
                tag = index
            }
        }
        binding.titleText.text = bean.name
    }

    class TitleView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        styleInt: Int = 0
    ) : AppCompatTextView(context, attributeSet, styleInt), View.OnFocusChangeListener {
        /**
         * This property is initialised during construction. The cast throws ClassCastException if
         * the context is any other type, including a wrapper around the activity.
         */
        val viewModel =
            ViewModelProvider(context as SensitivePeriodActivity).get(SensitiveViewModel::class.java)
        private var item: SensitiveTitleItemBean? = null

        init {
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true
            gravity = Gravity.CENTER
            setPadding(35.intPtToPx(), 10.intPtToPx(), 35.intPtToPx(), 10.intPtToPx())
            // The view handles its own focus changes, which drive both the styling and the
            // view-model selection.
            onFocusChangeListener = this
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.intPtToPx().toFloat())
            setTextColor(ResourceUtils.getColor2(R.color.text_999999))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // An item without a contentId still gets the focused style but sends nothing to
                // the view model.
                item?.contentId?.let { viewModel.selectIndex(it) }
                background = DrawableUtils.roundedBackground(
                    ResourceUtils.getColor2(R.color.colorPrimary),
                    50.intPtToPx()
                )
                setTextColor(ResourceUtils.getColor2(R.color.white))
                setBoldText()
            } else {
                // Losing focus replaces the rounded drawable with a flat colour and restores the
                // grey, non-bold text.
                setBackgroundColor(ResourceUtils.getColor2(R.color.color_400029))
                setTextColor(ResourceUtils.getColor2(R.color.text_999999))
                setNormalText()
            }
        }

        /**
         * A null item clears both the stored bean and the displayed text.
         */
        fun setTitle(item: SensitiveTitleItemBean?) {
            this.item = item
            text = item?.title
            Logger.debug("text = ${item?.title}")
        }

        /**
         * Returns null until setTitle has been called with a non-null item.
         */
        fun getTitle(): SensitiveTitleItemBean? = item
    }

}
