package config

import app.util.intPtToPx

/** Dimensions shared by the home rows. */
object DimenConfig {
    /** The corner radius (px) of the rows' covers: 20pt, as ApiUrls.spacing and ITEM_SPACING. */
    @JvmStatic
    fun getCornerRadius(): Int = 20.intPtToPx()
}
