/*
 * Holds the items of one custom list as parsed from server JSON and lets the whole structure
 * travel between Android components in a Parcel. Gson fills the nullable properties, and
 * @SerializedName maps JSON keys spelled differently from the property names; every property
 * defaults to null, so absent keys stay null. The outer response, each ListItem and the small
 * nested types write themselves field by field in writeToParcel and read back in a Parcel
 * constructor that consumes values in the same order. Nested objects and lists are written inline
 * into the same Parcel, so each reader must consume exactly what its writer produced for the next
 * field to line up.
 */
package com.gg.uma.feature.mylist.model.customlist

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.google.gson.annotations.SerializedName

/**
 * A list header plus its items. Booleans and the item list get a 0/1 presence int in the Parcel,
 * while Strings go through writeString, which carries null itself. A null listItems and an empty
 * one stay distinct: null writes a single 0, and empty writes 1 then a size of 0.
 */
data class CustomListGetItemsResponse(
    val listId: String? = null,
    val listContent: String? = null,
    val shortDesc: String? = null,
    val listName: String? = null,
    val isSecondaryList: Boolean? = null,
    val listItems: MutableList<ListItem>? = null,
    val createDate: String? = null,
    val updateDate: String? = null
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, because Kotlin evaluates these arguments
     * left to right and each read consumes the next value. For isSecondaryList the first int is
     * the presence flag and the second is the value. So 1,0 gives false, 1,1 gives true, and a
     * lone 0 gives null without touching the following int. Any nonzero value int reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
        if (parcel.readInt() == 0) null else {
            // The size is read only after a presence flag of 1; a size of 0 yields an empty list
            // rather than null.
            val listSize = parcel.readInt()
            val list = mutableListOf<ListItem>()
            for (i in 0 until listSize) {
                // Each ListItem reads its own fields straight from this Parcel. The position lands
                // on createDate after the loop only if every item read exactly what its
                // writeToParcel wrote.
                list.add(ListItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes the layout the Parcel constructor expects. A Parcel holds no field names, so adding,
     * removing or reordering a field here needs the same change at the same position in the
     * constructor. One extra or missing value shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listId)
        parcel.writeString(listContent)
        parcel.writeString(shortDesc)
        parcel.writeString(listName)
        // A nullable Boolean takes two ints when present: false writes 1 then 0, true writes 1
        // then 1, and null writes only 0.
        if (isSecondaryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            if (isSecondaryList) {
                parcel.writeInt(1)
            } else {
                parcel.writeInt(0)
            }
        }
        if (listItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many ListItem records follow.
            // Two items write 1, then 2, then all fields of the first item and then of the second.
            parcel.writeInt(listItems.size)
            // Items are written inline rather than through writeParcelable, so no class name is
            // stored and the reader must call ListItem.CREATOR directly, as the constructor does.
            listItems.forEach { it.writeToParcel(parcel, flags) }
        }
        // The two dates come after the item records, so they are read only once the loop has
        // consumed every item.
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class ListItem(
        val itemType: String? = null,
        val itemId: String? = null,
        val itemQuantity: String? = null,
        val checked: Boolean? = null,
        val name: String? = null,
        val featured: Boolean? = null,
        val pastPurchased: Boolean? = null,
        val salesRank: Int? = null,
        val promoEndDate: String? = null,
        val departmentName: String? = null,
        val snapEligible: Boolean? = null,
        val unitQuantity: String? = null,
        val displayUnitQuantityText: String? = null,
        val displayEstimateText: String? = null,
        val previousPurchaseQty: Int? = null,
        val maxPurchaseQty: Int? = null,
        val prop65WarningIconRequired: Boolean? = null,
        val isArProduct: Boolean? = null,
        val isMtoProduct: Boolean? = null,
        val isCustomizable: Boolean? = null,
        val inStoreShoppingElig: Boolean? = null,
        val triggerQuantity: Int? = null,
        val requiresReturn: Boolean? = null,
        val channelEligibility: MyListSyncGetAllListResponse.ChannelEligibility? = null,
        val updateDate: String? = null,
        val deleted: Boolean? = null,
        val updated: Boolean? = null,
        val displayOrder: Int? = null,
        val created: Boolean? = null,
        val createDate: String? = null,
        val bpn: String? = null,
        val status: String? = null,
        val pid: String? = null,
        val upc: String? = null,
        val id: String? = null,
        val inventoryAvailable: String? = null,
        val restrictedValue: String? = null,
        val agreementId: Int? = null,
        val featuredProductId: Int? = null,
        val imageUrl: String? = null,
        val price: Double? = null,
        val basePrice: Double? = null,
        val basePricePer: Double? = null,
        val pricePer: Double? = null,
        val displayType: String? = null,
        val aisleId: String? = null,
        val aisleName: String? = null,
        val shelfName: String? = null,
        val shelfNameWithId: String? = null,
        val aisleLocation: String? = null,
        @SerializedName("aislePositionTxt")
        val aislePositionText: String? = null,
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
        val unitOfMeasure: String? = null,
        val sellByWeight: String? = null,
        val averageWeight: MutableList<String>? = null,
        val minWeight: String? = null,
        val maxWeight: String? = null,
        val weight: String? = null,
        val preparationTime: String? = null,
        val isMarketplaceItem: String? = null,
        val idOfAisle : String? = null,
        val idOfShelf : String? = null,
        val idOfDepartment : String? = null,
        val channelInventory: MyListSyncGetAllListResponse.ChannelInventory? = null,
        val productReview: ProductReview? = null,
        val warnings: MutableList<Warning>? = null,
        val incrementWeight: Double? = null,
        val incrementPriceList: MutableList<CustomListGetAllListV2Response.IncrementPrice>? = null,
        val hasNecessaryCustomizations: Boolean? = null,
        val preferences: String? = null,
        val selectedModifiers: MutableList<MyListSyncSelectedModifierItemResponse>? = null,
        val multiCustomizations: Boolean? = null,
        val isFreshPrep: Boolean? = null,
    ) : Parcelable {

        // Each argument mirrors one block of writeToParcel in declaration order. For salesRank
        // written as 1 then 42, the flag 1 selects the second read and gives 42; a flag of 0 gives
        // null and leaves the next value for promoEndDate. channelEligibility and channelInventory
        // come through parcelableCreator from kotlinx.parcelize, which looks up the Creator of the
        // named type. That type must match the declared property type, because no class name was
        // written. averageWeight uses createStringArrayList, the counterpart of writeStringList,
        // which keeps null distinct from empty.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            parcel.readString(),
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else { parcelableCreator<MyListSyncGetAllListResponse.ChannelEligibility>().createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else { parcel.readInt() },
            if (parcel.readInt() == 0) null else { parcel.readInt() },
            parcel.readString(),
            if (parcel.readInt() == 0) null else { parcel.readDouble() },
            if (parcel.readInt() == 0) null else { parcel.readDouble() },
            if (parcel.readInt() == 0) null else { parcel.readDouble() },
            if (parcel.readInt() == 0) null else { parcel.readDouble() },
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else { parcelableCreator<MyListSyncGetAllListResponse.ChannelInventory>().createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else { ProductReview.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else {
                // Warnings use the same flag, size, elements layout as listItems; an empty list
                // reads back as empty, not null.
                val listSize = parcel.readInt()
                val list = mutableListOf<Warning>()
                for (i in 0 until listSize) {
                    list.add(Warning.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else { parcel.readDouble() },
            if (parcel.readInt() == 0) null else {
                // IncrementPrice records are read with that type's own CREATOR, so they consume
                // whatever its writeToParcel produced when writeToParcel below wrote them.
                val listSize = parcel.readInt()
                val list = mutableListOf<CustomListGetAllListV2Response.IncrementPrice>()
                for (i in 0 until listSize) {
                    list.add(CustomListGetAllListV2Response.IncrementPrice.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // Selected modifiers are the last list; after them only the multiCustomizations
                // and isFreshPrep Boolean pairs remain to be read.
                val listSize = parcel.readInt()
                val list = mutableListOf<MyListSyncSelectedModifierItemResponse>()
                for (i in 0 until listSize) {
                    list.add(MyListSyncSelectedModifierItemResponse.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true },
        )

        // Serialises every constructor property in declaration order. The reader cannot skip an
        // unknown field, so a new property needs a write here and a read at the matching argument
        // position in the Parcel constructor, or every later value shifts.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemType)
            parcel.writeString(itemId)
            parcel.writeString(itemQuantity)
            if (checked == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (checked) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeString(name)
            if (featured == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (featured) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            if (pastPurchased == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (pastPurchased) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            // Nullable Int: 42 writes 1 then 42, and null writes only 0, so a real 0 stays
            // distinct from null.
            if (salesRank == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(salesRank)
            }
            parcel.writeString(promoEndDate)
            parcel.writeString(departmentName)
            if (snapEligible == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (snapEligible) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeString(unitQuantity)
            parcel.writeString(displayUnitQuantityText)
            parcel.writeString(displayEstimateText)
            if (previousPurchaseQty == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(previousPurchaseQty)
            }
            if (maxPurchaseQty == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxPurchaseQty)
            }
            if (prop65WarningIconRequired == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (prop65WarningIconRequired) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            if (isArProduct == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (isArProduct) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            if (isMtoProduct == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (isMtoProduct) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            if (isCustomizable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (isCustomizable) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            if (inStoreShoppingElig == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (inStoreShoppingElig) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            if (triggerQuantity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(triggerQuantity)
            }
            if (requiresReturn == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (requiresReturn) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            // After the presence int 1, the nested object writes its fields inline; the
            // constructor reads them back with the Creator of the same type.
            if (channelEligibility == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                channelEligibility.writeToParcel(parcel, flags)
            }
            // updateDate sits between channelEligibility and the deleted pair, and the constructor
            // reads it at that same point.
            parcel.writeString(updateDate)
            if (deleted == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (deleted) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            if (updated == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (updated) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            if (displayOrder == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(displayOrder)
            }
            if (created == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (created) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            // This run of plain Strings, from createDate to restrictedValue, needs no flags
            // because writeString encodes null itself.
            parcel.writeString(createDate)
            parcel.writeString(bpn)
            parcel.writeString(status)
            parcel.writeString(pid)
            parcel.writeString(upc)
            parcel.writeString(id)
            parcel.writeString(inventoryAvailable)
            parcel.writeString(restrictedValue)
            if (agreementId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(agreementId)
            }
            if (featuredProductId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(featuredProductId)
            }
            parcel.writeString(imageUrl)
            // Prices are Doubles behind a presence int; 3.5 writes the int 1 and then the double
            // 3.5, while null writes only 0.
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(price)
            }
            if (basePrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(basePrice)
            }
            if (basePricePer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(basePricePer)
            }
            if (pricePer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(pricePer)
            }
            parcel.writeString(displayType)
            parcel.writeString(aisleId)
            parcel.writeString(aisleName)
            parcel.writeString(shelfName)
            parcel.writeString(shelfNameWithId)
            parcel.writeString(aisleLocation)
            parcel.writeString(aislePositionText)
            parcel.writeString(shelfXCoordinate)
            parcel.writeString(shelfYCoordinate)
            parcel.writeString(slotXCoordinate)
            parcel.writeString(slotYCoordinate)
            parcel.writeString(fixtureXCoordinate)
            parcel.writeString(fixtureYCoordinate)
            parcel.writeString(shelfDepth)
            parcel.writeString(unitOfMeasure)
            parcel.writeString(sellByWeight)
            // writeStringList stores a count (negative for null) followed by the strings, matching
            // createStringArrayList in the constructor.
            parcel.writeStringList(averageWeight)
            parcel.writeString(minWeight)
            parcel.writeString(maxWeight)
            parcel.writeString(weight)
            parcel.writeString(preparationTime)
            parcel.writeString(isMarketplaceItem)
            parcel.writeString(idOfAisle)
            parcel.writeString(idOfShelf)
            parcel.writeString(idOfDepartment)
            // channelInventory's type comes from MyListSyncGetAllListResponse, and that type's
            // writeToParcel decides how many values follow the flag.
            if (channelInventory == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                channelInventory.writeToParcel(parcel, flags)
            }
            // ProductReview writes its eight strings inline after the flag, with no class name.
            if (productReview == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                productReview.writeToParcel(parcel, flags)
            }
            if (warnings == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count precedes the elements, so three warnings write 1, then 3, then three
                // Warning string triples.
                parcel.writeInt(warnings.size)
                warnings.forEach { it.writeToParcel(parcel, flags) }
            }
            if (incrementWeight == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(incrementWeight)
            }
            if (incrementPriceList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(incrementPriceList.size)
                // Each IncrementPrice writes itself inline after the count, in the order its own
                // Creator reads.
                incrementPriceList.forEach { it.writeToParcel(parcel, flags) }
            }
            if (hasNecessaryCustomizations == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (hasNecessaryCustomizations) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeString(preferences)
            if (selectedModifiers == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(selectedModifiers.size)
                // Modifiers follow the same flag, count, elements pattern; an empty list writes 1
                // then 0 and nothing more.
                selectedModifiers.forEach { it.writeToParcel(parcel, flags) }
            }
            if (multiCustomizations == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (multiCustomizations) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
            // This is the last value written, so isFreshPrep must stay the last argument read in
            // the Parcel constructor.
            if (isFreshPrep == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                if (isFreshPrep) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        // Returns 0, declaring no special contents in the flattened item.
        override fun describeContents(): Int {
            return 0
        }

        // Named CREATOR, so the companion becomes the static CREATOR field that Android looks up
        // when unmarshalling a ListItem. The outer constructor also calls it directly for each
        // list element.
        companion object CREATOR : Parcelable.Creator<ListItem> {
            override fun createFromParcel(parcel: Parcel): ListItem {
                return ListItem(parcel)
            }

            /**
             * Returns a null-filled array of the requested size for Parcel to fill when reading
             * ListItem arrays.
             */
            override fun newArray(size: Int): Array<ListItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Review summary for one item. Every property is a String, including counts, ratings and
     * eligibility flags, so writeString alone handles null and no presence ints are needed.
     */
    data class ProductReview(
        val avgRating: String? = null,
        val reviewCount: String? = null,
        val isReviewWriteEligible: String? = null,
        val isReviewDisplayEligible: String? = null,
        val isForOnetimeReview: String? = null,
        val reviewTemplateType: String? = null,
        val BPN: String? = null,
        val UPC: String? = null,
    ) : Parcelable {

        /**
         * Reads the eight strings in the order writeToParcel writes them; a null written by
         * writeString comes back as null.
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
        )

        /**
         * Writes in declaration order; this order is the only link to the constructor's reads.
         */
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

        /**
         * ListItem's Parcel constructor calls this after reading a presence int of 1 for
         * productReview.
         */
        companion object CREATOR : Parcelable.Creator<ProductReview> {
            override fun createFromParcel(parcel: Parcel): ProductReview {
                return ProductReview(parcel)
            }

            override fun newArray(size: Int): Array<ProductReview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One warning attached to an item: three Strings written and read in declaration order, with
     * no presence flags.
     */
    data class Warning(
        val foodIndicator: String? = null,
        val warnMsgTxt: String? = null,
        val warningSourceNm: String? = null,
    ) : Parcelable {

        /**
         * Consumes exactly three strings, so a warnings list of n elements takes 3n string values
         * after its count.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Order must match the constructor: foodIndicator, warnMsgTxt, warningSourceNm.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(foodIndicator)
            parcel.writeString(warnMsgTxt)
            parcel.writeString(warningSourceNm)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * ListItem reads each element of its warnings list through this Creator, once per counted
         * element.
         */
        companion object CREATOR : Parcelable.Creator<Warning> {
            override fun createFromParcel(parcel: Parcel): Warning {
                return Warning(parcel)
            }

            override fun newArray(size: Int): Array<Warning?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ChannelInventory(
        @SerializedName("delivery")
        val deliveryInventory: String? = null,
        @SerializedName("instore")
        val instoreInventory: String? = null,
        @SerializedName("pickUp")
        val pickupInventory: String? = null,
        @SerializedName("shipping")
        val shippingInventory: String? = null,
    ) : Parcelable {

        /**
         * Reads delivery, instore, pickup and shipping in that order, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Reordering these writes without the same change in the constructor would swap the
         * channels' values when read back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deliveryInventory)
            parcel.writeString(instoreInventory)
            parcel.writeString(pickupInventory)
            parcel.writeString(shippingInventory)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChannelInventory> {
            override fun createFromParcel(parcel: Parcel): ChannelInventory {
                return ChannelInventory(parcel)
            }

            override fun newArray(size: Int): Array<ChannelInventory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Static CREATOR for the outer response. It delegates to the Parcel constructor, which in turn
     * reads every ListItem through ListItem.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CustomListGetItemsResponse> {
        override fun createFromParcel(parcel: Parcel): CustomListGetItemsResponse {
            return CustomListGetItemsResponse(parcel)
        }

        /**
         * Returns an array of nulls sized for Parcel to fill when reading arrays of responses.
         */
        override fun newArray(size: Int): Array<CustomListGetItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
