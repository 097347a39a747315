/*
 * Shows a focusable list of VIP products, turns a selected item into an order request, and lets
 * the user enter an activation code. initView sets up listeners and the adapter, registers the
 * observers, then starts the first product fetch. LiveData from VipViewModel drives the screen
 * from there. The product list either shows the content group or a network-error view. A
 * successful activation closes the code dialog and refreshes login state, and a trade number
 * refreshes login state and shows a toast. Pressing back while the error view is shown hides it
 * and fetches again.
 */
package com.ixvavel.movie.mi.model.vip

import app.adapter.BlockAdapter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.lanvotix.LanvoTixUtils
import app.core.RouterHelper
import app.core.UserState
import app.dialog.ActivateCodeDialog
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.hide
import app.util.intPtToPx
import app.util.observeNonNull
import app.util.show
import app.util.showLongToast
import app.adapter.ViewHolderFactory
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ActivityVip2Binding
import com.ixvavel.movie.mi.databinding.ItemVipBinding
import com.ixvavel.movie.mi.datasource.bean.ProductInfoBean
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import com.ixvavel.movie.mi.model.vip.adapter.VipItemAdapter
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.util.KeyUtils

@AndroidEntryPoint
@RRUri(uri = "ixvavel://vip2")
class Vip2Activity : Hilt_Vip2Activity<ActivityVip2Binding, VipViewModel>(), View.OnFocusChangeListener,
    View.OnClickListener, BaseGridView.OnUnhandledKeyListener {

    /**
     * Shared by the list and by every item view holder built in initView, so selection callbacks
     * and data changes refer to the same instance.
     */
    private val productAdapter by lazy { BlockAdapter<ProductInfoBean>() }

    /**
     * Built on first use; the code the user enters goes to viewModel.activate, and the result
     * comes back through activateLiveData.
     */
    private val activationDialog by lazy {
        ActivateCodeDialog(this) { viewModel.activate(it) }
    }

    /**
     * Scoped to this activity; only refreshState is called, after activation or a purchase, so
     * login state is re-read.
     */
    private val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    /**
     * Called once from initView, with this activity as lifecycle owner.
     */
    private fun observeViewModel() {
        viewModel.productListLiveData.observe(this) {
            Logger.d("gys", "observer $it")
            updateProductList(it)
        }
        // A false result leaves the dialog open so the user can try again.
        observeNonNull(this, viewModel.activateLiveData) {
            if (it) {
                activationDialog.dismiss()
                loginViewModel.refreshState()
            }
        }
        // Any non-null trade number is treated as a completed purchase.
        observeNonNull(this, viewModel.tradeNoLiveData) {
            loginViewModel.refreshState()
            showLongToast("VIP购买成功")
        }
    }

    /**
     * A null list makes data?.isEmpty() null rather than true, so null takes the else branch and
     * shows the group. Only an empty list shows the error view.
     */
    private fun updateProductList(productList: List<ProductInfoBean>?) {
        productAdapter.data = productList

        if (productAdapter.data?.isEmpty() == true) {
            hide(binding.group)
            showNetError(
                ResourceUtils.getDefErrorNetTitle(),
                ResourceUtils.getDefErrorNetSubTitle()
            )
        } else {
            show(binding.group)
            binding.list.requestFocus()
        }
    }

    /**
     * Moves focus from the last item down to the title button. For example, with 5 items and
     * selectedPosition 4 (5 - 1), releasing Down focuses the title and consumes the key. Any other
     * key or position returns false.
     */
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        return if (binding.list.selectedPosition == productAdapter.itemCount - 1) {
            if (KeyUtils.isKeyUp(event) && KeyUtils.isDownKey(event.keyCode)) {
                binding.title.requestFocus()
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Dispatches by view id; each branch routes first, then records a named click event.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.phoneTv -> {
                RouterHelper.route(this, "ixvavel://order")
                LanvoTixUtils.getInstance().addClickData("click_order")
            }

            R.id.agreementTv -> {
                // Users who are not logged in get a toast and the login route instead of the
                // dialog.
                if (UserState.isLoggedIn) {
                    activationDialog.show();
                } else {
                    showLongToast("请先登录")
                    RouterHelper.route(binding.root.context, "ixvavel://login")
                }
                LanvoTixUtils.getInstance().addClickData("click_activation_code")
            }

            R.id.agreement -> {
                val agreement = UserState.agreement
                // Passes an empty url when there is no agreement or it has no member value.
                RouterHelper.route(this, "ixvavel://web", mapOf("url" to (agreement?.member ?: "")))
                LanvoTixUtils.getInstance().addClickData("click_vip_agreement")
            }
        }
    }

    /**
     * On focus the view scales up and gets a rounded, stroked background (4pt stroke, 12pt
     * radius). On losing focus it scales back and returns to the solid background set in initView.
     */
    private fun setBtnFocusAnim(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
            v.background = DrawableUtils.strokeRounded(
                intPtToPx(4),
                ResourceUtils.getColor2(R.color.hl_imgscrim_alpha20),
                ResourceUtils.getColor2(R.color.bg_btn),
                intPtToPx(12)
            )
        } else {
            AnimUtils.scaleDownDefault(v)
            v.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.bg_btn), intPtToPx(12))
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        setBtnFocusAnim(v, hasFocus)
    }

    /**
     * Back is consumed only while the error view is shown; any other back press goes to the
     * default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (KeyUtils.isBackKey(keyCode) && canHandleBack()) {
            closeOverlay()
            fetchProducts()

            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /** Back on the error page closes it (and reloads), under the names this page uses. */
    private fun canHandleBack(): Boolean = isErrorViewShown()

    private fun closeOverlay() = hideErrorView()

    override fun initView() {
        binding.subtitle.onFocusChangeListener = this
        binding.title.onFocusChangeListener = this
        binding.subtitle.setOnClickListener(this)
        binding.title.setOnClickListener(this)


        // The adapter is fully configured before observeViewModel and fetchProducts run, so the
        // first list update lands in a ready adapter.
        binding.list.apply {
            // Every item resolves to type 1000, which is the only factory registered below.
            productAdapter.setTypeResolver {
                getProductItemType(it)
            }

            // Each holder's selection callback forwards a non-null product to purchaseProduct, so
            // selecting an item places an order.
            productAdapter.registerFactory(1000, object : ViewHolderFactory(context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return VipItemAdapter(
                        ItemVipBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ), productAdapter,
                        onItemSelectedChangeListener = {
                            it?.let {
                                this@Vip2Activity.purchaseProduct(it)
                            }
                        }
                    )
                }
            })

            productAdapter.attachRecyclerView(this)

            // The list shows the wrapped adapter, not productAdapter directly.
            this.adapter = CommonRecyclerAdapter.create(productAdapter)
            itemSpacing = intPtToPx(36)
            setOnUnhandledKeyListener(this@Vip2Activity)
        }

        /// obser data ///////////////////////////////////////////
        observeViewModel()

        fetchProducts()

        // Null token or uuid leaves an empty value in the text.
        binding.price.text = UserState.token ?: ""
        binding.label.text = "热线服务时间：${UserState.uuid ?: ""}"

        binding.title.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.bg_btn), intPtToPx(12))
        binding.subtitle.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.bg_btn), intPtToPx(12))
        // The first and last radius arguments are 60pt and the middle two are 0.
        binding.divider.background = DrawableUtils.solidCornerRadii(
            ResourceUtils.getColor2(R.color.colorDivider),
            intPtToPx(60).toFloat(),
            0f,
            0f,
            intPtToPx(60).toFloat()
        )
    }

    private fun getProductItemType(productInfoBean: ProductInfoBean?): Int {
        return 1000
    }

    /**
     * Only productId is sent; the outcome arrives through tradeNoLiveData.
     */
    private fun purchaseProduct(productInfoBean: ProductInfoBean) {
        viewModel.createSingleOrder(productInfoBean.productId)
    }

    override fun createBinding(): ActivityVip2Binding {
        return ActivityVip2Binding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<VipViewModel> {
        return VipViewModel::class.java
    }

    /**
     * Used on start and after back closes the error view; the results arrive through
     * productListLiveData.
     */
    private fun fetchProducts() {
        viewModel.loadProductList()
    }

}
