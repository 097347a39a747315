package com.ixvavel.movie.mi.model.album

import app.adapter.BlockAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivityAlbumDetailBinding
import com.ixvavel.movie.mi.databinding.ItemDialogAblumItemBinding
import com.ixvavel.movie.mi.datasource.bean.AlbumDetailBean
import com.ixvavel.movie.mi.datasource.bean.AlbumOrderItemBean
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import com.ixvavel.movie.mi.weiget.ScanView
import com.ixvavel.movie.mi.weiget.dialog.AlbumHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.core.RouterHelper
import app.core.UserState
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.ViewHolderFactory
import app.util.QrCodeUtils
import app.util.intPtToPx
import app.util.loadRoundedImage
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.scaleDown
import app.util.scaleUp
import app.util.show
import app.util.showLongToast
import app.util.toDurationText
import app.util.toPriceText
import java.util.UUID

/**
 * Registers this screen for the router; mediaId is declared as an Int, which initData reads with
 * getIntExtra.
 */
@RRUri(
    uri = "ixvavel://albumDetail",
    params = [
        RRParam(name = "mediaId", type = Int::class)
    ]
)
@AndroidEntryPoint
class AlbumDetailActivity : Hilt_AlbumDetailActivity<ActivityAlbumDetailBinding, PlayDetailViewModel>() {
    override fun getViewModelClass(): Class<PlayDetailViewModel> =
        PlayDetailViewModel::class.java
    var album: AlbumDetailBean?=null
    /**
     * Stays false until tvDetail reports feeMode 0, so an album that arrives first is treated as
     * paid.
     */
    var isFree:Boolean=false
    lateinit var scanView: ScanView
    /**
     * Created once per activity instance; the same value goes into the QR URL and into
     * startPayLoop, which ties the payment poll to the code on screen.
     */
    private  var uuid: String = UUID.randomUUID().toString()
    override fun createBinding(): ActivityAlbumDetailBinding {
        return ActivityAlbumDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        try {
            // A missing extra gives 0, and then no loading starts, so neither observer receives
            // data.
            val mediaId = intent.getIntExtra("mediaId", 0)
            if (mediaId != 0) {
                playMedia(mediaId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showLongToast("参数错误，请退出重试")
            finish()
        }
        // onDestroy calls stopScan on this lateinit field, so it must be assigned here.
        scanView = ScanView(this)
        binding.apply {
            priceParent.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    view.scaleUp(1.05f)
                } else {
                    view.scaleDown(1.05f)
                }
            }
            
            setupRecyclerView()
            observeData()


        }
    }
    private fun playMedia(id: Int) {
        viewModel.run {
            loadPlayDetail(id)
            loadAlbum(id)
        }


    }

    /**
     * 合集影片列表
     */
    val orderAdapter = BlockAdapter<AlbumOrderItemBean>()

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // 1. 将 RecyclerView 绑定到适配器
            orderAdapter.attachRecyclerView(this)
            // 2. Adapter
            adapter = CommonRecyclerAdapter.create(orderAdapter)
            // The 32pt gap here matches the single gap subtracted in the width calculation in
            // observeData.
            setItemSpacing(32.intPtToPx())
            // Every item resolves to type 1000, the only factory registered below.
            orderAdapter.setTypeResolver { bean ->
                getOrderItemId(bean)
            }

