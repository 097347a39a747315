/*
 * Shows one tile as a cover image that scales up on focus and back down when focus leaves. On
 * click it either runs one of three optional callbacks or routes the item's jump target. The owner
 * assigns function, settingFun and activeFun, then calls setData with an ItemBean. Every click,
 * whichever branch it takes, reports the item's blockId through LanvoTixUtils.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.lanvotix.LanvoTixUtils
import app.callback.ActionCallback
import com.ixvavel.movie.mi.databinding.ViewCategoryItemBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.loadRoundedImage

class CategoryItemView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, @AttrRes defStyleAttr: Int=0
) : FrameLayout(context, attrs, defStyleAttr),View.OnFocusChangeListener {
    private val binding = ViewCategoryItemBinding.inflate(LayoutInflater.from(context), this, true);
    /**
     * Runs for the babyInfo entry; settingFun and activeFun serve the setting and activeCode
     * entries. A null callback does nothing, but the click is still recorded.
     */
    var function :ActionCallback<*>?=null;
    var settingFun :ActionCallback<*>?=null;
    var activeFun :ActionCallback<*>?=null;
    init {
        // Also focusable in touch mode, so a touch gives focus and triggers the scale animation.
        binding.root.isFocusable = true;
        binding.root.isFocusableInTouchMode = true;
        binding.root.onFocusChangeListener = this;

    }
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus){
            AnimUtils.scaleUpDefault(binding.root)
        }else{
            AnimUtils.scaleDownDefault(binding.root)
        }
    }

    fun setData(itemBean: ItemBean){
        // A missing cover becomes an empty string before loading.
        binding.ivCover.loadRoundedImage(itemBean.images?.cover?:"")

        // Each setData call replaces the previous listener, so a click always acts on the last
        // item set.
        binding.root.setOnClickListener {

            // Built-in entries run their callbacks; anything else goes through the router
            val jumpConfig = itemBean.jumpConfig?:""
            if (jumpConfig.equals("ixvavel://babyInfo")){
                function?.call()
                LanvoTixUtils.getInstance().addClickData(itemBean.blockId)
                return@setOnClickListener
            }

            if (jumpConfig.equals("ixvavel://setting")){
               settingFun?.call()
                LanvoTixUtils.getInstance().addClickData(itemBean.blockId)
                return@setOnClickListener
            }

            if (jumpConfig.equals("ixvavel://activeCode")){
                activeFun?.call()
                LanvoTixUtils.getInstance().addClickData(itemBean.blockId)
                return@setOnClickListener
            }

            // Passes the raw jumpConfig, which may be null, not the empty-string copy used for
            // matching.
            RouterHelper.route(context, itemBean.jumpConfig)
            LanvoTixUtils.getInstance().addClickData(itemBean.blockId)
        }
    }
}
