/*
 * UI model for one in-store receipt opt-choice preference row. Its uiType defaults to the layout
 * the adapter inflates, and enableSwitchButton defaults to false.
 */
package com.gg.uma.feature.instorereceipts.models

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.dornerel.mcommerce.android.R

data class InStoreOptPrefUiModel(
    val title: String?,
    var subTitle: String?,
    var optChoices: OptChoices,
    var preference: NewPreferences?,
    var enableSwitchButton: Boolean = false,
    override var uiType: Int = R.layout.viewholder_in_store_opt_choice_preferences_item,
) : BaseUiModel
