/*
 * Requests the accounts linked to a customer, using the CPSA base URL with the same path that
 * getEndPoint returns. It adds a client id, a banner id, the subscription key and fresh
 * correlation and request ids to the inherited headers. The HTTP method is not overridden, so it
 * comes from the base.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.UcaEnv
import com.gg.uma.feature.mergeaccount.model.MatchingProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V1
import com.dornerel.mcommerce.android.util.Settings

import java.util.UUID

class HandleMatchingProfile(
    delegate: Delegate<MatchingProfileResponse>,
    val customerId: String,
) : UCAHandlerBase<MatchingProfileResponse>(delegate) {

    override fun getEndPoint(): String {
        return "/customers/$customerId/accounts"
    }

    override fun getUrl(): String {
        // The path here is repeated from getEndPoint, so a change to one must be copied to the
        // other.
        return "${UcaEnv.getCpsaUrl()}/customers/$customerId/accounts"
    }

    override fun getVersion(): Version = V1

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair(X_ABS_CLIENT_ID, X_ABS_CLIENT_NAME_HEADER_VALUE))
        // Each getHeaders call draws two separate UUIDs, so the correlation and request ids differ
        // from each other and between calls.
        headers.add(Pair(X_ABS_CORRELATION_ID, UUID.randomUUID().toString()))
        headers.add(Pair(X_ABS_REQUEST_ID, UUID.randomUUID().toString()))
        headers.add(Pair(X_ABS_BANNER_ID, "obdaria"))
        // The subscription key is read from the current server environment each time headers are
        // built.
        headers.add(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString() to Settings.getServerEnv().ucaSubscriptionKey)
        return headers
    }

    override fun getResponseType(): Class<MatchingProfileResponse> {
        return MatchingProfileResponse::class.java
    }

    companion object {
        const val X_ABS_CLIENT_ID = "x-abs-client-id"
        const val X_ABS_BANNER_ID = "x-abs-banner-id"
        const val X_ABS_CORRELATION_ID = "x-abs-correlation-id"
        const val X_ABS_REQUEST_ID = "x-abs-request-id"
        const val X_ABS_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
    }

    /**
     * The service number 5 matches the other account handlers in this package.
     */
    override fun getService(): Int = 5
}
