/*
 * Header row of the all-coupons list carrying its text, drawn with the refine view holder layout.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class AllCouponsHeaderTextUiModel(val text: String,
                                       override var uiType: Int = R.layout.viewholder_all_coupons_refine) :
    BaseUiModel
