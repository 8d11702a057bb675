/*
 * Pairs a brand identifier with its name; both are required, non-null strings.
 */
package com.gg.uma.feature.storedetails.model

data class Brand (
    val brandID: String,
    val name: String
)
