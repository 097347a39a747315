/*
 * Drives a remote-control account screen. Four rows plus countText and titleText all use this
 * fragment as their focus and click listener: each view grows when focused, shrinks when focus
 * leaves, and clicks are dispatched by view id to router links. Key listeners consume some
 * directional presses and shake the view instead of letting focus move. The header is drawn by
 * showLoggedOut or showUserInfo, chosen both by the UserState.userInfoLive observer and again in
 * onResume from UserState.userInfo. Destinations that need a user go through requireLogin, which
 * routes to the login page and aborts the click when nobody is logged in.
 */
package com.ixvavel.movie.mi.model.main.fragment

import android.view.LayoutInflater
import android.view.View
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.FragmentMine2Binding
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.movie.mi.model.main.viewmodel.MineViewModel2
import com.ixvavel.ui.BaseVBFragment
import app.core.RouterHelper
import app.core.UserState
import app.util.AnimUtils
import app.util.DateUtils
import app.util.Logger
import app.util.loadImageUrl
import app.util.show
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.isBackKey
import app.util.isDown
import app.util.isLeftKey
import app.util.isRightKey
import app.util.isVertical
import java.util.Date

class MineFragment2 : BaseVBFragment<FragmentMine2Binding, MineViewModel2>(),
    View.OnFocusChangeListener,
    View.OnClickListener {

    override fun initView() {
        binding.run {
            firstRow.onFocusChangeListener = this@MineFragment2
            secondRow.onFocusChangeListener = this@MineFragment2
            fourthRow.onFocusChangeListener = this@MineFragment2
            thirdRow.onFocusChangeListener = this@MineFragment2
            countText.onFocusChangeListener = this@MineFragment2
            titleText.onFocusChangeListener = this@MineFragment2
            thirdRow.setOnClickListener(this@MineFragment2)
            fourthRow.setOnClickListener(this@MineFragment2)
            secondRow.setOnClickListener(this@MineFragment2)
            firstRow.setOnClickListener(this@MineFragment2)
            countText.setOnClickListener(this@MineFragment2)
            titleText.setOnClickListener(this@MineFragment2)
            // observeUserData is registered here, after the listeners are set, so the header
            // starts following user changes once the views are wired.
            observeUserData()
            // Returning true consumes the back press and sends focus to the activity's title area
            // instead of the default back handling; any other key returns false and is handled
            // normally.
            titleText.setOnKeyListener { _, keyCode, event ->
                if (event.isDown && keyCode.isBackKey) {
                    (requireActivity() as MainActivity).requestTitleFocus()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            countText.setOnKeyListener { _, keyCode, event ->
                if (event.isDown && keyCode.isBackKey) {
                    (requireActivity() as MainActivity).requestTitleFocus()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            // Left and up/down presses are consumed with a shake so focus stays on firstRow; other
            // keys, including right and select, return false and get normal handling.
            firstRow.setOnKeyListener { v, keyCode, event ->
                if (event.isDown && keyCode.isLeftKey) {
                    AnimUtils.shakeHorizontal(v)
                    return@setOnKeyListener true
                } else if (event.isDown && keyCode.isVertical) {
                    AnimUtils.shakeVertical(v)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            // Only vertical moves are blocked here, so left and right navigation proceeds
            // normally.
            secondRow.setOnKeyListener { v, keyCode, event ->
                if (event.isDown && keyCode.isVertical) {
                    AnimUtils.shakeVertical(v)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }


            thirdRow.setOnKeyListener { v, keyCode, event ->
                if (event.isDown && keyCode.isVertical) {
                    AnimUtils.shakeVertical(v)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            // Mirrors firstRow on the opposite side: right and vertical presses are consumed with
            // a shake, and left falls through.
            fourthRow.setOnKeyListener { v, keyCode, event ->
                if (event.isDown && keyCode.isRightKey) {
                    AnimUtils.shakeHorizontal(v)
                    return@setOnKeyListener true
                } else if (event.isDown && keyCode.isVertical) {
                    AnimUtils.shakeVertical(v)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            // These replace the back-key listeners set on countText and titleText above
            countText.setOnKeyListener { v, keyCode, event ->
                if (event.isDown && keyCode.isLeftKey) {
                    // Left presses shake countText and are consumed; any other key, including
                    // back, now returns false and gets default handling.
                    AnimUtils.shakeHorizontal(v)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            // Same pattern as countText but for the right key: only right is consumed with a
            // shake.
            titleText.setOnKeyListener { v, keyCode, event ->
                if (event.isDown && keyCode.isRightKey) {
                    AnimUtils.shakeHorizontal(v)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMine2Binding {
        return FragmentMine2Binding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<MineViewModel2> {
        return MineViewModel2::class.java
    }

    fun observeUserData() {
        // Each emitted value redraws the header: null goes to the logged-out layout, anything else
        // to showUserInfo.
        observeNonNull(UserState.userInfoLive) { userInfo: UserInfoBean? ->
            Logger.error("observe UserHelper userLiveData")
            if (userInfo == null) {
                showLoggedOut()
            } else {
                showUserInfo(userInfo)
            }
        }
    }

    /** Opens the login page when no user is logged in. */
    fun requireLogin(): Boolean {
        // True lets the caller continue; on the false path the login route has already started, so
        // callers only need to return.
        if (UserState.isLoggedIn) {
            return true
        }
        RouterHelper.route(requireContext(), "ixvavel://login")
        return false
    }

    override fun onClick(v: View) {
        // secondRow, thirdRow, fourthRow and countText check login first; firstRow and titleText
        // route without a check, so a logged-out user reaches the setting and vip links directly.
        when (v.id) {
            R.id.secondRow -> {
                if (!requireLogin()) return
                // Same history link as thirdRow, but it passes index=1 where thirdRow passes no
                // query.
                RouterHelper.route(requireContext(), "ixvavel://history?index=1")
            }

            R.id.thirdRow -> {
                if (!requireLogin()) return
                RouterHelper.route(requireContext(), "ixvavel://history")
            }

            R.id.fourthRow -> {
                if (!requireLogin()) return
                RouterHelper.route(requireContext(), "ixvavel://order")
            }

            R.id.titleText -> {
                RouterHelper.route(requireContext(), "ixvavel://vip")
            }

            R.id.countText -> {
                if (!requireLogin()) return
                RouterHelper.route(requireContext(), "ixvavel://accountManager")
            }

            R.id.firstRow -> {
                RouterHelper.route(requireContext(), "ixvavel://setting")
            }
        }
    }


    /**
     * Resets every header view to the logged-out look, including hiding the two VIP expiry texts
     * that showUserInfo may have shown, so no dates from a previous user remain.
     */
    fun showLoggedOut() {
        binding.run {
            avatarIv.setImageResource(R.drawable.ic_user_default)
            versionText.text = "未登录"
            countText.text = "登录"
            arrowImage.setImageResource(R.drawable.bg_btn_mine_red)
            titleText.text = "开通VIP"
            residueTv.makeInvisible()
            endTimeTv.makeInvisible()
        }
    }

    /**
     * VIP status comes from UserState.isVip rather than from the bean, so the bean supplies only
     * avatar, mobile and vipEndTime here.
     */
    fun showUserInfo(userInfo: UserInfoBean) {
        binding.run {
            // A null avatar skips loading and leaves whatever image was already set, such as the
            // default from showLoggedOut.
            userInfo.avatar?.let {
                avatarIv.loadImageUrl(url = it, holder = R.drawable.ic_avatar_placeholder)
            }
            versionText.text = userInfo.mobile
            countText.text = "账号管理"
            if (UserState.isVip) {
                arrowImage.setImageResource(R.drawable.bg_btn_mine_yellow)
                titleText.text = "续订VIP"
                // vipEndTime goes to formatTimestamp as a string and is multiplied by 1000 for
                // Date below, so it is read as seconds; for example, 60 becomes Date(60000).
                endTimeTv.text =
                    DateUtils.formatTimestamp(
                        userInfo.vipEndTime.toString(),
                        "yyyy年MM月dd日"
                    ) + "到期"
                residueTv.text = "剩余" + DateUtils.daysUntil(Date(userInfo.vipEndTime * 1000)) + "天"
                endTimeTv.show()
                residueTv.show()
            } else {
                arrowImage.setImageResource(R.drawable.bg_btn_mine_red)
                titleText.text = "开通VIP"
                endTimeTv.text = ""
                residueTv.text = ""
            }
        }
    }

    /**
     * Redraws from the current UserState.userInfo on every resume, so the header is refreshed
     * after returning from the login or account pages even without a new emission from the
     * observer.
     */
    override fun onResume() {
        super.onResume()
        val user = UserState.userInfo
        if (user == null) {
            showLoggedOut()
        } else {
            showUserInfo(user)
        }
    }

    /**
     * Shared by all six views registered in initView; v is nullable per the interface and is
     * passed straight to AnimUtils.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
        } else {
            AnimUtils.scaleDownDefault(v)
        }
    }
}
