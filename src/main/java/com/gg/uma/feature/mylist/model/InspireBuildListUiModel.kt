/*
 * Build-list row model whose layout id depends on whether a description is given.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class InspireBuildListUiModel(
    val image: Int?,
    val title: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_product_build_list,
    val description: String? = null
): BaseUiModel {
        init {
        var updatedUiType = uiType
        // Any non-null description, even empty, overrides the passed uiType with the updated
        // layout.
        description?.let { _ ->
            updatedUiType = R.layout.item_product_build_list_updated
        }
        uiType = updatedUiType
    }
}
