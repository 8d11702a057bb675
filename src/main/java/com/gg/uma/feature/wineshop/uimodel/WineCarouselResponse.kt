/*
 * Maps carousel JSON via Gson; response and metadata default to new instances, appCode and appMsg
 * to null.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class WineCarouselResponse(
    @SerializedName("response") var response: WcResponse? = WcResponse(),
    @SerializedName("metadata") var metadata: WcMetadata? = WcMetadata(),
    @SerializedName("appCode") var appCode: String? = null,
    @SerializedName("appMsg") var appMsg: String? = null
)
