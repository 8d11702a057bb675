/*
 * Describes a GET request for checkout payment data to OsarHandlerBase, with the id appended to a
 * fixed path and the response parsed as Payment.
 */
package unnamed

import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Handler class for SNS Checkout Payment
 */

class HandleSNSCheckoutPayment(
    private val uuid: String?,
    delegate: NWHandlerBaseNetworkModule.Delegate<Payment>,
) : OsarHandlerBase<Payment>(delegate) {

    private val TAG = HandleSNSCheckoutPayment::class.simpleName
    private val END_POINT = "/arorchestrationservice/api/replenish/payment/"
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getErrorLabelName(): String {
        return TAG ?: ""
    }

    override fun getRequestData(): String {
        // The request sends no body.
        return ""
    }

    override fun getResponseType(): Class<Payment> {
        return Payment::class.java
    }

    override fun getEndPoint(): String {
        // Plain concatenation, so a null uuid adds the text "null" to the path.
        return END_POINT + uuid
    }

}
