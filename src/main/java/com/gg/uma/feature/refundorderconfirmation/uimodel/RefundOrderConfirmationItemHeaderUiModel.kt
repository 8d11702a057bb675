/*
 * Carries the single label shown above the list of refunded items, using the refunded-item header
 * layout.
 */
package com.gg.uma.feature.refundorderconfirmation.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class RefundOrderConfirmationItemHeaderUiModel (
    var headerText: String? = "",
    override var uiType: Int = R.layout.new_refunded_item_header,
) : BaseUiModel
