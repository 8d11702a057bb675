package com.obdaria.listservices.database

/**
 * One row of TB_AISLE_LIST: the aisle an offer sits in at a store, and its sort key there. An id of
 * 0 lets SQLite pick the id.
 */
data class AisleListEntity(
	var id: Int = 0,
	var aisleName: String? = "",
	var aisleSortKey: Int = 0,
	var couponTpe: Int? = null,
	var storeId: String? = "",
	var offerId: String? = ""
)
