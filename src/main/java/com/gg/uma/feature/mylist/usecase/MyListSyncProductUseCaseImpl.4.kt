package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.MyListSyncProductDataMapper
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListItemsResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.room.myListSync.MyListDetailEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyListSyncProductUseCaseImpl(
    private val myListSyncProductRepository: MyListSyncProductRepositoryImpl,
    private val myListSyncProductDataMapper: MyListSyncProductDataMapper
) : MyListSyncProductUseCase {
    companion object {}

    /**
     * The stringValue is what is stored in the entity's itemType field.
     */
    enum class ItemType(val stringValue: String) {
        FREE_FORM_TEXT("FFP"),
        ACTUAL_PRODUCT("PRD")
    }
    private suspend fun saveDataCustomListPrdInNewDB(customListItem: MutableMap.MutableEntry<String, CustomListGetAllPrdItemsResponse.ListItem>) {
        val listItemsEntity: ArrayList<MyListSyncEntity> = ArrayList()
        // A null lists value is treated as empty, which leads to the truncate branch below.
        for (listItem in customListItem.value.lists ?: ArrayList()) {
            // The map key is the product's bpn and is shared by every list entry under it.
            val bpn: String = customListItem.key
            listItem.listID
            val listItemsEntityClass = convertGetAllPrdItemResponseToEntityClass(bpn, listItem)
            listItemsEntityClass?.let {
                listItemsEntity.add(it)
            }
        }

        // When no item could be converted, including when lists is null or every element lacks an
        // itemId, the table is truncated instead of written.
        if (listItemsEntity.isNotEmpty()) {
            myListSyncProductRepository.addItemsToMyListSyncDB(listItemsEntity)
        } else {
            myListSyncProductRepository.truncate()
        }
    }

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
     * A repository or mapper failure is returned as Resource.error with the exception message
     * rather than thrown.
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
     * Returns null for a null item. Otherwise every nullable field gets a neutral default: "" for
     * text, 0 for counts, 0.0 for prices and false for flags. A null or empty department falls
     * back to "Misc items". createDate and updateDate are converted to timestamps, or "" when
     * absent.
     */
    private fun convertGetListResponseToEntityClass(listItem: MyListSyncGetAllListResponse.ListItem?): MyListSyncEntity? {
        var listItemsEntity: MyListSyncEntity? = null
        if (listItem != null) {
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
                arProduct = listItem.isArProduct ?: false,
                customizable = listItem.isCustomizable ?: false,
                marketplaceItem = listItem.isMarketplaceItem ?: "",
                mtoProduct = listItem.isMtoProduct ?: false,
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
                recipes = listItem.recipes,
                createTimeStamp = listItem.createDate?.let { TimeUtil.formatDateToTimeStamp(it) } ?: "",
                updateTimeStamp = listItem.updateDate?.let { TimeUtil.formatDateToTimeStamp(it) } ?: "",
                imageUrl = listItem.imageUrl ?: "",
                aislePositionTxt = listItem.aislePositionTxt ?: "",
                fixtureXcoordinateNbr = listItem.fixtureXcoordinateNbr ?: "",
                fixtureYcoordinateNbr = listItem.fixtureYcoordinateNbr ?: "",
                shelfXcoordinateNbr = listItem.shelfXcoordinateNbr ?: "",
                shelfYcoordinateNbr = listItem.shelfYcoordinateNbr ?: "",
                slotXcoordinateNbr = listItem.slotXcoordinateNbr ?: "",
                slotYcoordinateNbr = listItem.slotYcoordinateNbr ?: "",
                shelfDimensionDpth = listItem.shelfDimensionDpth ?: "",
                weight =
                if (myListSyncProductRepository.isWeightedItem(
                        listItem.sellByWeight,
                        listItem.displayType
                    )
                )
                // A weighted item with a null or empty weight defaults to 1.0.
                    listItem.weight.let { if (it.isNullOrEmpty()) "1.0" else it }
                else listItem.weight ?: "",
                incrementPriceList = listItem.incrementPriceList,
                incrementWeight = listItem.incrementWeight,
                selectedModifiers = listItem.selectedModifiers,
                hasNecessaryCustomizations = listItem.hasNecessaryCustomizations ?: false,
                freshPrep = listItem.isFreshPrep,
                multiCustomizations = listItem.multiCustomizations,
                preferences = listItem.preferences
            )
        }
        return listItemsEntity
    }
    /**
     * Returns null when itemId is missing, so such entries are dropped by the caller. Built
     * entries are always tagged as actual products ("PRD").
     */
    private fun convertGetAllPrdItemResponseToEntityClass(
        bpnKey: String,
        listElement: CustomListGetAllPrdItemsResponse.ListElement
    ): MyListSyncEntity? {
        var listItemsEntity: MyListSyncEntity? = null
        listElement.let {
            if (it.itemId != null) {
                listItemsEntity = MyListSyncEntity(
                    bpn = bpnKey,
                    itemId = it.itemId,
                    itemType = ItemType.ACTUAL_PRODUCT.stringValue,
                    listId = it.listID,
                    checked = it.checked ?: false,
                    weight = it.weight,
                    itemQuantity = it.itemQuantity,
                    hasNecessaryCustomizations = it.hasNecessaryCustomizations ?: false,
                    freshPrep = it.isFreshPrep,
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
     * A missing listId becomes "" and a missing size becomes 0. The size is converted with toInt,
     * so any fractional part is dropped.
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
        isListLaunchSequence: Boolean = false): DataWrapper = withContext(Dispatchers.IO) {
        return@withContext executeSafeAndDataWrapper {
            // The continuation must be resumed exactly once. The repository failure callback
            // resumes it with that error. A Success that carries a shopping list id resumes it
            // from the save callback. Any other result, or anything thrown while handling it,
            // resumes it with an error.
            suspendCoroutine { continuation ->
                myListSyncProductRepository.getShoppingListData(
                    storeId,
                    { isListCreated ->
                        if (isListCreated is Resource.Success && logging) {
                            val openUntilDate =
                                myListSyncProductRepository.getShoppingListCreatedDate()
                            // The current time is formatted in UTC so it can be compared with the
                            // stored list date.
                            val currentDate = Date()
                                .formatDate(YYYY_MM_dd_HH_MM_ss_FORMAT, SafewayDateUtil.UTC_TIME_ZONE)
                            var status: String = ""

                            // The status becomes SHOPPING_LIST_EXPIRED only when the stored date
                            // parses as a Long and that lifetime has expired. Otherwise it stays
                            // empty.
                            openUntilDate?.toLongOrNull()?.let { lifetimeUntil ->
                                openUntilDate.let { lifetimeUntilDate ->
                                    if (lifetimeUntilDate.isNotNullAndNotEmpty() && shoppingLifetimeExpired(
                                            lifetimeUntil
                                        )
                                    ) {
                                        status = SHOPPING_LIST_EXPIRED
                                    }
                                }
                            }

                            // Both lookups run only when a created date exists, and their results
                            // are discarded.
                            openUntilDate?.let {
                                myListSyncProductRepository.getCustomNameSdk(
                                    "",
                                    "", status, "",
                                    openUntilDate,
                                    TIME_STAMP_TIME_FORMAT
                                )
                            }?.let { customName ->
                                myListSyncProductRepository.getCustomDescSdk(
                                    "",
                                    "",
                                    ACTIVE.text,
                                    "",
                                    customName,
                                    openUntilDate,
                                    currentDate,
                                    ACTIVE.text
                                )
                            }
                        }
                        // The success callback is not a suspend context, so handling runs in a new
                        // coroutine on IO. That coroutine is not tied to the caller's scope, so
                        // cancelling the caller does not stop the save.
                        GlobalScope.launch(Dispatchers.IO) {
                            // Anything thrown inside this block is turned into a USE_CASE_ERROR
                            // result by getOrElse below, so the waiting caller still gets an
                            // answer.
                            kotlin.runCatching {
                                if (isListCreated is Resource.Success) {
                                    isListCreated.data?.let { itemsResponse ->
                                        val isPrimaryStore =
                                            itemsResponse[CustomListItemsResponse.ListName.SHOPPING_LIST.value]?.storeId == storeId
                                        itemsResponse[CustomListItemsResponse.ListName.SHOPPING_LIST.value]?.listId?.let {
                                            // The result reaches the caller only through this
                                            // callback. If it is never invoked, the surrounding
                                            // suspendCoroutine stays suspended.
                                            saveOrUpdateShoppingListItemsFromTheApi(
                                                storeId,
                                                it,
                                                itemsResponse,
                                                isListCreated,
                                                isForceRefresh,
                                                isPrimaryStore, isListLaunchSequence
                                            ) { response ->
                                                //The data is successfully saved to the database. You can perform additional actions there if needed.
                                                continuation.resume(response) // Return the response from the suspend function
                                            }
                                        }
                                    }
                                } else {
                                    // An error that is not a DataError becomes null here through
                                    // the safe cast.
                                    if (isListCreated is Resource.Error) {
                                        DataWrapper(
                                            apiStatus = DataWrapper.APIStatus.ERROR,
                                            error = isListCreated.error as? DataError,
                                            data = null
                                        )
                                    } else {
                                        // Any Resource that is neither Success nor Error is
                                        // reported as a generic use-case error.
                                        DataWrapper(
                                            apiStatus = DataWrapper.APIStatus.ERROR,
                                            error = DataError.NetworkError.USE_CASE_ERROR,
                                            data = null
                                        )
                                    }.let {
                                        continuation.resume(it)
                                    }
                                }
                            }.getOrElse {
                                continuation.resume(
                                    DataWrapper(
                                        apiStatus = DataWrapper.APIStatus.ERROR,
                                        error = DataError.NetworkError.USE_CASE_ERROR,
                                        data = null
                                    )
                                )
                            }

                        }
                    }, {
                        continuation.resume(
                            DataWrapper(
                                apiStatus = DataWrapper.APIStatus.ERROR,
                                error = it,
                                data = null
                            )
                        )
                    }, storeId, myListSyncProductRepository.getPreference(
                        PREFERENCE_CID_KEY
                    ) as? String, isForceRefresh)


            }
        }
    }
}
