/*
 * Posts multipart parts to the collections service, either creating a collection or, when a
 * collectionId is given, sending artifacts to that collection's artifacts path. getHttpMethod
 * selects multipart POST, getMultiParts carries the payload and getRequestData stays empty.
 * Headers combine the common set with session-token, subscription-key, client and requestedBy
 * values. A parsed body goes to onSuccess; a failed call arrives in returnError, which reads the
 * first entry of an ErrorGamePoints list into a NetworkError, with fallbacks when fields or the
 * whole body are missing.
 */
package com.gg.uma.feature.customcake.handler

import com.gg.uma.feature.customcake.model.CreateCollectionResponse
import com.gg.uma.feature.episodicgames.model.ErrorGamePoints
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.Settings
import okhttp3.MultipartBody

/**
 * requestedBy is sent verbatim as the requestedBy header; collectionId defaults to null, which
 * targets the plain collections endpoint.
 */
class HandleCreateCollection(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<CreateCollectionResponse>,
    private val requestData: List<MultipartBody.Part>,
    private val requestedBy: String,
    private val collectionId: String? = null
) : NWHandlerBaseNetworkModule<CreateCollectionResponse>(nwDelegate = delegate as ExternalNWDelegate) {

    private val endpoint = "/abs/qapub/eapi/v1/collections"
    override fun getUrl(): String {
        // A null collectionId adds nothing; "abc" turns the path into
        // "/abs/qapub/eapi/v1/collections/abc/artifacts".
        val collectionID = collectionId?.let { "/$it/artifacts" } ?: ""
        var url = "${Settings.getServerEnv().bannerHost}$endpoint${collectionID}"
        return url
    }

    /**
     * The session token is read twice: once for its own header name and value, and once as
     * X-access-token carrying rawValue as text; with no token neither header is added and the rest
     * are still sent.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>(commonHeaders())
        UserSession.token?.let { headers.add(Pair(it.headerName, it.headerValue)) }
        // Unlike the fixed values below, the subscription key comes from the current server
        // environment's catalog settings.
        headers.add(Pair(OCP_APIM_SUBSCRIPTION_KEY, Settings.getServerEnv().catalogEnv.occoSubscriptionKey))
        headers.add(Pair(CONTENT_ACCEPT_HEADER,  CONTENT_ACCEPT_HEADER_VALUE))
        headers.add(Pair(CONTENT_CLIENT_APP_HEADER, CONTENT_CLIENT_APP_HEADER_VALUE))
        headers.add(Pair(CONTENT_REQUESTED_BY_HEADER, requestedBy))
        UserSession.token?.let { headers.add(Pair("X-access-token",  it.rawValue.toString())) }
        return headers
    }


    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getMultiParts(): List<MultipartBody.Part> {
        return requestData
    }

    /**
     * Empty because the payload is the list of multipart parts returned by getMultiParts.
     */
    override fun getRequestData(): String {
        return ""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.MULTIPARTPOST
    }

    /**
     * Only a non-null outputContent produces a callback; a null body returns without calling the
     * delegate.
     */
    override fun returnResult(res: BaseNetworkResult<CreateCollectionResponse>) {
        res.outputContent?.let { value ->
            delegate?.onSuccess(value)
        }
    }

    override fun getResponseType(): Class<CreateCollectionResponse> {
        return CreateCollectionResponse::class.java
    }

    /**
     * Turns one failed response into exactly one onError call, from either the parsed error body
     * or the parse failure.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            Gson().apply {
                // Gson returns null for a null errorString, so errorList is null and every field
                // falls back: code to the HTTP status as text, message and source to
                // UNKNOWN_ERROR. An empty errors list falls back the same way, and a first entry
                // with a code but no message keeps the code and uses UNKNOWN_ERROR for the
                // message.
                fromJson(error.errorString, ErrorGamePoints::class.java).also { errorList ->
                    delegate?.onError(
                        NetworkError(
                            errorCode = errorList?.errors?.firstOrNull()?.code
                                ?: error.httpStatus.toString(),
                            errorString = errorList?.errors?.firstOrNull()?.message
                                ?: BaseNetworkError.UNKNOWN_ERROR,
                            errorSource = errorList?.errors?.firstOrNull()?.debugMessage
                                ?: BaseNetworkError.UNKNOWN_ERROR
                        )

                    )
                }
            }

        } catch (e: JsonSyntaxException) {
            // Malformed JSON lands here: the exception message becomes the error code, the
            // unknown-error code number becomes the error string and the HTTP status the source;
            // if the exception has no message, onError receives null.
            delegate?.onError(
                e.message?.let {
                    NetworkError(
                        errorCode = it,
                        errorString = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                        errorSource = error.httpStatus.toString()
                    )
                }
            )
            errorLabelName
        }
    }

    /**
     * Logs this call under the current pageName as the silent createCollections API of the Catalog
     * team.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "createCollections",
            teamName = "Catalog"
        )
    }
    /**
     * The Nothing? return type allows only null, so this call supplies no global error tracking
     * config.
     */
    override fun getAdobeGlobalErrorConfig(): Nothing? {
        return null
    }

    /**
     * Always empty whatever the error, while the message hook below passes errorString through, or
     * "" for a null error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    companion object {
        private const val TAG = "HandleCreateCollection"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE =  "*/*"
        private const val CONTENT_CLIENT_APP_HEADER = "clientApp"
        private const val CONTENT_CLIENT_APP_HEADER_VALUE = "android"
        private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val CONTENT_REQUESTED_BY_HEADER = "requestedBy"
    }
}
