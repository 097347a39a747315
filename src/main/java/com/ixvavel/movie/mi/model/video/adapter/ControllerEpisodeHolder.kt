/*
 * Renders one episode in the playback controller list as a title label plus a play-state icon.
 * bind stores the EpisodeBean in currentEpisode and wires the title's focus and click listeners.
 * It then calls onFocusChange directly so the styling matches the title's current focus at once. A
 * click reports the stored episode and its item position to the callback, which decides what
 * selecting it means. The play-state icon follows isSelected both on bind and whenever the title
 * loses focus.
 */
package com.ixvavel.movie.mi.model.video.adapter

import android.view.View
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemControllerEpisodeBinding
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.util.DrawableUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.setBoldText
import app.util.setNormalText
import app.util.show
import app.adapter2.SeizePosition

class ControllerEpisodeHolder(private val binding:ItemControllerEpisodeBinding,
                              private val adapter:BlockAdapter<EpisodeBean>,
                              private val callback:(data:EpisodeBean,position:Int)->Unit)
    : BaseViewHolder(binding.root), View.OnFocusChangeListener {
    /**
     * Replaced on every bind; handleClick and onFocusChange read it, so they act on the most
     * recently bound episode.
     */
    private  var currentEpisode:EpisodeBean?=null

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val bean = adapter.getItem(seizePosition.itemPosition)?:return
        currentEpisode= bean
        Logger.debug("${seizePosition.itemPosition+1}.${currentEpisode?.episodeTitle}")
        binding.tvTitle.text= "${currentEpisode?.episodeTitle.toString()}"
        binding.tvTitle.onFocusChangeListener = this
        binding.tvTitle.setOnClickListener { handleClick(seizePosition,it) }
        // Applies the focused or unfocused style right away, because a recycled title may already
        // hold focus and attaching the listener does not raise a focus event.
        onFocusChange(binding.tvTitle,binding.tvTitle.hasFocus())
        if(currentEpisode?.isSelected==true){
            binding.playStateIv.show()
        }else{
            binding.playStateIv.makeInvisible()
        }
    }
    private fun handleClick(seizePosition: SeizePosition, view: View){
        // Uses the item position captured when the click listener was set in bind, not a fresh
        // lookup.
        callback(currentEpisode!!,seizePosition.itemPosition)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Focused titles get a primary-color rounded fill with bold text; unfocused ones get a
        // grey fill and normal text, and the play icon is synced with isSelected again.
        if(hasFocus){
            binding.tvTitle.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.colorPrimary),6.intPtToPx())
            binding.tvTitle.setBoldText()
        }else{
            binding.tvTitle.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.color_888888),6.intPtToPx())
            binding.tvTitle.setNormalText()
            if(currentEpisode?.isSelected==true){
                binding.playStateIv.show()
            }else{
                binding.playStateIv.makeInvisible()
            }
        }
    }
}
