/*
 * Groups a product's marketing text and lists; vendorName and marketCopy default to empty strings,
 * the others to null.
 */
package com.dornerel.mcommerce.android.model.catalog

data class MarketingContent(
    var vendorName: String? = "",
    var marketingTitles: List<MarketingTitles>? = null,
    var legends: List<Legends>? = null,
    var fromOurExpert: String? = null,
    var marketCopy: String? = "",
    var featureBenefitBullets: List<String>? = null

)
