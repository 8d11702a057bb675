/*
 * Runs per refreshed product card. It re-syncs the updated model through the activity view model,
 * then either hands the position and the unsynced model to onNotify or writes the synced model
 * into the purchase list.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.dornerel.mcommerce.android.model.ProductModel

internal class BuyItAgainFragmentOnPurchaseItemUpdated(
    private val fragment: BuyItAgainFragment,
    private val onNotify: ((Int, ProductModel) -> Unit)?,
    private val thisApply: BIAViewModel
) : (Int, ProductModel) -> Unit {
    override fun invoke(position: Int, updatedModel: ProductModel) {
        // NO_POSITION updates are ignored, sync included.
        if (position != RecyclerView.NO_POSITION) {
            val onListSyncedModel = fragment.activityViewModel.updateMyListSyncData(updatedModel)
            onNotify?.invoke(
                position,
                updatedModel
            ) ?: kotlin.run {
                // The bounds check skips stale positions, for example position 5 in a list of 3
                // items.
                if (thisApply._purchaseHistoryItemsStateList.size > position)
                    thisApply._purchaseHistoryItemsStateList[position] = onListSyncedModel
            }
        }
    }
}
