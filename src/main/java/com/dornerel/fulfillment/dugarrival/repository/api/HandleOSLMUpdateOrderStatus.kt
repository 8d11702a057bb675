/*
 * Describes a POST of an arrival event to the mobile events path. It serializes the status update
 * request as the body, parses the reply as DugArrivalStatusUpdateResponse, and does not override
 * isAuthCall.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse

class HandleOSLMUpdateOrderStatus(private val dugArrivalStatusUpdateRequest: DugArrivalStatusUpdateRequest?,
                                  networkConfig: NetworkConfig<Parcelable>,
                                  delegate: BaseDelegate<DugArrivalStatusUpdateResponse>)
    : OSLMHandlerBase<DugArrivalStatusUpdateResponse>(networkConfig,
    delegate = delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Serializes the held object when called, so changes made to it beforehand are included, such
     * as the altPersonCheckedIn stamp set by DugArrivalRepository.
     */
    override fun getRequestData(): String {
        return Gson().toJson(dugArrivalStatusUpdateRequest)
    }

    override fun getEndPoint(): String {
        return "/arrival/api/v1/event/mobileevents"
    }

    override fun getResponseType(): Class<DugArrivalStatusUpdateResponse> {
        return DugArrivalStatusUpdateResponse::class.java
    }

}
