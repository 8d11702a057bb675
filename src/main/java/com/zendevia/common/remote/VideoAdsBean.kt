/*
 * Gson-mapped wrapper for an optional list of video ads under "ads".
 */
package com.zendevia.common.remote

import com.zendevia.gson.annotations.SerializedName

data class VideoAdsBean(
    @SerializedName("ads")
    val ads: List<VideoAdBean>? = null
)
