/*
 * Pairs the cart disclaimer layout with a flag marking an MTO cart.
 */
package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class CartV2DisclaimerUiModel(
    override var uiType: Int = R.layout.viewholder_disclaimer_cartv2,
    var isMTOCart: Boolean = false
) : BaseUiModel
