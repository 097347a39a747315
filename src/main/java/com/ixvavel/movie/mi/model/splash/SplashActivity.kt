/*
 * Runs the launch screen. It hides the video view, starts the SDKs through the application, and
 * runs a short coroutine countdown; when the countdown completes, it routes to the main page and
 * closes this screen. It also registers a login-success listener and asks the view model to check
 * the login state, but navigation here is driven only by the countdown. Back presses are
 * swallowed.
 */
package com.ixvavel.movie.mi.model.splash

import androidx.lifecycle.lifecycleScope
import app.core.ChannelUtil
import app.core.RouterHelper
import app.util.Logger
import app.util.makeInvisible
import com.ixvavel.movie.mi.ChildrenApp
import com.ixvavel.movie.mi.databinding.ActivitySplashBinding
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import com.ixvavel.ui.BaseVBActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, LoginViewModel>() {

    /**
     * Emits delayTime down to 0 and waits one second after each value, so delayTime 2 emits 2, 1
     * and 0 and completes after about three seconds. The counting runs on Dispatchers.Default. The
     * onStart, onCompletion and onEach callbacks come after flowOn, so they run in the given
     * scope's context instead. A negative delayTime emits nothing and completes at once.
     */
    fun countdown(
        delayTime: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null
    ): Job {
        return flow {
            var time = delayTime
            while (time >= 0) {
                emit(time)
                time--
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)
            .onStart {
                onStart?.invoke()
            }
            .onCompletion {
                onCompletion?.invoke()
            }
            .onEach {
                onTick(it)
            }.launchIn(scope)
    }


    override fun onBackPressed() {
        // Back is ignored on the splash screen
    }

    override fun initView() {
        Logger.logDebug("dev", "SplashActivity initView....")
        initVideo()
        ChannelUtil.getChannelStrategy().addLoginSuccessListener(this){
            Logger.error("登录成功")
        }
        viewModel.checkLoginState()
    }

    private fun openMain() {
        Logger.logDebug("dev", "openMain....")
        RouterHelper.route(this, "ixvavel://mainPage")
        // Finishing removes the splash from the back stack, so going back from the main page does
        // not return here.
        finish()
    }

    private fun initVideo() {
        binding.videoView.makeInvisible()
        (this.application as ChildrenApp).initSdks()
        // The countdown is tied to lifecycleScope so that it stops with this activity; onTick is
        // empty because nothing shows the remaining time.
        countdown(delayTime = 2,
            lifecycleScope,
            onTick = {
            },
            onCompletion = {
                openMain()
            })
    }

    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onDestroy() {
        // Playback is stopped before the base class runs its own teardown.
        binding.videoView.stopPlayback()
        super.onDestroy()
    }
}
