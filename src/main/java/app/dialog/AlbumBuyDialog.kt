/*
 * Sells an album to the viewer: it fills in the cover, name, duration and prices, lists the
 * album's titles in a horizontal recycler, and offers a way to pay. Payment starts from show().
 * After a short delay, refreshPayQr either shows a fixed image on Mibox, where pressing
 * bottomLayout asks viewModel to create an order, or renders a QR from payUrl and starts the view
 * model's pay loop keyed by uuid. Dismissing cancels that loop, stops any scan animation and calls
 * onDismiss.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import app.core.ChannelUtil
import app.core.UserState
import app.util.QrCodeUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.loadImageWithDefaults
import app.util.scaleDown
import app.util.scaleUp
import app.util.toDurationText
import app.util.toPriceText
import com.blankj.utilcode.util.ScreenUtils
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogAblumBuyBinding
import com.ixvavel.movie.mi.databinding.ItemDialogAblumItemBinding
import com.ixvavel.movie.mi.datasource.bean.AlbumDetailBean
import com.ixvavel.movie.mi.datasource.bean.AlbumOrderItemBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import com.ixvavel.movie.mi.weiget.ScanView
import com.ixvavel.movie.mi.weiget.dialog.AlbumHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import java.util.UUID
import ui.dialog.BaseDialog

class AlbumBuyDialog(
    context: Context,
    private val tvDetailBean: TvDetailBean,
    private val albumDetailBean: AlbumDetailBean,
    private val viewModel: VipViewModel,
    private val onDismiss: () -> Unit,
) : BaseDialog(context) {

    /**
     * Set only by refreshPayQr on non-Mibox channels, so it stays null on Mibox and the dismiss
     * handler reaches it through ?..
     */
    private var scanView: ScanView? = null
    private val binding = DialogAblumBuyBinding.inflate(LayoutInflater.from(context))
    /**
     * Made once per dialog; the same value goes into the QR URL and into startPayLoop, tying the
     * poll to the code on screen.
     */
    private var uuid: String = UUID.randomUUID().toString()

    private fun onDialogDismiss(it: DialogInterface) {
        viewModel.cancelPayLoop()
        scanView?.stopScan()
        onDismiss.invoke()
    }

    private fun applyFocusScale(it: View, b: Boolean) {
        if (b) {
            it.scaleUp(1.05f)
        } else {
            it.scaleDown(1.05f)
        }
    }

    private fun refreshPayQr() {
        // Mibox shows a fixed image; other channels render the pay QR and poll the order
        if (ChannelUtil.isMibox()) {
            binding.closeImage.setImageResource(R.drawable.general_manual_qr)
            binding.closeImage.setBackgroundColor(ResourceUtils.getColor2(R.color.global_color_bg_dialog))
        } else {
            // payUrl must already carry a query string, because the id is added with &; for
            // example, ...?id=7 becomes ...?id=7&uuid=<uuid>.
            val url = albumDetailBean.payUrl + "&uuid=${uuid}"
            // The bitmap is sized from closeImage's current width and height, which is why show()
            // defers this call until after layout.
            val bitmap = QrCodeUtils.createQrCode(
                url, binding.closeImage.width, binding.closeImage.height
            )
            binding.closeImage.setImageBitmap(bitmap)
            scanView = ScanView(context)
            binding.contentFrame.addView(scanView)
            viewModel.startPayLoop(uuid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tvDetailBean.coverImg2?.let {
            binding.coverIv.loadImageWithDefaults(it)
        }
        setOnDismissListener(this::onDialogDismiss)
        binding.tipText.text = albumDetailBean.name
        binding.priceText.text = albumDetailBean.validTime.toDurationText() + "内无限次观看"
        binding.countText.text = albumDetailBean.price.toPriceText()
        // VIP users see the member price, and everyone else sees the market price.
        binding.countText.text = (if (UserState.isVip()) albumDetailBean.price else albumDetailBean.marketPrice).toPriceText()
        val price = albumDetailBean.marketPrice.toPriceText()
        val vipPrice = albumDetailBean.price.toPriceText()
        binding.buyText.text = "内含" + albumDetailBean.tvCount + "部影片，原价" + price + "元，会员仅售" + vipPrice + "元"
        binding.titleText.text = albumDetailBean.name
        val recycler = binding.albumRecycler
        val adapter = BlockAdapter<AlbumOrderItemBean>()
        adapter.attachRecyclerView(recycler)
        recycler.adapter = CommonRecyclerAdapter.create(adapter)
        recycler.setItemSpacing(32.intPtToPx())
        // Every item resolves to type 1000, the only type with a registered factory.
        adapter.setTypeResolver {
            getItemSpan(it)
        }
        adapter.registerFactory(
            1000, AlbumHolderCreator(adapter, recycler.context)
        )
        adapter.setData(albumDetailBean.tvList)
        adapter.notifyDataChanged()
        val recyclerlp = recycler.layoutParams
        // Fit the list to its items, but never wider than the screen minus margins
        val tw1 = 212.intPtToPx() * albumDetailBean.tvList.size - 32.intPtToPx()
        val tw2 = ScreenUtils.getScreenWidth() - 220.intPtToPx()
        val tw = if (tw1 > tw2) tw2 else tw1
        recycler.layoutParams.width = tw
        // Assigning the params back makes the view request a new layout with the changed width.
        recycler.layoutParams = recyclerlp
        // The list container itself cannot take focus, so D-pad focus does not stop on it.
        recycler.isFocusable = false
        recycler.isFocusableInTouchMode = false
        binding.bottomLayout.setOnFocusChangeListener(this::applyFocusScale)
        // Only Mibox gets a click action here; on other channels the QR from refreshPayQr is the
        // way to pay.
        if (ChannelUtil.isMibox()) {
            binding.bottomLayout.setOnClickListener(this::onPayClick)
        }
    }

    override fun show() {
        super.show()
        // The 100ms delay gives closeImage time to be measured before the QR is drawn at its size.
        binding.albumRecycler.postDelayed({
            refreshPayQr()
        }, 100.toLong())
    }

    private fun getItemSpan(bean: AlbumOrderItemBean): Int {
        return 1000
    }

    private fun onPayClick(v: View) {
        viewModel.createAlbumOrder(albumDetailBean.gatherId, tvDetailBean.tvId)
    }

    /**
     * Builds each item row by inflating the item layout against parent without attaching it,
     * leaving the attaching to the recycler. It then wraps the row in an AlbumHolder that shares
     * the adapter.
     */
    class AlbumHolderCreator(
        private val adapter: BlockAdapter<AlbumOrderItemBean>, context: Context
    ) : ViewHolderFactory(context) {
        override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
            val binding = ItemDialogAblumItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return AlbumHolder(binding, adapter)
        }
    }
}
