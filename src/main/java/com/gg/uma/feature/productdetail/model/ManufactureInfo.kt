/*
 * Holds manufacturer text fields, each nullable; ProductDetail refers to it as manufactureInfo.
 */
package com.gg.uma.feature.productdetail.model

data class ManufactureInfo (
    val address: String? = null,
    val copyright: String? = null,
    val manufacture: String? = null,
    val phone: String? = null
)
