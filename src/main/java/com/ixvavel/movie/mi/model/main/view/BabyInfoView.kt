/*
 * A FrameLayout that inflates its own layout and shows a profile card, filled by setData from a
 * UserInfoBean: nickname, age text, sex-based avatar and edit art, and a background chosen by the
 * bean's VIP flag. The edit button and the badge share one focus handler that scales them and
 * swaps their background. The edit button runs the externally assigned callback on click.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.callback.ActionCallback
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewMineBabyInfoBinding
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import app.core.UserState
import app.util.AnimUtils
import app.util.ResourceUtils
import app.util.loadLocalImage
import app.util.isDown
import app.util.isLeftKey

class BabyInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    /**
     * Set by the owner; a click while it is null does nothing.
     */
    var function: ActionCallback<*>? = null

    /**
     * attachToParent is true, so the inflated views become direct children of this FrameLayout.
     */
    private val binding: ViewMineBabyInfoBinding =
        ViewMineBabyInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivEditInfo.onFocusChangeListener = this
        binding.badgeImage.onFocusChangeListener = this
        // Consumes left presses with a shake, so focus cannot move leftward off the edit button.
        binding.ivEditInfo.setOnKeyListener { v, keyCode, event ->
            if (event.isDown && keyCode.isLeftKey) {
                AnimUtils.shakeHorizontal(v)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.ivEditInfo.setOnClickListener { function?.call() }
    }

    /**
     * A focused view gets a rounded border background; losing focus replaces it with a transparent
     * color.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
            v?.setBackgroundResource(R.drawable.bg_border_rounded)
        } else {
            AnimUtils.scaleDownDefault(v)
            v?.setBackgroundColor(ResourceUtils.getColor2(R.color.transparent))
        }
    }

    fun setData(userInfoBean: UserInfoBean?) {
        // Returns without touching any view on null input or when nobody is logged in, so the
        // previous content stays on screen.
        userInfoBean ?: return
        if (!UserState.isLoggedIn) return
        binding.run {
            // An empty or null nickname falls back to a fixed default text.
            ageText.text =
                if (userInfoBean.nickname.isNullOrEmpty()) "快乐的小朋友" else userInfoBean.nickname
            nameText.text = userInfoBean.age
            // Only sex == 1 picks the boy assets, here and for editImage; any other value,
            // including 0, picks the girl assets.
            avatarView.setImageResource(
                (if (userInfoBean.sex == 1) R.drawable.icon_baby_boy else R.drawable.icon_baby_girl)
            )
            // VIP here reads the bean's isVip flag (1 means VIP), not UserState.isVip as
            // MineFragment2 does.
            shareImage.setImageResource(
                if (userInfoBean.isVip == 1) R.drawable.vip_bg else R.drawable.icon_mine_baby_bg
            )
            editImage.setImageResource(
                if (userInfoBean.sex == 1) R.drawable.ic_mine_edit_blue_bg
                else R.drawable.ic_mine_edit_red_bg
            )
            ivEditInfo.loadLocalImage(R.drawable.icon_mine_baby_info)
        }
    }
}
