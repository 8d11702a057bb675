/*
 * Callback that puts offers into the product list held in a shared Ref. It replaces the held list
 * with the parsed result, and an empty offer list leaves it unchanged.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.OfferObject
import kotlin.jvm.internal.Ref

internal class FetchDealsOffersCallback(private val shoppingList: Ref.ObjectRef<List<BaseUiModel>>,private val viewModel: ShoppingListViewModel) :
    (List<OfferObject>) -> Unit {
    override fun invoke(offerList: List<OfferObject>) {
        if (offerList.isNotEmpty()) {
            this.shoppingList.element =
                viewModel.parseOffersIntoMyProductsList(this.shoppingList.element, offerList)
        }
    }
}
