/*
 * Converts My List sync data between network responses, cached MyListSyncEntity rows and the UI
 * models the list screen renders. Each public entry point picks a source and dispatches every item
 * on its itemType string: actual products become MyProductListUiModel and free-form text becomes
 * MyListItemUiModel. In the all-list response and entity paths, any other type becomes a deal
 * model whose class is chosen by the clipped-deals feature flag. All converters share rules:
 * checked items are grouped under "Checked", a missing department takes the shopping-list default
 * category, and a missing aisle location is replaced by a help message. The class keeps no state
 * between calls, and it also builds new entities for typed or scanned free-form items and clamps
 * entity quantity and weight.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings

/**
 * Holds no instance fields, only companion constants, so one instance can be reused for any
 * sequence of calls.
 */
class MyListSyncProductDataMapper {
    companion object {
        /**
         * Only this exact string marks an item as in stock; null, "0" or any other value makes
         * isItemOutOfStock true in every product converter.
         */
        private const val INVENTORY_AVAILABLE_TRUE = "1"
        /**
         * Quantity getProductQuantity uses when an entity's itemQuantity is null or does not parse
         * as an integer.
         */
        const val DEFAULT_QTY = "1"
        /**
         * Weight getProductWeight uses when an entity's weight is null or empty.
         */
        const val DEFAULT_WEIGHT = "1.0"
        /**
         * displayType used when the source displayType is null or empty; a non-empty value is
         * parsed with toInt instead.
         */
        const val DEFAULT_ITEM_TYPE = -1
    }

    /**
     * Reads only the response's list collection; a null response or a null list gives a model with
     * no items.
     */
    fun getAllListInMyListSync(response: MyListSyncGetAllListResponse?): MyListDataModel {
        return convertListItemsResponseToMyListDataModel(response?.list)
    }

    /**
     * Uses the get-items converter, which keeps only product and free-form items and drops every
     * other type.
     */
    fun getAllItemsInMyListSync(response: CustomListGetItemsResponse?): MyListDataModel {
        return convertGetAllItemsResponseToMyListDataModel(response)
    }

    /**
     * Turns cached rows back into the V2 response item shape, one ItemsInfo per entity, in input
     * order.
     */
    fun getCustomListItemsInfo(items: List<MyListSyncEntity>) : List<CustomListGetAllListV2Response.ItemsInfo> {
        return convertMyListSyncEntityToItemsInfo(items)
    }

    /**
     * ItemsInfo is built mostly positionally, so each argument's position must match the
     * constructor's parameter order; the literal nulls fill slots that have no entity counterpart.
     * Nullable numeric entity fields are widened with toLong and stay null when null. Only the
     * aisle fields at the end are passed by name, with the same "Unknown, Ask for Help" fallback
     * for a null or empty aisle location.
     */
    private fun convertMyListSyncEntityToItemsInfo(items: List<MyListSyncEntity>) : List<CustomListGetAllListV2Response.ItemsInfo> {
        val itemsInfoList = mutableListOf<CustomListGetAllListV2Response.ItemsInfo>()
        // An empty input list gives an empty result.
        items.forEach { itemInfo ->
            itemsInfoList.add(
                CustomListGetAllListV2Response.ItemsInfo(
                    itemInfo.itemType,
                    itemInfo.itemId,
                    itemInfo.itemQuantity,
                    itemInfo.bpn,
                    itemInfo.checked,
                    itemInfo.status,
                    itemInfo.name,
                    itemInfo.pid,
                    itemInfo.upc,
                    itemInfo.id,
                    itemInfo.featured,
                    itemInfo.inventoryAvailable,
                    itemInfo.pastPurchased,
                    itemInfo.restrictedValue,
                    itemInfo.salesRank?.toLong(),
                    itemInfo.agreementId?.toLong(),
                    itemInfo.featuredProductId?.toLong(),
                    itemInfo.imageUrl,
                    itemInfo.price,
                    itemInfo.promoEndDate,
                    itemInfo.basePrice,
                    null,
                    itemInfo.pricePer,
                    itemInfo.displayType,
                    itemInfo.aisleId,
                    itemInfo.aisleName,
                    itemInfo.departmentName,
                    itemInfo.shelfName,
                    itemInfo.shelfNameWithId,
                    null,
                    itemInfo.unitOfMeasure,
                    itemInfo.sellByWeight,
                    null,
                    itemInfo.unitQuantity,
                    itemInfo.displayUnitQuantityText,
                    itemInfo.displayEstimateText,
                    itemInfo.previousPurchaseQty?.toLong(),
                    itemInfo.maxPurchaseQty?.toLong(),
                    itemInfo.minWeight,
                    itemInfo.maxWeight,
                    itemInfo.prop65WarningIconRequired,
                    itemInfo.isArProduct,
                    itemInfo.isMtoProduct,
                    itemInfo.isCustomizable,
                    itemInfo.inStoreShoppingElig,
                    itemInfo.preparationTime,
                    itemInfo.isMarketplaceItem,
                    itemInfo.triggerQuantity?.toLong(),
                    itemInfo.aisleId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    itemInfo.updateDate,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    aisleLocation = if (itemInfo.aisleLocation.isNullOrEmpty()) {
                        "Unknown, Ask for Help"
                    } else {
                        itemInfo.aisleLocation
                    },
                    aislePositionText = itemInfo.aislePositionText,
                    shelfXCoordinate = itemInfo.shelfXCoordinate,
                    shelfYCoordinate = itemInfo.shelfYCoordinate,
                    slotXCoordinate = itemInfo.slotXCoordinate,
                    slotYCoordinate = itemInfo.slotYCoordinate,
                    fixtureXCoordinate = itemInfo.fixtureXCoordinate,
                    fixtureYCoordinate = itemInfo.fixtureYCoordinate,
                    shelfDepth = itemInfo.shelfDepth
                )
            )
        }

        return itemsInfoList

    }

