/*
 * Fetches pharmacy order details from the aggregator endpoint with a V1 request. The order, the
 * store and the display time window are sent as query parameters, along with two extra client
 * headers. When a version is supplied, it is added ahead of the other parameters.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

/**
 * This will fetch Online Pharmacy Order Details based on the OrderId
 */
class HandleGetPharmacyOrderDetails(
  delegate: Delegate<PharmacyOrderDetailsResponse>?, private val version: String? = null,
  private val orderId: String, private val storeId: String, private val displayStartTS: String,
  private val displayEndTS: String
) : ErumsHandlerBase<PharmacyOrderDetailsResponse>(delegate) {

  override fun getVersion(): NWHandlerBaseNetworkModule.Version {
    return NWHandlerBaseNetworkModule.Version.V1
  }

  override fun getService(): Int {
    return 2
  }

  override fun getQueryParameters(): List<Pair<String, String>> {
    return super.getQueryParameters().toMutableList().also {
      // A null version leaves the parameter out entirely rather than sending an empty value.
      version?.let { versionValue ->
        it.add(Pair(VERSION, versionValue))
      }
      it.add(Pair(STORE_ID, storeId))
      it.add(Pair(ORDER_ID, orderId))
      // The display timestamps are passed through exactly as given, with no parsing or format
      // check here.
      it.add(Pair(DISPLAY_START_TS, displayStartTS))
      it.add(Pair(DISPLAY_END_TS, displayEndTS))
    }
  }

  override fun getHeaders(): List<Pair<String, String>> {
    return super.getHeaders().toMutableList().also {
      it.add(Pair("x-swy-client-id", "mobile-android-portal"))
      it.add(Pair("clientId", "CC"))
    }
  }

  override fun getEndPoint(): String {
    return "/orders/aggregator"
  }

  override fun getResponseType(): Class<PharmacyOrderDetailsResponse> {
    return PharmacyOrderDetailsResponse::class.java
  }
}

/**
 * These are file-private query parameter names, used only by getQueryParameters above.
 */
private const val VERSION = "version"

private const val STORE_ID = "storeId"

private const val ORDER_ID = "orderId"

private const val DISPLAY_START_TS = "displayStartTS"

private const val DISPLAY_END_TS = "displayEndTS"
