/*
 * Starts an EBT SNAP pin-pad transaction by POSTing a PinPadSnapInitiateBody as JSON and passing
 * the PinPadSnapInitiate reply to the delegate. The URL is picked from the environment and the
 * banner, headers come from Utils, and both outcomes go straight to the delegate through
 * returnResult or returnError.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.PinPadSnapInitiate
import com.android.safeway.andwallet.model.PinPadSnapInitiateBody
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleEbtSnapInitiate(
    private val delegate: BaseNetworkDelegate<PinPadSnapInitiate>,
    private val settings: WalletSettings,
    private val requestBody: PinPadSnapInitiateBody
) : NWHandler<PinPadSnapInitiate>() {
    override fun getUrl(): String {
        // Host and path are chosen per environment, with the banner name as the domain. QA maps to
        // the qa2 host and acceptance path, and QA1 to the qa1 host and qa path. Any other
        // environment falls back to the same production address as PROD.
        return when (settings.environment) {
            WalletEnvironment.PROD -> "https://www.${settings.bannerName}.com/abs/prod/ocse/api/v1/snap-initiate"
            WalletEnvironment.QA -> "https://www-qa2.${settings.bannerName}.com/abs/acceptance/ocse/api/v1/snap-initiate"
            WalletEnvironment.QA1 -> "https://www-qa1.${settings.bannerName}.com/abs/qa/ocse/api/v1/snap-initiate"
            else -> "https://www.${settings.bannerName}.com/abs/prod/ocse/api/v1/snap-initiate"
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>> = Utils.getEBTSnapInitHeaders(settings)

    override fun getRequestData(): String {
        // The body is serialized afresh on each call, so whatever requestBody holds at that moment
        // is what gets sent.
        val gson = Gson()
        return gson.toJson(requestBody)
    }

    override fun getErrorLabelName(): String {
        return "HandleEbtSnapInitiate"
    }

    override fun returnError(error: BaseNetworkError) {
        // As in the other SNAP handlers, a null errorString becomes "" and any other text is
        // passed on unchanged.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<PinPadSnapInitiate>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<PinPadSnapInitiate> {
        return PinPadSnapInitiate::class.java
    }

}
