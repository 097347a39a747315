/*
 * Runs the main screen: a row of navigation titles above a ViewPager2 of pages, with search,
 * history and VIP buttons in a top bar. Titles reach titleLiveData either from a fetch or from the
 * list cached in UserState. Its observer fills both the title adapter and the pager adapter and
 * picks the start tab. The item-selected listener and pageChangeCallback keep the row's selected
 * flag and the pager in step. D-pad keys the row leaves unhandled go to onUnhandledKey, and Back
 * moves focus up to the row, then to the default tab, then to the exit dialog.
 */
package com.ixvavel.movie.mi.model.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.AppUtils
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ActivityMainBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.MainTitleBean
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import com.ixvavel.movie.mi.model.main.adapter.MainTitleHolder
import com.ixvavel.movie.mi.model.main.adapter.MainTitleIconHolder
import com.ixvavel.movie.mi.model.main.adapter.MainTitleImageHolder
import com.ixvavel.movie.mi.model.main.adapter.PagerAdapter
import com.ixvavel.movie.mi.model.main.fragment.CommonFragment
import com.ixvavel.movie.mi.model.main.fragment.MineFragment
import com.ixvavel.movie.mi.model.main.viewmodel.MainViewModel
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter

import dagger.hilt.android.AndroidEntryPoint

import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import app.lanvotix.LanvoTixUtils
import app.core.ChannelUtil
import app.core.RouterHelper
import app.core.UserState
import app.dialog.AgreementDialog
import app.dialog.ExitDialog
import app.dialog.UpdateDialog
import app.util.AnimUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.SpUtils
import app.util.UmengAnalytics
import app.util.DrawableUtils.createGradient
import app.util.hide
import app.util.intPtToPx
import app.util.loadAvatar
import app.util.loadImageUrlOrPlaceholder
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.show
import app.util.showLongToast
import app.util.DrawableUtils.solidRounded

import app.util.KeyUtils

/**
 * The RRUri annotation registers this screen under its route URI. The class listens for keys the
 * title grid does not consume, which arrive in onUnhandledKey.
 */
