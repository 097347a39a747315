/*
 * Shows one product page: reads tvId and productId from the launching intent, asks
 * ProductViewModel to load the product, and fills the views when its productItem emits. The stored
 * product is shared by the click handler, which opens web pages for its treaty URLs, and by the
 * player's state listener. Depending on whether the product has a video URL, either a muted video
 * or a still image is shown. The video pauses and resumes with the activity and is released on
 * destroy, while a tall description image is scrolled with up and down keys.
 */
package com.ixvavel.movie.mi.model.vip

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.isVisible
import com.ixvavel.exception.YstException as ApiException
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ActivityProductBinding
import com.ixvavel.movie.mi.datasource.bean.ProductItemBean
import com.ixvavel.movie.mi.model.vip.viewmodel.ProductViewModel
import app.core.RouterHelper
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import app.util.KeyUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.loadImageWithOptions
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.showLongToast

@RRUri(
    uri = "ixvavel://product2", params = [
        RRParam(name = "tvId", type = Int::class),
        RRParam(name = "productId", type = Int::class)
    ]
)
@AndroidEntryPoint
class ProductActivity : Hilt_ProductActivity<ActivityProductBinding, ProductViewModel>(),
    View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Last product delivered by the view model; it stays null until the first emission, and
     * onClick does nothing while it is null.
     */
    private var productItem: ProductItemBean? = null
    override fun getViewModelClass(): Class<ProductViewModel> {
        return ProductViewModel::class.java
    }

    override fun getNetErrorSubTitle(): String {
        return ResourceUtils.getDefErrorNetSubTitle()
    }

    /**
     * Reads both ids on first access, with an absent extra counting as 0. Only when both are 0 is
     * a toast shown and finish() called, and the pair (0, 0) is still returned to the caller. For
     * example, tvId 12 with no productId yields (12, 0) and the page stays open.
     */
    private val paramsLazy = lazy {
        val tvId = intent.getIntExtra("tvId", 0)
        val productId = intent.getIntExtra("productId", 0)
        if (tvId == 0 && productId == 0) {
            showLongToast("参数错误")
            finish()
        }
        Pair(tvId, productId)
    }

    /**
     * Delegating to paramsLazy means the intent is read once and every later access reuses the
     * same pair.
     */
    private val params: Pair<Int, Int> by paramsLazy

    /**
     * Clears any error view and shows the loading dialog before requesting the product for params.
     */
    override fun initData() {
        showLoadingView()
        hideErrorView()
        viewModel.loadChildren(params)
    }

    /** The loading dialog under the name this page uses. */
    private fun showLoadingView() = showLoading()

    /**
     * Picks the web URL by the clicked view's id, and each id maps to a different treaty field of
     * the current product; ids not listed here do nothing.
     */
    override fun onClick(v: View) {
        if (productItem == null)
            return
        when (v.id) {
            R.id.salesDescTv -> {
                RouterHelper.route(
                    this,
                    "ixvavel://web",
                    mapOf("url" to productItem!!.buysTreaty)
                )
            }

            R.id.priceTv -> {
                RouterHelper.route(
                    this,
                    "ixvavel://web",
                    mapOf("url" to productItem!!.priceTreaty)
                )
            }

            R.id.buyKnowTv -> {
                RouterHelper.route(
                    this,
                    "ixvavel://web",
                    mapOf("url" to productItem!!.serviceTreaty)
                )
            }
        }
    }

    /**
     * Releases the player before the base class tears the activity down.
     */
    override fun onDestroy() {
        binding.videoView.release()
        super.onDestroy()
    }

    /**
     * A focused view gets the panel colour and an unfocused one the page colour, both as a rounded
     * solid fill with a 12pt radius.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            view?.background = DrawableUtils.solidRounded(
                ResourceUtils.getColor2(R.color.panelBgColor),
                12.intPtToPx()
            )
        } else {
            view?.background = DrawableUtils.solidRounded(
                ResourceUtils.getColor2(R.color.bgColor),
                12.intPtToPx()
            )
        }
    }

    /**
     * Only a visible player is paused, because the player is made invisible when the product has
     * no video.
     */
    override fun onPause() {
        super.onPause()
        if (binding.videoView.isVisible) {
            binding.videoView.pause()
        }
    }

    /**
     * Restarts playback on return only while the player is shown.
     */
    override fun onResume() {
        super.onResume()
        if (binding.videoView.isVisible) {
            binding.videoView.start()
        }
    }

    /**
     * After the base class shows the error view, its container is made focusable and given focus
     * so that remote key navigation lands on it.
     */
    override fun errorObservable(exception: ApiException) {
        super.errorObservable(exception)
        errorView.binding.container.isFocusable = true
        errorView.binding.container.isFocusableInTouchMode = true
        errorView.binding.container.requestFocus()
    }

    override fun initView() {
        binding.root.background = DrawableUtils.createGradient(
            0f,
            GradientDrawable.Orientation.TOP_BOTTOM,
            ResourceUtils.getColor2(R.color.product_bg_start),
            ResourceUtils.getColor2(R.color.product_bg_end)
        )
        viewModel.loadChildren(params)
        // The hook pins both the minimum and maximum scale to 1, so the description image keeps
        // its natural size and is moved only by scrolling.
        binding.productDescIv.setCriticalScaleValueHook(ScaleValueHook())
        // Scroll the description image by 200pt per key press, clamped to its scroll range
        binding.productDescIv.setOnKeyListener { view, keyCode, keyEvent ->
            when {
                // Step for the down key: when the converted 200pt step would overshoot, only the
                // remaining distance is used. If 200pt converts to 300px, scrollY 900 with
                // scrollRangeY 1000 gives a step of 100, which ends exactly at the range.
                KeyUtils.isDownKey(keyCode) && KeyUtils.isKeyDown(keyEvent) -> {
                    val y =
                        if (binding.productDescIv.scrollY + 200.intPtToPx() < binding.productDescIv.scrollRangeY)
                            200.intPtToPx()
                        else binding.productDescIv.scrollRangeY - binding.productDescIv.scrollY
                    view.scrollBy(0, y)
                    true
                }

                // Step for the up key: at or above 200pt from the top the player never enters
                // here; a scrollY of 120px, below a converted 300px, gives -120 and ends at 0.
                KeyUtils.isUpKey(keyCode) && KeyUtils.isKeyDown(keyEvent) -> {
                    val y =
                        if (binding.productDescIv.scrollY > 200.intPtToPx())
                            (-200).intPtToPx()
                        else -binding.productDescIv.scrollY
                    view.scrollBy(0, y)
                    true
                }

                else -> {
                    // Returning false leaves other keys, and key-up events, to default handling.
                    false
                }
            }
        }
        // These starting backgrounds match the unfocused state that onFocusChange draws.
        binding.title.background =
            DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.bgColor), 12.intPtToPx())
        binding.price.background =
            DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.bgColor), 12.intPtToPx())
        binding.actionText.background =
            DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.bgColor), 12.intPtToPx())
        binding.title.onFocusChangeListener = this
        binding.actionText.onFocusChangeListener = this
        binding.price.onFocusChangeListener = this
        binding.title.setOnClickListener(this)
        binding.actionText.setOnClickListener(this)
        binding.price.setOnClickListener(this)

        // The player is muted and made focusable so the remote can focus it and toggle play and
        // pause with a click.
        binding.videoView.setMute(true)
        binding.videoView.isFocusable = true
        binding.videoView.isFocusableInTouchMode = true
        binding.videoView.setOnClickListener {
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause()
            } else {
                binding.videoView.start()
            }
        }

        // The subtitle carries the marked price, so it is drawn struck through next to the actual
        // price.
        binding.subtitle.paintFlags = binding.subtitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // On player state 7, set the product's video again and restart it
        binding.videoView.setOnStateChangeListener {
            if (it == 7) {
                // Uses the most recently stored product, so the URL comes from the latest
                // emission.
                binding.videoView.setUrl(productItem?.videoUrl)
                binding.videoView.start()
            }

        }


        // Stores each emitted product for onClick and the player listener, then fills the
        // description, both prices and the QR code.
        observeNonNull(viewModel.productItem) { productItem ->
            if (productItem == null) {
                return@observeNonNull
            }
            this.productItem = productItem
            binding.description.text = productItem.desc
            binding.priceText.text = "￥${productItem.price}"
            binding.subtitle.text = "￥${productItem.markedPrice}"
            binding.codeIv.loadImageWithOptions(productItem.qrcode)
            // A null or empty video URL hides the player and loads the still image; otherwise the
            // image view is hidden and the video plays.
            if (productItem.videoUrl.isNullOrEmpty()) {
                binding.videoView.makeInvisible()
                binding.productIv.loadImageWithOptions(productItem.imageUrl)
            } else {
                binding.productIv.makeInvisible()
                binding.videoView.setUrl(productItem.videoUrl)
                binding.videoView.start()
            }
            productItem.leftBgImg.let {
                // The callback puts the loaded background bitmap into productDescIv, which the key
                // listener then scrolls.
                ImageLoader.loadBitmap(it, binding.productDescIv, BitmapLoadCallback(binding.productDescIv))
            }
        }
    }

    /**
     * Inflates the page layout that the base class uses as the content view.
     */
    override fun createBinding(): ActivityProductBinding {
        return ActivityProductBinding.inflate(layoutInflater)
    }
}
