/*
 * Runs the VIP purchase screen: it loads products, polls payment status, redeems activation codes
 * and creates three kinds of order, each publishing its outcome to its own LiveData. Every request
 * is a flow from remoteData.invoke, whose result handleResult passes to success or error
 * callbacks, collected in viewModelScope. Loading products tags each pay URL with a fresh uuid. If
 * the list is non-empty, the channel is not a box channel and the user is logged in, it starts a
 * 3-second loop asking the server whether that uuid was paid. A confirmed payment stops the loop
 * and, under the same conditions, restarts it with a new uuid.
 */
package com.ixvavel.movie.mi.model.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ChannelUtil
import app.core.UserState
import app.util.Logger
import app.util.showLongToast
import com.ixvavel.movie.mi.datasource.bean.CreateOrderBean
import com.ixvavel.movie.mi.datasource.bean.PayResultBean
import com.ixvavel.movie.mi.datasource.bean.ProductInfoBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.datasource.requestbean.CodeBean
import com.ixvavel.movie.mi.datasource.requestbean.OrderRequestBean
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class VipViewModel @Inject constructor(
    private val remoteData: RemoteData
) : BaseViewModel() {

    /**
     * Null means the product request failed, while an empty list means it succeeded with no
     * products.
     */
    val productListLiveData = MutableLiveData<List<ProductInfoBean>?>()
    val activateLiveData = MutableLiveData<Boolean?>()
    /**
     * Set just before orderLiveData, so an observer of orderLiveData can already read the matching
     * trade number here.
     */
    val tradeNoLiveData = MutableLiveData<String?>()

    val orderLiveData = MutableLiveData<CreateOrderBean?>()

    val singleOrderLiveData = MutableLiveData<CreateOrderBean?>()

    // 专辑
    val orderCreateLiveData = MutableLiveData<CreateOrderBean?>()
    /**
     * Shared between loadProductList and loopPayResultResponse; the loop always polls the uuid it
     * was started with.
     */
    private var uuid :String = ""
    /**
     * Only ever set to true here, when a poll reports a payment; nothing resets it.
     */
    val payResultLiveData = MutableLiveData<Boolean>()
    private var job: Job? = null
    fun loadProductList() {
        remoteData.invoke {
            fetchProductList()
        }.onEach { baseResult ->
            handleResult(baseResult,
                onSuccess = { response ->
                    uuid = UUID.randomUUID().toString()

                    val bodyList = response?.data?.productList?.map { bean ->
                        bean.payUrl = "${bean.payUrl}&uuid=${uuid}"
                        // Mutates each bean in place and joins with "&", so it expects payUrl to
                        // already hold a query string: "pay?id=3" becomes "pay?id=3&uuid="
                        // followed by the uuid.
                        bean
                    } ?: emptyList()

                    productListLiveData.value = bodyList

                   val notEmptyAndNeedLogin = bodyList.isNotEmpty() &&  !ChannelUtil.isBoxChannel() && UserState.isLoggedIn()
                    if(notEmptyAndNeedLogin){
                        // Polls with the same uuid that was put into the pay URLs, so a payment
                        // made through those links is the one detected.
                        startPayLoop(uuid)
                    }

                },
                onError = { exception ->
                    // 在这里处理错误，可以记录日志或显示错误信息
                    Logger.logDebug("qwt", "error:" + exception)
                    productListLiveData.value = null
                }
            )
        }.launchIn(viewModelScope)
    }

    /**
     * 周期检测支付结果
     */
    fun startPayLoop(uuid: String) {
        // Cancelling first keeps at most one loop alive, since job only holds the latest one.
        cancelPayLoop()
        job = flow {
            // The first check comes 3 seconds after starting, then one tick every 3 seconds until
            // cancelled; the emitted value is ignored.
            delay(3000)
            while (true) {
                emit("")
                delay(3000)
            }
        }.flowOn(Dispatchers.IO)
            .onEach {
                // Each tick launches its own collection in viewModelScope, outside job, so
                // cancelling stops new ticks but a request already in flight can still deliver a
                // result.
                remoteData.invoke {
                    fetchPayResult(uuid)
                }.onEach { baseResult ->
                    handleResult(
                        baseResult,
                        onSuccess = { response ->
                            loopPayResultResponse(response)
                        },
                        onComplete = {
                        }
                    )
                }.launchIn(viewModelScope)
            }.launchIn(viewModelScope)

    }

    /**
     * Only isPay == 1 counts as paid; a null response, null data or any other value leaves polling
     * running.
     */
    private fun loopPayResultResponse(response: ChildrenResponse<PayResultBean>?) {
        response?.let {
            it.data?.isPay?.let {
                if(it == 1){
                    payResultLiveData.value = true
                    cancelPayLoop()
                    // 非盒子渠道 && 已登录
                   val notEmptyAndNeedLogin =  !ChannelUtil.isBoxChannel() && UserState.isLoggedIn()
                    if(notEmptyAndNeedLogin){
                        // A new uuid means the next loop does not report the payment it just saw
                        // again.
                        uuid = UUID.randomUUID().toString()
                        startPayLoop(uuid)
                    }
                }
            }

        }
    }

    fun cancelPayLoop() {
        job?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // 取消轮询
        cancelPayLoop()
    }

    /**
     * On success, shows a toast and posts true; on error, shows the exception message or a
     * fallback text and posts false.
     */
    fun activate(code: String) {
        remoteData.invoke {
            submitCode(CodeBean(code))
        }.onEach { baseResult ->
            handleResult(
                baseResult,
                onSuccess = { response ->

                    showLongToast("激活成功")
                    activateLiveData.value = true
                },
                onError = { exception ->

                    val msg = exception.message
                    if (msg.isNullOrEmpty()) {
                        showLongToast("激活失败")
                    } else {
                        showLongToast(msg)
                    }
                    activateLiveData.value = false
                }
            )
        }.launchIn(viewModelScope)
    }


    /**
     * A null response or null data publishes nothing, so observers see no change.
     */
    private fun onCreateOrderResponse(response: ChildrenResponse<CreateOrderBean>?) {
        response?.let {
            it.data?.let { bean ->
                tradeNoLiveData.value = bean.tradeNo
                orderLiveData.value = bean
            }
        }
    }

    private fun onSingleResponse(response: ChildrenResponse<CreateOrderBean>?) {
        response?.let {
            it.data?.let { bean ->
                singleOrderLiveData.value = bean
            }
        }
    }

    // 专辑
    private fun onAlbumResponse(response: ChildrenResponse<CreateOrderBean>?) {
        response?.let {
            it.data?.let { bean ->
                orderCreateLiveData.value = bean
            }
        }
    }

    // 用户通过专辑购买
    fun createAlbumOrder(invitationCode: Int, albumId: Int) {
        // The result reaches orderCreateLiveData through onAlbumResponse.
        remoteData.invoke {
            createTicketOrder(
                OrderRequestBean(
                    albumId = albumId, invitationCode = invitationCode
                )
            )
        }.onEach { baseResult ->
            handleResult(
                baseResult,
                onSuccess = { response ->
                    onAlbumResponse(response)
                }
            )
        }.launchIn(viewModelScope)
    }

    /**
     * invitationCode goes in as the first positional argument of OrderRequestBean, and the result
     * reaches tradeNoLiveData and orderLiveData.
     */
    fun createSingleOrder(invitationCode: Int) {
        remoteData.invoke {
            createOrder(
                OrderRequestBean(
                    invitationCode
                )
            )
        }.onEach { baseResult ->
            handleResult(
                baseResult,
                onSuccess = { response ->
                    onCreateOrderResponse(response)
                }
            )
        }.launchIn(viewModelScope)
    }

    /**
     * vipType is sent in the albumId field, and the result goes to singleOrderLiveData, not
     * orderCreateLiveData.
     */
    fun createAlbumOrderByType(vipType: Int) {
        remoteData.invoke {
            createVipOrder(
                OrderRequestBean(
                    albumId = vipType
                )
            )
        }.onEach { baseResult ->
            handleResult(
                baseResult,
                onSuccess = { response ->
                    onSingleResponse(response)
                }
            )
        }.launchIn(viewModelScope)
    }
}
