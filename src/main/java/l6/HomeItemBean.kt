package l6

/**
 * Holds one item's six text fields as strings, plus feeMode, which defaults to 0.
 */
data class HomeItemBean(val title:String,
                        val tag:String,
                        val score:String,
                        val desc:String,
                        val coverPath:String,
                        val jumpConfig:String,
                        val feeMode:Int = 0
)
