/*
 * Posts a geo-fence push notification event with the request object serialized as the body. The
 * headers combine the common network headers with the session token when one exists, the
 * environment's subscription key, a JSON content type, fixed eventType and version values, and the
 * request's requestId when its metadata carries one. getEndPoint gives only the path. A result
 * with content goes to the delegate's onSuccess, and one without becomes a logged NetworkError
 * passed to onError. Failures take the base returnError path and are then logged.
 */
package com.gg.uma.api.handler.geo

import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.GeoHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandleGeoResolver(
    delegate: NWHandlerBaseNetworkModule.Delegate<IsmGeoPromotionNotificationResponse>?,
    private val ismGeoPromotionNotificationRequest: IsmGeoPromotionNotificationRequest
) : GeoHandlerBase<IsmGeoPromotionNotificationResponse>(delegate) {

    companion object {
        private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val CONTENT_TYPE = "application/json"
        private const val UMA_GEO_NOTIFICATION_END_POINT = "/emco/umageo/"
        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val TAG = "HandleGeoResolver"
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // toMutableList gives a fresh copy, so the additions stay local to this request.
        val headers = NWHandlerBaseNetworkModule.commonHeaders().toMutableList()
        UserSession.token?.let {
            headers.add(Pair(it.headerName, it.headerValue))
        }
        headers.add(Pair(OCP_APIM_SUBSCRIPTION_KEY, Settings.getServerEnv().geoMarketingPushNotificationEnv.apiKeyForGeoMarkingPushNotification))
        headers.add(Pair(CONTENT_TYPE_KEY, CONTENT_TYPE))
        headers.add(Pair("eventType", "GeoFencePushNotification"))
        headers.add(Pair("version", "1"))
        // The header is left out when eventMetadata or its requestId is null.
        ismGeoPromotionNotificationRequest.eventMetadata?.requestId?.let {
            headers.add(Pair("requestId", it))
        }
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf()
    }

    override fun getRequestData(): String? {
        return Gson().toJson(ismGeoPromotionNotificationRequest)
    }

    override fun getEndPoint(): String {
        return UMA_GEO_NOTIFICATION_END_POINT
    }

    override fun getResponseType(): Class<IsmGeoPromotionNotificationResponse>? {
        return IsmGeoPromotionNotificationResponse::class.java
    }

    /**
     * Any non-null response counts as valid; its fields are not checked.
     */
    override fun isValidResponse(response: IsmGeoPromotionNotificationResponse?): Boolean {
        return response != null
    }

    private fun getResponseFromJson(jsonString: String?): IsmGeoPromotionNotificationResponse {
        return Gson().fromJson(jsonString, IsmGeoPromotionNotificationResponse::class.java)
    }

    /**
     * Returns the JSON-parse code whatever the error holds, and getAPIErrorCode does the same.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
    }

    override fun returnResult(res: BaseNetworkResult<IsmGeoPromotionNotificationResponse>) {
        res.outputContent?.let {
            delegate?.onSuccess(it)
            return
        }
        // This runs only when outputContent is null, because a present value returns right after
        // onSuccess. A non-200 status becomes the code itself, so 503 gives "503". A 200 with no
        // content gets the service-problem code instead, since the status alone shows nothing
        // wrong.
        delegate?.onError(
            NetworkError(
                errorCode = if (res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                errorString = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                httpStatusCode = res.httpStatusCode,
                errorSource = handlerErrorLabelName
            ).apply {
                // Logs the whole result as JSON while the error is built, before the delegate sees
                // it.
                LogAdapter.error(TAG, logErrorResponse(Utils.toJson(res), "returnResult"), true)
            })
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
    }

    override fun returnError(error: BaseNetworkError) {
        // Base handling runs first, then the error is logged with this class's tag.
        super.returnError(error)
        logResponseError(TAG, error)
    }
}
