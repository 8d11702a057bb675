/*
 * UI model carrying the estimated items shown in the your-order payment section, drawn with that
 * section's layout.
 */
package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem

class YourOrderPaymentsMethodModel(
    val listEstimatedItems: List<EstimatedItem>,
    override var uiType: Int = R.layout.layout_your_order_payment_section
) : BaseUiModel
