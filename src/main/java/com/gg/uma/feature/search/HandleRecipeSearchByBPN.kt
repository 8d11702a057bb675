/*
 * Runs the recipe search against the by-bpn endpoint. It inherits the headers, result handling and
 * error handling from HandleRecipeSearch in free-text mode, and appends a bpn parameter to the
 * inherited query.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * false and null are passed for the cookbook arguments, so the parent always builds search-mode
 * parameters.
 */
class HandleRecipeSearchByBPN(
    query: String? = null,
    size: Int? = null,
    from: Int? = null,
    private val bpns: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse>
) : HandleRecipeSearch(false, query, size, from, null, delegate) {

    protected override fun getUrl(): String {
        return Settings.getServerEnv().mealsRecipeEnv.url + END_POINT_URL_BYBPN
    }

    /**
     * For example, query="pasta" and bpns="123" gives storeId, q=pasta, then bpn=123 last. The
     * bpns string is sent unchanged.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val list = super.getQueryParameters().toMutableList()
        list.add(Pair(BPN, bpns))
        return list
    }

    /**
     * Replaces both parent tracking configs with a silent product-details carousel context.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            "product-details",
            "recipe-carousel",
            "recipeCarousel",
            "silent",
            null,
            true,
            null,
            null
        )
    }

    companion object {
        private const val END_POINT_URL_BYBPN = "/v2/recipe-discovery/by-bpn"
        private const val BPN = "bpn"
    }
}
