/*
 * Describes a single call to the customer's communication-preferences endpoint for the base
 * network handler. One path serves both reads and updates, and isGetPushInfo chooses between GET
 * and PATCH. The request body is the Gson JSON of pushNotificationRequest, and the headers add
 * client, banner, token and request-id entries to the base set. The same flag also chooses the
 * logging type, and results reach the delegate as PushNotificationInfoResponse.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import java.util.UUID
import kotlin.Pair

class HandlePushNotificationCommPreference(
    delegate: NWHandlerBaseNetworkModule.Delegate<PushNotificationInfoResponse>?,
    val customerId: String,
    private val pushNotificationRequest: PushNotificationRequest?,
    private val isGetPushInfo: Boolean=false,
) : UCAHandlerBase<PushNotificationInfoResponse>(delegate) {

    companion object {
        private const val X_SWY_BANNER = "x-swy-banner"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
        private const val X_SWY_REQUEST_ID = "x-swy-request-id"
    }

    /**
     * customerId goes into the path as is; an empty id gives
     * "/customers//preferences/communication".
     */
    override fun getEndPoint(): String {
        return "/customers/$customerId/preferences/communication"
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V1
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // isGetPushInfo defaults to false, so an update (PATCH) is made unless a read is asked
        // for.
        return if (isGetPushInfo) NetworkModuleHttpMethods.GET else NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String {
        // Built whatever the method is; with a null request, Gson writes the text "null".
        return Gson().toJson(pushNotificationRequest).toString()
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // Base headers come first and the entries below are appended; a name that repeats is not
        // removed.
        headers.addAll(super.getHeaders())
        headers.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
        headers.add(Pair(X_SWY_BANNER, "obdaria"))

        (UserSession).token?.let { tokenEncoder ->
            headers.add(Pair(tokenEncoder.headerName, tokenEncoder.headerValue))
        }
        // A fresh UUID on every call, so each call to getHeaders gets its own request id.
        headers.add(Pair(X_SWY_REQUEST_ID, UUID.randomUUID().toString()))
        return headers
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // Keeps log entries apart for reads and updates, using the same flag that chooses the HTTP
        // method.
        val type = if (isGetPushInfo) "ucaGetPreferencesCommunication" else "ucaPatchPreferencesCommunication"
        return ApiLoggerConfig(
            this.pageName,
            "SILENT",
            type,
            teamName = "Account"
        )
    }

    override fun getResponseType(): Class<PushNotificationInfoResponse> {
        return PushNotificationInfoResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }
}
