/*
 * Gson model of one entry in a response's fiInfo list; SerializedName maps capitalised JSON keys
 * such as FIID and URL onto these properties.
 */
package com.obrelia.cpsdk

import com.google.gson.annotations.SerializedName

data class FiInfo(@SerializedName("FIID") val fiid: String,
                  @SerializedName("FIName") val finame: String,
                  @SerializedName("FIHarvestStatus") val fiharvestStatus: String,
                  @SerializedName("CurrentStatus") val currentStatus: String,
                  @SerializedName("SdkAction") val sdkAction: String,
                  @SerializedName("URL") val url: List<Url>)
