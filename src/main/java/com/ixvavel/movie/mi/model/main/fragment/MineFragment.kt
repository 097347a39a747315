/*
 * Shows the Mine tab as a list of typed blocks in a grid that reacts to key presses. initView
 * registers a view-holder factory for each block type number, attaches the adapter and then asks
 * MineViewModel to load the blocks for navId, which arrive through blocksLiveData. The header and
 * category holders call back into this fragment to open the baby info, viewing limit or activation
 * dialogs, and users who are not logged in are sent to the login route instead. Dialog callbacks
 * write the edited values into the first block's user info or into UserState and then call
 * loadType. The typeLiveData observer then shows a toast and, for type 1, copies the first block's
 * user info into UserState.
 */
package com.ixvavel.movie.mi.model.main.fragment

import app.adapter.BlockAdapter
import androidx.lifecycle.ViewModelProvider
import app.adapter.ViewHolderFactory
import com.blankj.utilcode.util.BusUtils
import com.ixvavel.movie.mi.databinding.FragmentMineBinding
import com.ixvavel.movie.mi.databinding.ItemMineBannerBinding
import com.ixvavel.movie.mi.databinding.ItemMineHistoryBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.MineBean
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.movie.mi.model.main.adapter.BannerHolder
import com.ixvavel.movie.mi.model.main.adapter.CategoryHolder
import com.ixvavel.movie.mi.model.main.adapter.MineHeaderHolder
import com.ixvavel.movie.mi.model.main.adapter.MineHistoryHolder
import com.ixvavel.movie.mi.model.main.viewmodel.MineViewModel
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import com.ixvavel.movie.mi.weiget.dialog.LockDialog
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.RouterHelper
import app.core.UserState
import app.dialog.ActivateCodeDialog
import app.dialog.BabyInfoDialog
import app.dialog.ViewingSettingDialog
import app.util.DateUtils
import app.util.FocusUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.SpUtils
import app.util.observeNonNull
import app.util.showLongToast
import app.util.KeyUtils
import java.util.Date

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding, MineViewModel>(),
    BaseGridView.OnUnhandledKeyListener {
    /**
     * Each blocksLiveData emission replaces the whole data list. The dialogs and the typeLiveData
     * observer treat index 0 as the header's user info.
     */
    private val adapter by lazy { BlockAdapter<MineBean<Block>>() }

    private val loginDialog by lazy {
        // The code goes to a VipViewModel scoped to this fragment, which is the same instance
        // whose activateLiveData is observed in observeViewModel. A true result there dismisses
        // this dialog.
        ActivateCodeDialog(requireActivity()) { code ->
            val vipViewModel =
                ViewModelProvider(this@MineFragment).get(VipViewModel::class.java)
            vipViewModel.activate(code)
        }
    }

    private val userInfoDialog by lazy {
        BabyInfoDialog(requireContext()) {
            // A missing sex defaults to 1 and a missing birthday to 0.
            adapter.data[0].t?.userinfo?.sex = it?.sex ?: 1
            adapter.data[0].t?.userinfo?.birthday = (it?.birthday ?: 0).toString()
            // The birthday is in epoch seconds, so it is multiplied by 1000 to give Date its
            // milliseconds. For example, "1600000000" becomes Date(1600000000000) before
            // getAgeYear runs and a suffix is appended.
            adapter.data[0].t?.userinfo?.age =
                DateUtils.getAgeYear(Date((it!!.birthday ?: "0").toLong() * 1000)).toString() + "岁"
            // When typeLiveData later emits 1, the observer redraws row 0 and copies these fields
            // into UserState.
            viewModel.loadType(it)
        }
    }

    /**
     * Opened only from the LockDialog callback in promptLockDialog.
     */
    private val timeLimitDialog by lazy {
        ViewingSettingDialog(requireContext()) {
            // Creates a placeholder user first, because otherwise the null-safe writes below would
            // silently do nothing.
            if (UserState.userInfo == null) {
                UserState.setUserInfo(UserInfoBean("", 0, "", "", "", 0, 0, 0, -1L, 0L, 0, "", ""))
            }

            UserState.userInfo?.singleStopTime = it?.singleStopTime ?: 0
            UserState.userInfo?.singleWatchTime = it?.singleWatchTime ?: 0
            UserState.userInfo?.dayWatchTime = it?.dayWatchTime ?: 0
            viewModel.loadType(it)
            // move the forbidden timestamp one day back
            SpUtils.getDefault().putLong(
                SpUtils.Key.KEY_FORBIDDEN_TIME_STAMP.key,
                System.currentTimeMillis() - 24 * 60 * 60 * 1000
            )
        }
    }

    companion object {
        private const val ARG_NAV = "navId"

        /** The Mine page of the tab whose navId is given (PagerAdapter's nav_mine page). */
        fun newInstance(navId: String) = MineFragment().apply {
            arguments = android.os.Bundle().apply { putString(ARG_NAV, navId) }
        }
    }

    /**
     * Read once, on first use. If the arguments or the key are missing, loadNavigation receives an
     * empty string.
     */
    private val navId: String by lazy {
        arguments?.getString(ARG_NAV, "") ?: ""
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<MineViewModel> =
        MineViewModel::class.java

    override fun initView() {
        val recyclerView = binding.recyclerView

        // Each item's view type is its MineBean type, which selects one of the factories
        // registered below. The numbers 15, 16, 4, 100 and 101 must match those type values.
        adapter.typeResolver = BlockAdapter.TypeResolver<MineBean<Block>> { it.type }

        adapter.registerFactory(
            15,
            object : ViewHolderFactory(requireContext()) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return MineHeaderHolder(requireContext(), adapter) {
                        showBabyInfoOrLogin()
                    }
                }

            }
        )

        adapter.registerFactory(
            16,
            object : ViewHolderFactory(requireContext()) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    // The three callbacks are positional: the baby info editor, the lock and
                    // viewing limit flow, and activation.
                    return CategoryHolder(requireContext(), adapter,
                        {
                            showBabyInfoOrLogin()
                        },
                        {
                            promptLockDialog()
                        },
                        {
                            showDialogOrLogin()
                        },
                    )
                }
            }
        )

        adapter.registerFactory(
            4,
            object : ViewHolderFactory(requireContext()) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return BannerHolder(
                        ItemMineBannerBinding.inflate(
                            LayoutInflater.from(
                                requireContext()
                            ), parent, false
                        ), adapter
                    )
                }
            }
        )
        adapter.registerFactory(
            101, object : ViewHolderFactory(requireContext()) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return MineHistoryHolder(
                        ItemMineHistoryBinding.inflate(LayoutInflater.from(context),parent,false),
                        adapter
                    )
                }
            }
        )
        // Type 100 builds the same history holder as type 101.
        adapter.registerFactory(
            100, object : ViewHolderFactory(requireContext()) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return MineHistoryHolder(
                        ItemMineHistoryBinding.inflate(LayoutInflater.from(context),parent,false),
                        adapter
                    )
                }
            }
        )

        // Keys the grid does not handle reach onUnhandledKey.
        recyclerView.setOnUnhandledKeyListener(this)
        adapter.attachRecyclerView(recyclerView)
        recyclerView.adapter = CommonRecyclerAdapter.create(adapter)

        // Loading starts before the observers are attached. LiveData still delivers its latest
        // value once an observer becomes active.
        viewModel.loadNavigation(navId)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.blocksLiveData.observe(viewLifecycleOwner) { data ->
            adapter.data = data
            Logger.debug(data.toString())
            adapter.notifyDataChanged()

            // An empty list shows the default network error. A null list skips this branch,
            // because the comparison with true fails.
            if (adapter.data?.isEmpty() == true) {
                val title = ResourceUtils.getDefErrorNetTitle()
                val subTitle = ResourceUtils.getDefErrorNetSubTitle()
                showError(title, subTitle)
            }
        }
        viewLifecycleOwner.observeNonNull(viewModel.typeLiveData) {
            showLongToast(
                when (it ?: 3) {
                    1 -> "宝宝信息设置成功"
                    2 -> "观影设置成功"
                    else -> ""
                }
            )
            // Row 0 is redrawn first, and then UserState takes the sex, birthday and age that the
            // baby info callback wrote into that row.
            if (it == 1) {
                adapter.notifyItemChanged(0)
                UserState.userInfo?.sex = adapter.data[0].t?.userinfo?.sex ?: 0
                UserState.userInfo?.birthday = adapter.data[0].t?.userinfo?.birthday ?: ""
                UserState.userInfo?.age = adapter.data[0].t?.userinfo?.age
            }
        }

        // Uses the same fragment-scoped VipViewModel as loginDialog. A false result leaves the
        // dialog open.
        viewLifecycleOwner.observeNonNull(ViewModelProvider(this).get(VipViewModel::class.java).activateLiveData) {
            if (it) {
                loginDialog.dismiss()
            }
        }

    }


    private fun showDialogOrLogin() {
        // Despite the login route in the else branch, the activation dialog opens only for users
        // who are already logged in.
        if (UserState.isLoggedIn()) {
            loginDialog.show()
        } else {
            RouterHelper.route(requireContext(), "ixvavel://login")
        }
    }

    fun requestRecyclerFocus() {
        // Moves focus down into the recycler view's children through FocusUtils.
        FocusUtils.requestDeepFocus(binding.recyclerView)
    }

    private fun promptLogin() {
        RouterHelper.route(requireContext(),"ixvavel://login")
    }

    /** The baby info (header edit button, ixvavel://babyInfo tile) is edited in its dialog once logged in. */
    private fun showBabyInfoOrLogin() {
        if (UserState.isLoggedIn()) {
            userInfoDialog.show()
        } else {
            promptLogin()
        }
    }

    private fun promptLockDialog() {
        if (!UserState.isLoggedIn()) {
            RouterHelper.route(requireContext(), "ixvavel://login")
            return
        }
        // A new LockDialog is built on each call. Its callback opens the single, lazily created
        // timeLimitDialog.
        LockDialog(requireContext()) {
            timeLimitDialog.show()
        }.show()
    }

    override fun onUnhandledKey(event: KeyEvent): Boolean {
        // On confirm key-up, focus moves to the activity title only when row 0 exists and holds
        // focus. Returning false leaves the event unconsumed either way.
        if (KeyUtils.isConfirmKey(event.keyCode) && KeyUtils.isKeyUp(event)) {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
            val hasFocus = holder?.itemView?.hasFocus() == true
            if (holder != null && holder.itemView != null && hasFocus) {
                (requireActivity() as MainActivity).requestTitleFocus()
            }
            return false
        }
        // On up key-up, the list scrolls to the top, the title takes focus and the event is
        // consumed.
        if (KeyUtils.isUpKey(event.keyCode) && KeyUtils.isKeyUp(event)) {
            binding.recyclerView.scrollToPosition(0)

            (requireActivity() as MainActivity).requestTitleFocus()
            return true
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so the tagged handlers below run only while the
        // fragment is started.
        BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "receive_center_key")
    fun onReceiveCenterKey() {
        Logger.logDebug("dev", "onReceiveCenterKey...")
        // Reloading on the center key happens only while this page is shown.
        if (isVisibleToUser()) {
            refreshState()
            viewModel.loadNavigation(navId)
        }
    }

    @BusUtils.Bus(tag = "refresh_mine_data")
    fun refreshData() {
        // The reload waits 1000 ms and runs on the main thread through the recycler view's message
        // queue.
        binding.recyclerView.postDelayed({ viewModel.loadNavigation(navId) }, 1000)
    }
}
