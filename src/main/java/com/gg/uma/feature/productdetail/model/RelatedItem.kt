/*
 * Holds an optional anchor and URL pair, both defaulting to null.
 */
package com.gg.uma.feature.productdetail.model

data class RelatedItem(
    val anchor: String? = null,
    val url: String? = null
)
