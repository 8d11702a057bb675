/*
 * Sends the same PATCH of a Gson-serialised PreferencesRequest to a customer's subscriptions path
 * as HandleNewChoicePreferences. The difference is that it targets V2 and reads the reply as
 * Preferences rather than NewCommunicationPrefResponse, with the delegate typed to match.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.response.Preferences
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Handler class to update the OptIn/OptOut communication preference decisions.
 */
class HandleOptChoicePreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<Preferences>,
    val preference: PreferencesRequest?
) : UCAHandlerBase<Preferences>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    /**
     * V2 here, while the other two handlers use V3, so the same path goes to a different API
     * version.
     */
    override fun getVersion(): Version = Version.V2

    override fun getEndPoint(): String {
        return "/customers/" + preference?.customerId + "/subscriptions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String {
        // The whole PreferencesRequest, including its customerId, is the JSON body.
        return Gson().toJson(preference)
    }

    override fun getResponseType(): Class<Preferences> {
        return Preferences::class.java
    }

    override fun getService(): Int {
        return 1
    }
}
