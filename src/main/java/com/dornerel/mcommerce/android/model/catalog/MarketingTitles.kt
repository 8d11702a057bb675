/*
 * A name and value pair whose isLegends flag defaults to false when not given.
 */
package com.dornerel.mcommerce.android.model.catalog

data class MarketingTitles(
    var name: String? = null,
    var value: String? = null,
    var isLegends: Boolean = false
)
