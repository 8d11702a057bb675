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

class MyListSyncProductUseCaseImpl(
    private val myListSyncProductRepository: MyListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl(),
    private val myListSyncProductDataMapper: MyListSyncProductDataMapper = MyListSyncProductDataMapper(),
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper = MyListSyncRepositoryHelper(),
) : MyListSyncProductUseCase {

    private var xApiProcessCompleted = true

    companion object {
        private var syncMyShoppingListDataExecuting = false
        private const val DELETED_STATUS = 1
        private const val SHORT_DESC = "List contains daily essentials"
        const val LIST_CONTENT_TYPE = "my-list"
        private const val TAG_DELETE_ITEM_404_ERROR_BREADCRUMB =
            "Error : UMA Delete items API 404 Failure"

        const val XAPI_MAX_ITEM_LIMIT = 200

        const val DEFAULT_CATEGORY = "Misc items"
    }

    override suspend fun getAllItemsCustomListSync(
        isDbDeleted: Boolean,
        listId: String?,
    ): Resource<MyListDataModel> {
        val getAllItemFromXApiResource = myListSyncProductRepository.customListV2GetItems(listId)
        // This flag is set even when the call failed, so it marks that the request has finished,
        // not that it succeeded.
        xApiProcessCompleted = true
        if (getAllItemFromXApiResource.status != Status.SUCCESS) {
            // The error carries the server error code and throwable but no data, and nothing is
            // written locally.
            return Resource.error(
                "myListSyncGetAllError",
                getAllItemFromXApiResource.errorCode,
                null,
                getAllItemFromXApiResource.throwable
            )
        }
        val myListDataModel =
            myListSyncProductDataMapper.getAllItemsInMyListSync(getAllItemFromXApiResource.data)

        // Only the "my-list" list is saved locally. Other list types are still mapped and returned
        // to the caller but never persisted.
        if (getAllItemFromXApiResource.data?.listContent == LIST_CONTENT_TYPE) {
            saveGetAllItemDataInNewDB(getAllItemFromXApiResource.data?.listItems, listId)
        }
        return Resource.success(myListDataModel)
    }

    private suspend fun saveGetAllItemDataInNewDB(
        mListItems: MutableList<CustomListGetItemsResponse.ListItem>?,
        listId: String?,
    ) {
        val myListSyncList = mutableListOf<MyListSyncEntity>()
        // A null item list skips the loop, leaves the entity list empty, and so takes the delete
        // branch below.
        mListItems?.forEach {
            val myListData = convertGetAllItemResponseToEntityClass(it, listId)
            myListData?.let { myList -> myListSyncList.add(myList) }
        }
        // An empty result deletes every stored item for this listId, so a null or empty server
        // list, or one whose items all map to null, clears the local copy rather than leaving
        // stale rows.
        if (myListSyncList.isNotEmpty()) {
            myListSyncProductRepository.addItemsToMyListSyncDB(myListSyncList)
        } else {
            myListSyncProductRepository.deleteItemsInListFromDB(listId)
        }
    }

    /**
     * A null item yields null, and the caller skips it instead of storing an empty row.
     */
    private fun convertGetAllItemResponseToEntityClass(
        it: CustomListGetItemsResponse.ListItem?,
        listId: String?,
    ) = it?.let { list ->
        MyListSyncEntity(
            agreementID = list.agreementId,
            aisleId = list.aisleId,
            aisleName = list.aisleName,
            basePrice = list.basePrice,
            bpn = list.bpn,
            checked = list.checked ?: false,
            departmentName = if (list.departmentName.isNotNullOrEmpty()) {
                // A null or empty department name falls back to DEFAULT_CATEGORY, so every stored
                // item has a category to group under.
                list.departmentName
            } else {
                DEFAULT_CATEGORY
            },
            averageWeight = list.averageWeight,
            displayEstimateText = list.displayEstimateText,
            displayType = list.displayType,
            displayUnitQuantityText = list.displayUnitQuantityText,
            featured = list.featured,
            featuredProductID = list.featuredProductId,
            id = list.id,
            inStoreShoppingElig = list.inStoreShoppingElig,
            inventoryAvailable = list.inventoryAvailable,
            isArProduct = list.isArProduct,
            isCustomizable = list.isCustomizable,
            isMarketplaceItem = list.isMarketplaceItem,
            isMtoProduct = list.isMtoProduct,
            itemID = list.itemId?:"",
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
            productPrices = list.price,
            port = list.pricePer,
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
            createdDate = list.createDate,
            lastModified = list.updateDate,
            imageUrl = list.imageUrl,
            incrementPriceList = list.incrementPriceList,
            incrementWeight = list.incrementWeight,
            listId = listId,
            aislePosition = list.aislePositionText,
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

    override suspend fun getAllListMyListSync(
        fromProduct: Boolean,
        isDbDeleted: Boolean,
    ): Resource<MyListDataModel> {
        val getAllListMyListSyncResource = myListSyncProductRepository.getAllListMyListSync()
        // Set before the status check, so a failed fetch also counts as completed.
        xApiProcessCompleted = true
        if (getAllListMyListSyncResource.status == Status.SUCCESS) {
            val myListDataModel = myListSyncProductDataMapper.getAllListInMyListSync(
                getAllListMyListSyncResource.data
            )
            getAllListMyListSyncResource.data?.list?.forEach {
                if (it.listContent == LIST_CONTENT_TYPE) {
                    // This shared value is overwritten for each matching list, so if several lists
                    // carry the "my-list" content type, the last one wins. A null listId is stored
                    // as an empty string.
                    Constants.xAPIShoppingListId = it.listId ?: ""
                    // Items are written locally only when the caller says the database was
                    // deleted; otherwise the server data is returned without being persisted.
                    if (isDbDeleted) {
                        saveDataInNewDB(it.listItems)
                    }
                }
            }
            return Resource.success(myListDataModel)
        } else {
            // Product screens fall back to the locally stored list
            if (fromProduct) {
                // On failure, product screens get whatever the local table holds instead of an
                // error; any other caller gets the error.
                return fetchAllFromMyListSyncDB()
            }
            return Resource.error(
                "myListSyncGetAllError",
                getAllListMyListSyncResource.errorCode,
                null,
                getAllListMyListSyncResource.throwable
            )
        }
    }

}
