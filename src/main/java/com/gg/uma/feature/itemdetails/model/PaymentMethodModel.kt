/*
 * UI model for the payment section header, holding the card's ending digits plus flags for whether
 * it is expanded and whether expanding is allowed.
 */
package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class PaymentMethodModel(
    var cardNumberEnding: String,
    var isExpanded: Boolean = false,
    var isExpansionEnabled: Boolean = false,
    override var uiType: Int = R.layout.layout_item_details_payment_section
) : BaseUiModel
