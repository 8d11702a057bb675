/*
 * Holds the data describing one clip item as an immutable value with generated equality, copy and
 * toString.
 */
package com.obdaria.listservices.model.clip

/**
 * Every property is nullable and defaults to null, so a caller can pass any subset by name.
 */
data class ClipItemRequest(
    val clipType: String? = null,
    val itemId: String? = null,
    val itemType: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val imageUrl: String? = null,
    val qtyDsc: String? = null,
    val description: String? = null,
    val checked: Boolean? = null,
    val vndrBannerCd: String? = null,
    val endDate: String? = null,
    val storeId: String? = null,
    val title: String? = null,
    val wsSource: String? = null,
    val startDate: String? = null,
    val promoPrice: String? = null
)
