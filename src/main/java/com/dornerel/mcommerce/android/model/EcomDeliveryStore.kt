/*
 * Carries one store's details as decoded by Gson from JSON, and moves them between Android
 * components as a Parcelable. Parceling is written by hand: writeToParcel emits every field in a
 * fixed order, and the private Parcel constructor reads them back in that same order. Nullable
 * booleans, the int, and nested objects are preceded by a presence flag, while strings and the
 * string list rely on Parcel's own null handling. The optional ecomStore field holds another
 * instance of this class, parceled recursively in the same format.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.erumsstore.Address
import com.dornerel.mcommerce.android.model.erumsstore.Division
import com.dornerel.mcommerce.android.model.erumsstore.StoreFeatures

/**
 * Gson also accepts the keys "locationId" for storeId and "polarisBannerName" for banner.
 * doesZipcodeDeliver is the only field declared var, so it alone can change after construction.
 */
data class EcomDeliveryStore(
    @SerializedName(value = "storeId", alternate = ["locationId"])
    val storeId: String? = null,
    @SerializedName("operatingStatus")
    val operatingStatus: String? = null,
    @SerializedName("isDUGStore")
    val isDUGStore: Boolean? = null,
    @SerializedName("is3PLStore")
    val is3PLStore: Boolean? = null,
    @SerializedName("isPremiumStore")
    val isPremiumStore: Boolean? = null,
    @SerializedName("isDeliveryStore")
    val isDeliveryStore: Boolean? = null,
    @SerializedName("isHybridStore")
    val isHybridStore: Boolean? = null,
    @SerializedName("isPickupStore")
    val isPickupStore: Boolean? = null,
    @SerializedName("doesZipcodeDeliver")
    var doesZipcodeDeliver: Boolean? = null,
    @SerializedName("division")
    val division: Division? = null,
    @SerializedName(value = "banner", alternate = ["polarisBannerName"])
    val banner: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("storeFeatures")
    val storeFeatures: StoreFeatures? = null,
    @SerializedName("isWFC")
    val isWFC: Boolean? = null,
    @SerializedName("wfcStoreId")
    val wfcStoreId: Int? = null,
    @SerializedName("wineD2CExclusionZipCodes")
    val wineD2CExclusionZipCodes: List<String>? = null,
    @SerializedName("ecomStore")
    val ecomStore: EcomDeliveryStore? = null,
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else Division.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Address.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<StoreFeatures>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else EcomDeliveryStore.CREATOR.createFromParcel(parcel) },
    )


    /**
     * The write order here must match the constructor's read order exactly. A field added or moved
     * in only one of the two shifts every later read and corrupts the result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(storeId)
            writeString(operatingStatus)
            // For false this writes 1 then 0. For null it writes only a single 0, so the reader
            // sees flag 0 and does not read a value.
            isDUGStore?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            is3PLStore?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isPremiumStore?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            isDeliveryStore?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isHybridStore?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isPickupStore?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            doesZipcodeDeliver?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // Each nested object is written with its own writeToParcel after the flag. The
            // constructor reads Division and Address back through their CREATOR objects.
            division?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeString(banner)
            writeString(phone)
            address?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            // StoreFeatures is read back through kotlinx.parcelize's parcelableCreator, so its
            // written layout must match what that creator expects.
            storeFeatures?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            isWFC?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // A stored 0 writes 1 then 0 and reads back as 0, not null. The flag is what separates
            // the two cases.
            wfcStoreId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // No flag is written here because writeStringList records null itself.
            // createStringArrayList in the constructor reads it back.
            writeStringList(wineD2CExclusionZipCodes)

            // The nested store is written recursively with this same method. The chain of nested
            // stores ends at the first null, which is written as a single 0.
            ecomStore?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }

    /**
     * 0 signals that the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables. This companion serves
     * as that field and hands each read to the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<EcomDeliveryStore> {
        override fun createFromParcel(parcel: Parcel): EcomDeliveryStore {
            return EcomDeliveryStore(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<EcomDeliveryStore?> {
            return arrayOfNulls(size)
        }
    }
}
