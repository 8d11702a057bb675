/*
 * Gson model of a review's text and metadata, mapping snake_case JSON keys to nullable properties
 * that default to null; the created and updated dates arrive as Long numbers rather than formatted
 * text.
 */
package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("comments")
    val comments: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("updated_date")
    val updatedDate: Long? = null,
    @SerializedName("created_date")
    val createdDate: Long? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("brand_name")
    val brandName: String? = null,
    @SerializedName("disclosure_code")
    val disclosureCode: String? = null
)
