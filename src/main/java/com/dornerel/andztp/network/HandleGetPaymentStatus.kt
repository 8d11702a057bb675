/*
 * Asks for the payment status with a GET to the environment's payment-status URL for the banner,
 * and returns the parsed GetPaymentStatusResponse or the error through the delegate. The handler
 * sets no body or query itself. The GUID from the settings and the store id held in
 * ZTPAuthPreferences both go in headers, so the store id should be stored first. Errors pass to
 * the delegate untouched, so their errorString may be null, unlike in the QR-code handler.
 */
package com.dornerel.andztp.network

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetPaymentStatusResponse
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/* Call Payment API to retrieve the payment status for the store*/
internal class HandleGetPaymentStatus(
    private val delegate: BaseNetworkDelegate<GetPaymentStatusResponse>,
    private val settings: ZTPSettings,
    private val sharedPref: ZTPAuthPreferences
) : NWHandler<GetPaymentStatusResponse>() {

    override fun getUrl(): String {
        return settings.environment.getPaymentStatus(settings.bannerName)

    }

    override fun getHeaders(): MutableList<Pair<String, String>>? {

        val headersList = Utils.getGenericHeaders(settings)
        headersList.add(
            Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey)
        )
        headersList.add(Pair("guid", settings.guid))
        // A null stored store id becomes an empty storeid header, so the header is always added.
        headersList.add(Pair("storeid", sharedPref.storeId ?: ""))

        return headersList
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetPaymentStatusResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getErrorLabelName(): String {
        return "HandleGetPaymentStatus"
    }

    /**
     * Code and message both come from errorString, so they are the same text, or empty when
     * errorString is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetPaymentStatusResponse> {
        return GetPaymentStatusResponse::class.java
    }
}
