/*
 * Runs the VIP purchase screen: a grid of products, a QR area in iconImage, user status and links
 * to orders and agreement pages, driven by D-pad focus and keys. initView wires the adapter and
 * observers, loads products and agreement URLs, then sets up the pay area. On the Mibox channel, a
 * logged-in click stores selectedProduct and asks the view model for an order; the order LiveData
 * calls startPayment, which sends a PayRequest to the pay router. On other channels, selecting an
 * item shows its price and, once logged in, its pay QR; before login iconImage holds the login QR.
 */
package com.ixvavel.movie.mi.model.vip

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.yueshitong.jumpbridge.JumpBridgeContext
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ActivityVipBinding
import com.ixvavel.movie.mi.databinding.ItemVipBinding
import com.ixvavel.movie.mi.datasource.bean.AgreementBean
import com.ixvavel.movie.mi.datasource.bean.CreateOrderBean
import com.ixvavel.movie.mi.datasource.bean.ProductInfoBean
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import com.ixvavel.movie.mi.model.vip.adapter.VipItemAdapter
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import com.ixvavel.movie.mi.weiget.ScanView
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import com.google.gson.Gson
import app.pay.PayRequest
import app.core.ChannelUtil
import app.core.RouterHelper
import app.core.UserState
import app.lanvotix.LanvoTixUtils
import app.dialog.ActivateCodeDialog
import app.util.AnimUtils
import app.util.DateUtils
import app.util.DrawableUtils
import app.util.Logger
import app.util.QrCodeUtils
import app.util.ResourceUtils
import app.util.SpUtils
import app.util.hide
import app.util.intPtToPx
import app.util.loadImageUrl
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.show
import app.util.showLongToast
import app.util.KeyUtils
import java.util.Date

