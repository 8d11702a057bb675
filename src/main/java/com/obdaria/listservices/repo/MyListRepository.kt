/*
 * Keeps a local database of shopping-list and aisle rows in step with the list web services. Each
 * network method wraps a handler's callback in suspendCancellableCoroutine, so callers get a
 * DataWrapper result, and several methods write the server's answer into the database through
 * myListDao. syncMyListDataV2 is the main sequence: it reads the offline rows, pushes deletes,
 * clips and updates at once, and then returns either the local list or a freshly fetched server
 * list, which replaces the shopping-list table. A companion flag stops two syncs from overlapping,
 * and the remaining methods are direct reads, inserts and updates on the same DAO.
 */
package com.obdaria.listservices.repo

import android.content.Context
import com.obdaria.listservices.Constants
import com.obdaria.listservices.api.MyListAisleFeedBackHandler
import com.obdaria.listservices.api.MyListAisleSortHandler
import com.obdaria.listservices.api.MyListClipHandler
import com.obdaria.listservices.api.MyListDeleteHandler
import com.obdaria.listservices.api.MyListShoppingListHandler
import com.obdaria.listservices.api.MyListUpdateHandler
import com.obdaria.listservices.database.AisleListEntity
import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.aisle.AisleInfo
import com.obdaria.listservices.model.aisle.MyListAisleSortRequest
import com.obdaria.listservices.model.aisle.MyListAisleSortResponse
import com.obdaria.listservices.model.aislefeedback.MyListAisleFeedbackRequest
import com.obdaria.listservices.model.aislefeedback.MyListAisleFeedbackResponse
import com.obdaria.listservices.model.clip.ClipItemResponse
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.model.clip.MyListClipResponse
import com.obdaria.listservices.model.clip.asClipItemDatabaseModel
import com.obdaria.listservices.model.delete.MyListDeleteResponse
import com.obdaria.listservices.model.shopping_list.MyListShoppingListResponse
import com.obdaria.listservices.model.shopping_list.asRelatedOffersDatabaseModel
import com.obdaria.listservices.model.shopping_list.asShoppingListDatabaseModel
import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.obdaria.listservices.model.update.MyListUpdateResponse
import com.obdaria.listservices.model.update.asUpdateItemDatabaseModel
import com.obdaria.listservices.util.MyListRepositoryHelper
import com.obdaria.listservices.util.MyListUtils
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds no per-instance state beyond the database handle. The only state shared across instances
 * is the companion's sync flag.
 */
class MyListRepository {
    /**
     * Every DAO call in this class goes through this handle.
     */
    internal val database = MyListDatabase.instanceOfDB
    internal val helper = MyListRepositoryHelper()


    /**
     * Suspends until the continuation handed to ClipOfferV2Delegate is resumed. The delegate also
     * receives this repository, the offer and free-form flags, the title map and the context.
     * Missing config parts fall back to an empty URL, no headers and a default request body. The
     * context must be non-null here.
     */
    suspend fun clipOfferV2(
        networkConfig: NetworkConfig<MyListClipRequest>?,
        storeId: String,
        logging: Boolean,
        keyTitleMap: Map<Long, String>? = null,
        isOffer: Boolean = true,
        isFFText: Boolean = false,
        context: Context?
    ): DataWrapper<MyListClipResponse> =
        suspendCancellableCoroutine { cont ->
            networkConfig?.let {
                MyListClipHandler(
                    null,
                    networkConfig.baseUrl ?: "",
                    networkConfig.serviceHeaders ?: emptyList(),
                    networkConfig.requestBody ?: MyListClipRequest(),
                    storeId,
                    isOffer,
                    ClipOfferV2Delegate(cont, this@MyListRepository, isOffer, isFFText, keyTitleMap, context!!),
                    context!!
                ).startNwConnection(logging)
            }
        }


