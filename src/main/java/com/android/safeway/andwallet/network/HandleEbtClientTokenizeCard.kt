/*
 * Posts a client tokenize-card request as JSON and passes the parsed ClientTokenizeCard to the
 * delegate. The URL comes from the environment and does not depend on the banner. The headers come
 * from Utils and are built without any settings. Errors have errorString set from getAPIErrorCode
 * and are then forwarded to onError.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.ClientTokenizeCard
import com.android.safeway.andwallet.model.ClientTokenizeCardRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleEbtClientTokenizeCard(private val delegate: BaseNetworkDelegate<ClientTokenizeCard>,
                                  private val settings: WalletSettings,
                                  private val request: ClientTokenizeCardRequest)
    : NWHandler<ClientTokenizeCard>() {

    override fun getUrl(): String = settings.environment.getEbtClientTokenize()

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>>? = Utils.getEBTClientTokenizeHeaders()

    override fun getRequestData(): String? {
        // Gson serializes the request object's fields into the JSON body. A new Gson instance is
        // made on each call.
        val gson = Gson()
        return gson.toJson(request)
    }

    override fun getErrorLabelName(): String = "HandleEbtClientTokenizeCard"

    override fun getResponseType(): Class<ClientTokenizeCard> =
            ClientTokenizeCard::class.java

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    /**
     * Returns errorString, or an empty string when the error or its errorString is null.
     * returnError writes this value back before notifying the delegate.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = error?.errorString ?: ""


    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<ClientTokenizeCard>) {
        delegate.onSuccess(res.outputContent)
    }
}
