/*
 * Callback used by fetchListFromDBLoad. For a non-empty offer list, it replaces the list held in
 * the shared Ref with the view model's parse of that list and the offers. Empty offers leave it as
 * is.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.OfferObject
import kotlin.jvm.internal.Ref

internal class FetchListOffersCallback(private val shoppingList: Ref.ObjectRef<List<BaseUiModel>>,
                              private val viewModel: ShoppingListViewModel) :
    (List<OfferObject>) -> Unit {
    override fun invoke(offerList: List<OfferObject>) {
        if (offerList.isNotEmpty()) {
            this.shoppingList.element =
                this.viewModel.parseOffersIntoMyProductsList(this.shoppingList.element, offerList)
        }
    }
}
