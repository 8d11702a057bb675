/*
 * Holds one vaccine's title, text, image URL and CDC URL; it is Serializable so Java serialization
 * can carry the whole item.
 */
package com.dornerel.pharmacy.model

import java.io.Serializable

/**
 * Text can come as a single description or as a list in descriptions, and either may be null.
 */
data class VaccineInfoItem constructor(
    val title: String,
    val description: String? = null,
    val descriptions: List<String>? = null,
    val ctatext: String,
    val imgurl: String,
    val cdcurl: String,
    val scientificname: String? = ""
) : Serializable
