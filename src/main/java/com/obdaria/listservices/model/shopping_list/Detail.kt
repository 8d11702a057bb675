/*
 * Holds the offer details attached to a shopping list item; the database mapping reads its image,
 * prices, purchase flag, offer timestamp and date strings.
 */
package com.obdaria.listservices.model.shopping_list

/**
 * Only commonPromoCodes and description must be supplied; every other field defaults to null, and
 * regularPrice alone can be changed after construction.
 */
data class Detail(
    val image: String? = null,
    val offerPrice: String? = null,
    val priceType: String? = null,
    val priceSubType: String? = null,
    val offerTs: String? = null,
    val purchaseInd: String? = null,
    val usageType: String? = null,
    val commonPromoCodes: String,
    val description: String,
    val status: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val startDateString: String? = null,
    val endDateString: String? = null,
    val offerPgm: String? = null,
    val offerSubPgm: Int? = null,
    val categoryRank: String? = null,
    val category: String? = null,
    val events: List<String?>? = null,
    val brand: String? = null,
    val generalDisclaimer: String? = null,
    val vndrBannerCd: String? = null,
    val purchaseRank: String? = null,
    val arrivalRank: String? = null,
    val expiryRank: String? = null,
    val price: String? = null,
    var regularPrice: String? = null
)
