/*
 * Holds the display data for one already refunded item row, whose layout is set in uiType. Its
 * only logic is getImageUrl. That method returns null when both BPN sources are null, "" for an
 * empty passed value, and otherwise the ProductImageDimension.CART URL.
 */
package com.gg.uma.feature.refundorderdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.ProductImageDimension

class RefundedItemUiModel(
    var itemDescription: String? = "",
    var itemPrice: String? = "",
    var itemQuantity: String? = "",
    var itemCode: String? = "",
    var missingItem: MissingItem? = null,
    override var uiType: Int = R.layout.layout_refunded_items_details,
) : BaseUiModel {
    // Prefers the item's own BPN over the passed one when it is present.
    fun getImageUrl(bnp: String?): String? {
        return if (!missingItem?.bpnNum.isNullOrEmpty()) {
            missingItem?.bpnNum
        } else {
            bnp
        }?.run {
            return if (this.isNotEmpty()) {
                ProductImageDimension.CART.getImageUrl(this)
            } else ""
        }
    }
}
