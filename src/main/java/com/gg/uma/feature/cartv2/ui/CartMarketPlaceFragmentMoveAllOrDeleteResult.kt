/*
 * Handles the response of a bulk cart update. On success the returned cart updates the marketplace
 * view model, and unless the whole cart is being deleted, an undo observer is attached to the
 * delete-from-list status before deleteFromMyList starts. On failure error tracking fields are set
 * and a dismiss-only dialog is shown.
 */
package com.gg.uma.feature.cartv2.ui

import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking

import java.util.ArrayList

internal class CartMarketPlaceFragmentMoveAllOrDeleteResult(
    private val fragment: CartMarketPlaceFragment,
    private val listToRestore: ArrayList<ProductModel>
) :
    (DataWrapper<*>) -> Unit {
    override fun invoke(wrapper: DataWrapper<*>) {
        if (wrapper.status === DataWrapper.STATUS.SUCCESS) {
            // A successful payload is cast to MarketplaceCart without a check, so any other
            // payload type throws here.
            fragment.marketplaceViewModel.onMarketPlaceItemUpdated(wrapper.getData() as MarketplaceCart)
            if (!fragment.marketplaceViewModel.isDeleteCart()) {
                // The observer is attached before deleteFromMyList runs so it can receive the
                // status that call produces; binding it to viewLifecycleOwner stops delivery once
                // the fragment's view is destroyed.
                fragment.marketplaceViewModel.deleteMyListAPIStatus.observe(
                    fragment.viewLifecycleOwner,
                    Observer(CartMarketPlaceFragmentMoveAllUndo(fragment, listToRestore))
                )
                fragment.marketplaceViewModel.deleteFromMyList()
            }
        } else {
            AnalyticsErrorTracking.currentErrorFeature =
                String.format(
                    "PN:%s#F:%s#A:%s#M:%s",
                    "cart",
                    "add_to_list",
                    "cart",
                    "alert"
                )
            AnalyticsErrorTracking.currentErrorCode = wrapper.errorCode ?: ""

            // No retry action is passed, unlike the add-note error dialog; the remaining handler
            // only closes the dialog.
            fragment.displayError(
                fragment.getString(R.string.service_problem_title),
                wrapper.message,
                null,
                { dialog, _ ->
                    dialog.dismiss()
                },
                Gravity.CENTER
            )
        }
    }
}
