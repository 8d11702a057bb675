/*
 * Routes a smart basket item click to its action by click type. Product clicks open details,
 * checkbox and stepper clicks sync the selection into QuickBasketViewModel and
 * QuickBasketLocalStore, and coupon clicks go to the supplied callbacks.
 */
package com.gg.uma.feature.personalization.aemsmartbasket

import com.gg.uma.feature.personalization.aemsmartbasket.ui.SmartBasketClickType
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.dornerel.mcommerce.android.model.ProductModel

fun smartBasketItemClicks(
    clickType: SmartBasketClickType,
    productModel: ProductModel,
    position: Int,
    navigateToOffersDetails: (ProductModel) -> Unit,
    couponClipped: (ProductModel, Boolean, Int) -> Unit,
    openProductDetails: (ProductModel, Int) -> Unit,
    quickBasketViewModel: QuickBasketViewModel
) {
    when (clickType) {
        SmartBasketClickType.PRODUCT_CLICKED -> {
            // incrementWeight is copied as a Double into weightIncrement before the model is
            // stored as productModelFromPDP, so the details screen reads the converted value.
            val weightIncrement = productModel.incrementWeight.toDouble()
            productModel.weightIncrement = weightIncrement
            QuickBasketLocalStore.productModelFromPDP = productModel
            openProductDetails(productModel, position)
        }

        SmartBasketClickType.CHECKBOX_CLICKED -> {
            // tvQscOptionClicked is reset before the selection updates.
            quickBasketViewModel.tvQscOptionClicked = false
            quickBasketViewModel.updateProductSelection(
                product = productModel,
                isSelected = productModel.isItemSelected,
            )
            quickBasketViewModel.updateTotalSelectedCount(
                isChecked = productModel.isItemSelected,
                bpnId = productModel.id,
            )
            QuickBasketLocalStore.updateQuickBasketList(
                id = productModel.id,
                productModel = productModel,
            )
            // Only the checkbox path refreshes the select-all text; the stepper path skips it.
            quickBasketViewModel.updateSelectAllText()
        }

        SmartBasketClickType.STEPPER_CLICKED -> {
            // At quantity zero the item goes back to 1 and is deselected, so it stays in the list
            // as an unselected item instead of having no quantity.
            if (productModel.qty == 0) {
                productModel.qty = 1
                productModel.isItemSelected = false
            }
            quickBasketViewModel.updateProductSelection(
                product = productModel,
                isSelected = productModel.isItemSelected,
            )
            quickBasketViewModel.updateTotalSelectedCount(
                isChecked = productModel.isItemSelected,
                bpnId = productModel.id,
            )
            QuickBasketLocalStore.updateQuickBasketList(
                id = productModel.id,
                productModel = productModel,
            )
        }

        SmartBasketClickType.COUPON_CLIPPED -> {
            // The Boolean argument is always false on this path.
            couponClipped(productModel, false, position)
        }

        SmartBasketClickType.SINGLE_COUPON_CLICKED -> {
            navigateToOffersDetails(productModel)
        }

        // Single and multi coupon clicks take the same navigation.
        SmartBasketClickType.MULTI_COUPON_CLICKED -> {
            navigateToOffersDetails(productModel)
        }
    }
}