@RRUri(uri = "ixvavel://vip")
@AndroidEntryPoint
class VipActivity : Hilt_VipActivity<ActivityVipBinding, VipViewModel>(), View.OnFocusChangeListener,
    View.OnClickListener, BaseGridView.OnUnhandledKeyListener {

    /**
     * Created only on the non-Mibox path of setupPayArea, so it stays null on Mibox and every use
     * is a safe call.
     */
    private var scanView: ScanView? = null
    /**
     * Both URLs are assigned at the start of loadAgreements, which initView calls, so onClick can
     * read them afterwards.
     */
    private lateinit var userUrl: String
    private lateinit var serviceUrl: String
    /**
     * Set by selectProduct just before createSingleOrder and read by startPayment when the order
     * arrives; while null, an incoming order is ignored.
     */
    private var selectedProduct: ProductInfoBean? = null
    /**
     * Starts true so the first user info emission never shows the purchase toast; after it turns
     * false, any later emission while VIP does.
     */
    private var canShowPurchaseToast: Boolean = true

    private val productAdapter: BlockAdapter<ProductInfoBean> by lazy {
        BlockAdapter()
    }

    /**
     * Each code entered in the dialog goes to viewModel.activate; the dialog closes only when
     * activateLiveData emits true.
     */
    private val payDialog: ActivateCodeDialog by lazy {
        ActivateCodeDialog(this) {
            viewModel.activate(it)
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so all login observers share one
     * instance.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /** 渲染支付二维码 */
    private fun renderPayQr(payUrl: String) {
        // The QR size is read from iconImage at call time; showPayQr defers this call by 500 ms on
        // the view queue.
        val bitmap =
            QrCodeUtils.createQrCode(payUrl, binding.iconImage.width, binding.iconImage.height)
        binding.iconImage.setImageBitmap(bitmap)
    }

    private fun onPayResult(status: Int, msg: String) {
        // Status -1 reloads user info, whose emission refreshes the header and may show the VIP
        // toast; every other status shows msg. Loading is hidden in both cases.
        if (status == -1) {
            loginViewModel.requestUserInfo()
        } else {
            showLongToast(msg)
        }
        hideLoading()
    }

    private fun selectProduct(product: ProductInfoBean?) {
        // Outside Mibox, or while logged out, a click does nothing; a null product clears
        // selectedProduct and creates no order.
        if (ChannelUtil.isMibox() && UserState.isLoggedIn()) {
            selectedProduct = product
            product?.let {
                viewModel.createSingleOrder(product.productId)
            }
        }
    }

    private fun setupPayArea() {
        // Mibox shows a static pay image and hides priceTv2; other channels draw product QRs and
        // keep the price visible.
        if (ChannelUtil.isMibox()) {
            binding.iconImage.setImageResource(R.drawable.ic_pay_mibox)
            binding.iconImage.setBackgroundColor(ResourceUtils.getColor2(R.color.bg_color_f0f0f0))
            hide(binding.priceTv2)
        } else {
            // The null check keeps repeated calls, such as the one after login, from adding a
            // second ScanView.
            if (scanView == null) {
                scanView = ScanView(this)
                binding.contentFrame.addView(scanView)
            }

            binding.recyclerView
                .setOnItemSelectedListener(object : ItemSelectedListener {
                    override fun onItemSelected(
                        parent: RecyclerView?,
                        itemView: RecyclerView.ViewHolder?,
                        position: Int,
                        subposition: Int
                    ) {
                        // A negative position means nothing is selected, so no price or QR is
                        // shown.
                        if (position < 0) {
                            return
                        }
                        showProduct(position)
                    }
                })
        }
        refreshPayButton()
    }

    private fun loadAgreements() {
        // UserState is tried first; only when its user URL is empty is the stored JSON parsed.
        // Example: agreement null gives "" for both, so the stored copy is read.
        userUrl = UserState.agreement?.user ?: ""
        serviceUrl = UserState.agreement?.service ?: ""

        if (userUrl.isNotEmpty()) {
            return
        }

        val agreementStr = SpUtils.getDefault().getString(SpUtils.SpKey.KEY_AGREEMENT.keyName)

        // With nothing stored, both URLs stay "" and the agreement clicks show the error toast.
        if (agreementStr.isEmpty()) {
            return
        }

        val bean = Gson().fromJson(agreementStr, AgreementBean::class.java)

        bean?.run {
            userUrl = user
            serviceUrl = service
        }
    }

    /**
     * 列表选中最后一项时，把焦点移到 subtitleText
     */
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        // Example: with 3 products, pressing down on position 2 moves focus to subtitleText and
        // consumes the key; on positions 0 and 1 the grid handles it.
        if (KeyUtils.isActionDown(event) && KeyUtils.isDpadDown(event.keyCode) && binding.recyclerView.selectedPosition == productAdapter.getData().size - 1) {
            binding.subtitleText.requestFocus()
            return true
        }
        return false
    }

    private fun observeViewModels() {
        // Each emission replaces the adapter data. An empty list hides the content and shows the
        // error view, which the confirm key in onKeyUp retries.
        viewModel.productListLiveData.observe(this) {
            Logger.logDebug("gys", "observer $it")
            productAdapter.setData(it)
            productAdapter.notifyDataChanged()

            // 判断adapter是否为空
            if (productAdapter.getData()?.isEmpty() == true) {
                hide(binding.group)
                val title = ResourceUtils.getDefErrorNetTitle()
                val subTitle = ResourceUtils.getDefErrorNetSubTitle()
                showErrorView(title, subTitle)
            } else {
                show(binding.group)
                // Clears any expiry hint 10 ms later, after the list has refreshed.
                binding.expireTv.postDelayed({ hideExpireText() }, 10)
                // The list is read again after a login on the page: its pay QR replaces the login QR.
                if (!ChannelUtil.isMibox()) showProduct(binding.recyclerView.selectedPosition)
            }
        }

        // 激活
        observeNonNull(this, viewModel.activateLiveData) {
            // A false result leaves the dialog open for another attempt.
            if (it) payDialog.dismiss()
        }

        // startPayment pairs this order with selectedProduct set by the click that asked for it.
        observeNonNull(this, viewModel.orderLiveData) { order ->
            startPayment(order)
        }

        observeNonNull(this, viewModel.payResultLiveData) {
            // A successful pay result reloads user info, which drives the VIP toast and
            // refreshUserInfo.
            if (it) loginViewModel.requestUserInfo()
        }

        observeNonNull(this, UserState.userInfoLive) {
            if (UserState.isVip() && !canShowPurchaseToast) {
                showLongToast("VIP购买成功")
            }
            refreshUserInfo()
            canShowPurchaseToast = false
        }

        // These login observers are registered only when the user is logged out at initView; a
        // logged-in user never gets a login QR.
        if (!UserState.isLoggedIn()) {
            binding.avatarIv.setImageResource(R.drawable.icon_no_login_avatar)
            loginViewModel.requestLoginQrCode()

            observeNonNull(this, loginViewModel.qrCodeLiveData()) { data ->
                binding.iconImage.postDelayed(
                    {
                        // The login QR uses a fixed 480 pt square and is drawn 200 ms after the
                        // code arrives.
                        val bitmap = QrCodeUtils.createQrCode(data, intPtToPx(480), intPtToPx(480))
                        binding.iconImage.setImageBitmap(bitmap)
                    }, 200
                )
            }
            observeNonNull(this, loginViewModel.qrExpiredLiveData()) { isExpire ->
                if (UserState.isLoggedIn()) return@observeNonNull
                // Expired shows the hint and stops the scan animation; a fresh code hides the hint
                // after 200 ms and restarts it.
                if (isExpire) {
                    show(binding.expireTv)
                    scanView?.stopScan()
                } else {
                    binding.expireTv.postDelayed({ makeInvisible(binding.expireTv) }, 200)
                    scanView?.startScan()
                }
            }

            observeNonNull(this, loginViewModel.loginStateLiveData()) { isLogin ->
                if (isLogin) {
                    ToastUtils.showLong("登录成功")
                    if (!ChannelUtil.isMibox()) {
                        requestVipData()
                    }
                    setupPayArea()
                } else {
                    loginViewModel.requestLoginQrCode()
                }
            }
        }
    }

    private fun startPayment(bean: CreateOrderBean) {
        // Without a selected product no request is built and loading is never shown.
        selectedProduct?.let { product ->
            val request: PayRequest = PayRequest.Builder()
                .returnUrl(product.productId.toString())
                .orderId(bean.tradeNo)
                .notifyUrl(product.desc)
                .subject(product.title)
                .body((product.price.toFloat() * 100).toString())
                .signature(Gson().toJson(PropertyBean(bean.returnUrl)))
                .callback { status: Int, msg: String ->
                    onPayResult(
                        status,
                        msg
                    )
                }
                .build()
            // The body is the price times 100 as text, e.g. "12" gives "1200.0"; a non-numeric
            // price makes toFloat throw. The signature is the JSON of PropertyBean.
            JumpBridgeContext.getInstance().payRouter(this, request)
            // The spinner stays until the pay callback reaches onPayResult.
            showLoading()
        }
    }

    private fun refreshPayButton() {
        // Logged in, Mibox gets the string resource and others the scan-to-pay label; logged out
        // sets both labels.
        if (UserState.isLoggedIn()) {
            if (ChannelUtil.isMibox()) {
                binding.noteText.setText(getString(R.string.vip_button))
            } else {
                binding.noteText.text = "微信/支付宝扫码支付"
            }
        } else {
            binding.noteText.text = "微信扫码登录"
            binding.tipText.text = "未登录"
        }
    }

    private fun refreshUserInfo() {
        // Nothing changes while logged out or before userInfo arrives. vipEndTime is taken as
        // seconds and times 1000 gives the milliseconds Date expects.
        if (UserState.isLoggedIn()) {
            UserState.userInfo?.let { userInfo ->
                binding.avatarIv.loadImageUrl(userInfo.avatar ?: "")
                if (UserState.isVip()) {
                    binding.tipText.text =
                        "会员有效期剩余：${DateUtils.daysUntil(Date(userInfo.vipEndTime * 1000))}天"
                } else {
                    binding.tipText.text = "开通会员高清大片随心看"
                }
            }
        }
    }

    override fun onBackPressed() {
        // With an expired login QR, back fetches a new code instead of leaving the screen.
        if (loginViewModel.qrExpiredLiveData().value == true) {
            loginViewModel.requestLoginQrCode()
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.orderTv -> {
                if (UserState.isLoggedIn()) {
                    RouterHelper.route(this, "ixvavel://order")
                    LanvoTixUtils.getInstance().addClickData("click_order")
                } else {
                    showLongToast("请扫码登录")
                }
            }

            // serverTv opens userUrl and agreementTv opens serviceUrl, both through the web route
            // with the URL as the "url" parameter.
            R.id.serverTv -> {
                if (userUrl.isEmpty()) {
                    showLongToast("数据错误，请退出重试")
                    return
                }
                RouterHelper.route(this, "ixvavel://web", mapOf("url" to userUrl))
                LanvoTixUtils.getInstance().addClickData("click_vip_agreement")
            }

            R.id.agreementTv -> {
                if (userUrl.isEmpty()) {
                    showLongToast("数据错误，请退出重试")
                    return
                }
                RouterHelper.route(this, "ixvavel://web", mapOf("url" to serviceUrl))
                LanvoTixUtils.getInstance().addClickData("click_vip_agreement")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan animation when the activity is destroyed.
        scanView?.stopScan()
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Scales the focused text view up and the one losing focus back down.
        if (hasFocus) AnimUtils.scaleUpDefault(v)
        else AnimUtils.scaleDownDefault(v)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Only while the error view shows does the confirm key hide it and reload products;
        // otherwise the key goes to the default handling.
        if (KeyUtils.isConfirmKey(keyCode) && isErrorViewShowing()) {
            hideErrorView()
            requestVipData()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun initView() {
        // The three text views share this activity's focus scaling and click routing.
        binding.nameText.onFocusChangeListener = this
        binding.titleText.onFocusChangeListener = this
        binding.subtitleText.onFocusChangeListener = this
        binding.nameText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)

        val target = binding.recyclerView

        // 适配器
        productAdapter.setTypeResolver { 1000 }

        productAdapter.registerFactory(1000, object : ViewHolderFactory(target.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val binding = ItemVipBinding.inflate(LayoutInflater.from(context), parent, false)
                // Each holder gets the adapter and a callback to selectProduct for item clicks.
                return VipItemAdapter(binding, productAdapter) { selectProduct(it) }
            }
        })

        productAdapter.attachRecyclerView(target)
        target.adapter = CommonRecyclerAdapter.create(productAdapter)
        target.setItemSpacing(intPtToPx(6))
        target.setOnUnhandledKeyListener(this)

        // Observers are registered before the first product load; setupPayArea runs last, after
        // the header is filled.
        observeViewModels()
        requestVipData()
        loadAgreements()
        refreshUserInfo()
        binding.tipText.setBackground(DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.tipColor), intPtToPx(30)))
        setupPayArea()
    }

    override fun createBinding(): ActivityVipBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    private fun hideExpireText() {
        makeInvisible(binding.expireTv)
    }

    override fun getViewModelClass(): Class<VipViewModel> {
        return VipViewModel::class.java
    }

    private fun requestVipData() {
        viewModel.loadProductList()
    }

    /** The selected product's price; its pay QR only once the user is logged in, before that iconImage holds the login QR. */
    private fun showProduct(position: Int) {
        // A null list or an out-of-range position, including -1, returns without changes.
        val product = productAdapter.getData()?.getOrNull(position) ?: return
        binding.priceTv2.text = product.price
        // While logged out only the price changes, so the login QR stays in iconImage.
        if (UserState.isLoggedIn()) showPayQr(product.payUrl)
    }

    private fun showPayQr(payUrl: String) {
        // Deferred 500 ms on subtitleText's queue; quick successive selections each post a render,
        // so the last one posted is drawn last.
        binding.subtitleText.postDelayed({ renderPayQr(payUrl) }, 500)
    }

    /**
     * Gson turns this into the signature JSON using the field names as keys; host defaults to the
     * channel strategy's host when the bean is built.
     */
    data class PropertyBean(
        @JvmField val return_url: String,
        @JvmField val host: String = ChannelUtil.getChannelStrategy().getHost()
    )
}
