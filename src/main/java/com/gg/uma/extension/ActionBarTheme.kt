package com.gg.uma.extension

/**
 * The colour scheme of the action bar: MainActivity paints it in the marketplace or wine shop
 * colour, DEFAULT leaves the banner's own.
 */
enum class ActionBarTheme {
    DEFAULT,
    MARKETPLACE,
    WINE_WALLED_GARDEN
}
