package com.android.safeway.andwallet.util.configurations

import android.os.Parcel
import android.os.Parcelable

/**
 * The shop order that the wallet is opened for: fulfillment type and date, order total, cart,
 * seller and order ids, the delivery address, whether a FreshPass plan is part of the order, the
 * screen to go back to, an error the shop met with the payment, and whether the order has
 * subscribe-and-save items. Reads in CREATOR follow the write order in writeToParcel.
 */
@Suppress("ParcelCreator")
data class ShopSettings(
    val fulfillmentType: String? = null,
    val orderTotal: Double? = 0.0,
    val fulFillmentDate: String? = null,
    val cartId: String? = null,
    val sellerId: String? = null,
    val address: Address? = null,
    var fpShopEnable: Boolean? = false,
    val orderId: String? = null,
    val mfcStoreId: String? = null,
    val callBackNavigation: String? = null,
    val errorData: ErrorData? = null,
    val snsMessageTrue: Boolean? = false,
    val isEurekaBannerNavigation: Boolean = false,
    /** Whether the wallet opens for the primary payment of the entry point below. */
    val isPromary: Boolean? = false,
    /** The shop flow that opens the wallet, e.g. the FreshPass plans of checkout. */
    val entryPoint: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(fulfillmentType)
            writeValue(orderTotal)
            writeString(fulFillmentDate)
            writeString(cartId)
            writeString(sellerId)
            writeParcelable(address, flags)
            writeValue(fpShopEnable)
            writeString(orderId)
            writeString(mfcStoreId)
            writeString(callBackNavigation)
            writeParcelable(errorData, flags)
            writeValue(snsMessageTrue)
            writeInt(if (isEurekaBannerNavigation) 1 else 0)
            writeValue(isPromary)
            writeString(entryPoint)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopSettings> {
            override fun createFromParcel(source: Parcel): ShopSettings {
                val loader = ShopSettings::class.java.classLoader
                return ShopSettings(
                    fulfillmentType = source.readString(),
                    orderTotal = source.readValue(loader) as Double?,
                    fulFillmentDate = source.readString(),
                    cartId = source.readString(),
                    sellerId = source.readString(),
                    address = source.readParcelable(loader),
                    fpShopEnable = source.readValue(loader) as Boolean?,
                    orderId = source.readString(),
                    mfcStoreId = source.readString(),
                    callBackNavigation = source.readString(),
                    errorData = source.readParcelable(loader),
                    snsMessageTrue = source.readValue(loader) as Boolean?,
                    isEurekaBannerNavigation = source.readInt() != 0,
                    isPromary = source.readValue(loader) as Boolean?,
                    entryPoint = source.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ShopSettings>(size)
        }
    }
}
