package com.gg.uma.feature.subscriptions.handler

import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * GET handler for the current Schedule & Save terms and conditions (version and content), which the
 * schedule order screen shows and whose version it stores with the order preference.
 */
class HandleSNSTermsAndConditions(
    delegate: NWHandlerBaseNetworkModule.Delegate<TermsAndConditionsResponse>,
) : OsarHandlerBase<TermsAndConditionsResponse>(delegate) {

    private val TAG = HandleSNSTermsAndConditions::class.simpleName
    private val END_POINT = "/arorchestrationservice/api/replenish/terms-and-conditions"

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getErrorLabelName(): String {
        return TAG ?: ""
    }

    override fun getRequestData(): String {
        // A GET call sends no body, so the request data is empty.
        return ""
    }

    override fun getResponseType(): Class<TermsAndConditionsResponse> {
        return TermsAndConditionsResponse::class.java
    }

    override fun getEndPoint(): String {
        return END_POINT
    }
}
