/*
 * Configures a V2 network request that POSTs to an order path built from the store id and order
 * number and expects an EditOrder back. Each getter overrides one piece of the request that the
 * base handler assembles. It adds one header and one query parameter on top of the inherited
 * lists, and it logs errors after passing them to the base handling.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

class HandleGetOrderCartV2(delegate: Delegate<EditOrder>?, private val orderNumber: String, private val storeId: String) :
		ErumsHandlerBase<EditOrder>(delegate) {
	override fun getVersion(): NWHandlerBaseNetworkModule.Version {
		return NWHandlerBaseNetworkModule.Version.V2
	}

	override fun getService(): Int {
		return 2
	}

	override fun getEndPoint(): String {
		// The store id comes before the order number, so store "12" and order "99" give
		// "/orders/12/99".
		return "/orders/$storeId/$orderNumber"
	}

	override fun getHttpMethod(): NetworkModuleHttpMethods {
		return NetworkModuleHttpMethods.POST
	}

	override fun getHeaders(): List<Pair<String, String>> {
		return super.getHeaders().toMutableList().also {
			it.add(Pair("driver-tip-enabled", "true"))
		}
	}

	override fun getQueryParameters(): List<Pair<String, String>> {
		return super.getQueryParameters().toMutableList().also {
			it.add(Pair("module", "EDITCART"))
		}
	}

	override fun getResponseType(): Class<EditOrder> {
		return EditOrder::class.java
	}

	override fun returnError(error: BaseNetworkError) {
		super.returnError(error)
		logResponseError(TAG, error)
	}

	companion object {
		private const val TAG = "HandleGetOrderCartV2"
	}
}
