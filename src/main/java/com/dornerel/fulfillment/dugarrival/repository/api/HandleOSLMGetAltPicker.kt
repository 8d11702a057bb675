/*
 * Describes an authenticated GET of the alternate pickup person. The base handler gets the fixed
 * path, the method and the response class from these overrides, and this class supplies no request
 * body or id.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.dugarrival.model.DugArrivalGetAltPickerResponse

private const val END_POINT = "/abs/api/v1/order/alternateperson"

class HandleOSLMGetAltPicker(networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<DugArrivalGetAltPickerResponse>? = null,
    delegate: BaseDelegate<DugArrivalGetAltPickerResponse>? = null
)
    : OSLMHandlerBase<DugArrivalGetAltPickerResponse>(networkConfig,
    suspendedDelegate,
    delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * This path is shared with the POST and DELETE handlers; the DELETE one adds an id segment.
     */
    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getResponseType(): Class<DugArrivalGetAltPickerResponse> {
        return DugArrivalGetAltPickerResponse::class.java
    }

    override fun isAuthCall() = true
}
