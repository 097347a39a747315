/*
 * Builds a rounded action button for the play-detail screen that shows an icon and a label chosen
 * by an integer action code. setAction sets the starting icon and text and sends clicks to the
 * caller's callback. For codes 0, 1 and 3 it also observes fields on the hosting
 * PlayDetailActivity's PlayDetailViewModel, so the label follows later state. Focus changes on the
 * inner layout swap an outlined background for a filled one and scale the layout up or down.
 */
package com.ixvavel.movie.mi.model.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import app.callback.ActionCallback
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewPlayDetailActionBinding
import com.ixvavel.movie.mi.model.video.PlayDetailActivity
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import app.util.DrawableUtils
import app.util.getColor2
import app.util.intPtToPx
import app.util.observeNonNull
import app.util.scaleDownDefault
import app.util.scaleUpDefault
import app.util.setImageRes

/**
 * 含有图标和二级文本的一个按钮View
 *
 */
class PlayDetailActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * and are reached only through this binding.
     */
    private val binding: ViewPlayDetailActionBinding =
        ViewPlayDetailActionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.actionLayout.apply {
            // Focus is tracked on the inner actionLayout, not on this FrameLayout, so the v passed
            // to onFocusChange is that layout.
            onFocusChangeListener = this@PlayDetailActionView
            // Starts with the same 1pt outlined, 12pt-radius drawable that onFocusChange restores
            // on focus loss, so an unfocused button looks the same before and after its first
            // focus.
            background = DrawableUtils.strokeRounded(
                1.intPtToPx(),
                getColor2(R.color.white30Transparent),
                getColor2(R.color.white30Transparent_100),
                12.intPtToPx()
            )
        }
    }

    /**
     * The context is cast to PlayDetailActivity, so the view must be hosted there, or a
     * ClassCastException is thrown after the icon, text and click listener are already set. By
     * icon, code 0 is play, 1 is collect, 3 is already collected, 2 is membership and 4 is full
     * screen.
     */
    fun setAction(action: Int, callback: ActionCallback<Unit>) {
        when (action) {
            0 -> {
                binding.ivIcon.setImageRes(R.drawable.icon_video_play)
                binding.actionText.text = "播放"
            }

            1 -> {
                binding.ivIcon.setImageRes(R.drawable.icon_collect)
                binding.actionText.text = "收藏"
            }

            //已经收藏了
            3 -> {
                binding.ivIcon.setImageRes(R.drawable.icon_collected)
                binding.actionText.text = "已收藏"
            }

            2 -> {
                binding.ivIcon.setImageRes(R.drawable.icon_play_detail_vip)
                binding.actionText.text = "开通会员"
            }

            4 -> {
                binding.ivIcon.setImageRes(R.drawable.icon_video_full_screen)
                binding.actionText.text = "全屏播放"
            }

            else -> {
                // An unknown code, such as 7, gets the same look as code 0 but no observer,
                // because the observing branches below test the raw code.
                binding.ivIcon.setImageRes(R.drawable.icon_video_play)
                binding.actionText.text = "播放"
            }
        }

        // Replaces any listener from an earlier setAction call, so only the latest callback fires.
        binding.actionLayout.setOnClickListener {
            onActionClick(callback, it)
        }

        (context as PlayDetailActivity).let {
            // viewModels() is scoped to the activity, so this resolves the same
            // PlayDetailViewModel instance the activity holds, letting the button follow state the
            // activity changes.
            val viewModels = it.viewModels<PlayDetailViewModel>()
            val playDetailViewModel = viewModels.value

            // Only code 0 switches between pause and play: when collected emits true the button
            // shows the pause icon and text, otherwise the play icon and text.
            if (action == 0) {
                (context as PlayDetailActivity).observeNonNull(playDetailViewModel.collected) { collected ->
                    //二级按钮，区分是否在播放
                    if (collected) {
                        binding.actionText.text = "暂停"
                        binding.ivIcon.setImageRes(R.drawable.icon_video_pause)
                    } else {
                        binding.ivIcon.setImageRes(R.drawable.icon_video_play)
                        binding.actionText.text = "播放"
                    }
                }
            }

            //收藏按钮要改变展示
            if (action == 1 || action == 3) {
                (context as PlayDetailActivity).observeNonNull(playDetailViewModel.collectStatus) { status ->
                    if (status == 1) {
                        // Only a status of exactly 1 shows the collected look; 0, 2 or any other
                        // value shows the uncollected look, so codes 1 and 3 both end up matching
                        // whatever the view model reports.
                        binding.ivIcon.setImageRes(R.drawable.icon_collected)
                        binding.actionText.text = "已收藏"
                    } else {
                        binding.ivIcon.setImageRes(R.drawable.icon_collect)
                        binding.actionText.text = "收藏"
                    }
                }
            }
        }

    }

    /**
     * Focus gain fills the layout with the same translucent colour that outlines it when
     * unfocused, using a 12pt radius. Focus loss restores the outline from init.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.actionLayout.background = DrawableUtils.solidRounded(
                getColor2(R.color.white30Transparent), 12.intPtToPx()
            )
            scaleUpDefault(v)
        } else {
            binding.actionLayout.background = DrawableUtils.strokeRounded(
                1.intPtToPx(),
                getColor2(R.color.white30Transparent),
                getColor2(R.color.white30Transparent_100),
                12.intPtToPx()
            )
            scaleDownDefault(v)
        }
    }

    private fun onActionClick(callback: ActionCallback<Unit>, view: View) {
        callback.call()
    }

    companion object

}
