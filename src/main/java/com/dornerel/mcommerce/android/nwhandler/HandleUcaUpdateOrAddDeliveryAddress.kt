/*
 * Sends the given delivery address as a JSON POST to the customer's addresses endpoint under API
 * version 3 and reads the reply as a ProfileResponse. The init block turns authentication on and
 * ack expectation off, and the overrides give UCAHandlerBase the endpoint, body, headers and
 * response type; an optional flag adds one journey header.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

class HandleUcaUpdateOrAddDeliveryAddress @JvmOverloads constructor(
    delegate: Delegate<ProfileResponse>,
    val customerId: String,
    val address: Address?,
    val isMarketplace:Boolean = false,
    private val getPointAllocationStatus: Boolean =false
) : UCAHandlerBase<ProfileResponse>(delegate) {
    init {
        setAuthenticationEnabled(true)
        setExpectingAck(false)
    }
    override fun getVersion(): Version {
        return Version.V3
    }

    override fun getEndPoint(): String = "/customers/${customerId}/addresses"

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * assignSelectedPurpose changes the address in place before Gson serializes it, so the JSON
     * that is sent already carries the purpose chosen by isMarketplace.
     */
    override fun getRequestData(): String = address?.apply{assignSelectedPurpose(isMarketplace)}.let { Gson().toJson(address) }


    override fun isValidResponse(profileResponse: ProfileResponse?): Boolean {
        // Either list being present is enough, even if it is empty; a null response fails.
        return profileResponse?.addresses != null || profileResponse?.postalCodes != null
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG,error)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The base headers are copied into a new mutable list, so the extra header can be appended
        // without changing the base list.
        val tmpList = super.getHeaders().toMutableList()
        if (getPointAllocationStatus) {
            tmpList.add("x-abs-user-exp-journey" to "Identity-Profile")
        }
        return tmpList
    }

    override fun getResponseType(): Class<ProfileResponse> {
        return ProfileResponse::class.java
    }

    override fun getService(): Int = 1
    companion object {
        private const val TAG = "HandleUcaUpdateOrAddDeliveryAddress"
    }

    override fun isPIRequestData(): Boolean {
        return true
    }
}
