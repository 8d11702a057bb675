/*
 * Carries one page of personalized products for the UI, with paging token, title texts, facets and
 * sort options. The companion holds a shared products list and position, and each read of `data`
 * builds a new model from only those two fields, leaving the rest at their defaults.
 */
package com.gg.uma.feature.personalization.products

import com.gg.uma.feature.personalization.commons.entities.P13NFacetOption
import com.gg.uma.feature.personalization.commons.entities.P13NSortOption
import com.dornerel.mcommerce.android.model.ProductModel

import java.util.ArrayList

data class ProductsUiModel(
    val products: List<ProductModel>? = null,
    var positionFor: Int = -1,
    val title: String? = null,
    val subTitle: String? = null,
    val nextPageToken: String? = null,
    val facets: ArrayList<P13NFacetOption>? = null,
    val sortable: ArrayList<P13NSortOption>? = null
) {
    /**
     * These properties live on the companion, so they are shared by all instances; they are
     * separate from the constructor's same-named fields.
     */
    companion object {
        var positionFor: Int = -1
        var products: List<ProductModel>? = null
        val data: ProductsUiModel
            get() = ProductsUiModel(products, positionFor)
    }
}
