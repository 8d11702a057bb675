/*
 * Sends a prepaid purchase request as a Gson-serialized POST body to the banner's purchase URL.
 * The headers are the generic wallet headers plus the ucomm subscription key. Results and errors
 * pass to the delegate unchanged, and, unlike the reload handler, no error body is parsed into a
 * title or message.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.PrePaidPurchaseRequest
import com.android.safeway.andwallet.model.PrePaidPurchaseResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleSVCPrepaidPurchase(
    private val delegate: BaseNetworkDelegate<PrePaidPurchaseResponse>,
    private val settings: WalletSettings,
    private val request: PrePaidPurchaseRequest
) : NWHandler<PrePaidPurchaseResponse>() {
    override fun getUrl(): String {
        return settings.environment.getPrepaidPurchase(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The subscription key is appended after the shared headers, so getGenericHeaders must
        // return a mutable list.
        val headers: MutableList<Pair<String, String>> = Utils.getGenericHeaders(settings)
        headers.add(
            Pair(
                "Ocp-Apim-Subscription-Key",
                settings.environment.ucommSubscriptionKey
            )
        )
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * The whole request object is serialized on each call, so its current field values at send
     * time form the body.
     */
    override fun getRequestData(): String {
        val gson = Gson()
        return (gson.toJson(request))
    }

    /**
     * The error is forwarded as received, so errorString keeps whatever the network layer put
     * there, including null.
     */
    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<PrePaidPurchaseResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return "PrePaidPurchaseResponse"
    }

    override fun getResponseType(): Class<PrePaidPurchaseResponse> {
        return PrePaidPurchaseResponse::class.java
    }
}
