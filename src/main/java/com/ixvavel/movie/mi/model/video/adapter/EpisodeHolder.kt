/*
 * Renders one episode card in the play detail list with its number, title, a VIP or pay label and
 * a selection outline. bind stores the bean, fills in the texts, wires focus and click, then draws
 * the resting background through updateBackground. Gaining focus scales the card up to 1.24 with a
 * primary fill. Losing focus scales it back and restores the selected or plain outline. A click
 * hands the stored episode and its bound item position to the callback.
 */
package com.ixvavel.movie.mi.model.video.adapter

import android.view.View
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemPlayDetailEpisodeItemBinding
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.show
import app.adapter2.SeizePosition

class EpisodeHolder(private val binding:ItemPlayDetailEpisodeItemBinding,
                    private val adapter :BlockAdapter<EpisodeBean>,
                    private val callback:(data:EpisodeBean,position:Int)->Unit)
    : BaseViewHolder(binding.root), View.OnFocusChangeListener {
    companion object

    private  var currentEpisode:EpisodeBean?=null
    /**
     * Read once from the layout when the holder is built, so the VIP text can be restored after a
     * recycled card showed the pay text.
     */
    private val vipLabel: CharSequence = binding.ivVip.text
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val bean = adapter.getItem(seizePosition.itemPosition)?:return
        currentEpisode= bean
        // The duration and status fields both show currentNum.
        binding.durationText.text="${bean.currentNum}"
        binding.statusText.text= "${currentEpisode?.currentNum}"
        binding.titleText.text= currentEpisode?.episodeTitle
        binding.root.onFocusChangeListener = this
        binding.root.setOnClickListener {  handleClick(seizePosition,it) }
        updateBackground(currentEpisode)
        // isVip 1 shows the layout's VIP label. Otherwise the label is hidden unless isPay is 1,
        // which shows a fixed pay text. A VIP episode keeps the VIP label even when isPay is also
        // 1.
        if(currentEpisode!!.isVip==1){
            binding.ivVip.show()
            binding.ivVip.text = vipLabel
        }else{
            binding.ivVip.makeInvisible()
            if(currentEpisode!!.isPay==1){
                binding.ivVip.show()
                binding.ivVip.text = "付费"
            }
        }

        // Turns horizontal scrolling of the title on and off with the flag that the title's
        // child-focus listener reports.
        binding.titleText.setOnChildFocusListener(fun(b:Boolean){
            binding.titleText.setHorizontallyScrolling(b)
        })
        // The state icon is hidden on every bind.
        binding.stateIv.makeInvisible()
    }

    private fun handleClick(pos:SeizePosition,it:View){
        callback(currentEpisode!!,pos.itemPosition)
    }

    private fun updateBackground(bean: EpisodeBean?){
        // Skips while the card is focused, so the primary fill set by onFocusChange is not
        // overwritten by bind. Selected cards get a 1-unit grey stroke and unselected ones a
        // zero-width stroke, both over a grey fill.
        if(binding.root.hasFocus())return
        if (bean == null) return
        binding.root.background = if(bean.isSelected){
            DrawableUtils.strokeRounded(1.intPtToPx(), ResourceUtils.getColor2(R.color.color_888888),ResourceUtils.getColor2(R.color.color_888888),6.intPtToPx())
        }else{
            DrawableUtils.strokeRounded(0.intPtToPx(), ResourceUtils.getColor2(R.color.color_888888),ResourceUtils.getColor2(R.color.color_888888),6.intPtToPx())
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if(hasFocus){
            binding.root.background = DrawableUtils.strokeRounded(0.intPtToPx(), ResourceUtils.getColor2(R.color.colorPrimary),ResourceUtils.getColor2(R.color.colorPrimary),6.intPtToPx())
            // Scales the card from 1 to 1.24, 24 percent larger; losing focus runs the reverse
            // before the background is restored.
            AnimUtils.scaleAnimate(binding.root,1f,1.24f)
        }else{
            AnimUtils.scaleAnimate(binding.root,1.24f,1f)
            updateBackground(currentEpisode)
        }
    }
}
