/*
 * Submits an edit-checkout POST for one order at a store- and order-specific path, using version
 * V2 and parsing the reply into EditOrder. The reply is valid only with a non-null orderId. The
 * query names the fulfillment type and the EDITCHECKOUT module. The headers add a client id plus
 * flag-driven driver-tip and auto-allocate entries. Errors go to the base handler first and are
 * then logged under TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.Utils
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HandleEditCheckout(
    delegate: Delegate<EditOrder>? = null,
    private val storeId: String,
    private val orderId: String,
    private val serviceType: String? = null,
    private val isAutoAllocate: Boolean = false
): ErumsHandlerBase<EditOrder>(delegate) {

    companion object {
        private const val TAG = "HandleEditCheckout"
    }

    override fun getEndPoint() = "/orders/$storeId/$orderId"

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST
    override fun getVersion(): Version = Version.V2

    override fun getService() = 2

    override fun getResponseType() = EditOrder::class.java

    override fun isValidResponse(response: EditOrder?) = response?.orderId != null

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        return super.getQueryParameters().toMutableList().also { list ->
            // Preference type 6 is drive-up-and-go
            val serviceType = if (DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType() == 6)
                "dug" else "delivery"
            // this.serviceType is the constructor value, and it wins over the local value derived
            // from the stored preference. Example: serviceType "delivery" gives DELIVERY; a null
            // serviceType with preference type 6 gives DUG, and any other type gives DELIVERY.
            list.add("fulfillmentType" to (this.serviceType?.uppercase() ?: serviceType.uppercase()))
            list.add(Pair("module", "EDITCHECKOUT"))
        }
    }

    override fun getHeaders() : MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>>

        super.getHeaders().also {
            headers = it.toMutableList()
        }
        headers.add(Pair("clientId", "CC"))

        // A null serviceType yields false here, so in that case only the Utils driver-tip flag can
        // add the header. The comparison ignores case.
        val isDelivery = serviceType?.lowercase().equals("delivery")
        if(Utils.isDriverTipEnabled() || isDelivery) {
            headers.add(Pair("driver-tip-enabled", "true"))
        }

        // isAutoAllocate is sent as "true" or "false" only while the feature flag is on; otherwise
        // the header is left out.
        if (UtilFeatureFlagRetriever.isAutoAllocateEditOrderEnabled()) {
            headers.add(Pair("isAutoAllocate", isAutoAllocate.toString()))
        }

        return headers
    }
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }
}
