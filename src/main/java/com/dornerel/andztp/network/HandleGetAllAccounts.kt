/*
 * Posts the user's GUID to the all-accounts endpoint chosen by the environment and banner, and
 * hands the parsed AllAccountsResponse or the error to the delegate. The NWHandler overrides
 * supply the URL, headers, JSON body and POST method, and name the response class for parsing. The
 * outcome comes back through returnError or returnResult, and each of them calls the delegate
 * once.
 */
package com.dornerel.andztp.network

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.AllAccountsResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/* Call Account's API for retrieve account information*/
internal class HandleGetAllAccounts(
    private val delegate: BaseNetworkDelegate<AllAccountsResponse>,
    private val settings: ZTPSettings
) : NWHandler<AllAccountsResponse>() {

    override fun getUrl(): String {
        return settings.environment.getAllAccounts(settings.bannerName)

    }

    override fun getHeaders(): MutableList<Pair<String, String>>? {
        val headersList = Utils.getGenericHeaders(settings)
        // Adds an app marker on top of the generic headers and before the subscription key.
        headersList.add(Pair("app", "ztp"))
        headersList.add(
            Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey)
        )

        return headersList
    }

    override fun getRequestData(): String {

        // Builds the one-field JSON body by hand, so a guid of abc gives {"GUID":"abc"}.
        return "{\"GUID\":\"" + settings.guid + "\"}"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun returnError(error: BaseNetworkError) {
        // Normalises the message before the delegate sees it, because getAPIErrorCode turns a null
        // errorString into an empty string.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<AllAccountsResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getErrorLabelName(): String {
        return "HandleGetAllAccounts"
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<AllAccountsResponse> {
        return AllAccountsResponse::class.java
    }
}
