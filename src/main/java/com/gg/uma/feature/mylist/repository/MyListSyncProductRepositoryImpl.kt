/*
 * Keeps shopping-list items and list details in a local Room database and mirrors changes to the
 * list service over the network. Each network method wraps a callback-driven request in
 * suspendCancellableCoroutine, so the caller suspends until the delegate that was handed the
 * continuation resumes it with a Resource. Most write paths first change the local row with its
 * synced flag false. They then build a Gson request body from the stored entity, send it, and mark
 * the row synced or delete rows only once the server reports success. A custom-list feature flag
 * decides at many steps whether rows are found by BPN alone or by BPN plus list id, and which list
 * id goes into request bodies.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.mylist.model.ItemsToDelete
import com.gg.uma.feature.mylist.model.ListItems
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl.ItemType
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.personalization.remoteservices.p13n.HandlePersonalizationCarousel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.myListSync.MyListDetailEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Implements the repository contract on top of the base repository; its only fields are the two
 * singletons below, and every method reads the feature flags and preferences anew on each call.
 */
class MyListSyncProductRepositoryImpl : BaseRepository(), MyListSyncProductRepository {
    /**
     * Room database from the app-wide provider; both the item DAO and the list-detail DAO used
     * throughout come from it.
     */
    private val myListSyncDataBase =
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).myListSyncDataBase
    /**
     * Preference store, read only by getLastSyncStoreId.
     */
    private val umaSystemPreference =
        UMASystemPreference.getInstance(Settings.GetSingltone().appContext)

    /**
     * Requests every list for the current store id; the coroutine stays suspended until
     * GetAllListMyListSyncDelegate, which holds the continuation, resumes it.
     */
    override suspend fun getAllListMyListSync(): Resource<MyListSyncGetAllListResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                GetAllListMyListSyncDelegate(it)
            ).fetchAllListMyListSync(
                UserPreferences(Settings.GetSingltone().appContext).storeId
            ).startNwConnection()
        }
    }

    /**
     * A null list id is sent as an empty string by orEmpty, together with the current store id.
     */
    override suspend fun getProductsMyListSync(listID: String?): Resource<MyListSyncGetProductsResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                GetProductsMyListSyncDelegate(it)
            ).fetchProductMyListSync(
                UserPreferences(Settings.GetSingltone().appContext).storeId, listID.orEmpty()
            ).startNwConnection()
        }
    }

    /**
     * A null request body is sent as an empty string; every other String? request parameter in
     * this class is handled the same way.
     */
    override suspend fun createListMyListSync(requestData: String?): Resource<MyListSyncCreateListResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                CreateListMyListSyncDelegate(it)
            ).createListMyListSync(requestData.orEmpty()).startNwConnection()
        }
    }

    override suspend fun addItemMyListSync(requestData: String?): Resource<MyListSyncAddItemsResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                AddItemMyListSyncDelegate(it)
            ).addListMyListSync(requestData.orEmpty()).startNwConnection()
        }
    }

    override suspend fun updateItemMyListSync(requestData: String): Resource<MyListSyncUpdateItemsResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                UpdateItemMyListSyncDelegate(it)
            ).updateItemMyListSync(requestData).startNwConnection()
        }
    }

    override suspend fun deleteItemMyListSyncNetworkCall(requestData: String): Resource<MyListSyncDeleteItemsResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                DeleteItemMyListSyncDelegate(it)
            ).deleteItemMyListSync(requestData).startNwConnection()
        }
    }

    /**
     * Null input writes nothing, and the same holds for the three nullable bulk writers below.
     */
    override suspend fun addSingleItemToMyListSyncDB(myListSyncEntity: MyListSyncEntity?) {
        if (myListSyncEntity != null) {
            myListSyncDataBase.provideMyListSyncDao().insertOrUpdate(myListSyncEntity)
        }
    }

    /**
     * Goes through the DAO's deleteAndCreate rather than insertOrUpdateAll, so unlike
     * addItemsToMyListSyncDB this is not a row-by-row merge.
     */
    override suspend fun addAllToMyListSyncDB(myListSyncEntities: List<MyListSyncEntity>?) {
        if (myListSyncEntities != null) {
            myListSyncDataBase.provideMyListSyncDao().deleteAndCreate(myListSyncEntities)
        }
    }

    override suspend fun addAllToMyListDetailDB(myListDetailEntities: List<MyListDetailEntity>?) {
        if (myListDetailEntities != null) {
            myListSyncDataBase.provideMyListDetailDao().deleteAndCreate(myListDetailEntities)
        }
    }

    override suspend fun addItemsToMyListSyncDB(myListSyncEntities: List<MyListSyncEntity>?) {
        if (myListSyncEntities != null) {
            myListSyncDataBase.provideMyListSyncDao().insertOrUpdateAll(myListSyncEntities)
        }
    }

    /**
     * Unlike the nullable writers above, these two take non-null lists and have no guard.
     */
    override suspend fun addListDetailsToMyListDetailDB(listDetail: List<MyListDetailEntity>) {
        myListSyncDataBase.provideMyListDetailDao().insertOrUpdateAll(listDetail)
    }

    override suspend fun addListItemToMyListSyncDB(myListSyncEntities: List<MyListSyncEntity>) {
        myListSyncDataBase.provideMyListSyncDao().insertOrUpdateAll(myListSyncEntities)
    }

    /**
     * Query choice: flag on with a list id uses getCustomListOfflineDataByListId for that id, flag
     * on without one uses getAllCustomListOfflineData, and flag off uses
     * getShoppingListOfflineData. The !! holds because isNotNullOrEmpty was checked first.
     */
    override suspend fun fetchAllFromMyListSyncDB(listId: String?): List<MyListSyncEntity> {
        return if (MyListFeatureFlagUtils.isCustomListV1Enabled() && listId.isNotNullOrEmpty()) {
            myListSyncDataBase.provideMyListSyncDao().getCustomListOfflineDataByListId(0, listId!!)
        } else if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            myListSyncDataBase.provideMyListSyncDao().getAllCustomListOfflineData(0)
        } else {
            myListSyncDataBase.provideMyListSyncDao().getShoppingListOfflineData(0)
        }
    }

    override suspend fun getAllMyListSyncData(): List<MyListSyncEntity>? {
        return myListSyncDataBase.provideMyListSyncDao().getAllMyListSyncData()
    }

    override suspend fun getAllItemByListId(listId: String?): List<MyListSyncEntity>? {
        return myListSyncDataBase.provideMyListSyncDao().getAllItemByListId(listId)
    }

    /**
     * Returns what the system preferences hold under the "selectedStoreId" key.
     */
    override fun getLastSyncStoreId(): String? {
        return umaSystemPreference.getString("selectedStoreId")
    }

    override fun updateItemStatusSynced(ids: List<String>, isSynced: Boolean) {
        myListSyncDataBase.provideMyListSyncDao().updateMyListItemStatusSynced(ids, isSynced)
    }

    override fun updateCustomListItemStatusSynced(listId: String, bpnId: String, itemId: String, isSynced: Boolean) {
        myListSyncDataBase.provideMyListSyncDao().updateCustomListItemStatusSynced(listId, bpnId, itemId, isSynced)
    }

    override suspend fun updateMyListItemDetails(
        itemId: String?,
        itemTitle: String?,
        itemQuantity: String?,
        itemCategory: String?
    ) {
        myListSyncDataBase.provideMyListSyncDao()
            .updateMyListItemDetails(itemId, itemTitle, itemQuantity, itemCategory, false)
    }

    override suspend fun updateDeletedStatusInMyListSyncDB(
        ids: List<String>?, deleteStatus: Int, isSynced: Boolean
    ): Int {
        // Returns the DAO's result unchanged; updateDeletedStatusForBPNsInMyListSyncDB reaches
        // this after turning BPNs into item ids.
        return myListSyncDataBase.provideMyListSyncDao()
            .updateDeletedStatusInMyListSyncDB(ids, deleteStatus, isSynced)
    }

    override suspend fun deleteMyListItems(ids: List<String>): Int {
        return myListSyncDataBase.provideMyListSyncDao().deleteMyListItems(ids)
    }

    /**
     * Sends a one-item add request. When the server answers SUCCESS with at least one item id, the
     * entity is stored locally under the first id; the request carries only one item, so only one
     * id applies. Both outcomes wrap the raw response, so callers can read server errors on
     * FAILED.
     */
    override suspend fun addOrUpdateBPNToMyListSync(
        myListSyncData: MyListSyncEntity?, isFrom: String?
    ): DataWrapper<Resource<*>> {
        // Runs on the IO dispatcher because the body writes to Room as well as waiting on the
        // network.
        return withContext(Dispatchers.IO) {
            // The body comes from generateAddItemRequestData. Its list id is therefore the active
            // shopping list when the flag is on, or the fixed constant when it is off, never
            // myListSyncData.listId.
            val requestData = generateAddItemRequestData(myListSyncData)
            val response = addItemMyListSync(requestData)
            if (response.status === Status.SUCCESS) {
                // The added item is stored as synced under the item id the server gave it, as the
                // add-or-update extension stores it, so the local list (which the cards read) holds it.
                val itemId = response.data?.response?.itemIds?.firstOrNull()
                if (itemId != null && myListSyncData != null) {
                    myListSyncData.isSynced = true
                    myListSyncData.itemId = itemId
                    myListSyncData.id = itemId // the row's key, as the synced rows have it
                    // With the flag on and no list id on the entity, the row takes the active list
                    // id, which is the list the request was just sent to. This lets later lookups
                    // by BPN and list id find it.
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled() && myListSyncData.listId.isNullOrEmpty()) {
                        myListSyncData.listId = ShoppingListUtils.getActiveShoppingListId()
                    }
                    addSingleItemToMyListSyncDB(myListSyncData)
                }
                // SUCCESS is also returned when no item id came back; in that case nothing was
                // stored locally.
                DataWrapper(response, DataWrapper.STATUS.SUCCESS)
            } else {
                DataWrapper(response, DataWrapper.STATUS.FAILED)
            }
        }
    }

    /**
     * Local-first add. If no stored item id matches the BPN (within the entity's list when the
     * flag is on), the entity is kept as a new unsynced row and nothing is sent. Otherwise an
     * existing row is changed: its quantity is increased by newItemQuantity, or its weight is
     * replaced, and the change is sent through the update methods below.
     */
    override suspend fun addOrUpdateBPNToMyListSyncDB(myListSyncData: MyListSyncEntity?) {
        val itemId: List<String>
        if (!MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            itemId = getItemIDFromBPNs(listOf(myListSyncData?.bpn))
        } else {
            itemId = getItemIDFromBPNs(listOf(myListSyncData?.bpn), myListSyncData?.listId)
        }
        // An empty result means the item is not yet in the list. It is written with isSynced
        // false, and the method returns without a network call.
        if (itemId.isEmpty()) {
            myListSyncData?.apply {
                isSynced = false
                myListSyncDataBase.provideMyListSyncDao().insertOrUpdate(this)
            }
            return
        }

        // A null entity does nothing from here on.
        myListSyncData?.let { syncData ->
            // Check if item is weighted
            if (isWeightedItem(syncData.sellByWeight, syncData.displayType)) {
                // For weighted items, the weight should be passed from the current synced data
                // If no weight is provided, default to "1.0"
                val weight = syncData.weight ?: "1.0"
                // The weight replaces the stored one rather than adding to it, unlike the quantity
                // branch below. Example: stored "2.5" with a null entity weight means "1.0" is
                // written and sent.
                updateSelectedWeightSync(weight, syncData?.bpn ?: return, syncData.listId)
            } else {
                // For non-weighted items, add or update quantity
                val updatededSyncDataFromDB: MyListSyncEntity? =
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled() && syncData.listId.isNotNullOrEmpty()) {
                        // With the flag on and a list id, only that list's row is looked up and
                        // bumped; otherwise the row is found by BPN alone.
                        myListSyncDataBase.provideMyListSyncDao()
                            .getListSyncEntityByBPNAndListId(syncData.bpn, syncData.listId!!)
                    } else {
                        myListSyncDataBase.provideMyListSyncDao()
                            .getListSyncEntityFromBPN(syncData.bpn)
                    }
                // The stored quantity is incremented by newItemQuantity, so a stored "3" becomes
                // "4". A stored quantity that is not an integer makes toInt throw
                // NumberFormatException.
                val newQuantity = ((updatededSyncDataFromDB?.itemQuantity?.toInt()
                    ?: 0) + newItemQuantity.toInt()).toString()
                updatededSyncDataFromDB?.let {
                    it.itemQuantity = newQuantity
                    // The incremented quantity is written with the synced flag false, so it stays
                    // local until a sync sends it; the update call below sends it at once.
                    myListSyncDataBase.provideMyListSyncDao()
                        .updateQuantityInMyListSyncDB(
                            it.itemId, newQuantity, syncData.checked, false
                        )
                }
                // The update call stores and sends the entity's quantity, so it is given the
                // incremented one, and the server holds what the list holds.
                syncData.itemQuantity = newQuantity
                updateBPNQtyToMyListSync(syncData, "1", syncData.checked)
            }
        }
    }

    /**
     * Writes the whole list locally only; no request is sent, and synced flags stay as the
     * entities carry them.
     */
    override suspend fun addMultipleBPNToMyListSync(myListSyncData: List<MyListSyncEntity>?) {
        myListSyncData?.let {
            myListSyncDataBase.provideMyListSyncDao().insertOrUpdateAll(it)
        }
    }

    private fun getListOFBPNs(myListSyncData: List<MyListSyncEntity?>): List<String> {
        val bpnIdsForUpdate = arrayListOf<String>()
        myListSyncData.forEach {
            it?.bpn?.let { bpn -> (bpnIdsForUpdate.add(bpn)) }
        }
        return bpnIdsForUpdate
    }

    /**
     * Finds the stored row by BPN, and also by list id when the flag is on. It writes a new
     * quantity there as unsynced, then sends that row in an update request. With the flag on and
     * isFrom FROM_CART, the incoming quantity is added to the stored one; otherwise it replaces
     * it, or "0" is used when it is null. The server result decides SUCCESS only when the request
     * succeeds; otherwise dataWrapperUpdate decides from the local update count.
     */
    override suspend fun updateBPNQtyToMyListSync(
        myListSyncData: MyListSyncEntity,
        newItemQuantity: String,
        checked: Boolean,
        isFrom: String?
    ): DataWrapper<Resource<MyListSyncUpdateItemsResponse?>>? {
        return withContext(Dispatchers.IO) {
            var myListSyncEntity: MyListSyncEntity?
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                myListSyncEntity = myListSyncDataBase.provideMyListSyncDao()
                    .getListSyncEntityByBPNAndListId(myListSyncData.bpn, myListSyncData.listId ?: "")
            } else {
                myListSyncEntity = myListSyncDataBase.provideMyListSyncDao()
                    .getListSyncEntityFromBPN(myListSyncData.bpn)
            }
            // -1 means no local update ran. It stays -1 only when no row was found, which
            // dataWrapperUpdate turns into FAILED.
            var updatedItemCount = -1
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isFrom == FROM_CART) {
                // This block is specifically for handling items coming from the Cart
                if (myListSyncEntity != null) {
                    // Example from cart: incoming "2" and stored "3" give "5" in both the row and
                    // the request. If no row exists for the BPN, nothing changes locally and no
                    // request is built.
                    val currentQuantity = myListSyncData.itemQuantity?.toInt() ?: 0
                    val existingQuantity = myListSyncEntity.itemQuantity?.toInt() ?: 0
                    myListSyncEntity.itemQuantity =
                        (currentQuantity + existingQuantity).toString()
                    updatedItemCount =
                        myListSyncDataBase.provideMyListSyncDao().updateQuantityInMyListSyncDB(
                            myListSyncEntity.itemId,
                            myListSyncEntity.itemQuantity,
                            checked,
                            false
                        )
                }
            } else {
                // This block handles all other scenarios
                val quantityToSet = myListSyncData.itemQuantity ?: "0" // Use incoming quantity or default to "0"
                // Outside the cart path the incoming value is absolute: incoming "4" over stored
                // "3" gives "4". If no row matches, nothing is written and requestData below stays
                // null.
                myListSyncEntity?.let {
                    // When updating from MTO flow, also update modifier details
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isFrom == FROM_UPDATE_MTO) {
                        // MTO fields are copied onto the stored row object only for
                        // FROM_UPDATE_MTO. They reach the server through the request built from
                        // it, while the DAO call below passes only id, quantity and checked state.
                        it.hasNecessaryCustomizations = myListSyncData.hasNecessaryCustomizations
                        it.selectedModifiers = myListSyncData.selectedModifiers
                        it.preferences = myListSyncData.preferences
                    }
                    // Update the entity's quantity with the value dictated by the scenario
                    it.itemQuantity = quantityToSet
                    updatedItemCount =
                        myListSyncDataBase.provideMyListSyncDao().updateQuantityInMyListSyncDB(
                            it.itemId,
                            quantityToSet,
                            checked,
                            false
                        )
                }
            }

            // When no row matched, myListSyncEntity is null and no request is built.
            val requestData = myListSyncEntity?.let {
                // The request is built from the stored row, which now carries the new quantity, so
                // bpn, item type, weight and list id come from the database rather than the
                // caller. Weighted rows send their stored weight instead of the quantity.
                generateUpdateItemRequestData(
                    listOf(it), checked // Use incoming 'checked' state
                )
            }
            if (requestData != null) {
                val response = updateItemMyListSync(requestData)
                if (response.status === Status.SUCCESS) {
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isFrom == FROM_CART) {
                        // After a successful cart update, the active list is reset to the primary
                        // one; generateAddItemRequestData reads the active list id for later adds.
                        ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
                    }
                    myListSyncEntity?.let {
                        // Only now is the row marked synced. On failure it keeps the false written
                        // above.
                        myListSyncDataBase.provideMyListSyncDao().updateMyListItemStatusSynced(
                            listOf(it.itemId), true
                        )
                    }
                    DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                } else {
                    // On a failed request the outcome depends on the local update count, not the
                    // server answer, so a completed local write is still reported as SUCCESS.
                    dataWrapperUpdate(updatedItemCount, response)
                }
            } else {
                dataWrapperUpdate(updatedItemCount, null)
            }
        }
    }

    /**
     * Maps the local update count to a wrapper. Any count above -1, including 0, gives SUCCESS; -1
     * gives FAILED with "myListSyncUpdateError". Example: 0 gives SUCCESS, -1 gives FAILED.
     */
    private fun dataWrapperUpdate(
        itemUpdated: Int, it: Resource<MyListSyncUpdateItemsResponse?>?
    ): DataWrapper<Resource<MyListSyncUpdateItemsResponse?>> {
        return if (itemUpdated > -1) {
            DataWrapper(it, DataWrapper.STATUS.SUCCESS)
        } else {
            DataWrapper(it, DataWrapper.STATUS.FAILED, "myListSyncUpdateError")
        }
    }

    /**
     * Builds the add body for one entity: a single unchecked ACTUAL_PRODUCT item. It carries a
     * weight for weighted items and a quantity otherwise. MTO details are added when 1P ecommerce
     * is on and the item is MTO. A null entity yields a body with an empty item list.
     */
    internal fun generateAddItemRequestData(
        myListSyncData: MyListSyncEntity?, listId: String? = null
    ): String? {

        val listItemList = arrayListOf<ListItems>()
        myListSyncData?.let {
            val quantityOrWeightVal: ListItems = ListItems()
            quantityOrWeightVal.bpn = myListSyncData.bpn
            quantityOrWeightVal.itemType = ItemType.ACTUAL_PRODUCT.stringValue
            quantityOrWeightVal.checked = false
            //Item quantity or Item weight
            if (isWeightedItem(myListSyncData.sellByWeight, myListSyncData.displayType)) {
                // A blank or null weight becomes "1.0"; for example "  " gives "1.0", while "2.5"
                // is kept.
                quantityOrWeightVal.weight = myListSyncData.weight.let { weightStr ->
                    if (weightStr?.trim()?.isNotEmpty() == true) weightStr else "1.0"
                } ?: "1.0"
            } else {
                // A blank or null quantity becomes newItemQuantity; for example "" gives "1",
                // while "3" is kept.
                quantityOrWeightVal.itemQuantity =
                    myListSyncData.itemQuantity.let { quantityStr ->
                        if (quantityStr?.trim()
                                ?.isNotEmpty() == true
                        ) quantityStr else newItemQuantity
                    }
            }

            // Modifiers
            if (StoreDetailsHelper().isEcomm1PEnabled()) {
                if (myListSyncData.isMtoProduct == true) {
                    quantityOrWeightVal.preferences = myListSyncData.preferences
                    quantityOrWeightVal.hasNecessaryCustomizations =
                        myListSyncData.hasNecessaryCustomizations
                    quantityOrWeightVal.selectedModifiers =
                        myListSyncData.selectedModifiers
                    quantityOrWeightVal.isFreshPrep =
                        myListSyncData.isFreshPrep
                    quantityOrWeightVal.multiCustomizations =
                        myListSyncData.multiCustomizations
                }
            }

            listItemList.add(quantityOrWeightVal ?: return@let)
        }
        val commonRequestModel = MyListSyncCommonRequestModel()
        // The target list is the active list when the flag is on and the constant otherwise; the
        // entity's own listId is not used.
        commonRequestModel.listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.getActiveShoppingListId()
        } else {
            Constants.xAPIShoppingListId
        }

        // uuid is set only when the flag is on; otherwise the model keeps its default.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            commonRequestModel.uuid =
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID
        }

        commonRequestModel.listItems = listItemList
        return Gson().toJson(commonRequestModel)
    }

    /**
     * Deletes by BPN. BPNs are mapped to item ids, scoped to listId when one is given, and all ids
     * go in one delete request; local rows are removed only after the server answers. On success
     * rows are deleted and SUCCESS is returned. On 404 the rows are still deleted locally but
     * FAILED is returned. Any other error keeps the rows and returns FAILED, carrying the response
     * only for a move-list undo.
     */
    override suspend fun deleteBPNToMyListSync(
        itemsToBeDeleted: List<String?>, isMoveListUndo: Boolean, listId: String?
    ): DataWrapper<Resource<MyListSyncDeleteItemsResponse?>>? {
        return withContext(Dispatchers.IO) {
            val itemToDeleteValue = getItemIDFromBPNs(itemsToBeDeleted, listId)
            // No stored item matches any of the BPNs, so nothing is sent.
            if (itemToDeleteValue.isEmpty()) {
                return@withContext DataWrapper(
                    null, DataWrapper.STATUS.FAILED, "myListSyncDeleteError"
                )
            }
            val delete =
                generateDeleteItemRequestData(itemToDeleteValue, listId)
                    ?: return@withContext DataWrapper(
                        null, DataWrapper.STATUS.FAILED, "myListSyncDeleteError"
                    )
            val response = deleteItemMyListSyncNetworkCall(delete)
            if (response.status === Status.SUCCESS) {
                myListSyncDataBase.provideMyListSyncDao().deleteMyListItems(itemToDeleteValue)
                DataWrapper(response, DataWrapper.STATUS.SUCCESS)
            } else if (response.errorCode != NO_RECORD_FOUND_ERROR_CODE) {
                // Reached for any error code other than NO_RECORD_FOUND_ERROR_CODE; local rows are
                // left as they are.
                if (isMoveListUndo) {
                    return@withContext DataWrapper(response, DataWrapper.STATUS.FAILED)
                }
                return@withContext DataWrapper(
                    null, DataWrapper.STATUS.FAILED, "myListSyncDeleteError"
                )
            } else {
                // 404 - sync by removing the deleted IDs from DB
                LogAdapter.verbose(
                    "", TAG_DELETE_ITEM_404_ERROR_BREADCRUMB, true
                )
                // The ids are read back from the request body just built, which holds the same ids
                // as itemToDeleteValue, so the rows the server reported missing are removed
                // locally.
                Gson().fromJson(delete, MyListSyncCommonRequestModel::class.java).listItemIds?.let {
                    deleteMyListItems(it)
                }
                return@withContext DataWrapper(
                    null, DataWrapper.STATUS.FAILED, "myListSyncDeleteError"
                )
            }
        }
    }

    /**
     * Custom-list delete by BPN. It gathers every stored row for those BPNs, then
     * deleteCustomListItems narrows and groups them.
     */
    override suspend fun deleteCustomListBPNItems(
        bpnIds: List<String>, currentListId: String?, isDeleteFromAllList: Boolean?
    ): DataWrapper<Resource<MyListSyncDeleteItemsResponseV2?>>? {
        return withContext(Dispatchers.IO) {
            val records =
                myListSyncDataBase.provideMyListSyncDao().getAllListSyncEntityFromBPNList(bpnIds)
                    .filterNotNull()
            deleteCustomListItems(records, currentListId, isDeleteFromAllList)
        }
    }

    /**
     * Same as deleteCustomListBPNItems, but the rows are found by item id.
     */
    override suspend fun deleteCustomListItemIdItems(
        itemIds: List<String>, currentListId: String?, isDeleteFromAllList: Boolean?
    ): DataWrapper<Resource<MyListSyncDeleteItemsResponseV2?>>? {
        return withContext(Dispatchers.IO) {
            val records =
                myListSyncDataBase.provideMyListSyncDao().getListSyncEntityFromItemID(itemIds)
                    .filterNotNull()
            deleteCustomListItems(records, currentListId, isDeleteFromAllList)
        }
    }

    /**
     * Drops rows outside currentListId unless isDeleteFromAllList is true, and groups the rest by
     * list id. It then sends one V2 delete with an entry per list, and removes all those item ids
     * locally only on SUCCESS. Every failure returns FAILED with "myListSyncDeleteError" and no
     * response.
     */
    private suspend fun deleteCustomListItems(
        records: List<MyListSyncEntity?>?, currentListId: String?, isDeleteFromAllList: Boolean?
    ): DataWrapper<Resource<MyListSyncDeleteItemsResponseV2?>>? {
        var filteredRecords = records
        // A null flag counts as false. Example: rows a(L1), b(L1), c(L2) with current list L1 give
        // [(L1,[a,b])]; with the flag true they give [(L1,[a,b]),(L2,[c])].
        if (isDeleteFromAllList != true) {
            // delete items only from current listId
            filteredRecords = filteredRecords?.filter { it?.listId == currentListId }
        }
        val itemsByListId = mutableMapOf<String?, MutableList<MyListSyncEntity>>()
        filteredRecords?.filterNotNull()?.forEach { record ->
            itemsByListId.getOrPut(record.listId) { mutableListOf() }.add(record)
        }
        // Groups keyed by a null list id are dropped, so their rows are neither sent nor deleted
        // locally.
        val bpnRecords = itemsByListId.mapNotNull { (listId, items) ->
            listId?.let {
                Pair(listId, items.map { it.itemId })
            }
        }

        // Empty when no row matched the current list, or when every remaining row lacked a list
        // id.
        if (bpnRecords.isEmpty()) {
            return DataWrapper(
                null, DataWrapper.STATUS.FAILED, "myListSyncDeleteError"
            )
        }

        val delete =
            generateDeleteCustomListBPNItemsRequestData(bpnRecords) ?: return DataWrapper(
                null, DataWrapper.STATUS.FAILED, "myListSyncDeleteError"
            )

        val response = deleteCustomListItemsV2(delete)

        return if (response.status === Status.SUCCESS) {
            val allDeletedItemIds = bpnRecords.flatMap { it.second }.toMutableList()
            myListSyncDataBase.provideMyListSyncDao().deleteMyListItems(allDeletedItemIds)
            DataWrapper(response, DataWrapper.STATUS.SUCCESS)
        } else {
            DataWrapper(
                null, DataWrapper.STATUS.FAILED, "myListSyncDeleteError"
            )
        }
    }

    /**
     * Local-only checked-status write by primary key, with no request sent. A DAO result of -1 or
     * lower becomes an error with code -1; anything else is success.
     */
    override suspend fun updateCheckedStatusWithPrimaryIdsInDB(
        primaryIds: List<Long>,
        status: Int?
    ): Resource<Boolean> {
        val statusInDB = myListSyncDataBase.provideMyListSyncDao().updateCheckedStatusV2(
            primaryIds, status
        )
        if (statusInDB <= -1) {
            return Resource.error(
                "myListSyncCheckError", -1, null, null
            )
        }
        return Resource.success(true)
    }

    /**
     * Same as the primary-key form, but rows are matched by item id.
     */
    override suspend fun updateCheckedStatusWithItemIdsInDB(
        itemId: List<String>,
        status: Int?
    ): Resource<Boolean> {
        val statusInDB = myListSyncDataBase.provideMyListSyncDao().updateCheckedStatus(
            itemId, status
        )

        if (statusInDB <= -1) {
            return Resource.error(
                "myListSyncCheckError", -1, null, null
            )
        }
        return Resource.success(true)
    }

    /**
     * A non-empty listId scopes the BPN lookup to that list; otherwise the BPN-only query is used.
     * Null entries in the input go to the DAO as they are.
     */
    override suspend fun getItemIDFromBPNs(
        itemToDelete: List<String?>, listId: String?
    ): MutableList<String> {
        return if (listId.isNotNullOrEmpty()) {
            myListSyncDataBase.provideMyListSyncDao().getItemIDFromBPNAndListId(
                itemToDelete, listId!!
            )
        } else {
            myListSyncDataBase.provideMyListSyncDao().getItemIDFromBPN(itemToDelete)
        }
    }

    override suspend fun truncate() {
        myListSyncDataBase.provideMyListSyncDao().truncate()
    }

    /**
     * Builds the flat delete body with item ids under listItemIds. With the flag on the list id is
     * the argument, or the active list when it is null; with the flag off it is the constant.
     * Returns null for an empty input, so callers can return FAILED without sending.
     */
    private fun generateDeleteItemRequestData(
        itemToDelete: MutableList<String>, listId: String? = null
    ): String? {
        if (itemToDelete.isNotEmpty()) {
            val listID = arrayListOf<String>()
            itemToDelete.forEach {
                if (it != null) {
                    listID.add(it)
                }
            }
            val commonRequestModel = MyListSyncCommonRequestModel()
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                commonRequestModel.listId =
                    listId ?: ShoppingListUtils.getActiveShoppingListId()
            } else {
                commonRequestModel.listId = Constants.xAPIShoppingListId
            }
            commonRequestModel.listItemIds = listID
            if (listID.size > 0) {
                return Gson().toJson(commonRequestModel)
            }
        }
        return null
    }

    /**
     * The V2 body is a bare JSON array of ItemsToDelete, one entry per list, not wrapped in
     * MyListSyncCommonRequestModel. Returns null on empty input.
     */
    private fun generateDeleteCustomListBPNItemsRequestData(bpnRecords: List<Pair<String, List<String>>>): String? {
        if (bpnRecords.isEmpty()) return null

        val itemsToDeleteList = bpnRecords.map { (listId, itemIds) ->
            ItemsToDelete(listId, itemIds)
        }

        return if (itemsToDeleteList.isNotEmpty()) {
            Gson().toJson(itemsToDeleteList)
        } else null
    }

    private fun isFreeFormText(itemType: String?): Boolean {
        return itemType == ItemType.FREE_FORM_TEXT.stringValue
    }

    /**
     * Builds an update body. Free-form text items send item id, name and department; products send
     * bpn and item id. Every item gets the same checked value, and weight or quantity is chosen by
     * isWeightedItem. Null entities are skipped. With the flag on, the list id is the first
     * non-empty one among the entities, or the constant if there is none.
     */
    private fun generateUpdateItemRequestData(
        myListSyncData: List<MyListSyncEntity?>,
        checked: Boolean, listId: String? = null
    ): String? {
        val listItemList = arrayListOf<ListItems>()
        myListSyncData.forEach {
            val quantityOrWeightVal: ListItems = ListItems()
            if (it != null) {
                if (isFreeFormText(it.itemType)) {
                    quantityOrWeightVal.itemType = ItemType.FREE_FORM_TEXT.stringValue
                    quantityOrWeightVal.itemId = it.itemId
                    quantityOrWeightVal.name = it.name
                    quantityOrWeightVal.departmentName = it.departmentName
                } else {
                    quantityOrWeightVal.itemType = ItemType.ACTUAL_PRODUCT.stringValue
                    quantityOrWeightVal.bpn = it.bpn
                    quantityOrWeightVal.itemId = it.itemId
                }
                quantityOrWeightVal.checked = checked
                //Item quantity or Item weight
                if (isWeightedItem(it.sellByWeight, it.displayType)) {
                    quantityOrWeightVal.weight = it.weight
                } else {
                    quantityOrWeightVal.itemQuantity = it.itemQuantity
                }

                // MTO
                if (StoreDetailsHelper().isEcomm1PEnabled()) {
                    if (it.isMtoProduct == true) {
                        quantityOrWeightVal.hasNecessaryCustomizations =
                            it.hasNecessaryCustomizations
                        quantityOrWeightVal.selectedModifiers = it.selectedModifiers
                        quantityOrWeightVal.preferences = it.preferences
                    }
                }

                listItemList.add(quantityOrWeightVal)

            }
        }
        val commonRequestModel = MyListSyncCommonRequestModel()

        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            val listIdFromEntity =
                myListSyncData.firstOrNull { it?.listId.isNotNullOrEmpty() }?.listId
                    ?: Constants.xAPIShoppingListId
            commonRequestModel.listId = listIdFromEntity
        } else {
            commonRequestModel.listId = Constants.xAPIShoppingListId
        }
        commonRequestModel.listItems = listItemList
        return Gson().toJson(commonRequestModel)
    }

    /**
     * Builds a weight update body. Every item gets the passed selectedWeight rather than its
     * stored weight, no checked value is set, and each item is typed ACTUAL_PRODUCT. With the flag
     * on, the list id falls back to the primary list id, not the constant used by
     * generateUpdateItemRequestData.
     */
    private fun generateUpdateItemWeightRequestData(
        myListSyncData: List<MyListSyncEntity?>, selectedWeight: String?
    ): String? {
        val listItemList = arrayListOf<ListItems>()
        myListSyncData.forEach {
            val quantityOrWeightVal: ListItems = ListItems()
            if (it != null) {
                quantityOrWeightVal.bpn = it.bpn
                quantityOrWeightVal.itemType = ItemType.ACTUAL_PRODUCT.stringValue
                quantityOrWeightVal.itemId = it.itemId
                quantityOrWeightVal.weight = selectedWeight

                // MTO
                if (StoreDetailsHelper().isEcomm1PEnabled()) {
                    if (it.isMtoProduct == true) {
                        quantityOrWeightVal.hasNecessaryCustomizations =
                            it.hasNecessaryCustomizations
                        quantityOrWeightVal.selectedModifiers = it.selectedModifiers
                        quantityOrWeightVal.preferences = it.preferences
                    }
                }

                listItemList.add(quantityOrWeightVal)
            }
        }
        val commonRequestModel = MyListSyncCommonRequestModel()
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            val listIdFromEntity =
                myListSyncData.firstOrNull { it?.listId.isNotNullOrEmpty() }?.listId
                    ?: ShoppingListUtils.getPrimaryShoppingListId()
            commonRequestModel.listId = listIdFromEntity
        } else {
            commonRequestModel.listId = Constants.xAPIShoppingListId
        }
        commonRequestModel.listItems = listItemList
        return Gson().toJson(commonRequestModel)
    }

    /**
     * Writes the checked state locally, then sends the affected rows re-read by item id; status 1
     * means checked true and any other value means false. On server success the rows are marked
     * synced. On failure it still returns success unless the local write reported -1 or lower, so
     * the local change stands either way.
     */
    override suspend fun updateCheckedStatus(ids: List<String?>?, status: Int?): Resource<Boolean> {
        val statusInDB =
            myListSyncDataBase.provideMyListSyncDao().updateCheckedStatus(ids, status)
        val delete = generateUpdateItemRequestData(
            myListSyncDataBase.provideMyListSyncDao().getListSyncEntityFromItemID(ids),
            status == 1
        )
            ?: return Resource.error(
                "myListSyncCheckError", -1, null, null
            )
        val response = updateItemMyListSync(delete)

        if (response.status === Status.SUCCESS) {
            ids?.let {
                myListSyncDataBase.provideMyListSyncDao().updateMyListItemStatusSynced(
                    it.filterNotNull(), true
                )
            }
            return Resource.success(true)
        } else if (statusInDB <= -1) {
            return Resource.error(
                "myListSyncCheckError", response.errorCode, null, response.throwable
            )
        }
        return Resource.success(true)
    }

    /**
     * Primary-key form of updateCheckedStatus. On success it records the result with a second
     * updateCheckedStatusV2 call whose third argument is true, instead of calling
     * updateMyListItemStatusSynced.
     */
    suspend fun updateCheckedStatusV2(
        ids: List<Long>,
        status: Int?
    ): Resource<Boolean> {
        val statusInDB =
            myListSyncDataBase.provideMyListSyncDao().updateCheckedStatusV2(ids, status)
        val delete = generateUpdateItemRequestData(
            myListSyncDataBase.provideMyListSyncDao().getListSyncEntityFromPrimaryKey(ids),
            status == 1
        )
            ?: return Resource.error(
                "myListSyncCheckError", -1, null, null
            )
        val response = updateItemMyListSync(delete)

        if (response.status === Status.SUCCESS) {
            myListSyncDataBase.provideMyListSyncDao().updateCheckedStatusV2(
                ids, status, true
            )
            return Resource.success(true)
        } else if (statusInDB <= -1) {
            return Resource.error(
                "myListSyncCheckError", response.errorCode, null, response.throwable
            )
        }
        return Resource.success(true)
    }

    /**
     * These two are local deletes only; neither sends a request.
     */
    fun deleteMyListItemsWithBPNs(bpnIds: List<String>) {
        myListSyncDataBase.provideMyListSyncDao().deleteMyListItemsWithBPNs(bpnIds)
    }

    fun deleteMyListItemsWithPrimaryIds(primaryKeys: List<Long>) {
        myListSyncDataBase.provideMyListSyncDao().deleteMyListItemsWithPrimaryIds(primaryKeys)
    }

    /**
     * Writes the weight locally, by BPN and list id when the flag is on and a list id is given,
     * else by BPN alone. It then re-reads the row and, when 1P ecommerce is on, copies MTO fields
     * from updatedMyListSyncData onto that copy. Finally it sends a weight update. onSuccess runs
     * only after a SUCCESS response.
     */
    suspend fun updateSelectedWeightSync(
        selectedWeight: String?,
        bpnId: String?,
        listId: String? = null,
        updatedMyListSyncData: MyListSyncEntity? = null,
        onSuccess: () -> Unit = {}
    ) {
        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && listId.isNotNullOrEmpty()) {
            myListSyncDataBase.provideMyListSyncDao()
                .updateSelectedWeightByListId(selectedWeight, bpnId, listId!!)
        } else {
            myListSyncDataBase.provideMyListSyncDao()
                .updateSelectedWeight(selectedWeight, bpnId)
        }

        val updatedMyListSyncDataFromDB: MyListSyncEntity?
        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && listId.isNotNullOrEmpty()) {
            updatedMyListSyncDataFromDB = myListSyncDataBase.provideMyListSyncDao()
                .getListSyncEntityByBPNAndListId(bpnId, listId!!)
        } else {
            updatedMyListSyncDataFromDB = myListSyncDataBase.provideMyListSyncDao()
                .getListSyncEntityFromBPN(bpnId)
        }

        if (StoreDetailsHelper().isEcomm1PEnabled()) {
            if (updatedMyListSyncData?.isMtoProduct == true) {
                // These MTO values change only the request; no DAO call here writes them to the
                // stored row.
                updatedMyListSyncDataFromDB?.hasNecessaryCustomizations =
                    updatedMyListSyncData.hasNecessaryCustomizations
                updatedMyListSyncDataFromDB?.selectedModifiers =
                    updatedMyListSyncData.selectedModifiers
                updatedMyListSyncDataFromDB?.preferences = updatedMyListSyncData.preferences
            }
        }

        val delete = generateUpdateItemWeightRequestData(
            listOf(updatedMyListSyncDataFromDB), selectedWeight
        )
            ?: return

        val response = updateItemMyListSync(delete)

        if (response.status === Status.SUCCESS) {
            onSuccess()
        } else {
            Resource.error(response.message, response.errorCode, null, response.throwable)
        }
    }

    override suspend fun isFreeFormTextExist(freeFormText: String?, itemType: String?): Int? {
        return myListSyncDataBase.provideMyListSyncDao().isFreeFormTextExist(freeFormText, itemType)
    }

    override suspend fun getFreeFormTextList(itemType: String?): MutableList<String>? {
        val freeFormTextList =
            myListSyncDataBase.provideMyListSyncDao().getFreeFormTextList(itemType)
        // Drops null and empty entries and lowercases the rest; for example ["Milk", "", null]
        // gives ["milk"].
        return freeFormTextList?.filterNotNull()?.filter { it.isNotEmpty() }?.map { it.lowercase() }?.toMutableList()
    }

    override suspend fun updateDeletedStatusForBPNsInMyListSyncDB(
        bpnIds: List<String>, deleteStatus: Int, isSynced: Boolean
    ) {
        // BPNs are resolved to item ids first through the single-argument lookup; then the delete
        // status is written locally.
        val itemsToUpdate = getItemIDFromBPNs(bpnIds)
        updateDeletedStatusInMyListSyncDB(itemsToUpdate, deleteStatus, isSynced)
    }

    /**
     * id is the item id handed to updateQuantityInMyListSyncDB.
     */
    override suspend fun updateBpnModelInMyListSyncDB(
        id: String?, itemQuantity: String, isChecked: Boolean, isSynced: Boolean
    ) {
        myListSyncDataBase.provideMyListSyncDao()
            .updateQuantityInMyListSyncDB(id, itemQuantity, isChecked, isSynced)
    }

    override suspend fun updateItemBasedOnBPN(
        itemQuantity: String?,
        isSynced: Boolean,
        isChecked: Boolean,
        bpnId: String?
    ) {
        myListSyncDataBase.provideMyListSyncDao()
            .updateItemBasedOnBPN(itemQuantity, isSynced, isChecked, bpnId)
    }

    /**
     * Weighted when sellByWeight is "W", or when the bulk-weight flag is on, sellByWeight is "P"
     * and displayType is "3". Examples: ("W", null) gives true; ("P", "3") gives true only with
     * the flag; ("P", "1") gives false, and the "" defaults give false.
     */
    fun isWeightedItem(
        sellByWeight: String? = "",
        displayType: String? = ""
    ): Boolean {
        return (sellByWeight == "W") || (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && sellByWeight == "P" && displayType == "3")
    }

    /**
     * hhid becomes a Long, or null when it is not numeric. The channel type comes from the
     * selected delivery preference, lowercased. The call suspends until
     * FetchPersonalizationProductsDelegate resumes the continuation.
     */
    override suspend fun fetchPersonalizationProducts(
        orderId: String?,
        placement: String?,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        banner: String?,
        excludeOOS: Boolean
    ): Resource<PersonalizationResponse?> {
        return suspendCancellableCoroutine {
            HandlePersonalizationCarousel(
                orderId,
                placement,
                excludeOrderItems,
                excludeCartItems,
                storeId,
                uiPageSize,
                UserPreferences(Settings.GetSingltone().appContext).hhid?.toLongOrNull(),
                Utils.getChannelType(
                    DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType
                ).lowercase(),
                banner,
                excludeOOS,
                FetchPersonalizationProductsDelegate(it)
            ).startNwConnection(false)
        }
    }

    /**
     * Always sends "delivery" as the second argument, whatever the delivery preference read in
     * fetchPersonalizationProducts.
     */
    override suspend fun customListV2GetAllList(): Resource<CustomListGetAllListV2Response?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                CustomListV2GetAllListDelegate(it)
            ).fetchCustomListGetAllListV2(
                UserPreferences(Settings.GetSingltone().appContext).storeId, "delivery"
            ).startNwConnection()
        }
    }

    override suspend fun customListV2GetAllPrdItems(): Resource<CustomListGetAllPrdItemsResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                CustomListV2GetAllPrdItemsDelegate(it)
            ).fetchCustomListGetAllPrdItems(
            ).startNwConnection()
        }
    }

    /**
     * Sends "itemsOnly" along with the store id and the list id, with a null list id sent as
     * empty.
     */
    override suspend fun customListV2GetItems(listID: String?): Resource<CustomListGetItemsResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                CustomListV2GetItemsDelegate(it)
            ).fetchCustomListGetItems(
                UserPreferences(Settings.GetSingltone().appContext).storeId, listID.orEmpty(), "itemsOnly"
            ).startNwConnection()
        }
    }

    override suspend fun customListUpdateList(requestData: String?): Resource<CustomListUpdateListResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                CustomListUpdateListDelegate(it)
            ).updateCustomList(requestData.orEmpty()).startNwConnection()
        }
    }

    override suspend fun deleteCustomListItemsV2(requestData: String?): Resource<MyListSyncDeleteItemsResponseV2?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                DeleteCustomListItemsV2Delegate(it)
            ).deleteCustomListItems(requestData.orEmpty()).startNwConnection()
        }
    }

    override suspend fun customListMoveItems(requestData: String?): Resource<CustomListMoveItemsResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                CustomListMoveItemsDelegate(it)
            ).moveItemsCustomList(requestData.orEmpty()).startNwConnection()
        }
    }

    /**
     * These three list-wide writes touch only the local item table, keyed by listId.
     */
    override suspend fun deleteItemsInListFromDB(listId: String?) {
        myListSyncDataBase.provideMyListSyncDao().deleteItemsFromDB(listId)
    }

    override suspend fun deleteCheckedItemsInListFromDB(listId: String?) {
        myListSyncDataBase.provideMyListSyncDao().deleteCheckedItemsFromDB(listId)
    }

    override suspend fun uncheckAllItemsInListFromDB(listId: String?) {
        myListSyncDataBase.provideMyListSyncDao().uncheckAllItemsFromDB(listId)
    }

    override suspend fun getAllListsFromDb(): List<MyListDetailEntity> {
        return myListSyncDataBase.provideMyListDetailDao().getAllListDetail()
    }

    override suspend fun deleteCustomList(requestData: String?): Resource<MyListSyncDeleteListResponse?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                DeleteCustomListDelegate(it)
            ).deleteListMyListSync(requestData.orEmpty()).startNwConnection()
        }
    }

    /**
     * Removes rows from the list-detail table, not item rows, through the detail DAO.
     */
    override suspend fun deleteListsByListId(lists: List<String>) {
        myListSyncDataBase.provideMyListDetailDao().deleteMyListItems(lists)
    }

    override suspend fun insertOrUpdateMyListDetail(listDetail: MyListDetailEntity) {
        myListSyncDataBase.provideMyListDetailDao().insertOrUpdate(listDetail)
    }

    /**
     * Changes only the stored list id of the moved items; no request is sent here.
     */
    override suspend fun updateListIdForMovedItemsInDB(itemIds: List<String?>, newListId: String?) {
        myListSyncDataBase.provideMyListSyncDao().updateListIdForMovedItems(itemIds, newListId)
    }

    fun getDefaultItemIdForNewlyAddedItems(): String {
        return ""
    }

    /**
     * Shared values: newItemQuantity feeds the add and increment paths, and the FROM_ values are
     * compared against isFrom.
     */
    companion object {
        /**
         * Used as the quantity when an add request has none, and as the step added to a stored
         * quantity in addOrUpdateBPNToMyListSyncDB.
         */
        private const val newItemQuantity = "1"
        private const val DELETED_STATUS = 1
        private const val TAG_GET_ALL_LIST_V2_API_ERROR_BREADCRUMB =
            "Error : UMA GetAll list V2 API Failure"
        private const val TAG_GET_ALL_LIST_API_ERROR_BREADCRUMB =
            "Error : UMA GetAll list API Failure"
        private const val TAG_ADD_ITEMS_API_ERROR_BREADCRUMB = "Error : UMA Add items API Failure"
        private const val TAG_UPDATE_ITEM_API_ERROR_BREADCRUMB =
            "Error : UMA Update items API Failure"
        private const val TAG_DELETE_ITEM_ERROR_BREADCRUMB = "Error : UMA Delete items API Failure"
        /**
         * Logged as the breadcrumb when a delete answers with NO_RECORD_FOUND_ERROR_CODE.
         */
        const val TAG_DELETE_ITEM_404_ERROR_BREADCRUMB =
            "Error : UMA Delete items API 404 Failure"
        private const val TAG_CREATE_LIST_ERROR_BREADCRUMB = "Error : UMA Create list API Failure"
        private const val TAG_MOVE_ITEM_ERROR_BREADCRUMB = "Error : UMA Move list API Failure"
        private const val TAG_DELETE_CUSTOM_LIST_ERROR_BREADCRUMB =
            "Error : UMA Delete Custom List API Failure"
        private const val TAG_CUSTOM_LIST_DELETE_ITEM_ERROR_BREADCRUMB =
            "Error : UMA Custom List Delete items API Failure"
        private const val TAG_UPDATE_CUSTOM_LIST_ERROR_BREADCRUMB =
            "Error : UMA Update Custom List API Failure"
        private const val TAG_GET_ALL_PRD_ITEMS_API_ERROR_BREADCRUMB =
            "Error : UMA GetAll Prd Items API Failure"
        private const val TAG_206_ERROR_BREADCRUMB =
            "Error : XAPI product catalog response for title and category is empty"
        const val SERVER_ERROR_CODE = 500
        const val BAD_REQUEST_CODE = 400
        /**
         * Compared with a delete response's errorCode; a match takes the local cleanup path in
         * deleteBPNToMyListSync.
         */
        const val NO_RECORD_FOUND_ERROR_CODE = 404
        const val ITEM_EXCEEDING_ERROR_CODE = "DOM0005"
        /**
         * Checked in updateBPNQtyToMyListSync, only with the flag on: FROM_CART selects the
         * additive cart path, and FROM_UPDATE_MTO copies MTO fields onto the stored row.
         */
        const val FROM_CART = "from_cart"
        const val FROM_UPDATE_MTO = "from_update_mto"
        const val FROM_ADD_MTO_MULTI_LINE = "from_mto_multi_line"
    }
}
