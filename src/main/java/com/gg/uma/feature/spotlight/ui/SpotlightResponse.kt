/*
 * Top-level Gson wrapper whose single key, response, holds the spotlight products.
 */
package com.gg.uma.feature.spotlight.ui

import com.google.gson.annotations.SerializedName

data class SpotlightResponse(

    @SerializedName("response")
    val response: SpotlightProducts? = null

)
