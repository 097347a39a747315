/*
 * Holds the settings list in LiveData; loadItems replaces it with four fixed items whose ids 0 to
 * 3 drive the activity's click handling.
 */
package com.ixvavel.movie.mi.model.setting

import androidx.lifecycle.MutableLiveData
import app.util.AppContext
import com.ixvavel.movie.mi.datasource.bean.SettingItemBean
import com.ixvavel.ui.BaseViewModel

class SettingViewModel : BaseViewModel() {

    val items = MutableLiveData<List<SettingItemBean>>()


    fun loadItems(){
        items.value = listOf(
            SettingItemBean("客户服务","常见的用户问题汇总",0),
            SettingItemBean("问题反馈","上报应用问题",1),
            SettingItemBean("用户隐私协议","查看用户隐私协议",2),
            SettingItemBean("关于影MAX","当前版本${AppContext.getAndroidId()}",3)
        )
    }

    companion object
}
