package com.ixvavel.movie.mi.model.vip

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.ixvavel.exception.YstException as ApiException
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ActivityProduct2Binding
import com.ixvavel.movie.mi.datasource.bean.ProductItemBean
import com.ixvavel.movie.mi.model.vip.viewmodel.ProductViewModel
import com.ixvavel.movie.mi.weiget.largeimage.LargeImageView
import dagger.hilt.android.AndroidEntryPoint
import image.BitmapRequest
import image.ImageLoader
import app.util.isActionDown
import app.util.isDpadDown
import app.util.isDpadUp
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.ResourceUtils.getColor2
import app.util.DrawableUtils.createGradient
import app.util.hide
import app.util.intPtToPx
import app.util.loadRoundedImage
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.show
import app.util.showLongToast
import app.util.DrawableUtils.solidRounded
import app.util.DrawableUtils.strokeRounded

@AndroidEntryPoint
@RRUri(uri = "ixvavel://product", params = [ RRParam(name = "tvId", type = Int::class), RRParam(name = "productId", type = Int::class) ])
class Product2Activity : Hilt_Product2Activity<ActivityProduct2Binding, ProductViewModel>(), View.OnFocusChangeListener,
    View.OnClickListener {
    /**
     * 电视剧id、商品id
     */
    private val paramsLazy: Lazy<Pair<Int, Int>> = lazy {
        // getIntExtra falls back to 0, so a missing extra reads as 0.
        val tvId: Int = getIntent().getIntExtra("tvId", 0)
        val productId: Int = getIntent().getIntExtra("productId", 0)
        // The page closes only when both ids are 0, and one nonzero id is enough to go on; the
        // pair (0, 0) is still returned to the caller afterwards.
        if (tvId == 0 && productId == 0) {
            showLongToast("参数错误")
            finish()
        }
        Pair<Int, Int>(tvId, productId)
    }

    /**
     * Holds the last product emitted by productItem; it stays null until the first emission, and
     * onClick checks it before using it.
     */
    private var currentProduct: ProductItemBean? = null

    override fun initView() {
        binding.root.setBackground(createGradient(0f, GradientDrawable.Orientation.TOP_BOTTOM,
            getColor2(R.color.color_2c2b2f), getColor2(R.color.color_212020)
        ))

        viewModel.loadChildren(getProductParams())
        // The hook makes both scale bounds resolve to 1, whatever values the view suggests.
        binding.productDescIv.setCriticalScaleValueHook(ScaleValueHook())

        binding.bgView.setBackground(
            strokeRounded(
                intPtToPx(4),
                getColor2(R.color.color_feefbf),
                getColor2(R.color.color_e3d5a4),
                0f
            ))

        // bgView works as a focus frame around the description image; when focus leaves, it
        // becomes invisible rather than gone.
        binding.productDescIv.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.bgView.show()
            } else {
                binding.bgView.makeInvisible()
            }
        })
        binding.productDescIv.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (isDpadDown(keyCode) && isActionDown(event)) {
                // The downward step is clamped to the remaining range: with a 200px step, scrollY
                // 900 and scrollRangeY 1000, 1100 is not below 1000, so it scrolls 100 and stops
                // at the end. Returning true consumes the key, so focus stays on the image even at
                // the bottom.
                v.scrollBy(
                    0,
                    if(binding.productDescIv.scrollY + intPtToPx(200) < binding.productDescIv.scrollRangeY)  intPtToPx(200) else binding.productDescIv.scrollRangeY - binding.productDescIv.scrollY
                )
                return@OnKeyListener true
            } else if (isDpadUp(keyCode) && isActionDown(event)) {
                // The upward step is clamped the same way: with scrollY 150 and a 200px step, it
                // scrolls by -150 to reach exactly the top.
                v.scrollBy(
                    0,
                    (if (binding.productDescIv.scrollY > intPtToPx(200)) intPtToPx(-200) else - binding.productDescIv.scrollY)
                )
                return@OnKeyListener true
            }
            // Other keys and key-up events are not consumed, so default focus movement still
            // happens.
            false
        })
        // These grey backgrounds match the unfocused state that onFocusChange restores.
        binding.vipInfo.background = solidRounded(getColor2(R.color.color_323232), intPtToPx(30).toFloat())
        binding.personInfo.background = solidRounded(getColor2(R.color.color_323232), intPtToPx(30).toFloat())
        binding.serviceAgreement.background = solidRounded(getColor2(R.color.color_323232), intPtToPx(30).toFloat())

        binding.vipInfo.setOnFocusChangeListener(this)
        binding.serviceAgreement.setOnFocusChangeListener(this)
        binding.personInfo.setOnFocusChangeListener(this)
        binding.vipInfo.setOnClickListener(this)
        binding.serviceAgreement.setOnClickListener(this)
        binding.personInfo.setOnClickListener(this)
        // The video is muted and made focusable so the D-pad can reach it; clicking it toggles
        // between pause and play.
        binding.videoView.setMute(true)
        binding.videoView.setFocusable(true)
        binding.videoView.setFocusableInTouchMode(true)
        binding.videoView.setOnClickListener(View.OnClickListener {
            if (binding.videoView.isPlaying()) binding.videoView.pause() else binding.videoView.start()
        })
        // OR keeps the existing paint flags and adds strikethrough to the marked price.
        binding.markedPriceTv.setPaintFlags(binding.markedPriceTv.getPaintFlags()or(Paint.STRIKE_THRU_TEXT_FLAG))
        // restart the product video when the player reports state 7
        binding.videoView.setOnStateChangeListener { playState ->
            if (playState == 7) {
                binding.videoView.setUrl(currentProduct?.videoUrl)
                binding.videoView.start()
            }
        }

        binding.tagTv.setBackground(solidRounded(getColor2(R.color.color_ea4f58), intPtToPx(8).toFloat()))

        observeNonNull(this, viewModel.productItem) {
            if (it == null) return@observeNonNull
            currentProduct = it
            // A null or empty tipTag hides the tag view.
            if (it.tipTag.isNullOrEmpty())
                binding.tagTv.hide()
            else {
                binding.tagTv.show()
                binding.tagTv.setText(it.tipTag)
            }
            binding.descTv.setText(it.desc)
            // A null tip is shown as empty text.
            binding.tipTv.setText(it.tip?:"")
            binding.priceTv.setText("￥" + it.price)
            binding.markedPriceTv.setText("￥" + it.markedPrice)
            binding.codeIv.loadRoundedImage(it.qrcode)
            // Exactly one of video and image is shown: with no videoUrl the video is made
            // invisible and the image is loaded; otherwise the image is hidden and the video
            // starts.
            if(it.videoUrl.isNullOrEmpty()){
                binding.videoView.makeInvisible()
                binding.productIv.loadRoundedImage(it.imageUrl)
            }else{
               binding.productIv.makeInvisible()
                binding.videoView.setUrl(it.videoUrl)
                binding.videoView.start()
            }
            // The bitmap goes to productDescIv through BitmapCallback, not straight into a target
            // view.
            ImageLoader.loadBitmap(
                it.leftBgImg,
                binding.productDescIv,
                BitmapCallback(this)
            )
        }
    }

    override fun getNetErrorSubTitle(): String = ResourceUtils.getDefErrorNetSubTitle()

    override fun createBinding(): ActivityProduct2Binding = ActivityProduct2Binding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<ProductViewModel> = ProductViewModel::class.java

    /**
     * Keeps the activity so the loaded bitmap can be set on productDescIv; a cleared load does
     * nothing.
     */
    private class BitmapCallback(private val activity: Product2Activity) : BitmapRequest.Callback {
        override fun onLoadCleared() {
        }

        override fun onBitmapLoaded(bitmap: Bitmap) {
            Logger.debug(bitmap.toString())
            activity.binding.productDescIv.setImage(bitmap)
        }
    }

    /**
     * Returns 1 for both minimum and maximum scale and ignores the suggested values and image
     * size.
     */
    class ScaleValueHook : LargeImageView.CriticalScaleValueHook {
        override fun resolveMinScale(largeImageView: LargeImageView?, imageWidth: Int, imageHeight: Int, suggestMinScale: Float): Float {
            return 1f
        }
        override fun resolveMaxScale(largeImageView: LargeImageView?, imageWidth: Int, imageHeight: Int, suggestMaxScale: Float): Float {
            return 1f
        }
    }

    /**
     * Used for retry: it hides the error view, shows loading and asks for the product again with
     * the same ids.
     */
    override fun initData() {
        hideError()
        showLoading()
        viewModel.loadChildren(getProductParams())
    }

    /**
     * The first call resolves paramsLazy, which may show the toast and finish; later calls reuse
     * the same pair.
     */
    private fun getProductParams():Pair<Int,Int>{
        return paramsLazy.value
    }

    /**
     * Focused buttons turn red and scale up; on blur they get the grey background back and scale
     * down.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
            v?.background = solidRounded(getColor2(R.color.color_ea4f58),intPtToPx(30).toFloat())
        } else {
            v?.background = solidRounded(getColor2(R.color.color_323232),intPtToPx(30).toFloat())
            AnimUtils.scaleDownDefault(v)
        }
    }

    /**
     * Clicks do nothing until a product has loaded; each button opens a different URL field:
     * person_info opens buysTreaty, service_agreement opens serviceTreaty and vip_info opens
     * priceTreaty.
     */
    override fun onClick(v: View) {

        if(currentProduct == null){
            return
        }
        when(v.id){
            R.id.person_info->{
                RouterHelper.route(
                    this,
                    "ixvavel://web",
                    mapOf("url" to  currentProduct!!.buysTreaty)
                )

            }
            R.id.service_agreement->{
                RouterHelper.route(
                    this,
                    "ixvavel://web",
                    mapOf("url" to currentProduct!!.serviceTreaty)
                )
            }
            R.id.vip_info->{
                RouterHelper.route(
                    this,
                    "ixvavel://web",
                    mapOf("url" to currentProduct!!.priceTreaty)
                )

            }
        }

    }

    /**
     * After the base error handling, the retry button is made focusable and takes focus so a D-pad
     * user can retry at once.
     */
    override fun errorObservable(exception: ApiException) {
        super.errorObservable(exception)
        errorView.binding.retryButton.setFocusable(true)
        errorView.binding.retryButton.setFocusableInTouchMode(true)
        errorView.binding.retryButton.requestFocus()
    }

    override fun onDestroy() {
        // The player is released before the base teardown runs.
        binding.videoView.release()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Only a visible player is resumed or paused, so a product shown as an image does not
        // start the hidden video.
        if(binding.videoView.visibility == View.VISIBLE){
            binding.videoView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if(binding.videoView.visibility == View.VISIBLE)
            binding.videoView.pause()
    }
}
