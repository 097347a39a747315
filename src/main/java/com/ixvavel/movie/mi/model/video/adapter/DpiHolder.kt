/*
 * Shows one PathBean as a fixed-size, centered, focusable TextView built in code. The label is the
 * path name, extended with a language name when there are more than three paths and
 * UserState.languages is not empty. bind requests focus on the selected path so the D-pad cursor
 * starts there. A click clears isSelected on the previously selected entry, refreshes that row,
 * marks this path selected and passes it to the callback; clicking the path that is already
 * selected does nothing.
 */
package com.ixvavel.movie.mi.model.video.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.adapter.BlockAdapter
import callback.ItemCallback
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.LanguageBean
import com.ixvavel.movie.mi.datasource.bean.PathBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.core.UserState
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.setBoldText
import app.util.setNormalText
import app.adapter2.SeizePosition

class DpiHolder(private val context :Context,
                private val adapter:BlockAdapter<PathBean>,
                private val callback:ItemCallback<PathBean, Unit>)
    : BaseViewHolder(TextView(context)), View.OnFocusChangeListener {
    private val textView = itemView as TextView
    private var currentPath:PathBean?=null
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val bean = adapter.getItem(seizePosition.blockPosition)?:return
        currentPath= bean
        // Size and text size are in the intPtToPx unit and are set again on every bind.
        textView.width=336.intPtToPx()
        textView.height=120.intPtToPx()
        // With three or fewer paths only the name is shown; with more, and a non-empty language
        // list, name "A" whose language id matches an entry named "B" is labeled "A-B".
        if(adapter.data.size<=3){
            textView.text = currentPath?.name
        }else{
            if(UserState.languages.isNullOrEmpty()){
                textView.text = currentPath?.name
            }else{
                // A null language is looked up as id 0.
                textView.text = "${currentPath?.name}-${getLanguageName(currentPath?.language?:0,UserState.languages!!)}"
            }
        }
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ResourceUtils.getColor2(R.color.color_eeeeee))
        textView.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.color_888888),6.intPtToPx())
        textView.requestLayout()

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,40.intPtToPx().toFloat())
        textView.isFocusable =true
        textView.isFocusableInTouchMode =true
        textView.setOnClickListener { handleClick(pos = seizePosition) }
        textView.onFocusChangeListener = this
        if(currentPath?.isSelected==true){
            // Pulls focus onto the selected path when it is bound, so opening the list puts the
            // cursor on the current choice.
            textView.requestFocus()
        }
    }

    /**
     * Returns the languageName of the first entry whose languageId equals type, or an empty string
     * when no entry matches.
     */
    private fun getLanguageName(type:Int,list: List<LanguageBean>) :String?{
        val l = ArrayList<LanguageBean>()
        for(item in list){
            if(item.languageId==type){
                l.add(item)
            }
        }
        if(l.isNotEmpty()){
            return l[0].languageName
        }
        return ""
    }

    // Move the selection from the previously selected path to this one
    private fun handleClick(pos:SeizePosition){
        // Finds the index of the first entry with isSelected set. For example, with the selection
        // at 0 and a click at 2, entry 0 is cleared and row 0 is redrawn, this path is marked
        // selected and the callback runs. The clicked row is not notified; its unfocused style
        // reads isSelected when focus leaves.
        val currentIndex =adapter.data?.withIndex()?.first { it.value.isSelected }?.index
        val position = pos.itemPosition
        if(currentIndex!=position){
            adapter.data[currentIndex?:0].isSelected =false
            adapter.notifyItemChanged(currentIndex?:0)
            currentPath?.isSelected = true
            callback.call(this.currentPath ?: return)
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Focused paths get a primary fill with light bold text; unfocused ones get a grey fill,
        // normal weight, and primary text only when selected.
        if(hasFocus){
            textView.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.colorPrimary),6.intPtToPx())
            textView.setTextColor(ResourceUtils.getColor2(R.color.color_eeeeee))
            textView.setBoldText()
        }else{
            textView.setTextColor(if(currentPath?.isSelected==true)  ResourceUtils.getColor2(R.color.colorPrimary)
            else ResourceUtils.getColor2(R.color.color_eeeeee))
            textView.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.color_888888),6.intPtToPx())
            textView.setNormalText()
        }
    }
}
