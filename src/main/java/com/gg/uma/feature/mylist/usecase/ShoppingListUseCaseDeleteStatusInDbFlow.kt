/*
 * Marks the given list items that have ids with status 1 and unclips their WS deal offers locally.
 * It then emits success on the collector, or emits an error if any step throws.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingListUseCaseDeleteStatusInDbFlow(
    private val myListItems: List<MyListBaseUiModel>,
    private val useCase: ShoppingListUseCase
) {
    suspend operator fun invoke(emit: FlowCollector<Resource<Any?>>) {
        try {
            val deleteItems = myListItems.filter { item -> item.id == null }
            useCase.myListRepository.deleteMyListItems(deleteItems.mapNotNull { dItem -> dItem.id?.toLong() })
            val updateItemEntity = myListItems.filter { item -> item.id != null }
            // Items with ids get status 1 and the flag false under the last synced store id, or an
            // empty string when no store id is stored.
            useCase.myListRepository.updateMyListItemStatus(updateItemEntity.mapNotNull { uItem -> uItem.id?.toLong() }, 1, useCase.fetchLastSyncedStoreId().orEmpty(), false)
            // Only WS deal items that GeoExt.isNull does not flag for offerId are unclipped, in
            // one call.
            myListItems.filterIsInstance<MyListDealsUiModel>().filter { it.itemType == "WS" && !GeoExt.isNull(it.offerId) }.mapNotNull { dItem -> dItem.offerId }.let { offerIds ->
                ClipOfferUtils.updateClipStateForLocalOffers(Settings.GetSingltone().appContext, offerIds, false, "WS")
            }
            emit.emit(Resource.success(null))
        } catch (e: Exception) {
            // Any exception skips the remaining steps and is emitted with its localized message.
            emit.emit(Resource.error(e.localizedMessage, null, e))
        }
    }
}