    /**
     * Only a non-null response whose listContent is exactly "my-list" yields items; any other
     * value returns a model with an empty item list. Items with a null itemType, or a type other
     * than product or free-form text, are skipped here, unlike the all-list converter, which maps
     * them to deals.
     */
    private fun convertGetAllItemsResponseToMyListDataModel(response: CustomListGetItemsResponse?): MyListDataModel {
        val itemList = arrayListOf<BaseUiModel>()
        if (response != null && response.listContent == "my-list") {
            // A null listItems leaves the item list empty; otherwise items keep response order.
            response.listItems?.let {
                it.forEach { item ->
                    if (item.itemType != null && item.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue) {
                        itemList.add(convertGetAllItemsResponseToMyProductListUiModel(item))
                    } else if (item.itemType != null && item.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                        itemList.add(convertGetAllItemsResponseToMyListItemUiModel(item))
                    }
                }
            }
        }
        // A fresh default filter pill model is attached on each call; itemList is not sorted here.
        val sorting = MyListFilterPillsUiModel()
        return MyListDataModel("", sorting, itemList)
    }

    /**
     * Maps one product item from the get-items response. Unlike the entity converter, quantity and
     * weight are taken as given without clamping to the maximums, and no listId or increment
     * prices are set.
     */
    private fun convertGetAllItemsResponseToMyProductListUiModel(listItem: CustomListGetItemsResponse.ListItem): MyProductListUiModel {
        val id = listItem.id
        // Null or empty gives DEFAULT_ITEM_TYPE (-1); other text goes through toInt, which throws
        // NumberFormatException if it is not numeric.
        val displayType = if (listItem.displayType.isNullOrEmpty()) DEFAULT_ITEM_TYPE else listItem.displayType?.toInt()
        val upc = listItem.upc
        // Aisle location falls back to "Unknown, Ask for Help" when null or empty; coordinates and
        // shelf depth pass through unchanged.
        val aisleInfo = AisleInfo(
            aisleLocation = if (listItem.aisleLocation.isNullOrEmpty()) {
                "Unknown, Ask for Help"
            } else {
                listItem.aisleLocation
            },
            aislePositionText = listItem.aislePositionText,
            shelfXCoordinate = listItem.shelfXCoordinate,
            shelfYCoordinate = listItem.shelfYCoordinate,
            slotXCoordinate = listItem.slotXCoordinate,
            slotYCoordinate = listItem.slotYCoordinate,
            fixtureXCoordinate = listItem.fixtureXCoordinate,
            fixtureYCoordinate = listItem.fixtureYCoordinate,
            shelfDepth = listItem.shelfDepth
        )

        val indicator = listItem.sellByWeight
        val qty = listItem.itemQuantity?.toInt()
        val maxPurQty = listItem.maxPurchaseQty
        // The elvis operator binds inside the else branch, so a checked item is always "Checked".
        // An unchecked item with departmentName "Produce" gets "Produce", and with a null
        // department it gets the default category; sectionTitle repeats the same rule.
        val categoryName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val prodName = listItem.name
        val checkedItem = listItem.checked == true
        // addedDate is filled from createDate.
        val updateTime = listItem.createDate
        // Compared against INVENTORY_AVAILABLE_TRUE, so a null inventory value counts as out of
        // stock.
        val outOfStock = (listItem.inventoryAvailable != INVENTORY_AVAILABLE_TRUE)
        val prodImgUrl = listItem.imageUrl
        val prodType = listItem.itemType
        val bpn = listItem.bpn
        val itemID = listItem.itemId
        // In this mapper weightList takes the weight value, the same field the all-list mapper
        // reads.
        val weightStr = listItem.weight
        val priceStr = listItem.price
        val promoPriceStr = listItem.basePrice
        val unitValueStr = listItem.pricePer
        val unitQuantity = listItem.unitQuantity
        val displayUnitQuantityText = listItem.displayUnitQuantityText
        val hasNecessaryCustomizations = listItem.hasNecessaryCustomizations
        val isCustomizable = listItem.isCustomizable
        val modifiers = listItem.selectedModifiers
        val preferences = listItem.preferences
        val isMtoProduct = listItem.isMtoProduct
        val isFreshPrep = listItem.isFreshPrep
        val multiCustomizations = listItem.multiCustomizations
        val maxWeight = listItem.maxWeight
        // The increment weight is what feeds weightIncrement, despite the local name.
        val minWeight = listItem.incrementWeight
        // Null or NaN becomes 0f; an increment of 0.25 becomes 0.25f.
        val minWeightList = minWeight?.takeIf { !it.isNaN() }?.toFloat() ?: 0f
        // Null or empty maxWeight becomes 0f; "10" becomes 10f; non-numeric text makes toFloat
        // throw NumberFormatException.
        val maxWeightList = if (maxWeight.isNullOrEmpty()) 0f else maxWeight.toFloat()
        return MyProductListUiModel(
            id = id,
            upc = upc,
            productTitle = prodName,
            productImageUrl = prodImgUrl,
            productQuantity = qty,
            maxPurchaseQty = maxPurQty,
            selectedWeight = weightStr,
            weightIncrement = minWeightList,
            maxWeight = maxWeightList,
            isItemOutOfStock = outOfStock,
            isSelected = if (checkedItem) 1 else 0,
            categoryName = categoryName,
            displayType = displayType,
            sellByWeight = indicator,
            addedDate = updateTime,
            bpnId = bpn,
            price = priceStr,
            basePrice = promoPriceStr,
            pricePer = unitValueStr,
            unitQuantity = unitQuantity,
            displayUnitQuantityText = displayUnitQuantityText,
            hasNecessaryCustomizations = hasNecessaryCustomizations,
            isCustomizable = isCustomizable,
            selectedModifiers = modifiers,
            preferences = preferences,
            isMtoProduct = isMtoProduct,
            isFreshPrep = isFreshPrep,
            multiCustomizations = multiCustomizations,
            itemId = itemID,
            itemType = prodType,
            sectionTitle = sortName,
            aisleInfo = aisleInfo
        )
    }

