/*
 * Holds a required item id and item description; neither accepts null.
 */
package com.gg.uma.feature.cartv2.model

data class SubItem(
    val itemId: String, val itemDescription: String
)