            // Each AlbumHolder gets itemClick as its click callback, so tapping a film opens its
            // play page.
            orderAdapter.registerFactory(1000, object : ViewHolderFactory(context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder =
                    AlbumHolder(
                        ItemDialogAblumItemBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        ), orderAdapter,
                        this@AlbumDetailActivity::itemClick, true
                    )
            })
        }
        binding.priceParent.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.scaleUp(1.05f)
            } else {
                view.scaleDown(1.05f)
            }
        }
    }
    private fun getOrderItemId(bean: AlbumOrderItemBean): Int = 1000


    /**
     * 打开播放页面
     */
    private fun itemClick(bean: AlbumOrderItemBean) {
        // The film's tvId is passed as a string route parameter.
        RouterHelper.route(this, "ixvavel://playDetail", mapOf("tvId" to bean.tvId.toString()))

    }
    /**
     * 订阅页面控件逻辑
     */
    private fun observeData() {
        observeNonNull(viewModel.albumDetail) {
            album=it
            //调整列表的宽度
            val itemWight = 212.intPtToPx()
            // Each item takes 212pt, minus one 32pt gap; for example, 3 films give 3×px(212) −
            // px(32).
            val wight = itemWight * it.tvList.size - 32.intPtToPx()
            // The list never grows wider than the value from ScreenUtils.getScreenWidth() less 220pt; longer lists are
            // clamped to that and scroll.
            val maxWight = ScreenUtils.getScreenWidth() - 220.intPtToPx()
            // Keeps the list within the clamp above, so longer lists scroll instead of widening.
            val newWight = if (wight > maxWight) {
                maxWight
            } else {
                wight
            }
            val layoutParams = binding.recyclerView.layoutParams
            layoutParams.width = newWight
            binding.recyclerView.layoutParams = layoutParams
            orderAdapter.setData(it.tvList)
            orderAdapter.notifyDataChanged()

            binding.apply {
              sixthTextView.text=it.name
                // A blank payUrl means the collection cannot be bought, so only the description is
                // shown.
                if (it.payUrl.isNotBlank()){
                    buyDescTv.text=it.validTime.toDurationText()+"内无限次观看"
                    fifthTextView.text=it.price.toPriceText()
                     seventhTextView.text="/"+it.tvCount.toString()+"部"
                    fourthTextView.text="内含"+it.tvCount+"部影片，原价"+it.marketPrice.toPriceText()+"，现仅售"+it.price.toPriceText()
                    firstTextView.text=it.name
                    if (isFree){
                        hidePurchasePanel(it)
                    }else{
                        // showPayQr sizes the bitmap from secondImageView's width and height,
                        // which are read only when this delayed call runs. It checks isFree again
                        // at that point.
                        recyclerView.postDelayed({ showPayQr(it.payUrl) },1000)

                    }
                }else{
                    hidePurchasePanel(it)
                }


            }

        }

        observeNonNull(viewModel.tvDetail) {
            // Only feeMode 0 counts as free; any other value shows the purchase views.
            isFree=it.feeMode==0
            if (isFree){
                // album is still null if this observer fires before albumDetail, and then only the
                // panel is hidden.
                hidePurchasePanel(album)
            }else{
                binding.priceParent.show()
                binding.qrFl.show()
                binding.buyDescTv.show()
            }
            // A null cover leaves the current image unchanged.
            val url = it.coverImg2 ?: return@observeNonNull
            binding.coverIv.loadRoundedImage(url)
        }
    }

    /**
     * 隐藏价格及二维码区域，并显示合集简介。
     */
    private fun hidePurchasePanel(album:AlbumDetailBean?) {
        binding.priceParent.makeInvisible()
        binding.qrFl.makeInvisible()
        binding.buyDescTv.makeInvisible()
        // With a null album, the description text is left as it was.
        if (album!=null){
            //有合集信息则显示
            binding.thirdTextView.text=album.desc
        }
    }

    /**
     * 显示支付二维码，并监听支付结果刷新 UI。
     */
    private fun showPayQr(payUrl: String) {
        // When not logged in, the method only obtains LoginViewModel and shows no QR code.
        if (!UserState.isLoggedIn) {
            ViewModelProvider(this)[LoginViewModel::class.java]
            return
        }
        // Covers tvDetail arriving during the one-second delay and marking the collection free.
        if (isFree) {
            return
        }
        binding.secondImageView.apply {
            //设置二维码
              val bitmap = QrCodeUtils.createQrCode(payUrl+"&uuid="+uuid, binding.secondImageView.width , binding.secondImageView.height)
              setImageBitmap(bitmap)
        }
        binding.qrFl.addView(scanView)
        val vipViewModel = ViewModelProvider(this)[VipViewModel::class.java]
        // Starts polling with the same uuid as the QR code, so the result matches this purchase.
        vipViewModel.startPayLoop(uuid)
        observeNonNull(vipViewModel.payResultLiveData) { isPaySuccess ->
            if (isPaySuccess) {
                showLongToast("合辑购买成功")
                // After a successful payment, the price and QR area are hidden and the description
                // is shown.
                hidePurchasePanel(album)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan view attached in showPayQr.
        scanView.stopScan()
    }
}
