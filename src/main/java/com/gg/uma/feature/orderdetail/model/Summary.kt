/*
 * Holds an order's price summary, which Gson fills from the JSON keys named in each annotation,
 * and lets it pass between Android components as a Parcelable. Writing and reading follow one
 * fixed field order. Each nullable value is preceded by a 0/1 presence flag, and each list by its
 * flag, then its size, then its elements. The Parcel constructor must consume exactly the sequence
 * writeToParcel emits, so any field added, removed or reordered must change in both places in
 * step. totalSavingsWithPromo picks between two savings totals using a flag supplied by the
 * caller.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Summary(

	@SerializedName("itemCount")
	val itemCount: Int? = null,

	@SerializedName("grossOrderTotal")
	val grossOrderTotal: Double? = null,

	@SerializedName("grossItemTotal")
	val grossItemTotal: Double? = null,

	@SerializedName("totalTaxesAndFees")
	val totalTaxesAndFees: Double? = null,

	@SerializedName("subTotal")
	val subTotal: Double? = null,

	@SerializedName("snapEligibleTotal")
	val snapEligibleTotal: Double? = null,

	@SerializedName("nonSnapEligibleTotal")
	val nonSnapEligibleTotal: Double? = null,

	@SerializedName("coa")
	val coa: Double? = null,

	@SerializedName("driverTip")
	val driverTip: Double? = null,

	@SerializedName("totalSavings")
	val totalSavings: Double? = null,

	@SerializedName("savings")
	val savings: List<SavingItem>? = null,

	@SerializedName("taxesAndFees")
	val taxesAndFees: List<TaxOrFee>? = null,

    @SerializedName("promoCodes")
    val promoCodes: List<PromoCodes>? = null,

    @SerializedName("totalSavingsWithPromos")
    val totalSavingsWithPromos: Double? = null


) : Parcelable {

    /**
     * Returns totalSavingsWithPromos when the flag is true and totalSavings otherwise, with no
     * fallback between them. For example, a true flag with totalSavingsWithPromos null gives null
     * even if totalSavings is 5.0.
     */
    fun totalSavingsWithPromo(isEpeEcomPromoEnabled: Boolean = false): Double ?{
     return   if (isEpeEcomPromoEnabled) {
         totalSavingsWithPromos
     } else {
         totalSavings
     }
    }
	/**
	 * Reads the fields in declaration order. A flag of 0 yields null and reads nothing more for
	 * that field, so an empty list (flag 1, size 0) comes back as an empty list rather than null.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else arrayListOf<SavingItem>().apply {
			// This count is the size that writeToParcel stored just before the elements, and each
			// element consumes its own bytes from the parcel.
			repeat(parcel.readInt()) {
				add(SavingItem.CREATOR.createFromParcel(parcel))
			}
		},
		if (parcel.readInt() == 0) null else arrayListOf<TaxOrFee>().apply {
			repeat(parcel.readInt()) {
				// parcelableCreator from kotlinx.parcelize supplies the creator for TaxOrFee,
				// which is used in place of a CREATOR field referenced directly.
				add(parcelableCreator<TaxOrFee>().createFromParcel(parcel))
			}
		},
        if (parcel.readInt() == 0) null else arrayListOf<PromoCodes>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<PromoCodes>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )


	override fun describeContents() = 0

	/**
	 * Elements are written through their own writeToParcel, and the flags are passed through
	 * unchanged.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (itemCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(itemCount)
		}
		if (grossOrderTotal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(grossOrderTotal)
		}
		if (grossItemTotal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(grossItemTotal)
		}
		if (totalTaxesAndFees == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(totalTaxesAndFees)
		}
		if (subTotal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(subTotal)
		}
		if (snapEligibleTotal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(snapEligibleTotal)
		}
		if (nonSnapEligibleTotal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(nonSnapEligibleTotal)
		}
		if (coa == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(coa)
		}
		if (driverTip == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(driverTip)
		}
		if (totalSavings == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(totalSavings)
		}
		if (savings == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size goes before the elements so that the reader knows how many to create.
			parcel.writeInt(savings.size)
			savings.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		if (taxesAndFees == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(taxesAndFees.size)
			taxesAndFees.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
        if (promoCodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoCodes.size)
            promoCodes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (totalSavingsWithPromos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalSavingsWithPromos)
        }
	}

	/**
	 * Named CREATOR because Android looks up a field of that name to rebuild Summary from a
	 * parcel. createFromParcel delegates to the Parcel constructor.
	 */
	companion object CREATOR : Parcelable.Creator<Summary> {
		override fun createFromParcel(parcel: Parcel): Summary {
			return Summary(parcel)
		}

		override fun newArray(size: Int): Array<Summary?> {
			return arrayOfNulls(size)
		}
	}
}
