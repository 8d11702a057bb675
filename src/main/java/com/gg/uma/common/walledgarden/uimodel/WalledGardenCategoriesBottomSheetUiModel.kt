/*
 * Parcelable model for the categories see-all sheet, passed through fragment arguments. The size
 * of data sets the sheet height, and isFromWine controls which query a tap sends.
 */
package com.gg.uma.common.walledgarden.uimodel

import android.os.Parcelable

import com.gg.uma.base.BaseUiModel
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalledGardenCategoriesBottomSheetUiModel(
    var title: String? = null,
    var data: List<WalledGardenAisleUiData>?,
    var query: String? = "",
    override var uiType: Int = R.layout.fragment_dialog_walled_categories_see_all,
    var isFromWine: Boolean = false
) : BaseUiModel, Parcelable
