package com.gg.uma.feature.mylist

import com.obdaria.listservices.Constants
import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.feature.mylist.model.Continuity
import com.gg.uma.feature.mylist.model.ShoppingDetail
import com.gg.uma.feature.mylist.model.ShoppingList

/**
 * Integer flags map to true only when equal to 1. Nullable dates go through string templates, so a
 * null date becomes the text "null", not an empty string.
 */
fun ShoppingListEntity.mapEntityToShoppingList(): ShoppingList {
  return ShoppingList(
    itemId = this.shoppingListItemId ?: "",
    checked = this.checked == 1,
    updateDate = "${this.updateDate}",
    endDate = "${this.endDate}",
    purchaseInd = this.purchaseInd,
    subTitle = this.itemType?.let {
        // subTitle stays null when itemType is null; otherwise it is the matching offer type's
        // string value.
        val offerType = Constants.OfferType.from(it)
        offerType.stringValue
    },
    slItem = this.freeFormText,
    title = this.slTitle,
    description = this.slDescription,
    quantity = this.slQuantity,
    addTs = this.addedDate,
    imageLink = this.imageLink,
    offerId = this.offerId,
    category = this.category,
    upc = this.upcId,
    wic = this.regularPrice,
    displayOrder = this.displayOrder,
    storeId = this.storeId,
    isDeleted = this.deleted == 1,
    shoppingDetail = ShoppingDetail(
          imageLink = this.imageLink,
          offerPrice = this.offerPrice,
          accumValue = this.offerTs,
          startDate = "${this.startDate}",
          itemType = "${this.itemStatus}",
          disclaimerText = this.disclaimer,
          extendedExpiryDate = this.endDate,
          promoDescription = this.price,
    ),
      offerProgramType = this.offerProgramType,
      continuity = Continuity(this.progressValue?:0.0,this.targetValue?:0.0,this.units ?:""),
      offerPrototype = this.offerProtoType,
      subTypeCode = this.programSubType,
      regularPrice = this.dealsRegularPrice,
    )
}

/**
 * Maps one-to-one in the same order; an empty list gives an empty list.
 */
fun List<ShoppingListEntity>.mapToShoppingList(): List<ShoppingList> {
    return this.map { it.mapEntityToShoppingList() }
}

private const val ITEM_TYPE_PD = "PD"
private const val ITEM_TYPE_MF = "MF"
private const val ITEM_TYPE_TR = "TR"
private const val ITEM_TYPE_FF = "FF"
private const val ITEM_TYPE_SC = "SC"
