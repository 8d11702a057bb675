/*
 * Handles the result of saving a note on a cart item. On success it stores the note on the product
 * model, marks notes as updated in the view model and redraws the whole cart list. Any other
 * result sets the error tracking values and shows a centered error dialog whose positive action
 * retries the same add.
 */
package com.gg.uma.feature.cartv2.ui

import android.view.Gravity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking

internal class AddNotesResultHandler(
    private val data: ProductModel,
    private val newNote: String,
    private val fragment: EditCartFragment,
    private val pos: Int
) : (DataWrapper<String>) -> Unit {
    override fun invoke(result: DataWrapper<String>) {
        // A success status with null data counts as failure and falls through to the error path.
        if (result.status == DataWrapper.STATUS.SUCCESS && result.data != null) {
            data.comment = newNote
            fragment.editCartViewModel.isNotesUpdated = true
            fragment.editCartFragmentBinding.rvCartItemList.adapter?.notifyDataSetChanged()
            return
        }

        AnalyticsErrorTracking.currentErrorFeature =
            String.format(
                "PN:%s#F:%s#A:%s#M:%s",
                "edit-cart",
                "add-note",
                "cart",
                "alert"
            )
        // A null error code is stored as an empty string.
        AnalyticsErrorTracking.currentErrorCode = result.errorCode ?: ""
        fragment.displayError(
            fragment.getString(R.string.service_problem_title),
            result.message,
            { _, _ -> fragment.addNotes(pos, data, newNote) },
            { dialog, _ -> dialog.dismiss() },
            Gravity.CENTER
        )
    }
}
