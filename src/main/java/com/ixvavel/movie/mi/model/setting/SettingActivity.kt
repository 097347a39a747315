/*
 * Shows the settings screen as a list of rows and turns a click on each row into a route or a
 * dialog. initView sets up the adapter with a single view type whose holders call back into
 * itemClick. It then asks the view model to fill its items and starts observing them, so each list
 * the view model posts replaces the adapter data. itemClick picks an action by the item id, so
 * those ids must match the ones SettingViewModel assigns.
 */
package com.ixvavel.movie.mi.model.setting

import app.adapter.BlockAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ChannelUtil
import app.core.RouterHelper
import app.core.UserState
import app.dialog.AboutDialog
import app.dialog.FeedbackDialog
import app.util.intPtToPx
import app.util.observeNonNull
import app.adapter.ViewHolderFactory
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivitySettingBinding
import com.ixvavel.movie.mi.databinding.ItemSettingBinding
import com.ixvavel.movie.mi.datasource.bean.SettingItemBean
import com.ixvavel.ui.BaseVBActivity
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter

/**
 * 设置页面
 */
@RRUri(uri = "ixvavel://setting")
class SettingActivity : BaseVBActivity<ActivitySettingBinding, SettingViewModel>() {

    /**
     * Created on first use in initView; the factory passes this same adapter to every holder, and
     * each holder reads its bound item from it by position.
     */
    private val adapter: BlockAdapter<SettingItemBean> by lazy { BlockAdapter<SettingItemBean>() }

    override fun initView() {
        val cvlUser = binding.list
        cvlUser.setItemSpacing(intPtToPx(10))
        // Every item resolves to view type 1000, so the one factory registered below builds all
        // the rows.
        adapter.setTypeResolver { t -> 1000 }
        adapter.registerFactory(1000, object : ViewHolderFactory(cvlUser.context){
            override fun createViewHolder(parent: ViewGroup?) = SettingItemHolder(
                ItemSettingBinding.inflate(LayoutInflater.from(context), parent, false),
                adapter
            ){ sb -> itemClick(sb) }
        })
        adapter.attachRecyclerView(cvlUser)
        cvlUser.setAdapter(CommonRecyclerAdapter.create(adapter))
        // The list is set before the observer is registered, so this order relies on the observer
        // also receiving the value the LiveData already holds.
        loadData()
        observeItems()
    }

    private fun loadData() {
        viewModel.loadItems()
    }

    override fun createBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    private fun observeItems(){
        observeNonNull(viewModel.items){
            adapter.setData(it)
            // setData alone does not refresh the rows; this notify redraws them with the new list.
            adapter.notifyDataChanged()
        }
    }

    override fun getViewModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }

    private fun itemClick(item: SettingItemBean) {
        // Ids 0 to 3 are the ones loadItems assigns; any other id is ignored.
        when(item.id){
            0->{
                RouterHelper.route(this, "ixvavel://web", mapOf("url" to ChannelUtil.getChannelStrategy().getBaseUrl() + "/exterior/h5/service/treaty"))
            }
            1->{
                FeedbackDialog(this).show()
            }
            2->{
                // With no agreement held, the web route gets an empty url.
                RouterHelper.route(this, "ixvavel://web", mapOf("url" to (UserState.getAgreement()?.privacy ?: "")))
            }
            3->{
                AboutDialog(this).show()
            }
        }
    }

}
