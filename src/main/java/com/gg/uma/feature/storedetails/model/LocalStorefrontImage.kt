/*
 * Wraps a single required Image and adds no other fields.
 */
package com.gg.uma.feature.storedetails.model

data class LocalStorefrontImage(
    val image: Image
)
