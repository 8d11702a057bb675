package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.util.Settings

/**
 * The excluded bpns are the stored ids first, then this bpn, comma-joined: ["11","22"] plus "33"
 * gives "11,22,33"; no stored ids gives "33". A null category takes the request's default.
 */
internal suspend fun SearchResultsViewModel.crossSellProductsResult(
    bpn: String,
    categoryId: String?
): Resource<ProductsByBloomReachResponse> = searchUseCase.fetchCrossSellProducts(
    SponsoredCarouselRequest(
        categoryId = categoryId ?: "1",
        excludeBpn = (Settings.getBpnsIds() ?: emptyList()).plus(bpn)
            .joinToString(","),
        pageName = "cross-sell-search-v2",
        bpn = bpn,
    )
)
