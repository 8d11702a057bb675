/*
 * Sends an UpdatePreOrderTransIdReq as a JSON PUT to the banner's pre-order transId URL and relays
 * the typed response or the error to the delegate. Every header comes from one Utils helper, so
 * header changes for this call are made there.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.UpdatePreOrderTransIdReq
import com.android.safeway.andwallet.model.UpdatePreOrderTransIdResp
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * To update pre-order transId
 */
class HandleUpdatePreOrderTransId (
    private val delegate: BaseNetworkDelegate<UpdatePreOrderTransIdResp>,
    private val settings: WalletSettings,
    private val request: UpdatePreOrderTransIdReq
):NWHandler<UpdatePreOrderTransIdResp>() {

    override fun getUrl(): String {
        return settings.environment.getPreOrderTransIdUpdate(settings.bannerName)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return Utils.getUpdatePreOderTransIDHeaders(settings)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }

    override fun getRequestData(): String {
        val json = Gson()
        // A new default Gson is built on each call; null fields are omitted from the body.
        return json.toJson(request)
    }

    override fun returnError(error: BaseNetworkError) {
        // Unlike HandleUpdatePaymentProfile, the error goes to the delegate unchanged, so its
        // errorString may still be null.
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<UpdatePreOrderTransIdResp>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * Both error accessors return errorString, or "" if the error or its string is null; nothing
     * in this class calls them.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleUpdatePreOrderTransId::class.java.simpleName
    }

    override fun getResponseType(): Class<UpdatePreOrderTransIdResp> {
       return UpdatePreOrderTransIdResp::class.java
    }

}
