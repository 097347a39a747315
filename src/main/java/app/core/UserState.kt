package app.core

import androidx.lifecycle.MutableLiveData
import com.ixvavel.movie.mi.datasource.bean.AdvertBean
import com.ixvavel.movie.mi.datasource.bean.AgreementBean
import com.ixvavel.movie.mi.datasource.bean.LanguageBean
import com.ixvavel.movie.mi.datasource.bean.TitleListBean
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean

/**
 * 用户状态容器。
 * 管理用户登录信息、VIP 状态、全局配置等全应用级别共享状态。
 */
object UserState {

    var userInfo: UserInfoBean? = null
        private set

    /** 用户信息 LiveData，用于响应式监听。 */
    val userInfoLive = MutableLiveData<UserInfoBean?>()
    /** 用户信息状态 LiveData：0=无用户信息，1=有用户信息。 */
    val vipState = MutableLiveData<Int?>()
    val loginState = MutableLiveData<Boolean?>(false)

    /** 是否已登录（存在用户信息且 userId 非零）。 */
    val isLoggedIn: Boolean
        get() {
            val userInfo = userInfo ?: return false
            // A user whose userId is 0 counts as logged out even when info exists.
            return userInfo.userId != 0L
        }

    /** 当前是否 VIP（剩余秒数 > 0）。 */
    val isVip: Boolean
        get() {
            val userInfo = userInfo ?: return false
            // A null end time counts as 0, so the user is not VIP.
            val vipEnd = userInfo.vipEndTime ?: "0".toLong()
            // Epoch seconds, so vipEndTime is compared in seconds.
            val currentTime = System.currentTimeMillis() / 1000
            return vipEnd - currentTime > 0
        }

    /** 语言列表。 */
    var languages: List<LanguageBean>? = null
    /** 用户协议信息。 */
    var agreement: AgreementBean? = null
    /** 标题列表。 */
    var titleList: TitleListBean? = null
    var token: String? = null
    var uuid: String? = null
    /** 广告信息。 */
    var advert: AdvertBean? = null

    /**
     * Set true when the user leaves the login page without logging in, false on a login: the
     * [loginState] that a screen behind a login gate reads (HistoryCollectionActivity finishes).
     */
    val loginCancelled: MutableLiveData<Boolean?>
        get() = loginState

    // The getters and setters under the names callers use (Kotlin cannot call a property's
    // accessors by name).
    @JvmName("checkLoggedIn")
    fun isLoggedIn(): Boolean = isLoggedIn

    @JvmName("checkVip")
    fun isVip(): Boolean = isVip

    @JvmName("userInfoValue")
    fun getUserInfo(): UserInfoBean? = userInfo

    @JvmName("userInfoLiveData")
    fun getUserInfoLive(): MutableLiveData<UserInfoBean?> = userInfoLive

    // The names weiget/VideoView uses (imported there as UserManager)
    fun isLogin(): Boolean = isLoggedIn

    @JvmName("liveUserInfo")
    fun userInfoLiveData(): MutableLiveData<UserInfoBean?> = userInfoLive

    @JvmName("agreementValue")
    fun getAgreement(): AgreementBean? = agreement

    @JvmName("putAgreement")
    fun setAgreement(value: AgreementBean?) {
        agreement = value
    }

    @JvmName("titleListValue")
    fun getTitleList(): TitleListBean? = titleList

    @JvmName("putTitleList")
    fun setTitleList(value: TitleListBean?) {
        titleList = value
    }

    @JvmName("putLanguages")
    fun setLanguages(value: List<LanguageBean>?) {
        languages = value
    }

    @JvmName("putAdvert")
    fun setAdvert(value: AdvertBean?) {
        advert = value
    }

    /** The service hotline; kept in [token], which the VIP page shows as the hotline. */
    fun setTel(value: String?) {
        token = value
    }

    /** The hotline's service hours; kept in [uuid], which the VIP page shows as the hours. */
    fun setServiceTime(value: String?) {
        uuid = value
    }

    /** 更新用户信息，同步到 LiveData 和用户信息状态。 */
    fun setUserInfo(value: UserInfoBean?) {
        userInfo = value
        // Setting value directly requires the main thread.
        userInfoLive.value = value
        // This tracks whether user info is present, not VIP status.
        vipState.value = if (value == null) 0 else 1
    }

}
