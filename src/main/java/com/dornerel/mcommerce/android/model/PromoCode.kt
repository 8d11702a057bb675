/*
 * Holds one promotional offer's strings, colors, dates and ordering values, and lets Android move
 * it between components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together. A nested enum turns integer codes into offer types. priority is declared in the
 * class body, so it is left out of equals, hashCode, copy and toString, and it is not parcelled.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable

data class PromoCode(var imageLink : String,
                var buttonTitle : String,
                var title : String,
                var subTitle : String,
                var offerType : OFFER_TYPES? = null,
                var dealID : String,
                var promoCode : String,
                var offerDescription : String,
                var startDate : String,
                var endDate : String,
                var bgColor : String,
                var romanceCopy : String,
                var displayOrder : Int,
                var mobileOrder : Int,
                var mobileTargets : String,
                var secondaryImage:String,
                var secondaryTextColor:String,
                var ctaText : String,
                var itemType : Int =0,
               var promoId : Int =0
) :  Parcelable{

    // offerType and promoId are not parcelled; they fall back to their defaults
    constructor(parcel: Parcel) : this(
        imageLink = parcel.readString() ?: "",
        buttonTitle = parcel.readString() ?: "",
        title = parcel.readString() ?: "",
        subTitle = parcel.readString() ?: "",
        dealID = parcel.readString() ?: "",
        promoCode = parcel.readString() ?: "",
        offerDescription = parcel.readString() ?: "",
        startDate = parcel.readString() ?: "",
        endDate = parcel.readString() ?: "",
        bgColor = parcel.readString() ?: "",
        romanceCopy = parcel.readString() ?: "",
        displayOrder = parcel.readInt(),
        mobileOrder = parcel.readInt(),
        mobileTargets = parcel.readString() ?: "",
        itemType = parcel.readInt(),
        secondaryImage = parcel.readString() ?: "",
        secondaryTextColor = parcel.readString() ?: "",
        ctaText = parcel.readString() ?: ""
    )

    /**
     * This order differs from the primary constructor's parameter list: mobileTargets, then
     * itemType, then secondaryImage. The Parcel constructor reads in exactly this sequence, and
     * any mismatch would shift every later read onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageLink)
        dest.writeString(buttonTitle)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(dealID)
        dest.writeString(promoCode)
        dest.writeString(offerDescription)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(bgColor)
        dest.writeString(romanceCopy)
        dest.writeInt(displayOrder)
        dest.writeInt(mobileOrder)
        dest.writeString(mobileTargets)
        dest.writeInt(itemType)
        dest.writeString(secondaryImage)
        dest.writeString(secondaryTextColor)
        dest.writeString(ctaText)
    }

    /**
     * Zero signals that the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoCode> {
        override fun createFromParcel(parcel: Parcel): PromoCode {
            return PromoCode(parcel)
        }

        /**
         * Supplies a null-filled array of the requested size for Parcel's array handling.
         */
        override fun newArray(size: Int): Array<PromoCode?> {
            return arrayOfNulls(size)
        }
    }

    enum class OFFER_TYPES(val intVal: Int) {
        NEW_THIS_WEEK(0),
        LIMITED_TIME_OFFER(1);
        companion object {
            /**
             * Only 0 yields NEW_THIS_WEEK; every other value, such as 1 or 5, yields
             * LIMITED_TIME_OFFER, so this function never throws.
             */
            fun fromIntValue(value: Int ): OFFER_TYPES = if (value == OFFER_TYPES.NEW_THIS_WEEK.intVal) OFFER_TYPES.NEW_THIS_WEEK else LIMITED_TIME_OFFER
        }
    }

    /** Order among the promos of the deals page, lowest first; promos without one go last. */
    var priority: Int? = null
}
