/*
 * Holds the parsed result of a request that fetches every list from the MyListSync API, as a tree
 * of Parcelable data classes: lists hold items, and each item holds channel, inventory and recipe
 * details. Gson fills the tree from JSON, and Parcelize lets the whole tree be passed between
 * Android components. Every property is nullable and defaults to null. Kotlin then gives each
 * class a no-argument constructor, so JSON keys that are missing stay null. The model does not
 * require either the lists or the errors to be present, so callers must check both.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcelable
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response model for get all lists from MyListSync API.
 * Top-level field is "list".
 */
@Parcelize
data class MyListSyncGetAllListResponse(
    val list: List<ListElement>? = null,
    val errors: List<Error>? = null
) : Parcelable {

    /**
     * Each entry is one named list. listItems may be null or empty, so code that reads the items
     * must handle both cases.
     */
    @Parcelize
    data class ListElement(
        val listId: String? = null,
        val listContent: String? = null,
        val shortDesc: String? = null,
        val listName: String? = null,
        val listItems: List<ListItem>? = null,
        val createDate: String? = null,
        val updateDate: String? = null
    ) : Parcelable

    /**
     * Keys are mapped by property name, so renaming a property breaks its JSON binding. Many
     * values that look numeric or yes/no, such as itemQuantity, the coordinate fields,
     * isMarketplaceItem and wineEligible, arrive as strings, and callers must convert them.
     * createDate is a var. Changing it after parsing changes the item's equals and hashCode,
     * because it is in the primary constructor. incrementPriceList reuses the price type from the
     * custom-list response rather than declaring its own.
     */
    @Parcelize
    data class ListItem(
        val agreementId: Int? = null,
        val aisleId: String? = null,
        val aisleName: String? = null,
        val averageWeight: List<String>? = null,
        val basePrice: Double? = null,
        val bpn: String? = null,
        val channelEligibility: ChannelEligibility? = null,
        val channelInventory: ChannelInventory? = null,
        val checked: Boolean? = null,
        val departmentName: String? = null,
        val displayEstimateText: String? = null,
        val displayType: String? = null,
        val displayUnitQuantityText: String? = null,
        val featured: Boolean? = null,
        val featuredProductId: Int? = null,
        val id: String? = null,
        val inStoreShoppingElig: Boolean? = null,
        val inventoryAvailable: String? = null,
        val isArProduct: Boolean? = null,
        val isCustomizable: Boolean? = null,
        val isMarketplaceItem: String? = null,
        val isMtoProduct: Boolean? = null,
        val itemId: String? = null,
        val itemQuantity: String? = null,
        val itemType: String? = null,
        val maxWeight: String? = null,
        val minWeight: String? = null,
        val maxPurchaseQty: Int? = null,
        val name: String? = null,
        val pastPurchased: Boolean? = null,
        val pid: String? = null,
        val preparationTime: String? = null,
        val previousPurchaseQty: Int? = null,
        val price: Double? = null,
        val pricePer: Double? = null,
        val promoEndDate: String? = null,
        val prop65WarningIconRequired: Boolean? = null,
        val restrictedValue: String? = null,
        val recipes: List<Recipe>? = null,
        val salesRank: Int? = null,
        val weight: String? = null,
        val sellByWeight: String? = null,
        val shelfName: String? = null,
        val shelfNameWithId: String? = null,
        val aisleLocation: String? = null,
        val aislePositionTxt: String? = null,
        val fixtureXcoordinateNbr: String? = null,
        val fixtureYcoordinateNbr: String? = null,
        val shelfXcoordinateNbr: String? = null,
        val shelfYcoordinateNbr: String? = null,
        val slotXcoordinateNbr: String? = null,
        val slotYcoordinateNbr: String? = null,
        val shelfDimensionDpth: String? = null,
        val status: String? = null,
        val triggerQuantity: Int? = null,
        val unitOfMeasure: String? = null,
        val unitQuantity: String? = null,
        val upc: String? = null,
        val wineEligible: String? = null,
        var createDate: String? = null,
        val updateDate: String? = null,
        val imageUrl: String? = null,
        val incrementWeight: Double? = null,
        val incrementPriceList: List<CustomListGetAllListV2Response.IncrementPrice>? = null,
        val hasNecessaryCustomizations: Boolean? = null,
        val preferences: String? = null,
        val selectedModifiers: List<MyListSyncSelectedModifierItemResponse>? = null,
        val multiCustomizations: Boolean? = null,
        val isFreshPrep: Boolean? = null
    ) : Parcelable

    /**
     * Each flag stays null when its channel key is absent. A null flag is therefore distinct from
     * false.
     */
    @Parcelize
    data class ChannelEligibility(
        val delivery: Boolean? = null,
        val inStore: Boolean? = null,
        val pickUp: Boolean? = null,
        val shipping: Boolean? = null
    ) : Parcelable

    /**
     * The SerializedName annotations bind the JSON keys delivery, instore, pickUp and shipping to
     * these longer property names, so the properties can be renamed without breaking parsing. The
     * counts are kept as strings.
     */
    @Parcelize
    data class ChannelInventory(
        @SerializedName("delivery")
        val deliveryInventory: String? = null,
        @SerializedName("instore")
        val instoreInventory: String? = null,
        @SerializedName("pickUp")
        val pickupInventory: String? = null,
        @SerializedName("shipping")
        val shippingInventory: String? = null
    ) : Parcelable

    /**
     * These are the error entries returned beside, or instead of, the list data. All three fields
     * may be null.
     */
    @Parcelize
    data class Error(
        val statusCode: Int? = null,
        val code: String? = null,
        val message: String? = null
    ) : Parcelable

    /**
     * Each SerializedName repeats its property name, so the JSON key stays fixed even if a
     * property is renamed. The three var fields can be changed after parsing.
     */
    @Parcelize
    data class Recipe(
        @SerializedName("ingredientCategory")
        val ingredientCategory: String? = null,
        @SerializedName("ingredientName")
        val ingredientName: String? = null,
        @SerializedName("ingredientQty")
        var ingredientQty: String? = null,
        @SerializedName("recipeId")
        var recipeId: String? = null,
        @SerializedName("recipeName")
        var recipeName: String? = null
    ) : Parcelable
}
