package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.listservices.model.clip.MyListClipResponse
import com.obdaria.listservices.util.MyListUtils
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handler to clip an offer to coupon and list
 *
 */
class HandleClipOffer(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<MyListClipResponse>?,
    private val offer: OfferObject?,
    private val storeId: String
) :
    NWHandlerBaseNetworkModule<MyListClipResponse>(delegate as ExternalNWDelegate?) {

    init {
        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }

    /** Label of the last error that this handler reported (its error label name); nothing reads it back yet. */
    var tag: String? = null

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The base header list must be mutable, because the pairs are edited in place; a read-only
        // list would throw here.
        val headers = super.getHeaders() as MutableList<Pair<String, String>>
        val indexOf =
            headers.indexOf(Pair("SWY_API_KEY", "YOUR_SWY_API_KEY"))
        if (indexOf != -1)
            // Only an exact placeholder pair is replaced with the real key. If that pair is
            // absent, nothing is replaced, but the X- headers below are still appended.
            headers[indexOf] = Pair("SWY_API_KEY", "appandroid")
        headers.add(Pair("X-SWY_API_KEY", "appandroid"))
        headers.add(Pair("X-SWY_VERSION", "1.1"))
        return headers
    }

    @Throws(JSONException::class)
    override fun getRequestData(): String? {
        //Create Array of items to be clipped
        val items = JSONArray()
        // Each offer yields two entries with the same itemId, coupon first and then list. For
        // example, offerPgm "mf" gives
        // {"items":[{"itemId":…,"itemType":"MF","clipType":"C"},{…,"clipType":"L"}]}. A null offer
        // sends {"items":[]}.
        if (offer != null) {
            //Clip to Coupon
            val couponObject = JSONObject()
            couponObject.put("itemId", offer.id)
            // itemType is left out entirely when offerPgm is null or empty.
            if (offer.offerPgm.isNotNullOrEmpty()) {
                couponObject.put("itemType", offer.offerPgm?.uppercase())
            }
            couponObject.put("clipType", "C") // C-Coupon, L-List

            if (!TextUtils.isEmpty(offer.vndrBannerCd)) {
                couponObject.put("vndrBannerCd", offer.vndrBannerCd)
            }
            items.put(couponObject)
            //Clip to Shopping List
            val listObject = JSONObject()
            listObject.put("itemId", offer.id)
            if (offer.offerPgm.isNotNullOrEmpty()) {
                listObject.put("itemType", offer.offerPgm?.uppercase())
            }

            listObject.put("clipType", "L") // C-Coupon, L-List
            if (!TextUtils.isEmpty(offer.vndrBannerCd)) {
                listObject.put("vndrBannerCd", offer.vndrBannerCd)
            }
            items.put(listObject)
        }
        val postData = JSONObject()
        postData.put("items", items)
        return postData.toString()
    }

    override fun returnResult(res: BaseNetworkResult<MyListClipResponse>) {
        delegate?.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        if (delegate != null) {
            val e = NetworkError(
                "",
                error.errorString,
                error.httpStatus.toString()
            )
            tag = errorLabelName
            delegate.onError(e)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            // A null error or a null errorString falls through to the service-problem message. A
            // JSON body without "message" returns the HTTP status as text.
            error?.let {
                it.errorString?.let { errorString ->
                    val jsonResponse = JSONObject(errorString)
                    //Check for error message and return it
                    if (jsonResponse.has("message")) {
                        jsonResponse.getString("message")
                    } else it.httpStatus.toString()
                }
            } ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (exception: Exception) {
            // A non-JSON error body lands here, is reported, and yields the generic parse message.
            reportError(exception)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Clips an item to coupon and list
     *
     * @return URL to clip the offer for the store
     */
    override fun getUrl(): String {
        // For example, storeId "1234" gives the J4U base URL followed by
        // "/offers/clip?storeId=1234".
        val url = Settings.getJ4UApiURL() +
                COUPON_CLIP_AND_SHOPPING_LIST_SERVICE_PATH
                    .replace("<storeId>", storeId)
        LogAdapter.verbose(TAG, "url: $url")
        return url
    }

    /**
     * Checks if the response received from server is valid or not
     *
     * @param response - Reference object of the response to validate
     * @return boolean true if response is valid else false
     */
    override fun isValidResponse(response: MyListClipResponse?): Boolean {
        //validate the response
        return if (response?.items.isNullOrEmpty()) {
            false //empty response received
        } else {
            // Every returned item must have status 1. A single failure makes the whole clip
            // invalid unless the duplicate case below applies.
            if (response?.items?.all { responseItem -> responseItem.status == 1 } == true) {
                true
            } else if (response?.items?.get(0)?.errorCd == "EMJOC4007E") {
                MyListUtils.setIsOfferDuplicateClipped(
                    true,
                    Settings.GetSingltone().appContext
                )//We will consider this error as success and hide/show appropriate ui
                true
            } else {
                false
            }
        }
    }

    /**Overriding *getResponseType()* method to return entity class
     * on which response will be parsed
     *
     * @return MyListClipResponse class
     */
    override fun getResponseType(): Class<MyListClipResponse> {
        return MyListClipResponse::class.java
    }

    companion object {
        val TAG = "HandleClipOffer"

        private const val COUPON_CLIP_AND_SHOPPING_LIST_SERVICE_PATH =
            "/offers/clip?storeId=<storeId>"
    }
}
