/*
 * Holds the data for a legal/help row; uiType defaults to the layout id the adapter inflates for
 * it.
 */
package com.gg.uma.feature.myaccount.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class LegalHelpMyAccountUiModel (
    val title: String?,
    val subTitle: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_my_account_legal_help
) : BaseUiModel
