/*
 * Shows a navigation page through CommonlyUsedAdapter and returns focus to the title row when Up
 * or Down releases reach it. onCreate copies the page id from the arguments. onViewCreated then
 * sets up the list, observes the view model's navigationLiveData and requests the load. Each
 * result replaces the adapter list, or shows the network error when it is empty. Between onStart
 * and onStop, a "receive_center_key" bus event reloads the page if it is visible.
 */
package com.ixvavel.movie.mi.model.main.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.ixvavel.movie.mi.databinding.FragmentCommonlyUsedBinding
import com.ixvavel.movie.mi.datasource.bean.NavigationBean
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.movie.mi.model.main.adapter.CommonlyUsedAdapter
import com.ixvavel.movie.mi.model.main.adapter.CustomViewHolder
import com.ixvavel.movie.mi.model.main.viewmodel.CommonlyUsedViewModel
import com.ixvavel.ui.BaseFragment
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import app.util.Logger
import app.util.ResourceUtils
import app.util.requestDeepFocus
import app.util.KeyUtils

@AndroidEntryPoint
class CommonlyUsedFragment : Hilt_CommonlyUsedFragment<FragmentCommonlyUsedBinding, CommonlyUsedViewModel>(),
    BaseGridView.OnUnhandledKeyListener {
    companion object {

    }

    private val adapter: CommonlyUsedAdapter by lazy { CommonlyUsedAdapter(this) }
    private var navId: String? = null

    @OptIn(ExperimentalTime::class)
    fun onNavigationDataLoaded(navigationContentResp: NavigationBean?) {
        Logger.logDebug("CommonlyUsedFragment", "mNavigationContentResp:" + navigationContentResp?.blockList)
        val timeMark = TimeSource.Monotonic.markNow()
        adapter.setList(navigationContentResp?.blockList ?: ArrayList())
        if (adapter.data.isEmpty()) {
            val title = ResourceUtils.getDefErrorNetTitle()
            val subTitle = ResourceUtils.getDefErrorNetSubTitle()
            showError(title, subTitle)
        }
        Logger.logDebug(
            "costTime",
            "notification data time:" + timeMark.elapsedNow()
        )
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.setInterval(200)
        // Stable ids are set before the adapter is attached, because RecyclerView.Adapter refuses
        // to change this flag once observers are registered.
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
        // The 44 pt gap is converted to pixels for the current screen.
        recyclerView.setItemSpacing(AdaptScreenUtils.pt2Px(44.0f))
        recyclerView.setOnUnhandledKeyListener(this)

        viewModel.navigationLiveData.observe(viewLifecycleOwner) { 
            onNavigationDataLoaded(it)
        }
    }

    /**
     * Acts only when row 0 is a CustomViewHolder with a focused child: focus then goes to the
     * title, the adapter's jumping state is reset and true marks the key as handled.
     */
    fun handleCustomViewKey(): Boolean {
        val vh = binding.recyclerView.findViewHolderForAdapterPosition(0)
        return if (vh is CustomViewHolder && vh.hasFocusedChild()) {
            resetAdapter()
            true
        } else {
            false
        }
    }

    fun loadNavigationData() {
        Logger.logDebug("CommonlyUsedFragment", "fragment getNavigationData... navId:$navId")
        viewModel.loadNavigation(navId ?: "", adapter.data.isEmpty())
    }

    private fun resetAdapter() {
        (activity as? MainActivity)?.requestTitleFocus()
        adapter.resetJumping()
    }

    /**
     * Unlike CommonFragment, no key-down row is tracked, so each Up or Down release that reaches
     * here is checked. Example: Down is released with row 3 selected; the adapter is reset, focus
     * goes to the title and row 0 is scrolled to 30 ms later. At row 0, Down acts only through
     * handleCustomViewKey.
     */
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        when {
            KeyUtils.isActionUp(event) && KeyUtils.isUpKey(event.keyCode) -> return handleCustomViewKey()

            KeyUtils.isActionUp(event) && KeyUtils.isDownKey(event.keyCode) -> {
                val recyclerView = binding.recyclerView
                return if (recyclerView.selectedPosition == 0) {
                    handleCustomViewKey()
                } else {
                    resetAdapter()
                    recyclerView.postDelayed({
                        scrollToTop(recyclerView)
                    }, 30)
                    true
                }
            }

            else -> return false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so navId is set before onViewCreated makes the first loadNavigationData call.
        arguments?.let {
            navId = it.getString("navId")
        }
    }

    @BusUtils.Bus(tag = "receive_center_key")
    fun onReceiveCenterKey() {
        Logger.logDebug("gys", "onReceiveCenterKey...")
        // Only a visible page reloads; refreshState runs before the load request.
        if (isVisibleToUser()) {
            refreshState()
            loadNavigationData()
        }
    }

    override fun onStart() {
        super.onStart()
        BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusUtils.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logDebug("CommonlyUsedFragment", "fragment:$this")
        setupRecyclerView()
        loadNavigationData()
    }

    fun scrollToTop(recyclerView: YstVerticalRecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    fun releaseRecyclerView() {
        binding.recyclerView.requestDeepFocus()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCommonlyUsedBinding {
        return FragmentCommonlyUsedBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<CommonlyUsedViewModel> {
        return CommonlyUsedViewModel::class.java
    }
}
