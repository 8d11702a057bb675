/*
 * Keeps a user's shopping lists in step between the server and the local database. Each fetch
 * calls the repository, maps the response through the data mapper for the UI, and writes the items
 * and list details into local entities. Local edits go back through a sync routine that runs the
 * add, update and delete uploads at the same time and then fetches again. One companion flag,
 * shared by every instance, keeps fetches and syncs from overlapping. When the server answers 204
 * without data, a default list is created and loaded instead, and item actions such as check,
 * move, delete, rename and uncheck call the server first and then mirror a successful result into
 * the local tables.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListSyncProductDataMapper
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListDetailEntity
import com.gg.uma.common.Resource.Companion.error
import com.gg.uma.common.Resource.Companion.success
import com.gg.uma.feature.mylist.MyListSyncProductCardUIModel
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.core.component.data.DataError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.TimeUtil
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.async
import com.gg.uma.feature.mylist.model.ListElement
import com.gg.uma.feature.mylist.model.MyListSyncCreateListRequestModel
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsRequest
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.dornerel.coreui.pantry.util.isNumber

/**
 * Depends on a repository for network and database calls, a mapper that turns responses and
 * entities into UI models, and a helper that builds add requests and product models. All three
 * default to new instances, so the class can be built without arguments.
 */
