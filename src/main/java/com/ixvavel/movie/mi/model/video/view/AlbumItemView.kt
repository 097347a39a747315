/*
 * A focusable card that shows a topic's cover image and title. It inflates its layout into itself,
 * listens for focus changes on the binding's root, and scales that view up and swaps its
 * background when it gains focus. It undoes both when focus leaves. Callers fill it through
 * setData.
 */
package com.ixvavel.movie.mi.model.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util.AnimUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.loadImageWithRadius
import com.ixvavel.movie.mi.databinding.ItemPlayDetailAlbumItemBinding
import com.ixvavel.movie.mi.datasource.bean.TopicBean

class AlbumItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    val binding = ItemPlayDetailAlbumItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // The listener sits on the binding's root, not on this FrameLayout, so focus has to land
        // on that root for the animation and background change to run.
        binding.root.onFocusChangeListener = this
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
            binding.root.setBackgroundResource(2131230863)
        } else {
            AnimUtils.scaleDownDefault(v)
            binding.root.setBackgroundColor(ResourceUtils.getColor2(2131100358))
        }
    }

    fun setData(entity: TopicBean) {
        binding.ivCover.loadImageWithRadius(20.intPtToPx(), entity.coverImg)
        binding.title.text = entity.title
    }
}