    /**
     * Builds a row from a clip response but stores it only when clipType is "L"; rows built for
     * other clip types are dropped. Status is 1 for a checked item and 0 otherwise, the row starts
     * as not deleted, and a missing clipId becomes an empty id.
     */
    fun addToMyListDB(appContext: Context?, item: ClipItemResponse, ffText: String? = null) {
        // addedDate holds the current epoch milliseconds as a decimal string.
        val slDbItem = ShoppingListEntity(
            shoppingListItemId = item.clipId ?: "",
            itemStatus = if (item.checked) 1 else 0,
            itemType = Constants.OfferType.from(item.itemType).intValue,
            offerId = item.itemId,
            addedDate = Date(System.currentTimeMillis()).time.toString(),
            deleted = 0,
            slTitle = ffText,
            slQuantity = item.qtyDsc,
            category = appContext?.let {
                // The category name is looked up only when a context is given; with a null context
                // the category stays null.
                MyListUtils().getCategoryNameForId(
                    item.categoryId?.toString(),
                    appContext
                )
            },
        )
        if (item.clipType.equals("L")) {
            database.myListDao().insertShoppingList(slDbItem)
        }
    }

    fun addMyListItemInDB(shoppingListItem: ShoppingListEntity) = database.myListDao()
        .insertShoppingList(shoppingListItem)

    fun addAllMyListItemInDB(shoppingListItem: List<ShoppingListEntity>) = database.myListDao()
        .insertAllShoppingList(shoppingListItem)


    /**
     * The same deleteStatus, storeId and sync flag are applied to every id in the list.
     */
    suspend fun updateMyListItemStatus(
        ids: List<Long>,
        deleteStatus: Int,
        storeId: String,
        isSynced: Boolean
    ) {
        database.myListDao()
            .updateMyListItemStatusDeleted(ids, deleteStatus, storeId, isSynced)
    }

    suspend fun updateMyListItemDetails(
        itemId: String,
        itemTitle: String,
        itemQuantity: String,
        itemCategory: String
    ) {
        database.myListDao()
            .updateMyListItemDetails(itemId, itemTitle, itemQuantity, itemCategory, false)
    }


    /**
     * Local-only items get negative ids counting down from -1: the result is the smallest stored
     * id minus one when that id is negative, else -1. With ids "12", "-1" and "-3" the minimum is
     * -3, so the result is "-4". With "12" and "40", or with an empty table, the result is "-1".
     * Each stored id must parse as a Long.
     */
    fun getAutoGenShoppingListItemId() = ((database.myListDao()
        .getShoppingListItemsIds()).takeIf { it.isNotEmpty() }
        ?.map { it.toLong() }?.minOrNull()?.takeIf { it < 0 }?.minus(1) ?: -1).toString()


    fun loadMyListFromDBV2(
        filter: List<Int> = emptyList(),
    ) = database.myListDao().getShoppingListFlowV2(filter)



    suspend fun deleteMyListItems(ids: List<Long>) {
        database.myListDao().deleteMyListItems(ids)
    }

    /**
     * isDeleteAll is sent to the handler along with the request body. The result comes back
     * through DeleteMyListItemsV2Delegate, which holds the continuation. Applying the response
     * locally is deleteDB's job.
     */
    suspend fun deleteMyListItemsV2(
        networkConfig: NetworkConfig<MyListUpdateOrDeleteRequest>?,
        storeId: String,
        isDeleteAll: Boolean,
        logging: Boolean
    ): DataWrapper<MyListDeleteResponse> =
        suspendCancellableCoroutine { cont ->
            networkConfig?.let {
                MyListDeleteHandler(
                    null,
                    networkConfig.baseUrl ?: "",
                    networkConfig.serviceHeaders ?: emptyList(),
                    networkConfig.requestBody ?: MyListUpdateOrDeleteRequest(),
                    storeId,
                    isDeleteAll,
                    DeleteMyListItemsV2Delegate(cont)
                ).startNwConnection(logging)
            }
        }


