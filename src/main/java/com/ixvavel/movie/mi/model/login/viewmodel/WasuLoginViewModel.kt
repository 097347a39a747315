/*
 * Syncs this app's sign-in with the launcher's login state, which it reads through a content
 * provider, and loads the user profile into UserState. checkLoginStatus reads the login status on
 * an IO coroutine. A non-empty status leads to loadLoginInfo, which reads the open id, uid and
 * user name and passes them to login. A token from the login response is kept both in the app
 * context and in shared preferences, and then fetchUserInfo pulls the profile that
 * onUserInfoResponse stores. ensureUserInfo chooses refresh or fetch by whether a stored token
 * exists, and every network flow is collected in viewModelScope.
 */
package com.ixvavel.movie.mi.model.login.viewmodel

import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.StbUtils
import app.core.UserState
import app.device.DeviceIdUtil as DeviceUtils
import app.util.Logger
import app.util.SpUtils
import app.util.AppContext as Utils
import com.ixvavel.movie.mi.datasource.bean.LoginBean
import com.ixvavel.movie.mi.datasource.bean.UserInfo
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.datasource.requestbean.LoginRequestBean
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class WasuLoginViewModel @Inject constructor(
    val remoteData: RemoteData,
) :
    BaseViewModel() {
    var userInfoLiveData = MutableLiveData<UserInfoBean>()


    //读取华数launcher的登录状态，已登录则继续读取登录信息，否则清空token
    fun checkLoginStatus() {
        // A missing permission is only logged. The query below still runs, and if it throws, the
        // catch clears the token.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                Utils.getApp(),
                "com.wasu.permission.READ_LOGIN_INFO"
            )
        ) {
            Logger.error("没有获得登录信息权限")
        }
        // Called for its side effect of setting the channel to the set-top box id. The returned id
        // is not used here.
        getStbId()

        viewModelScope.launch(Dispatchers.IO) {
            Logger.debug("thread name = ${Thread.currentThread().name}")
            val uri = Uri.parse("content://com.wasu.launcher.uri.login").buildUpon()
                .appendPath("wasumiao_login_status").build()
            var c: Cursor? = null
            // Stays empty when the cursor is null, has no rows or lacks the login_status column.
            // Each of those cases takes the token-clearing branch.
            var result = ""
            try {
                c = Utils.getApp().contentResolver.query(uri, null, null, null, null)
                // Only the first row is read.
                if (c != null && c.moveToNext()) {
                    val columnIndex = c.getColumnIndex("login_status")
                    if (columnIndex >= 0) {
                        result = c.getString(columnIndex)
                    }
                }
                Logger.logDebug("LoginViewModel", "result = $result")
                if (!TextUtils.isEmpty(result)) {
                    loadLoginInfo()
                } else {
                    // The token is cleared in memory and in preferences together, so
                    // ensureUserInfo later sees no stored token and takes the refresh path.
                    Utils.setToken("")
                    SpUtils.getDefault()
                        .putString(SpUtils.Key.KEY_TOKEN.keyName, "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.setToken("")
                SpUtils.getDefault()
                    .putString(SpUtils.Key.KEY_TOKEN.keyName, "")
            } finally {
                // The cursor is closed here on both the success and the exception path.
                if (c != null) {
                    c.close()
                }
            }
        }
    }

    //无token时调用刷新接口,有token时直接拉取用户数据
    fun ensureUserInfo() {

        // The stored preference value, not the in-memory token, decides the path. An absent or
        // empty key reads as "" and calls refreshUserInfo, while anything else goes straight to
        // fetchUserInfo. Both paths end in onUserInfoResponse, and error results are dropped.
        if (TextUtils.isEmpty(
                SpUtils.getDefault().getStringOr(SpUtils.Key.KEY_TOKEN.keyName, "")
            )
        ) {
            remoteData {
                refreshUserInfo()
            }.onEach {
                this@WasuLoginViewModel.handleResult(it,
                    success = { onUserInfoResponse(it) },
                    error = {})
            }.launchIn(viewModelScope)

        } else {
            fetchUserInfo()
        }

    }

    /**
     * Reads the set-top box id, logs it and records it as the app channel before returning it.
     */
    fun getStbId(): String {
        val stbId = StbUtils.getStbId()
        Logger.debug("stbId = $stbId")
        Utils.setChannel(stbId)
        return stbId
    }

    fun fetchUserInfo() {
        remoteData {
            fetchUserInfo()
        }.onEach {
            this@WasuLoginViewModel.handleResult(it,
                success = { onUserInfoResponse(it) },
                error = {})
        }.launchIn(viewModelScope)
    }

    fun login(openId: String, uid: String, nickname: String) {
        remoteData {
            // An empty openId falls back to the device id, so login("", uid, name) sends the
            // device id as the open id. loadLoginInfo only calls login with a non-empty one, so
            // this fallback serves other callers.
            val openIdFinal = openId.ifEmpty {
                DeviceUtils.getDeviceId(Utils.getApp())
            }
            val request = LoginRequestBean(openIdFinal, uid, nickname)
            loginWithOpenId(request)
        }.onEach {
            handleResult(it, success = { onLoginResponse(it) }, error = {})
        }.launchIn(viewModelScope)
    }

    fun onLoginResponse(loginBeanChildrenResponse: ChildrenResponse<LoginBean>?) {
        // A null response, null data, or a null or empty token leaves the stored token untouched
        // and skips the profile fetch.
        if (loginBeanChildrenResponse != null && loginBeanChildrenResponse.data != null && loginBeanChildrenResponse.data.token != null && loginBeanChildrenResponse.data.token.length != 0) {
            Utils.setToken(loginBeanChildrenResponse.data.token)
            SpUtils.getDefault()
                .putString(SpUtils.Key.KEY_TOKEN.keyName, loginBeanChildrenResponse.data.token)
            // Runs only after the new token has been saved in memory and in preferences.
            fetchUserInfo()
        }
    }

    fun onUserInfoResponse(userInfoChildrenResponse: ChildrenResponse<UserInfo>?) {

        // Only a response with non-null data and non-null userinfo reaches UserState. Otherwise
        // nothing changes.
        if (userInfoChildrenResponse != null
            && userInfoChildrenResponse.data != null
            && userInfoChildrenResponse.data.userinfo != null
        ) {
            UserState.setUserInfo(userInfoChildrenResponse.data.userinfo)
            Logger.debug("db insert index = " + userInfoChildrenResponse.data.userinfo)
        }
    }


    fun loadLoginInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val uri = Uri.parse("content://com.wasu.launcher.uri.login").buildUpon()
                .appendPath("wasumiao_login_info").build()
            var c: Cursor? = null
            var openId = ""
            var uid = ""
            var nikeName = ""
            try {
                c = Utils.getApp().contentResolver.query(
                    uri,
                    null,
                    null,
                    null,
                    "channel=1000"
                )
                // Only the first row is used. All column names are logged before the known columns
                // are read, and any missing column leaves its value as an empty string.
                if (c != null && c.moveToNext()) {
                    val columnCount: Int = c.columnCount
                    for (i in 0 until columnCount) {
                        val columnName = c.getColumnName(i)
                        Logger.logDebug(
                            "LoginViewModel",
                            "column name = $columnName"
                        )
                    }
                    var columnIndex = c.getColumnIndex("wasuopenid")
                    if (columnIndex >= 0) {
                        openId = c.getString(columnIndex)
                    }
                    columnIndex = c.getColumnIndex("uid")
                    if (columnIndex >= 0) {
                        uid = c.getString(columnIndex)
                    }
                    columnIndex = c.getColumnIndex("username")
                    if (columnIndex >= 0) {
                        nikeName = c.getString(columnIndex)
                    }
                }
                Logger.logDebug("LoginViewModel", "accessToken empty = ${openId.isEmpty()}")
                // With no open id nothing is sent. The uid and user name may still be empty when
                // login is called.
                if (!TextUtils.isEmpty(openId)) {
                    login(openId, uid, nikeName)
                }
            } catch (e: Exception) {
                // Errors are only printed. Unlike checkLoginStatus, the token is not cleared here.
                e.printStackTrace()
            } finally {
                if (c != null) {
                    c.close()
                }
            }
        }
    }
}
