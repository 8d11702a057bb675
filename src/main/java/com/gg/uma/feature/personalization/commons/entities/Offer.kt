/*
 * Holds one offer's fields as an immutable data class; every property is nullable and defaults to
 * null, so an Offer can be built from any subset of fields or none.
 */
package com.gg.uma.feature.personalization.commons.entities

/**
 * Dates, timestamp and purchase rank stay raw strings, so callers must parse them and null-check
 * every field.
 */
data class Offer(
    val offerId: String? = null,
    val description: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val offerTs: String? = null,
    val offerProgramType: String? = null,
    val offerProtoType: String? = null,
    val offerPgm: String? = null,
    val offerSubPgm: String? = null,
    val purchaseInd: String? = null,
    val extlOfferId: String? = null,
    val brand: String? = null,
    val minPurchaseQty: Long? = null,
    val maxPurchaseQty: Long? = null,
    val price: Double? = null,
    val isClippable: Boolean?= null,
    val isDisplayable: Boolean? = null,
    val purchaseRank: String? = null,
    val deleted: Boolean? = null
)
