/*
 * Describes an authenticated DELETE of an order's alternate pickup person; OSLMHandlerBase gets
 * the method, path and response class from these overrides.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

private const val END_POINT = "/abs/api/v1/order/alternateperson"

class HandleOSLMDeleteAltPicker(
    private val orderId: String?,
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<Any>? = null,
    delegate: BaseDelegate<Any>? = null
) : OSLMHandlerBase<Any>(networkConfig, suspendedDelegate, delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    /**
     * Appends the id after a slash, and a null id is concatenated as the text null.
     */
    override fun getEndPoint(): String {
        return END_POINT + "/" + orderId
    }

    override fun getResponseType(): Class<Any> {
        return Any::class.java
    }

    override fun isAuthCall() = true
}
