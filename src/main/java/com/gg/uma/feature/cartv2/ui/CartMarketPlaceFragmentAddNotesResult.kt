/*
 * Handles the outcome of saving a note on a cart item. On success the note is stored on the
 * product and that row of the cart list is redrawn. Any other outcome records error tracking
 * fields and shows an error dialog.
 */
package com.gg.uma.feature.cartv2.ui

import android.view.Gravity

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking

internal class CartMarketPlaceFragmentAddNotesResult(
    private val data: ProductModel,
    private val newNote: String,
    private val fragment: CartMarketPlaceFragment,
    private val pos: Int
) : (DataWrapper<String>) -> Unit {
    override fun invoke(wrapper: DataWrapper<String>) {
        // Both the SUCCESS status and non-null data are needed; SUCCESS with null data takes the
        // error branch.
        if (wrapper.status === DataWrapper.STATUS.SUCCESS && wrapper.data != null) {
            data.comment = newNote
            // Passing the product as payload asks the adapter to rebind only row pos.
            fragment.marketPlaceFragmentBinding.rvCartItemList.adapter?.notifyItemChanged(pos, data)
        } else {
            AnalyticsErrorTracking.currentErrorFeature =
                String.format(
                    "PN:%s#F:%s#A:%s#M:%s",
                    "cart",
                    "add-note",
                    "cart",
                    "alert"
                )
            AnalyticsErrorTracking.currentErrorCode = wrapper.errorCode ?: ""
            // The positive action retries addNotes with the same position, product and note; the
            // negative one only dismisses the dialog.
            fragment.displayError(
                fragment.getString(R.string.service_problem_title),
                wrapper.message,
                { _, _ -> fragment.addNotes(pos, data, newNote) },
                { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER
            )
        }
    }
}
