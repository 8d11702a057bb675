/*
 * Fetches the FD service token and key by POSTing a JSON object that carries only the wallet guid
 * to the banner-specific FD token URL, with the shared credit-card headers. Results go to the
 * delegate as FDTokenAndKeyResponse content, or as the network error with a null errorString
 * replaced by an empty string.
 */
package com.android.safeway.andwallet.network.creditcard

import com.android.safeway.andwallet.model.creditcard.FDTokenAndKeyResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import kotlin.Pair

/**
 * Provides API for getting FD service token and key
 */
class HandleFDGetKeyAndToken(private val delegate: BaseNetworkDelegate<FDTokenAndKeyResponse>, private val settings: WalletSettings) : NWHandler<FDTokenAndKeyResponse>() {

    override fun getUrl(): String {
        return settings.environment.getFDTokenUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        return Utils.getGenericHeadersForCreditCardFlow(settings)
    }

    override fun getRequestData(): String {
        // The body is built by string templating rather than Gson; with a guid of abc it reads
        // {"GUID":"abc"}.
        return "{\"GUID\":\"${settings.guid}\"}"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleFDGetKeyAndToken"
    }

    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<FDTokenAndKeyResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<FDTokenAndKeyResponse> {
        // Names the class the response content is typed as, matching the delegate's type parameter
        // so returnResult can pass outputContent straight through.
        return FDTokenAndKeyResponse::class.java
    }
}
