/*
 * Sends a PATCH carrying the given PreferencesRequest, turned into JSON by Gson, to the V3
 * subscriptions path of that request's customer. The reply is read as a
 * NewCommunicationPrefResponse. Each override supplies one piece of the call to UCAHandlerBase:
 * version, path, method, body and response type.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Handler class to update the OptIn/OptOut communication preference decisions.
 */
class HandleNewChoicePreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<NewCommunicationPrefResponse>,
    val preference: PreferencesRequest?
) : UCAHandlerBase<NewCommunicationPrefResponse>(delegate) {

    init {
        // Set in init, so authentication is on from construction, before the base class builds any
        // request.
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): Version = Version.V3

    override fun getEndPoint(): String {
        // customerId comes from the same request object that becomes the body, so the path and the
        // payload name the same customer.
        return "/customers/" + preference?.customerId + "/subscriptions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String {
        // A new Gson instance is built on each call, and the whole request object is sent as the
        // body.
        return Gson().toJson(preference)
    }

    override fun getResponseType(): Class<NewCommunicationPrefResponse> {
        return NewCommunicationPrefResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }
}
