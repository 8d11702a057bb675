/*
 * Shows a snackbar saying the product was added to or removed from the list, then forwards an
 * ADD_TO_LIST click to the view model. Callers use it as a no-argument function.
 */
package com.gg.uma.feature.productdetail.adapter

import com.gg.uma.feature.productdetail.ui.AddToListState
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Utils

class AddToListSnackbarAction(
    private val adapter: ProductDetailsAdapter,
    private val holder: ProductDetailsAdapter.ProductDetailsViewHolder,
    private val productName: String
) : () -> Unit {
    override fun invoke() {
        // Does nothing while an add-to-list request is in flight or when getFromShoppingList() is
        // true, so repeat taps during a request show no snackbar and send no second click.
        if (!adapter.productDetailsViewModelV2.addToListStateFlow.value.addToListApiInProgress && !adapter.productDetailsViewModelV2.getFromShoppingList()) {
            val stringResId =
                if ((adapter.productDetailsViewModelV2.addToListStateFlow.value as AddToListState).addedToList) {
                    R.string.product_removed
                } else {
                    R.string.product_added
                }
            val number = Utils.getMessageForCustomSnackBar(
                holder.itemView.context, productName, 1
            )
            val snackBarMessage = BannerUtils.getString(stringResId, number)
            val underlinedText = Utils.getUnderlinedTextForMyListAdd(snackBarMessage)
            Util.customSnackbarWithADA(
                adapter.mainActivityViewModel,
                null,
                underlinedText,
                holder.itemView.context,
                Utils.getToastDuration(snackBarMessage, holder.itemView.context)
            )
            // The click is forwarded only after the snackbar has been shown.
            adapter.productDetailsViewModelV2.onClick(-1, "ADD_TO_LIST")
        }
    }
}
