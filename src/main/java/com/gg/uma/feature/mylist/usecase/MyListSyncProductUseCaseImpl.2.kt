package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListSyncProductDataMapper
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListDetailEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Converts custom-list responses into Room entities and stores them through the repository. It
 * also keeps the primary list id in preferences up to date.
 */
class MyListSyncProductUseCaseImpl(
    private val myListSyncProductRepository: MyListSyncProductRepositoryImpl,
    private val myListSyncProductDataMapper: MyListSyncProductDataMapper
) : MyListSyncProductUseCase {

    companion object

    private var xApiProcessCompleted: Boolean = false

    // Stores the list details and their items; with no lists the detail table is cleared instead.
    suspend fun saveGetAllListV2DataInDB(lists: List<CustomListGetAllListV2Response.ListElement>?) {
        // Both lists are built completely before any repository call, so a failed conversion
        // leaves the database untouched.
        val listDetailEntities: MutableList<MyListDetailEntity> = mutableListOf()
        val listSyncEntities: MutableList<MyListSyncEntity> = mutableListOf()
        lists?.forEach { element ->
            listDetailEntities.add(convertGetAllListV2ResponseToListDetailEntity(element))
            // A list with null listItems still gets its detail row. It just adds no item rows.
            val listItems = element.listItems ?: mutableListOf()
            // A null listId throws here. Since every write happens after the loop, one such list
            // means nothing at all is stored.
            val listId = element.listId!!
            listSyncEntities.addAll(convertGetAllListV2ResponseToListSyncEntities(listItems, listId))
        }
        // This is empty only when lists is null or empty, so the detail table is cleared only when
        // the response has no lists.
        if (listDetailEntities.isNotEmpty()) {
            myListSyncProductRepository.addAllToMyListDetailDB(listDetailEntities)
        } else {
            myListSyncProductRepository.truncate()
        }
        // The item table is written only when at least one list has items. An all-empty response
        // leaves it unchanged.
        if (listSyncEntities.isNotEmpty()) {
            myListSyncProductRepository.addItemsToMyListSyncDB(listSyncEntities)
        }
    }

    private fun convertGetAllListV2ResponseToListDetailEntity(
        listElement: CustomListGetAllListV2Response.ListElement
    ): MyListDetailEntity {
        // isSecondaryList is true for any listType other than exactly "primary", including null. A
        // missing listId becomes an empty string.
        return MyListDetailEntity(
            listId = listElement.listId ?: "",
            listName = listElement.listName,
            itemsCount = listElement.itemsCount?.toInt() ?: 0,
            isSecondaryList = listElement.listType != "primary"
        )
    }

    private fun convertGetAllListV2ResponseToListSyncEntities(
        items: List<CustomListGetAllListV2Response.ItemsInfo>, listId: String,
    ): List<MyListSyncEntity> {
        val myListSyncEntity: MutableList<MyListSyncEntity> = mutableListOf()
        // Items carry no list id of their own here, so each one is tagged with the listId of the
        // list it came from.
        for (info in items) {
            // Missing fields get fixed defaults: checked and hasNecessaryCustomizations become
            // false, itemId becomes "", and minWeightSelector becomes "1.0". A null or empty
            // departmentName becomes "Misc items".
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
                    iD = info.id,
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
                        delivery = info.channelInventory?.delivery,
                        instore = info.channelInventory?.instore,
                        pickup = info.channelInventory?.pickup,
                        shipping = info.channelInventory?.shipping
                    ),
                    createDate = info.createDate,
                    updateDate = info.updateDate,
                    imageUrl = info.imageUrl,
                    listId = listId,
                    pricePerUnit = info.incrementWeight,
                    incrementPriceList = info.incrementPriceList,
                    minWeightSelector = info.minWeight ?: "1.0",
                    aislePositionText = info.aislePositionText,
                    shelfXCoordinate = info.shelfXCoordinate,
                    shelfYCoordinate = info.shelfYCoordinate,
                    slotXCoordinate = info.slotXCoordinate,
                    slotYCoordinate = info.slotYCoordinate,
                    fixtureXCoordinate = info.fixtureXCoordinate,
                    fixtureYCoordinate = info.fixtureYCoordinate,
                    shelfDepth = info.shelfDepth,
                    hasMultipleCustomizations = info.multiCustomizations,
                    hasNecessaryCustomizations = info.hasNecessaryCustomizations ?: false,
                    isFreshPrep = info.isFreshPrep,
                    preferences = info.preferences,
                    customizations = info.selectedModifiers
                )
            )
        }
        return myListSyncEntity
    }

    override suspend fun customListGetAllPrdItems(): Resource<out MyListDataModel> {
        val resource = myListSyncProductRepository.customListV2GetAllPrdItems()
        // This flag is set on both success and failure, as soon as the repository call returns.
        xApiProcessCompleted = true
        when (resource.status) {
            Status.SUCCESS -> {
                // The mapper runs on the same data that is saved below. With null data it receives
                // null, and both save loops are skipped.
                val myListDataModel =
                    myListSyncProductDataMapper.getAllPrdItemsInCustomList(resource.data as CustomListGetAllPrdItemsResponse?)
                val originalResponse = resource.data as CustomListGetAllPrdItemsResponse?
                originalResponse?.listItems?.entries?.forEach {
                    saveDataCustomListPrdInNewDB(it)
                }
                originalResponse?.listDetails?.forEach {
                    // A null isSecondaryList does not count as primary. Only an explicit false
                    // with a non-empty listId updates the stored primary-list info. This runs
                    // before the detail save for that entry.
                    if (it.isSecondaryList == false && it.listId.isNotNullOrEmpty()) {
                        ShoppingListUtils.setPrimaryShoppingListInfoInPreferences(it.listId)
                    }
                    saveDataCustomListDetailInNewDB(it)
                }
                return Resource.success(myListDataModel)
            }

            else -> {
                // Any status other than SUCCESS lands here. The preference is set with no list id,
                // and errorCode and throwable pass through with null data.
                ShoppingListUtils.setPrimaryShoppingListInfoInPreferences()
                return Resource.error(
                    "customListGetPrdItemsError", resource.errorCode, null, resource.throwable
                )
            }
        }
    }
}
