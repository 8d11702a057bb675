/*
 * Holds an item's id and price with optional visitor, page and category values.
 */
package com.gg.uma.feature.criteo

data class CriteoRelevancyData(
    var visitorId: String? = null,
    var pageUid: String? = null,
    val category: String? = null,
    val itemId: String,
    val price: String
)
