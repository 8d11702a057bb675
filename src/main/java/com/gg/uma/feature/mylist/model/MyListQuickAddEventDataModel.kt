package com.gg.uma.feature.mylist.model

/**
 * A quick-add item that the list screens offer to add with one tap (a trending item), and the
 * event its add button sends: the product is found by [upcId] when [productType] is UPC, else by
 * its product id; the placement, offer and strategy tell where the suggestion came from.
 */
data class MyListQuickAddEventDataModel(
    val productType: String = "",
    val upcId: String? = "",
    val pid: String? = "",
    val productId: String? = "",
    val productImageUrl: String = "",
    val productName: String = "",
    val placement: String? = "",
    val offerId: String? = "",
    val strategy: String? = "",
    val primaryCategory: String? = null
)
