/*
 * Removes an offer from the shopping list. The offer's shopping-list id is looked up and that item
 * is marked DELETED locally, then the list is synced with the server for the stored store id. On
 * success the button returns to ADD_TO_LIST, analytics are sent, the local clip state and Fenrolor
 * annotation are cleared and the button is redrawn. On failure an error is posted, the button
 * keeps a remove or added state, and a CMS offer's item is restored to status 0.
 * removeOfferFromListV2 launches this on Dispatchers.IO, so results are published with postValue.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context

import com.gg.uma.common.Resource
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel.AddToListType

internal suspend fun OffersDetailsViewModel.removeOfferFromListV2Coroutine(offerObject: OfferObject,
                                          context: Context
) {

    var shoppingListIds:List<Long> = emptyList()
    // An offer without an id leaves the list empty, but the status update and sync still run.
    val offerId:String = offerObject.id ?: ""
    if (offerId.isNotEmpty()) {
        val shoppingId:String? = myListRepository.getShoppingIdFromOfferId(offerId)
        if (!shoppingId.isNullOrEmpty()) {
            // The repository is queried a second time here. A non-numeric id makes toLong throw.
            shoppingListIds = listOfNotNull(myListRepository.getShoppingIdFromOfferId(offerId)?.toLong())
        }
    }
    myListRepository.updateMyListItemStatus(shoppingListIds, DELETED, UserPreferences(context).storeId, false)

    val shoppingListApiResource = MyListSyncHelper.syncShoppingListDataV2(context, UserPreferences(context).storeId)
    if (shoppingListApiResource?.status == DataWrapper.STATUS.SUCCESS) {
        offerAddedToListButton = AddToListType.ADD_TO_LIST
        // isItemAddedToList is false, so weekly-ad offers send a removal event.
        collapseOnOffDisclaimerContainerAnalyticTracking(offerAddedToListButton, offerObject.id, false)
        _apiProgressLiveData.postValue(Resource.success(null))
        ClipOfferUtils.updateClipStateForLocalOffer(Settings.GetSingltone().appContext,
            offerObject.id, false)
        FenrolorUtils.removeAnnotationFromItem(offerObject.id)
        setButtonState()
    } else {
        // A weekly-ad offer that was showing as ADDED_TO_LIST stays that way. Any other offer gets
        // REMOVE_FROM_LIST.
        offerAddedToListButton = if (!showWeeklyAdAddedAndRemoveText) { AddToListType.REMOVE_FROM_LIST
        } else { AddToListType.ADDED_TO_LIST}
        _apiProgressLiveData.postValue(
            Resource.error(
                null,
                shoppingListApiResource?.errorCode, Throwable()
            )
        )
        if (offerObject.isCMSOffer){
            // Only CMS offers are rolled back from DELETED to 0 after a failed sync.
            myListRepository.updateMyListItemStatus(shoppingListIds, 0, UserPreferences(context).storeId, false)
        }
    }
}
