/*
 * Builds one item's analytics product string from the placed order, choosing between two layouts
 * and optionally adding an MHMD suffix. MTO orders with display type "3" use the weight and
 * unit-quantity fields. All other items take savings, wine-shop and SNS eVars from the fragment's
 * view model.
 */
package com.gg.uma.feature.checkout

import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal class OrdersProductTag(private val orderResponse: PlaceOrderResponse, private val fragment: NewOrderConfirmationFragment) : (OrderItems) -> CharSequence {
    override fun invoke(it: OrderItems): CharSequence {
        var mYpossValue2 = ""
        var mMhmdValue = ""
        // Both conditions must hold; a non-MTO order or any other display type takes the savings
        // path below.
        if (orderResponse.order?.isMTOOrder == true && it.displayType == "3") {
            mYpossValue2 = ";${it.itemId};${it.quantity};${it.totalPrice};event15=${it.selectedWeight} | event14=0;eVar82=${it.displayUnitQuantityText}"
        } else {
            val mYpossValue = fragment.viewModel.estimatedCardSavingsByIdForAnalytics(
                orderItems = it,
                promotions = orderResponse.wysiwygOrderSummary?.promotions
            )
            val mYpossValue1 = fragment.viewModel.getEVarsForWineShop()
            val mSNSeVars = fragment.viewModel.getEVarsForSNS(it)
            // The separating semicolon appears only if the wine-shop or SNS part is non-empty;
            // empty savings and both parts empty give ";id;qty;total;".
            mYpossValue2 = ";${it.itemId};${it.quantity};${it.totalPrice};${mYpossValue}${if (mYpossValue1.isNotEmpty() || mSNSeVars.isNotEmpty()) ";" else ""}${mYpossValue1}${mSNSeVars}"
        }

        // Added after a pipe to either layout, only while the MHMD flag is on.
        if (UtilFeatureFlagRetriever.isCheckoutMHMDEnabled()) {
            mMhmdValue = "|${Util.getEvent234_235Value(it.productTrackingIsDisabled())};eVar234=${Util.getEvar234(it.productTrackingIsDisabled())}"
        }
        return "$mYpossValue2$mMhmdValue"
    }
}
