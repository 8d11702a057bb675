/*
 * Reacts to the result of removing an item from the cart. The cart quantity, badge and
 * announcement are updated for every status. On SUCCESS the removal is posted to the view model
 * and the current cart fragment redraws. On FAILED or a null status an error dialog is shown, and
 * its positive action calls listener.onItemRemoved again with the same products, position and
 * swipe flag. Both paths end by marking products[position] for refresh, true on success and false
 * on failure, and any other status does nothing further. position must be a valid index into
 * products, because both paths read it directly.
 */
package com.gg.uma.base.ui

import android.content.DialogInterface
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants

/**
 * Handles the response of removing a cart item: updates the cart screens on success, or shows
 * an error that retries the removal on failure.
 */
internal class ItemRemovedResponseHandler(
    private val activity: BaseActivity,
    private val currentFragment: Fragment?,
    private val products: List<ProductModel>,
    private val position: Int,
    private val listener: BaseActivityProductListener,
    private val swipeRemove: Boolean
) : (DataWrapper<*>) -> Unit {

    override fun invoke(responseWrapper: DataWrapper<*>) {
        // Runs before the status is checked, so the cart count and badge refresh even when the
        // removal failed.
        activity.updateCartQuantityForUMA()
        if (currentFragment is BaseFragment) {
            currentFragment.updateCartBadge()
            currentFragment.announceItemRemoved()
        }
        when (responseWrapper.status) {
            DataWrapper.STATUS.SUCCESS -> {
                activity.viewModel.postCartItemRemoved(products, position, responseWrapper.data)
                activity.viewModel.updateProductModel(products[position])
                if (currentFragment is CartFragmentV2) {
                    currentFragment.dismissCartV2Progress()
                    if (currentFragment is CartMarketPlaceFragment) {
                        // The cast is unchecked, so this branch expects the response data to be a
                        // MarketplaceCart.
                        currentFragment.onMarketPlaceItemRemoveOrUpdate(responseWrapper.data as MarketplaceCart, products[position])
                    } else if (currentFragment is EditCartFragment) {
                        // A safe cast: when the data is not an EditOrder, the disclaimer stays
                        // null and is passed on as null.
                        val alcDisclaimer = (responseWrapper.data as? EditOrder)?.let {
                            WAAlcDisclaimer(it.alcDisclaimer, it.storeStateCd, it.alcDisclaimerAmt)
                        }
                        // The order of the two fragment calls differs by branch. For unavailable
                        // items the list is refreshed first and the removed IDs come from the view
                        // model. Otherwise only products[position] is reported, and the list is
                        // refreshed afterwards.
                        if (activity.viewModel.isUnavailableItems(products, position)) {
                            currentFragment.refreshProductList(responseWrapper.data)
                            currentFragment.onItemRemoveOrUpdate(
                                activity.viewModel.getRemovedItemsID(products, position),
                                activity.viewModel.getCartSummaryFromDataWrapper(responseWrapper.data),
                                alcDisclaimer
                            )
                        } else {
                            currentFragment.onItemRemoveOrUpdate(
                                listOf(products[position]),
                                activity.viewModel.getCartSummaryFromDataWrapper(responseWrapper.data),
                                alcDisclaimer
                            )
                            currentFragment.refreshProductList(responseWrapper.data)
                        }
                    }
                }
                activity.viewModel.updateProductIdsToBeRefreshed(products[position], true)
            }

            // A null status is handled the same as FAILED.
            DataWrapper.STATUS.FAILED, null -> {
                (currentFragment as? CartFragmentV2)?.dismissCartV2Progress()

                let {
                    var message: String? = responseWrapper.message
                    if (currentFragment is BaseFragment) {
                        // The generic service problem text is swapped for the newer wording, and
                        // any other message is shown unchanged.
                        if (responseWrapper.message != null && activity.getString(R.string.service_problem_text) == responseWrapper.message) {
                            message = activity.getString(R.string.service_problem_text_new)
                        }
                        if (CartAnalyticsConstants.isFromCartPage) {
                            // With these arguments the feature string is
                            // PN:cart#F:cart#A:cart#M:alert. It is recorded with the error code
                            // only when the cart page flag is set.
                            val currentErrorFeature = String.format(
                                "PN:%s#F:%s#A:%s#M:%s",
                                "cart",
                                "cart",
                                "cart",
                                "alert"
                            )
                            AnalyticsErrorTracking.currentErrorFeature = currentErrorFeature
                            AnalyticsErrorTracking.currentErrorCode = responseWrapper.errorCode
                        }
                        (currentFragment as BaseFragment)
                            .displayError(
                                activity.getString(R.string.service_problem_title),
                                message,
                                { dialogInterface: DialogInterface, _: Int ->
                                    dialogInterface.dismiss()
                                    // The dialog's positive action retries the removal with the
                                    // same arguments.
                                    listener.onItemRemoved(products, position, swipeRemove)
                                },
                                null,
                                Gravity.CENTER
                            )
                    }
                }
                activity.viewModel.updateProductIdsToBeRefreshed(products[position], false)
            }

            else -> {}
        }
    }
}
