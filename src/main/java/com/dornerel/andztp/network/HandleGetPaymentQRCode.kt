/*
 * Requests the payment QR code with a GET to the environment's QR-code URL for the banner, and
 * forwards the parsed GetPaymentQRCodeResponse or the error to the delegate. Identity goes
 * entirely in headers: the GUID from the settings and an account id read from the stored
 * ZTPAuthPreferences. That id must be saved before this call if the header is to carry a value.
 * Errors reach the delegate with a null errorString replaced by an empty string.
 */
package com.dornerel.andztp.network

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetPaymentQRCodeResponse
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/* Call Payment API to retrieve the payment QR code*/
internal class HandleGetPaymentQRCode(
    private val delegate: BaseNetworkDelegate<GetPaymentQRCodeResponse>,
    private val settings: ZTPSettings,
    private val sharedPref: ZTPAuthPreferences
) : NWHandler<GetPaymentQRCodeResponse>() {

    override fun getUrl(): String {
        return settings.environment.getPaymentQRCode(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>>? {
        val headersList = Utils.getGenericHeaders(settings)
        headersList.add(
            Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey)
        )
        // The GUID is sent as a header here, whereas the accounts handler puts it in the POST
        // body.
        headersList.add(Pair("guid", settings.guid))
        // A missing stored account id is sent as an empty fd-account-id header rather than left
        // out.
        headersList.add(Pair("fd-account-id", sharedPref.prefQrCodeAccountId ?:""))
        return headersList
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetPaymentQRCodeResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getErrorLabelName(): String {
        return "HandleGetPaymentQRCode"
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetPaymentQRCodeResponse> {
        return GetPaymentQRCodeResponse::class.java
    }
}
