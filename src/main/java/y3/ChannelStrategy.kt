package y3

import androidx.appcompat.app.AppCompatActivity
import app.pay.PayApi

/**
 * What differs between the distribution channels (ChannelUtil picks one): the server, how a user
 * logs in and how VIP is bought.
 */
interface ChannelStrategy {

    /** The server's address, with no trailing slash (ApiUrls appends "/exterior/..."). */
    fun baseUrl(): String

    /** Checks for a logged-in user at start; [callback] runs once one is known. */
    fun checkLogin(context: AppCompatActivity, callback: () -> Unit)

    /**
     * How and when callback runs is up to each channel.
     */
    fun openLogin(context: AppCompatActivity, callback: () -> Unit)

    fun openVip(context: AppCompatActivity, callback: () -> Unit)

    /** The payment handed to the box's pay bridge; only a box channel has one. */
    fun payApi(): PayApi? = null

    /**
     * Does nothing unless a channel overrides it.
     */
    fun release(activity: AppCompatActivity) {}

    /**
     * By default adds no page, so callback never runs.
     */
    fun loadPages(activity: AppCompatActivity, callback: (ChannelPage) -> Unit) {}
}
