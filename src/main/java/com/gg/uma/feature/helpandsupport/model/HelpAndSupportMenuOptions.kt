/*
 * Holds one help-and-support row: its display text, the index used for navigation, and its layout
 * id, which serves as the view type.
 */
package com.gg.uma.feature.helpandsupport.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class HelpAndSupportMenuOptions(
    val subTitle: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_menu_help_and_support,
) : BaseUiModel
