/*
 * Groups image Items under an appCode; items may be null as well as empty.
 */
package com.gg.uma.feature.productdetail.model

data class Images (
    val appCode: String? = null,
    val items: List<Item>? = null
)
