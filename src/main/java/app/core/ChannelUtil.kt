package app.core

import android.app.Application
import android.util.Log
import app.util.Logger
import com.yueshitong.jumpbridge.JumpBridgeContext
import com.ixvavel.movie.mi.common.channel.HuanChannelStrategy
import com.ixvavel.movie.mi.common.channel.WasuChannelStrategy
import app.channel.DefaultChannelStrategy
import app.channel.MiboxChannelStrategy
import app.strategy.ChannelStrategyHolder

/**
 * 渠道工具。
 * 通过 getChannel() 获取当前渠道。
 */
object ChannelUtil {

    /** The channel of the run: the Java system property [CHANNEL_PROPERTY], "tcl" when unset. */
    fun getChannel(): String {
        return System.getProperty(CHANNEL_PROPERTY).orEmpty().trim().ifEmpty { "tcl" }
    }

    const val CHANNEL_PROPERTY = "ixvavel.channel"

    /** 当前渠道策略持有者，及其所属渠道。 */
    private var strategy: ChannelStrategyHolder? = null
    private var strategyChannel = ""

    /**
     * 是否为小米盒子渠道。
     */
    fun isMibox(): Boolean {
        return getChannel() == "mibox"
    }

    /** Whether the channel is a set-top box that pays through the box's own bridge. */
    fun isBoxChannel(): Boolean = isMibox()

    /** getChannelStrategy() under the property name callers use. */
    val channelStrategy: ChannelStrategyHolder
        @JvmName("channelStrategyHolder") get() = getChannelStrategy()

    /**
     * 获取渠道策略持有者，按需创建。
     */
    fun getChannelStrategy(): ChannelStrategyHolder {
        val channel = getChannel()
        Logger.debug("channel = $channel")
        // The holder is built on the first call and cached until the channel setting changes. The
        // lazy init is not synchronized.
        return strategy?.takeIf { strategyChannel == channel } ?: ChannelStrategyHolder(
            when (channel) {
                "mibox" -> MiboxChannelStrategy()
                "wasu" -> WasuChannelStrategy()
                "tcl" -> HuanChannelStrategy()
                else -> DefaultChannelStrategy()
            }
        ).also { strategy = it; strategyChannel = channel }
    }

    /**
     * 初始化支付桥接（仅小米盒子渠道）。
     */
    fun init(context: Application) {
        // The payment must be set on the bridge before init is called on it.
        if (isMibox()) {
            val payment = getChannelStrategy().getPayment()
            Log.e("ChannelUtil", "payment = $payment")
            JumpBridgeContext.getInstance().setPayment(payment)
            JumpBridgeContext.getInstance().init(context)
        }
    }

}
