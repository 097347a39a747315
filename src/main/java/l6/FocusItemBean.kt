package l6

/**
 * What a focus card shows: a title, a tag, a score, a line below, its cover and where a click
 * leads. Twin of HomeItemBean, under the names its callers use.
 */
data class FocusItemBean(val moduleTitle: String,
                         val focusText: String,
                         val focusIcon: String,
                         val focusBottomText: String,
                         val bgUrl: String,
                         val jumpConfig: String,
                         val feeMode: Int = 0,
                         // The item's blockId, recorded when the card is opened (home pages only).
                         val blockId: String? = null
)
