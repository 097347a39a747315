package app.core

/**
 * 根据支付类型 ID 返回支付模式名称。
 *
 * @return 支付模式名称字符串
 */
fun Int.getPayTypeName(): String {
    // An unknown id gives an empty string, not an error.
    return when (this) {
        1 -> "VIP"
        2 -> "单片付费"
        3 -> "合辑付费"
        else -> ""
    }
}

/** getPayTypeName() under the object name the list holders call. */
object PayTypeUtil {
    fun getPayTypeName(payType: Int): String = payType.getPayTypeName()
}
