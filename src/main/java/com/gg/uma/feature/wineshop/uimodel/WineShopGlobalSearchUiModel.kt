/*
 * Search result row whose companion keeps shared, mutable searchQuery, wineDetails and
 * shippingInfo; getData copies their current values into a new instance, so set them first.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class WineShopGlobalSearchUiModel(
    val searchQuery: String,
    val wineDetails: List<WineShopProductUiModel>?,
    val shippingInfo: WcShippingInfo?,
    override var uiType: Int = R.layout.viewholder_wine_global_search_result
) : BaseUiModel {
    companion object {
        var searchQuery: String = ""
        var wineDetails: List<WineShopProductUiModel>? = null
        var shippingInfo: WcShippingInfo? = null

        fun getData() = WineShopGlobalSearchUiModel(searchQuery, wineDetails, shippingInfo)
    }
}
