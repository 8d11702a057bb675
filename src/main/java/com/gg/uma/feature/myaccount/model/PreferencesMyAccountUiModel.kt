/*
 * Holds the data for a preferences row; uiType defaults to the layout id the adapter inflates for
 * it, and subTitle stays mutable.
 */
package com.gg.uma.feature.myaccount.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class PreferencesMyAccountUiModel (
    val image: Int?,
    val title: String?,
    var subTitle: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_my_account_preferences
) : BaseUiModel
