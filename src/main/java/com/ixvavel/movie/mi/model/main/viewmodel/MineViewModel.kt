/*
 * Loads a navigation page's blocks and records user type changes through the injected RemoteData,
 * exposing results as LiveData. loadNavigation switches the base loading state around the request
 * and publishes filtered blocks, or null on error. loadType publishes the requested type only
 * after the user info update succeeds.
 */
package com.ixvavel.movie.mi.model.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.MineBean
import com.ixvavel.movie.mi.datasource.bean.NavigationBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.datasource.requestbean.UserParams
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util.Logger
import javax.inject.Inject

@HiltViewModel
class MineViewModel @Inject constructor(private val remoteData: RemoteData) : BaseViewModel() {

    val blocksLiveData = MutableLiveData<ArrayList<MineBean<Block>>?>()
    val typeLiveData = MutableLiveData<Int>()

    fun loadNavigation(navId: String) {
        remoteData.invoke { fetchNavigation(navId) }.onEach {
            // Loading is set true in onLoading and back to false on both success and error, so it
            // cannot stay on after either outcome.
            collectResultWithLoading(it, onSuccess = {
                blocksLiveData.value = toMineBeans(it)
                loadingState().value = false
            }, onLoading = {
                loadingState().value = true
            }, onError = {
                blocksLiveData.value = null
                loadingState().value = false
            })
        }.launchIn(viewModelScope)
    }

    // Blocks of show type 100 and 101 are only kept when they have items
    private fun toMineBeans(navigationBean: ChildrenResponse<NavigationBean>?): ArrayList<MineBean<Block>> {
        Logger.error("onContentResponse")
        val itemList = ArrayList<MineBean<Block>>()
        navigationBean?.data?.apply {
            blockList?.forEach {
                // For example, a block with showType 101 and a null list is dropped, while
                // showType 5 with no items is still added.
                if (it.showType == 100 || it.showType == 101) {
                    if (!it.list.isNullOrEmpty()) {
                        itemList.add(MineBean(it.showType, it))
                    }
                } else {
                    itemList.add(MineBean(it.showType, it))
                }
            }
        }
        // A null response or block list yields an empty list, so blocksLiveData is null only on
        // error.
        return itemList
    }

    fun loadType(userParams: UserParams) {
        remoteData.invoke { updateUserInfo(userParams) }.onEach {
            // Without an error handler, a failed update leaves typeLiveData unchanged; the value
            // comes from userParams, not the response.
            collectResult(it, onSuccess = {
                typeLiveData.value = userParams.type
            })
        }.launchIn(viewModelScope)
    }
}
