/*
 * Sends a PATCH that updates one tender, chosen by tokenId, under the wallet's guid, and hands the
 * parsed CreditUpdatePatchResponse or the error to the delegate. The NWHandler base class pulls
 * the URL, method, headers and JSON body from these overrides, then calls returnResult or
 * returnError. Headers are rebuilt on every getHeaders call, so the access token, store id and
 * Date come from settings as they are at that moment.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.CreditUpdatePatchRequest
import com.android.safeway.andwallet.model.CreditUpdatePatchResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleUpdatePatchCard(
    private val delegate: BaseNetworkDelegate<CreditUpdatePatchResponse>,
    private val settings: WalletSettings,
    private val tokenId: String,
    private val updatePatchRequest: CreditUpdatePatchRequest
) : NWHandler<CreditUpdatePatchResponse>() {

    override fun getUrl(): String {
        // Joins the banner's patch base, the guid and tokenId without any encoding; for guid "g1"
        // and tokenId "t9" the result is "<base>/g1/tenders/t9".
        return settings.environment.getPatchUpdate(settings.bannerName) +
                "/" + settings.guid + "/tenders/" +
                tokenId
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.add("Authorization" to "Bearer ${settings.accessToken}")
        headers.add("x-swy-request-id" to "a1421bf2-8019-4404-99a6-1ba1b29de585")
        // Declares the Gson body as a versioned merge-patch document, which matches the PATCH
        // method; Accept below asks for the plain versioned JSON in return.
        headers.add("Content-Type" to "application/vnd.safeway.v1.merge-patch+json")
        headers.add("x-swy-correlation-id" to "dc1ddfce-39ed-11e8-b467-0ed5f89f718b")
        headers.add("x-swy-client-name" to "test-test")
        headers.add("Accept" to "application/vnd.safeway.v1+json")
        headers.add("Date" to Utils.getDate())
        // The freshPass module always sends a fixed store id
        if (settings.module == "freshPass") {
            headers.add("storeId" to "9999")
        } else {
            headers.add("storeId" to settings.storeId)
        }
        headers.add(
            "Ocp-Apim-Subscription-Key" to
                    Utils.getSubScriptionKeyForCreditType(settings.environment.toString())
        )
        return headers
    }

    override fun getRequestData(): String {
        val json = Gson()
        // Gson's default settings leave out null fields, so only the request's non-null properties
        // reach the patch body.
        return json.toJson(updatePatchRequest)
    }

    override fun getErrorLabelName(): String {
        return HandleUpdatePatchCard::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorCode returns the same errorString, so this only turns a null errorString into
        // "" before the delegate sees it.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<CreditUpdatePatchResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * Returns errorString, or "" when either the error or its string is null; no separate code is
     * parsed out of the body.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<CreditUpdatePatchResponse> {
        return CreditUpdatePatchResponse::class.java
    }


}
