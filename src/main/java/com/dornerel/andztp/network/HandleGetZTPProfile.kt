package com.dornerel.andztp.network

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetZTPProfileResponse
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings
import com.google.gson.Gson

/* Call Profile API to retrieve the user's ZTP profile: payment set up, phone number and store*/
internal class HandleGetZTPProfile(
    private val delegate: BaseNetworkDelegate<GetZTPProfileResponse>,
    private val profileRequest: ZTPProfileRequest,
    private val settings: ZTPSettings
) : NWHandler<GetZTPProfileResponse>() {

    /**
     * The endpoint depends on the banner, so each banner name resolves to its own URL.
     */
    override fun getUrl(): String {
        return settings.environment.getZTPProfile(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>>? {
        // The subscription key and functions key are appended after the generic headers, as the
        // wallet's profile call sends them.
        val headersList = Utils.getGenericHeaders(settings)
        headersList.add(
            Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey)
        )
        headersList.add(Pair("x-functions-key", settings.environment.xFunKey))
        return headersList
    }

    override fun getRequestData(): String {
        // Null fields are left out of the JSON by Gson's default settings.
        return Gson().toJson(profileRequest)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun returnError(error: BaseNetworkError) {
        // This replaces a null errorString with "", so the delegate always receives a non-null
        // string.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetZTPProfileResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getErrorLabelName(): String {
        return "HandleGetZTPProfile"
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetZTPProfileResponse> {
        return GetZTPProfileResponse::class.java
    }
}
