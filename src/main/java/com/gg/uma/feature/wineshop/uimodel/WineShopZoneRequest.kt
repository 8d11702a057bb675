package com.gg.uma.feature.wineshop.uimodel

/*
* Data which is needed for the zone api request call*/
data class WineShopZoneRequest(
    val banner: String? = null,
    val channel: String? = null,
    val deliveryTimeZone: String? = null,
    val screenName: String,
    val storeId: String? = null,
    val zipcode: String? = null,
    val zone: String? = null,
    val wineStoreId: String? = null,
    val bruid: String? = null,
    val visitorId: String? = null
)
