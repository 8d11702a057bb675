/*
 * Handles the result of a weight or quantity update for one product. The stepper total, cart count
 * and badge are always refreshed first. A failure shows an error dialog, with a retry through the
 * product listener for all error codes but one. A success writes the new weight and quantity into
 * the product model, refreshes visible lists and may open the made-to-order add bottom sheet.
 * Every result then finishes the stepper, publishes the product and updates marketplace or
 * edit-cart screens.
 */
package com.gg.uma.base.ui

import android.content.DialogInterface
import android.os.Handler
import android.view.Gravity
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils.showMessageDialog
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.ui.BaseFragment

internal class WeightUpdateCallback(
    private val stepper: BaseWeightStepperView?,
    private val activity: BaseActivity,
    private val productModel: ProductModel,
    private val weight: Float,
    private val quantity: Int,
    private val productListener: BaseActivityProductListener,
    private val products: List<ProductModel>,
    private val position: Int
) : (DataWrapper<*>) -> Unit {

    override fun invoke(dataWrapper: DataWrapper<*>) {
        // This runs before the result is checked, so the stepper total and badge are updated
        // whether or not the change succeeded.
        stepper?.total = activity.viewModel.getTotalItemsInCart().toDouble()
        activity.updateCartQuantityForUMA()
        if (Utils.getCurrentFragment(activity) is BaseFragment) {
            (Utils.getCurrentFragment(activity) as BaseFragment?)?.updateCartBadge()
        }
        // A null payload counts as failure whatever the status. A non-null payload whose status is
        // neither FAILED nor SUCCESS takes neither branch.
        if (dataWrapper.status == DataWrapper.STATUS.FAILED || dataWrapper.data == null) {
            activity.viewModel.resetShouldShowPriceChangeToast()
            if (CartAnalyticsConstants.isFromCartPage) {
                // This always produces PN:cart#F:cart#A:cart#M:alert, and it is set only when the
                // update came from the cart page.
                AnalyticsErrorTracking.currentErrorFeature = String.format(
                    "PN:%s#F:%s#A:%s#M:%s",
                    "cart",
                    "cart",
                    "cart",
                    "alert"
                )
                AnalyticsErrorTracking.currentErrorCode = dataWrapper.errorCode.orEmpty()
            }
            // This error code gets a plain message dialog instead of the retry prompt
            if (!dataWrapper.errorCode.equals("OSMS-CART-0019", true)) {
                if (Utils.getCurrentFragment(activity) is BaseFragment) {
                    (Utils.getCurrentFragment(activity) as BaseFragment?)?.displayError(
                        dataWrapper.errorCode,
                        dataWrapper.message,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            // Retry resends the same quantity, weight and position through the
                            // product listener, passing no stepper.
                            productListener.onWeightUpdate(null, products, productModel, quantity, weight, position)
                        },
                        null,
                        Gravity.CENTER
                    )
                }
            } else {
                // This error code skips the retry and is reported to analytics as code:message
                // before a close-only dialog is shown.
                AdobeAnalytics.trackError(dataWrapper.errorCode + ":" + dataWrapper.message)
                showMessageDialog(
                    activity.getString(com.dornerel.andztp.R.string.service_error_title), dataWrapper.message,
                    DialogButton(activity.getString(R.string.push_error_close), DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }), null, null, Gravity.CENTER
                )
            }
            // A failed update passes false for this product. Only a successful result passes true,
            // at the end of invoke.
            activity.viewModel.updateProductIdsToBeRefreshed(productModel, false)
        } else if (dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data != null) {
            activity.viewModel.updateProductModel(productModel)
            productModel.selectedWeight = weight
            productModel.qty = quantity
            QuickBasketLocalStore.markItemAddedToCartFromPDP(productModel)
            // A Cart payload only moves the stepper weight. Any other payload is sent as a cart
            // update event for this product id, which is skipped when the id is null.
            if (dataWrapper.data is Cart) {
                stepper?.weight = productModel.selectedWeight.toDouble()
            } else {
                dataWrapper.data?.let { data ->
                    productModel.id?.let { activity.viewModel.sendCartUpdateEvent(data, listOf(it)) }
                }
            }
            if (Utils.getCurrentFragment(activity) is EditCartFragment) {
                (Utils.getCurrentFragment(activity) as EditCartFragment?)?.refreshProductList(dataWrapper.data)
            } else if (Utils.getCurrentFragment(activity) is BaseFragment) {
                (Utils.getCurrentFragment(activity) as BaseFragment?)?.refreshAdapter()
            }
            if (Utils.getCurrentDisplayingUMAFragment(activity) is QuickBasketFragment) {
                (Utils.getCurrentDisplayingUMAFragment(activity) as QuickBasketFragment?)?.refreshQuickBasketItemsSelectedList()
            }
            // The first two checks compare quantity with maxQty separately for MTO-customize and
            // ordinary items. The third flags an MTO cart count over the limit.
            val isMTOCustomizeItemWithinQuantityLimit = productModel.isMtoCustomizeProduct && quantity <= productModel.maxQty
            val isMTOMorethanAllowedInCart = productModel.isMtoCustomizeProduct && activity.viewModel.isMtoCartCountExceedsLimit()
            val isOrdinaryItemWithinQuantityLimit = !productModel.isMtoCustomizeProduct && quantity <= productModel.maxQty
            var dismissedBottomSheet = false
            // When an open bottom sheet is dismissed, the new one is posted with a 1 ms delay
            // instead of 0 ms.
            activity.mtoAddCTABottomSheetFragment?.run {
                dismiss()
                dismissedBottomSheet = true
            }
            var delayed = 0
            if (dismissedBottomSheet) delayed = 1
            // This shadows the constructor quantity and holds the model's qty, which was set
            // above. When the MTO cart count is over the limit it is replaced by
            // Settings.getMaxQtyMTO(), for example 3 becomes that maximum.
            var quantity = productModel.qty
            if (isMTOMorethanAllowedInCart) {
                quantity = Settings.getMaxQtyMTO()
            }
            // The sheet opens only for made-to-order items whose sellByWeight is "P", ignoring
            // case, with displayType 3, while isMTOItemAdded is false and the quantity is within
            // the limit.
            if (productModel.isMadeToOrderProduct && productModel.sellByWeight.equals("P", true) && productModel.displayType == 3 && !activity.isMTOItemAdded &&
                (isMTOCustomizeItemWithinQuantityLimit || isOrdinaryItemWithinQuantityLimit)
            ) {
                // The flag is set before posting, so a second callback arriving before the sheet
                // opens cannot post it again.
                activity.isMTOItemAdded = true
                val handler = Handler()
                val finalQuantity = quantity
                handler.postDelayed({
                    activity.openMtoAddCtaBottomSheetFragment(finalQuantity)
                }, delayed.toLong())
            } else if (weight == 0f) {
                activity.isMTOItemAdded = false
            }
            activity.refreshDftaAdapter()
            // The flag is compared with true because it may be null. It is reset after showing so
            // the toast appears only once.
            if (activity.viewModel.shouldShowPriceChangeToast == true) {
                activity.handlePriceChangeToast(productModel.id ?: "", productModel.price)
                activity.viewModel.resetShouldShowPriceChangeToast()
            }
        }
        activity.showToastForFlashBigCartAndMTO()
        stepper?.maxWeight = productModel.maxWeight.toDouble()
        stepper?.onApiFinished()
        activity.viewModel.selectedProductLiveData.value = productModel
        when {
            // The payload is cast without a type check, so it must be a MarketplaceCart or null
            // when this fragment is shown.
            Utils.getCurrentFragment(activity) is CartMarketPlaceFragment -> {
                (Utils.getCurrentFragment(activity) as CartMarketPlaceFragment?)?.onMarketPlaceItemRemoveOrUpdate(
                    dataWrapper.data as MarketplaceCart?,
                    null
                )
            }
            Utils.getCurrentFragment(activity) is EditCartFragment -> {
                var disclaimerAlc: WAAlcDisclaimer? = null
                // The disclaimer is built only from an EditOrder payload, using alcDisclaimer,
                // storeStateCd and alcDisclaimerAmt. Any other payload leaves it null.
                if (dataWrapper.data is EditOrder) {
                    disclaimerAlc = (dataWrapper.data as EditOrder?)?.let {
                        WAAlcDisclaimer(
                            it.alcDisclaimer, it.storeStateCd,
                            it.alcDisclaimerAmt
                        )
                    }
                }
                // Because && binds tighter than ||, an item counts as removed when it has
                // displayType 3 and weight 0, or another display type and qty 0 (for example
                // displayType 1 with qty 0). Only then is it announced and passed as removed.
                if (productModel.displayType == 3 && productModel.selectedWeight == 0f || productModel.displayType != 3 && productModel.qty == 0) {
                    (Utils.getCurrentFragment(activity) as BaseFragment?)?.announceItemRemoved()
                    (Utils.getCurrentFragment(activity) as EditCartFragment?)?.onItemRemoveOrUpdate(listOf(productModel), activity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.data), disclaimerAlc)
                } else {
                    (Utils.getCurrentFragment(activity) as EditCartFragment?)?.onItemRemoveOrUpdate(emptyList(), activity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.data), disclaimerAlc)
                }
            }
        }
        // This runs last, so the product is marked for refresh only after every screen above has
        // been updated.
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data != null) {
            activity.viewModel.updateProductIdsToBeRefreshed(productModel, true)
        }
    }
}
