/*
 * Maps a seasonal entry from JSON through Gson and builds its full image address from the AEM
 * banner host.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Settings

data class Seasonal(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("image")
    val imageUrl: String? = null,

    @SerializedName("keyword")
    val query: String? = null) {

    /**
     * Recomputed on each read, so a null imageUrl gives the host followed by "null".
     */
    val appendedImageUrl: String
        get() = "${Settings.getServerAemEnv().getBannerHost()}$imageUrl"
}
