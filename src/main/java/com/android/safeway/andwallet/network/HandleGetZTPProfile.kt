/*
 * Posts a ZTPProfileRequest as Gson-serialized JSON to the ZTP profile URL for the configured
 * banner. It delivers either the GetZTPProfileResponse, whose type comes from a separate ZTP
 * package, or the error to the delegate. It follows the same shape as the nonce-validation
 * handler: generic headers plus the subscription and functions keys, POST, and one error string.
 */
package com.android.safeway.andwallet.network

import com.dornerel.andztp.model.GetZTPProfileResponse
import com.android.safeway.andwallet.model.ZTPProfileRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleGetZTPProfile(
    private val delegate: BaseNetworkDelegate<GetZTPProfileResponse>,
    private val ZTP_profileRequest: ZTPProfileRequest,
    private val settings: WalletSettings
) : NWHandler<GetZTPProfileResponse>() {

    override fun returnResult(res: BaseNetworkResult<GetZTPProfileResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // Passing the error through getAPIErrorMessage before onError turns a null errorString
        // into "" and leaves any other message unchanged.
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun getUrl(): String {
        return settings.environment.getZTPProfile(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Settings supply both the generic headers and the two environment keys appended after
        // them, so a different environment in settings changes the URL and the keys together.
        val headers: MutableList<Pair<String, String>> = Utils.getGenericHeaders(settings)
        val ocpSubscriptionKey: String = settings.environment.ucommSubscriptionKey
        headers.add(Pair( "Ocp-Apim-Subscription-Key", ocpSubscriptionKey))
        headers.add(Pair("x-functions-key", settings.environment.xFunKey))
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(ZTP_profileRequest)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetZTPProfileResponse> {
        // Tells the caller which class to parse the response body into; it has to match the
        // handler's type parameter.
        return GetZTPProfileResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return "HandleGetZTPProfile"
    }

}
