/*
 * Holds one nullable product id with data-class equality and copy.
 */
package com.gg.uma.ui.compose.productcard

data class PCBaseVariantDataWrapper(
    val productId : String?
)
