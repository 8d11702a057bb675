package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsRequest
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.gg.uma.room.myListSync.MyListDetailEntity
import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

class MyListSyncProductUseCaseImpl(
    private val myListSyncProductRepository: MyListSyncProductRepositoryImpl,
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper
): MyListSyncProductUseCase {

    companion object {
        /**
         * inventoryAvailable is compared as a string, so any other value, including null or empty,
         * does not match.
         */
        private const val TRUE_INVENTORY_AVAILABLE = "1"
    }

    /*
    * This function is used to create the new list & insert the same in DB
     */
    override suspend fun createNewCustomList(listName: String):
            Resource<MyListSyncCreateListResponse> {

        // Check if the list already exists
        if (isListNameAlreadyExists(listName = listName)) {
            // Duplicate names are rejected before any network call, so no list is created on the
            // server.
            return Resource.error(
                "myListNameAlreadyExists",
                null,
                Throwable()
            )
        }

        // Create request data for the new list
        val requestData = createRequestData(listName)
            ?: return Resource.error("myListSyncCreateError", null, Throwable())

        // Call the repository to create the list
        var result = myListSyncProductRepository.createListMyListSync(requestData)

        // If create list is success then DB insertion for mylist detail
        if (result.status == Status.SUCCESS) {
            // A successful response with no listId still returns success, but no local detail row
            // is written.
            val listIdKnownAfterCreate = result.data?.response?.listId
            if (listIdKnownAfterCreate != null) {
                // The new list is stored as selected (isSelected = true).
                myListSyncProductRepository.insertOrUpdateMyListDetail(
                    MyListDetailEntity(
                        listId = listIdKnownAfterCreate, listName = listName, isSelected = true)
                )
            }

        } else {
            return Resource.error(result.message, result.errorCode, result.data, result.throwable)
        }

        return Resource.success(result.data)
    }

    override suspend fun moveItemsByBpnId(
        bpnIds: List<String>,
        srcListId: String,
        dtnListId: String,
    ): Resource<CustomListMoveItemsResponse> {

        // Get different item ids from parent item ids from db for request body
        val itemIDs = myListSyncProductRepository.getItemIDFromBPNs(bpnIds, srcListId)
        // Item ids are looked up under srcListId before the move, because the DB update below
        // changes their list id and a later lookup would find nothing.
        val customListMoveItemsRequestBody = Gson().toJson(
            CustomListMoveItemsRequest(
                itemIds = itemIDs,
                fromListId = srcListId,
                toListId = dtnListId,
                fromCustomerId = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID,
                toCustomerId = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID
            )
        ) ?: return Resource.error("mylistMoveItemsError", null, Throwable())
        val result = myListSyncProductRepository.customListMoveItems(customListMoveItemsRequestBody)
        if (result.status == Status.SUCCESS) {
            // The local list id changes only after the server reports success, so a failed move
            // leaves the DB matching the server.
            myListSyncProductRepository.updateListIdForMovedItemsInDB(itemIDs, dtnListId)
            return Resource.success(result.data)
        }
        // On failure the server's message, error code and data are passed through unchanged, and
        // the DB is not touched.
        return Resource.error(result.message, result.errorCode, result.data, result.throwable)
    }

    /**
     * The caller supplies item ids directly, so there is no DB lookup. Ids not in srcListId are
     * still sent and still updated locally on success.
     */
    override suspend fun moveItemsByItemId(
        itemIds: List<String>,
        srcListId: String,
        dtnListId: String,
    ): Resource<CustomListMoveItemsResponse> {
        // Create the RequestBody with items
        val customListMoveItemsRequestBody = Gson().toJson(
            CustomListMoveItemsRequest(
                itemIds = itemIds,
                fromListId = srcListId,
                toListId = dtnListId,
                fromCustomerId = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID,
                toCustomerId = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID
            )
        ) ?: return Resource.error("mylistMoveItemsError", null, Throwable())
        val result = myListSyncProductRepository.customListMoveItems(customListMoveItemsRequestBody)
        if (result.status == Status.SUCCESS) {
            myListSyncProductRepository.updateListIdForMovedItemsInDB(itemIds, dtnListId)
            return Resource.success(result.data)
        }
        return Resource.error(result.message, result.errorCode, result.data, result.throwable)
    }

    override suspend fun updateCheckedStatusWithPrimaryIdsInDB(
        primaryIds: List<Long>,
        status: Int?
    ): Resource<Boolean> {
        return myListSyncProductRepository.updateCheckedStatusWithPrimaryIdsInDB(primaryIds, status)
    }

    override suspend fun updateCheckedStatusWithItemIdsInDB(
        itemId: List<String>,
        status: Int?
    ): Resource<Boolean>  {
        return myListSyncProductRepository.updateCheckedStatusWithItemIdsInDB(itemId, status)
    }

    suspend fun updateCheckedStatusV2(
        primaryKeys: List<Long>,
        status: Int?
    ): Resource<Boolean> {
        return try {
            val result = myListSyncProductRepository.updateCheckedStatusV2(primaryKeys, status)
            if (result.status == Status.SUCCESS) {
                Resource.success(true)
            } else {
                // A non-success result from the repository maps to a fixed error with code -1 and
                // data false. The repository's own message is dropped.
                Resource.error("myListSyncCheckError", -1, false, null)
            }
        } catch (e: Exception) {
            // A thrown exception gives the same error message with data false, and the exception
            // is kept as the cause.
            Resource.error("myListSyncCheckError", false, e)
        }
    }

    suspend fun getListToCartItems(listId: String? = null): List<ProductModel> {
        val list = myListSyncProductRepository.fetchAllFromMyListSyncDB(listId)
        return myListSyncRepositoryHelper.convertMyListSyncToProductModel(list, true)
    }

    /**
     * Returns all items from DB mapped to entries for the multi list
     */
    suspend  fun getAllListFromDBForMultiList(): List<ShoppingListEntryData> {
        val res = myListSyncProductRepository.fetchAllFromMyListSyncDB()
        val listModalList = mutableListOf<ShoppingListEntryData>()
        res.forEach {
            listModalList.add(ShoppingListEntryData(
                name = it.name,
                imageUrl = it.imageUrl,
                itemQuantity = it.itemQuantity,
                itemType = it.itemType,
                itemId = it.id,
                isSelected = if(it.checked) 1 else 0,
                isBogo = it.inventoryAvailable != TRUE_INVENTORY_AVAILABLE ))
        }
        return listModalList
    }

    }
