/*
 * Requests a sponsored product carousel with GET and returns it to the delegate as a
 * ProductsByBloomReachResponse. getQueryParameters builds nearly all of the input as query
 * parameters. It draws on the SponsoredCarouselRequest, the stored login, user, store and delivery
 * preferences, and the app banner, and pageName decides which page-specific extras are added. A
 * response is valid only when its inner response field is non-null. Failed calls become messages
 * through getAPIErrorMessage, and getHeaders adds a visitor header when a visitor ID was given.
 */
package com.gg.uma.feature.checkout.handler

import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.HandleBloomReachBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale
import org.json.JSONObject

private const val END_POINT = "/xapi/search/sponsored-carousel"
private const val TAG = "HandleSponsoredCarousel"

class HandleSponsoredCarousel(private val sponsoredCarouselRequest: SponsoredCarouselRequest,
                                       private val adobeVisitorID : String? = null,
                                       delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>? = null
) : HandleBloomReachBase<ProductsByBloomReachResponse>(delegate) {

    companion object {

        /**
         * These are query keys. FQ_ is matched as a substring of params keys, and FQ is the key
         * under which the joined values are sent.
         */
        private const val STORE_ID = "storeid"
        private const val USER_ID = "userid"
        private const val CHANNEL = "channel"
        private const val SCREEN_WIDTH = "screenwidth"
        private const val PAGE_NAME = "pagename"
        private const val EXCLUDE_BPN = "exclude-bpn"
        private const val FQ_ = "fq_"
        private const val FQ = "fq"
        private const val FEATURED_SESSION_ID = "featuredsessionid"
        private const val MAX_RESULT = "max-result"
        private const val BPN = "bpn"
        private const val HHID = "household-id"
        private const val INCLUDE_OFFER = "includeOffer"
        private const val SOURCE = "source"

    }
    override fun isValidResponse(response: ProductsByBloomReachResponse?): Boolean {
        // A body that parses but has a null inner response fails this check, just as a null body
        // does.
        return response?.response != null
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        // An error string with a message key yields that text, and JSON without that key yields
        // the HTTP status as text, so 500 gives "500". A null error or a null error string yields
        // the service-problem message.
        return try {
            error?.errorString?.let {
                val errorObj = JSONObject(it)
                if (errorObj.has("message")) {
                    errorObj.getString("message")
                } else {
                    error.httpStatus.toString()
                }
            } ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (e: Exception) {
            // Any exception while parsing the error string returns the parse error's code, not a
            // message.
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getAdditionalParameters(): ArrayList<Pair<String, String>> {
        // An empty list, so this handler contributes no additional parameters of its own.
        return ArrayList()
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        adobeVisitorID?.let {
            // The ID is wrapped in pipes with an MCMID label, so "abc" gives "|MCMID|abc|". With
            // no ID, the header is left out.
            headers.add(Pair("X-SID", "|MCMID|$it|"))
        }
        return headers
    }

    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val parameters = ArrayList<Pair<String, String>>()
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

        // userid
        if (loginPreferences.isLoggedIn) {
            // This is reached only for a logged-in user, and a null club card number leaves userid
            // out entirely.
            val userId = UserPreferences(Settings.GetSingltone().appContext).coremaClubCardNumber
            userId?.let {
                parameters.add(Pair(USER_ID, it))
            }
        }
        // storeid
        parameters.add(Pair(STORE_ID, UserPreferences(Settings.GetSingltone().appContext).storeId))
        // channel
        val deliveryPreference = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        val selectedDeliveryPreferenceType = deliveryPreference.getSelectedDeliveryPreferenceType()
        // The delivery preference type is mapped to a channel name and then lowercased with
        // Locale.ROOT, so the value does not depend on the device locale.
        val channelType = Utils.getChannelType(selectedDeliveryPreferenceType)
        parameters.add(Pair(CHANNEL, channelType.lowercase(Locale.ROOT)))
        // screenwidth
        parameters.add(Pair(SCREEN_WIDTH, sponsoredCarouselRequest.screenWidth))
        // pagename
        parameters.add(Pair(PAGE_NAME, sponsoredCarouselRequest.pageName))
        // category-id
        parameters.add(Pair("category-id", sponsoredCarouselRequest.categoryId))
        // exclude-bpn
        if (sponsoredCarouselRequest.excludeBpn.isNotEmpty()) {
            // exclude-bpn is sent only when it is non-empty, while category-id above is sent as it
            // is, even when empty.
            parameters.add(Pair(EXCLUDE_BPN, sponsoredCarouselRequest.excludeBpn))
        }
        // includeOffer
        parameters.add(Pair(INCLUDE_OFFER, sponsoredCarouselRequest.includeOffer.toString()))

        // page specific parameters
        when (sponsoredCarouselRequest.pageName) {
            "product-details-v2", "cross-sell-search-v2", "cross-sell-aisles-v2" -> {
                // featuredsessionid
                parameters.add(Pair(FEATURED_SESSION_ID, sponsoredCarouselRequest.featuredSessionId))
                // max-result
                parameters.add(Pair(MAX_RESULT, sponsoredCarouselRequest.maxResult))
                // bpn
                parameters.add(Pair(BPN, sponsoredCarouselRequest.bpn))
            }
            "deals-carousel" ->  {
                // household-id
                parameters.add(Pair(HHID, sponsoredCarouselRequest.householdId))
            }
        }

        // fq
        val fqres = sponsoredCarouselRequest.params?.entries?.filter { entry -> entry.key.contains(FQ_) }
            ?.map { entry -> entry.value }?.toList()?.joinToString(",")
        // fq joins, with commas, the values of every params entry whose key contains fq_ anywhere,
        // in the map's iteration order. For example, fq_brand=a and fq_size=b give fq=a,b. A null
        // map, or no matching keys, sends no fq.
        if (fqres != null) {
            if (fqres.isNotEmpty()) {
                parameters.add(Pair(FQ, fqres))
            }
        }

        //banner
        parameters.add(Pair("banner", Settings.GetSingltone().appBanner.hostName))
        //source
        parameters.add(Pair(SOURCE, "app"))
        // In order, the list holds: userid if any, storeid, channel, screenwidth, pagename,
        // category-id, optional exclude-bpn and includeOffer. Next come the pageName extras:
        // featuredsessionid, max-result and bpn for the three v2 pages, household-id for
        // deals-carousel, and none for other pages. Last come optional fq, the banner host name
        // and source=app.
        return parameters
    }

    override fun getResponseType(): Class<ProductsByBloomReachResponse> {
        return ProductsByBloomReachResponse::class.java
    }

}
