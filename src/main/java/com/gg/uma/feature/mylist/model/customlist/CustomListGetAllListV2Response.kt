/*
 * Holds a response made of custom lists and their items, and lets the whole object tree be passed
 * through an Android Parcel. The private extension functions give nullable numbers, booleans,
 * nested objects and lists a leading int presence flag. Each nested class's Parcel constructor
 * reads its fields in exactly the order its writeToParcel writes them. A Parcel has no field
 * names, so the writer and reader for a class must always change together. Gson SerializedName
 * annotations map a few JSON keys onto differently named properties.
 */
package com.gg.uma.feature.mylist.model.customlist

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.google.gson.annotations.SerializedName

// Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value.
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

/**
 * When the flag is 1, an eight-byte long follows. For example, writeNullableLong(5L) writes 1 and
 * then 5, which reads back as 5. A null writes only the 0, so the next field starts right after
 * it.
 */
private fun Parcel.readNullableLong(): Long? = if (readInt() == 0) null else readLong()

/**
 * Uses the same flag-then-value layout as readNullableLong, with a double payload.
 */
private fun Parcel.readNullableDouble(): Double? = if (readInt() == 0) null else readDouble()

/**
 * The nested object's fields are read inline from this same parcel at its current position. No
 * type name is stored, so the caller must pass the creator for the type the writer used.
 */
private fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

/**
 * The layout is a flag, then a count, then the elements back to back. This keeps null and empty
 * apart: null is written as [0] and an empty list as [1, 0].
 */
private fun <T> Parcel.readNullableList(creator: Parcelable.Creator<T>): List<T>? {
    if (readInt() == 0) {
        return null
    }
    // The count comes from the parcel itself and sets the ArrayList capacity. A negative count
    // makes the ArrayList constructor throw IllegalArgumentException.
    val size = readInt()
    val list = ArrayList<T>(size)
    // Elements are read one after another with the same creator. If the count is off, every field
    // read after the list lands on the wrong bytes.
    for (i in 0 until size) {
        list.add(creator.createFromParcel(this))
    }
    return list
}

/**
 * A non-null value takes two ints and a null takes one: true writes 1,1, false writes 1,0 and null
 * writes 0.
 */
private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * Mirrors readNullableLong: a flag, then the long only when the value is present.
 */
private fun Parcel.writeNullableLong(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

/**
 * Mirrors readNullableDouble: a flag, then the double only when the value is present.
 */
private fun Parcel.writeNullableDouble(value: Double?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeDouble(value)
    }
}

/**
 * The nested object writes its own fields inline with no type information. It must be read back
 * with readNullableParcelable and the matching creator.
 */
private fun Parcel.writeNullableParcelable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * A two-element list is written as 1, 2, the first element's fields, then the second element's
 * fields. Each element's flags are passed straight through.
 */
private fun <T : Parcelable> Parcel.writeNullableList(list: List<T>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (element in list) {
            element.writeToParcel(this, flags)
        }
    }
}

/**
 * Top-level response whose only data is the nullable lists property; every nested type below is
 * reached through it.
 */
