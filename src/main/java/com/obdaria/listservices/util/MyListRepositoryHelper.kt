/*
 * Builds list-service request bodies from local shopping-list rows and places them in a copy of a
 * caller-supplied NetworkConfig. Update, clip and delete each have a public builder. Each builder
 * returns null when the row list is empty or no config is given. Update and clip first reduce each
 * row's nullable checked flag to 0 or 1 in a parallel list, and the private mappers read that list
 * by row position. Category names become ids through MyListUtils, which reads the Context's
 * string-array resources.
 */
package com.obdaria.listservices.util

import android.content.Context
import com.obdaria.listservices.Constants.OfferType
import com.obdaria.listservices.api.ClipType
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.clip.ClipItemRequest
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.obdaria.listservices.model.update.UpdateOrDeleteItemRequestModel
import com.dornerel.core.component.configuration.NetworkConfig

class MyListRepositoryHelper {
     /**
      * Both the update and clip mappers do their category name-to-id lookups through this
      * instance.
      */
     var myListUtils = MyListUtils()

    // region Update offer
    fun getNetworkConfigForUpdateOffer(
        context: Context,
        networkConfig: NetworkConfig<MyListUpdateOrDeleteRequest>?,
        updatedList: List<ShoppingListEntity>
    ): NetworkConfig<MyListUpdateOrDeleteRequest>? {

        if (updatedList.isNotEmpty() && networkConfig != null) {
            // A null checked value counts as unchecked (0), so the list holds one non-null entry
            // per row, in row order.
            val updatedListCheckedStatus: MutableList<Int?> = updatedList.map {
                it.checked ?: CHECKED_STATE_FALSE
            }.toMutableList()
            return networkConfig.copy(
                requestBody = getMyListRequestList(
                    context,
                    updatedList,
                    updatedListCheckedStatus
                )
            )
        }
        return null
    }

    private fun getMyListRequestList(
        context: Context,
        dataModelList: List<ShoppingListEntity>,
        statusList: MutableList<Int?>? = null
    ): MyListUpdateOrDeleteRequest {

        val shoppingList = mutableListOf<UpdateOrDeleteItemRequestModel>()

        // When statusList is given it must be at least as long as dataModelList, since it is read
        // by the same index; when it is null, every item is sent unchecked.
        dataModelList.forEachIndexed { i, item ->
            val isChecked = statusList?.get(i) == CHECKED_STATE_TRUE
            // Text items send their text, quantity and category, and UPC items send only their
            // quantity. Any other type sends just the id, the checked flag and the type string
            // from OfferType.from.
            val model = when {
                OfferType.TEXT_ITEM.intValue == item.itemType -> {
                    val categoryIds = myListUtils.getCategoriesIds(item.category, context)
                    // The category name is only sent when it maps to a known category id
                    UpdateOrDeleteItemRequestModel(
                        item.shoppingListItemId, isChecked,
                        OfferType.TEXT_ITEM.stringValue, item.freeFormText,
                        item.slQuantity,
                        if (categoryIds.isNullOrEmpty()) null else item.category,
                        categoryIds
                    )
                }
                OfferType.UPC.intValue == item.itemType -> {
                    UpdateOrDeleteItemRequestModel(
                        item.shoppingListItemId, isChecked,
                        OfferType.UPC.stringValue,
                        quantity = item.slQuantity
                    )
                }
                else -> {
                    UpdateOrDeleteItemRequestModel(
                        item.shoppingListItemId, isChecked,
                        OfferType.from(item.itemType).stringValue
                    )
                }
            }
            shoppingList.add(model)
        }

        return MyListUpdateOrDeleteRequest(shoppingList)
    }

    // endregion

    // region clip offer

    fun getNetworkConfigForClipOffer(
        context: Context,
        networkConfig: NetworkConfig<MyListClipRequest>?,
        addedList: List<ShoppingListEntity>
    ): NetworkConfig<MyListClipRequest>? {
        val clipRequest: MyListClipRequest?
        if (addedList.isNotEmpty() && networkConfig != null) {
            // Same 0/1 reduction as the update path, indexed like addedList.
            val addedItemsCheckedStatus: MutableList<Int?> = addedList.map {
                it.checked?:CHECKED_STATE_FALSE
            }.toMutableList()
            clipRequest = MyListClipRequest(
                mapToClipItemRequest(
                    context,
                    addedList,
                    addedItemsCheckedStatus
                )
            )
            return networkConfig.copy(requestBody = clipRequest)
        }
        return null
    }

    private fun mapToClipItemRequest(
        context: Context,
        itemList: List<ShoppingListEntity>,
        checked: MutableList<Int?>?
    ): MutableList<ClipItemRequest> {
        val requestItems = mutableListOf<ClipItemRequest>()
        itemList.forEachIndexed { i, item ->
            val category = myListUtils.getCategoriesIds(item.category,context) ?: DEFAULT_CATEGORY_ID
            // Every added row is sent as a free-form (FF) my-list clip, whatever its own itemType.
            val clip = ClipItemRequest(
                clipType = ClipType.MY_LIST.apiValue,
                itemType = ITEM_TYPE_FF,
                categoryId = category,
                title = item.freeFormText,
                qtyDsc = item.slQuantity,
                checked = checked?.get(i) == CHECKED_STATE_TRUE
            )
            requestItems.add(clip)
        }
        return requestItems
    }

    // endregion

    // region delete offer

    fun getMapItemRequest(shoppingListEntity: List<ShoppingListEntity>): Map<Long, String> {
        // Keyed by local primary id and valued by the item's text, with empty text when that is
        // null; a later row with the same primary id overwrites an earlier one.
        val deletesList = mutableMapOf<Long, String>()
        val toDelete = shoppingListEntity
            .filter {
                // Keeps rows that are unsynced, not marked deleted, and have a negative server
                // item id. A null isSynced does not match, because the test is for false exactly.
                // Example: a row with id -3, isSynced false and deleted 0 is kept, while the same
                // row with id 42 is dropped.
                it.isSynced == false
                        && it.deleted == DELETED_STATE_FALSE
                        && it.shoppingListItemId.toLong() < 0
            }

        toDelete.forEach { item ->
            deletesList[item.shoppingListPrimaryId] = item.freeFormText.orEmpty()
        }

        return deletesList
    }

    fun getNetworkConfigForDeleteOffer(
        networkConfig: NetworkConfig<MyListUpdateOrDeleteRequest>?,
        deletedList: List<ShoppingListEntity>
    ): NetworkConfig<MyListUpdateOrDeleteRequest>? {

        if (deletedList.isNotEmpty() && networkConfig != null) {
            // Delete requests carry only each row's server item id, and the other model fields
            // take their defaults.
            val clipRequest = MyListUpdateOrDeleteRequest(deletedList.map {
                UpdateOrDeleteItemRequestModel(
                    it.shoppingListItemId
                )
            })
            // The body has the same type the update path sends; it differs only in how much of
            // each item is filled in.
            return networkConfig.copy(requestBody = clipRequest)
        }
        return null
    }

    // endregion

    companion object {
        /**
         * Integer encodings of the entity's checked and deleted flags, compared against the stored
         * values.
         */
        const val CHECKED_STATE_FALSE = 0
        const val CHECKED_STATE_TRUE = 1
        /**
         * Category id sent in clip requests when a row's category name has no mapping.
         */
        const val DEFAULT_CATEGORY_ID = "0"
        const val DELETED_STATE_FALSE = 0
        const val DELETED_STATE_TRUE = 1
        /**
         * Item type string placed on every clip request.
         */
        const val ITEM_TYPE_FF = "FF"
    }
}
