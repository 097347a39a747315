/*
 * Wraps an ApiService call in a cold Flow that first emits Loading and then one Success or Error
 * built from the returned ChildrenResponse. The response code decides the outcome: "200" succeeds,
 * "402" and "403" wipe the stored login and open the login route, and the listed 5000-range codes
 * pass through as bare codes. Thrown network and parsing exceptions are turned into user-facing
 * Error messages instead. The call runs only when the flow is collected, and again on each
 * collection.
 */
package com.ixvavel.movie.mi.datasource.common

import api.service.ApiService
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.stream.MalformedJsonException
import app.core.RouterHelper
import app.core.UserState
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult
import retrofit2.HttpException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import app.util.AppContext
import app.util.Logger
import app.util.SpUtils
import app.util.showLongToast

class RemoteData @Inject constructor(
    private val repository: ApiService
) {

    /**
     * Blanks the token in preferences and in AppContext and nulls the user in UserState and its
     * LiveData.
     */
    private fun clearLoginData() {
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, "")
        AppContext.setToken("")
        UserState.setUserInfo(null)
        UserState.getUserInfoLive().value = null
    }

    operator fun <T> invoke(
        response: suspend ApiService.() -> ChildrenResponse<T>?
    ): Flow<ApiResult<ChildrenResponse<T>>> {
        return flow {
            emit(ApiResult.Loading())
            var result: ApiResult<ChildrenResponse<T>>? = null
            try {
                // A null body becomes an empty ChildrenResponse, so the code checks below still
                // run.
                val childrenResponse = response(repository) ?: ChildrenResponse()

                // ✅ 优先检查登录状态码
                when (childrenResponse.loginCode) {
                    "402" -> {
                        // loginCode is checked apart from code, so a response can clear login and
                        // show a toast here and still be reported as Success below.
                        clearLoginData()
                        showLongToast("您的账号登录信息已失效，请重新登录")
                    }
                    "403" -> {
                        clearLoginData()
                        showLongToast("登录失效，请重新登录")
                    }
                }

                when (childrenResponse.code) {
                    "200" -> {
                        result = ApiResult.Success(childrenResponse)
                    }
                    "402" -> {
                        clearLoginData()
                        result = ApiResult.Error("您的账号登录信息已失效，请重新登录")
                        // 跳转到登录页
                        val activity = ActivityUtils.getTopActivity()
                        // Navigation happens only when a top activity exists; the Error is
                        // produced either way.
                        if (activity != null) RouterHelper.route(activity, "ixvavel://login")
                    }
                    "403" -> {
                        clearLoginData()
                        result = ApiResult.Error("登录失效，请重新登录")
                        // 跳转到登录页
                        val activity = ActivityUtils.getTopActivity()
                        if (activity != null) RouterHelper.route(activity, "ixvavel://login")
                    }


                    "5000", "5001", "5002", "5003", "5004" -> {
                        // The message is just the code, e.g. "5003".
                        result = ApiResult.Error(childrenResponse.code)
                    }
                    else -> {
                        // 其他错误
                        Logger.error(childrenResponse.toString())
                        // For example, code "404" with a null msg gives "404 " followed by the
                        // fallback text, and the response stays attached.
                        result = ApiResult.Error("${childrenResponse.code} ${childrenResponse.msg ?: "资源不存在"}", childrenResponse)
                    }
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                // Caught errors are emitted here and leave result null, so the final emit is
                // skipped.
                emit(ApiResult.Error("数据开小差了，请稍等"))
            } catch (e: MalformedJsonException) {
                // MalformedJsonException is an IOException, so it must stay above the IOException
                // catch to get the data message.
                e.printStackTrace()
                emit(ApiResult.Error("数据开小差了，请稍等"))
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                emit(ApiResult.Error("数据开小差了，请稍等"))
            } catch (e: JsonParseException) {
                e.printStackTrace()
                emit(ApiResult.Error("数据开小差了，请稍等"))
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                emit(ApiResult.Error("网络异常请检查网络"))
            } catch (e: IOException) {
                e.printStackTrace()
                emit(ApiResult.Error("网络异常请检查网络"))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any other exception reports its own message, or "exception" when that is null.
                emit(ApiResult.Error(e.message ?: "exception"))
            }
            // Success and code-based errors are emitted here, after the try.
            result?.let { emit(it) }
        }
    }
}
