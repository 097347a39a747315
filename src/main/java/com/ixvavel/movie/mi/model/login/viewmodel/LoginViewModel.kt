/*
 * Drives the login and account screens. It requests login or binding QR codes, verify codes and
 * user info through remoteData, and publishes the results as LiveData that the screens observe. A
 * QR response stores its check token and lifetime, then starts a three-second poll that asks
 * whether the code was scanned. A login or bind answer stops the poll and reloads user info, while
 * running out of lifetime sets loopFinished. Phone login needs sendVerifyCode before
 * loginWithCode, because the code call reuses the stored mobile.
 */
package com.ixvavel.movie.mi.model.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.UserState
import app.util.AppContext
import app.util.Logger
import app.util.SpUtils
import com.ixvavel.movie.mi.datasource.bean.LoginWechatBean
import com.ixvavel.movie.mi.datasource.bean.PublicParams
import com.ixvavel.movie.mi.datasource.bean.TitleListBean
import com.ixvavel.movie.mi.datasource.bean.TokenBean
import com.ixvavel.movie.mi.datasource.bean.UserInfo
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.google.gson.Gson
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(private val remoteData: RemoteData) : BaseViewModel() {
    //用户信息
    var userInfoLive = MutableLiveData<UserInfoBean>()

    // 扫码图片地址
    val wechatQrUrl = MutableLiveData<String>()

    //响应有效期
    private var expire: Int = 0

    // 轮询结束（二维码过期）
    val loopFinished = MutableLiveData<Boolean>()

    /**
     * Holds the single running QR poll. startLoopLogin overwrites it without cancelling, so
     * callers cancel the old one first, as reset and loadQrCode do.
     */
    private var job: Job? = null

    //数据准备完成
    val loading = MutableLiveData<Boolean>()
    /**
     * Set only from a QR response, and sent by loginWithCode. A code login therefore carries the
     * token of the latest QR, or this initial value if none was loaded.
     */
    private var checkToken = ""

    // 手机号
    private var mobile: String = ""

    // The calls under the names the screens use.
    /** LoginActivity: sends the code to the phone number typed on the keypad. */
    fun sendCode(mobile: String) = sendVerifyCode(mobile)

    /** LoginActivity: logs in with the four digits of the code. */
    fun verifyCode(code: String) = loginWithCode(code)

    /** A new login QR: the poll of the previous one stops first. */
    fun reset() {
        // Cancelling before the new request keeps two countdowns from running on the shared expire
        // field at once.
        cancelLoop()
        loadWechatQrUrl()
    }

    fun qrCodeLiveData(): MutableLiveData<String> = wechatQrUrl

    /** True once the QR has expired. */
    fun expireLiveData(): MutableLiveData<Boolean> = loopFinished

    /** True once the user info came after a login; false when it failed. */
    fun loginLiveData(): MutableLiveData<Boolean> = loading

    fun userInfoLiveData(): MutableLiveData<UserInfoBean> = userInfoLive

    /** MainActivity: the public parameters and the tab list. */
    fun initialize() {
        loadPublicParams()
        loadTitleList()
    }

    /** SplashActivity: the user of the stored token (the server answers a guest without one). */
    fun checkLoginState() = loadUserInfo()

    /** VipActivity, Vip2Activity: the user info again, after a login or a payment. */
    fun requestUserInfo() = loadUserInfo()

    /**
     * Same request as checkLoginState and requestUserInfo; the result lands in userInfoLive and
     * loading.
     */
    fun refreshState() = loadUserInfo()

    /** VipActivity: its login QR, polled as on the login page. */
    fun requestLoginQrCode() = reset()

    /**
     * Same field as expireLiveData and getQrExpired, so every screen reads one expiry state.
     */
    fun qrExpiredLiveData(): MutableLiveData<Boolean> = loopFinished

    fun loginStateLiveData(): MutableLiveData<Boolean> = loading

    /** AccountManagerActivity: the QR that binds WeChat, polled until the binding is reported. */
    fun loadQrCode() {
        // The binding QR comes from loginWechat rather than fetchWechatLoginInfo. Both replies go
        // through onWechatQrUrl and start the same poll.
        cancelLoop()
        loginWithWechat()
    }

    fun getQrCode(): MutableLiveData<String> = wechatQrUrl

    fun getQrExpired(): MutableLiveData<Boolean> = loopFinished

    fun stopQrLogin() = cancelLoop()

    fun loadPublicParams() {
        remoteData {
            fetchPublicParams()
        }.onEach {
            handleResponse(it, ::onResponseParams, {})
        }
            .launchIn(viewModelScope)
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(mobile: String) {
        // Stored before the request so that loginWithCode can send it together with the code
        // later.
        this.mobile = mobile
        remoteData {
            fetchToken(mobile)
        }.onEach { handleResponse(it, ::onVerificationCodeResponse) }
            .launchIn(viewModelScope)
    }

    /**
     * 微信登录
     */
    fun loginWithWechat() {
        remoteData {
            loginWechat()
        }.onEach { handleResponse(it, ::onWechatQrUrl) }
            .launchIn(viewModelScope)
    }

    /**
     * 获取用户信息
     */
    fun loadUserInfo() {
        remoteData { fetchUserInfo() }.onEach {
            // Unlike the other calls, this one goes through processResponse, whose last lambda
            // sets loading to false. Only onUserInfoResponse sets it to true.
            processResponse(
                it,
                ::onUserInfoResponse,
                {},
                { loading.value = false })
        }
            .launchIn(viewModelScope)
    }

    fun loadWechatQrUrl() {
        remoteData { fetchWechatLoginInfo() }.onEach { handleResponse(it, ::onWechatQrUrl) }
            .launchIn(viewModelScope)
    }

    fun loadTitleList() {
        // The reply is only cached in UserState; no LiveData of this class changes.
        remoteData { fetchTitleList() }.onEach { handleResponse(it, ::data, {}) }
            .launchIn(viewModelScope)
    }

    /**
     * 开始轮询
     */
    private fun startLoopLogin(checkToken: String) {
        // 每3秒将有效期减3并发出，直到有效期用完
        job = flow {
            // A lifetime of zero or less emits nothing, so no poll is sent and loopFinished stays
            // as it was.
            if (expire <= 0) return@flow
            delay(3000)
            while (true) {
                // Counts down the shared field itself. With expire 7, the ticks emit 4 and 1, each
                // sending a poll, then -2 after nine seconds, which sets loopFinished and ends the
                // loop.
                expire -= 3
                emit(expire)
                if (expire <= 0) return@flow
                delay(3000)
            }
        }.flowOn(Dispatchers.IO).onEach { _ ->
            if (expire > 0) {
                // Each tick launches its own verifyToken request in viewModelScope, outside job.
                // Cancelling job stops further ticks but not a request already sent.
                remoteData { verifyToken(checkToken) }.onEach { handleResponse(it, ::loopLoginResponse, {}) }.launchIn(viewModelScope)
            } else {
                // This collector runs in viewModelScope rather than on Dispatchers.IO (flowOn only
                // moves the countdown above it), so LiveData can be set directly here.
                loopFinished.value = true
                job?.cancel()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 取消循环
     */
    fun cancelLoop() {
        job?.cancel()
    }

    /**
     * 登录
     */
    fun loginWithCode(code: String) {
        remoteData { loginByCode(mobile, code, checkToken) }.onEach {
            handleResponse(
                it,
                ::onCheckVerificationCode
            )
        }
            .launchIn(viewModelScope)
    }


    private fun onWechatQrUrl(response: ChildrenResponse<LoginWechatBean>?) {
        response?.data?.run {
            wechatQrUrl.value = this.url
            // Stored for loginWithCode; the poll receives its own copy as a parameter.
            this@LoginViewModel.checkToken = this.checkToken
            this@LoginViewModel.expire = this.expire
            // Cleared before the new poll starts, so an earlier expiry does not show against the
            // new code.
            loopFinished.value = false
            startLoopLogin(this@LoginViewModel.checkToken)
            Logger.error("onWechatQrUrl")
        }
    }

    private fun data(response: ChildrenResponse<TitleListBean>?) {
        response?.data?.run {
            UserState.setTitleList(this)
        }
    }

    private fun onResponseParams(response: ChildrenResponse<PublicParams>?) {
        // A null response changes nothing. A response with null data still passes a null to every
        // UserState setter below.
        if (response == null) return
        UserState.setLanguages(response.data?.languages)
        UserState.setAgreement(response.data?.agreement)
        UserState.setTel(response.data?.tel)
        UserState.setServiceTime(response.data?.serviceTime)
        UserState.setAdvert(response.data?.advertList)
        response.data?.run {
            // The agreement is stored only after passing through Gson's toJson, while UserState receives
            // it as it came in the response.
            SpUtils.getDefault().putString(SpUtils.Key.KEY_AGREEMENT.keyName, Gson().toJson(this.agreement))
        }
    }

    /**
     * 获取用户信息响应
     */
    private fun onUserInfoResponse(response: ChildrenResponse<UserInfo>?) {
        // Nothing is published when data or userinfo is missing, so loading keeps its earlier
        // value.
        response?.data?.userinfo?.run {
            UserState.setUserInfo(this)
            userInfoLive.value = this
            loading.value = true
        }
    }

    /**
     * 登录返回
     */
    private fun loopLoginResponse(response: ChildrenResponse<TokenBean>?) {
        response?.data?.run {
            when {
                // A login answer saves its token before user info is requested. A bind answer
                // reloads user info without saving any token.
                isLogin == 1 -> {
                    job?.cancel()
                    saveToken(this.token)
                    loadUserInfo()
                }

                // Checked only when isLogin is not 1. An answer with neither flag leaves the poll
                // running until the lifetime runs out.
                isBind == 1 -> {
                    job?.cancel()
                    loadUserInfo()
                }

                else -> {}
            }
        }
    }

    /**
     * 登录响应
     */
    private fun onCheckVerificationCode(response: ChildrenResponse<TokenBean>?) {
        response?.data?.run {
            saveToken(this.token)
            loadUserInfo()
        }
    }

    /**
     * 获取验证码响应
     */
    private fun onVerificationCodeResponse(response: ChildrenResponse<TokenBean>?) {
        response?.data?.run {
            // Writes the same field the QR countdown reads. A poll that is already running
            // continues from this lifetime on its next tick.
            this@LoginViewModel.expire = this.expire
        }
    }

    /**
     * 保存token
     */
    private fun saveToken(token: String) {
        AppContext.setToken(token)
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, token)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