@AndroidEntryPoint
@RRUri(uri = "ixvavel://mainPage")
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>(), BaseGridView.OnUnhandledKeyListener {

    /**
     * Holds the nav beans shown in the title row. The same nav list is given to pagerAdapter, so
     * title index i and page i refer to the same entry.
     */
    private val titleAdapter by lazy { BlockAdapter<MainTitleBean>() }
    private val pagerAdapter by lazy { PagerAdapter(this) }
    /**
     * Lazy, so the dialog is built the first time Back reaches it. On confirm it saves the
     * LanvoTix data locally first, then kills the process through the analytics helper, then exits
     * the app.
     */
    private val exitDialog by lazy {
        ExitDialog(this) {
            LanvoTixUtils.getInstance().saveDataToLocal()
            UmengAnalytics.killProcess(this)
            AppUtils.exitApp()
        }
    }


    /**
     * Written only by selectTitle, and set to the page the pager moved to; it stays -1 until the
     * first page is selected.
     */
    private var focusedTitlePosition = -1
    /**
     * Index of the title bean whose selected flag is set, or -1 when none is set. The item
     * listener clears the flag at this index before setting a new one.
     */
    private var selectedTitlePosition = -1

    override fun initView() {
        // Initializes a LoginViewModel scoped to this activity before the dialogs and the title
        // row are set up.
        ViewModelProvider(this)[LoginViewModel::class.java].initialize()
        // The flag defaults to true when it is absent, so a first launch shows the agreement
        // dialog. There the update check runs only if the user agrees, and disagreeing exits the
        // app.
        if (SpUtils.getDefault().getBoolean(SpUtils.Key.KEY_FIRST_IN.keyName, true)) {
            AgreementDialog(this) { disagreed ->
                if (disagreed) {
                    AppUtils.exitApp()
                } else {
                    checkAppUpdate()
                }
            }.show()
        } else {
            checkAppUpdate()
        }
        val rv = binding.rvTitle
        // Each bean's titleType picks one of the factories registered below: type 0 builds
        // MainTitleHolder, 1 builds MainTitleImageHolder and 2 builds MainTitleIconHolder.
        titleAdapter.setTypeResolver { it.titleType }
        titleAdapter.registerFactory(PART_NAV1,
            object : ViewHolderFactory(rv.context) {
                override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                    return MainTitleHolder(parent, titleAdapter)
                }
            })
        titleAdapter.registerFactory(PART_NAV4,
            object : ViewHolderFactory(rv.context) {
                override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                    return MainTitleIconHolder(parent, titleAdapter)
                }
            })
        titleAdapter.registerFactory(PART_NAV2,
            object : ViewHolderFactory(rv.context) {
                override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                    return MainTitleImageHolder(parent, titleAdapter)
                }
            })
        // The block adapter is attached to the grid first, and is then wrapped by
        // CommonRecyclerAdapter, which becomes the grid's actual adapter.
        titleAdapter.attachRecyclerView(rv)
        rv.setAdapter(CommonRecyclerAdapter.create(titleAdapter))
        // Keys the grid cannot use, such as Left on the first title, are passed up to
        // onUnhandledKey.
        rv.setOnUnhandledKeyListener(this)
        rv.setOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(parent: RecyclerView?, holder: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
                // Selecting the title that is already flagged does nothing. For example, focus
                // returning to tab 2 while selectedTitlePosition is 2 changes no flags.
                if (selectedTitlePosition == position) {
                    return
                }
                if (selectedTitlePosition != -1)
                    titleAdapter.data[selectedTitlePosition].selected = false
                titleAdapter.data[position].selected = true
                selectedTitlePosition = position

            }

        })
        // Swiping is off, so pages change only through setCurrentItem calls.
        binding.viewPager.isUserInputEnabled = false
        // The pager's first child is its inner RecyclerView. Making it non-focusable keeps D-pad
        // focus off the pager container itself.
        binding.viewPager.getChildAt(0).isFocusable = false
        // The next line sets the inner RecyclerView's view cache size to 0, so pages that leave
        // the screen are not held as cached views.
        binding.viewPager.adapter = pagerAdapter
        (binding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        observeViewModel()
        loadUserInfo()
        // With no user info stored, the channel's login flow starts; its callback only logs a
        // debug line.
        if (UserState.userInfo == null) {
            ChannelUtil.channelStrategy.login(this) {
                Logger.debug("登录成功")
            }
        }
        bindKeyListeners()
        if (UserState.isVip()) {
            binding.thirdTextView.text = "顶级视听盛筵"
        } else {
            binding.thirdTextView.text = "暂未开通VIP"
        }

        // Sets the avatar and the VIP button text from the current login and VIP state. The
        // userInfoLive and vipState observers run this again whenever either changes.
        refreshUserInfo()
    }

    private fun observeViewModel() {
        // Any page index posted by the view model jumps the pager straight there, with no smooth
        // scroll.
        observeNonNull(viewModel.pageLiveData) {
            binding.viewPager.setCurrentItem(it, false)
            Logger.logDebug("main", "setCurrentItem index:$it")
        }

        viewModel.titleLiveData.observe(this) {
            if (it != null) {
                val list = it.navList
                if (list != null) {
                    if (list.isNotEmpty()) {
                        val size = list.size
                        // The first nav item with isDefault == 1 becomes the selected tab. For
                        // example, flags [0, 1, 1] select index 1.
                        for (i in 0 until size) {
                            if (list[i].isDefault == 1) {
                                selectedTitlePosition = i
                                break
                            }
                        }
                        Logger.logDebug("main", "let selectedPosition2:${selectedTitlePosition}")
                        //默认无，取第一项
                        if (selectedTitlePosition == -1) {
                            // No item is flagged as default, so the first tab is used.
                            selectedTitlePosition = 0
                        }
                        val titleSize = it.navList.size
                        val params = binding.rvTitle.layoutParams as FrameLayout.LayoutParams
                        // The row is sized to fit every title: with 5 titles the width is 5 ×
                        // px(208) + px(10).
                        params.width = 208.intPtToPx() * titleSize + 10.intPtToPx()
                        binding.rvTitle.layoutParams = params
                        // viewModel.page keeps the default tab. onBackPressed compares the row's
                        // position with it to choose between returning to that tab and showing the
                        // exit dialog.
                        viewModel.page = selectedTitlePosition
                        titleAdapter.setData(list)
                        // The flag is set after setData, so it lands on the bean now held by the
                        // adapter.
                        titleAdapter.data[selectedTitlePosition].selected = true
                        binding.rvTitle.selectedPosition = selectedTitlePosition
                        // 200 ms later the row takes focus and redraws its holders, which then
                        // show the selected flag.
                        binding.rvTitle.postDelayed({
                            binding.rvTitle.requestFocus()
                            titleAdapter.notifyDataChanged()
                        }, 200L)
                        // The pager gets the same list. Moving to the default page then fires
                        // pageChangeCallback, which calls selectTitle.
                        pagerAdapter.items = list
                        binding.viewPager.setCurrentItem(selectedTitlePosition, false)
                    } else {
                        showLongToast("没有内容")
                    }
                }
            }
            // This runs for every emission, null included. When the row holds no titles, the
            // content group is hidden and the network error view is shown; canReload then lets
            // Back fetch the titles again.
            if (titleAdapter.data?.isEmpty() == true) {
                binding.group.hide()
                val error_msg = ResourceUtils.getDefErrorNetTitle()
                val msg = ResourceUtils.getDefErrorNetSubTitle()
                showErrorView(error_msg, msg)
            } else {
                binding.group.show()
            }
        }
        observeNonNull(UserState.userInfoLive) {
            refreshUserInfo()
        }
        observeNonNull(UserState.vipState) {
            refreshUserInfo()
        }
    }

    /**
     * Uses the title list cached in UserState when there is one, and otherwise asks the view model
     * to load it. Either way the list arrives through the titleLiveData observer.
     */
    private fun loadUserInfo() {
        if (UserState.getTitleList() == null) {
            viewModel.loadTitles()
        } else {
            viewModel.titleLiveData.value = UserState.getTitleList()
        }
    }


    /**
     * setCompoundDrawables draws only drawables that already have bounds, so the bounds are set to
     * the drawable's minimum size here.
     */
    private fun loadDrawableWithBounds(context: Context, @DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }


    /**
     * Back is caught on key-up only while the error page shows for an empty title row. It then
     * hides the error and fetches again, and returning true keeps super.onKeyUp from handling this
     * Back.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyUtils.isBackKey(keyCode) && canReload()) {
            prepareReload()
            viewModel.loadTitles()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /** The titles failed to load and the error page shows, so Back loads them again. */
    private fun canReload(): Boolean = titleAdapter.data.isNullOrEmpty() && hasError()

    /** Hides the error page before the titles load again. */
    private fun prepareReload() = showContent()

    /**
     * Left and Down act on key-down and Select on key-up. Returning false leaves every other key
     * to the default handling.
     */
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        if (KeyUtils.isLeftKey(event.keyCode) && KeyUtils.isKeyDown(event)) {
            // Left on the first title has nowhere to go inside the row, so focus moves out to the
            // VIP button.
            if (binding.rvTitle.selectedPosition == 0) {
                binding.vipContainer.requestFocus()
                return true
            }
        } else if (KeyUtils.isDownKey(event.keyCode) && KeyUtils.isKeyDown(event)) {
            // Finds the fragment tagged "f" plus the selected title index and hands Down to it. If
            // that fragment is neither type, or there is none, the key goes unhandled.
            val f = supportFragmentManager.findFragmentByTag("f" + binding.rvTitle.selectedPosition)
            if (f is CommonFragment) {
                f.releaseRecyclerView()
                return true
            } else if (f is MineFragment) {
                f.requestRecyclerFocus()
                return true
            }
        } else if (KeyUtils.isSelectKey(event.keyCode) && KeyUtils.isKeyUp(event)) {
            // The centre key (its bus tag says so); Back goes on to onBackPressed.
            BusUtils.post("receive_center_key")
            return true
        }
        return false
    }

    /**
     * Focus outside the row returns to the row. On the row, Back from a tab other than the default
     * returns to the default tab, and Back on the default tab opens the exit dialog.
     */
    override fun onBackPressed() {
        val isFocusTitle = binding.rvTitle.hasFocus()
        if (!isFocusTitle) {
            // With no titles there is nothing to return to, so the default Back runs.
            if (titleAdapter.data?.isEmpty() == true) {
                super.onBackPressed()
            } else {
                setTitleVisible(true)
                binding.rvTitle.requestFocus()
            }
        } else {
            val page = viewModel.page
            val pageNow = binding.rvTitle.selectedPosition
            if (page == pageNow) {
                exitDialog.show()
            } else { //返回到默认tab
                // The old tab's flag is cleared and redrawn before selectedTitlePosition moves to
                // the default page, so only the default tab stays flagged.
                titleAdapter.data[selectedTitlePosition].selected = false
                titleAdapter.notifyItemChanged(selectedTitlePosition)
                selectedTitlePosition = page
                binding.viewPager.setCurrentItem(selectedTitlePosition, false)
                binding.rvTitle.selectedPosition = selectedTitlePosition
                binding.rvTitle.requestFocus()
            }
        }
    }

    /**
     * Called for each page the pager selects. The mask stays only when the title's type equals
     * "nav_normal", and the divider always switches to its focused background.
     */
    private fun selectTitle(position: Int) {
        focusedTitlePosition = position
        if (!PART_NAV.equals(titleAdapter.data[position].type)) {

            binding.maskFl.hide()
        }
        binding.divider.setBackgroundResource(R.drawable.divider_focused_background)

    }

    /**
     * Called from outside this class to show the mask behind a page. When the bean has no images,
     * the mask is shown with whatever image it held before; a null cover loads an empty URL with
     * the placeholder.
     */
    fun showMaskImage(itemBean: ItemBean) {
        binding.maskFl.show()
        itemBean.images?.let {
            binding.imageBg.loadImageUrlOrPlaceholder(it.selectCover ?: "", R.drawable.bg_home_page)
        }
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }


    /**
     * Tells the base class which view model type to create for viewModel.
     */
    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * The dialog appears only when the channel reports an update whose version differs from the
     * version saved to skip. Its confirm action hands the update to the channel strategy.
     */
    private fun checkAppUpdate() {
        ChannelUtil.channelStrategy.checkUpdate(this) { bean ->
            val sp = SpUtils.getDefault()
            val skipVersion = sp.getString(SpUtils.Key.KEY_SKIP_VERSION.keyName)
            if (bean.hasUpdate && bean.version != skipVersion) {
                UpdateDialog(this, bean.version, bean.content, "暂不更新", "立即更新") {
                    ChannelUtil.channelStrategy.startUpdate(this)
                }.show()
            }
        }
    }


    private fun bindKeyListeners() {
        binding.secondTextView.setOnKeyListener { v, keyCode, event ->
            if (KeyUtils.isKeyDown(event) && KeyUtils.isLeftKey(keyCode)) {
                // Left or Up on the search button shakes it and consumes the key, which signals
                // that focus can go no further that way.
                AnimUtils.shakeHorizontal(v)
                return@setOnKeyListener true
            }
            if (KeyUtils.isKeyDown(event) && KeyUtils.isUpKey(keyCode)) {
                AnimUtils.shakeVertical(v)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // All three top buttons rest on a translucent white rounded background of 40pt. On focus
        // the background turns white, the icon and text switch to the alternate color, and the
        // view scales up; losing focus reverses all of this.
        binding.secondTextView.background = solidRounded(ResourceUtils.getColor2(R.color.color_ffffff_10), 40.intPtToPx())
        binding.secondTextView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.background = solidRounded(ResourceUtils.getColor2(R.color.white), 40.intPtToPx())
                binding.secondTextView.setCompoundDrawables(
                    loadDrawableWithBounds(v.context, R.drawable.icon_main_top_search_01),
                    null,
                    null,
                    null
                )
                binding.secondTextView.setTextColor(ResourceUtils.getColor2(R.color.color_fca008))
                AnimUtils.scaleUpDefault(v)
            } else {
                v.background = solidRounded(ResourceUtils.getColor2(R.color.color_ffffff_10), 40.intPtToPx())
                binding.secondTextView.setCompoundDrawables(
                    loadDrawableWithBounds(v.context, R.drawable.icon_main_top_search),
                    null,
                    null,
                    null
                )
                binding.secondTextView.setTextColor(ResourceUtils.getColor2(R.color.white))
                AnimUtils.scaleDownDefault(v)
            }
        }
        binding.secondTextView.setOnClickListener {
            RouterHelper.route(this, "ixvavel://searchNew")
            // Besides opening search, the click is recorded in the LanvoTix click data under the
            // key "click_search".
            LanvoTixUtils.getInstance().addClickData("click_search")
        }
        binding.textView.background = solidRounded(ResourceUtils.getColor2(R.color.color_ffffff_10), 40.intPtToPx())
        binding.textView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.background = solidRounded(ResourceUtils.getColor2(R.color.white), 40.intPtToPx())
                binding.textView.setCompoundDrawables(
                    loadDrawableWithBounds(v.context, R.drawable.icon_main_history_01),
                    null,
                    null,
                    null
                )
                binding.textView.setTextColor(ResourceUtils.getColor2(R.color.color_fca008))
                AnimUtils.scaleUpDefault(v)
            } else {
                v.background = solidRounded(ResourceUtils.getColor2(R.color.color_ffffff_10), 40.intPtToPx())
                binding.textView.setCompoundDrawables(
                    loadDrawableWithBounds(v.context, R.drawable.icon_main_history),
                    null,
                    null,
                    null
                )
                binding.textView.setTextColor(ResourceUtils.getColor2(R.color.white))
                AnimUtils.scaleDownDefault(v)
            }
        }
        // History requires a logged-in user; otherwise the click opens login.
        binding.textView.setOnClickListener {
            if (UserState.isLoggedIn()) {
                RouterHelper.route(this, "ixvavel://history", emptyMap())
            } else {
                RouterHelper.route(this, "ixvavel://login")
            }
        }

        binding.textView.setOnKeyListener { v, keyCode, event ->
            if (KeyUtils.isKeyDown(event) && KeyUtils.isUpKey(keyCode)) {
                AnimUtils.shakeVertical(v)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.vipContainer.background = solidRounded(ResourceUtils.getColor2(R.color.color_ffffff_10), 40.intPtToPx())
        binding.vipContainer.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (UserState.isLoggedIn()) {
                    view.background = createGradient(
                        30.intPtToPx(),
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ResourceUtils.getColor2(R.color.color_ad8960),
                        ResourceUtils.getColor2(R.color.color_eed4a8)
                    )
                    binding.thirdTextView.setTextColor(ResourceUtils.getColor2(R.color.color_13110d))
                } else {
                    view.background = createGradient(
                        30.intPtToPx(),
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ResourceUtils.getColor2(R.color.white),
                        ResourceUtils.getColor2(R.color.white)
                    )
                    binding.thirdTextView.setTextColor(ResourceUtils.getColor2(R.color.color_fca008))
                    binding.userAvatarIv.setImageResource(R.drawable.icon_main_top_vip_01)
                }
                AnimUtils.scaleUpDefault(view)
            } else {
                view.background = solidRounded(ResourceUtils.getColor2(R.color.color_ffffff_10), 40.intPtToPx())
                if (UserState.isLoggedIn()) {
                    binding.thirdTextView.setTextColor(ResourceUtils.getColor2(R.color.color_eed4a8))
                } else {
                    binding.thirdTextView.setTextColor(ResourceUtils.getColor2(R.color.white))
                    binding.userAvatarIv.setImageResource(R.drawable.icon_main_top_vip)
                }
                AnimUtils.scaleDownDefault(view)
            }
        }
        binding.thirdTextView.setTextColor(ResourceUtils.getColor2(R.color.white))
        // The VIP page opens only when logged in; otherwise the click opens login.
        binding.vipContainer.setOnClickListener {
            if (UserState.isLoggedIn()) {
                RouterHelper.route(this, "ixvavel://vip")
            } else {
                RouterHelper.route(this, "ixvavel://login")
            }
        }

        // Only Up is blocked here. Left is also left alone, because onUnhandledKey moves focus to
        // this button from the row.
        binding.vipContainer.setOnKeyListener { v, keyCode, event ->
            if (KeyUtils.isKeyDown(event) && KeyUtils.isUpKey(keyCode)) {
                AnimUtils.shakeVertical(v)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Shows or hides the mask together with the brand image.
     */
    fun setBrandVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.maskFl.show()
            binding.brandIv.show()
        } else {
            binding.maskFl.hide()
            binding.brandIv.makeInvisible()
        }
    }

    /**
     * Hides or shows the title row and the top bar together, which lets a page take the upper area
     * while its lower rows have focus.
     */
    fun setTitleVisible(visible: Boolean) {
        if (visible) {
            binding.rvTitle.show()
            binding.topParentLl.show()
        } else {
            binding.rvTitle.makeInvisible()
            binding.topParentLl.makeInvisible()
        }
    }

    fun requestTitleFocus() {
        // A page that hid the title row while its lower rows had focus hands focus back to it.
        setTitleVisible(true)
        binding.rvTitle.requestFocus()
    }

    fun isTitleFocused(): Boolean {
        return binding.rvTitle.hasFocus()
    }

    /**
     * Logged out, the VIP icon and a login label replace the avatar. Logged in, the label depends
     * on VIP state, and a null avatar loads an empty URL.
     */
    private fun refreshUserInfo() {
        if (UserState.isLoggedIn()) {
            binding.userAvatarIv.loadAvatar(UserState.userInfo?.avatar ?: "")
            if (UserState.isVip()) {
                binding.thirdTextView.text = "VIP续费"
            } else {
                binding.thirdTextView.text = "开通VIP"
            }
        } else {
            binding.userAvatarIv.setImageResource(R.drawable.icon_main_top_vip)
            binding.thirdTextView.text = "登录"
        }
    }

    /**
     * When the pager lands on a page other than the row's selected sub-position, the row's
     * selected position is moved to match. selectTitle then runs for every page change.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position != binding.rvTitle.selectedSubPosition) {
                binding.rvTitle.selectedPosition = position
            }
            selectTitle(position)
        }
    }

    /**
     * The numeric constants are keys for the holder factories, matched against each bean's
     * titleType. PART_NAV is compared with the bean's type in selectTitle.
     */
    companion object {
        private const val PART_NAV = "nav_normal"
        private const val PART_NAV1 = 0
        private const val PART_NAV4 = 2
        private const val PART_NAV2 = 1

    }
}
