/*
 * Holds one missing or refunded order line read from JSON via Gson, and lets it move between
 * Android components as a Parcelable. Besides the serialized fields, it carries screen state: the
 * chosen quantity, the total quantity, the reason codes offered, the layout type and a last-row
 * flag. The getters derive display text from these fields: US-dollar prices, accessibility
 * descriptions, the matched refund reason, the number of reason radio buttons and the submit
 * button label. Writing to a parcel and reading back must visit the fields in the same order.
 */
package com.dornerel.mcommerce.android.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.gg.uma.base.BaseUiModel
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ListItemBase
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.NumberFormat
import java.util.Locale

data class MissingItem(
    @SerializedName("discountsApplied") val discountsApplied: Double? = null,
    @SerializedName("discountsAppliedPerQuantity") val discountsAppliedPerQuantity: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("isRestrictedItem") val isRestrictedItem: String? = null,
    @SerializedName("isTaxable") val isTaxable: String? = null,
    @SerializedName("itemCode") val itemCode: String? = null,
    @SerializedName("itemDescription") val itemDescription: String? = null,
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemPrice") val itemPrice: Double? = null,
    @SerializedName("itemTax") val itemTax: Double? = null,
    @SerializedName("itemTotal") val itemTotal: Double? = null,
    @SerializedName("finalItemPrice") val finalItemPrice: Double? = null,
    @SerializedName("itemTotalTax") val itemTotalTax: Double? = null,
    @SerializedName("quantity") var quantity: Double? = null,
    @SerializedName("quantityType") val quantityType: String? = null,
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("tenPercentTaxApplied") val tenPercentTaxApplied: Boolean? = null,
    @SerializedName("status") val status: MissingItemStatus? = null,
    @SerializedName("bpnNum") val bpnNum: String? = null,
    @SerializedName("isSubstituted") val isSubstituted: Boolean? = null,
    @SerializedName("restrictedItem") val restrictedItem: Boolean? = null,
    @SerializedName("requiresReturn") val requiresReturn: Boolean? = null,
    @SerializedName("reasonTypes") val reasonTypes: ArrayList<String>? = null,
    var selectedQuantity: Int? = null,
    var totalQuantity: Int? = null,
    var listDynamicReasonCodes: List<ReasonCodeModel> = arrayListOf(),
    override var uiType: Int = R.layout.new_refunded_item,
    var isLastItem: Boolean? = false //default false
) : ListItemBase, Parcelable, BaseUiModel {
    override fun describeContents(): Int = 0
    // Truncates the Double quantity to an Int and returns it as text, so 2.7 gives "2"; a null
    // quantity gives "1".
    val qty get() = (this.quantity?.toInt() ?: 1).toString()
    // A null totalQuantity reads as 0, so callers never see null here.
    val totalQty get() = totalQuantity ?:  0
    // Each nullable number or boolean is written as a presence flag (0 for null, 1 for set),
    // followed by the value when set; createFromParcel reads the same sequence, so a field added,
    // removed or moved here must change identically there or every later field is misread.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (discountsApplied == null) writeInt(0) else {
                writeInt(1)
                writeDouble(discountsApplied)
            }
            if (discountsAppliedPerQuantity == null) writeInt(0) else {
                writeInt(1)
                writeDouble(discountsAppliedPerQuantity)
            }
            writeString(currency)
            writeString(isRestrictedItem)
            writeString(isTaxable)
            writeString(itemCode)
            writeString(itemDescription)
            writeString(itemName)
            if (itemPrice == null) writeInt(0) else {
                writeInt(1)
                writeDouble(itemPrice)
            }
            if (itemTax == null) writeInt(0) else {
                writeInt(1)
                writeDouble(itemTax)
            }
            if (itemTotal == null) writeInt(0) else {
                writeInt(1)
                writeDouble(itemTotal)
            }
            if (finalItemPrice == null) writeInt(0) else {
                writeInt(1)
                writeDouble(finalItemPrice)
            }
            if (itemTotalTax == null) writeInt(0) else {
                writeInt(1)
                writeDouble(itemTotalTax)
            }
            if (quantity == null) writeInt(0) else {
                writeInt(1)
                // quantity is a var, so the compiler cannot smart-cast it after the null check,
                // hence the non-null assertion; selectedQuantity and totalQuantity below have the
                // same reason.
                writeDouble(quantity!!)
            }
            writeString(quantityType)
            writeString(reason)
            if (tenPercentTaxApplied == null) writeInt(0) else {
                writeInt(1)
                // The Boolean is stored as an int after the flag, 1 for true and 0 for false, and
                // read back with readInt() != 0.
                writeInt(if (tenPercentTaxApplied) 1 else 0)
            }
            if (status == null) writeInt(0) else {
                writeInt(1)
                // The enum is stored by constant name; on reading, valueOf throws if the name is
                // not a constant of MissingItemStatus.
                writeString(status.name)
            }
            writeString(bpnNum)
            if (isSubstituted == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isSubstituted) 1 else 0)
            }
            if (restrictedItem == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (restrictedItem) 1 else 0)
            }
            if (requiresReturn == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (requiresReturn) 1 else 0)
            }
            // Read back with createStringArrayList in the matching position.
            writeStringList(reasonTypes)
            if (selectedQuantity == null) writeInt(0) else {
                writeInt(1)
                writeInt(selectedQuantity!!)
            }
            if (totalQuantity == null) writeInt(0) else {
                writeInt(1)
                writeInt(totalQuantity!!)
            }
            // The element count goes first so the reader knows how many ReasonCodeModel entries
            // follow; an empty list writes just 0.
            writeInt(listDynamicReasonCodes.size)
            listDynamicReasonCodes.forEach { it.writeToParcel(this, flags) }
            // uiType is a non-null Int, so it is written with no presence flag.
            writeInt(uiType)
            if (isLastItem == null) writeInt(0) else {
                writeInt(1)
                // isLastItem is a var, so the comparison with true is used instead of a smart
                // cast.
                writeInt(if (isLastItem == true) 1 else 0)
            }
        }
    }

    // Parcelable requires this creator; its arguments follow the constructor's positional order,
    // which matches the write order above.
    companion object CREATOR : Parcelable.Creator<MissingItem> {
        override fun createFromParcel(parcel: Parcel): MissingItem {
            return MissingItem(
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else MissingItemStatus.valueOf(readString()!!) },
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.createStringArrayList(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                ArrayList<ReasonCodeModel>().apply {
                    // Reads the count first, then builds that many ReasonCodeModel objects from
                    // the same parcel with the parcelize creator.
                    repeat(parcel.readInt()) { add(parcelableCreator<ReasonCodeModel>().createFromParcel(parcel)) }
                },
                parcel.readInt(),
                parcel.run { if (readInt() == 0) null else readInt() != 0 }
            )
        }
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MissingItem?> = arrayOfNulls(size)
    }
    // Uses only the given argument, not this item's bpnNum; a null argument returns null without
    // building a URL.
    fun getImageUrl(bnp: String?): String? {
        return bnp?.run {
            ProductImageDimension.CART.getImageUrl(this)
        }
    }

    // Formats itemPrice as US currency, for example 3.5 gives "$3.50"; a null price shows as
    // "$0.00".
    val formattedPrice: String
        get() = NumberFormat.getCurrencyInstance(Locale.US).format(
            if (itemPrice == null) 0.0 else itemPrice
        )

    // Uses finalItemPrice, with null shown as "$0.00".
    val formattedTotalPrice: String
        get() = NumberFormat.getCurrencyInstance(Locale.US).format(
            if (finalItemPrice == null) 0.0 else finalItemPrice
        )

    // Uses itemTotal rather than finalItemPrice, with null shown as "$0.00".
    val formattedV2TotalPrice: String
        get() = NumberFormat.getCurrencyInstance(Locale.US).format(
            if (itemTotal == null) 0.0 else itemTotal
        )

    // For example, "Milk, Quantity: 2, Total Price: $5.00"; a null itemDescription appears as the
    // text "null".
    val contentDescriptionV2: String
        get() = "$itemDescription, Quantity: $qty, Total Price: $formattedV2TotalPrice"

    // Same pattern as contentDescriptionV2, but adds the unit price and takes the total from
    // finalItemPrice.
    val contentDescription: String
        get() = "$itemDescription, Quantity: $qty, Price: $formattedPrice, " + "Total Price: $formattedTotalPrice"

    // Looks for an exact match between reason and a RefundReason reasonCode; a null reason, or one
    // with no match, gives UNKNOWN.
    val selectedReason: RefundReason
        get() = reason?.let { selected ->
            RefundReason.values().firstOrNull { it.reasonCode == selected }
        } ?: RefundReason.UNKNOWN
    // Trims both sides before comparing, so " 05" matches "05"; gives null when reason is null or
    // nothing in listDynamicReasonCodes matches.
    val dynamicSelectedReason: ReasonCodeModel?
        get() = reason?.let { selected ->
            listDynamicReasonCodes.firstOrNull { it.reasonCode?.trim() == selected.trim() }
        }

    // A substituted item offers one extra reason option, so 4 buttons instead of 3.
    val radioButtonsCount: Int get() = if (isSubstituted == true) 4 else 3

    // Below Android R (API 30), appends the localized "x of n" text, built from selectedReason and
    // radioButtonsCount, to the reason name, for example option 2 of 3; on R and later it returns
    // the name unchanged.
    fun getContentDescriptionForRefundReason(selectedReason: Int, reasonName: String): String {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            reasonName.plus(
                String.format(
                    Settings.GetSingltone().getAppContext()
                        .getString(R.string.x_of_n_desc), selectedReason, radioButtonsCount
                )
            )
        } else {
            reasonName
        }
    }

    // ---------------------------------
    // Submit button text
    // ---------------------------------
    val submitButtonText: String
        get() {
            // When the easy-returns feature flag is on, the label reads continue, because the flow
            // goes on to a further step; otherwise it reads submit.
            return if (UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled()) {
                Settings.GetSingltone().getAppContext().getString(R.string.continue_text)
            } else {
                Settings.GetSingltone().getAppContext().getString(R.string.submit)
            }
        }
}
