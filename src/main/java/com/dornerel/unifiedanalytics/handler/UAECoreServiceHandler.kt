/*
 * Describes one POST request to the server-side tagging service for a single UAEContextData and
 * passes the outcome to a delegate. The NWHandler base class calls these overrides to get the URL,
 * headers, body and response class, and to report success or failure. The URL is the environment's
 * base-URL template filled with the banner name, followed by an endpoint chosen by impressionType.
 * Headers carry the subscription key, banner, app version and stored visitor id.
 */
package com.dornerel.unifiedanalytics.handler

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.GsonBuilder
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.ServerSideTaggingResponse
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.network.BaseNetworkDelegate
import com.dornerel.unifiedanalytics.network.UAEBuildEnvironment
import com.dornerel.unifiedanalytics.utils.UAETypes
import com.dornerel.unifiedanalytics.utils.Utils

/**
 * Each instance serves exactly one event. The context is used only to read the app version and the
 * stored visitor id.
 */
class UAECoreServiceHandler(
    private val delegate: BaseNetworkDelegate<ServerSideTaggingResponse>,
    private val uaeContextData: UAEContextData,
    private val uaeBuildEnvironment: UAEBuildEnvironment,
    private val context: Context,
    private val impressionType: UAETypes,
) : NWHandler<ServerSideTaggingResponse>() {

    companion object {
        private const val CONTENT_TYPE = "Content-Type"
        private const val VAL_CONTENT_TYPE = "text/plain"
        private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"
        private const val HEADER_BANNER_KEY = "banner"
        private const val SWY_NETWORK = "swy_network"
        private const val SWY_NETWORK_INTERNAL = "internal"
        private const val PLATFORM = "platform"
        private const val VAL_USER_AGENT = "Android"
        private const val APPVERSION = "appversion"
        private const val ABS_VISITOR_ID = "absVisitorId"

        /**
         * These paths are appended to the formatted base URL. getUrl sends PRODUCT to the
         * /impression/ path and SEARCH_AND_CATEGORY to the /search/ path.
         */
        private const val serverTagEndPoint = "/ocat/serversidetag/event/"
        private const val impressionServerTagEndPoint = "/ocat/search/serversidetag/event/"
        private const val impressionDynamicCarouselEndPoint =
            "/ocat/impression/serversidetag/event/"
        private const val batchCouponsEndPoint = "/ocat/coupon/serversidetag/event/"
    }

    override fun returnResult(res: BaseNetworkResult<ServerSideTaggingResponse>) {
        delegate.onSuccess(res)
    }

    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorMessage returns errorString itself, so this only turns a null errorString
        // into "".
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getUrl(): String {
        // The banner name fills the format specifier in the environment's base URL. If the
        // template has no specifier, String.format ignores the extra argument.
        val baseUrl = String.format(uaeBuildEnvironment.baseUrl, Utils.getBannerName())
        // Because this when is used as a value, it must cover every UAETypes case. A new category
        // will not compile until it has a branch here.
        val endPoint = when (impressionType) {
            UAETypes.DEFAULT -> serverTagEndPoint
            UAETypes.PRODUCT -> impressionDynamicCarouselEndPoint
            UAETypes.SEARCH_AND_CATEGORY -> impressionServerTagEndPoint
            UAETypes.BATCH_COUPON -> batchCouponsEndPoint
        }
        return baseUrl + endPoint
    }

    override fun getRequestData(): String {
        return GsonBuilder().disableHtmlEscaping().create()
            .toJson(uaeContextData)
    }

    /**
     * The annotation declares the checked exception for Java callers of getHeaders.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>> {
        val headerList = mutableListOf<Pair<String, String>>()
        headerList.add(Pair(CONTENT_TYPE, VAL_CONTENT_TYPE))
        headerList.add(Pair(KEY_OCP_APIM_SUBSCRIPTION, uaeBuildEnvironment.subscriptionKey))
        headerList.add(Pair(HEADER_BANNER_KEY, Utils.getBannerName()))
        headerList.add(Pair(SWY_NETWORK, SWY_NETWORK_INTERNAL))
        headerList.add(Pair(PLATFORM, VAL_USER_AGENT))
        headerList.add(Pair(APPVERSION, Utils.getVersion(context)))
        // The id is read again at send time. A missing id is sent as an empty header rather than
        // leaving the header out.
        val absVisitorId = UAELocalStorage(context).fetchAbsVisitorId() ?: ""
        headerList.add(Pair(ABS_VISITOR_ID, absVisitorId))
        return headerList
    }

    /**
     * This returns the same value as getAPIErrorMessage, so the error code and the message are
     * always identical.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<ServerSideTaggingResponse> {
        return ServerSideTaggingResponse::class.java
    }

    override fun getErrorLabelName(): String {
        // The label is the class's simple name, "UAECoreServiceHandler".
        return UAECoreServiceHandler::class.java.simpleName
    }
}
