/*
 * Models one recent-search row with text, timestamp and seller id; isRecent defaults true, other
 * flags false.
 */
package com.gg.uma.feature.marketplace.model

data class RecentSearchObject(
    var timestamp: String? = null,
    var searchString: String? = null,
    var sellerId: String? = null,
    var isRecent: Boolean = true,
    var isItemRecent: Boolean = false,
    var isHeader: Boolean = false
)
