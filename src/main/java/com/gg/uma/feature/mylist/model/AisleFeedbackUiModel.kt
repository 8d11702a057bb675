/*
 * UI model holding a title, shown by default with the aisle feedback view holder layout.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class AisleFeedbackUiModel(
    val title: String,
    override var uiType: Int = R.layout.viewholder_feedback_aisle_item
) : BaseUiModel
