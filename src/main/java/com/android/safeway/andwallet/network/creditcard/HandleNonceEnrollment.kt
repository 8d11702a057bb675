/*
 * Enrolls a card with a nonce by POSTing the caller's NonceEnrollmentRequest as JSON to the
 * banner-specific FD nonce enrollment URL. The headers are the shared credit-card set, extended
 * with a cardscanner flag when the constructor says the card scanner was used. The delegate gets
 * the NonceEnrollmentResponse on success, or the error with a null errorString replaced by an
 * empty string.
 */
package com.android.safeway.andwallet.network.creditcard

import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentRequest
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import kotlin.Pair

/**
 * Provides API for enrolling a card using a nonce
 */
class HandleNonceEnrollment(private val delegate: BaseNetworkDelegate<NonceEnrollmentResponse>, private val settings: WalletSettings, private val requestObj: NonceEnrollmentRequest, private val isCardScannerUsed: Boolean) : NWHandler<NonceEnrollmentResponse>() {

    override fun getUrl(): String {
        return settings.environment.getFDNonceEnrollmentUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = Utils.getGenericHeadersForCreditCardFlow(settings)
        // The flag is only ever sent as cardscanner: true. When the scanner was not used, no such
        // header is added at all, rather than one set to false.
        if (isCardScannerUsed)
            headers.add(Pair("cardscanner", "true"))
        return headers
    }

    override fun getRequestData(): String {
        return Gson().toJson(requestObj)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleNonceEnrollment"
    }

    override fun returnError(error: BaseNetworkError) {
        // Only null is changed here: an errorString of "timeout" stays "timeout", while null
        // becomes "" before onError is called.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<NonceEnrollmentResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<NonceEnrollmentResponse> {
        return NonceEnrollmentResponse::class.java
    }

}
