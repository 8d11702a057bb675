/*
 * Supplies the endpoint, HTTP method and response class that OSCCHandlerBase uses to request a
 * conversation token for one user, with the response typed as String.
 */
package com.dornerel.twowaycomm.nwhandler

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.twowaycomm.base.OSCCHandlerBase

class HandleGetTwilioToken(
    delegate: BaseDelegate<String>?,
    networkConfig: NetworkConfig<Parcelable>,
    val userUUID: String
) : OSCCHandlerBase<String>(networkConfig, delegate) {

    /**
     * userUUID fills the id query parameter unchanged, and source is fixed to uma for every
     * request.
     */
    override fun getEndPoint() = "/v1/getConversationToken?id=$userUUID&source=uma"

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET
    override fun getResponseType(): Class<String> {
        return String::class.java
    }
}
