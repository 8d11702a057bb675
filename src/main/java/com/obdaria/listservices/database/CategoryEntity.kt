/*
 * Holds one category record in mutable fields with defaults (0 for numbers, empty string for
 * text), so it can be built without arguments and filled in later.
 */
package com.obdaria.listservices.database

data class CategoryEntity(
	var id: Int = 0,
	var categories: String? = "",
	var categoryId: String? = "",
	var expInCc: Int = 0,
	var expInPd: Int = 0,
	var expInWs: Int = 0,
	var expInJfu: Int = 0,
	var expInMyCard: Int = 0,
	var expInMyList: Int = 0,
	var expInAllOffers: Int = 0,
	var expInRecentPurchases: Int = 0,
	var categoryMask: Int = 0,
	var categoryPosition: Int = 0,
	var categorySortOrder: Int = 0,
	var expInMyListMyOffers: Int = 0,
	var expInMyListMyList: Int = 0
)
