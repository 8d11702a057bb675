package com.gg.uma.feature.mylist.utils

import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.ListItems
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl.ItemType
import com.gg.uma.feature.shoppinglist.model.ShoppingListMtoUIModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.math.min

class MyListSyncRepositoryHelper {

    /**
     * Converts a list of shopping list items into a formatted JSON request string.
     *
     * This function skips items without an item type, maps each entity to either a FREE_FORM_TEXT or
     * ACTUAL_PRODUCT type, sets optional fields like checked status, quantity, and weight, and
     * builds the common request model, including UUID if custom list v1 is enabled. The resulting
     * model is converted into JSON for further processing.
     *
     * @param myListData List of MyListSyncEntity representing shopping list items.
     * @param listId Optional list identifier; if null and custom list v1 is enabled, uses the active shopping list ID.
     * @return JSON string of the request model, or null if myListData is null or empty.
     */
    fun createAddOrUpdateItemRequestData(
        myListData: List<MyListSyncEntity>?,
        listId: String? = null
    ): String? {
        // For a null or empty input, no request body is built at all.
        if (myListData.isNullOrEmpty()) return null

        val listItems = ArrayList<ListItems>()

        // Entities with a null itemType are skipped. If every entity is skipped, the result is
        // still JSON with an empty item list, not null.
        myListData.forEach { entity ->
            if (entity.itemType != null) {
                val item = ListItems()
                val isFFT = isFreeFormText(entity.itemType)

                if (isFFT) {
                    // FREE_FORM_TEXT item
                    item.itemType = ItemType.FREE_FORM_TEXT.stringValue
                    item.itemId = entity.itemId
                    item.name = entity.name
                    item.departmentName = entity.departmentName
                } else {
                    // ACTUAL_PRODUCT item
                    item.itemType = ItemType.ACTUAL_PRODUCT.stringValue
                    item.bpn = entity.bpn
                    item.itemId = entity.itemId
                }

                // Common fields
                item.checked = entity.checked

                // Only items sold by weight with display type "3" carry a weight, and they carry
                // no quantity. All other items carry a quantity and no weight. A blank or
                // whitespace-only weight becomes "1.0", and a blank quantity becomes "1".
                if (entity.sellByWeight == "W" && entity.displayType == "3") {
                    item.weight =
                        entity.weight?.takeIf { it.trim().isNotEmpty() } ?: "1.0"
                } else {
                    item.itemQuantity =
                        (entity.itemQuantity?.takeIf { it.trim().isNotEmpty() } ?: ITEM_DEFAULT_QTY.toString())
                }
                // MTO customization fields are copied only while Ecomm 1P is enabled and the
                // entity is marked MTO. Otherwise they stay unset on the request item.
                if (StoreDetailsHelper().isEcomm1PEnabled() && entity.isMtoProduct == true) {
                    item.hasNecessaryCustomizations = entity.hasNecessaryCustomizations
                    item.selectedModifiers = entity.selectedModifiers
                    item.preferences = entity.preferences
                }
                listItems.add(item)
            }
        }

        // Prepare the model for sending to the API
        val model = MyListSyncCommonRequestModel()
        // The listId argument is used only when custom list v1 is enabled. Otherwise the fixed
        // XAPI list id is always sent.
        model.listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            listId ?: ShoppingListUtils.getActiveShoppingListId()
        } else {
            Constants.xAPIShoppingListId
        }
        // The uuid goes into the request only when custom list v1 is enabled.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            model.uuid =
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID
        }
        model.listItems = listItems

        // By default Gson leaves null fields out of the JSON. Because of that, a weight item sends
        // no itemQuantity, and a product item sends no name.
        return Gson().toJson(model)
    }


    /**
     * Converts a list of shopping list items into a formatted JSON request string for deletion.
     *
     * This function extracts the item IDs from each entity, builds a common request model with the
     * list ID, and converts it into JSON for further processing. When custom list v1 is enabled,
     * the list ID is the first non-empty list ID among the entities, falling back to the primary
     * shopping list ID.
     *
     * @param myListData List of MyListSyncEntity representing shopping list items.
     * @return JSON string of the request model, or null if myListData is null or empty.
     */
    fun createDeleteItemRequestData(myListData: List<MyListSyncEntity>?): String? {
        if (myListData.isNullOrEmpty()) return null

        val listItemIds = myListData.map { it.itemId }

        val model = MyListSyncCommonRequestModel()
        model.listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // Only the first non-empty listId in the batch is used, so every id in the request
            // goes under that one list. The fallback is the primary list here, not the active
            // list.
            myListData.find { it.listId.isNotNullOrEmpty() }?.listId
                ?: ShoppingListUtils.getPrimaryShoppingListId()
        } else {
            Constants.xAPIShoppingListId
        }
        model.listItemIds = listItemIds

        return Gson().toJson(model)
    }


    private fun isFreeFormText(itemType: String?): Boolean{
        return  itemType == ItemType.FREE_FORM_TEXT.stringValue
    }


    /**
     * Converts a ProductModel to a MyListSyncEntity for synchronization with the server.
     *
     * This function maps product attributes to entity fields as an ACTUAL_PRODUCT item, handling
     * weight and checked status based on provided flags and existing sync data. Swapped items and
     * items moved from the cart are always unchecked.
     *
     * @param product The product to convert.
     * @param needToAddSelectedWeightFromDeals Flag to use selected weight from deals (default false).
     * @param defaultQuantity Flag to set default quantity to 1 (default false).
     * @param myListSyncMapData Map of product IDs to MyListSyncEntity for checked status lookup, or null.
     * @param isSwappedItem Whether the item is a swapped item (default false).
     * @param listId Optional list identifier used when the product has no list ID.
     * @param isUseSelectedWeight Flag to use selected weight (default false).
     * @param isFromCartToList Whether the item is from cart to list (default false).
     * @return The converted MyListSyncEntity, or null if product ID is null.
     */
    fun convertProductModelToListSyncEntity(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean = false,
        defaultQuantity: Boolean = false,
        myListSyncMapData: Map<String, MyListSyncEntity>?,
        isSwappedItem: Boolean = false,
        listId: String? = null,
        isUseSelectedWeight: Boolean = false,
        isFromCartToList: Boolean = false
    ): MyListSyncEntity? {
        // A swapped item, or one moved from the cart, always starts unchecked. Any other item
        // keeps its checked state only if the existing sync map already has it as checked. A
        // missing map or a missing entry means unchecked.
        val itemChecked =
            when {
                isSwappedItem || isFromCartToList -> {
                    false
                }

                else -> {
                    myListSyncMapData?.containsKey(product.id) == true &&
                        myListSyncMapData[product.id]?.checked == true
                }
            }

        // Without a product id there is nothing to sync against, so the result is null.
        return if (product.id != null) {
            MyListSyncEntity(
                itemType = ItemType.ACTUAL_PRODUCT.stringValue,
                listId = product.listId ?: listId,
                name = product.name,
                departmentName = product.departmentName ?: ShoppingListDataMapper.defaultCategory(),
                checked = itemChecked,
                displayType = product.displayType.toString(),
                inventoryAvailable = if (product.isItemOutOfStock) "0" else "1",
                price = product.price,
                itemId = "",
                itemQuantity =
                    if ((defaultQuantity || product.qty.isNull() || product.qty == 0)) {
                        ITEM_DEFAULT_QTY
                    } else {
                        product.qty
                    }.toString(),
                sellByWeight = product.sellByWeight,
                createDate = System.currentTimeMillis().toString(),
                upc = product.upc,
                bpn = product.id,
                isFirstBuildList = false,
                // Selected weight only when requested, otherwise the positive minimum weight
                weight =
                    product.selectedWeight.takeIf {
                        // The selected weight is used only when one of the two flags is set. A
                        // null selected weight falls through to the minimum weight, and a minimum
                        // of 0 or less falls through to "1.0". For example, with no flags and
                        // minWeight 0.0, the weight is "1.0". With no flags and minWeight 0.5, it
                        // is "0.5".
                        needToAddSelectedWeightFromDeals || isUseSelectedWeight
                    }?.toString()
                        ?: product.minWeight.takeIf { it > 0.0F }?.toString()
                        ?: "1.0",
                aisleLocation = product.aisleLocation,
                aislePositionText = product.aislePositionTxt,
                shelfXCoordinate = product.shelfXcoordinateNbr,
                shelfYCoordinate = product.shelfYcoordinateNbr,
                slotXCoordinate = product.slotXcoordinateNbr,
                slotYCoordinate = product.slotYcoordinateNbr,
                fixtureXCoordinate = product.fixtureXcoordinateNbr,
                fixtureYCoordinate = product.fixtureYcoordinateNbr,
                shelfDepth = product.shelfDimensionDpth
            ).also {
                // isMtoProduct and isCustomizable are strings here. hasNecessaryCustomizations is
                // true only when isCustomizable is exactly "false", so null counts as needing
                // customization. Modifiers, preferences and related fields are reset to null
                // instead of being copied from the product.
                if (StoreDetailsHelper().isEcomm1PEnabled() && product.isMtoProduct == "true") {
                    it.isMtoProduct = product.isMtoProduct == "true"
                    it.selectedModifiers = null
                    it.hasNecessaryCustomizations = product.isCustomizable == "false"
                    it.preferences = null
                    it.isFreshPrep = null
                    it.multiCustomizations = null
                }
            }
        } else {
            null
        }
    }



    /**
     * Converts a list of MyListSyncEntity to a list of ProductModel.
     *
     * This function keeps only unchecked, available ACTUAL_PRODUCT items and, if requested, drops
     * MTO (Made-to-Order) items that lack the necessary customizations. It then maps the remaining
     * items to ProductModel objects.
     *
     * @param list The list of MyListSyncEntity to convert.
     * @param excludeInEligibleMtoItems A flag indicating whether ineligible MTO (Made-to-Order) items
     * should be excluded (default is `false`).
     *
     * @return A list of ProductModel objects that are valid and eligible for further processing.
     */
    fun convertMyListSyncToProductModel(
        list: List<MyListSyncEntity>,
        excludeInEligibleMtoItems: Boolean? = false
    ): List<ProductModel> {
        // This flag is true only for MTO items that lack their necessary customizations, and only
        // when the caller asked for them to be excluded and Ecomm 1P is enabled.
        val productList = list.filter { item ->
            val isPredictedQty = excludeInEligibleMtoItems == true &&
                StoreDetailsHelper().isEcomm1PEnabled() &&
                item.isMtoProduct == true &&
                item.hasNecessaryCustomizations == false

            // A null checked value is dropped along with checked items. Because only
            // ACTUAL_PRODUCT items with inventory "1" get through, every mapped product gets
            // filterByPharmacyProductIdQualifier false and isAvailable true.
            item.checked == false && item.itemType == ItemType.ACTUAL_PRODUCT.stringValue &&
                item.inventoryAvailable == INVENTORY_AVAILABLE_TRUE && !isPredictedQty
        }.map { item ->
            ProductModel(
                id = item.id,
                imageUrl = item.imageUrl,
                qty = if (item.itemQuantity.isNotNullOrEmpty()) {
                    // A non-blank itemQuantity must be an integer string. Something like "2.5"
                    // makes toInt throw NumberFormatException.
                    item.itemQuantity?.toInt() ?: ITEM_DEFAULT_QTY
                } else {
                    ITEM_DEFAULT_QTY
                },
                maxQty = item.maxPurchaseQty ?: ITEM_MAX_QTY,
                price = item.price ?: 0.0,
                regularPrice = item.basePrice,
                pricePer = item.pricePer,
                aisleId = item.aisleId,
                shelfName = item.shelfName,
                upc = item.upc,
                bpnId = item.bpn,
                filterByPharmacyProductIdQualifier = item.itemType != ItemType.ACTUAL_PRODUCT.stringValue,
                departmentName = item.departmentName,
                aisleName = item.aisleName,
                aisleLocation = item.aisleLocation,
                aislePositionTxt = item.aislePositionText,
                shelfXcoordinateNbr = item.shelfXCoordinate,
                shelfYcoordinateNbr = item.shelfYCoordinate,
                slotXcoordinateNbr = item.slotXCoordinate,
                slotYcoordinateNbr = item.slotYCoordinate,
                fixtureXcoordinateNbr = item.fixtureXCoordinate,
                fixtureYcoordinateNbr = item.fixtureYCoordinate,
                shelfDimensionDpth = item.shelfDepth,
                name = item.name,
                description = item.name,
                weightString = item.pricePer?.let { "$" + String.format("%.2f", it) + " / " + item.unitQuantity.orEmpty().lowercase() },
                promoEndDate = item.promoEndDate,
                checked = item.checked,
                displayEstimateText = item.displayEstimateText,
                isAvailable = item.inventoryAvailable != INVENTORY_AVAILABLE_FALSE,
                displayType = if (item.displayType.isNotNullOrEmpty()) {
                    item.displayType?.toInt()
                        ?: ITEM_DEFAULT_QTY
                } else {
                    ITEM_DEFAULT_QTY
                },
                sellByWeight = item.sellByWeight,
                maxPurchaseQty = item.maxPurchaseQty,
                itemName = item.name,
                minWeight = getProductWeight(item),
                productDetails = "${item.pricePer} / ${item.displayUnitQuantityText}",
                upperLimitWeight = getProductWeight(item),
                isMtoProduct = (item.isMtoProduct ?: false).toString(),
                listMtoUIModel = if (StoreDetailsHelper().isEcomm1PEnabled() && item.isMtoProduct == true) {
                    // The MTO details are attached only when Ecomm 1P is enabled and the entity is
                    // an MTO item. Otherwise the field is null.
                    ShoppingListMtoUIModel(
                        itemId = item.itemId,
                        listId = item.listId,
                        itemQuantity = item.itemQuantity?.toInt(),
                        selectedWeight = item.weight,
                        hasNecessaryCustomizations = item.hasNecessaryCustomizations,
                        preferences = item.preferences,
                        mtoModifiersUiModel = item.selectedModifiers
                    )
                } else {
                    null
                },
                scItemId = item.itemId
            )
        }
        return productList
    }

    /**
     * Calculates the appropriate product weight based on available weight values.
     *
     * This function compares the selected weight from the MyList data with a maximum weight limit.
     * A missing weight counts as 0; if the maximum weight is not available, it is fetched from
     * settings based on the product ID. It returns the lower value of the selected weight and the
     * maximum weight.
     *
     * @param data The MyListSyncEntity containing weight information.
     * @return The calculated weight as a Float.
     */
    private fun getProductWeight(data: MyListSyncEntity): Float {
        // For example, weight "2.5" with maxWeight "1.5" gives 1.5. A blank weight gives 0,
        // because 0 is below any positive maximum. Non-numeric strings make toFloat throw
        // NumberFormatException.
        val weight = if (data.weight.isNotNullOrEmpty()) {
            data.weight?.toFloat() ?: 0.0F
        } else {
            0.0F
        }
        // A blank stored maximum falls back to the per-product maximum from Settings.
        val maxWeight = if (data.maxWeight.isNotNullOrEmpty()) {
            data.maxWeight!!.toFloat()
        } else {
            Settings.getMaxWeightByProductId(data.id)
        }
        return min(weight, maxWeight)
    }

    /**
     * A null isChecked counts as checked, and any non-zero value also counts as checked. A null or
     * zero quantity becomes 1. No listId or itemId is set here.
     */
    fun convertBuildListToListSyncEntity(updateList: List<BuildListEntity>): List<MyListSyncEntity> {
        return updateList.map { buildListEntity ->
            MyListSyncEntity(
                itemType = ItemType.ACTUAL_PRODUCT.stringValue,
                name = buildListEntity.productTitle,
                departmentName = buildListEntity.category ?: ShoppingListDataMapper.defaultCategory(),
                displayType = buildListEntity.displayType.toString(),
                inventoryAvailable = if (buildListEntity.isItemOutOfStock) "0" else "1",
                itemQuantity =
                    if (buildListEntity.quantity.isNull() || buildListEntity.quantity == 0) {
                        ITEM_DEFAULT_QTY
                    } else {
                        buildListEntity.quantity
                    }.toString(),
                sellByWeight = buildListEntity.sellByWeight,
                aisleLocation = null,
                upc = null,
                createDate = System.currentTimeMillis().toString(),
                bpn = buildListEntity.bpnId,
                isFirstBuildList = false,
                weight = buildListEntity.weight,
                checked = buildListEntity.isChecked?.let {
                    it.toInt() != 0
                } ?: true
            )
        }
    }

    /**
     * A single free-form item is built unchecked with quantity 1. It has no itemId, so Gson leaves
     * that field out.
     */
    fun createAddFftItemRequestData(item: AutoCompleteItem): String {
        val listItems = ArrayList<ListItems>()

        val item1 = ListItems()

        item1.itemType = ItemType.FREE_FORM_TEXT.stringValue
        item1.name = item.item
        item1.departmentName = item.category
        item1.checked = false
        item1.itemQuantity = ITEM_DEFAULT_QTY.toString()
        listItems.add(item1)

        // Prepare the model for sending to the API
        val model = MyListSyncCommonRequestModel()
        model.listId =
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId() else Constants.xAPIShoppingListId
        model.listItems = listItems

        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            model.uuid = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID
        }

        return Gson().toJson(model)
    }

    /**
     * Every scanned entry becomes an unchecked free-form item with quantity 1. Unlike
     * createAddFftItemRequestData, no uuid is set here. An empty input still yields JSON with an
     * empty item list.
     */
    fun createAddFftItemRequestDataForScanOcr(item: List<MyListScanOcrUiModel>): String {
        val listItems = ArrayList<ListItems>()
        item.forEach {
            val item1 = ListItems()
            item1.itemType = ItemType.FREE_FORM_TEXT.stringValue
            item1.name = it.name
            item1.departmentName = it.category
            item1.checked = false
            item1.itemQuantity = ITEM_DEFAULT_QTY.toString()
            listItems.add(item1)
        }

        // Prepare the model for sending to the API
        val model = MyListSyncCommonRequestModel()
        model.listId =
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId() else Constants.xAPIShoppingListId
        model.listItems = listItems

        return Gson().toJson(model)
    }

    /**
     * Unlike the single-product overload, a product with a null id is not skipped. It gets an
     * empty bpn. Items always start unchecked, and the weight is the selected weight whatever the
     * product's minimum.
     */
    fun convertProductModelToListSyncEntity(productModelList: List<ProductModel>): List<MyListSyncEntity> {
        return productModelList.map { product ->
            MyListSyncEntity(
                itemType = ItemType.ACTUAL_PRODUCT.stringValue,
                name = product.name ?: "",
                departmentName = product.departmentName ?: ShoppingListDataMapper.defaultCategory(),
                checked = false,
                displayType = product.displayType.toString(),
                inventoryAvailable = if (product.isItemOutOfStock) "0" else "1",
                bpn = product.id ?: "",
                itemId = "",
                itemQuantity =
                    if ((product.qty.isNull() || product.qty == 0)) {
                        ITEM_DEFAULT_QTY
                    } else {
                        product.qty
                    }.toString(),
                sellByWeight = product.sellByWeight,
                aisleLocation = null,
                upc = null,
                createDate = System.currentTimeMillis().toString(),
                isFirstBuildList = false,
                weight = product.selectedWeight.toString(),
            )
        }
    }

    /**
     * Null ids are dropped after the emptiness check. A list holding only nulls therefore yields
     * JSON with no ids instead of null. The fixed XAPI list id is used whatever the feature flags
     * are.
     */
    fun generateDeleteItemRequestData(itemToDelete: List<String?>): String? {
        if (itemToDelete.isEmpty()) return null

        val listItemIds = itemToDelete.filterNotNull()

        val model = MyListSyncCommonRequestModel()
        model.listId = Constants.xAPIShoppingListId
        model.listItemIds = listItemIds

        return Gson().toJson(model)
    }

    /**
     * Ids are matched to items by position, and the entities are changed in place. If there are
     * more ids than items, this throws IndexOutOfBoundsException. If there are fewer, the trailing
     * items keep their old itemId. A null ids list leaves every item unchanged.
     */
    fun updateItemId(
        itemList: List<MyListSyncEntity>,
        ids: List<String>?
    ): List<MyListSyncEntity> {
        ids?.run {
            for (i in 0 until size) {
                itemList[i].itemId = ids[i]
            }
        }
        return itemList
    }

    /**
     * Converts a JSON request string into a list of MyListSyncEntity.
     *
     * This function parses the provided JSON string into a MyListSyncCommonRequestModel,
     * extracts the list items, and maps each item to a MyListSyncEntity. A missing item list
     * yields an empty result.
     *
     * @param requestData The JSON string containing the request data.
     * @return A list of MyListSyncEntity objects mapped from the request data.
     */
    fun convertToMyListSyncEntity(requestData: String): List<MyListSyncEntity> {
        val models = ArrayList<MyListSyncEntity>()
        // A request with no listItems yields an empty list.
        val model = Gson().fromJson(requestData, MyListSyncCommonRequestModel::class.java)
        model.listItems?.forEach {
            models.add(mapBPNToMyListSyncEntity(it))
        }
        return models
    }

    /**
     * Maps a ListItems to a MyListSyncEntity.
     *
     * This function extracts relevant fields from the ListItems and assigns them to a new MyListSyncEntity.
     *
     * @param item The ListItems object to convert.
     * @return A MyListSyncEntity object with mapped values.
     */
    private fun mapBPNToMyListSyncEntity(item: ListItems): MyListSyncEntity {
        // Only bpn and quantity come from the request item. The entity is marked isFirstBuildList,
        // unlike the other converters.
        return MyListSyncEntity(
            itemType = ItemType.ACTUAL_PRODUCT.stringValue,
            bpn = item.bpn,
            itemQuantity = item.itemQuantity,
            isFirstBuildList = true
        )
    }

    /**
     * Inventory availability is stored as the strings "0" and "1", matching what the converters
     * write into inventoryAvailable.
     */
    companion object {
        const val INVENTORY_AVAILABLE_FALSE = "0"
        const val INVENTORY_AVAILABLE_TRUE = "1"
        const val ITEM_DEFAULT_QTY: Int = 1
        const val ITEM_MAX_QTY: Int = 20
    }
}
