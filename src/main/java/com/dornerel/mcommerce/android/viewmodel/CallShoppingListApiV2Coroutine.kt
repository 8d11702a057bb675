/*
 * Syncs the shopping list for the user's stored store id through MyListSyncHelper and updates
 * weekly offers from the result. A FAILED resource is only logged with the error code and message.
 * Any other result, including a null resource, falls through; its data is used only when it is a
 * list of ShoppingListEntity. callShoppingListApiV2 launches this on Dispatchers.IO.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context

import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.util.ClipOfferUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter

internal suspend fun OffersDetailsViewModel.callShoppingListApiV2Coroutine(context: Context){
    val tempClipOfferResource = MyListSyncHelper.syncShoppingListDataV2(context, UserPreferences(context).storeId)
    if (tempClipOfferResource?.status === DataWrapper.STATUS.FAILED) {
        LogAdapter.error(
            OffersDetailsViewModel.TAG,
            Util.formatLog(
                OffersDetailsViewModel.ADDITIONAL_TAG + "  " + tempClipOfferResource.errorCode + " ",
                errorMessage = tempClipOfferResource.message
            ),
            true
        )
    } else{
        // The safe cast skips data of any other type. Entities without an offer id are dropped
        // before the ids are passed to updateWeeklyOffersStatus.
        if(!GeoExt.isNull(tempClipOfferResource?.data)) {
            (tempClipOfferResource?.data as? List<ShoppingListEntity>)?.let { entities ->
                ClipOfferUtils.updateWeeklyOffersStatus(entities.filter { !GeoExt.isNull(it.offerId) }
                    .mapNotNull { it.offerId })
            }
        }
    }
}