data class CustomListGetAllListV2Response(
    val lists: List<ListElement>? = null
) : Parcelable {
    /**
     * One list with its metadata and items. itemsCount is stored on its own and is not computed
     * from listItems, so the two can differ.
     */
    data class ListElement(
        val listName: String? = null,
        val type: String? = null,
        val itemsCount: Long? = null,
        val listItems: List<ItemsInfo>? = null,
        val listId: String? = null,
        val listType: String? = null
    ) : Parcelable {
        /**
         * Reads in the order listName, type, itemsCount, listItems, listId, listType, matching
         * writeToParcel. Strings use readString, which stores null itself, so they need no extra
         * flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableLong(),
            parcel.readNullableList(ItemsInfo.CREATOR),
            parcel.readString(),
            parcel.readString()
        ) {

        }

        /**
         * Any field added or moved here must be added or moved at the same position in the Parcel
         * constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(listName)
            parcel.writeString(type)
            parcel.writeNullableLong(itemsCount)
            parcel.writeNullableList(listItems, flags)
            parcel.writeString(listId)
            parcel.writeString(listType)
        }

        /**
         * Returns 0 because nothing in the object needs special Parcel handling such as file
         * descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
             * lookup expects it. readNullableList also uses it directly for listItems' parent
             * lists.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<ListElement> {
                override fun createFromParcel(parcel: Parcel): ListElement {
                    return ListElement(parcel)
                }

                // Gives an array of the requested size filled with nulls, as
                // Parcelable.Creator.newArray requires.
                override fun newArray(size: Int): Array<ListElement?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Per-channel inventory attached to an item. Status values are kept as strings and quantities
     * as nullable longs.
     */
    data class ChannelInventory(
        val delivery: String? = null,
        val pickup: String? = null,
        val instore: String? = null,
        val deliveryItemQty: Long? = null,
        val pickupItemQty: Long? = null,
        val instoreItemQty: Long? = null,
        val shipping: String? = null
    ) : Parcelable {
        /**
         * Reads three strings, then three flagged longs, with shipping last. This follows
         * writeToParcel, not the order a reader might expect from the grouping of fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableLong(),
            parcel.readNullableLong(),
            parcel.readNullableLong(),
            parcel.readString()
        ) {

        }

        /**
         * shipping is written after the three quantities, matching where the constructor reads it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(delivery)
            parcel.writeString(pickup)
            parcel.writeString(instore)
            parcel.writeNullableLong(deliveryItemQty)
            parcel.writeNullableLong(pickupItemQty)
            parcel.writeNullableLong(instoreItemQty)
            parcel.writeString(shipping)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChannelInventory> {
                override fun createFromParcel(parcel: Parcel): ChannelInventory {
                    return ChannelInventory(parcel)
                }

                override fun newArray(size: Int): Array<ChannelInventory?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Four nullable booleans for each channel; each one takes one or two ints in the parcel.
     */
    data class ChannelEligibility(
        val pickUp: Boolean? = null,
        val delivery: Boolean? = null,
        val inStore: Boolean? = null,
        val shipping: Boolean? = null
    ) : Parcelable {
        /**
         * With pickUp=true, delivery=null, inStore=false and shipping=null, the parcel holds 1,1
         * then 0 then 1,0 then 0, six ints in total.
         */
        constructor(parcel: Parcel) : this(
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean()
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeNullableBoolean(pickUp)
            parcel.writeNullableBoolean(delivery)
            parcel.writeNullableBoolean(inStore)
            parcel.writeNullableBoolean(shipping)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChannelEligibility> {
                override fun createFromParcel(parcel: Parcel): ChannelEligibility {
                    return ChannelEligibility(parcel)
                }

                override fun newArray(size: Int): Array<ChannelEligibility?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Review data for an item. Fields that read like counts or yes/no flags are all kept as
     * strings, and no conversion is done here.
     */
    data class ProductReview(
        val avgRating: String? = null,
        val reviewCount: String? = null,
        val isReviewWriteEligible: String? = null,
        val isReviewDisplayEligible: String? = null,
        val isForOnetimeReview: String? = null,
        val reviewTemplateType: String? = null,
        val BPN: String? = null,
        val UPC: String? = null
    ) : Parcelable {
        /**
         * Eight readString calls in declaration order. Each string carries its own null marker, so
         * no presence flag is used.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avgRating)
            parcel.writeString(reviewCount)
            parcel.writeString(isReviewWriteEligible)
            parcel.writeString(isReviewDisplayEligible)
            parcel.writeString(isForOnetimeReview)
            parcel.writeString(reviewTemplateType)
            parcel.writeString(BPN)
            parcel.writeString(UPC)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductReview> {
                override fun createFromParcel(parcel: Parcel): ProductReview {
                    return ProductReview(parcel)
                }

                override fun newArray(size: Int): Array<ProductReview?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One list item with product, pricing, channel and store location data, all nullable. The
     * location fields near the end are var, so they can be set after parsing, and several map
     * differently named JSON keys through SerializedName.
     */
    data class ItemsInfo(
        val itemType: String? = null,
        val itemId: String? = null,
        val itemQuantity: String? = null,
        val bpn: String? = null,
        val checked: Boolean? = null,
        val status: String? = null,
        val name: String? = null,
        val pid: String? = null,
        val upc: String? = null,
        val id: String? = null,
        val featured: Boolean? = null,
        val inventoryAvailable: String? = null,
        val pastPurchased: Boolean? = null,
        val restrictedValue: String? = null,
        val salesRank: Long? = null,
        val agreementId: Long? = null,
        val featuredProductId: Long? = null,
        val imageUrl: String? = null,
        val price: Double? = null,
        val promoEndDate: String? = null,
        val basePrice: Double? = null,
        val basePricePer: Double? = null,
        val pricePer: Double? = null,
        val displayType: String? = null,
        val aisleId: String? = null,
        val aisleName: String? = null,
        val departmentName: String? = null,
        val shelfName: String? = null,
        val shelfNameWithId: String? = null,
        val snapEligible: Boolean? = null,
        val unitOfMeasure: String? = null,
        val sellByWeight: String? = null,
        val averageWeight: List<String>? = null,
        val unitQuantity: String? = null,
        val displayUnitQuantityText: String? = null,
        val displayEstimateText: String? = null,
        val previousPurchaseQty: Long? = null,
        val maxPurchaseQty: Long? = null,
        val minWeight: String? = null,
        val maxWeight: String? = null,
        val prop65WarningIconRequired: Boolean? = null,
        val isArProduct: Boolean? = null,
        val isMtoProduct: Boolean? = null,
        val isCustomizable: Boolean? = null,
        val inStoreShoppingElig: Boolean? = null,
        val preparationTime: String? = null,
        val isMarketplaceItem: String? = null,
        val triggerQuantity: Long? = null,
        val idOfAisle: String? = null,
        val idOfShelf: String? = null,
        val idOfDepartment: String? = null,
        val requiresReturn: Boolean? = null,
        val channelEligibility: ChannelEligibility? = null,
        val channelInventory: ChannelInventory? = null,
        val productReview: ProductReview? = null,
        val updateDate: String? = null,
        val deleted: Boolean? = null,
        val updated: Boolean? = null,
        val displayOrder: Long? = null,
        val created: Boolean? = null,
        val createDate: String? = null,
        val incrementWeight: Double? = null,
        val incrementPriceList: List<IncrementPrice>? = null,
        val hasNecessaryCustomizations: Boolean? = null,
        val preferences: String? = null,
        var aisleLocation: String? = null,
        @SerializedName("aislePositionTxt")
        var aislePositionText: String? = null,
        @SerializedName("shelfXcoordinateNbr")
        var shelfXCoordinate: String? = null,
        @SerializedName("shelfYcoordinateNbr")
        var shelfYCoordinate: String? = null,
        @SerializedName("slotXcoordinateNbr")
        var slotXCoordinate: String? = null,
        @SerializedName("slotYcoordinateNbr")
        var slotYCoordinate: String? = null,
        @SerializedName("fixtureXcoordinateNbr")
        var fixtureXCoordinate: String? = null,
        @SerializedName("fixtureYcoordinateNbr")
        var fixtureYCoordinate: String? = null,
        @SerializedName("shelfDimensionDpth")
        var shelfDepth: String? = null,
        val selectedModifiers: List<MyListSyncSelectedModifierItemResponse>? = null,
        val multiCustomizations: Boolean? = null,
        val isFreshPrep: Boolean? = null
    ) : Parcelable {
        // Arguments go to the primary constructor by position. Each read's place here must equal
        // both the parameter's place in the declaration and the write's place in writeToParcel, or
        // values shift into the wrong fields or the wrong types.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readNullableLong(),
            parcel.readNullableLong(),
            parcel.readNullableLong(),
            parcel.readString(),
            parcel.readNullableDouble(),
            parcel.readString(),
            parcel.readNullableDouble(),
            parcel.readNullableDouble(),
            parcel.readNullableDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableLong(),
            parcel.readNullableLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readNullableParcelable(ChannelEligibility.CREATOR),
            parcel.readNullableParcelable(ChannelInventory.CREATOR),
            parcel.readNullableParcelable(ProductReview.CREATOR),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readNullableLong(),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readNullableDouble(),
            parcel.readNullableList(IncrementPrice.CREATOR),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableList(MyListSyncSelectedModifierItemResponse.CREATOR),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean()
        ) {

        }

        // The write order matches the property declaration order, which is also the order the
        // Parcel constructor reads in.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemType)
            parcel.writeString(itemId)
            parcel.writeString(itemQuantity)
            parcel.writeString(bpn)
            parcel.writeNullableBoolean(checked)
            parcel.writeString(status)
            parcel.writeString(name)
            parcel.writeString(pid)
            parcel.writeString(upc)
            parcel.writeString(id)
            parcel.writeNullableBoolean(featured)
            parcel.writeString(inventoryAvailable)
            parcel.writeNullableBoolean(pastPurchased)
            parcel.writeString(restrictedValue)
            parcel.writeNullableLong(salesRank)
            parcel.writeNullableLong(agreementId)
            parcel.writeNullableLong(featuredProductId)
            parcel.writeString(imageUrl)
            parcel.writeNullableDouble(price)
            parcel.writeString(promoEndDate)
            parcel.writeNullableDouble(basePrice)
            parcel.writeNullableDouble(basePricePer)
            parcel.writeNullableDouble(pricePer)
            parcel.writeString(displayType)
            parcel.writeString(aisleId)
            parcel.writeString(aisleName)
            parcel.writeString(departmentName)
            parcel.writeString(shelfName)
            parcel.writeString(shelfNameWithId)
            parcel.writeNullableBoolean(snapEligible)
            parcel.writeString(unitOfMeasure)
            parcel.writeString(sellByWeight)
            // writeStringList pairs with createStringArrayList in the constructor. A null list is
            // written with a length of -1 and reads back as null.
            parcel.writeStringList(averageWeight)
            parcel.writeString(unitQuantity)
            parcel.writeString(displayUnitQuantityText)
            parcel.writeString(displayEstimateText)
            parcel.writeNullableLong(previousPurchaseQty)
            parcel.writeNullableLong(maxPurchaseQty)
            parcel.writeString(minWeight)
            parcel.writeString(maxWeight)
            parcel.writeNullableBoolean(prop65WarningIconRequired)
            parcel.writeNullableBoolean(isArProduct)
            parcel.writeNullableBoolean(isMtoProduct)
            parcel.writeNullableBoolean(isCustomizable)
            parcel.writeNullableBoolean(inStoreShoppingElig)
            parcel.writeString(preparationTime)
            parcel.writeString(isMarketplaceItem)
            parcel.writeNullableLong(triggerQuantity)
            parcel.writeString(idOfAisle)
            parcel.writeString(idOfShelf)
            parcel.writeString(idOfDepartment)
            parcel.writeNullableBoolean(requiresReturn)
            // The three nested objects are written inline behind presence flags. They are read
            // back with the ChannelEligibility, ChannelInventory and ProductReview creators, in
            // that order.
            parcel.writeNullableParcelable(channelEligibility, flags)
            parcel.writeNullableParcelable(channelInventory, flags)
            parcel.writeNullableParcelable(productReview, flags)
            parcel.writeString(updateDate)
            parcel.writeNullableBoolean(deleted)
            parcel.writeNullableBoolean(updated)
            parcel.writeNullableLong(displayOrder)
            parcel.writeNullableBoolean(created)
            parcel.writeString(createDate)
            parcel.writeNullableDouble(incrementWeight)
            // The increment prices are written as a flag, a count, and then each price's two
            // flagged doubles.
            parcel.writeNullableList(incrementPriceList, flags)
            parcel.writeNullableBoolean(hasNecessaryCustomizations)
            parcel.writeString(preferences)
            // The var location fields are written in declaration order. Any change made to them
            // after construction is what gets written.
            parcel.writeString(aisleLocation)
            parcel.writeString(aislePositionText)
            parcel.writeString(shelfXCoordinate)
            parcel.writeString(shelfYCoordinate)
            parcel.writeString(slotXCoordinate)
            parcel.writeString(slotYCoordinate)
            parcel.writeString(fixtureXCoordinate)
            parcel.writeString(fixtureYCoordinate)
            parcel.writeString(shelfDepth)
            // The modifiers rely on MyListSyncSelectedModifierItemResponse's own writeToParcel and
            // CREATOR staying in step with each other.
            parcel.writeNullableList(selectedModifiers, flags)
            parcel.writeNullableBoolean(multiCustomizations)
            parcel.writeNullableBoolean(isFreshPrep)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ItemsInfo> {
                override fun createFromParcel(parcel: Parcel): ItemsInfo {
                    return ItemsInfo(parcel)
                }

                override fun newArray(size: Int): Array<ItemsInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A price and weight pair used in incrementPriceList. Both SerializedName keys are the same as
     * the property names.
     */
    data class IncrementPrice(
        @SerializedName("price")
        val price: Double? = null,
        @SerializedName("weight")
        val weight: Double? = null
    ) : Parcelable {
        /**
         * With price=2.5 and weight=null, the reader gets int 1, double 2.5, then int 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readNullableDouble(),
            parcel.readNullableDouble()
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeNullableDouble(price)
            parcel.writeNullableDouble(weight)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IncrementPrice> {
                override fun createFromParcel(parcel: Parcel): IncrementPrice {
                    return IncrementPrice(parcel)
                }

                override fun newArray(size: Int): Array<IncrementPrice?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Reads the whole tree: the list flag and count, then each ListElement, which in turn reads
     * its ItemsInfo entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNullableList(ListElement.CREATOR)
    ) {

    }

    /**
     * Starts the nested write. Each ListElement writes its items, and each item writes its channel
     * data, review, increment prices and modifiers inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableList(lists, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * This is the entry point Android uses to rebuild the response from a Parcel, for example
         * when it is read back from a Bundle.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomListGetAllListV2Response> {
            override fun createFromParcel(parcel: Parcel): CustomListGetAllListV2Response {
                return CustomListGetAllListV2Response(parcel)
            }

            // Returns an array of nulls of the given size for Parcel's array support.
            override fun newArray(size: Int): Array<CustomListGetAllListV2Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
