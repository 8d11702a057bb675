/*
 * Deletes one stored credit-card account by POSTing the wallet guid and the chosen account id as
 * JSON to the banner-specific delete-card URL, using the shared credit-card headers. The overrides
 * supply the URL, headers, body, method and response class to the NWHandler base. The two return
 * methods hand the outcome to the delegate: success as the DeleteAccountResponse content, failure
 * as the error with its errorString normalized.
 */
package com.android.safeway.andwallet.network.creditcard

import com.android.safeway.andwallet.model.creditcard.DeleteAccountRequest
import com.android.safeway.andwallet.model.creditcard.DeleteAccountResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import kotlin.Pair

class HandleDeleteAccount(private val delegate: BaseNetworkDelegate<DeleteAccountResponse>, private val settings: WalletSettings, private val accountIdforDeletion: String) : NWHandler<DeleteAccountResponse>() {

    override fun getUrl(): String {
        return settings.environment.getDeleteCardUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        return Utils.getGenericHeadersForCreditCardFlow(settings)
    }

    override fun getRequestData(): String {
        // A new Gson serializes the request object on every call, so the body carries whatever
        // guid is in settings when it is built.
        return Gson().toJson(DeleteAccountRequest(settings.guid,accountIdforDeletion))
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleDeleteAccount"
    }

    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorCode returns the existing errorString or an empty string, so this only turns
        // a null errorString into "" before the delegate sees the error.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<DeleteAccountResponse>) {
       delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<DeleteAccountResponse> {
        return DeleteAccountResponse::class.java
    }

}
