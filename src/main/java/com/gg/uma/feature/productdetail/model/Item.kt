/*
 * Holds one image string, null when absent; Images collects these in a list.
 */
package com.gg.uma.feature.productdetail.model

data class Item (
    val image: String? = null
)
