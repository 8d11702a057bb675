/*
 * Models the multi-clip response as an optional item list plus a top-level error code and message,
 * all nullable.
 */
package com.gg.uma.feature.clipmultiplecoupons.response

data class MultiClipResponse(
    val items: List<com.gg.uma.feature.clipmultiplecoupons.response.Item>? = null,
    val errorMsg: String? = null,
    val errorCd: String? = null,
)
