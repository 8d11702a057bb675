/*
 * Describes a POST that looks up order details. It sends orderId and fulfillmentOrderId as a JSON
 * GetOSLMOrderRequest body and parses the reply as DugArrivalResponse. It does not override
 * isAuthCall, so the base class decides.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.GetOSLMOrderRequest

class HandleOSLMGetOrderDetails(
        private val orderId: String?,
        private val fulfillmentOrderId: String?,
        private val networkConfig: NetworkConfig<Parcelable>,
        delegate: BaseDelegate<DugArrivalResponse>
        ) : OSLMHandlerBase<DugArrivalResponse>(networkConfig,
        delegate = delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Under Gson's default settings, a null id is left out of the body rather than sent as null.
     */
    override fun getRequestData(): String {
        return Gson().toJson(GetOSLMOrderRequest(orderId, fulfillmentOrderId))
    }

    override fun getEndPoint(): String {
        return "/abs/api/v2/order/details"
    }

    override fun getResponseType(): Class<DugArrivalResponse> {
        return DugArrivalResponse::class.java
    }

}
