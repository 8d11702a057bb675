package com.android.safeway.andwallet.util.configurations

import android.os.Parcel
import android.os.Parcelable

/**
 * Settings for the wallet module, parcelable so they can be passed in an arguments bundle, like
 * ZTPSettings of the ZTP module. The host app names the arguments after what it holds (banner,
 * customerId, fulfillmentStoreId...); the wallet reads them under the names the ZTP settings use
 * (bannerName, guid, storeId...).
 */
class WalletSettings(
    banner: String,
    customerId: String,
    /** The banner specific club card number of the user. */
    val clubCardNumber: String,
    developerModeEnable: Boolean = false,
    /** The access token; replaced when the wallet renews it. */
    var accessToken: String,
    /** The refresh token. */
    val refreshToken: String,
    /** 0 = PROD, 1 = QA, 2 = DEV, 3 = QA1. */
    environment: Int = 0,
    /** Title string. */
    val title: String,
    fulfillmentStoreId: String,
    locationZipCode: String,
    isFromConnectExperience: Boolean = false,
    /**
     * The host flow the wallet is opened from: "shop", "freshPass", "corewallet"... A FreshPass
     * screen may switch it to "corewallet".
     */
    var module: String = "",
    /** The host application's version. */
    var appVersion: String,
    unidaysId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    emailId: String = ""
) : Parcelable {

    /** The banner name, as it goes into the banner's host names. */
    val bannerName: String = banner

    /** The globally unique identifier of the user. */
    val guid: String = customerId

    /** Development flag. */
    val isDeveloping: Boolean = developerModeEnable

    /** The environment constant the host passed: 0 = PROD, 1 = QA, 2 = DEV, 3 = QA1. */
    val envConst: Int = environment

    /** The store that fulfills the order. */
    val storeId: String = fulfillmentStoreId

    /** The zip code of the user's location. */
    val storeZipCode: String = locationZipCode

    /** True when the wallet is opened from the host shopping app. */
    var isUMA: Boolean = isFromConnectExperience

    /** The user's universal id. */
    val uuid: String = unidaysId

    val email: String = emailId

    /**
     * Only the parcel constructor derives this from envConst; an instance built any other way
     * keeps PROD, and the repositories move it to QA or DEV by envConst before their calls.
     */
    var environment = WalletEnvironment.PROD

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        environment = when (envConst) {
            1 -> WalletEnvironment.QA
            2 -> WalletEnvironment.DEV
            3 -> WalletEnvironment.QA1
            else -> WalletEnvironment.PROD
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerName)
        parcel.writeString(guid)
        parcel.writeString(clubCardNumber)
        parcel.writeByte(if (isDeveloping) 1 else 0)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeInt(envConst)
        parcel.writeString(title)
        parcel.writeString(storeId)
        parcel.writeString(storeZipCode)
        parcel.writeByte(if (isUMA) 1 else 0)
        parcel.writeString(module)
        parcel.writeString(appVersion)
        parcel.writeString(uuid)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletSettings> {
        override fun createFromParcel(parcel: Parcel): WalletSettings {
            return WalletSettings(parcel)
        }

        override fun newArray(size: Int): Array<WalletSettings?> {
            return arrayOfNulls(size)
        }
    }
}
