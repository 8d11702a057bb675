package com.gg.uma.base

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * The sizes in which offer images are requested from the image server: the offer card, the offer
 * details page and the thumbnail of small rows.
 */
enum class OfferImageDimension(val width: Int, val height: Int) {
    CARD(300, 300),
    DETAILS(600, 600),
    THUMBNAIL(100, 100);

    /**
     * The URL of the image imageId in this size. imageId is either an image id, looked up under
     * the offer image host (the one the app settings sent, else the server environment's), or a
     * URL already built (absolute, or a path on the app's server), used as it is. A missing image
     * gives an empty URL.
     */
    fun getImageUrl(imageId: String?): String {
        if (imageId.isNullOrBlank()) return ""
        val base = if (imageId.startsWith("http", ignoreCase = true) || imageId.startsWith("/")) {
            imageId
        } else {
            offerImageHost() + imageId
        }
        val separator = if (base.contains("?")) "&" else "?"
        return "$base${separator}wid=$width&hei=$height"
    }

    private fun offerImageHost(): String {
        val preferences = AEMSupportPreferences.getInstance()
        val host = preferences.offerImageHost
        val path = preferences.offerImagePath
        return if (!host.isNullOrEmpty() && !path.isNullOrEmpty()) {
            host.trimEnd('/') + "/" + path.trim('/') + "/"
        } else {
            Settings.getOfferImageHostURL()
        }
    }
}
