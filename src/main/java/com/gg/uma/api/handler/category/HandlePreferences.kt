/*
 * Sends a PATCH that updates one customer's preferences. The URL puts customerId into the endpoint
 * path. The headers add Date and a merge-patch Accept type to the shared environment headers
 * tagged with correlationId, and the body is preferenceRequestData as JSON. Outcomes reach the
 * caller through the suspended callbacks, which forward the parsed response or a
 * NetworkErrorWrapper to the SuspendedDelegate, while the plain callbacks just log.
 */
package com.gg.uma.api.handler.category

import com.gg.uma.api.model.preference.PreferenceRequestData
import com.gg.uma.api.model.preference.PreferenceResponse
import com.gg.uma.api.util.UcaEnv
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.util.LogAdapter

class HandlePreferences(private val delegate : SuspendedDelegate<PreferenceResponse>,
                        private val preferenceRequestData: PreferenceRequestData?,
                        private val customerId : String,
                        private val correlationId : String) : NWHandler<PreferenceResponse>() {

    companion object {
        private const val PREFERENCE_URL_END_POINT = "/customers/%@/preferences"
        private const val TAG = "HandlePreferences"
    }

    /**
     * Only the first %@ is replaced, so for customerId abc the result is the environment base URL
     * followed by /customers/abc/preferences.
     */
    override fun getUrl(): String = UcaEnv.url + PREFERENCE_URL_END_POINT.replaceFirst("%@",customerId)

    override fun getHeaders(): ArrayList<Pair<String, String>> {
        val headers = UcaEnv.getHeaders(correlationId = correlationId)
        // Copies the shared headers into a new list so the two additions below do not change the
        // list UcaEnv returned.
        val finalHeaders = ArrayList(headers)
        finalHeaders.add(Pair("Date", UcaEnv.date))
        finalHeaders.add(Pair("Accept", "application/vnd.safeway.v1.merge-patch+json"))
        return finalHeaders
    }
    override fun getQueryParameters(): List<Pair<String, String>>? {
        return emptyList()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String? {
        // When preferenceRequestData is null, Gson emits the JSON literal null as the body.
        return Gson().toJson(preferenceRequestData)
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun returnResult(res: BaseNetworkResult<PreferenceResponse>) {
        // The suspended callbacks below deliver results to the delegate; this one only logs.
        LogAdapter.debug(TAG, "Not needed as we've moved to suspended methods")
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "Not needed as we've moved to suspended methods")
    }

    override suspend fun returnSuspendedError(errorObj: BaseNetworkError) {
        // errorCode is left empty, so the delegate gets only the message and HTTP status from the
        // network error.
        val error = NetworkErrorWrapper(errorString = errorObj.errorString,
            errorCode = "",
            httpStatusCode = errorObj.httpStatus
            )
        delegate.onError(error)
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<PreferenceResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    override fun getResponseType(): Class<PreferenceResponse> {
        return PreferenceResponse::class.java
    }
}
