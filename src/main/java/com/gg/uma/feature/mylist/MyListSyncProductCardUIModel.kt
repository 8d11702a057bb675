/*
 * Holds a product row's id and name, drawn with the swap-product layout.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class MyListSyncProductCardUIModel(
    var id: String? = null,
    var name: String? = null,
    override var uiType: Int = R.layout.swap_product_item
) : BaseUiModel {

    /**
     * Copies name once at construction; later name changes don't update it.
     */
    val contentDescription = name
}