    /**
     * Maps a free-form text item from the get-items response; it carries no price, weight or stock
     * fields, and its image url is set to an empty string rather than read from the item.
     */
    private fun convertGetAllItemsResponseToMyListItemUiModel(listItem: CustomListGetItemsResponse.ListItem): MyListItemUiModel {
        val itemName = listItem.name
        val itemCount = listItem.itemQuantity
        val imgUrl = ""
        val itemId = listItem.itemId
        val isChecked = listItem.checked == true
        // addedDate comes from createDate, the same source the product converters use.
        val checkDateTime = listItem.createDate
        val itemType = listItem.itemType

        // Same "Checked", department, default-category rule as products; sectionTitle reuses the
        // computed value instead of recomputing it.
        val categoryName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = categoryName
        val aisleInfo = AisleInfo(
            aisleLocation = if (listItem.aisleLocation.isNullOrEmpty()) {
                "Unknown, Ask for Help"
            } else {
                listItem.aisleLocation
            },
            aislePositionText = listItem.aislePositionText,
            shelfXCoordinate = listItem.shelfXCoordinate,
            shelfYCoordinate = listItem.shelfYCoordinate,
            slotXCoordinate = listItem.slotXCoordinate,
            slotYCoordinate = listItem.slotYCoordinate,
            fixtureXCoordinate = listItem.fixtureXCoordinate,
            fixtureYCoordinate = listItem.fixtureYCoordinate,
            shelfDepth = listItem.shelfDepth
        )
        return MyListItemUiModel(
            id = itemId,
            itemName = itemName,
            isSelected = if (isChecked) 1 else 0,
            quantity = itemCount,
            itemUrl = imgUrl,
            itemType = itemType,
            addedDate = checkDateTime,
            categoryName = categoryName,
            sectionTitle = sortName,
            aisleInfo = aisleInfo
        )
    }

    fun getAllPrdItemsInCustomList(response: CustomListGetAllPrdItemsResponse?): MyListDataModel {
        return convertPrdItemsResponseToMyListDataModel(response)
    }

    /**
     * Drops entries whose itemID is null or empty, including null entries, since it?.itemID is
     * then null. The rest keep only id and name, in response order; a null response or null
     * listItems gives an empty list.
     */
    fun getProductInMyListSync(response: MyListSyncGetProductsResponse?): List<MyListSyncProductCardUIModel> {
        return response?.listItems?.filter { !it?.itemID.isNullOrEmpty() }
            ?.map { MyListSyncProductCardUIModel(id = it?.itemID, name = it?.name) }
            ?: emptyList()
    }

