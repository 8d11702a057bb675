/*
 * Asks the service to reset a password for an email address by sending a DELETE to /pwd whose JSON
 * body holds only that address. Authentication is disabled, the body is flagged as personal
 * information, and the response is read as a plain string.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import org.json.JSONException
import org.json.JSONObject

class HandleUcaResetPasswordByEmail(
    delegate: Delegate<String>?,
    private val userEmail: String
) : UCAHandlerBase<String>(delegate) {

    init {
        setAuthenticationEnabled(false)
        setExpectingAck(false)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.DELETE

    @Throws(JSONException::class)
    override fun getRequestData(): String {
        val passwordRequest = JSONObject()
        passwordRequest.put("emailId", userEmail)
        return passwordRequest.toString()
    }

    override fun getEndPoint(): String {
        return "/pwd"
    }

    override fun isPIRequestData(): Boolean = true

    override fun getService(): Int = 1

    override fun getResponseType(): Class<String> = String::class.java
}
