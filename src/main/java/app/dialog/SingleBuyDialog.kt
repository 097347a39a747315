/*
 * Shows a purchase dialog for one title and takes payment for it. initView fills in the cover,
 * title, validity and price, showing payFee to VIP users and originFee to everyone else. Half a
 * second after show, one of two flows starts. When ChannelUtil.isMibox() is true, a fixed image is
 * shown and clicking bottomLayout asks VipViewModel to create the order. Otherwise a QR code for
 * the order-create URL is drawn, and the view model polls for payment under the same UUID.
 * Dismissing the dialog stops the polling and runs onDismissCallback.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogSingleBuyBinding
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import app.core.ChannelUtil
import app.core.UserState
import app.url.ApiUrls
import app.util.Logger
import app.util.QrCodeUtils
import app.util.getColor2
import app.util.intPtToPx
import app.util.loadImageWithPlaceholder
import app.util.makeInvisible
import app.util.toDurationText
import app.util.toPriceText
import ui.dialog.BaseDialog
import java.util.UUID

class SingleBuyDialog(
    context: Context,
    private val tvDetailBean: TvDetailBean,
    private val viewModel: VipViewModel,
    private val onDismissCallback: () -> Unit,
) : BaseDialog(context), View.OnFocusChangeListener {
    /**
     * Set in onCreate; show reaches binding only after super.show, which runs onCreate first for a
     * dialog that has not been created yet.
     */
    private lateinit var binding: DialogSingleBuyBinding
    private var uuid: String = UUID.randomUUID().toString()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSingleBuyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        initView(tvDetailBean)
        setOnDismissListener { onDismissed(it) }
    }

    private fun initView(dramasInfoData: TvDetailBean) {
        binding.run {
            // Runs after iconTwo has been laid out, so the texts are filled in and focus moves to
            // bottomLayout once layout has run.
            iconTwo.post {
                dramasInfoData.coverImg2?.run {
                    ivPoster.loadImageWithPlaceholder(
                        12.intPtToPx(),
                        this
                    )
                }
                discountText.text = dramasInfoData.title
                originalPriceText.text =
                    "有效期：${dramasInfoData.validTime.toDurationText()}内无限次观看"
                if (UserState.isVip()) {
                    topText.text = "￥${toPriceText(dramasInfoData.payFee)}"
                    descriptionText.text = toPriceText(dramasInfoData.payFee)
                } else {
                    topText.text = "￥${toPriceText(dramasInfoData.originFee)}"
                    descriptionText.text = toPriceText(dramasInfoData.originFee)
                }
                priceText.text =
                    ("本片原价" + toPriceText(dramasInfoData.originFee) + "元，会员仅售" + toPriceText(
                        dramasInfoData.payFee
                    ) + "元")
                bottomLayout.requestFocus()
            }
            bottomLayout.onFocusChangeListener = this@SingleBuyDialog
            if (ChannelUtil.isMibox()) {
                bottomLayout.setOnClickListener {
                    Logger.debug("点击")
                    viewModel.createAlbumOrderByType(dramasInfoData.tvId)
                }
            }
        }
    }

    override fun show() {
        super.show()
        // The delay gives iconFive time to be measured, since createOption sizes the QR bitmap
        // from its width and height.
        binding.iconTwo.postDelayed({
            showPayQr()
        }, 500)
    }

    private fun showPayQr() {
        binding.run {
            if (ChannelUtil.isMibox()) {
                iconFive.setImageResource(R.drawable.icon_ensture_pay_two)
                qrcodeHintLl.makeInvisible()
                noteText.text = context.getString(R.string.send_cord)
                iconFive.setBackgroundColor(getColor2(R.color.white))
            } else {
                topLayout.requestFocus()
                qrcodeHintLl.makeInvisible()
                // fresh order id for each QR code
                uuid = UUID.randomUUID().toString()
                // The same id goes into the encoded URL and into startPayLoop, so polling follows
                // the order that the QR code creates.
                createOption(uuid)
                viewModel.startPayLoop(uuid)
            }
        }
    }

    private fun createOption(uuId: String) {
        val content: String =
            ApiUrls.getOrderCreateUrl(tvId = tvDetailBean.tvId, uuid = uuId)
        val qrCode: Bitmap? = QrCodeUtils.createQrCode(content, binding.iconFive.width,binding.iconFive.height)
        binding.iconFive.setImageBitmap(qrCode)
    }

    /**
     * Only choose2_rl reacts: iconThree is shown while it has focus, and focus changes on other
     * views are ignored.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.choose2_rl -> {
                binding.iconThree.visibility =
                    if (hasFocus) View.VISIBLE else View.INVISIBLE
            }
        }
    }


    private fun onDismissed(dialog: DialogInterface) {
        // Stops the payment polling started by showPayQr before the caller is told that the dialog
        // closed.
        viewModel.cancelPayLoop()
        onDismissCallback()
    }
}
