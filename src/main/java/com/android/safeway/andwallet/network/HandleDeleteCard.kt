/*
 * Deletes one stored card tender for the signed-in customer by sending a DELETE request to a path
 * built from the banner's delete-cards base, the customer guid and the token id. The headers carry
 * the access token, the store, the banner and a subscription key chosen by environment. On success
 * the DeleteEBTCard body is passed to the delegate. On failure the errorString is set from
 * getAPIErrorCode and then passed on.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.DeleteEBTCard
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleDeleteCard(private val delegate: BaseNetworkDelegate<DeleteEBTCard>,
                       private val settings: WalletSettings,
                       private val tokenId: String) : NWHandler<DeleteEBTCard>() {

    override fun getUrl(): String {
        // The path is the base URL, then the guid, then "/tenders/", then the token id. For
        // example, guid "g1" and tokenId "t9" give base + "/g1/tenders/t9".
        return settings.environment.getDeleteCards(settings.bannerName)+ "/" + settings.guid +
            "/tenders/" + tokenId
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        headers.add(Pair("Accept", "application/vnd.safeway.v1+json"))
        headers.add(Pair("Authorization", "Bearer " + settings.accessToken))
        headers.add(Pair("Content-Type", "application/vnd.safeway.v1+json"))
        headers.add(Pair("User-Agent", "Mobile"))
        headers.add(Pair("storeId", settings.storeId))
        headers.add(Pair("x-swy-banner", settings.bannerName))
        headers.add(Pair("x-swy-client-name", "android"))
        // The correlation and request ids are fixed literals, so every delete request sends the
        // same two values.
        headers.add(Pair("x-swy-correlation-id", "dc1ddfce-39ed-11e8-b467-0ed5f89f718b"))
        headers.add(Pair("x-swy-request-id", "a1421bf2-8019-4404-99a6-1ba1b29de585"))
        // The subscription key is looked up from the string form of the environment, not read from
        // settings directly.
        headers.add(Pair("Ocp-Apim-Subscription-Key",
            Utils.getSubScriptionKeyForCreditType(settings.environment.toString())))
        return headers
    }

    override fun getErrorLabelName(): String {
        return "HandleDeleteCard"
    }

    override fun getResponseType(): Class<DeleteEBTCard> {
        return DeleteEBTCard::class.java
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getAPIErrorCode(error: BaseNetworkError?): String = error?.errorString ?: ""


    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<DeleteEBTCard>) {
        delegate.onSuccess(res.outputContent)
    }
}
