/*
 * Holds sixteen optional string fields describing a TeleCheck payment and lets Android pass them
 * between components as a Parcel. writeToParcel flattens the fields and the nested Creator
 * rebuilds the object by reading them back in the same order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

// Data Structures for TeleCheck details
data class TeleCheckDetails (val accessId:String?, val amount:String?, val cancelUrl:String?, val currency:String?, val description:String?, val merchantId:String?, val merchantReference:String?, val paymentType:String?, val requestSignature:String?, val returnUrl:String?, val transactionId:String?, val tckResponseCode:String?, val approvalCode:String?, val displayText:String?, val sequenceId:String?, val ecaOfferCode:String?) :
    Parcelable {
    /**
     * Zero signals that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; createFromParcel reads them positionally, so
     * adding, removing or reordering one here must be mirrored there or later fields shift. Null
     * values are written as null strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessId)
        parcel.writeString(amount)
        parcel.writeString(cancelUrl)
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeString(merchantId)
        parcel.writeString(merchantReference)
        parcel.writeString(paymentType)
        parcel.writeString(requestSignature)
        parcel.writeString(returnUrl)
        parcel.writeString(transactionId)
        parcel.writeString(tckResponseCode)
        parcel.writeString(approvalCode)
        parcel.writeString(displayText)
        parcel.writeString(sequenceId)
        parcel.writeString(ecaOfferCode)
    }

    /**
     * Each readString call fills the next constructor argument, matching the write order above.
     */
    class Creator : Parcelable.Creator<TeleCheckDetails> {
        override fun createFromParcel(parcel: Parcel): TeleCheckDetails {
            return TeleCheckDetails(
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
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<TeleCheckDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeleCheckDetails> = Creator()
    }
}