    /**
     * Copies the new list's id and name; a null response or a null inner response gives a card
     * with both fields null instead of throwing.
     */
    fun createListInMyListSync(response: MyListSyncCreateListResponse?): MyListSyncProductCardUIModel {
        return MyListSyncProductCardUIModel(
            id = response?.response?.listId,
            name = response?.response?.listName
        )
    }

    /**
     * Uses only the first list whose listContent is "my-list" and ignores the rest; if none
     * matches, or the list or its listItems is null, the item list is empty. Items map one-to-one
     * in order, and any type that is neither product nor free-form text, including null, becomes a
     * deal model.
     */
    private fun convertListItemsResponseToMyListDataModel(list: List<MyListSyncGetAllListResponse.ListElement>?): MyListDataModel {
        val itemList = list?.firstOrNull { it.listContent == "my-list" }?.listItems?.map {
            if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue) {
                convertListItemResponseToMyProductListUiModel(it)
            } else if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                convertListItemResponseToMyListItemUiModel(it)
            } else {
                // The flag is read again for each item, inside map, rather than once per call.
                if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    convertListItemResponseToMyListDealsWithEligibleItemsUiModel(it)
                } else {
                    convertListItemResponseToMyListDealsUiModel(it)
                }
            }
        } ?: emptyList()
        // A fresh default filter pill model is attached to each result, and the item order is left
        // as produced by map.
        val sorting = MyListFilterPillsUiModel()
        return MyListDataModel("", sorting, itemList)
    }

    private fun convertPrdItemsResponseToMyListDataModel(response: CustomListGetAllPrdItemsResponse?): MyListDataModel {
        val itemList = arrayListOf<BaseUiModel>()
        val sorting = MyListFilterPillsUiModel()
        return MyListDataModel("", sorting, itemList)
    }

    /**
     * Same three-way dispatch as the all-list response converter, applied to cached entities.
     * There is no "my-list" filter here, so every entity passed in yields exactly one model, in
     * input order, and an empty input gives an empty item list.
     */
    fun convertListItemsEntityToMyListDataModel(list: List<MyListSyncEntity>): MyListDataModel {
        val itemList = list.map {
            if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue) {
                convertListItemEntityToMyProductListUiModel(it)
            } else if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                convertListItemEntityToMyListItemUiModel(it)
            } else {
                if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    convertListItemEntityToMyListDealsWithEligibleItemsUiModel(it)
                } else {
                    convertListItemEntityToMyListDealsUiModel(it)
                }
            }
        }
        val sorting = MyListFilterPillsUiModel()
        return MyListDataModel("", sorting, itemList)
    }


    /**
     * Entity product converter. It differs from the response converters in three ways: quantity
     * and weight are clamped through getProductQuantity and getProductWeight, listId is carried,
     * and increment prices are passed on. A null id stays null; only an empty id falls back to the
     * bpn.
     */
    private fun convertListItemEntityToMyProductListUiModel(entity: MyListSyncEntity): MyProductListUiModel {
        // An empty id falls back to the bpn
        val id = entity.id?.ifEmpty { entity.bpn }
        // Null or empty gives -1; other text is parsed with toInt and throws if it is not numeric.
        val displayType = if (entity.displayType.isNullOrEmpty()) DEFAULT_ITEM_TYPE else entity.displayType?.toInt()
        val upc = entity.upc
        val indicator = entity.sellByWeight
        // Clamped for products: itemQuantity "25" with a null maxPurchaseQty gives 20.
        val qty = getProductQuantity(entity)
        val maxPurQty = entity.maxPurchaseQty
        // entity.checked is a plain Boolean here, so the condition needs no == true comparison.
        val categoryName = if (entity.checked) "Checked" else entity.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = if (entity.checked) "Checked" else entity.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val prodName = entity.name
        val checkedItem = entity.checked
        val updateTime = entity.createDate
        val bpn = entity.bpn
        val outOfStock = (entity.inventoryAvailable != INVENTORY_AVAILABLE_TRUE)
        val prodImgUrl = entity.imageUrl
        val prodType = entity.itemType
        val itemID = entity.itemId
        // Returns the clamped weight as text, such as "2.0" when the stored weight exceeds a max
        // of 2.0.
        val weightStr = getProductWeight(entity)
        val priceStr = entity.price
        val promoPriceStr = entity.basePrice
        val unitValueStr = entity.pricePer
        val incrementPrice = entity.incrementPrices
        val unitQuantity = entity.unitQuantity
        val displayUnitQuantityText = entity.displayUnitQuantityText
        val hasNecessaryCustomizations = entity.hasNecessaryCustomizations
        val isCustomizable = entity.isCustomizable
        val preferences = entity.preferences
        val isMtoProduct = entity.isMtoProduct
        val isFreshPrep = entity.isFreshPrep
        val multiCustomizations = entity.multiCustomizations
        val modifiers = entity.selectedModifiers
        // Same aisle fallback as the response converters, reading the entity's own coordinate
        // fields.
        val aisleInfo = AisleInfo(
            aisleLocation = if (entity.aisleLocation.isNullOrEmpty()) {
                "Unknown, Ask for Help"
            } else {
                entity.aisleLocation
            },
            aislePositionText = entity.aislePositionText,
            shelfXCoordinate = entity.shelfXCoordinate,
            shelfYCoordinate = entity.shelfYCoordinate,
            slotXCoordinate = entity.slotXCoordinate,
            slotYCoordinate = entity.slotYCoordinate,
            fixtureXCoordinate = entity.fixtureXCoordinate,
            fixtureYCoordinate = entity.fixtureYCoordinate,
            shelfDepth = entity.shelfDepth
        )
        val customListId: String? = entity.listId
        val maxWeight = entity.maxWeight
        val minWeight = entity.incrementWeight
        // Null or NaN increment weight becomes 0f.
        val minWeightList = minWeight?.takeIf { !it.isNaN() }?.toFloat() ?: 0f
        // Null or empty maxWeight becomes 0f; non-numeric text throws NumberFormatException.
        val maxWeightList = if (maxWeight.isNullOrEmpty()) 0f else maxWeight.toFloat()
        // incrementPriceList drops null entries from the stored list, and a null list stays null.
        return MyProductListUiModel(
            id = id,
            upc = upc,
            productTitle = prodName,
            productImageUrl = prodImgUrl,
            productQuantity = qty,
            maxPurchaseQty = maxPurQty,
            selectedWeight = weightStr,
            weightIncrement = minWeightList,
            maxWeight = maxWeightList,
            isItemOutOfStock = outOfStock,
            isSelected = if (checkedItem) 1 else 0,
            categoryName = categoryName,
            displayType = displayType,
            sellByWeight = indicator,
            addedDate = updateTime,
            bpnId = bpn,
            price = priceStr,
            basePrice = promoPriceStr,
            pricePer = unitValueStr,
            listId = customListId,
            unitQuantity = unitQuantity,
            displayUnitQuantityText = displayUnitQuantityText,
            hasNecessaryCustomizations = hasNecessaryCustomizations,
            isCustomizable = isCustomizable,
            selectedModifiers = modifiers,
            preferences = preferences,
            isMtoProduct = isMtoProduct,
            isFreshPrep = isFreshPrep,
            multiCustomizations = multiCustomizations,
            itemId = itemID,
            itemType = prodType,
            sectionTitle = sortName,
            aisleInfo = aisleInfo,
            incrementPriceList = incrementPrice?.filterNotNull()
        )
    }

    /**
     * Maps a product from the all-list response. Its fields mirror the get-items product
     * converter, but the aisle values are read from differently named response fields
     * (aislePositionTxt, the ...Nbr coordinates and shelfDimensionDpth).
     */
    private fun convertListItemResponseToMyProductListUiModel(listItem: MyListSyncGetAllListResponse.ListItem): MyProductListUiModel {
        val id = listItem.id
        val displayType = if (listItem.displayType.isNullOrEmpty()) DEFAULT_ITEM_TYPE else listItem.displayType?.toInt()
        val upc = listItem.upc
        val indicator = listItem.sellByWeight
        // Taken as given; unlike the entity path, there is no clamp to maxPurchaseQty.
        val qty = listItem.itemQuantity?.toInt()
        val maxPurQty = listItem.maxPurchaseQty
        val categoryName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val prodName = listItem.name
        val checkedItem = listItem.checked == true
        val updateTime = listItem.createDate
        val outOfStock = (listItem.inventoryAvailable != INVENTORY_AVAILABLE_TRUE)
        val prodImgUrl = listItem.imageUrl
        val prodType = listItem.itemType
        val bpn = listItem.bpn
        val itemID = listItem.itemId
        // Passed through without the default or max-weight clamp that getProductWeight applies to
        // entities.
        val weightStr = listItem.weight
        val priceStr = listItem.price
        val promoPriceStr = listItem.basePrice
        val unitValueStr = listItem.pricePer
        val unitQuantity = listItem.unitQuantity
        val displayUnitQuantityText = listItem.displayUnitQuantityText
        val hasNecessaryCustomizations = listItem.hasNecessaryCustomizations
        val isCustomizable = listItem.isCustomizable
        val modifiers = listItem.selectedModifiers
        val preferences = listItem.preferences
        val isMtoProduct = listItem.isMtoProduct
        val isFreshPrep = listItem.isFreshPrep
        val multiCustomizations = listItem.multiCustomizations
        val maxWeight = listItem.maxWeight
        val minWeight = listItem.incrementWeight
        // Null or NaN becomes 0f, as in the other product converters.
        val minWeightList = minWeight?.takeIf { !it.isNaN() }?.toFloat() ?: 0f
        val maxWeightList = if (maxWeight.isNullOrEmpty()) 0f else maxWeight.toFloat()
        // The location text falls back to "Unknown, Ask for Help"; the remaining values come from
        // the abbreviated response field names.
        val aisleInfo = AisleInfo(
            aisleLocation = if (listItem.aisleLocation.isNullOrEmpty()) {
                "Unknown, Ask for Help"
            } else {
                listItem.aisleLocation
            },
            aislePositionText = listItem.aislePositionTxt,
            shelfXCoordinate = listItem.shelfXcoordinateNbr,
            shelfYCoordinate = listItem.shelfYcoordinateNbr,
            slotXCoordinate = listItem.slotXcoordinateNbr,
            slotYCoordinate = listItem.slotYcoordinateNbr,
            fixtureXCoordinate = listItem.fixtureXcoordinateNbr,
            fixtureYCoordinate = listItem.fixtureYcoordinateNbr,
            shelfDepth = listItem.shelfDimensionDpth
        )
        return MyProductListUiModel(
            id = id,
            upc = upc,
            productTitle = prodName,
            productImageUrl = prodImgUrl,
            productQuantity = qty,
            maxPurchaseQty = maxPurQty,
            selectedWeight = weightStr,
            weightIncrement = minWeightList,
            maxWeight = maxWeightList,
            isItemOutOfStock = outOfStock,
            isSelected = if (checkedItem) 1 else 0,
            categoryName = categoryName,
            displayType = displayType,
            sellByWeight = indicator,
            addedDate = updateTime,
            bpnId = bpn,
            price = priceStr,
            basePrice = promoPriceStr,
            pricePer = unitValueStr,
            unitQuantity = unitQuantity,
            displayUnitQuantityText = displayUnitQuantityText,
            hasNecessaryCustomizations = hasNecessaryCustomizations,
            isCustomizable = isCustomizable,
            selectedModifiers = modifiers,
            preferences = preferences,
            isMtoProduct = isMtoProduct,
            isFreshPrep = isFreshPrep,
            multiCustomizations = multiCustomizations,
            itemId = itemID,
            itemType = prodType,
            sectionTitle = sortName,
            aisleInfo = aisleInfo
        )
    }

    /**
     * Free-form item from the all-list response; it matches the get-items free-form converter
     * except that aisle values come from the abbreviated response fields.
     */
    private fun convertListItemResponseToMyListItemUiModel(listItem: MyListSyncGetAllListResponse.ListItem): MyListItemUiModel {
        val itemName = listItem.name
        val itemCount = listItem.itemQuantity
        val imgUrl = ""
        val itemId = listItem.itemId
        val isChecked = listItem.checked == true
        val checkDateTime = listItem.createDate
        val itemType = listItem.itemType

        val categoryName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = categoryName
        // A null or empty aisle location is replaced by the help message; the other aisle values
        // pass through.
        val aisleInfo = AisleInfo(
            aisleLocation = if (listItem.aisleLocation.isNullOrEmpty()) {
                "Unknown, Ask for Help"
            } else {
                listItem.aisleLocation
            },
            aislePositionText = listItem.aislePositionTxt,
            shelfXCoordinate = listItem.shelfXcoordinateNbr,
            shelfYCoordinate = listItem.shelfYcoordinateNbr,
            slotXCoordinate = listItem.slotXcoordinateNbr,
            slotYCoordinate = listItem.slotYcoordinateNbr,
            fixtureXCoordinate = listItem.fixtureXcoordinateNbr,
            fixtureYCoordinate = listItem.fixtureYcoordinateNbr,
            shelfDepth = listItem.shelfDimensionDpth
        )
        return MyListItemUiModel(
            id = itemId,
            itemName = itemName,
            isSelected = if (isChecked) 1 else 0,
            quantity = itemCount,
            itemUrl = imgUrl,
            itemType = itemType,
            addedDate = checkDateTime,
            categoryName = categoryName,
            sectionTitle = sortName,
            aisleInfo = aisleInfo
        )
    }

    /**
     * Free-form item from a cached entity; this is the only free-form converter that carries
     * xApiShoppingListPrimaryId into the UI model.
     */
    private fun convertListItemEntityToMyListItemUiModel(entity: MyListSyncEntity): MyListItemUiModel {
        val itemName = entity.name
        val itemCount = entity.itemQuantity
        val imgUrl = ""
        val itemId = entity.itemId
        val isChecked = entity.checked
        val checkDateTime = entity.createDate
        val itemType = entity.itemType
        val xApiShoppingListPrimaryId = entity.xApiShoppingListPrimaryId
        // entity.checked is non-null here, so a checked row always groups under "Checked".
        val categoryName = if (entity.checked) "Checked" else entity.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = categoryName
        val aisleInfo = AisleInfo(
            aisleLocation = if (entity.aisleLocation.isNullOrEmpty()) {
                "Unknown, Ask for Help"
            } else {
                entity.aisleLocation
            },
            aislePositionText = entity.aislePositionText,
            shelfXCoordinate = entity.shelfXCoordinate,
            shelfYCoordinate = entity.shelfYCoordinate,
            slotXCoordinate = entity.slotXCoordinate,
            slotYCoordinate = entity.slotYCoordinate,
            fixtureXCoordinate = entity.fixtureXCoordinate,
            fixtureYCoordinate = entity.fixtureYCoordinate,
            shelfDepth = entity.shelfDepth
        )
        return MyListItemUiModel(
            id = itemId,
            itemName = itemName,
            isSelected = if (isChecked) 1 else 0,
            quantity = itemCount,
            itemUrl = imgUrl,
            itemType = itemType,
            addedDate = checkDateTime,
            categoryName = categoryName,
            sectionTitle = sortName,
            xApiShoppingListPrimaryId = xApiShoppingListPrimaryId,
            aisleInfo = aisleInfo
        )
    }

    /**
     * Deal model for the all-list response, used when the clipped-deals flag is off. Its id comes
     * from listItem.id rather than itemId, and offerId, details and image url are empty strings.
     * dealPrice uses toString, so a null price becomes the text "null".
     */
    private fun convertListItemResponseToMyListDealsUiModel(listItem: MyListSyncGetAllListResponse.ListItem): MyListDealsUiModel {
        val itemName = listItem.name
        val itemCount = listItem.itemQuantity
        val itemId = listItem.id
        val isChecked = listItem.checked == true
        val checkDateTime = listItem.createDate
        val bpn = ""
        val discount = ""
        val modifiedImageUrl = ""
        // Unchecked deals group by department, falling back to the default category; checked ones
        // group under "Checked".
        val categoryName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val priceStr = listItem.price
        return MyListDealsUiModel(
            id = itemId,
            dealPrice = priceStr.toString(),
            dealTitle = itemName,
            dealDetails = discount,
            dealImageUrl = modifiedImageUrl,
            offerId = bpn,
            quantity = itemCount,
            addedDate = checkDateTime,
            isSelected = if (isChecked) 1 else 0,
            categoryName = categoryName,
            sectionTitle = sortName
        )
    }

    /**
     * Entity counterpart of the flag-off deal converter, with the same rules: id from entity.id,
     * empty offer, details and image, and price converted with toString.
     */
    private fun convertListItemEntityToMyListDealsUiModel(entity: MyListSyncEntity): MyListDealsUiModel {
        val itemName = entity.name
        val itemCount = entity.itemQuantity
        val itemId = entity.id
        val isChecked = entity.checked
        val checkDateTime = entity.createDate
        val bpn = ""
        val discount = ""
        val modifiedImageUrl = ""
        val categoryName = if (entity.checked) "Checked" else entity.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = if (entity.checked) "Checked" else entity.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val priceStr = entity.price
        return MyListDealsUiModel(
            id = itemId,
            dealPrice = priceStr.toString(),
            dealTitle = itemName,
            dealDetails = discount,
            dealImageUrl = modifiedImageUrl,
            offerId = bpn,
            quantity = itemCount,
            addedDate = checkDateTime,
            isSelected = if (isChecked) 1 else 0,
            categoryName = categoryName,
            sectionTitle = sortName
        )
    }

    /**
     * Deal model for the all-list response, used when the clipped-deals flag is on. The three
     * positional arguments after dealTitle are the empty image url, details and modified image url
     * in that order, so they must match the constructor's parameter positions; bpn is set to an
     * empty string.
     */
    private fun convertListItemResponseToMyListDealsWithEligibleItemsUiModel(
        listItem: MyListSyncGetAllListResponse.ListItem
    ): MyListDealsWithEligibleItemsUiModel {
        val itemName = listItem.name
        val itemCount = listItem.itemQuantity
        val imgUrl = ""
        val itemId = listItem.id
        val isChecked = listItem.checked == true
        val checkDateTime = listItem.createDate
        val bpn = ""
        val discount = ""
        val modifiedImageUrl = ""
        val categoryName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = if (listItem.checked == true) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val priceStr = listItem.price
        // A null price reaches dealPrice as the text "null" through toString.
        return MyListDealsWithEligibleItemsUiModel(
            id = itemId,
            dealPrice = priceStr.toString(),
            dealTitle = itemName,
            imgUrl,
            discount,
            modifiedImageUrl,
            quantity = itemCount,
            addedDate = checkDateTime,
            isSelected = if (isChecked) 1 else 0,
            categoryName = categoryName,
            sectionTitle = sortName,
            bpn = bpn
        )
    }

    /**
     * Entity counterpart of the flag-on deal converter, with the same positional arguments and
     * empty values as the response version.
     */
    private fun convertListItemEntityToMyListDealsWithEligibleItemsUiModel(
        listItem: MyListSyncEntity
    ): MyListDealsWithEligibleItemsUiModel {
        val itemName = listItem.name
        val itemCount = listItem.itemQuantity
        val imgUrl = ""
        val itemId = listItem.id
        val isChecked = listItem.checked
        val checkDateTime = listItem.createDate
        val bpn = ""
        val discount = ""
        val modifiedImageUrl = ""
        val categoryName = if (listItem.checked) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val sortName = if (listItem.checked) "Checked" else listItem.departmentName ?: ShoppingListDataMapper.defaultCategory()
        val priceStr = listItem.price
        return MyListDealsWithEligibleItemsUiModel(
            id = itemId,
            dealPrice = priceStr.toString(),
            dealTitle = itemName,
            imgUrl,
            discount,
            modifiedImageUrl,
            quantity = itemCount,
            addedDate = checkDateTime,
            isSelected = if (isChecked) 1 else 0,
            categoryName = categoryName,
            sectionTitle = sortName,
            bpn = bpn
        )
    }

    /**
     * Builds a new free-form entity from an autocomplete pick. It is unchecked, has quantity "1",
     * and its createDate is the current epoch milliseconds as text; isSynced is set to true. A
     * null category falls back to the default category, and unlike the scan mapper no listId is
     * set.
     */
    fun mapToMyListSyncEntity(id: String, item: AutoCompleteItem): MyListSyncEntity {
        return MyListSyncEntity(
            checked = false,
            itemId = id,
            itemType = MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue,
            departmentName = item.category ?: ShoppingListDataMapper.defaultCategory(),
            createDate = System.currentTimeMillis().toString(),
            name = item.item,
            itemQuantity = "1",
            isSynced = true
        )
    }

    /**
     * Builds one free-form entity per scanned item, all sharing the given itemId, in input order;
     * an empty input gives an empty list.
     */
    fun mapScanListToMyListSyncEntity(
        id: String,
        items: List<MyListScanOcrUiModel>
    ): List<MyListSyncEntity> {
        return items.map { scannedItem ->
            MyListSyncEntity(
                checked = false,
                itemId = id,
                itemType = MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue,
                departmentName = scannedItem.category ?: ShoppingListDataMapper.defaultCategory(),
                createDate = System.currentTimeMillis().toString(),
                name = scannedItem.name,
                listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId() else null,
                itemQuantity = "1",
                isSynced = true
            )
        }
    }

    /**
     * Parses itemQuantity, falling back to DEFAULT_QTY when it is null or not an integer. Only
     * actual products are clamped to maxPurchaseQty, which defaults to 20 when null. For example,
     * a product with "25" and a null max gives 20, a product with "3" and max 2 gives 2, a
     * free-form item with "25" gives 25, and "abc" gives 1.
     */
    fun getProductQuantity(listItem: MyListSyncEntity): Int {
        val qty = listItem.itemQuantity?.toIntOrNull() ?: DEFAULT_QTY.toInt()
        val maxQty = listItem.maxPurchaseQty ?: 20
        return if (listItem.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue)
            minOf(qty, maxQty)
        else
            qty
    }

    /**
     * A null or empty weight defaults to 1.0. The cap comes from the entity's maxWeight, or from
     * Settings.getMaxWeightByProductId when that is null or empty, and the smaller value is
     * returned as Float text. For example, weight "3.5" with maxWeight "2.0" gives "2.0", and a
     * null weight with maxWeight "5" gives "1.0". Non-numeric text throws NumberFormatException.
     */
    fun getProductWeight(listItem: MyListSyncEntity): String {
        val qty = listItem.weight?.takeIf { it.isNotEmpty() }?.toFloat() ?: DEFAULT_WEIGHT.toFloat()
        val maxWeight = listItem.maxWeight?.takeIf { it.isNotEmpty() }?.toFloat()
            ?: Settings.getMaxWeightByProductId(listItem.id)
        return minOf(qty, maxWeight).toString()
    }

    /**
     * Returns the add-items response unchanged, null included; there is no mapping step.
     */
    fun addItemMyListSync(response: MyListSyncAddItemsResponse?): MyListSyncAddItemsResponse? {
        return response
    }

    /**
     * Returns the delete-items response unchanged, null included.
     */
    fun deleteItemMyListSync(response: MyListSyncDeleteItemsResponse?): MyListSyncDeleteItemsResponse? {
        return response
    }

    /**
     * Returns the update-items response unchanged, null included.
     */
    fun updateItemMyListSync(response: MyListSyncUpdateItemsResponse?): MyListSyncUpdateItemsResponse? {
        return response
    }
}
