/*
 * Sends a POST request to a zone endpoint to fetch the marketplace seller list and passes the
 * outcome to a delegate. The constructor builds the request payload once. The network base then
 * reads the URL, headers and JSON body from the overrides. The same AKS flag chooses both the base
 * URL and the header set, and the zone value is built the same way for the body and the "zone"
 * header. returnResult treats a response that has neither items nor itemsOrder as an
 * empty-response error, and both that case and transport failures go through returnError, which
 * sends the first parsed message to delegate.onError.
 */
package com.gg.uma.feature.marketplace.handler

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneErrorResponse
import com.gg.uma.api.model.aem_parity.AemZoneError
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.model.SellerListRequest
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.AEMZoneEnv
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import java.util.UUID

/**
 * The delegate is cast to ExternalNWDelegate for the base class, so it must implement that type as
 * well, or construction throws.
 */
class HandleFetchSellerList(
    channel: String? = null,
    deliveryTimeZone: String? = null,
    private val priorityZone: Boolean? = false,
    storeId: String? = null,
    zipcode: String? = null,
    private val zoneNumber: String? = null,
    sellerId: String? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<SellerListDataResponse>,
    private val isForMkpSeller: Boolean = false,
) : NWHandlerBaseNetworkModule<SellerListDataResponse>(
    delegate as ExternalNWDelegate
) {
    /**
     * The zone path is appended when the request URL is built.
     */
    private val postZoneEndPoint: String = "/getZone"
    private val data: SellerListRequest

    init {
        // framing the payload
        val payload = SellerListRequest(
            banner = CURRENT_BANNER,
            channel = channel,
            deliveryTimeZone = if (deliveryTimeZone.isNotNullOrEmpty()) deliveryTimeZone else DEFAULT_DELIVERY_TIMEZONE,
            screenName = MARKETPLACE_MAIN_LANDING_SCREEN_NAME,
            storeId = storeId,
            zipcode = zipcode,
            // Need to send "priorityzone" or  "zone" + ZoneNumber
            zone = if (priorityZone == true) PRIORITY_ZONE
            else "zone" + zoneNumber,
            sellerId = sellerId,
            visitorId = visitorId
        )
        data = payload
    }

    override fun getUrl(): String {
        // This uses the same shouldUseAksFlow check as getHeaders, so the URL and the headers
        // always follow the same flow.
        val aemZoneEnv = Settings.getServerEnv().getAemZoneEnv()
        return if (aemZoneEnv.shouldUseAksFlow(
                HandleFetchAEMZone.ScreenName.MKP_SELLER_LIST,
                forMkp = isForMkpSeller
            )
        ) {
            aemZoneEnv.generateFullAKSURL(HandleFetchAEMZone.ScreenName.MKP_SELLER_LIST)
        } else {
            aemZoneEnv.mkpSellerListUrl
        } + postZoneEndPoint

    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val aemZoneEnv = Settings.getServerEnv().getAemZoneEnv()
        val headers = mutableListOf<Pair<String, String>>()
        // The base headers come first, and the pairs below add to them or replace some of them.
        headers.addAll(super.getHeaders())
        headers.add("version" to "1.1")
        headers.add("platform" to "Android")
        // The generic JSON content type pair is removed if present, so the versioned one added
        // next is the only content type sent.
        headers.remove("Content-Type" to "application/json")
        headers.add("Content-Type" to HEADER_CONTENT_TYPE_V1)
        // A new correlation id is generated on every call to getHeaders.
        headers.add("x-swy-correlation-id" to UUID.randomUUID().toString())
        // With priorityZone true the value is "priorityzone"; otherwise zone number "12" gives
        // "zone12", and a null number gives "zonenull".
        headers.add("zone" to if (priorityZone == true) PRIORITY_ZONE
        else "zone" + zoneNumber)
        headers.addAll(modifyAuthHeader())
        if (aemZoneEnv.shouldUseAksFlow(
                HandleFetchAEMZone.ScreenName.MKP_SELLER_LIST,
                forMkp = isForMkpSeller
            )
        ) {
            // The AKS flow adds its own headers, drops both Accept values and names the screen,
            // while the other flow adds only the AEM zone headers.
            headers.addAll(aemZoneEnv.getAKSHeaders())
            headers.remove("Accept" to HEADER_CONTENT_TYPE_V1)
            headers.remove("Accept" to "application/json")
            headers.add("screenName" to MARKETPLACE_MAIN_LANDING_SCREEN_NAME)
        } else {
            headers.addAll(aemZoneEnv.getAEMZoneHeaders())
        }
        return headers
    }

    /**
     * Adds an 'X-access-token' header carrying the bearer token from the Authorization header
     * */
    private fun modifyAuthHeader(): List<Pair<String, String>> {
        val headersTemp = super.getAuthHeaders() as MutableList<Pair<String, String>>
        // A header such as "Authorization: Bearer abc" adds "X-access-token: abc", because the
        // prefix is removed without regard to case. If there is no Authorization header, the list
        // is returned unchanged.
        headersTemp.firstOrNull { it.first == "Authorization" }?.second?.let {
            headersTemp.add("X-access-token" to it.replace("Bearer ", "", true))
        }
        return headersTemp
    }

    override fun getRequestData(): String {
        return Gson().toJson(data)
    }

    override fun getResponseType(): Class<SellerListDataResponse> {
        return SellerListDataResponse::class.java
    }

    override fun returnError(error: BaseNetworkError) {
        // A body that is not valid JSON is wrapped as a single error message. If that body is the
        // empty-response marker, the status is also set to the empty-response code.
        val aemErrorResponse: AEMParityZoneErrorResponse = try {
            Gson().fromJson(error.errorString, AEMParityZoneErrorResponse::class.java)
        } catch (e: JsonSyntaxException) {
            if (error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)) {
                error.httpStatus = BaseNetworkError.EMPTY_RESPONSE_CODE
            }
            AEMParityZoneErrorResponse(listOf(AemZoneError(error.errorString)))
        }
        LogAdapter.error(
            TAG,
            "SellerListDataResponse " + error.httpStatus + " " + error.errorString + " - returnSuspendedError",
            true
        )
        // The delegate receives the first parsed error message, or an empty string if there is
        // none, along with the HTTP status.
        delegate.onError(
            NetworkError(
                "",
                aemErrorResponse.error?.firstOrNull()?.message ?: "",
                error.httpStatus,
                ""
            )
        )
    }

    override fun returnResult(res: BaseNetworkResult<SellerListDataResponse>) {
        // A null body sends the transport error text and status to returnError.
        if (res.outputContent != null) {
            val  data = res.outputContent
            // The response counts as empty only when both lists are null or empty, so one filled
            // list is enough for success.
            if (data?.items.isNullOrEmpty() && data?.itemsOrder.isNullOrEmpty()) {
                returnError(BaseNetworkError(BaseNetworkError.EMPTY_RESPONSE, BaseNetworkError.EMPTY_RESPONSE_CODE))
            } else {
                delegate.onSuccess(data!!)
            }
        } else {
            returnError(BaseNetworkError(res.error.errorString, res.error.httpStatus))
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    /**
     * The error code is always an empty string, whatever error is passed in.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    companion object {
        private const val TAG = "HandleFetchSellerList"
        private const val DEFAULT_DELIVERY_TIMEZONE = "America/Los_Angeles"
        private const val PRIORITY_ZONE = "priorityzone"
        /**
         * These values are read once, when the companion object first loads, so the banner and
         * visitor id stay fixed for the rest of the process.
         */
        private var CURRENT_BANNER = Settings.GetSingltone().appBanner.hostName
        private val visitorId = UAELocalStorage((Settings.GetSingltone().appContext)).fetchAbsVisitorId()
    }
}
