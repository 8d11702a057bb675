/*
 * Gson model holding a call-to-action link's query under JSON key "q".
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

data class CtaLink(
    @SerializedName("q")
    var q: String? = null
)
