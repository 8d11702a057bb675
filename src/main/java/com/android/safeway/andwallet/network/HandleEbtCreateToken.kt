/*
 * Requests an EBT token by posting the Gson-serialized EBTCreateTokenRequest to the banner's
 * create-token endpoint. The session id given to the constructor is sent as the Session-Id header.
 * The headers also carry the bearer access token, the store id and an EBT subscription key chosen
 * from the environment's string form. The parsed EBTCreateToken goes to the delegate. Errors have
 * errorString set from getAPIErrorCode before onError is called.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.EBTCreateToken
import com.android.safeway.andwallet.model.EBTCreateTokenRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleEbtCreateToken(private val delegate: BaseNetworkDelegate<EBTCreateToken>,
                           private val settings: WalletSettings,
                           private val request: EBTCreateTokenRequest,
                           private val sessionId : String) : NWHandler<EBTCreateToken>() {

    override fun getUrl(): String = settings.environment.getEbtCreateToken(settings.bannerName)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>> {
        // The headers are built from scratch rather than from a Utils helper, so every header this
        // call needs must be added in this method.
        val headers = ArrayList<Pair<String, String>>()
        headers.add(Pair("Accept", "application/json"))
        headers.add(Pair("Authorization", "Bearer " + settings.accessToken))
        headers.add(Pair("Content-Type", "application/json"))
        headers.add(Pair("Ocp-Apim-Subscription-Key",
                Utils.getSubScriptionKeyForEbtType(settings.environment.toString())))
        // The caller supplies the session id, and it is sent unchanged on every request made by
        // this handler.
        headers.add(Pair("Session-Id", sessionId))
        headers.add(Pair("Store-Id", settings.storeId))
        headers.add(Pair("platform", "android"))
        return headers
    }

    override fun getRequestData(): String? {
        val gson = Gson()
        return gson.toJson(request)
    }

    override fun getErrorLabelName(): String = "HandleEbtCreateToken"

    override fun getResponseType(): Class<EBTCreateToken> = EBTCreateToken::class.java

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    /**
     * Returns errorString, or an empty string when the error or its errorString is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<EBTCreateToken>) {
        delegate.onSuccess(res.outputContent)
    }

}
