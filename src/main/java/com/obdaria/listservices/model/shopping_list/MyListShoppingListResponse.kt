/*
 * Converts shopping list items and their related offers from the response model into database
 * entities, one entity per element and in the same order. Dates are parsed with MyListUtils and
 * stored as time values. Missing strings become empty and missing continuity numbers become zero.
 * Missing added, update and start dates fall back to the current time.
 */
package com.obdaria.listservices.model.shopping_list

import com.obdaria.listservices.Constants
import com.obdaria.listservices.database.ShoppingItemRelatedOffersEntity
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.util.MyListUtils
import java.util.Date

/**
 * The shopping list and its entries may be null, while ack, errors and deletedItems must always be
 * present.
 */
data class MyListShoppingListResponse(
    val ack: Int,
    val errors: ShoppingListError,
    val shoppingList: List<ShoppingListItem?>?,
    val deletedItems: List<String>
)

fun List<RelatedOffers>.asRelatedOffersDatabaseModel(): List<ShoppingItemRelatedOffersEntity> {
    return map {
        // The offer program is first classified by getOfferType and then turned into its int code,
        // which is stored as a string in couponTpe.
        ShoppingItemRelatedOffersEntity(
            relatedOfferId = it.offerId.toString(),
            couponTpe = MyListUtils().getOfferTypeInt(
                MyListUtils().getOfferType(
                    it.offerPgm
                )
            ) .toString()
        )
    }
}

/**
 * Takes non-null items only, so null entries from shoppingList have to be removed before this is
 * called.
 */
fun List<ShoppingListItem>.asShoppingListDatabaseModel(): List<ShoppingListEntity> {
    return map {
        // Every entity is marked synced. Null checked or deleted flags become 0, and a category of
        // the literal text null becomes Added Items. Image links are dropped for SIMPLE_NUTRITION
        // items.
        ShoppingListEntity(
            shoppingListItemId = it.shoppingItemId,
            checked = if (it.checked == true) 1 else 0,
            isSynced = true,
            itemType = Constants.OfferType.from(it.itemType).intValue,
            deleted = if (it.deleted == true) 1 else 0,
            storeId = it.storeId ?: "",
            addedDate = it.addedDate?.let {  MyListUtils().getDateFromString(it)?.time?.toString() } ?: Date(System.currentTimeMillis()).time.toString(),
            updateDate = it.updateDate?.let {MyListUtils().getDateFromString(it)?.time?.toInt() } ?: Date(System.currentTimeMillis()).time.toInt(),
            startDate = if(it.itemType.equals("WS",true)){
                // WS items take their start and end from the date strings, parsed in the local
                // timezone. Other items use startDate from detail and endDate from the item
                // itself.
                it.detail?.startDateString?.let { MyListUtils().getDateFromStringInLocalTimezone(it)?.time }?: Date(System.currentTimeMillis()).time
            }else it.detail?.startDate?.let { MyListUtils().getDateFromString(it)?.time }?: Date(System.currentTimeMillis()).time,
            offerId = it.offerId ?: "",
            freeFormText = it.textItem ?: "",
            category = if(it.categoryName == "null") "Added Items" else it.categoryName?.trim(),
            endDate = if(it.itemType.equals("WS",true))   it.detail?.endDateString?.let { MyListUtils().getDateFromStringInLocalTimezone(it)?.time.toString() } ?: "" else it.endDate?.let { MyListUtils().getDateFromString(it)?.time?.toString() } ?: "",
            slTitle = it.title ?: "",
            slDescription = it.description ?: "",
            slPriceValue = it.priceValue ?: "",
            slQuantity = it.quantityDesc?: "",
            disclaimer = "",
            imageLink = if (MyListUtils().getOfferType(it.itemType) != Constants.OfferType.SIMPLE_NUTRITION) it.detail?.image?:"" else "",
            price = it.detail?.offerPrice?: "",
            offerPrice = it.detail?.offerPrice?: "",
            purchaseInd = it.detail?.purchaseInd?: "",
            offerTs = it.detail?.offerTs?.let { MyListUtils().getDateFromString(it)?.time?.toString() } ?: "",
            upcId = it.upcId ?: "",
            slSortOrder = MyListUtils().getMyListSortOrder(MyListUtils().getOfferType(it.itemType)),
            offerProgramType = it.offerProgramType ?: "",
            targetValue = it.continuity?.targetValue ?: 0.0,
            progressValue = it.continuity?.progressValue ?: 0.0,
            units = it.continuity?.units ?: "",
            challengeAchieved = it.continuity?.isChallengeAchieved() ?: false,
            progressPercentage = it.continuity?.progressPercentage ?: 0.0,
            offerProtoType = it.offerProtoType ?: "",
            programSubType = it.programSubType ?: "",
            regularPrice = it.detail?.regularPrice ?: ""

            )

    }

}
