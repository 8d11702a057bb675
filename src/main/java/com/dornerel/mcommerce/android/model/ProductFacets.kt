/*
 * Holds optional product facet values; every field defaults to null.
 */
package com.dornerel.mcommerce.android.model

data class ProductFacets(
	val actualPrice : Double? = null,
	val promoType : String? = null,
	val displayType : String? = null,
	val salesRank : Int? = null
)
