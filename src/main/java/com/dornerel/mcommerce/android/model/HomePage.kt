/*
 * Holds a home page payload parsed by Gson, with the carousel items grouped under string keys.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class HomePage(
    @SerializedName("haloCarousal")
    val haloCarousal: Map<String, ArrayList<AppConfigItem>>? = null

) {
    /**
     * Gson writes these fields by reflection, and the private setters keep them read-only to other
     * code.
     */
    @SerializedName("dwellBanner")
    var dwellBanner: DwellBanner? = null
        private set

    @SerializedName("greetingMessage")
    var greetingMessage: ArrayList<GreetingMessage>? = null
        private set
}
