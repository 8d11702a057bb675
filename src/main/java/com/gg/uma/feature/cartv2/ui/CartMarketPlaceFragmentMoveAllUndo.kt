/*
 * Observes the delete-from-list status and, when it is true, reports an undo-move-all analytics
 * action with the count of items in the restore list.
 */
package com.gg.uma.feature.cartv2.ui

import com.dornerel.mcommerce.android.model.ProductModel

import java.util.ArrayList

internal class CartMarketPlaceFragmentMoveAllUndo(
    private val fragment: CartMarketPlaceFragment,
    private val listToRestore: ArrayList<ProductModel>
) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        // A null status throws because of the non-null assertion.
        if (b!!) {
            fragment.trackActionUndoMoveAllItemsToList(listToRestore.size)
        }
    }
}
