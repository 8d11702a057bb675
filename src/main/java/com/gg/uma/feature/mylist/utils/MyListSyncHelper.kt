package com.gg.uma.feature.mylist.utils

import android.content.Context
import com.gg.uma.api.util.Utils
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.obdaria.listservices.repo.MyListRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * Entry points for syncing the shopping list with the server from screens, view models and
 * repositories that do not hold a [MyListSyncProductUseCaseImpl] of their own.
 */
object MyListSyncHelper {

    /**
     * Syncs the list services' shopping list (the clipped offers and list items): pushes the
     * locally pending added, updated and deleted items and returns the list's rows
     * (ShoppingListEntity), which the list services' table then holds. A background sync reloads
     * the list from the server after the pushes; a foreground one (isBGSync = false) returns the
     * local rows once something was pushed. Yields null while another sync runs.
     */
    suspend fun syncShoppingListDataV2(
        context: Context,
        storeId: String?,
        isBGSync: Boolean = true
    ): DataWrapper<*>? {
        return MyListRepository().syncMyListDataV2(
            context,
            Utils.getNetworkConfigForClipOffer(MyListClipRequest(), isOffer = false),
            Utils.getNetworkConfigToUpdateOrDeleteOffer(MyListUpdateOrDeleteRequest()),
            Utils.getNetworkConfigForShoppingList(),
            isBGSync,
            storeId
        )
    }

    /**
     * Loads all lists of the user; when there is none yet, the default list is created.
     */
    suspend fun fetchMyListSyncShoppingListData(
        context: Context,
        storeId: String?,
        buildListRepository: BuildListRepositoryImpl
    ): DataWrapper<*>? {
        return MyListSyncProductUseCaseImpl().syncMyListShoppingListData(storeId, isListLaunchSequence = true)
    }

    /**
     * The message shown when adding to the list failed: status 500, 400 or 404 picks the add
     * message, any other failure the update message (as the add items handler does).
     */
    fun getAddErrorMessage(response: Resource<*>?): String {
        val code = response?.errorCode
        return if (code == 500 || code == 400 || code == 404) {
            BannerUtils.getString(R.string.myList_sync_oh_nuts_add_msg)
        } else {
            BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
        }
    }
}
