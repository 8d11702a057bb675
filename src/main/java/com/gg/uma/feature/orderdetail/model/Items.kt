/*
 * Items models one order line as Gson reads it from JSON, with each field optional, and it can
 * hold replacement lines of the same type. It is also Parcelable, written by hand. writeToParcel
 * writes the fields in one fixed order, and the private Parcel constructor reads them back in
 * exactly that order. Fields that can be null and are not strings (numbers, booleans, enums, the
 * list) are written as an int flag (0 for null, 1 for present), followed by the value only when
 * present. Any new field must be added at the same position on both sides, or every value after it
 * is read wrong.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.util.extensions.isGreaterThanZero
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Constants

/**
 * Every constructor parameter has a default, so Gson or a caller can leave any field out. Equality
 * and copy come from the data class and cover all fields, replacements included.
 */
data class Items(

	@SerializedName("itemName")
	val itemName: String? = null,

	@SerializedName("itemDescription")
	val itemDescription: String? = null,

	@SerializedName("itemCode")
	val itemCode: String? = null,

	@SerializedName("quantity")
	val quantity: Int? = null,

	@SerializedName("quantityType")
	val quantityType: String? = null,

	@SerializedName("itemTotal")
	val itemTotal: String? = null,

	@SerializedName("itemStrikeThroughTotal")
	val itemStrikeThroughTotal: Double? = null,

	@SerializedName("isRestrictedItem")
	val isRestrictedItem: Boolean? = null,

	@SerializedName("currency")
	val currency: String? = null,

	@SerializedName("itemImg")
	val itemImg: String? = null,

	@SerializedName("bpnNum")
	val bpnNum: String? = null,

	@SerializedName("isReplenishItem")
	val isReplenishItem: Boolean? = null,

	@SerializedName("isSubstituted")
	val isSubstituted: Boolean? = null,

	@SerializedName("isArProduct")
	val isArProduct: Boolean? = null,

	@SerializedName("displayType")
	val displayType: String? = null,

	@SerializedName("orderedWeight")
	val orderedWeight: String? = null,

	@SerializedName("fulfilledWeight")
	val fulfilledWeight: String? = null,

	@SerializedName("itemId")
	val itemId: String? = null,

	@SerializedName("upcId")
	val upcId: String? = null,

	@SerializedName("itemScanCode")
	val itemScanCode: String? = null,

	@SerializedName("itemPrice")
	val itemPrice: Double? = null,

	@SerializedName("discountsApplied")
	val discountsApplied: Double? = null,

	@SerializedName("itemTotalTax")
	val itemTotalTax: Double? = null,

	@SerializedName("pickedItemUpcPk")
	val pickedItemUpcPk: String? = null,

	@SerializedName("entryId")
	val entryId: String? = null,

	@SerializedName("subApprovalStatus")
	var subApprovalStatus: Constants.SubstitutionItemStatus? = null,

	@SerializedName("shortedQuantity")
	val shortedQuantity: String? = null,

	@SerializedName("orderedUpcId")
	val orderedUpcId: String? = null,

	@SerializedName("tokenizedLdapId")
	val tokenizedLdapId: String? = null,

	@SerializedName("substitutionPrefType")
	val substitutionPrefType: String? = null,

	@SerializedName("replacements")
	val replacements: List<Items>? = null,

	@SerializedName("orderedQuantity")
	val orderedQuantity: Int? = null,

	@SerializedName("pickStatus")
	val pickStatus: OrderDetailsObject.PickStatus? = null,
	@SerializedName("fulfilledQuantity")
	val fulfilledQuantity: Int? = null,
	@SerializedName("sellByWeightIndicator")
	val sellByWeightIndicator: String? = null,
	// Minimum quantity of a replacement built from a chat event; not parcelled, nothing reads it.
	val minQty: String? = null
	) : Parcelable {
	// This constructor reads the values positionally, in the order writeToParcel wrote them. For
	// example, a quantity of 3 was written as 1 then 3, so the flag read gives 1 and the next
	// readInt gives 3; a null quantity was written as just 0, and no value is read. Enums are
	// rebuilt with valueOf from the stored name, which throws if that name is no longer a
	// constant.
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else Constants.SubstitutionItemStatus.valueOf(parcel.readString()!!),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else mutableListOf<Items>().apply {
				// The range end is evaluated once, so this reads the replacement count a single
				// time before the loop starts.
				for (i in 0 until parcel.readInt()) {
					// Each nested line is read by this same constructor, which takes in its full
					// field sequence, including its own replacements. This matches the writer,
					// which calls writeToParcel directly with no class-name header.
					add(Items(parcel))
				}
			},
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else OrderDetailsObject.PickStatus.valueOf(parcel.readString()!!),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString()
	)

    // The weight string is returned only when isGreaterThanZero accepts it, and null otherwise.
    // The ordered-weight version below follows the same rule.
    fun fulfilledWeightWithZeroCheck(): String? =
        if(fulfilledWeight.isGreaterThanZero()) fulfilledWeight else null

    fun orderedWeightWithZeroCheck(): String? =
        if(orderedWeight.isGreaterThanZero()) orderedWeight else null


	// Strings go through writeString as they are, since it writes null itself. Every other field
	// is written with its own presence flag.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(itemName)
		parcel.writeString(itemDescription)
		parcel.writeString(itemCode)
		// For a nullable Int, the flag is written first and the value only when it is present, so
		// a null field takes one int in the parcel.
		parcel.writeInt(if (quantity == null) 0 else 1)
		if (quantity != null) {
			parcel.writeInt(quantity)
		}
		parcel.writeString(quantityType)
		parcel.writeString(itemTotal)
		parcel.writeInt(if (itemStrikeThroughTotal == null) 0 else 1)
		if (itemStrikeThroughTotal != null) {
			parcel.writeDouble(itemStrikeThroughTotal)
		}
		parcel.writeInt(if (isRestrictedItem == null) 0 else 1)
		if (isRestrictedItem != null) {
			// A Boolean is written as two ints: the presence flag, then 1 for true or 0 for false.
			parcel.writeInt(if (isRestrictedItem) 1 else 0)
		}
		parcel.writeString(currency)
		parcel.writeString(itemImg)
		parcel.writeString(bpnNum)
		parcel.writeInt(if (isReplenishItem == null) 0 else 1)
		if (isReplenishItem != null) {
			parcel.writeInt(if (isReplenishItem) 1 else 0)
		}
		parcel.writeInt(if (isSubstituted == null) 0 else 1)
		if (isSubstituted != null) {
			parcel.writeInt(if (isSubstituted) 1 else 0)
		}
		parcel.writeInt(if (isArProduct == null) 0 else 1)
		if (isArProduct != null) {
			parcel.writeInt(if (isArProduct) 1 else 0)
		}
		parcel.writeString(displayType)
		parcel.writeString(orderedWeight)
		parcel.writeString(fulfilledWeight)
		parcel.writeString(itemId)
		parcel.writeString(upcId)
		parcel.writeString(itemScanCode)
		parcel.writeInt(if (itemPrice == null) 0 else 1)
		if (itemPrice != null) {
			parcel.writeDouble(itemPrice)
		}
		parcel.writeInt(if (discountsApplied == null) 0 else 1)
		if (discountsApplied != null) {
			parcel.writeDouble(discountsApplied)
		}
		parcel.writeInt(if (itemTotalTax == null) 0 else 1)
		if (itemTotalTax != null) {
			parcel.writeDouble(itemTotalTax)
		}
		parcel.writeString(pickedItemUpcPk)
		parcel.writeString(entryId)
		// subApprovalStatus is a var, so Kotlin cannot smart-cast it after the null check, and the
		// write needs the explicit non-null assertion. The enum is written by its name.
		parcel.writeInt(if (subApprovalStatus == null) 0 else 1)
		if (subApprovalStatus != null) {
			parcel.writeString(subApprovalStatus!!.name)
		}
		parcel.writeString(shortedQuantity)
		parcel.writeString(orderedUpcId)
		parcel.writeString(tokenizedLdapId)
		parcel.writeString(substitutionPrefType)
		// For the list, the writer puts the flag first, then the size, then each element. The
		// reader relies on exactly that order.
		if (replacements == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(replacements.size)
			// Each element writes straight into the same parcel with the same flags, so nested
			// replacements recurse to any depth.
			replacements.forEach { it.writeToParcel(parcel, flags) }
		}
        parcel.writeInt(if (orderedQuantity == null) 0 else 1)
        if (orderedQuantity != null) {
            parcel.writeInt(orderedQuantity)
        }
		parcel.writeInt(if (pickStatus == null) 0 else 1)
		if (pickStatus != null) {
			parcel.writeString(pickStatus.name)
		}
        parcel.writeInt(if (fulfilledQuantity == null) 0 else 1)
        if (fulfilledQuantity != null) {
            parcel.writeInt(fulfilledQuantity)
        }
		// The last value written is sellByWeightIndicator, and the constructor reads it last too.
		// minQty is never written, so it comes back null after a round trip.
		parcel.writeString(sellByWeightIndicator)
	}

	// 0 means the parcel holds no file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// Android looks up a static CREATOR field to rebuild the object. A companion object with this
	// name provides that field.
	companion object CREATOR : Parcelable.Creator<Items> {
		override fun createFromParcel(parcel: Parcel): Items {
			return Items(parcel)
		}

		/**
		 * The array starts filled with nulls, which the framework fills in later.
		 */
		override fun newArray(size: Int): Array<Items?> {
			return arrayOfNulls(size)
		}
	}
}
