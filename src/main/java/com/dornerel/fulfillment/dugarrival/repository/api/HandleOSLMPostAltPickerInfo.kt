/*
 * Describes an authenticated POST that saves alternate pickup person details. The request object
 * is serialized with Gson as the body, and the reply is parsed as DugArrivalSaveAltPickerResponse.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.dugarrival.model.DugArrivalSaveAltPickerRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalSaveAltPickerResponse

private const val END_POINT = "/abs/api/v1/order/alternateperson"

/**
 * Both delegates are optional; DugArrivalRepository passes null for suspendedDelegate and supplies
 * delegate.
 */
class HandleOSLMPostAltPickerInfo(private val dugArrivalSaveAltPickerRequest: DugArrivalSaveAltPickerRequest?,
                                  networkConfig: NetworkConfig<Parcelable>,
                                  suspendedDelegate: SuspendedDelegate<DugArrivalSaveAltPickerResponse>? = null,
                                  delegate: BaseDelegate<DugArrivalSaveAltPickerResponse>? = null)
    : OSLMHandlerBase<DugArrivalSaveAltPickerResponse>(networkConfig,
    suspendedDelegate,
    delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * A null request serializes to the JSON text null, and null fields inside a request are
     * omitted under Gson's defaults.
     */
    override fun getRequestData(): String {
        return Gson().toJson(dugArrivalSaveAltPickerRequest)
    }

    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getResponseType(): Class<DugArrivalSaveAltPickerResponse> {
        return DugArrivalSaveAltPickerResponse::class.java
    }

    override fun isAuthCall() = true
}
