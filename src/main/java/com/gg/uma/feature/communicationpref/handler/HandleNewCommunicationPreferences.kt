/*
 * Sends a GET for one customer's subscriptions to the V3 API and reads the reply as a
 * NewCommunicationPrefResponse. Unlike the PATCH handlers, it overrides no request body, and the
 * customer comes from the uuid string rather than from a request object.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Handler class to get the list of all communication offer preferences available.
 */
class HandleNewCommunicationPreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<NewCommunicationPrefResponse>,
    val uuid: String
) : UCAHandlerBase<NewCommunicationPrefResponse>(delegate) {

    init {
        // Authentication is enabled at construction, as in the other subscription handlers.
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): Version = Version.V3

    override fun getEndPoint(): String {
        // The uuid is joined into the path as given, so an id "abc" gives
        // "/customers/abc/subscriptions".
        return "/customers/" + uuid + "/subscriptions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getResponseType(): Class<NewCommunicationPrefResponse> {
        return NewCommunicationPrefResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }
}