class MyListSyncProductUseCaseImpl(
    internal val myListSyncProductRepository: MyListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl(),
    private val myListSyncProductDataMapper: MyListSyncProductDataMapper = MyListSyncProductDataMapper(),
    internal val myListSyncRepositoryHelper: MyListSyncRepositoryHelper = MyListSyncRepositoryHelper(),
) : MyListSyncProductUseCase {

    /**
     * Set to true after each of the three list fetches returns, whatever the outcome. Nothing in
     * this class sets it back to false, so outside callers clear it through
     * setXApiProcessCompleted and read it through getXApiProcessCompleted. Unlike the sync flag
     * below, it belongs to this instance.
     */
    private var xApiProcessCompleted = true

    companion object {
        /**
         * Lives in the companion, so one flag is shared by every instance. tryStartSyncExecuting
         * claims it under a lock, and each fetch or sync path sets it back to false. A path that
         * keeps it set makes every later fetchCustomListItemsData, fetchMyListSyncShoppingListData
         * and sync call return null until resetSyncExecuting runs. Volatile makes the plain writes
         * visible across IO threads.
         */
        @Volatile
        private var syncMyShoppingListDataExecuting = false
        private const val DELETED_STATUS = 1
        private const val SHORT_DESC = "List contains daily essentials"
        /**
         * The listContent value marking the list whose items the fetch paths mirror into the local
         * item table. createRequestData also sends it as the content of every new list.
         */
        const val LIST_CONTENT_TYPE = "my-list"
        private const val TAG_DELETE_ITEM_404_ERROR_BREADCRUMB =
            "Error : UMA Delete items API 404 Failure"

        /**
         * Upper bound on the items in a create request; getFilteredList trims any larger array
         * down to this count.
         */
        const val XAPI_MAX_ITEM_LIMIT = 200

        const val DEFAULT_CATEGORY = "Misc items"

        private const val PARSING_ERROR = "parsingError"

        private const val MYLIST_SYNC_DELETE_ERROR = "myListSyncDeleteError"

        private const val MYLIST_SYNC_CHECK_ERROR = "myListSyncCheckError"

        /**
         * The inventoryAvailable value that means in stock. Any other value, null included, marks
         * an entry out of stock in getAllListFromDBForMultiList.
         */
        private const val TRUE_INVENTORY_AVAILABLE = "1"
    }

    /**
     * Loads one list's items from the server. Any non-success status becomes an error under
     * myListSyncGetAllError that keeps the server code, so a 204 stays visible to
     * fetchCustomListItemsData, which creates a list on that code.
     */
    override suspend fun getAllItemsCustomListSync(
        isDbDeleted: Boolean,
        listId: String?,
    ): Resource<MyListDataModel?> {
        val getAllItemFromXApiResource = myListSyncProductRepository.customListV2GetItems(listId)
        // Marked complete as soon as the network call returns and before its status is checked, so
        // a failed fetch also counts as completed.
        xApiProcessCompleted = true
        if (getAllItemFromXApiResource.status != Status.SUCCESS) {
            return Resource.error(
                "myListSyncGetAllError",
                getAllItemFromXApiResource.errorCode,
                null,
                getAllItemFromXApiResource.throwable
            )
        }
        // The mapped model is returned for every list type; only the local write below depends on
        // the list content.
        val myListDataModel =
            myListSyncProductDataMapper.getAllItemsInMyListSync(getAllItemFromXApiResource.data)

        // Only a list whose content is "my-list" is written to the local item table. Items of
        // other lists are mapped for display but not stored.
        if (getAllItemFromXApiResource.data?.listContent == LIST_CONTENT_TYPE) {
            saveGetAllItemDataInNewDB(getAllItemFromXApiResource.data?.listItems, listId)
        }
        return Resource.success(myListDataModel)
    }

    /**
     * Converts the server items into entities tagged with listId. With at least one entity they
     * are added to the item table. With none, including a null input, the rows for listId are
     * deleted, so a list emptied on the server does not keep its old local items.
     */
    private suspend fun saveGetAllItemDataInNewDB(
        mListItems: MutableList<CustomListGetItemsResponse.ListItem>?,
        listId: String?,
    ) {
        val myListSyncList = mutableListOf<MyListSyncEntity>()
        mListItems?.forEach {
            val myListData = convertGetAllItemResponseToEntityClass(it, listId)
            myListData?.let { myList -> myListSyncList.add(myList) }
        }
        if (myListSyncList.isNotEmpty()) {
            myListSyncProductRepository.addItemsToMyListSyncDB(myListSyncList)
        } else {
            myListSyncProductRepository.deleteItemsInListFromDB(listId)
        }
    }

    /**
     * Copies one server item into a local entity; a null item yields null, which the caller drops.
     * A null or empty departmentName becomes DEFAULT_CATEGORY, and null checked or
     * hasNecessaryCustomizations become false. Channel eligibility and inventory are always
     * rebuilt as new objects, so a missing block gives an object with null fields rather than
     * null.
     */
    private fun convertGetAllItemResponseToEntityClass(
        it: CustomListGetItemsResponse.ListItem?,
        listId: String?,
    ) = it?.let { list ->
        MyListSyncEntity(
            agreementId = list.agreementId,
            aisleId = list.aisleId,
            aisleName = list.aisleName,
            basePrice = list.basePrice,
            bpn = list.bpn,
            checked = list.checked ?: false,
            departmentName = if (list.departmentName.isNotNullOrEmpty()) {
                list.departmentName
            } else {
                DEFAULT_CATEGORY
            },
            averageWeight = list.averageWeight,
            displayEstimateText = list.displayEstimateText,
            displayType = list.displayType,
            displayUnitQuantityText = list.displayUnitQuantityText,
            featured = list.featured,
            featuredProductId = list.featuredProductId,
            id = list.id,
            inStoreShoppingElig = list.inStoreShoppingElig,
            inventoryAvailable = list.inventoryAvailable,
            isArProduct = list.isArProduct,
            isCustomizable = list.isCustomizable,
            isMarketplaceItem = list.isMarketplaceItem,
            isMtoProduct = list.isMtoProduct,
            itemId = list.itemId?:"",
            itemQuantity = list.itemQuantity,
            itemType = list.itemType,
            maxPurchaseQty = list.maxPurchaseQty,
            maxWeight = list.maxWeight,
            minWeight = list.minWeight,
            name = list.name,
            pastPurchased = list.pastPurchased,
            pid = list.pid,
            preparationTime = list.preparationTime,
            previousPurchaseQty = list.previousPurchaseQty,
            price = list.price,
            pricePer = list.pricePer,
            promoEndDate = list.promoEndDate,
            prop65WarningIconRequired = list.prop65WarningIconRequired,
            restrictedValue = list.restrictedValue,
            salesRank = list.salesRank,
            sellByWeight = list.sellByWeight,
            shelfName = list.shelfName,
            shelfNameWithId = list.shelfNameWithId,
            aisleLocation = list.aisleLocation,
            status = list.status,
            triggerQuantity = list.triggerQuantity,
            unitOfMeasure = list.unitOfMeasure,
            unitQuantity = list.unitQuantity,
            upc = list.upc,
            channelEligibility = MyListSyncGetAllListResponse.ChannelEligibility(
                list.channelEligibility?.delivery,
                list.channelEligibility?.inStore,
                list.channelEligibility?.pickUp,
                list.channelEligibility?.shipping
            ),
            channelInventory = MyListSyncGetAllListResponse.ChannelInventory(
                list.channelInventory?.deliveryInventory,
                list.channelInventory?.instoreInventory,
                list.channelInventory?.pickupInventory,
                list.channelInventory?.shippingInventory
            ),
            createDate = list.createDate,
            updateDate = list.updateDate,
            imageUrl = list.imageUrl,
            incrementPrices = list.incrementPriceList,
            incrementWeight = list.incrementWeight,
            listId = listId,
            aislePositionText = list.aislePositionText,
            shelfXCoordinate = list.shelfXCoordinate,
            shelfYCoordinate = list.shelfYCoordinate,
            slotXCoordinate = list.slotXCoordinate,
            slotYCoordinate = list.slotYCoordinate,
            fixtureXCoordinate = list.fixtureXCoordinate,
            fixtureYCoordinate = list.fixtureYCoordinate,
            weight = list.weight,
            shelfDepth = list.shelfDepth,
            multiCustomizations = list.multiCustomizations,
            hasNecessaryCustomizations = list.hasNecessaryCustomizations == true,
            isFreshPrep = list.isFreshPrep,
            preferences = list.preferences,
            selectedModifiers = list.selectedModifiers
        )
    }

    /**
     * Loads every list from the server. On success, each "my-list" list sets
     * Constants.xAPIShoppingListId, which is the id callSyncProcess checks to choose the upload
     * path. When isDbDeleted is true, that list's items are also written locally through
     * saveDataInNewDB.
     */
    override suspend fun getAllListMyListSync(
        fromProduct: Boolean,
        isDbDeleted: Boolean,
        isFromIsm: Boolean,
    ): Resource<MyListDataModel?> {
        val getAllListMyListSyncResource = myListSyncProductRepository.getAllListMyListSync()
        xApiProcessCompleted = true
        if (getAllListMyListSyncResource.status == Status.SUCCESS) {
            val myListDataModel = myListSyncProductDataMapper.getAllListInMyListSync(
                getAllListMyListSyncResource.data
            )
            // With more than one "my-list" list, the last one's id is the one left in Constants,
            // and each one's items are saved in turn.
            getAllListMyListSyncResource.data?.list?.forEach {
                if (it.listContent == LIST_CONTENT_TYPE) {
                    Constants.xAPIShoppingListId = it.listId ?: ""
                    if (isDbDeleted) {
                        saveDataInNewDB(it.listItems)
                    }
                }
            }
            return Resource.success(myListDataModel)
        } else {
            // Product screens fall back to the locally stored list
            if (fromProduct) {
                return fetchAllFromMyListSyncDB()
            }
            // Callers other than product screens get the server's code and throwable under
            // myListSyncGetAllError. fetchMyListSyncShoppingListData and createListWhenNoneExists
            // look for code 204 in this result.
            return Resource.error(
                "myListSyncGetAllError",
                getAllListMyListSyncResource.errorCode,
                null,
                getAllListMyListSyncResource.throwable
            )
        }
    }

    // Stores the list details and their items; with no lists the detail table is cleared instead.
    suspend fun saveGetAllListV2DataInDB(lists: List<CustomListGetAllListV2Response.ListElement>?) {
        val listDetailEntities: MutableList<MyListDetailEntity> = mutableListOf()
        val listSyncEntities: MutableList<MyListSyncEntity> = mutableListOf()
        lists?.forEach { element ->
            listDetailEntities.add(convertGetAllListV2ResponseToListDetailEntity(element))
            // A null item list counts as empty, so the list still gets a detail row, just with no
            // item rows.
            val listItems = element.listItems ?: mutableListOf()
            // Every element must carry a listId; a null one throws here, and since both writes
            // come after the loop, nothing is stored in that case.
            val listId = element.listId!!
            listSyncEntities.addAll(convertGetAllListV2ResponseToListSyncEntities(listItems, listId))
        }
        if (listDetailEntities.isNotEmpty()) {
            myListSyncProductRepository.addAllToMyListDetailDB(listDetailEntities)
        } else {
            myListSyncProductRepository.truncate()
        }
        // Item rows are only added here, never removed, so when no list has items the item table
        // keeps what it already held.
        if (listSyncEntities.isNotEmpty()) {
            myListSyncProductRepository.addItemsToMyListSyncDB(listSyncEntities)
        }
    }

    /**
     * A list is secondary unless listType is exactly "primary", so null or "Primary" both give
     * true. A null itemsCount gives size 0, and a null listId is stored as "".
     */
    private fun convertGetAllListV2ResponseToListDetailEntity(
        listElement: CustomListGetAllListV2Response.ListElement
    ): MyListDetailEntity {
        return MyListDetailEntity(
            listId = listElement.listId ?: "",
            listName = listElement.listName,
            size = listElement.itemsCount?.toInt() ?: 0,
            isSecondaryList = listElement.listType != "primary"
        )
    }

    private fun convertGetAllListV2ResponseToListSyncEntities(
        items: List<CustomListGetAllListV2Response.ItemsInfo>, listId: String,
    ): List<MyListSyncEntity> {
        // Numeric ids, counts and ranks are narrowed with toInt. The channel inventory fields are
        // copied into the stored shape under their longer names, for example delivery into
        // deliveryInventory.
        val myListSyncEntity: MutableList<MyListSyncEntity> = mutableListOf()
        for (info in items) {
            // Missing fields get fixed defaults: checked and hasNecessaryCustomizations become
            // false, itemId becomes "", and the selected weight starts at the minimum weight, or
            // "1.0" without one. A null or empty departmentName becomes "Misc items".
            myListSyncEntity.add(
                MyListSyncEntity(
                    agreementId = info.agreementId?.toInt(),
                    aisleId = info.aisleId,
                    aisleName = info.aisleName,
                    basePrice = info.basePrice,
                    bpn = info.bpn,
                    checked = info.checked ?: false,
                    departmentName = if (info.departmentName.isNotNullOrEmpty()) {
                        info.departmentName
                    } else {
                        "Misc items"
                    },
                    averageWeight = info.averageWeight,
                    displayEstimateText = info.displayEstimateText,
                    displayType = info.displayType,
                    displayUnitQuantityText = info.displayUnitQuantityText,
                    featured = info.featured,
                    featuredProductId = info.featuredProductId?.toInt(),
                    id = info.id,
                    inStoreShoppingElig = info.inStoreShoppingElig,
                    inventoryAvailable = info.inventoryAvailable,
                    isArProduct = info.isArProduct,
                    isCustomizable = info.isCustomizable,
                    isMarketplaceItem = info.isMarketplaceItem,
                    isMtoProduct = info.isMtoProduct,
                    itemId = info.itemId ?: "",
                    itemQuantity = info.itemQuantity,
                    itemType = info.itemType,
                    maxPurchaseQty = info.maxPurchaseQty?.toInt(),
                    maxWeight = info.maxWeight,
                    minWeight = info.minWeight,
                    name = info.name,
                    pastPurchased = info.pastPurchased,
                    pid = info.pid,
                    preparationTime = info.preparationTime,
                    previousPurchaseQty = info.previousPurchaseQty?.toInt(),
                    price = info.price,
                    pricePer = info.pricePer,
                    promoEndDate = info.promoEndDate,
                    prop65WarningIconRequired = info.prop65WarningIconRequired,
                    restrictedValue = info.restrictedValue,
                    salesRank = info.salesRank?.toInt(),
                    sellByWeight = info.sellByWeight,
                    shelfName = info.shelfName,
                    shelfNameWithId = info.shelfNameWithId,
                    aisleLocation = info.aisleLocation,
                    status = info.status,
                    triggerQuantity = info.triggerQuantity?.toInt(),
                    unitOfMeasure = info.unitOfMeasure,
                    unitQuantity = info.unitQuantity,
                    upc = info.upc,
                    channelEligibility = MyListSyncGetAllListResponse.ChannelEligibility(
                        delivery = info.channelEligibility?.delivery,
                        inStore = info.channelEligibility?.inStore,
                        pickUp = info.channelEligibility?.pickUp,
                        shipping = info.channelEligibility?.shipping
                    ),
                    channelInventory = MyListSyncGetAllListResponse.ChannelInventory(
                        deliveryInventory = info.channelInventory?.delivery,
                        instoreInventory = info.channelInventory?.instore,
                        pickupInventory = info.channelInventory?.pickup,
                        shippingInventory = info.channelInventory?.shipping
                    ),
                    createDate = info.createDate,
                    updateDate = info.updateDate,
                    imageUrl = info.imageUrl,
                    listId = listId,
                    incrementWeight = info.incrementWeight,
                    incrementPrices = info.incrementPriceList,
                    weight = info.minWeight ?: "1.0",
                    aislePositionText = info.aislePositionText,
                    shelfXCoordinate = info.shelfXCoordinate,
                    shelfYCoordinate = info.shelfYCoordinate,
                    slotXCoordinate = info.slotXCoordinate,
                    slotYCoordinate = info.slotYCoordinate,
                    fixtureXCoordinate = info.fixtureXCoordinate,
                    fixtureYCoordinate = info.fixtureYCoordinate,
                    shelfDepth = info.shelfDepth,
                    multiCustomizations = info.multiCustomizations,
                    hasNecessaryCustomizations = info.hasNecessaryCustomizations ?: false,
                    isFreshPrep = info.isFreshPrep,
                    preferences = info.preferences,
                    selectedModifiers = info.selectedModifiers
                )
            )
        }
        return myListSyncEntity
    }

    /**
     * Loads every list with its items in one call. The response's listItems maps a bpn key to an
     * entry whose lists hold one element for each list, each carrying its own listID. listDetails
     * holds one record per list.
     */
    override suspend fun customListGetAllPrdItems(): Resource<out MyListDataModel> {
        val resource = myListSyncProductRepository.customListV2GetAllPrdItems()
        xApiProcessCompleted = true
        when (resource.status) {
            Status.SUCCESS -> {
                val myListDataModel =
                    myListSyncProductDataMapper.getAllPrdItemsInCustomList(resource.data as CustomListGetAllPrdItemsResponse?)
                val originalResponse = resource.data as CustomListGetAllPrdItemsResponse?
                originalResponse?.listItems?.entries?.forEach {
                    saveDataCustomListPrdInNewDB(it)
                }
                originalResponse?.listDetails?.forEach {
                    // A detail with isSecondaryList false and a non-empty id is handed to the
                    // preference helper as the primary list; a null isSecondaryList does not
                    // qualify. If several details qualify, each call is made in order, so the last
                    // one is the one made last.
                    if (it.isSecondaryList == false && it.listId.isNotNullOrEmpty()) {
                        ShoppingListUtils.setPrimaryShoppingListInfoInPreferences(it.listId)
                    }
                    saveDataCustomListDetailInNewDB(it)
                }
                return Resource.success(myListDataModel)
            }

            else -> {
                // On any failure the preference helper is called without an id before the error is
                // returned.
                ShoppingListUtils.setPrimaryShoppingListInfoInPreferences()
                return Resource.error(
                    "customListGetPrdItemsError", resource.errorCode, null, resource.throwable
                )
            }
        }
    }

    /**
     * Refreshes the local item table from the server for the shopping list entry point. Every
     * success path returns success(null), including a null body or a null list, so callers learn
     * only whether the call failed. Unlike getAllListMyListSync, the "my-list" items are always
     * saved here, with no isDbDeleted check.
     */
    override suspend fun getAllListAPIForShoppingListEntry(): Resource<List<ShoppingListEntryData?>?> {
        val getAllListResponse = myListSyncProductRepository.getAllListMyListSync()
        if (getAllListResponse.status == Status.SUCCESS) {
            val data: MyListSyncGetAllListResponse =
                getAllListResponse.data as MyListSyncGetAllListResponse? ?: return success(null)
            data.list?.let { list ->
                list.forEach { listItem -> // store the items of the "my-list" list in the local DB
                    if (listItem.listContent.equals("my-list", false)) {
                        Constants.xAPIShoppingListId = listItem.listId ?: ""
                        saveDataInNewDB(listItem.listItems)
                    }
                }
            } ?: return success(null)
            return success(null)
        } else {
            return error(
                msg = "myListSyncGetAllError",
                errorCode = getAllListResponse.errorCode,
                data = null,
                throwable = getAllListResponse.throwable
            )
        }
    }

    /**
     * A successful call that maps to an empty list is reported as error code 1002 with
     * parsingError, so callers never receive an empty success. A failed call passes the server's
     * message, code and throwable through.
     */
    override suspend fun getProductsMyListSync(listID: String): Resource<List<MyListSyncProductCardUIModel>> {
        val productMyListSyncResponse = myListSyncProductRepository.getProductsMyListSync(listID)
        return if (productMyListSyncResponse.status == Status.SUCCESS) {
            val productMyListSyncNew =
                myListSyncProductDataMapper.getProductInMyListSync(productMyListSyncResponse.data as MyListSyncGetProductsResponse?)
            if (productMyListSyncNew.isNotEmpty()) {
                success(data = productMyListSyncNew)
            } else {
                error(
                    msg = "parsingError",
                    errorCode = 1002,
                    data = null,
                    throwable = Exception("parsingError")
                )
            }
        } else {
            error(
                msg = productMyListSyncResponse.message,
                errorCode = productMyListSyncResponse.errorCode,
                data = null,
                throwable = productMyListSyncResponse.throwable
            )
        }
    }

    /**
     * Creates a list from a JSON body, then reloads all lists with isDbDeleted true so the local
     * store holds the new list before this returns. The card model is returned only when both
     * calls succeed. A failed reload gives an error built from the create call's message and code,
     * not the reload's. A body the mapper cannot read gives error code 1002.
     */
    override suspend fun createListMyListSync(requestData: String): Resource<MyListSyncProductCardUIModel> {
        val result = myListSyncProductRepository.createListMyListSync(requestData)
        if (result.status == Status.SUCCESS) {
            val myListSyncCreateList = myListSyncProductDataMapper.createListInMyListSync(result.data as MyListSyncCreateListResponse?)
                ?: return error(msg = "myListSyncGetAllError", errorCode = 1002, data = null, throwable = Exception("parsingError"))
            val getAllListResponse = getAllListMyListSync(fromProduct = false, isDbDeleted = true)
            getAllListResponse?.let {
                when (it.status) {
                    Status.SUCCESS -> return success(data = myListSyncCreateList)
                    else -> return error(
                        msg = result.message,
                        errorCode = result.errorCode,
                        data = null,
                        throwable = result.throwable
                    )
                }
            } ?: return error(msg = "myListSyncGetAllError", errorCode = 1002, data = null, throwable = Exception("parsingError"))
        } else {
            return error(
                msg = result.message,
                errorCode = result.errorCode,
                data = null,
                throwable = result.throwable
            )
        }
    }

    /**
     * When the mapper returns null for a successful call, the result is parsingError with code
     * 1002. A failed call passes message, code and throwable through unchanged.
     */
    override suspend fun addItemMyListSync(requestData: String): Resource<MyListSyncAddItemsResponse> {
        val result = myListSyncProductRepository.addItemMyListSync(requestData)
        return if (result.status == Status.SUCCESS) {
            val myListSyncAddItems = myListSyncProductDataMapper.addItemMyListSync(response = result.data as MyListSyncAddItemsResponse?)
            myListSyncAddItems?.let {
                success(data = myListSyncAddItems)
            } ?: return error(
                msg = "parsingError",
                errorCode = 1002,
                data = null,
                throwable = Exception("parsingError")
            )
        } else {
            error(
                msg = result.message,
                errorCode = result.errorCode,
                data = null,
                throwable = result.throwable
            )
        }
    }

    /**
     * Same handling as addItemMyListSync, applied to the update endpoint and its response type.
     */
    override suspend fun updateItemMyListSync(requestData: String): Resource<MyListSyncUpdateItemsResponse> {
        val result = myListSyncProductRepository.updateItemMyListSync(requestData)
        return if (result.status == Status.SUCCESS) {
            val myListSyncUpdateItems = myListSyncProductDataMapper.updateItemMyListSync(response =
            result.data as MyListSyncUpdateItemsResponse?)
            myListSyncUpdateItems?.let {
                success(data = myListSyncUpdateItems)
            } ?: return error(
                msg = "parsingError",
                errorCode = 1002,
                data = null,
                throwable = Exception("parsingError")
            )
        } else {
            error(
                msg = result.message,
                errorCode = result.errorCode,
                data = null,
                throwable = result.throwable
            )
        }
    }

    /**
     * On success it returns the mapped body, or parsingError 1002 when the body cannot be mapped.
     * A 404 is taken to mean the items are already gone from the server, so their ids are read
     * back out of the request and removed from the local table. Even then the method falls through
     * to the final return, and the caller still receives an error carrying the 404.
     */
    override suspend fun deleteItemMyListSync(requestData: String): Resource<MyListSyncDeleteItemsResponse> {
        val result = myListSyncProductRepository.deleteItemMyListSyncNetworkCall(requestData)
        if (result.status == Status.SUCCESS) {
            val myListSyncDeleteItems =
                myListSyncProductDataMapper.deleteItemMyListSync((result.data
                    as MyListSyncDeleteItemsResponse?))
            myListSyncDeleteItems?.let {
                return success(data = myListSyncDeleteItems)
            }
                ?: return error(
                    msg = "parsingError",
                    errorCode = 1002,
                    data = null,
                    throwable = Exception("parsingError")
                )
        } else if (result.errorCode == 404) {
            // Logs the same text held in TAG_DELETE_ITEM_404_ERROR_BREADCRUMB as a verbose entry.
            LogAdapter.verbose("", "Error : UMA Delete items API 404 Failure", true)
            // requestData is the JSON that was sent. Gson maps it back to
            // MyListSyncCommonRequestModel and only listItemIds is used. With no ids, nothing is
            // deleted locally.
            val requesModel = Gson().fromJson(requestData, MyListSyncCommonRequestModel::class.java)
            requesModel.listItemIds?.let {
                deleteMyListItems(it)
            }
        } else {
            return error(
                msg = result.message,
                errorCode = result.errorCode,
                data = null,
                throwable = result.throwable
            )
        }

        return error(
            msg = result.message,
            errorCode = result.errorCode,
            data = null,
            throwable = result.throwable
        )
    }

    /**
     * Converts each non-null server item and adds the results through addAllToMyListSyncDB. When
     * no entity results, including for null or empty input, the repository's truncate is called
     * instead of adding.
     */
    private suspend fun saveDataInNewDB(listItems: List<MyListSyncGetAllListResponse.ListItem>?) {
        val listEntity: MutableList<MyListSyncEntity> = mutableListOf()
        listItems?.let { listItems ->
            listItems.forEach { listItem ->
                convertGetListResponseToEntityClass(listItem)?.let { listEntity.add(it) }
            }
        }
        if (listEntity.isNotEmpty()) {
            myListSyncProductRepository.addAllToMyListSyncDB(listEntity)
        } else {
            myListSyncProductRepository.truncate()
        }
    }

    /**
     * Item type codes stored on entities. ACTUAL_PRODUCT's value is written on every row built
     * from the product map by convertGetAllPrdItemResponseToEntityClass.
     */
    enum class ItemType(val stringValue: String) {
        FREE_FORM_TEXT("FFP"),
        ACTUAL_PRODUCT("PRD")
    }

    /**
     * Stores the rows for one product entry. The map key becomes every row's bpn, and each element
     * of lists becomes a row for that element's own listID.
     */
    private suspend fun saveDataCustomListPrdInNewDB(customListItem: Map.Entry<String, CustomListGetAllPrdItemsResponse.ListItem>) {
        val listItemsEntity: ArrayList<MyListSyncEntity> = ArrayList()
        // A null lists value is treated as empty, which leaves nothing to write below.
        for (listItem in customListItem.value.lists ?: ArrayList()) {
            val bpn: String = customListItem.key
            listItem.listID
            val listItemsEntityClass = convertGetAllPrdItemResponseToEntityClass(bpn, listItem)
            listItemsEntityClass?.let {
                listItemsEntity.add(it)
            }
        }

        // When no item could be converted, including when lists is null or every element lacks an
        // itemId, nothing is written for this entry.
        if (listItemsEntity.isNotEmpty()) {
            myListSyncProductRepository.addItemsToMyListSyncDB(listItemsEntity)
        }
    }

    /**
     * Wraps one list detail for the repository. The converter always returns an entity, so each
     * call writes exactly one row through addListDetailsToMyListDetailDB.
     */
    private suspend fun saveDataCustomListDetailInNewDB(listDetail: CustomListGetAllPrdItemsResponse.ListDetail) {
        val listItemsEntity: ArrayList<MyListDetailEntity> = ArrayList()
        val listItemsEntityClass = convertListResponseToEntityClass(listDetail)
        listItemsEntityClass?.let {
            listItemsEntity.add(it)
        }
        if (listItemsEntity.isNotEmpty()) {
            myListSyncProductRepository.addListDetailsToMyListDetailDB(listItemsEntity)
        } else {
            myListSyncProductRepository.truncate()
        }
    }

    /**
     * Reads the stored items for listId and maps them into the sectioned model. An exception from
     * the database or the mapper becomes an error whose message is the exception message and whose
     * code is null.
     */
    override suspend fun fetchAllFromMyListSyncDB(listId: String?): Resource<MyListDataModel?> {
        var data: MyListDataModel? = null
        return try {
            data =
                myListSyncProductDataMapper.convertListItemsEntityToMyListDataModel(myListSyncProductRepository.fetchAllFromMyListSyncDB(listId))
            Resource.success(data)
        } catch (ex: Exception) {
            Resource.error(ex.message, null, Throwable(ex.message))
        }
    }

    /**
     * Converts an item from the all-lists response. Unlike the other converters, almost every null
     * field becomes a neutral value: "" for text, 0 for numbers and false for flags.
     * channelEligibility, channelInventory, averageWeight, increment data and the customization
     * fields are copied as they are. Create and update dates go through
     * TimeUtil.formatDateToTimeStamp, and a null date becomes "".
     */
    private fun convertGetListResponseToEntityClass(listItem: MyListSyncGetAllListResponse.ListItem?): MyListSyncEntity? {
        var listItemsEntity: MyListSyncEntity? = null
        if (listItem != null) {
            // Weight depends on the repository's isWeightedItem test of sellByWeight and
            // displayType. For an item that test does not treat as weighted, a null weight becomes
            // "" and any other value, including "", is kept.
            listItemsEntity = MyListSyncEntity(
                agreementId = listItem.agreementId ?: 0,
                aisleId = listItem.aisleId ?: "",
                aisleName = listItem.aisleName ?: "",
                basePrice = listItem.basePrice ?: 0.0,
                bpn = listItem.bpn ?: "",
                checked = listItem.checked ?: false,
                departmentName =
                if (listItem.departmentName.isNotNullOrEmpty()) listItem.departmentName else "Misc items",
                averageWeight = listItem.averageWeight,
                displayEstimateText = listItem.displayEstimateText ?: "",
                displayType = listItem.displayType ?: "",
                displayUnitQuantityText = listItem.displayUnitQuantityText ?: "",
                featured = listItem.featured ?: false,
                featuredProductId = listItem.featuredProductId ?: 0,
                id = listItem.id ?: "",
                inStoreShoppingElig = listItem.inStoreShoppingElig ?: false,
                inventoryAvailable = listItem.inventoryAvailable ?: "",
                isArProduct = listItem.isArProduct ?: false,
                isCustomizable = listItem.isCustomizable ?: false,
                isMarketplaceItem = listItem.isMarketplaceItem ?: "",
                isMtoProduct = listItem.isMtoProduct ?: false,
                itemId = listItem.itemId ?: "",
                itemQuantity = listItem.itemQuantity ?: "",
                itemType = listItem.itemType ?: "",
                maxPurchaseQty = listItem.maxPurchaseQty ?: 0,
                maxWeight = listItem.maxWeight ?: "",
                minWeight = listItem.minWeight ?: "",
                name = listItem.name ?: "",
                pastPurchased = listItem.pastPurchased ?: false,
                pid = listItem.pid ?: "",
                preparationTime = listItem.preparationTime ?: "",
                previousPurchaseQty = listItem.previousPurchaseQty ?: 0,
                price = listItem.price ?: 0.0,
                pricePer = listItem.pricePer ?: 0.0,
                promoEndDate = listItem.promoEndDate ?: "",
                prop65WarningIconRequired = listItem.prop65WarningIconRequired ?: false,
                restrictedValue = listItem.restrictedValue ?: "",
                salesRank = listItem.salesRank ?: 0,
                sellByWeight = listItem.sellByWeight ?: "",
                shelfName = listItem.shelfName ?: "",
                shelfNameWithId = listItem.shelfNameWithId ?: "",
                aisleLocation = listItem.aisleLocation ?: "",
                status = listItem.status ?: "",
                triggerQuantity = listItem.triggerQuantity ?: 0,
                unitOfMeasure = listItem.unitOfMeasure ?: "",
                unitQuantity = listItem.unitQuantity ?: "",
                upc = listItem.upc ?: "",
                wineEligible = listItem.wineEligible ?: "",
                channelEligibility = listItem.channelEligibility,
                channelInventory = listItem.channelInventory,
                recipes = listItem.recipes?.toMutableList(),
                createDate = listItem.createDate?.let { TimeUtil.formatDateToTimeStamp(it) } ?: "",
                updateDate = listItem.updateDate?.let { TimeUtil.formatDateToTimeStamp(it) } ?: "",
                imageUrl = listItem.imageUrl ?: "",
                aislePositionText = listItem.aislePositionTxt ?: "",
                fixtureXCoordinate = listItem.fixtureXcoordinateNbr ?: "",
                fixtureYCoordinate = listItem.fixtureYcoordinateNbr ?: "",
                shelfXCoordinate = listItem.shelfXcoordinateNbr ?: "",
                shelfYCoordinate = listItem.shelfYcoordinateNbr ?: "",
                slotXCoordinate = listItem.slotXcoordinateNbr ?: "",
                slotYCoordinate = listItem.slotYcoordinateNbr ?: "",
                shelfDepth = listItem.shelfDimensionDpth ?: "",
                weight =
                if (myListSyncProductRepository.isWeightedItem(
                        listItem.sellByWeight,
                        listItem.displayType
                    )
                )
                // A weighted item with a null or empty weight defaults to 1.0.
                    listItem.weight.let { if (it.isNullOrEmpty()) "1.0" else it }
                else listItem.weight ?: "",
                incrementPrices = listItem.incrementPriceList,
                incrementWeight = listItem.incrementWeight,
                selectedModifiers = listItem.selectedModifiers,
                hasNecessaryCustomizations = listItem.hasNecessaryCustomizations ?: false,
                isFreshPrep = listItem.isFreshPrep,
                multiCustomizations = listItem.multiCustomizations,
                preferences = listItem.preferences
            )
        }
        return listItemsEntity
    }

    /**
     * Builds a partial row from one element of the product map. Only ids, bpn, listId, checked,
     * weight, quantity, list kind and customization fields are set; names, prices and aisles are
     * not set here. An element without itemId yields null and is skipped. When itemId is present
     * it fills both id and itemId, and itemType is always "PRD".
     */
    private fun convertGetAllPrdItemResponseToEntityClass(
        bpnKey: String,
        listElement: CustomListGetAllPrdItemsResponse.ListElement
    ): MyListSyncEntity? {
        var listItemsEntity: MyListSyncEntity? = null
        listElement.let {
            if (it.itemId != null) {
                listItemsEntity = MyListSyncEntity(
                    id = it.itemId,
                    bpn = bpnKey,
                    itemId = it.itemId,
                    itemType = ItemType.ACTUAL_PRODUCT.stringValue,
                    listId = it.listID,
                    checked = it.checked ?: false,
                    weight = it.weight,
                    itemQuantity = it.itemQuantity,
                    hasNecessaryCustomizations = it.hasNecessaryCustomizations ?: false,
                    isFreshPrep = it.isFreshPrep,
                    multiCustomizations = it.multiCustomizations,
                    selectedModifiers = it.selectedModifiers,
                    isSecondaryList = it.isSecondaryList ?: false,
                    preferences = it.preferences
                )
            }
        }
        return listItemsEntity
    }

    /**
     * A null listId becomes "" and a null size becomes 0. isSecondaryList is copied as it is, null
     * included.
     */
    private fun convertListResponseToEntityClass(listDetail: CustomListGetAllPrdItemsResponse.ListDetail): MyListDetailEntity {
        return MyListDetailEntity(
            listId = listDetail.listId ?: "",
            listName = listDetail.listName,
            size = listDetail.size?.toInt() ?: 0,
            isSecondaryList = listDetail.isSecondaryList
        )
    }

    // call shoppingList api and save to db
    suspend fun syncMyListShoppingListData(
        storeId: String? = null,
        logging: Boolean = false,
        isForceRefresh: Boolean = true,
        isListLaunchSequence: Boolean = false,
        isDoingAddOperation: Boolean = false
    ): DataWrapper<*>? = withContext(Dispatchers.IO) {
        // Runs the package-level function of the same name on the IO dispatcher, passing this
        // instance. A null storeId is sent as "".
        com.gg.uma.feature.mylist.usecase.syncMyListShoppingListData(
            this@MyListSyncProductUseCaseImpl,
            isListLaunchSequence,
            storeId ?: "",
            logging,
            isForceRefresh
        )
    }

    /**
     * Pushes the local changes of one list to the server and reports only success or failure,
     * never data. A set meal plan flag skips the sync once and is cleared, so the next call syncs
     * normally. When another run holds the shared flag, the inner call returns null and this
     * method still reports success.
     */
    override suspend fun syncCustomListData(
        storeId: String?,
        logging: Boolean,
        isForceRefresh: Boolean,
        listId: String,
        isCustomList: Boolean
    ): DataWrapper<out Any?>? = withContext(Dispatchers.IO) {
        if (Constants.isFromMealPlanSDK) {
            Constants.isFromMealPlanSDK = false
            return@withContext DataWrapper(null, DataWrapper.STATUS.SUCCESS)
        }
        val syncStatus =
            syncXAPICustomListWithServer(storeId, logging, isForceRefresh, listId)
        if (syncStatus?.status == DataWrapper.STATUS.FAILED) {
            // A failure without a message yields no result
            return@withContext syncStatus?.message?.let {
                DataWrapper(null, DataWrapper.STATUS.FAILED, it)
            }
        }
        DataWrapper(null, DataWrapper.STATUS.SUCCESS)
    }

    /**
     * Reloads one list from the server under the shared sync flag, and returns null at once when
     * another fetch or sync holds it. The flag is released as soon as the fetch returns, before
     * any create call. A 204 with no data means the list does not exist yet, so a new one is
     * created; if that fails, the failed wrapper carries myListSyncCreateError.
     */
    suspend fun fetchCustomListItemsData(
        storeId: String? = null,
        logging: Boolean = false,
        listId: String
    ): DataWrapper<out Any?>? = withContext(Dispatchers.IO) {
        if (!tryStartSyncExecuting()) {
            return@withContext null
        } else {
            // isDbDeleted is passed as true. The success wrapper carries the whole Resource, not
            // just its data.
            val result = getAllItemsCustomListSync(true,listId)
            syncMyShoppingListDataExecuting = false
            if (result.status == Status.SUCCESS) {
                DataWrapper(result, DataWrapper.STATUS.SUCCESS)
            } else if (result.status == Status.ERROR && result.data == null && result.errorCode == 204) {
                val createResult = launchCreateListFlow(storeId, logging)
                if (createResult.status == DataWrapper.STATUS.SUCCESS) {
                    DataWrapper(createResult, DataWrapper.STATUS.SUCCESS)
                } else {
                    DataWrapper(createResult, DataWrapper.STATUS.FAILED, "myListSyncCreateError")
                }
            } else {
                DataWrapper(null, DataWrapper.STATUS.FAILED, "myListSyncGetAllError")
            }
        }

    }

    /**
     * Uploads pending local changes for listId. The list's rows are read once, and the same
     * snapshot goes to the add, update and delete tasks. These run at the same time as children of
     * this scope, and a task that returns null is left out of the status check.
     */
    private suspend fun syncXAPICustomListWithServer(
        storeId: String? = null,
        logging: Boolean = false,
        isForceRefresh: Boolean = true,
        listId: String
    ): DataWrapper<out Any?>? = withContext(Dispatchers.IO) {
        if (!tryStartSyncExecuting()) {
            return@withContext null
        } else {
            val dbItems = myListSyncProductRepository.getAllItemByListId(listId).orEmpty()
            val dataWrappers = ArrayList<DataWrapper<*>>()
            val addItemsDeferred = async { addItems(dbItems, this@MyListSyncProductUseCaseImpl,listId) }
            val updateItemsDeferred =
                async { syncCustomListUpdatedItems(dbItems, listId) }
            val deleteItemsDeferred =
                async { syncCustomListDeletedItems(dbItems) }

            addItemsDeferred.await()?.let { dataWrappers.add(it) }
            updateItemsDeferred.await()?.let { dataWrappers.add(it) }
            deleteItemsDeferred.await()?.let { dataWrappers.add(it) }

            // checkApiStatus reduces the wrappers to FAILED if any of them failed. For example,
            // add SUCCESS, update FAILED and delete null gives FAILED, so no refetch happens and
            // the locally stored list is returned with status FAILED.
            if (dataWrappers.isNotEmpty()) {
                val wrapper = checkApiStatus(dataWrappers.toTypedArray())
                if (isForceRefresh && wrapper.status == DataWrapper.STATUS.SUCCESS) {
                    // The flag is cleared before fetchCustomListItemsData because that call must
                    // claim it again. If it stayed set, the refetch would return null and the
                    // stored list would be used instead.
                    syncMyShoppingListDataExecuting = false
                    val getItemsResult = fetchCustomListItemsData(storeId, logging, listId)
                    // When the refetch gives no wrapper or no data, the locally stored list is
                    // used and the status is still SUCCESS.
                    val getItemsResultData = getItemsResult?.data ?: getShoppingList()
                    DataWrapper(getItemsResultData, DataWrapper.STATUS.SUCCESS)
                } else {
                    syncMyShoppingListDataExecuting = false
                    DataWrapper(getShoppingList(), wrapper.status ?: DataWrapper.STATUS.SUCCESS)
                }
            } else {
                // When none of the three tasks returned a result, the list is simply fetched again
                // and that result, possibly null, is returned.
                syncMyShoppingListDataExecuting = false
                fetchCustomListItemsData(storeId, logging, listId)
            }
        }
    }

    /**
     * Syncs through the XAPI shopping list when an id is set, otherwise fetches the shopping list data.
     * Returns a success wrapper without data on success, or a failed wrapper carrying the error message.
     */
    internal suspend fun callSyncProcess(storeId: String?, logging: Boolean, isForceRefresh: Boolean): DataWrapper<*>? {
        return withContext(Dispatchers.IO) {
            // A non-empty Constants.xAPIShoppingListId, set by getAllListMyListSync, selects the
            // upload path. An empty id means no list is known yet, so the lists are fetched, or a
            // list is created, instead.
            if (Constants.xAPIShoppingListId.isNotEmpty()) {
                return@withContext syncXAPIShoppingListWithServer(storeId, logging, isForceRefresh)
            }
            val result = fetchMyListSyncShoppingListData(storeId, logging)
            if (result?.status == DataWrapper.STATUS.SUCCESS) {
                return@withContext DataWrapper(null, DataWrapper.STATUS.SUCCESS)
            }
            // A null result, as when the flag is held, or a failure without a message returns
            // null. The failed wrapper holds the whole result, not just its message.
            result?.message?.let { DataWrapper(result, DataWrapper.STATUS.FAILED, it) }
        }
    }

    /**
     * Loads all lists; when the server answers 204 without data, a new list is created instead.
     */
    suspend fun fetchMyListSyncShoppingListData(storeId: String? = null, logging: Boolean = false): DataWrapper<*>? {
        return withContext(Dispatchers.IO) {
            if (!tryStartSyncExecuting()) return@withContext null // it may Already in processing
            val resource = getAllListMyListSync(false, true)
            // Released right after the fetch, before the create branch, so a create or a following
            // sync is not stopped by this run.
            syncMyShoppingListDataExecuting = false
            when (resource.status) {
                Status.SUCCESS -> DataWrapper(resource, DataWrapper.STATUS.SUCCESS)
                Status.ERROR -> {
                    // For example, ERROR with code 204 and null data creates a list. Code 500, or
                    // 204 with data, gives myListSyncGetAllError.
                    if (resource.data == null && resource.errorCode == 204) {
                        val createResult = launchCreateListFlow(storeId, logging)
                        if (createResult.status == DataWrapper.STATUS.SUCCESS) {
                            DataWrapper(createResult, DataWrapper.STATUS.SUCCESS)
                        } else {
                            DataWrapper(createResult, DataWrapper.STATUS.FAILED, "myListSyncCreateError")
                        }
                    } else {
                        DataWrapper(null, DataWrapper.STATUS.FAILED, "myListSyncGetAllError")
                    }
                }
                else -> DataWrapper(null, DataWrapper.STATUS.FAILED, "myListSyncGetAllError")
            }
        }
    }

    /**
     * Runs the package-level createListFlow on the IO dispatcher with this instance and storeId.
     */
    private suspend fun launchCreateListFlow(storeId: String? = null, logging: Boolean): DataWrapper<out MyListSyncProductCardUIModel> {
        return withContext(Dispatchers.IO) {
            createListFlow(this@MyListSyncProductUseCaseImpl, storeId)
        }
    }

    /**
     * Builds the JSON body for creating a list; a given name creates a secondary list.
     */
    internal fun createRequestData(listName: String? = null): String {
        val list = ArrayList<ListElement>()
        val model = MyListSyncCreateListRequestModel()
        // A named list is sent with content "my-list" and isSecondaryList true, but with no items
        // or description. An unnamed request builds the default list named "my-list" with
        // SHORT_DESC's text.
        if (listName.isNotNullOrEmpty()) {
            model.listName = listName
            model.isSecondaryList = true
            model.listContent = "my-list"
        } else {
            model.listName = "my-list"
            model.listContent = "my-list"
            model.shortDesc = "List contains daily essentials"
            // The array starts empty here, so getFilteredList returns it unchanged and the default
            // list is created with no items.
            model.listItems = getFilteredList(list)
        }
        return Gson().toJson(model)
    }

    /**
     * Sends the locally pending added, updated and deleted items to the server in parallel,
     * then returns the refreshed shopping list.
     */
    private suspend fun syncXAPIShoppingListWithServer( storeId: String?=null, logging:Boolean = false, isForceRefresh: Boolean = true): DataWrapper<*>?{
        return withContext(Dispatchers.IO) {
            if (!tryStartSyncExecuting()) return@withContext null // it may Already in processing
            // One snapshot of all stored rows is shared by the three upload tasks, which run at
            // the same time as children of this scope. Null task results are dropped before the
            // status check.
            val syncData = myListSyncProductRepository.getAllMyListSyncData().orEmpty()
            val addDeferred = async { syncShoppingListAddedItems(syncData) }
            val updateDeferred = async { updateItems(syncData) }
            val deleteDeferred = async { syncShoppingListDeletedItems(syncData) }
            val apiCallsStatus = mutableListOf<DataWrapper<*>>()
            addDeferred.await()?.let { apiCallsStatus.add(it) }
            updateDeferred.await()?.let { apiCallsStatus.add(it) }
            deleteDeferred.await()?.let { apiCallsStatus.add(it) }
            if (apiCallsStatus.isNotEmpty()) {
                val statusClass: DataWrapper<*> = checkApiStatus(apiCallsStatus.toTypedArray())
                // Without force refresh, or when any task failed, the stored list is returned at
                // once with the combined status. Only a fully successful forced sync fetches
                // again.
                if (!isForceRefresh || statusClass.status != DataWrapper.STATUS.SUCCESS) {// We don't want to force the call
                    syncMyShoppingListDataExecuting = false
                    val apiData = getShoppingList()
                    return@withContext DataWrapper(apiData, statusClass.status ?: DataWrapper.STATUS.SUCCESS)
                }
                // Cleared first because fetchMyListSyncShoppingListData claims the same flag. If
                // it stayed set, that call would return null and the stored list would be returned
                // instead.
                syncMyShoppingListDataExecuting = false
                val refreshData = fetchMyListSyncShoppingListData(storeId, logging) // One Fresh Data Sync with server data modified in local db
                return@withContext DataWrapper(refreshData ?.data?: getShoppingList(), DataWrapper.STATUS.SUCCESS)
            }
            // With no task results, the refetch wrapper is returned as it is; it is null if
            // another caller took the flag after it was cleared.
            syncMyShoppingListDataExecuting = false
            val refreshData = fetchMyListSyncShoppingListData(storeId, logging) // One Fresh Data Sync with server data modified in local db
            return@withContext refreshData
        }
    }

    /**
     * Returns FAILED at the first FAILED wrapper and SUCCESS otherwise, including for an empty
     * array. Wrappers with any other status count as success, and no data is ever carried.
     */
    private fun checkApiStatus(dataWrapperList: Array<out DataWrapper<*>>): DataWrapper<Any> {
        for (data in dataWrapperList) {
            if (data.status == DataWrapper.STATUS.FAILED) return DataWrapper<Any>(null, DataWrapper.STATUS.FAILED)
        }
        return DataWrapper<Any>(null, DataWrapper.STATUS.SUCCESS)
    }

    /**
     * Reads the local items without a list id and maps them. The sync paths use it as their
     * fallback result, and it is also returned after a default list is created.
     */
    suspend fun getShoppingList(): MyListDataModel {
        val allItems = myListSyncProductRepository.fetchAllFromMyListSyncDB()
        return myListSyncProductDataMapper.convertListItemsEntityToMyListDataModel(allItems)
    }

    suspend fun clipOfferToDB(
        item: AutoCompleteItem?,
        categoryId: String?,
    ): Resource<List<String>> {
        // A null item or request skips the network call and returns the fixed parsing error with
        // code 1002.
        if (item == null) {
            return Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
        }
        val response: Resource<MyListSyncAddItemsResponse?> =
            myListSyncRepositoryHelper.createAddFftItemRequestData(item)
                ?.let { addItemMyListSync(it) }
                ?: return Resource.error(
                    PARSING_ERROR,
                    1002,
                    null,
                    Exception(PARSING_ERROR)
                )

        when (response.status) {
            Status.SUCCESS -> {
                // Only the first returned item id is stored locally, mapped together with the
                // item. An empty or missing id list stores nothing but still returns success with
                // those ids.
                response.data?.response?.itemIds?.firstOrNull()?.let { itemId ->
                    val data = myListSyncProductDataMapper.mapToMyListSyncEntity(
                        id = itemId,
                        item = item
                    )
                    myListSyncProductRepository.addSingleItemToMyListSyncDB(
                        data
                    )
                }
                return Resource.success(data = response.data?.response?.itemIds)
            }

            else -> {
                // The message comes from MyListSyncHelper.getAddErrorMessage for the failed
                // response; the code and throwable pass through.
                return Resource.error(
                    MyListSyncHelper.getAddErrorMessage(response),
                    response.errorCode,
                    null,
                    response.throwable
                )
            }
        }
    }

    suspend fun addScanOcrItemsToDB(
        item: List<MyListScanOcrUiModel>,
        categoryId: String?
    ): Resource<Void?> {
        // All scanned items go out in one add request. A request the helper cannot build gives
        // parsingError with code 1002.
        val response =
            item.let { myListSyncRepositoryHelper.createAddFftItemRequestDataForScanOcr(it) }
                ?.let { addItemMyListSync(it) }
                ?: return Resource.error(
                    PARSING_ERROR,
                    1002,
                    null,
                    Exception(PARSING_ERROR)
                )

        when (response.status) {
            Status.SUCCESS -> {
                // Every scanned item is mapped with the first returned id and written through
                // addListItemToMyListSyncDB. The result carries no data either way.
                response.data?.response?.itemIds?.firstOrNull()?.let { itemId ->
                    val listData = myListSyncProductDataMapper.mapScanListToMyListSyncEntity(
                        id = itemId,
                        items = item
                    )
                    myListSyncProductRepository.addListItemToMyListSyncDB(
                        myListSyncEntities = listData
                    )
                }
                return Resource.success(data = null)
            }

            else -> {
                return Resource.error(
                    MyListSyncHelper.getAddErrorMessage(response),
                    response.errorCode,
                    null,
                    response.throwable
                )
            }
        }
    }

    /**
     * Writes the description, quantity and category for the item's id. A null id skips the write
     * and still returns success; a thrown exception becomes an error with its localized message.
     */
    suspend fun updateMyListItemDetailsInDB(myListItem: MyListBaseUiModel): Resource<Void?> =
        try {
            myListItem.id?.let { id ->
                myListSyncProductRepository.updateMyListItemDetails(
                    id,
                    myListItem.description,
                    myListItem.quantity,
                    myListItem.categoryName
                )
            }
            Resource.success(null)
        } catch (e: Exception) {
            Resource.error(e.localizedMessage, null, e)
        }

    suspend fun updateDeletedStatusInMyListSyncDB(myListItems: List<MyListBaseUiModel>): Resource<Void?> =
        try {
            // Items with a null id are dropped, so input made only of such items sends an empty id
            // list to the repository. The status value 1 matches DELETED_STATUS.
            val filteredItemIds =
                myListItems.filter { it.id != null }.map { it.id.orEmpty() }
            myListSyncProductRepository.updateDeletedStatusInMyListSyncDB(
                filteredItemIds,
                1,
                false
            )
            Resource.success(null)
        } catch (e: Exception) {
            Resource.error(e.localizedMessage, null, e)
        }

    /**
     * Removes rows by item id; deleteItemMyListSync also calls it after a 404. Any exception
     * becomes MYLIST_SYNC_DELETE_ERROR with the exception attached.
     */
    suspend fun deleteMyListItems(myListItems: List<String>): Resource<Void?> = try {
        myListSyncProductRepository.deleteMyListItems(myListItems)
        Resource.success(null)
    } catch (e: Exception) {
        Resource.error(MYLIST_SYNC_DELETE_ERROR, null, e)
    }

    /**
     * Updates the local checked status for ids. A non-success repository result gives code -1 with
     * data false, and an exception gives the same key with data false and the exception attached.
     */
    override suspend fun updateCheckedStatus(
        ids: List<String>,
        status: Int?
    ): Resource<Boolean> = try {
        val dbResponse =
            myListSyncProductRepository.updateCheckedStatus(ids, status)
        when (dbResponse.status) {
            Status.SUCCESS -> {
                Resource.success(true)
            }

            else -> {
                Resource.error(MYLIST_SYNC_CHECK_ERROR, -1, false, null)
            }
        }
    } catch (e: Exception) {
        Resource.error(MYLIST_SYNC_CHECK_ERROR, false, e)
    }

    /*
    * This function is used to create the new list & insert the same in DB
     */
    override suspend fun createNewCustomList(listName: String):
            Resource<MyListSyncCreateListResponse?> {

        // Check if the list already exists
        if (isListNameAlreadyExists(listName = listName)) {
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
            // The list detail is stored only when the response carries a listId, and it is saved
            // with isSelected true. A success without an id still returns success but adds no
            // local row.
            val listIdKnownAfterCreate = result.data?.response?.listId
            if (listIdKnownAfterCreate != null) {
                myListSyncProductRepository.insertOrUpdateMyListDetail(
                    MyListDetailEntity(
                        listId = listIdKnownAfterCreate, listName = listName, isSelected = true)
                )
            }

        } else {
            // A failed creation passes the server's message, code, data and throwable through.
            return Resource.error(result.message, result.errorCode, result.data, result.throwable)
        }

        return Resource.success(result.data)
    }

    override suspend fun moveItemsByBpnId(
        bpnIds: List<String>,
        srcListId: String,
        dtnListId: String,
    ): Resource<CustomListMoveItemsResponse?> {

        // Get different item ids from parent item ids from db for request body
        val itemIDs = myListSyncProductRepository.getItemIDFromBPNs(bpnIds, srcListId)
        // Source and destination uuid both take the current customer's uuid, so the move stays
        // within one user's lists.
        val customListMoveItemsRequestBody = Gson().toJson(
            CustomListMoveItemsRequest(
                listItems = itemIDs,
                srclistId = srcListId,
                dtnlistId = dtnListId,
                srcUuid = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID,
                dtnUuid = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID
            )
        ) ?: return Resource.error("mylistMoveItemsError", null, Throwable())
        val result = myListSyncProductRepository.customListMoveItems(customListMoveItemsRequestBody)
        if (result.status == Status.SUCCESS) {
            // Local rows are re-tagged with dtnListId only after the server accepts the move; on
            // failure the local table is left unchanged.
            myListSyncProductRepository.updateListIdForMovedItemsInDB(itemIDs, dtnListId)
            return Resource.success(result.data)
        }
        return Resource.error(result.message, result.errorCode, result.data, result.throwable)
    }

    /**
     * Same flow as moveItemsByBpnId, but the item ids are given directly, so there is no lookup in
     * the source list.
     */
    override suspend fun moveItemsByItemId(
        itemIds: List<String>,
        srcListId: String,
        dtnListId: String,
    ): Resource<CustomListMoveItemsResponse?> {
        // Create the RequestBody with items
        val customListMoveItemsRequestBody = Gson().toJson(
            CustomListMoveItemsRequest(
                listItems = itemIds,
                srclistId = srcListId,
                dtnlistId = dtnListId,
                srcUuid = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID,
                dtnUuid = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID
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

    /**
     * Updates the checked status by primary key. A non-success result gives myListSyncCheckError
     * with code -1 and data false, and an exception gives the same key with the exception
     * attached.
     */
    suspend fun updateCheckedStatusV2(
        primaryKeys: List<Long>,
        status: Int?
    ): Resource<Boolean> {
        return try {
            val result = myListSyncProductRepository.updateCheckedStatusV2(primaryKeys, status)
            if (result.status == Status.SUCCESS) {
                Resource.success(true)
            } else {
                Resource.error("myListSyncCheckError", -1, false, null)
            }
        } catch (e: Exception) {
            Resource.error("myListSyncCheckError", false, e)
        }
    }

    /**
     * Reads the stored items for listId and converts them through the helper into product models
     * for the cart.
     */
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
            // check is 1 for a checked item and 0 otherwise. For example, inventoryAvailable "1"
            // means in stock, while "0", "" or null set isItemOutOfStock to true.
            listModalList.add(ShoppingListEntryData(
                name = it.name,
                imageUrl = it.imageUrl,
                quantity = it.itemQuantity,
                itemType = it.itemType,
                shoppingItemId = it.id,
                check = if(it.checked) 1 else 0,
                isItemOutOfStock = it.inventoryAvailable != TRUE_INVENTORY_AVAILABLE ))
        }
        return listModalList
    }

    /**
     * Sends a one-element JSON array with removeCheckedItems set. On success the checked rows of
     * listId are removed locally before the body is looked at, so an unusable body still leaves
     * those rows gone while returning parsingError 1002.
     */
    override suspend fun customListDeleteCheckedItems(listId: String): Resource<MyListSyncDeleteItemsResponseV2?> {

        val jsonRequest =
            getCustomListRequestData(listId, RequestType.DELETE_CHECKED_ITEMS)
                ?: return Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))

        val deleteResponse = when (val response = myListSyncProductRepository.deleteCustomListItemsV2(jsonRequest)) {
            is Resource -> {
                if (response.status == Status.SUCCESS) {
                    val data = response.data
                    myListSyncProductRepository.deleteCheckedItemsInListFromDB(listId)
                    data?.let {
                        Resource.success(data)
                    } ?: Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
                } else {
                    // The list no longer exists on the server, so only the local copy is cleaned up
                    if(response.errorCode == 404) {
                        LogAdapter.verbose("", "Error : UMA Delete items API 404 Failure", true)
                        myListSyncProductRepository.deleteCheckedItemsInListFromDB(listId)
                        Resource.success(null)
                    } else {
                        Resource.error(response.message, response.errorCode, null, response.throwable)
                    }
                }
            }
            else -> Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
        }
        return deleteResponse
    }

    /**
     * Same flow as customListDeleteCheckedItems, but the request sets deleteAllListItems, and
     * every row of listId is removed locally, both on success and on a 404.
     */
    override suspend fun customListDeleteAllItems(listId: String): Resource<MyListSyncDeleteItemsResponseV2?> {

        val jsonRequest =
            getCustomListRequestData(listId, RequestType.DELETE_ALL_ITEMS)
                ?: return Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))

        val deleteResponse = when (val response = myListSyncProductRepository.deleteCustomListItemsV2(jsonRequest)) {
            is Resource -> {
                if (response.status == Status.SUCCESS) {
                    val data = response.data
                    myListSyncProductRepository.deleteItemsInListFromDB(listId)
                    data?.let {
                        Resource.success(data)
                    } ?: Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
                } else {
                    if(response.errorCode == 404) {
                        LogAdapter.verbose("", "Error : UMA Delete items API 404 Failure", true)
                        myListSyncProductRepository.deleteItemsInListFromDB(listId)
                        Resource.success(null)
                    } else {
                        Resource.error(response.message, response.errorCode, null, response.throwable)
                    }
                }
            }
            else -> Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
        }
        return deleteResponse
    }

    /**
     * Unchecking all items goes through the update endpoint with uncheckAllListItems set. On
     * success or a 404, every row of listId is unchecked locally, and the 404 case logs the same
     * delete breadcrumb text.
     */
    override suspend fun customListUncheckAllItems(listId: String): Resource<MyListSyncUpdateItemsResponse?> {

        val jsonRequest =
            getCustomListRequestData(listId, RequestType.UNCHECK_ALL_ITEMS)
                ?: return Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))

        val uncheckResponse = when (val response = myListSyncProductRepository.updateItemMyListSync(jsonRequest)) {
            is Resource -> {
                if (response.status == Status.SUCCESS) {
                    val data = response.data
                    myListSyncProductRepository.uncheckAllItemsInListFromDB(listId)
                    data?.let {
                        Resource.success(data)
                    } ?: Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
                } else {
                    if(response.errorCode == 404) {
                        LogAdapter.verbose("", "Error : UMA Delete items API 404 Failure", true)
                        myListSyncProductRepository.uncheckAllItemsInListFromDB(listId)
                        Resource.success(null)
                    } else {
                        Resource.error(response.message, response.errorCode, null, response.throwable)
                    }
                }
            }
            else -> Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
        }
        return uncheckResponse
    }

    override suspend fun renameCustomList(
        listId: String,
        listName: String
    ): Resource<CustomListUpdateListResponse?> {

        //Check whether the list name is already exists in the list
        if(isListNameAlreadyExists(listId, listName)) {
            return Resource.error("myListNameAlreadyExists", null, Throwable())
        }

        // The rename request carries only listId and newName.
        val jsonRequest =
            getCustomListRequestData(listId, RequestType.RENAME_LIST, newName = listName)
                ?: return Resource.error("myListRenameError", null, Throwable())

        val updateListResponse = when (val response = myListSyncProductRepository.customListUpdateList(jsonRequest)) {
            is Resource -> {
                if (response.status == Status.SUCCESS) {
                    val data = response.data
                    // Upserts the detail with the new name and isOwnListSelected true; the server
                    // data is returned even when it is null.
                    val myListDetail: MyListDetailEntity =
                        MyListDetailEntity(listId = listId, listName = listName, isOwnListSelected = true)
                    myListSyncProductRepository.insertOrUpdateMyListDetail(myListDetail)
                    Resource.success(data)
                } else {
                    Resource.error(response.message, response.errorCode, response.data, response.throwable)
                }
            }
            else -> Resource.error("myListRenameError", null, Throwable())
        }
        return updateListResponse
    }

    /**
     * "Shopping list" is rejected for any list, compared case-sensitively, so "shopping list"
     * passes this first check. Other names are compared case-sensitively against every stored list
     * except listId; with a null listId, as in createNewCustomList, every stored list counts. For
     * example, with list A named "Party" and list B named "BBQ", renaming B to "Party" is
     * rejected, while renaming A to "Party" is not.
     */
    override suspend fun isListNameAlreadyExists(listId: String?, listName:String): Boolean {
        if (listName.equals("Shopping list", ignoreCase = false)){
            return true
        }
        val allSavedLists = myListSyncProductRepository.getAllListsFromDb()

        // Another list (not the one being renamed) already uses this name
        return allSavedLists.any { list ->
            list.listId != listId && list.listName.equals(listName, ignoreCase = false)
        }
    }

    fun getXApiProcessCompleted() = xApiProcessCompleted

    fun setXApiProcessCompleted(xApiProcessCompleted: Boolean) {
        this.xApiProcessCompleted = xApiProcessCompleted
    }

    /**
     * Builds the request data model for the given request type and converts it to a JSON string
     */
    private fun getCustomListRequestData(listId: String, requestType: RequestType, itemIds: List<String>? = null, newName: String? = null): String? {
        when(requestType){
            // The two item delete requests go out as a one-element JSON array, while uncheck,
            // rename and list delete send a single object. The item requests also carry the banner
            // host name, with the stored storeId in shopperUuid.
            RequestType.DELETE_CHECKED_ITEMS -> {
                val data = listOf(MyListSyncCommonRequestModel(
                    listId = listId,
                    PR_DEFAULT_LIST = Settings.GetSingltone().appBanner.hostName,
                    shopperUuid = UserPreferences(Settings.GetSingltone().appContext).storeId,
                    removeCheckedItems = true))
                return Gson().toJson(data)
            }

            // Deleting a list sends only its id, inside removeLists.
            RequestType.DELETE_LIST -> {
                val removeListsList = mutableListOf<String>()
                removeListsList.add(listId)
                val data = MyListSyncCommonRequestModel(removeLists = removeListsList)
                return Gson().toJson(data)
            }

            RequestType.UNCHECK_ALL_ITEMS -> {
                val data = MyListSyncCommonRequestModel(
                    listId = listId,
                    PR_DEFAULT_LIST = Settings.GetSingltone().appBanner.hostName,
                    shopperUuid = UserPreferences(Settings.GetSingltone().appContext).storeId,
                    uncheckAllListItems = true)
                return Gson().toJson(data)
            }

            RequestType.DELETE_ALL_ITEMS -> {
                val data = listOf(MyListSyncCommonRequestModel(
                    listId = listId,
                    PR_DEFAULT_LIST = Settings.GetSingltone().appBanner.hostName,
                    shopperUuid = UserPreferences(Settings.GetSingltone().appContext).storeId,
                    deleteAllListItems = true))
                return Gson().toJson(data)
            }

            RequestType.RENAME_LIST -> {
                val data = MyListSyncCommonRequestModel(
                    listId = listId,
                    newName = newName)

                return Gson().toJson(data)
            }

            else -> return null
        }
    }

    /**
     * Puts each entry into one of three buckets. An out-of-stock product goes to oosList even when
     * it is checked. Otherwise isSelected 1 means checked, and everything else, including types
     * that are neither model, goes to itemList. A null dataList adds nothing, and a null itemList
     * drops the unchecked entries.
     */
    private fun addItemsToRespectiveSection(
        dataList: List<BaseUiModel>?,
        itemList: MutableList<BaseUiModel>?,
        oosList: MutableList<BaseUiModel>,
        checkedList: MutableList<BaseUiModel>
    ) {
        dataList?.let { myListProducts ->
            for (item in myListProducts) {
                // Check if the item is "OUT_OF_STOCK"
                if (item is MyProductListUiModel && item.isItemOutOfStock) {
                    oosList.add(item)
                    // Check if the item is "CHECKED"
                } else if (item is MyListBaseUiModel && item.isSelected == 1) {
                    checkedList.add(item)
                } else {
                    // Add to itemList
                    itemList?.add(item)
                }
            }
        }
    }

    /**
     * This function segregates the items by CHECKED, OUT_OF_STOCK and the rest as UNCHECKED.
     * Based on this categorization we then sort items by latest first under OUT_OF_STOCK and UNCHECKED, and CHECKED items by earliest checked first.
     */
    fun sortProductsByMostRecent(
        shoppingList: List<BaseUiModel>?,
        dealsList: List<BaseUiModel>?
    ): Resource<MyListDataModel> {
        val tempSectionList: MutableList<BaseUiModel> = mutableListOf()
        val itemList: MutableList<BaseUiModel> = mutableListOf()
        val oosList: MutableList<BaseUiModel> = mutableListOf()
        val checkedList: MutableList<BaseUiModel> = mutableListOf()
        // When the first deal entry is a section, every deal entry is cast to MyListUiModel and
        // its items are appended to a copy of shoppingList. With a null shoppingList the copy is
        // null, so nothing is sectioned.
        if (!dealsList.isNullOrEmpty() && dealsList.first() is MyListUiModel) {
            val finalMyList = shoppingList?.toMutableList()
            for (item in dealsList) {
                finalMyList?.addAll((item as MyListUiModel).itemList)
            }
            addItemsToRespectiveSection(finalMyList, itemList, oosList, checkedList)
        } else {
            addItemsToRespectiveSection(shoppingList, itemList, oosList, checkedList)
        }
        itemList.forEach { item ->
            if (item is MyListBaseUiModel) {
                val addedDate = item.addedDate
                // Only unchecked items are rewritten: a non-numeric addedDate is replaced with
                // TimeUtil's timestamp, so the sort below compares values of one form.
                // Out-of-stock items keep their dates as given.
                if (addedDate != null && !addedDate.isNumber()) {
                    item.addedDate = addedDate.let { TimeUtil.formatDateToTimeStamp(it) }
                }
            }
        }

        // A margin entry always opens the result, even when all three buckets are empty.
        tempSectionList.add(MyListMarginUiModel())
        //Sort by latest first
        if (oosList.isNotEmpty()) {
            // Sorted by addedDate in descending order, newest first; null dates end up last.
            if (oosList.size > 1) oosList.sortByDescending { (it as MyListBaseUiModel).addedDate }
            tempSectionList.add(
                MyListUiModel(
                    "ITEM_OUT_OF_STOCK",
                    true,
                    oosList
                )
            )
        }
        //Sort by latest first
        if (itemList.size > 1) {
            itemList.sortByDescending { (it as MyListBaseUiModel).addedDate }
        }

        if (itemList.isNotEmpty()) {
            tempSectionList.add(
                MyListUiModel(
                    "EMPTY",
                    true,
                    itemList
                )
            )
        }

        if (checkedList.isNotEmpty()) {
            //Sort by earliest checked first
            val sortedList = checkedList.sortedBy { (it as MyListBaseUiModel).checkedDate }
            tempSectionList.add(MyListUiModel(
                "Checked",
                true,
                sortedList.toMutableList()
            ))
        }
        return Resource.success(MyListDataModel(uiModelList = tempSectionList, headerFilterPillUiModel = MyListFilterPillsUiModel()))
    }

    /**
     * Deletes the list on the server, then removes its rows and its detail entry locally. Any
     * failure, including a request that cannot be built, returns myListDeleteListError without the
     * server's code, and nothing local is removed.
     */
    override suspend fun deleteCustomList(listId: String): Resource<MyListSyncDeleteListResponse?> {
        val requestData = getCustomListRequestData(listId, RequestType.DELETE_LIST)
            ?: return Resource.error("myListDeleteListError", null, Throwable())
        val resource = myListSyncProductRepository.deleteCustomList(requestData)
        if (resource.status != Status.SUCCESS) return Resource.error("myListDeleteListError", null, Throwable())
        myListSyncProductRepository.deleteItemsInListFromDB(listId)
        myListSyncProductRepository.deleteListsByListId(listOf(listId))
        return Resource.success(resource.data)
    }

    fun deleteMyListItemsWithPrimaryIds(primaryIds: List<Long>) {
        myListSyncProductRepository.deleteMyListItemsWithPrimaryIds(primaryIds)
    }

    fun deleteMyListItemsWithBPNs(bpnIds: List<String>) {
        myListSyncProductRepository.deleteMyListItemsWithBPNs(bpnIds)
    }

    private fun getFilteredList(itemArray: ArrayList<ListElement>): List<ListElement> {
        if (itemArray.isNotEmpty()) {
            // Above 200 entries the array is sorted in place by name, descending, and the
            // first 200 are kept. Otherwise the same instance is returned unchanged.
            if (itemArray.size > XAPI_MAX_ITEM_LIMIT) {
                if (itemArray.size > 1) itemArray.sortByDescending { it.name }
                return itemArray.take(XAPI_MAX_ITEM_LIMIT)
            } else {
                return itemArray
            }
        } else {
            return itemArray
        }
    }

    /**
     * Counts the stored list details. For example, maxNoOfLists 5 with five stored lists returns
     * true, and with four it returns false.
     */
    override suspend fun isListLimitReached(maxNoOfLists: Int): Boolean {
        val allCustomLists = myListSyncProductRepository.getAllListsFromDb()
        return allCustomLists.size >= maxNoOfLists
    }

    /**
     * Rebuilds the list overview from local data, with one item query per stored list. itemsCount
     * is the local row count rather than a server count. A list with isSecondaryList true gets
     * type "", and false or null gets "primary".
     */
    override suspend fun getCustomListsFromDB(): List<CustomListGetAllListV2Response.ListElement> {
        val myListsList: ArrayList<CustomListGetAllListV2Response.ListElement> = arrayListOf()
        val allCustomLists = myListSyncProductRepository.getAllListsFromDb()
        allCustomLists.forEach{ dbList ->
            val listId = dbList.listId
            val listItems = myListSyncProductRepository.fetchAllFromMyListSyncDB(listId)
            myListsList.add(
                CustomListGetAllListV2Response.ListElement(
                    listName = dbList.listName,
                    listType = if (dbList.isSecondaryList == true) "" else "primary",
                    itemsCount = listItems.size.toLong(),
                    listItems = myListSyncProductDataMapper.getCustomListItemsInfo(listItems),
                    listId = dbList.listId,
                    type = if (dbList.isSecondaryList == true) "" else "primary"))
        }
        return myListsList
    }

    /**
     * Clears the shared flag without taking the lock, so the next fetch or sync can start even if
     * an earlier run left the flag set.
     */
    fun resetSyncExecuting() {
        syncMyShoppingListDataExecuting = false
    }

    /**
     * The check and the set happen together under the companion's monitor, so of two callers at
     * the same moment only one gets true. A caller that gets true owns the flag and must set it
     * back to false on every path.
     */
    private fun tryStartSyncExecuting(): Boolean = synchronized(Companion) {
        if (syncMyShoppingListDataExecuting) {
            false
        } else {
            syncMyShoppingListDataExecuting = true
            true
        }
    }

    /**
     * Fetches every list with its items from the server for the all-lists screen; the items and list
     * details are stored locally. When the user has no list yet (204 without data), a default list
     * is created for the user's store and the stored shopping list is returned.
     */
    suspend fun fetchAllListFromServer(userPreferences: UserPreferences): Resource<MyListDataModel?> =
        withContext(Dispatchers.IO) {
            val resource = customListGetAllPrdItems()
            createListWhenNoneExists(resource, userPreferences) ?: resource
        }

    /**
     * Fetches the user's lists from the server for the shopping list screen and stores the items of
     * the "my-list" list. When the user has no list yet (204 without data), a default list is
     * created for the user's store and the stored shopping list is returned.
     */
    suspend fun fetchMyListSyncProductFromServer(userPreferences: UserPreferences): Resource<MyListDataModel?> =
        withContext(Dispatchers.IO) {
            val resource = getAllListMyListSync(fromProduct = false, isDbDeleted = true)
            createListWhenNoneExists(resource, userPreferences) ?: resource
        }

    /**
     * Returns null unless the result is exactly an ERROR with no data and code 204, so in every
     * other case the caller keeps the original result. For example, ERROR 204 with null data
     * creates a list and returns the stored shopping list, while ERROR 500 returns null. A failed
     * create keeps code 204 and the original throwable under myListSyncCreateError.
     */
    private suspend fun createListWhenNoneExists(
        resource: Resource<out MyListDataModel?>,
        userPreferences: UserPreferences,
    ): Resource<MyListDataModel?>? {
        if (resource.status != Status.ERROR || resource.data != null || resource.errorCode != 204) return null
        // The store id comes from the given preferences, and logging is passed as false.
        val createResult = launchCreateListFlow(userPreferences.storeId, false)
        return if (createResult.status == DataWrapper.STATUS.SUCCESS) {
            Resource.success(getShoppingList())
        } else {
            Resource.error("myListSyncCreateError", resource.errorCode, null, resource.throwable)
        }
    }
}
