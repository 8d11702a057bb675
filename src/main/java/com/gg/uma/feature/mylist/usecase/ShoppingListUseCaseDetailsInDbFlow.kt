/*
 * Writes one item's description, quantity and category name to the repository under its id. It
 * then reports the outcome to the collector as a success with null data, or as an error.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingListUseCaseDetailsInDbFlow(
    private val myListItem: MyListBaseUiModel,
    private val useCase: ShoppingListUseCase
) {
    suspend operator fun invoke(emit: FlowCollector<Resource<Any?>>) {
        try {
            // An item without an id skips the update but still emits success. Missing texts are
            // stored empty.
            myListItem.id?.run {
                useCase.myListRepository.updateMyListItemDetails(
                    this,
                    myListItem.description.orEmpty(),
                    myListItem.quantity.orEmpty(),
                    myListItem.categoryName.orEmpty()
                )
            }
            emit.emit(Resource.success(null))
        } catch (e: Exception) {
            // A thrown exception replaces the success emission with an error carrying its
            // localized message and the exception itself.
            emit.emit(Resource.error(e.localizedMessage, null, e))
        }
    }
}
