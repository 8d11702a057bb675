/*
 * Wraps a list of savings items, any of which may be null, together with a top margin for the home
 * savings section.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.dornerel.mcommerce.android.R

/**
 * uiType defaults to the savings view-holder layout resource.
 */
data class SavingsUiData(val savingsList: List<SavingsItemUiData?>,
                         var marginTop: Float = 0F,
                         override var uiType: Int = R.layout.viewholder_savings) : BaseUiModel
