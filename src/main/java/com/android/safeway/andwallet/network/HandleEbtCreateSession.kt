/*
 * Starts an EBT session by sending a POST to the banner's create-session endpoint. It sends no
 * request body because getRequestData is not overridden here. Headers come from Utils based on
 * settings. The EBTCreateSession result goes to the delegate's onSuccess. Errors have errorString
 * set from getAPIErrorCode and are then forwarded to onError.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.EBTCreateSession
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleEbtCreateSession(
    private val delegate: BaseNetworkDelegate<EBTCreateSession>,
    private val settings: WalletSettings):
    NWHandler<EBTCreateSession>() {


    override fun getUrl(): String = settings.environment.getEbtCreateSession(settings.bannerName)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>>? = Utils.getEBTCreateSessionHeaders(settings)

    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<EBTCreateSession>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getErrorLabelName(): String = "HandleEbtCreateSession"

    override fun getResponseType(): Class<EBTCreateSession> = EBTCreateSession::class.java

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    /**
     * Returns errorString, or an empty string when the error or its errorString is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = error?.errorString ?: ""
}
