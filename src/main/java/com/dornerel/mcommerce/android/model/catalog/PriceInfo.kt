/*
 * Holds an item's price and weight-based selling values as nullable strings, plus an optional list
 * of increment prices.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.gg.uma.feature.eachvslb.model.PriceResponse

data class PriceInfo
/**
 * Every parameter defaults to null, so callers may pass any subset and leave the rest unset.
 */
constructor(
        var price: String? = null,
        var sellByWeight: String? = null,
        var maxWeight: String? = null,
        var incrementWeight: String? = null,
        var averageWeight: String? = null,
        var pricePer: String? = null,
        var basePrice: String? = null,
        var basePricePer: String? = null,
        var minWeight: String? = null,
        var incrementPriceList: List<PriceResponse>? = null
)
