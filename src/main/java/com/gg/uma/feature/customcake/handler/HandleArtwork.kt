/*
 * Fetches artwork for one decopac id from a URL built by getUrl, with query and header lists from
 * getQueryParameters and getHeaders, and turns the parsed ArtworkResponse into a delegate
 * callback. returnResult is where the outcome is decided: a parsed body goes to onSuccess, and a
 * missing body becomes a logged NetworkError passed to onError. The error-code and error-message
 * hooks both surface the raw error string.
 */
package com.gg.uma.feature.customcake.handler

import com.gg.uma.feature.customcake.model.ArtworkResponse
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.net.HttpURLConnection

private val TAG = HandleArtwork::class.java.simpleName

/**
 * delegate is nullable, so every callback is skipped when it is null; it is also cast to
 * ExternalNWDelegate for the base constructor, so a non-null delegate that does not implement that
 * type throws ClassCastException at construction.
 */
class HandleArtwork(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ArtworkResponse>?,
    private val includeArtWork: Boolean,
    private val decopacId: String
):
    NWHandlerBaseNetworkModule<ArtworkResponse>(delegate as ExternalNWDelegate?) {
    override fun returnResult(res: BaseNetworkResult<ArtworkResponse>) {
        // The return inside let leaves returnResult directly, so the run branch below runs only
        // when outputContent is null, even when delegate is null; the ?: Unit just gives that
        // return a non-null value.
        res.outputContent?.let {
            return delegate?.onSuccess(it) ?: Unit
        } ?: run {
            delegate?.onError(
                NetworkError(
                    when (res.httpStatusCode) {
                        // A 200 with no parsed body is reported with the generic service-problem
                        // code; any other status becomes its own number as text, e.g. 404 gives
                        // "404", while the message is the service-problem message in both cases.
                        HttpURLConnection.HTTP_OK -> NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
                        else -> res.httpStatusCode.toString()
                    },
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).apply {
                    // apply logs the serialized result under the returnResult label before the
                    // error object reaches onError.
                    LogAdapter.error(
                        TAG, logErrorResponse(
                            Utils.toJson(res), "returnResult"
                        ), true
                    )
                }
            )
        }
    }

    /**
     * Returns the raw error string as the code, or "" when error is null; getAPIErrorMessage below
     * returns the same value.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    /**
     * Yields the single pair include=artwork only when includeArtWork is true; otherwise the list
     * is empty and no query parameter is sent.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queries = ArrayList<Pair<String, String>>()
        if(includeArtWork){
            queries.add(Pair(first = INCLUDE, second = INCLUDE_ARTWORK))
        }
        return queries
    }
    companion object {
        private const val END_POINT_URL = "/abs/qapub/xapi/product/artwork/"
        private const val OCP_APIM_SUBSCIPTION_KEY_VALUE = "YOUR_OCP_APIM_SUBSCRIPTION_KEY"
        private const val INCLUDE = "include"
        private const val INCLUDE_ARTWORK = "artwork"
    }
    /**
     * decopacId is appended unencoded after the trailing slash, so "123" ends the URL with
     * "/abs/qapub/xapi/product/artwork/123".
     */
    override fun getUrl(): String {
        return "${Settings.getServerEnv().bannerHost}${END_POINT_URL}${decopacId}"
    }

    /**
     * Tracking labels for a failure of this call, marked as a silent, global error on the
     * product-details page.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking =
        AdobeGlobalErrorTracking(
            page = "product-details",
            feature = "artwork",
            apiName = "artworkApi",
            medium = "SILENT",
            globalError = true
        )

    override fun getResponseType(): Class<ArtworkResponse> = ArtworkResponse::class.java

    /**
     * Copies commonHeaders into a new list, so the common headers come first, followed by the
     * subscription key, JSON content type and accept-any headers.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>(
            commonHeaders()
        )
        headers.add(Pair(first = "Ocp-Apim-Subscription-Key", second = OCP_APIM_SUBSCIPTION_KEY_VALUE))
        headers.add(Pair(first = "Content-Type", second = "application/json"))
        headers.add(Pair(first = "Accept", second = "*/*"))
        return headers
    }
}
