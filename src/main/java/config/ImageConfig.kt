package config

import app.util.intPtToPx

/** Image settings shared by the home rows. */
object ImageConfig {
    /** The corner radius (px) of the rows' cover images, the 20pt of the other covers. */
    @JvmStatic
    fun loadSize(): Int = 20.intPtToPx()
}