    /**
     * On success the database is rewritten first through insertShoppingListData, and only then is
     * the caller resumed, so a later getShoppingList sees the new rows. The returned data uses the
     * same non-null, non-blank-id filter as the stored rows, but it is built from the response,
     * not read back from the database.
     */
    suspend fun fetchMyListShoppingListV2(
        networkConfig: NetworkConfig<*>?,
        storeId: String,
        logging: Boolean
    ): DataWrapper<List<ShoppingListEntity>> =
        suspendCancellableCoroutine { cont ->
            networkConfig?.let {
                MyListShoppingListHandler(
                    null,
                    networkConfig.baseUrl ?: "",
                    networkConfig.serviceHeaders ?: emptyList(),
                    storeId,
                    object : BaseDelegate<MyListShoppingListResponse> {
                        override fun onSuccess(shoppingListResponse: MyListShoppingListResponse) {
                            insertShoppingListData(shoppingListResponse, storeId)
                            cont.resume(
                                DataWrapper(
                                    shoppingListResponse?.shoppingList?.filterNotNull()?.filter { it.shoppingItemId.isNotBlank() }
                                        ?.asShoppingListDatabaseModel(),
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                        }

                        // Errors resume with FAILED and no data. A missing message or code becomes
                        // an empty string, so callers always receive non-null text.
                        override fun onError(error: NetworkErrorWrapper) {
                            cont.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    error?.errorString ?: "",
                                    error?.errorCode ?: ""
                                )
                            )
                        }
                    }
                ).startNwConnection(logging)
            }
        }


    /**
     * Unlike the other handlers, MyListUpdateHandler takes no leading null argument. Its result
     * comes back through MyListUpdateCallback, which holds the continuation.
     */
    suspend fun updateMyListItemsV2(
        networkConfig: NetworkConfig<MyListUpdateOrDeleteRequest>?,
        storeId: String,
        logging: Boolean
    ): DataWrapper<MyListUpdateResponse> = suspendCancellableCoroutine { cont ->
        networkConfig?.let {
            MyListUpdateHandler(
                networkConfig.baseUrl ?: "",
                networkConfig.serviceHeaders ?: emptyList(),
                networkConfig.requestBody ?: MyListUpdateOrDeleteRequest(),
                storeId,
                MyListUpdateCallback(cont)
            ).startNwConnection(logging)
        }
    }


    /**
     * AisleSortItemsV2Delegate receives this repository and the storeId along with the
     * continuation. The result type is a list of AisleListEntity rows.
     */
    suspend fun aisleSortItemsV2(
        networkConfig: NetworkConfig<MyListAisleSortRequest>?,
        storeId: String,
        logging: Boolean
    ): DataWrapper<List<AisleListEntity>> =
        suspendCancellableCoroutine { cont ->
            networkConfig?.let {
                MyListAisleSortHandler(
                    null,
                    networkConfig.baseUrl ?: "",
                    networkConfig.serviceHeaders ?: emptyList(),
                    networkConfig.requestBody ?: MyListAisleSortRequest(),
                    AisleSortItemsV2Delegate(cont, this@MyListRepository, storeId)
                ).startNwConnection(logging)
            }
        }


    /**
     * Uses the same handler and request type as aisleSortItemsV2 but a different delegate. It
     * resumes with AisleInfo rather than aisle rows and takes no store id.
     */
    suspend fun aisleInfoV2(
        networkConfig: NetworkConfig<MyListAisleSortRequest>?,
        logging: Boolean
    ): DataWrapper<AisleInfo> =
        suspendCancellableCoroutine { cont ->
            networkConfig?.let {
                MyListAisleSortHandler(
                    null,
                    networkConfig.baseUrl ?: "",
                    networkConfig.serviceHeaders ?: emptyList(),
                    networkConfig.requestBody ?: MyListAisleSortRequest(),
                    AisleInfoV2Delegate(cont)
                ).startNwConnection(logging)
            }
        }


    /**
     * The feedback request carries no store id argument. Its result comes back through
     * AisleFeedbackItemsV2Delegate.
     */
    suspend fun aisleFeedbackItemsV2(
        networkConfig: NetworkConfig<MyListAisleFeedbackRequest>?,
        storeId: String,
        logging: Boolean
    ): DataWrapper<MyListAisleFeedbackResponse> =
        suspendCancellableCoroutine { cont ->
            networkConfig?.let {
                MyListAisleFeedBackHandler(
                    null,
                    networkConfig.baseUrl ?: "",
                    networkConfig.serviceHeaders ?: emptyList(),
                    networkConfig.requestBody ?: MyListAisleFeedbackRequest(),
                    AisleFeedbackItemsV2Delegate(cont)
                ).startNwConnection(logging)
            }
        }


