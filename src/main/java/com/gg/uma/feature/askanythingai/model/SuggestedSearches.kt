/*
 * Wraps a single Response read from the JSON key response; null when absent.
 */
package com.gg.uma.feature.askanythingai.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestedSearches (
    @Expose
    @SerializedName("response")
    var response: com.gg.uma.feature.askanythingai.model.Response? = null,
)
