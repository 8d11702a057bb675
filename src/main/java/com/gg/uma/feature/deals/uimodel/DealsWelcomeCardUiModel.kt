/*
 * Deals welcome card row whose only data is its view holder layout type.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class DealsWelcomeCardUiModel(override var uiType: Int = R.layout.view_holder_deals_welcome_card) :
    BaseUiModel
