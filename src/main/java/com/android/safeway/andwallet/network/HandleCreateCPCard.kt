/*
 * Sends a POST with a JSON body holding the phone number to the create-CP-card endpoint for the
 * current banner. It parses the reply as CreateCPCardResponse and reports it to the delegate.
 * Errors have their errorString set from getAPIErrorCode before onError is called, so the delegate
 * sees the value those overrides produce.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.CreateCPCardResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import org.json.JSONObject

class HandleCreateCPCard(private val delegate: BaseNetworkDelegate<CreateCPCardResponse>,
						 private val phoneNumber: String,
						 private val settings: WalletSettings)
    : NWHandler<CreateCPCardResponse>() {

    override fun getErrorLabelName(): String = "HandleCreateCPCard"

    override fun getResponseType(): Class<CreateCPCardResponse> =
            CreateCPCardResponse::class.java

    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<CreateCPCardResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getUrl(): String =
        settings.environment.getCreateCPCardURL(settings.bannerName)

    override fun getHeaders(): List<Pair<String, String>> {
        // The generic headers come back as a mutable list, and the subscription key and banner
        // headers are added to it. The list is then returned as the full header set for this
        // request.
        val headersList = Utils.getGenericHeaders(settings)
        headersList.add(
            Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey)
        )
        headersList.add(
            Pair("banner", settings.bannerName)
        )
        return headersList
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    // Built with JSONObject so the phone number is escaped properly
    override fun getRequestData(): String? = JSONObject().put("phone_number", phoneNumber).toString()

    /**
     * Returns the error's errorString, or an empty string when the error or its errorString is
     * null. getAPIErrorMessage follows the same rule.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""
}
