/*
 * Draws one album child as a rounded cover with an episode label and a play icon, and reacts to
 * focus on the cover. The owner calls bind for each item. bind sets the click action, marks the
 * item selected when clicked and stores the focus callback. onFocusChange then styles the cover,
 * scales the root and calls that stored callback when the cover gains focus.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.loadImageWithRadius
import app.util.makeInvisible
import app.util.setImageResource
import app.callback.ActionCallback
import com.ixvavel.movie.mi.databinding.ViewFreshItemBinding
import com.ixvavel.movie.mi.datasource.bean.Child

class FreshItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) , View.OnFocusChangeListener {

    val binding = ViewFreshItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is replaced on every bind, so only the callback from the most recent bind is called on
     * focus.
     */
    var focusCallback: ActionCallback<*>? = null

    init {
        // Focus is tracked on the cover image rather than on the root view.
        binding.ivCover.onFocusChangeListener = this

        binding.tvEpisode.background = DrawableUtils.solidCornerRadii(ResourceUtils.getColor2(2131099699),
            intPtToPx(12).toFloat(), 0F, intPtToPx(12).toFloat(), 0F
        )
    }


    /**
     * A click marks the item selected before calling call(position). Nothing here ever clears
     * selected again.
     */
    fun bind(item: Child, call:((position:Int)->Unit), position:Int, focusCallback: ActionCallback<*>?) {
        this.focusCallback = focusCallback

        binding.ivCover.setOnClickListener {
            item.selected = true
            call(position)
        }

        val name = item.totalEpisode

        // A null or blank episode count hides the label; a present count shows it again, so a
        // recycled view reflects the current item.
        if (name == null || name.isBlank()) {
            makeInvisible(binding.tvEpisode)
        } else {
            binding.tvEpisode.text = name
            binding.tvEpisode.visibility = View.VISIBLE
        }

        // The play icon depends on selected, so an item clicked earlier keeps the other icon when
        // it is bound again.
        if (item.selected) {
            setImageResource(binding.playIv, 2131231014)
        } else {
            setImageResource(binding.playIv, 2131231012)
        }

        val radius = intPtToPx(12)

        // When images or its cover is null, an empty path is passed to the loader.
        val image = item.images?.cover ?: ""

        binding.ivCover.loadImageWithRadius(radius, image, isCircle = false)
    }

    /**
     * Gaining focus scales the root up by 1.05 and sets a rounded background. Losing focus scales
     * it back down and restores a flat colour, so the two branches must stay paired.
     */
    override fun onFocusChange(view: View?, focus: Boolean) {
        if (focus) {
            binding.ivCover.background = DrawableUtils.roundRectShape(ResourceUtils.getColor2(2131100359), intPtToPx(12))
            AnimUtils.scaleUp(binding.root, 1.05f)
            focusCallback?.call()
        } else {
            binding.ivCover.setBackgroundColor(ResourceUtils.getColor2(2131100358))
            AnimUtils.scaleDown(binding.root, 1.05f)
        }
    }


}
