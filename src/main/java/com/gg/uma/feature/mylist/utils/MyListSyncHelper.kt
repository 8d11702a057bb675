package com.gg.uma.feature.mylist.utils

import android.content.Context
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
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
     * Pushes the locally pending added, updated and deleted items and returns the sync result.
     * A background sync also reloads the list from the server afterwards; a foreground one
     * (isBGSync = false) only pushes the local changes. Yields null while another sync runs.
     */
    suspend fun syncShoppingListDataV2(
        context: Context,
        storeId: String?,
        isBGSync: Boolean = true
    ): DataWrapper<*>? {
        return MyListSyncProductUseCaseImpl().callSyncProcess(storeId, false, isBGSync)
    }

    /**
     * Loads all lists of the user; when there is none yet, the default list is created.
     */
    suspend fun fetchMyListSyncShoppingListData(
        context: Context,
        storeId: String?,
        buildListRepository: BuildListRepositoryImpl
    ): DataWrapper<*>? {
        return MyListSyncProductUseCaseImpl().fetchMyListSyncShoppingListData(storeId)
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
