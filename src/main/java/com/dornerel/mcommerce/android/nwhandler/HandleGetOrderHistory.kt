/*
 * Fetches the order summary list over a V2 request with no parameters beyond those the base
 * handler adds, and parses the reply into OrderHistoryResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

class HandleGetOrderHistory(delegate: Delegate<OrderHistoryResponse>?) :
		ErumsHandlerBase<OrderHistoryResponse>(delegate) {
	override fun getVersion(): NWHandlerBaseNetworkModule.Version {
		return NWHandlerBaseNetworkModule.Version.V2
	}

	override fun getService(): Int {
		return 2
	}

	override fun getEndPoint(): String {
		return "/orders/summary"
	}
	override fun getResponseType(): Class<OrderHistoryResponse> {
		return OrderHistoryResponse::class.java
	}

	override fun isValidResponse(result: OrderHistoryResponse?): Boolean {
		// A response without orderCount is rejected as invalid, even if its other fields are
		// present.
		return result?.orderCount != null
	}
}
