/*
 * Defines the shopping list data contract: syncing the list from the network, reading the cached
 * list once or as flows, clipping offers and rewards, and updating checked state. It also exposes
 * sync metadata, an unread count and a first-clip event. Most calls report outcomes as Resource
 * values, but syncShoppingListDataV2 returns the raw DataWrapper instead. The sync time and store
 * id getters reflect the last successful fetch, and in ShoppingListRepository the clip and
 * item-update calls depend on that stored store id.
 */
package com.gg.uma.feature.mylist.repository

import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.update.UpdateOrDeleteItemRequestModel
import com.gg.uma.base.repository.BaseUserSessionDataRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.request.ClipOfferRequest
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.room.aisle.AisleDataEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.coroutines.flow.Flow

interface ShoppingListDataSource : BaseUserSessionDataRepository {

    suspend fun clipReward(storeId: String, request: ClipOfferRequest): Resource<ClipOfferResponse?>

    suspend fun syncShoppingListDataV2(forceRefresh: Boolean): DataWrapper<*>?

    suspend fun getShoppingListDataV2(storeId: String): Resource<List<ShoppingListEntity>>?

    suspend fun fetchCachedShoppingListEntity(): Flow<Resource<List<ShoppingListEntity>>>

    suspend fun fetchCachedShoppingListEntityFromDB(): MutableList<ShoppingListEntity>

    fun getClippedDealsOnCategorySelected(
        offersList: List<String>
    ): Flow<List<ShoppingList>>

    suspend fun fetchShoppingListCached(): Flow<List<ShoppingList>>

    suspend fun fetchMyShoppingListV2(storeId: String): Resource<List<ShoppingList>>

    /**
     * Nullable by signature, but ShoppingListRepository always resolves it to a Resource, an error
     * when no store id is stored.
     */
    suspend fun updateCheckedInApiV2(requestList: ArrayList<UpdateOrDeleteItemRequestModel>): Resource<MutableList<ShoppingListEntity>>?

    suspend fun updateCheckedStatus(ids: List<Long>, status: Int?): Resource<Boolean>

    fun getLastSyncTime(): Long

    fun getLastSyncStoreId(): String?
    fun getStoreZipCode(): String

    fun updateUnreadCount(newCount: Int)

    fun observeUnreadCount(): Flow<Int>

    /**
     * In ShoppingListRepository this emits when maybeNotifyIfFirstOfferClipped first finds the
     * first-clip preference unset.
     */
    fun observeFirstOfferClip(): Flow<Unit>

    suspend fun clipOfferList(storeId: String, requestList: List<OfferObject>): Resource<Void?>

    suspend fun clipOffer(storeId: String, request: OfferObject): Resource<Void?>

    fun fetchUserPreferences(): UserPreferences

    suspend fun getAislesList(): List<AisleDataEntity>

}
