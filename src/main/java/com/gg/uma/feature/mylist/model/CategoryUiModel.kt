/*
 * Row model for a category header with a checked flag; uiType defaults to the category view holder
 * layout.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class CategoryUiModel(
    val header: String? = null,
    val checked: Boolean = false,
    override var uiType: Int = R.layout.viewholder_category_item
) : BaseUiModel