    /**
     * Replaces the local shopping list with the server's copy. Related offers are stamped with the
     * store id and their parent item id, then inserted one by one for every non-null item, even
     * items with a blank id. The shopping-list table is cleared unconditionally afterwards, so a
     * null response leaves it empty.
     */
    private fun insertShoppingListData(shoppingListResponse: MyListShoppingListResponse?, storeId: String?){
        shoppingListResponse?.shoppingList?.filterNotNull()?.forEach { item ->
            val relatedOfferModel = item.relatedOffers?.asRelatedOffersDatabaseModel()
            relatedOfferModel?.forEach {
                it.storeId = storeId
                it.shoppingListItemId = item.shoppingItemId
                database.myListDao()
                    .insertRelatedOfferItem(it)
            }
        }

        val shoppingListModel =
            shoppingListResponse?.shoppingList?.filterNotNull()?.filter { it.shoppingItemId.isNotBlank() }
                ?.asShoppingListDatabaseModel()

        // Rows that carry a title are kept as they are.
        val slList =
            shoppingListModel?.filter { !it.slTitle.isNullOrEmpty() }

        // Free-form rows are deduplicated on their text: if two server rows both read "milk", only
        // the first is kept.
        val ffList =
            shoppingListModel?.filter { !it.freeFormText.isNullOrEmpty() }
                ?.distinctBy { it.freeFormText }

        // Both lists come from the same model, so they are null together. A null model means
        // nothing is inserted after the table is cleared.
        val newShoppingList = if (ffList != null && slList != null) {
            slList + ffList
        } else {
            null
        }

        database.myListDao().deleteShoppingListTable()
        newShoppingList?.let {
            database.myListDao().insertAllShoppingList(it)
        }
        database.myListDao().getShoppingListCount()
    }

    /**
     * For each returned item, the row keyed by shoppingListItemId is first flagged as synced and
     * then given the server's status.
     */
    suspend fun updateMyListDB(updateResponse: MyListUpdateResponse?) {
                updateResponse?.items?.asUpdateItemDatabaseModel()?.forEach {
                    database.myListDao().updateMyListItemStatusSynced(listOf(it.shoppingListItemId), true)
                    database.myListDao().updateShoppingListItem(it.shoppingListItemId, it.itemStatus)
                    database.myListDao().getShoppingListCount()
                }
    }


    fun updateMyListClipDB(clipResponse: MyListClipResponse?) {
        // Only clip type "L" entries update local rows: their offer id and status.
        clipResponse?.items?.filter { it.clipType.equals("L") }?.asClipItemDatabaseModel()
            ?.forEach {
                database.myListDao()
                    .updateClippedItem(
                        listOfferId = it?.shoppingListItemId,
                        status = it?.itemStatus,
                        currentOfferId = it?.offerId
                    )
            }
    }

    /**
     * Turns an aisle-sort response into one AisleListEntity per item, keyed by the store's aisle
     * order. aisleOrder entries are trimmed so that lookups match. Each item's position is the
     * index of its section's aisle in that order.
     */
    fun insertAisleData(
        aisleDataResponse: MyListAisleSortResponse?,
        storeId: String?
    ) {
        val storeAisleData: ArrayList<String> = ArrayList()
        aisleDataResponse?.storeStatus?.aisleOrder?.forEach { aisle ->
            storeAisleData.add(aisle.trim())
        }

        val shoppingAisleItems: MutableList<AisleListEntity> = mutableListOf()
        aisleDataResponse?.aisleInfo?.items?.forEach { item ->
            val productName = item.title

            // Unmatched items sort after every mapped aisle. For the order ["Produce", "Dairy"],
            // an item in Dairy gets 1, while an item in an unlisted aisle keeps 3000.
            var aislePosition = 3000 //Default position if item not mapping to any aisle
            var aisleName = ""
            var idx: Int
            val upcId = item.upc
            idx = 0
            // When an item has several sections, the last one found in the order sets the
            // position, and the last section's aisle is kept as the name.
            item.sections?.forEach { section ->
                aisleName = section.aisle
                idx = storeAisleData.indexOf(aisleName)
                if (idx >= 0) {
                    aislePosition = idx
                }
            }

            // A missing offertype leaves the coupon type null.
            val itemType = item.offertype?.let { Constants.OfferType.from(it).intValue }

            // An item without an offerId falls back to its title as the key.
            shoppingAisleItems.add(
                AisleListEntity(
                    aisleName = aisleName,
                    aisleSortKey = aislePosition,
                    couponTpe = itemType,
                    storeId = storeId,
                    offerId =  (item.offerId ?: productName)
                )
            )
        }
        // The old aisle table is cleared only when new rows exist, so an empty or null response
        // keeps the previous aisle data.
        if (shoppingAisleItems.isNotEmpty()) {

            database.myListDao().deleteAisleListTable()

            // Insert fetched Aisle data to local Db
            database.myListDao().insertAisleList(shoppingAisleItems)
            database.myListDao().getAisleListCount()
        }
    }


