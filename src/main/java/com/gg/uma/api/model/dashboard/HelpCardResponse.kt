/*
 * Wraps the single mobilehubResponse JSON object, which Gson parses into a MobileHubResponse.
 */
package com.gg.uma.api.model.dashboard

import com.google.gson.annotations.SerializedName

data class HelpCardResponse(
    @SerializedName("mobilehubResponse")
    val mobilehubResponse: MobileHubResponse
)
