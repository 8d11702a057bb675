/*
 * Sends a POST that updates a card's CVV and expiry by serializing UpdateCvvAndExpTypeRequest with
 * Gson. The request goes to the banner's credit-card token URL. Headers are the wallet add-payment
 * set plus card_verification=true. The response is parsed as AddPaymentTypeResponse, and errors
 * are forwarded after a null errorString is replaced by an empty string.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.AddPaymentTypeResponse
import com.android.safeway.andwallet.model.UpdateCvvAndExpTypeRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleUpdateCvvAndExpValues(
    private val delegate: BaseNetworkDelegate<AddPaymentTypeResponse>,
    private val settings: WalletSettings,
    private val updatePaymentTypeRequest: UpdateCvvAndExpTypeRequest
) : NWHandler<AddPaymentTypeResponse>() {
    override fun getUrl(): String? {
        return settings.environment.getCreditCardCreateToken(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>>? {
        // getWalletAddPaymentHeaders must return a mutable list, because the card_verification
        // flag is appended after its headers.
        val headers = Utils.getWalletAddPaymentHeaders(settings)
        headers.add(Pair("card_verification", "true"))
        return headers
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return (gson.toJson(updatePaymentTypeRequest))
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleUpdateCvvAndExpValues"
    }

    /**
     * getAPIErrorCode yields errorString, or "" when it is null, so the delegate always receives a
     * non-null errorString.
     */
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<AddPaymentTypeResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<AddPaymentTypeResponse> {
        return AddPaymentTypeResponse::class.java
    }

}
