/*
 * Requests a customer's addresses from UCA at version V3, with authentication on and no
 * acknowledgement expected, and returns a ProfileResponse to the delegate. A constructor flag adds
 * one query parameter, and the Accept header is overridden with the v3 vendor media type.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

/**
 * Retrieve customer's delivery address information from UCA
 */

class HandleUcaGetDeliveryAddress(
    delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>,
    private val customerId: String,
    private val isDeliveryGeoCoordinatesPhase2Enabled: Boolean
) : UCAHandlerBase<ProfileResponse>(delegate) {

    companion object {
        private const val TAG = "HandleUcaGetDeliveryAddress"
        private const val RESOLVE_STORE_WITH_GEO_CODES = "resolveStoresWithGeoCodes"
    }

    init {
        // Both settings are made once at construction, before any request is built.
        isAuthenticationEnabled = true
        super.setExpectingAck(false)
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version =
        NWHandlerBaseNetworkModule.Version.V3

    override fun getQueryParameters(): List<Pair<String, String>> {
        // When the flag is true the query is resolveStoresWithGeoCodes=true; otherwise no
        // parameters are sent.
        return if (isDeliveryGeoCoordinatesPhase2Enabled) arrayListOf(RESOLVE_STORE_WITH_GEO_CODES to "true")
        else arrayListOf()
    }

    override fun getEndPoint() = "/customers/$customerId/addresses"

    override fun getResponseType(): Class<ProfileResponse> = ProfileResponse::class.java

    override fun getService() = 1

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headerList = super.getHeaders().toMutableList()
        // The Accept entry goes through replaceHeader with the v3 vendor type, the same version
        // getVersion returns.
        headerList.replaceHeader("Accept", "application/vnd.safeway.v3+json")
        return headerList
    }

}
