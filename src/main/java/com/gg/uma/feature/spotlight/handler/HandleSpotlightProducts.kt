/*
 * Requests sponsored spotlight content with a GET call and passes the outcome to an optional
 * delegate. The SpotlightComponentType given at construction picks the endpoint path, the view
 * value and the extra query parameters. The base network class takes the URL, headers, query
 * parameters and response class from these overrides. Both returnResult and returnError stop the
 * same view timer first, then call the delegate.
 */
package com.gg.uma.feature.spotlight.handler

import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale

/**
 * Every callback goes through a safe call on delegate, so with the default null delegate both
 * results and errors are dropped without any effect.
 */
class HandleSpotlightProducts(
    private val adobeVisitorID: String?,
    private val spotlightComponentType: SpotlightComponentType,
    private val disableTracking: Boolean,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<SpotlightResponse>? = null
) : NWHandlerBaseNetworkModule<SpotlightResponse>(delegate) {

    /**
     * These constants are query keys and fixed values, and they are combined per component type in
     * the builders below.
     */
    companion object {
        private const val SEARCH_QUERY = "q"
        private const val SPOTLIGHT_BANNER = "SpotlightBanner"
        private const val SPOTLIGHT_PRODUCT_CAROUSEL = "/spotlights"
        private const val SPOTLIGHT_VIDEO_BANNER = "/spotlightvideo"
        private const val SOURCE = "source"
        private const val ORIGIN = "origin"
        private const val X_FORWARDED_FOR = "X-Forwarded-For"
        private const val BANNER = "banner"
        private const val STORE_ID = "storeId"
        private const val CHANNEL = "channel"
        private const val DESIGN_TYPE = "designType"
        private const val SPOTLIGHT_COMMON_PATH = "/xapi/sponsoredcontent/v2"
        private const val VIEW = "view"
        private const val SEARCH_RESULTS_SCREEN = "search-results"
        private const val PRODUCT_DETAILS_SCREEN = "product-details"
        private const val BANNER_POSITION = "Banner1"
        private const val POSITION = "position"
        private const val VERTICAL_VIDEO_POSITION = "video1"
        private const val HORIZONTAL_VIDEO_POSITION = "videoh1"
        private const val PRODUCT_ID = "bpn"
        private const val PRODUCT_CATEGORY_ID = "taxonomyPath"
        private const val TAG = "HandleSpotlightProducts"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * The URL is the environment's xApi base, then the shared sponsored-content path, then the
     * path for the component type; a carousel gives base + "/xapi/sponsoredcontent/v2/spotlights".
     */
    override fun getUrl(): String {
        return Settings.getServerEnv().xApiEnv.url + SPOTLIGHT_COMMON_PATH + getComponentTypeURL()
    }

    /**
     * The error string and HTTP status are kept in a NetworkError, and its two other fields are
     * left empty.
     */
    override fun returnError(error: BaseNetworkError) {
        stopTimer("SearchSpotlight Carousel View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        val networkError = NetworkError("", error.errorString, error.httpStatus, "")
        delegate?.onError(networkError)
    }

    /**
     * Code and message both come from errorString, so they are always equal, and a null error
     * gives an empty string for each.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    /**
     * A result with no parsed content is reported to the delegate as an error with code 1002 and
     * the handler's label, not as a success.
     */
    override fun returnResult(res: BaseNetworkResult<SpotlightResponse>) {
        stopTimer("SearchSpotlight Carousel View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        res.outputContent?.let { spotlightResponse ->
            delegate?.onSuccess(spotlightResponse)
        } ?: delegate?.onError(NetworkError("parsingError", "", 1002, getHandlerErrorLabelName()))
    }

    /**
     * Environment headers come first and keep their order, and the handler's own headers are
     * appended after them.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headerValue = ArrayList<Pair<String, String>>()

        headerValue.addAll(Settings.getServerEnv().xApiEnv.headers)

        headerValue.add(X_FORWARDED_FOR to "")

        // Visitor id header is only sent when tracking is allowed
        if (!disableTracking) {
            // A null visitor id adds no header even when tracking is on. Locale.ROOT keeps the
            // lower-cased header name the same on every device locale.
            adobeVisitorID?.let {
                headerValue.add("X-SID".lowercase(Locale.ROOT) to "|MCMID|$it|")
            }
        }

        return headerValue
    }

    /**
     * Store id and delivery preference are read from preferences on each call, so a change made
     * between requests shows up in the next one.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val deliveryTypePrefs = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        val deliveryPreferenceType = deliveryTypePrefs.getSelectedDeliveryPreferenceType()
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId

        val queryParams: MutableList<Pair<String, String>> = mutableListOf(
            SOURCE to "app",
            ORIGIN to "app",
            BANNER to BannerUtils.getBannerName(),
            getViewQueryParamName(),
            STORE_ID to storeId,
            CHANNEL to Utils.getChannelType(deliveryPreferenceType).lowercase()
        )

        // Kotlin requires this when to cover every subtype of the sealed class, so a new subtype
        // fails to compile until it is handled here, in getComponentTypeURL and in
        // getViewQueryParamName.
        val spotlightCarouselQueryParams = when (spotlightComponentType) {
            is SpotlightComponentType.SpotlightCarousel -> {
                getSpotlightCarouselQueryParams(searchQuery = spotlightComponentType.searchQuery)
            }
            is SpotlightComponentType.SpotlightVerticalVideoBanner -> {
                getVerticalVideoQueryParams(searchQuery = spotlightComponentType.searchQuery)
            }
            is SpotlightComponentType.SpotlightHorizontalVideoBanner -> {
                getHorizontalVideoQueryParams(
                    productId = spotlightComponentType.productId,
                    productCategoryId = spotlightComponentType.productCategoryId
                )
            }
        }

        // The type-specific pairs go after the shared ones. A carousel for "milk" ends with
        // position=Banner1, designType=SpotlightBanner, q=milk.
        queryParams += spotlightCarouselQueryParams

        return queryParams
    }

    /**
     * Both video banners use one path, and the position query value tells them apart.
     */
    private fun getComponentTypeURL(): String {
        return when (spotlightComponentType) {
            is SpotlightComponentType.SpotlightCarousel -> {
                SPOTLIGHT_PRODUCT_CAROUSEL
            }
            is SpotlightComponentType.SpotlightVerticalVideoBanner,
            is SpotlightComponentType.SpotlightHorizontalVideoBanner -> {
                SPOTLIGHT_VIDEO_BANNER
            }
        }
    }

    /**
     * The carousel is the only type that sends designType.
     */
    private fun getSpotlightCarouselQueryParams(searchQuery: String): List<Pair<String, String>> =
        listOf(
            POSITION to BANNER_POSITION,
            DESIGN_TYPE to SPOTLIGHT_BANNER,
            SEARCH_QUERY to searchQuery
        )

    private fun getVerticalVideoQueryParams(searchQuery: String): List<Pair<String, String>> =
        listOf(
            POSITION to VERTICAL_VIDEO_POSITION,
            SEARCH_QUERY to searchQuery
        )

    /**
     * The horizontal banner sends no search text. It sends the product id and category path
     * instead, and these match its product-details view.
     */
    private fun getHorizontalVideoQueryParams(productId: String, productCategoryId: String): List<Pair<String, String>> =
        listOf(
            POSITION to HORIZONTAL_VIDEO_POSITION,
            PRODUCT_ID to productId,
            PRODUCT_CATEGORY_ID to productCategoryId
        )

    /**
     * The horizontal video maps to product-details, and the carousel and the vertical video both
     * map to search-results.
     */
    private fun getViewQueryParamName(): Pair<String, String> {
        val viewQueryParamName = when (spotlightComponentType) {
            is SpotlightComponentType.SpotlightCarousel,
            is SpotlightComponentType.SpotlightVerticalVideoBanner -> SEARCH_RESULTS_SCREEN
            is SpotlightComponentType.SpotlightHorizontalVideoBanner -> PRODUCT_DETAILS_SCREEN
        }
        return VIEW to viewQueryParamName
    }

    override fun getErrorLabelName(): String {
        return "HandleSpotlightProducts"
    }

    override fun getResponseType(): Class<SpotlightResponse> {
        return SpotlightResponse::class.java
    }
}
