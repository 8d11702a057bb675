/*
 * Carries one product's display fields for a swap list item: identifiers, name and brand, integer
 * prices, weight limits for sold-by-weight items and department.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * All fields are mutable and nullable or defaulted, so an empty card can be built and filled
 * later; the weight fields start at 0.
 */
class MyListSwapProductCardUIModel (var id: String? = null,
                                    var upc: String? = null,
                                    var name: String? = null,
                                    var brand: String? = null,
                                    var description: String? = null,
                                    var price: Int? = null,
                                    var basePrice: Int? = null,
                                    var pricePer: Int? = null,
                                    var unitQuantity: String? = null,
                                    var imageUrl: String? = null,
                                    var sellByWeight: String? = null,
                                    var displayType: String? = null,
                                    var incrementWeight: Float = 0.0f,
                                    var maxWeight: Float = 0.0f,
                                    var minWeight: Float = 0.0f,
                                    var departmentName: String? = null,
                                    override var uiType: Int = R.layout.swap_product_item): BaseUiModel {
    /**
     * Copied from name at construction, so later changes to name don't update it, and a null name
     * leaves it null.
     */
    val contentDescription = name
}
