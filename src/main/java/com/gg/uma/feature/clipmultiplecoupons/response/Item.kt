/*
 * Describes one item in a multi-clip response, including its own error code and message. Every
 * field is nullable and defaults to null, so keys absent from the JSON stay null.
 */
package com.gg.uma.feature.clipmultiplecoupons.response

data class Item(
    val clipType: String? = null,
    val endDate: String? = null,
    val imageId: String? = null,
    val itemId: String? = null,
    val itemType: String? = null,
    val priceMethodCd: String? = null,
    val priceTitle: String? = null,
    val priceValue: String? = null,
    val productDesc1: String? = null,
    val savingsValue: String? = null,
    val status: Int? = null,
    val title1: String? = null,
    val title2: String? = null,
    val vndrBannerCd: String? = null,
    val clipTs: String? = null,
    val errorCd: String? = null,
    val errorMsg: String? = null
)
