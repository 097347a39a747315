/*
 * Inflates the mine category layout into itself, scales its root up when it gains focus and back
 * down when it loses it. The binding is public so owners fill the layout's views directly.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.util.AnimUtils
import com.ixvavel.movie.mi.databinding.ViewMineCategoryBinding

class CategoryView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, @AttrRes defStyleAttr: Int=0
) : FrameLayout(context, attrs, defStyleAttr),View.OnFocusChangeListener {
    val binding = ViewMineCategoryBinding.inflate(LayoutInflater.from(context),this,true);
    init {
        binding.root.onFocusChangeListener = this
    }

    /**
     * Scales v, the view whose focus changed; only binding.root has this listener.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus){
            AnimUtils.scaleUpDefault(v)
        }else{
            AnimUtils.scaleDownDefault(v)
        }
    }
}
