/*
 * Sends a password change as a PUT to "/pwd" with a JSON body of email, new password and old
 * password, and parses the reply as a ResetPasswordResponse. The init block turns authentication
 * and isExpectingAck off for this request.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import org.json.JSONObject

/**
 * These are public top-level keys of the JSON body built below.
 */
const val OLD_PW_QP = "oldPassword"
const val PW_QP = "password"
// The UCA password calls name the account by "emailId", as the reset-by-email body does.
private const val EMAIL_ID = "emailId"

class HandleUcaUpdatePassword(delegate: NWHandlerBaseNetworkModule.Delegate<ResetPasswordResponse>?, private val emailId: String, private val newPassword: String,
                              private val oldPassword: String) : UCAHandlerBase<ResetPasswordResponse>(delegate) {
    init {
        authenticationEnabled = false
        isExpectingAck = false
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.PUT
    }

    /**
     * Each call builds a fresh JSON object whose three keys hold the constructor values unchanged.
     */
    override fun getRequestData(): String {
        val json = JSONObject()
        json.put(EMAIL_ID, emailId)
        json.put(PW_QP, newPassword)
        json.put(OLD_PW_QP, oldPassword)
        return json.toString()
    }

    override fun getEndPoint(): String {
        return "/pwd"
    }

    override fun getResponseType(): Class<ResetPasswordResponse> {
        return ResetPasswordResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }

    override fun isPIRequestData(): Boolean {
        return true
    }
}
