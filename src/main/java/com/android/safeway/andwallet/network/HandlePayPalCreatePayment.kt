/*
 * Describes a POST request that creates a PayPal payment method for the customer identified by
 * settings.guid, as a set of NWHandler overrides. The URL, headers and bearer token all come from
 * the shared WalletSettings. The body is the given PaypalCreatePaymentRequest serialized with
 * Gson, and the reply is decoded as PaypalCreatePaymentResponse. Outcomes go to the delegate: a
 * result through onSuccess and an error through onError.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.PaypalCreatePaymentRequest
import com.android.safeway.andwallet.model.PaypalCreatePaymentResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandlePayPalCreatePayment(
    private val delegate: BaseNetworkDelegate<PaypalCreatePaymentResponse>,
    private val settings: WalletSettings,
    private val createPaypalPaymentReq: PaypalCreatePaymentRequest,
) : NWHandler<PaypalCreatePaymentResponse>() {

    override fun getUrl(): String {
        // Appends the customer guid and a fixed path to the banner-specific base taken from the
        // environment, so for guid g the URL ends in /g/create-payment-method.
        return settings.environment.getPayPalCreatePayment(settings.bannerName)  + "/" + settings.guid + "/create-payment-method"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = java.util.ArrayList()
        headers.add(Pair("Authorization", "Bearer "+settings.accessToken))
        headers.add(Pair("storeId", settings.storeId))
        // This request id is the same text on every call, while the correlation id below is a
        // fresh random UUID each time the headers are built.
        headers.add(Pair("x-swy-request-id", "a1421bf2-8019-4404-99a6-1ba1b29de585"))
        headers.add(Pair("platform", "android"))
        headers.add(Pair("Content-Type", "application/vnd.safeway.v1+json"))
        headers.add(Pair("Date", Utils.getDate()))
        headers.add(Pair("x-swy-correlation-id", java.util.UUID.randomUUID().toString()))
        headers.add(Pair("x-swy-client-name", "android"))
        headers.add(Pair("Ocp-Apim-Subscription-Key", Utils.getSubScriptionKeyForCreditType(settings.environment.toString())))

        return headers
    }

    override fun getErrorLabelName(): String {
        return javaClass.simpleName
    }

    /**
     * getAPIErrorCode returns errorString itself, so this writes back the same text, or an empty
     * string when it was null, before handing the error to the delegate.
     */
    override fun returnError(error: BaseNetworkError) {
        val messageCode: String = getAPIErrorCode(error)
        error.errorString = messageCode
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<PaypalCreatePaymentResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getRequestData(): String {
        return Gson().toJson(createPaypalPaymentReq)
    }

    override fun getResponseType(): Class<PaypalCreatePaymentResponse> {
        return PaypalCreatePaymentResponse::class.java
    }
}