    /**
     * With deleteSL set, the whole shopping-list table is cleared and the response is ignored.
     * Otherwise only the ids the server reports are removed, and nothing runs when it reports
     * none.
     */
    fun deleteDB(deleteListResponse: MyListDeleteResponse?, deleteSL: Boolean) {
        if (deleteSL) {
            database.myListDao().deleteShoppingListTable()
        } else {
            val deletedShoppingListItemIds: MutableList<String> = ArrayList()
            deleteListResponse?.items
                ?.forEach { deleteItem -> deletedShoppingListItemIds.add(deleteItem.id) }
            if (deletedShoppingListItemIds.isNotEmpty())
                database.myListDao().deleteListOfItems(deletedShoppingListItemIds)
        }
    }

    /**
     * Returns true only when a row exists and is not marked deleted. A missing row compares null
     * with 0 and gives false.
     */
    fun checkIfOfferPresentInDB(offerId: String): Boolean =
        database.myListDao().getShoppingListForOfferId(offerId)?.deleted == 0

    /**
     * Returns null when no row carries that offer id.
     */
    fun getShoppingIdFromOfferId(offerId: String): String? = database.myListDao().getShoppingListForOfferId(offerId)?.shoppingListItemId


    fun getOfferIdsFromShoppingList(): List<String> = database.myListDao().getShoppingListOfferIds()


    fun checkIfShoppingListItemPresentInDB(shoppingListItemId: String?): Boolean =
        database.myListDao().getShoppingListForShoppingItemId(shoppingListItemId) != null


