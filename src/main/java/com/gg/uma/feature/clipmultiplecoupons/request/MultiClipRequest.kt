/*
 * Holds the three optional request fields that Gson serializes for the multi-clip call.
 */
package com.gg.uma.feature.clipmultiplecoupons.request

data class MultiClipRequest(
    var uid: String? = null,
    var hhid: String? = null,
    var items: String? = null
)
