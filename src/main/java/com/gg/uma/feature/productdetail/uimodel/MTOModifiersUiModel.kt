/*
 * Holds one modifier group as a list item: name, selection bounds, sort key and nullable option
 * models.
 */
package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * uiType defaults to the header layout, and the selected count starts at -1 unless one is passed.
 */
data class MTOModifiersUiModel(
    val controlType: String,
    val displayType: String,
    val maxSelect: Int,
    val minSelect: Int,
    val name: String,
    val sortId: Int,
    var id: Int,
    var subHeading:String,
    val options: ArrayList<BaseUiModel>?,
    var mRequiredOptionSelectedCount: Int=-1,
    override var uiType: Int = R.layout.item_mto_modifier_header_layout,
    val description: String? = null
) : BaseUiModel {}