    /**
     * Returns null at once when another sync is already running. Otherwise it pushes offline
     * changes, then returns the local list or a server list, with a status drawn from the push
     * results.
     */
    suspend fun syncMyListDataV2(
        context: Context?,
        clipNetworkConfig: NetworkConfig<MyListClipRequest>?,
        updateOrDeleteNetworkConfig: NetworkConfig<MyListUpdateOrDeleteRequest>?,
        myListNetworkConfig: NetworkConfig<*>?,
        isForceRefresh: Boolean,
        storeId: String? = null,
        logging: Boolean = false
    ):DataWrapper<List<ShoppingListEntity>>? =
        withContext(Dispatchers.IO) {
            // The check and the set share one lock on the companion, so when two calls arrive
            // together only one proceeds.
            synchronized(MyListRepository.Companion) {
                if (syncMyListDataExecuting)
                    return@withContext null

                syncMyListDataExecuting = true
            }
            // The flag is cleared on every return path and on any throwable, including
            // cancellation, so a failed sync does not block later ones.
            try {

            // All three pushes work from this single snapshot of offline rows.
            val listOfOfflineItems = database.myListDao().getShoppingListWithOfflineData()

            // Delete, clip and update run concurrently on the IO dispatcher and are awaited in
            // turn. If one throws, the whole scope fails and the catch below clears the flag.
            val deleteItemsResponse = async {
                this@MyListRepository.deleteItems(
                    listOfOfflineItems,
                    updateOrDeleteNetworkConfig, logging
                )
            }
            val clipItemsApi = async {

                this@MyListRepository.addItems(
                    listOfOfflineItems,
                    context,
                    clipNetworkConfig,
                    logging)
            }
            val updateItemsApi = async {
                this@MyListRepository.updateItems(
                    listOfOfflineItems,
                    context,
                    updateOrDeleteNetworkConfig,
                    logging
                )
            }
            val result = deleteItemsResponse.await()
            val clipResult = clipItemsApi.await()
            val updateResult = updateItemsApi.await()

            // A null result is left out of the status check.
            val apiCallList = arrayListOf<DataWrapper<*>>()
            result?.let { apiCallList.add(it) }
            clipResult?.let {  apiCallList.add(it) }
                updateResult?.let {  apiCallList.add(it) }

            // With at least one push result, the status is the combined one. If a forced refresh
            // was requested and all pushes succeeded, the server list is fetched and SUCCESS is
            // reported, using local rows when the fetch brings no data.
            if (apiCallList.isNotEmpty()){
                val status = checkApiStatus(apiCallList.toTypedArray())
                if (isForceRefresh && status.status == DataWrapper.STATUS.SUCCESS) {
                    // The flag is cleared before the refetch, so a new sync may start while the
                    // list is still being fetched.
                    syncMyListDataExecuting = false
                    val shoppingList = fetchMyListShoppingListV2(myListNetworkConfig, storeId ?: "", logging)
                    return@withContext DataWrapper(shoppingList.data ?: getShoppingList(), DataWrapper.STATUS.SUCCESS)
                }else{
                    syncMyListDataExecuting = false
                    return@withContext DataWrapper(getShoppingList(), status.status ?: DataWrapper.STATUS.SUCCESS)
                }
            }else{
                // With no push results, the server list is fetched directly. On failure its data
                // is swapped for the local list, so callers still get rows along with the FAILED
                // status.
                syncMyListDataExecuting = false
               val listApiResponse = fetchMyListShoppingListV2(myListNetworkConfig, storeId ?: "", logging)
                if (listApiResponse.status == DataWrapper.STATUS.FAILED) {
                    return@withContext listApiResponse.also { it.data = getShoppingList() }
                }
                return@withContext listApiResponse
            }
            } catch (e: Throwable) {
                syncMyListDataExecuting = false
                throw e
            }
        }

    /**
     * Combines the results into one status: FAILED if any entry failed, otherwise SUCCESS, which
     * also covers an empty array. For SUCCESS, FAILED, SUCCESS the outcome is FAILED.
     */
    private fun checkApiStatus(status: Array<out DataWrapper<*>>): DataWrapper<Any> {
        if (status.isEmpty()) {
            return DataWrapper(null, DataWrapper.STATUS.SUCCESS)
        } else {
            val apiStatus= status.map {
                it.status
            }
            return if (apiStatus.contains(DataWrapper.STATUS.FAILED)) {
                DataWrapper(null, DataWrapper.STATUS.FAILED)
            } else {
                DataWrapper(null, DataWrapper.STATUS.SUCCESS)
            }
        }
    }

    suspend fun getShoppingList() = database.myListDao().getShoppingList()

    fun getShoppingAisleList() = database.myListDao().getAisleListFlow()
    fun getShoppingAisleListV2() = database.myListDao().getAisleListFlowV2()
    fun getAisleList() = database.myListDao().getAisleList()

    fun loadMyProductListFromDB(filter: List<Int> = emptyList(), listSyncEnabled: Boolean)=
        database.myListDao().getProductListFlow(categoryGroupIds = filter, isListSyncEnabled = listSyncEnabled)

    fun loadOldMyListFromDBV2(filter: List<Int> = emptyList()) =
        database.myListDao().getMyListShoppingFlowV2(filter )


    /**
     * Drops null and empty texts and lowercases the rest, so "Milk" and "milk" compare as equal.
     */
    suspend fun getFreeFormTextList() =
        database.myListDao().getFreeFormTextList()?.filter { !it.isNullOrEmpty() }
            ?.map { it.lowercase() }

    suspend fun isFreeFormTextExistInDb(freeFormText: String): Int =
        database.myListDao().isFreeFormTextExist(freeFormText)

    companion object {
        // Marked volatile so that a clear made on one thread is seen by the next caller's check.
        // The check-and-set itself relies on the synchronized block in syncMyListDataV2. Because
        // it lives in the companion, every repository instance shares it.
        @Volatile
        var syncMyListDataExecuting: Boolean = false
    }
}
