/*
 * Asks for the latest status of one order. The order id goes in the path, and the inherited store
 * id header is overwritten with the store given to the constructor.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR

class HandleGetOrderLatestStatus(
  mDelegate: Delegate<OrderStatusDetails>?,
  var orderId: String,
  var storeId: String
) :
  OSSHandlerBase<OrderStatusDetails>(mDelegate) {
  override fun getEndPoint(): String {
    return "/order/lateststatus/$orderId"
  }

  override fun getResponseType(): Class<OrderStatusDetails> {
    return OrderStatusDetails::class.java
  }

  override fun getHeaders(): List<Pair<String, String>> {

    val mutableList = super.getHeaders().toMutableList()
    // Replacing entries by index keeps each header's position and changes only those named like
    // the store id header. If the base list has no such header, none is added.
    mutableList.forEachIndexed { index, pair ->
      if (pair.first == HDR.STORE_ID.toString()) {
        mutableList[index] = Pair(pair.first, storeId)
      }
    }
    mutableList.add(Pair("clientId", "OMS-RESCHEDULED"))
    return mutableList
  }
}
