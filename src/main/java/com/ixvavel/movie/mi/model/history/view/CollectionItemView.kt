/*
 * A focusable card that shows one collected title: a rounded cover image, a VIP badge and an
 * episode label. On focus it scales up, and it scales back down when focus leaves. On click it
 * routes to the play-detail page for that item's tvId. setData may be called again on the same
 * view, and each call replaces the content and the click target.
 */
package com.ixvavel.movie.mi.model.history.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewCollectionItemBinding
import com.ixvavel.movie.mi.datasource.bean.HistoryItemBean
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.loadImageWithPlaceholder
import app.util.makeInvisible
import app.util.show

class CollectionItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, styleInt: Int = 0
) : FrameLayout(context, attributeSet, styleInt), View.OnFocusChangeListener {


    /**
     * attachToParent is true, so the inflated layout is added into this FrameLayout at
     * construction.
     */
    private val binding = ViewCollectionItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The focus listener goes on the inflated root, so focus on that child drives the scale
        // animation.
        binding.root.onFocusChangeListener = this
        // Only the first radius argument is non-zero, 20 pt converted to px, so only one corner of
        // the black episode background is rounded.
        val drawable =
            DrawableUtils.solidCornerRadii(ResourceUtils.getColor2(R.color.black), 20.intPtToPx, 0f, 0f, 0f)
        binding.tvEpisode.background = drawable
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) AnimUtils.scaleUpDefault(v)
        else AnimUtils.scaleDownDefault(v)
    }

    fun setData(item: HistoryItemBean?) {
        if (item == null) return
        binding.ivCover.loadImageWithPlaceholder(20.intPtToPx, item.coverImg.orEmpty())
        if (item.isVip == 1) binding.ivVip.makeInvisible() else binding.ivVip.show()
        // With an empty episode count the label is hidden; otherwise it is shown with the count.
        if (TextUtils.isEmpty(item.totalEpisode)) binding.tvEpisode.makeInvisible() else {
            binding.tvEpisode.show()
            binding.tvEpisode.text = item.totalEpisode
        }
        // The listener is replaced on every setData, so a reused view routes with the tvId of the
        // item it was last given.
        binding.root.setOnClickListener {
            RouterHelper.route(
                context,
                "ixvavel://playDetail",
                mapOf("tvId" to item.tvId.toString())
            )
        }
    }
}
