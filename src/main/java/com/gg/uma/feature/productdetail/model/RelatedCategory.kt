/*
 * Pairs an anchor string with a url, both nullable and null by default.
 */
package com.gg.uma.feature.productdetail.model

data class RelatedCategory (
    val anchor: String? = null,
    val url: String? = null
)
