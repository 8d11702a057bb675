/*
 * Holds the parsed result of placing an order and parcels it by hand; writeToParcel and
 * createFromParcel must handle the three fields in the same order, with matching write and read
 * calls.
 */
package com.dornerel.mcommerce.android.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlaceOrderResponse(
  @SerializedName("orderSummary") val orderSummary: OrderSummary? = null,
  @SerializedName("order") val order: Order? = null,
  @SerializedName("wysiwygOrderSummary") val wysiwygOrderSummary: WysiwygOrderSummary? = null
) : Parcelable {

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeValue(orderSummary)
    // Order goes through Java serialization, while both summaries use writeValue, which works only
    // for types Parcel supports.
    parcel.writeSerializable(order)
    parcel.writeValue(wysiwygOrderSummary)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun getMaxQtyByProductId(productId: String?): Int? {
    // A null productId, no order or no matching item gives null; when several items share an
    // itemId, the first match wins.
    return productId?.let { id ->
      order?.orders?.find { it?.itemId == id }
        ?.maxPurchaseQty
    }
  }

  companion object CREATOR : Parcelable.Creator<PlaceOrderResponse> {
    override fun createFromParcel(parcel: Parcel): PlaceOrderResponse {
      return PlaceOrderResponse(
        parcel.readValue(PlaceOrderResponse::class.java.classLoader) as OrderSummary?,
        parcel.readSerializable() as Order?,
        parcel.readValue(PlaceOrderResponse::class.java.classLoader) as WysiwygOrderSummary?
      )
    }

    override fun newArray(size: Int): Array<PlaceOrderResponse?> {
      return arrayOfNulls(size)
    }
  }
}
