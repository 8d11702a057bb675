/*
 * Sends the order id and store id as a JSON body, serialized with Gson, to the receipt endpoint
 * using the string POST method. The response is accepted as an untyped Any.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.orderdetail.model.ViewReceiptRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

class HandleGetOrderDetailsViewReceipt(
  delegate: Delegate<Any>?, private val orderId: String,
  private val storeId: String
) :
  SVSSHandlerBase<Any>(delegate) {
  override fun getHttpMethod(): NetworkModuleHttpMethods {
    return NetworkModuleHttpMethods.POST_STRING
  }

  override fun getRequestData(): String {
    // Arguments are passed in the order order id, then store id.
    val requestObj = ViewReceiptRequest(orderId, storeId)
    return Gson().toJson(requestObj)
  }

  override fun getEndPoint(): String {
    return "/orderspage/orderdetail/getReceipt"
  }

  override fun getResponseType(): Class<Any> {
    return Any::class.java
  }
}
