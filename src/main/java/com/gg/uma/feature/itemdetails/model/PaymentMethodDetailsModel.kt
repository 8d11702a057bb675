/*
 * Mutable UI model for one payment row in item details, holding card type, masked number, amount,
 * balance and authorization date and time; isLastItem marks the final row.
 */
package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class PaymentMethodDetailsModel(
    var cardType: String,
    var maskedCardNumber: String,
    var amount: String,
    var balance: String,
    var authDate: String,
    var authTime: String,
    var isLastItem: Boolean = false,
    override var uiType: Int = R.layout.layout_item_details_payment_details_section
) : BaseUiModel
