/*
 * Holds the result for one clip item as an immutable value, pairing the item's details with a clip
 * id, timestamp and error fields.
 */
package com.obdaria.listservices.model.clip

/**
 * Unlike the request, itemType must be given, checked defaults to false, and storeId and
 * categoryId are Int, not String.
 */
data class ClipItemResponse(
    val clipType: String? = null,
    val itemId: String? = null,
    val itemType: String,
    val status: Int? = null,
    val storeId: Int? = null,
    val categoryName: String? = null,
    val description: String? = null,
    val title: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val promoPrice: String? = null,
    val imageUrl: String? = null,
    val wsSource: String? = null,
    val categoryId: Int? = null,
    val clipId: String? = null,
    val clipTs: String? = null,
    val qtyDsc: String? = null,
    val checked: Boolean = false,
    val errorCd: String? = null,
    val errorMsg: String? = null
)
