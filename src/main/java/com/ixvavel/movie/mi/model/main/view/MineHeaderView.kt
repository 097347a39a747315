/*
 * The header of the mine page: a recommend poster that scales on focus and opens the recommend's
 * route when clicked, plus a baby info view and a data statistics view filled from the same Block.
 * The poster also carries KeyListener, which checks for a missing click listener so that a poster
 * with nothing to open shakes instead.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.lanvotix.LanvoTixUtils
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.intPtToPx
import app.util.loadCoverImage
import app.callback.ActionCallback
import com.ixvavel.movie.mi.databinding.ViewMineHeaderBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import app.util.KeyUtils

class MineHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
    private val binding = ViewMineHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Copied into babyInfoView only inside setData, so it must be set before setData is called;
     * later changes don't reach the child.
     */
    var function: ActionCallback<*>? = null

    init {
        binding.ivRecommend.setOnFocusChangeListener(this)
        // On select key-up a poster with no recommend (no click listener from setData) shakes.
        binding.ivRecommend.setOnKeyListener(KeyListener())
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
        } else {
            AnimUtils.scaleDownDefault(v)
        }
    }

    fun setData(data: Block) {
        // With no recommend the poster gets no image and no click listener, and a listener set by
        // an earlier setData is not removed.
        data.recommend?.let { bean ->
            val url = bean.images?.cover ?: ""
            binding.ivRecommend.loadCoverImage(20.intPtToPx(), url)
            binding.ivRecommend.setOnClickListener {
                RouterHelper.route(context, bean.jumpConfig)
                LanvoTixUtils.getInstance().addClickData(bean.blockId)
            }
        }
        binding.babyInfoView.function = function
        binding.babyInfoView.setData(data.userinfo)
        binding.dataStatisticsView.setData(data.census)
    }

    /**
     * Nested rather than inner, so it holds no reference to the header and acts only on the view
     * passed to onKey.
     */
    private class KeyListener : OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only key-up of a select key on a poster with no click listener is consumed. All
            // other keys return false and go on to default handling (the click).
            if (KeyUtils.isSelectKey(keyCode) && KeyUtils.isActionUp(event) && v?.hasOnClickListeners() != true) {
                AnimUtils.shakeHorizontal(v)
                return true
            }
            return false
        }

    }
}
