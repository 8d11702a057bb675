/*
 * Offer prototype and program subtype strings of an offer, each null when missing.
 */
package com.gg.uma.feature.aemwebmobile.response

data class Version1(
    val offerProtoType: String? = null,
    val programSubType: String? = null
)
