/*
 * Holds one list entry as a row of my_list_sync_table and lets it move between Android components
 * as a hand-written Parcelable. writeToParcel flattens the fields in constructor order, and
 * CREATOR.createFromParcel reads them back by position into the primary constructor, so the write
 * order, the read order and the parameter order must change together. Nullable numbers and
 * Booleans are written as a flag plus a value, and nested objects and lists are written inline.
 * The @Ignore fields collectionId, isFirstBuildList and structId are never written, so an
 * unparcelled copy has them back at their defaults.
 */
package com.gg.uma.room.myListSync

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import kotlinx.parcelize.parcelableCreator

@Keep
@Entity(tableName = "my_list_sync_table")
data class MyListSyncEntity(

    @ColumnInfo(name = "agreement_id") var agreementId: Int? = 0,
    @ColumnInfo(name = "aisle_id") var aisleId: String? = "",
    @ColumnInfo(name = "aisle_name") var aisleName: String? = "",
    @ColumnInfo(name = "base_price") var basePrice: Double? = 0.0,
    @ColumnInfo(name = "bpn") var bpn: String? = "",
    @ColumnInfo(name = "checked") var checked: Boolean = false,
    @ColumnInfo(name = "department_name") var departmentName: String? = "",
    @ColumnInfo(name = "average_weight") var averageWeight: List<String?>? =
        emptyList(),
    @ColumnInfo(name = "display_estimate_text") var displayEstimateText: String? = "",
    @ColumnInfo(name = "display_type") var displayType: String? = "",
    @ColumnInfo(name = "display_unit_qty_text") var displayUnitQuantityText: String? = "",
    @ColumnInfo(name = "featured") var featured: Boolean? = false,
    @ColumnInfo(name = "featured_product_id") var featuredProductId: Int? = 0,
    @PrimaryKey @ColumnInfo(name = "id") var id: String? = "",
    @ColumnInfo(name = "in_store_shopping_elig") var inStoreShoppingElig: Boolean? = false,
    @ColumnInfo(name = "inventory_available") var inventoryAvailable: String? = "",
    @ColumnInfo(name = "is_ar_product") var isArProduct: Boolean? = false,
    @ColumnInfo(name = "is_customizable") var isCustomizable: Boolean? = false,
    @ColumnInfo(name = "is_marketplace_item") var isMarketplaceItem: String? = "",
    @ColumnInfo(name = "is_mto_product") var isMtoProduct: Boolean? = false,
    @ColumnInfo(name = "item_id") var itemId: String = "0",
    @ColumnInfo(name = "item_qty") var itemQuantity: String? = "",
    @ColumnInfo(name = "item_type") var itemType: String? = "",
    @ColumnInfo(name = "max_purchase_qty") var maxPurchaseQty: Int? = 0,
    @ColumnInfo(name = "max_weight") var maxWeight: String? = "",
    @ColumnInfo(name = "min_weight") var minWeight: String? = "",
    @ColumnInfo(name = "name") var name: String? = "",
    @ColumnInfo(name = "past_purchased") var pastPurchased: Boolean? = false,
    @ColumnInfo(name = "pid") var pid: String? = "",
    @ColumnInfo(name = "preparation_time") var preparationTime: String? = "",
    @ColumnInfo(name = "prev_purchase_qty") var previousPurchaseQty: Int? = 0,
    @ColumnInfo(name = "price") var price: Double? = 0.0,
    @ColumnInfo(name = "price_per") var pricePer: Double? = 0.0,
    @ColumnInfo(name = "promo_end_date") var promoEndDate: String? = "",
    @ColumnInfo(name = "prop65warning_icon_required") var prop65WarningIconRequired: Boolean? = false,
    @ColumnInfo(name = "restricted_value") var restrictedValue: String? = "",
    @ColumnInfo(name = "sales_rank") var salesRank: Int? = 0,
    @ColumnInfo(name = "sell_by_weight") var sellByWeight: String? = "",
    @ColumnInfo(name = "shelf_name") var shelfName: String? = "",
    @ColumnInfo(name = "shelf_name_with_id") var shelfNameWithId: String? = "",
    @ColumnInfo(name = "aisle_number") var aisleLocation: String? = "",
    @ColumnInfo(name = "status") var status: String? = "",
    @ColumnInfo(name = "trigger_qty") var triggerQuantity: Int? = 0,
    @ColumnInfo(name = "unit_of_measure") var unitOfMeasure: String? = "",
    @ColumnInfo(name = "unit_qty") var unitQuantity: String? = "",
    @ColumnInfo(name = "upc") var upc: String? = "",
    @ColumnInfo(name = "wine_eligible") var wineEligible: String? = "",
    @ColumnInfo(name = "channel_eligibility_embedded") var channelEligibility:
            MyListSyncGetAllListResponse.ChannelEligibility? = null,
    @ColumnInfo(name = "channel_inventory_embedded") var channelInventory:
            MyListSyncGetAllListResponse.ChannelInventory? = null,
    @ColumnInfo(name = "recipes_embedded") var recipes: MutableList<MyListSyncGetAllListResponse.Recipe>? = null,

    @ColumnInfo(name = "create_date") var createDate: String? = "",
    @ColumnInfo(name = "update_date") var updateDate: String? = "",
    @ColumnInfo(name = "image_url") var imageUrl: String? = "",
    @ColumnInfo(name = "x_api_shopping_list_primary_id") var xApiShoppingListPrimaryId: Long = 0,
    @ColumnInfo(name = "is_second_list") var isSecondaryList: Boolean? = false,
    @ColumnInfo(name = "listId") var listId: String? = "",
    @ColumnInfo(name = "incrementWeight") var incrementWeight: Double? = 0.0,
    @ColumnInfo(name = "incrementPrices") var incrementPrices: List<CustomListGetAllListV2Response.IncrementPrice?>? = null,
    @ColumnInfo(name = "is_synced") var isSynced: Boolean? = true,
    @ColumnInfo(name = "deleted") var deleted: Int? = 0,
    @ColumnInfo(name = "weight") var weight: String? = null,
    @ColumnInfo(name = "aislePositionText") var aislePositionText: String? = null,
    @ColumnInfo(name = "shelfXCoordinate") var shelfXCoordinate: String? = null,
    @ColumnInfo(name = "shelfYCoordinate") var shelfYCoordinate: String? = null,
    @ColumnInfo(name = "slotXCoordinate") var slotXCoordinate: String? = null,
    @ColumnInfo(name = "slotYCoordinate") var slotYCoordinate: String? = null,
    @ColumnInfo(name = "fixtureXCoordinate") var fixtureXCoordinate: String? = null,
    @ColumnInfo(name = "fixtureYCoordinate") var fixtureYCoordinate: String? = null,
    @ColumnInfo(name = "shelfDepth") var shelfDepth: String? = null,
    @ColumnInfo(name = "multiCustomizations") var multiCustomizations: Boolean? = null,
    @ColumnInfo(name = "hasNecessaryCustomizations") var hasNecessaryCustomizations: Boolean? = null,
    @ColumnInfo(name = "isFreshPrep") var isFreshPrep: Boolean? = null,
    @ColumnInfo(name = "preferences") var preferences: String? = null,
    @ColumnInfo(name = "selectedModifiers") var selectedModifiers: List<MyListSyncSelectedModifierItemResponse>? = null,
    // Collection of a made-to-order product that the product page adds to the list; the list
    // request has no field for it, so it is kept on the entry only. Not a column.
    @androidx.room.Ignore var collectionId: String? = null,
    // Marks an entry made from a saved list request (bpn and quantity only) rather than from a
    // product; the table has no column for it, so it is kept on the entry only. Not a column.
    @androidx.room.Ignore var isFirstBuildList: Boolean = false
) : Parcelable {
    // Returns 0 because none of the written data holds file descriptors.
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (0/1) followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With agreementId = 5 this writes the ints 1 and 5; with null it writes only 0. The first
        // argument of createFromParcel reads the flag and reads the second int only when the flag
        // is non-zero, so both sides consume the same number of ints.
        if (agreementId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because agreementId is a mutable property, so Kotlin cannot
            // smart-cast it after the null check; the check above means it never throws here.
            parcel.writeInt(agreementId!!)
        }
        parcel.writeString(aisleId)
        parcel.writeString(aisleName)
        if (basePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(basePrice!!)
        }
        parcel.writeString(bpn)
        // checked is a non-null Boolean, so it goes out as a single int with no presence flag, and
        // the reader turns any non-zero value back into true.
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeString(departmentName)
        // writeStringList records the list size, or -1 for a null list, before the strings, and
        // createStringArrayList on the read side returns null for -1, so a null list survives the
        // round trip without a separate flag.
        parcel.writeStringList(averageWeight)
        parcel.writeString(displayEstimateText)
        parcel.writeString(displayType)
        parcel.writeString(displayUnitQuantityText)
        // Nullable Booleans take two ints: featured = false writes 1 then 0, true writes 1 then 1,
        // and null writes only 0. The reader checks the first int before it reads a second one.
        if (featured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (featured!!) 1 else 0)
        }
        if (featuredProductId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(featuredProductId!!)
        }
        // Plain string fields need no flag because writeString and readString already carry null
        // through the parcel.
        parcel.writeString(id)
        if (inStoreShoppingElig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inStoreShoppingElig!!) 1 else 0)
        }
        parcel.writeString(inventoryAvailable)
        if (isArProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isArProduct!!) 1 else 0)
        }
        if (isCustomizable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCustomizable!!) 1 else 0)
        }
        parcel.writeString(isMarketplaceItem)
        if (isMtoProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMtoProduct!!) 1 else 0)
        }
        // itemId is non-null, and the reader applies !! to the string it reads back, so this slot
        // must always hold a written string.
        parcel.writeString(itemId)
        parcel.writeString(itemQuantity)
        parcel.writeString(itemType)
        if (maxPurchaseQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPurchaseQty!!)
        }
        parcel.writeString(maxWeight)
        parcel.writeString(minWeight)
        parcel.writeString(name)
        if (pastPurchased == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pastPurchased!!) 1 else 0)
        }
        parcel.writeString(pid)
        parcel.writeString(preparationTime)
        if (previousPurchaseQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(previousPurchaseQty!!)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price!!)
        }
        if (pricePer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pricePer!!)
        }
        parcel.writeString(promoEndDate)
        if (prop65WarningIconRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (prop65WarningIconRequired!!) 1 else 0)
        }
        parcel.writeString(restrictedValue)
        if (salesRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(salesRank!!)
        }
        parcel.writeString(sellByWeight)
        parcel.writeString(shelfName)
        parcel.writeString(shelfNameWithId)
        parcel.writeString(aisleLocation)
        parcel.writeString(status)
        if (triggerQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(triggerQuantity!!)
        }
        parcel.writeString(unitOfMeasure)
        parcel.writeString(unitQuantity)
        parcel.writeString(upc)
        parcel.writeString(wineEligible)
        // Only the nested object's fields are written, with no class name, so the reader must name
        // the type itself through parcelableCreator for ChannelEligibility at the same position.
        if (channelEligibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            channelEligibility!!.writeToParcel(parcel, flags)
        }
        if (channelInventory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            channelInventory!!.writeToParcel(parcel, flags)
        }
        // Lists are written as a flag, then the size, then each element in order. Two recipes give
        // 1, 2, then the fields of the first and second recipe; null gives just 0. The reader
        // builds a MutableList of the read size and calls the creator once per slot.
        if (recipes != null) {
            parcel.writeInt(1)
            parcel.writeInt(recipes!!.size)
            // The list is copied to an array first and then iterated, and each element writes its
            // own fields in turn.
            recipes!!.toTypedArray().forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeString(imageUrl)
        // The primary id is a non-null Long, so it is written directly and read back with readLong
        // and no flag.
        parcel.writeLong(xApiShoppingListPrimaryId)
        if (isSecondaryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSecondaryList!!) 1 else 0)
        }
        parcel.writeString(listId)
        if (incrementWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(incrementWeight!!)
        }
        // Same flag, size and elements layout as recipes. The reader rebuilds each element through
        // IncrementPrice.CREATOR.
        if (incrementPrices != null) {
            parcel.writeInt(1)
            parcel.writeInt(incrementPrices!!.size)
            incrementPrices!!.toTypedArray().forEach { it!!.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        if (isSynced == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSynced!!) 1 else 0)
        }
        // deleted is a nullable Int and follows the same flag-then-value layout as agreementId.
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deleted!!)
        }
        // The location strings from weight to shelfDepth are written one after another in
        // constructor order, and the reader reads nine strings in the same order.
        parcel.writeString(weight)
        parcel.writeString(aislePositionText)
        parcel.writeString(shelfXCoordinate)
        parcel.writeString(shelfYCoordinate)
        parcel.writeString(slotXCoordinate)
        parcel.writeString(slotYCoordinate)
        parcel.writeString(fixtureXCoordinate)
        parcel.writeString(fixtureYCoordinate)
        parcel.writeString(shelfDepth)
        if (multiCustomizations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (multiCustomizations!!) 1 else 0)
        }
        if (hasNecessaryCustomizations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNecessaryCustomizations!!) 1 else 0)
        }
        if (isFreshPrep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFreshPrep!!) 1 else 0)
        }
        parcel.writeString(preferences)
        // This is the last value written. collectionId and isFirstBuildList come after it in the
        // constructor but are never written, so createFromParcel passes no argument for them and
        // they take their defaults of null and false.
        if (selectedModifiers != null) {
            parcel.writeInt(1)
            parcel.writeInt(selectedModifiers!!.size)
            selectedModifiers!!.toTypedArray().forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
    }

    // @JvmField exposes CREATOR as a static field, which is where the Android framework looks for
    // a Parcelable's creator.
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MyListSyncEntity> =
            object : Parcelable.Creator<MyListSyncEntity> {
                // The arguments are passed by position, and Kotlin evaluates them left to right,
                // so each argument's reads happen in exactly the order writeToParcel wrote them.
                // Inside an argument such as the nullable Boolean reads, the flag int is read
                // first and the value int second. A read added, dropped or moved here shifts every
                // later value into the wrong field.
                override fun createFromParcel(parcel: Parcel): MyListSyncEntity = MyListSyncEntity(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<MyListSyncGetAllListResponse.ChannelEligibility>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MyListSyncGetAllListResponse.ChannelInventory>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        // parcelableCreator from kotlinx.parcelize returns the creator of a
                        // Parcelable class; this lambda runs once per list slot, consuming one
                        // recipe's fields each time.
                        parcelableCreator<MyListSyncGetAllListResponse.Recipe>().createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        // Each slot is filled by IncrementPrice.CREATOR, reading the fields the
                        // matching element wrote in writeToParcel.
                        CustomListGetAllListV2Response.IncrementPrice.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        // Rebuilds the selected modifiers through their CREATOR; after this
                        // argument the parcel holds nothing more for this entry.
                        MyListSyncSelectedModifierItemResponse.CREATOR.createFromParcel(parcel)
                    }
                )

                // Allocates an array of the requested size with every slot null, as Parcel expects
                // when it reads arrays of this type.
                override fun newArray(size: Int) = arrayOfNulls<MyListSyncEntity>(size)
            }

    }

    // The stored item quantity as a count; null when it is empty or not a number.
    val itemCount: Int?
        get() = itemQuantity?.toIntOrNull()

    // Structure id of the list entry; local entries start with an empty one. Not a column.
    @androidx.room.Ignore
    var structId: String? = null
}
