/*
 * Holds the module's shared configuration in a singleton and turns the callback-based OSLM and
 * SVSS handlers into suspend calls that return DataWrapper results. initialize must run first.
 * Until it sets duArrivalNWConfig and svssNWConfig, every network call resolves at once as FAILED
 * with code OS-FF-Generic, and the timestamp helpers return null or do nothing. Each suspend call
 * builds one handler with an anonymous BaseDelegate whose onSuccess or onError resumes the
 * continuation. After resuming, successful OSLM calls write debug log lines that carry the order
 * id and, for event calls, the appDLogs flow text.
 */
package com.dornerel.fulfillment.dugarrival.repository

import android.os.Parcelable
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.dugarrival.config.DugCallbacks
import com.dornerel.fulfillment.dugarrival.model.AltPersonCheckInStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalGetAltPickerResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalSaveAltPickerRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalSaveAltPickerResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.preferences.DugArrivalPreferences
import com.dornerel.fulfillment.dugarrival.repository.api.HandleOSLMDeleteAltPicker
import com.dornerel.fulfillment.dugarrival.repository.api.HandleOSLMGetAltPicker
import com.dornerel.fulfillment.dugarrival.repository.api.HandleOSLMGetOrderDetails
import com.dornerel.fulfillment.dugarrival.repository.api.HandleOSLMPostAltPickerInfo
import com.dornerel.fulfillment.dugarrival.repository.api.HandleOSLMUpdateOrderStatus
import com.dornerel.fulfillment.dugarrival.utils.isAutomaticFlow
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrivalV2.model.NutritionInsightsResponse
import com.dornerel.fulfillment.dugarrivalV2.repository.api.HandleNutritionInsights
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The functions below build these same texts from inline literals, so changing a constant here
 * does not change their log output.
 */
const val ALT_PICKUP_FLOW = "ALT::"

const val NORMAL_PICKUP_FLOW = "NORMAL::"

const val HOME_CHECK_IN_FLOW = "HOME"

const val ORDER_DETAILS_CHECK_IN_FLOW = "ORDER-DETAILS"

const val MANUAL_FLOW = "MANUAL::"

const val AUTOMATED_FLOW = "AUTOMATED::"

const val OSLM_ALT_PICKUP_GET = "OSLM-ALT-PICKUP::GET::"

const val OSLM_ALT_PICKUP_DELETE = "OSLM-ALT-PICKUP::DELETE::"

const val OSLM_POST_EVENT_API_RESPONSE = "OSLM_POST_EVENT_API_RESPONSE::"

const val OSLM_GET_EVENT_API_RESPONSE = "OSLM_GET_EVENT_API_RESPONSE::"

const val OSLM_EVENT_POST = "OSLM-Event::POST::"

const val OSLM_EVENT_GET = "OSLM-Event::GET::"

/**
 * This is the code used when a handler error carries no code and when the needed network config is
 * null; the functions write it as the literal OS-FF-Generic.
 */
const val DA_GENERIC_ERR_CODE = "OS-FF-Generic"

object DugArrivalRepository {
    private val TAG = "DugArrivalRepository"

    /**
     * initialize takes this from the entry keyed oslm_network_config; every call except
     * getNutritionInsights depends on it.
     */
    var duArrivalNWConfig: NetworkConfig<Parcelable>? = null

    /**
     * initialize takes this from the entry keyed svss_network_config; only getNutritionInsights
     * uses it.
     */
    var svssNWConfig: NetworkConfig<Parcelable>? = null

    /**
     * Supplies the fallback order ids, the logged-in and from-home flags, and the debug switch
     * passed to startNwConnection, which becomes false when settings is null.
     */
    var settings: DugArrivalSetting? = null

    var preferences: DugArrivalPreferences? = null

    var callbackListener: DugCallbacks? = null

    /**
     * Set by callers and read only when an arrival status update is sent. It must be true,
     * together with a qualifying event, for altPersonCheckedIn to become Y.
     */
    var updateArrivalStatusWithAltPickupPerson: Boolean = false

    /**
     * Copies the module config into the singleton fields. Each network config is the second
     * element of the first pair whose key matches, and a missing key or null networkConfigs leaves
     * that field null. The cast throws ClassCastException if the listener is non-null but not a
     * DugCallbacks.
     */
    fun initialize(
        moduleConfig: ModuleConfig<Parcelable, DugArrivalSetting, Any>,
        dugArrivalPreferences: DugArrivalPreferences
    ) {
        this.duArrivalNWConfig = moduleConfig.networkConfigs?.firstOrNull {
            it.first == "oslm_network_config"
        }?.second
        this.svssNWConfig = moduleConfig.networkConfigs?.firstOrNull {
            it.first == "svss_network_config"
        }?.second
        this.settings = moduleConfig.moduleData
        this.preferences = dugArrivalPreferences
        this.callbackListener = moduleConfig.callbackListener as DugCallbacks?
    }

    /**
     * The login-less source is used only when settings exist and isLoggedIn is exactly false; null
     * settings or a null isLoggedIn give LM-ABS-Android.
     */
    val mobileEventSource: String
        get() = if (settings != null && settings?.isLoggedIn == false)
            "LM-ABS-Android-LoginLessCheckin"
        else
            "LM-ABS-Android"

    /**
     * Each id falls back to its settings value when its argument is null, so a call with no
     * arguments looks up the configured order. The result is SUCCESS with the response, or FAILED
     * with the error's message and code.
     */
    suspend fun getOrderDetails(orderId: String? = null,
                                fulfillmentOrderId: String? = null): DataWrapper<DugArrivalResponse> =
        suspendCancellableCoroutine { continuation ->
            duArrivalNWConfig?.let {
                HandleOSLMGetOrderDetails(orderId = orderId ?: settings?.orderId,
                    fulfillmentOrderId = fulfillmentOrderId ?: settings?.fulfillmentOrderId,
                    networkConfig = it,
                    delegate = object : BaseDelegate<DugArrivalResponse> {
                    // This resumes first and logs afterwards. The second log line uses
                    // settings.orderId even when a different orderId argument was passed.
                    override fun onSuccess(response: DugArrivalResponse) {
                        continuation.resume(
                            DataWrapper(
                                response,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )

                        logDebug(TAG,"OSLM_GET_EVENT_API_RESPONSE:: ${response ?: "response is null"}", true)
                        val tag = "OSLM-Event::GET"
                        logDebug(TAG,"$tag::${response?.customerArrivalStatus}::${settings?.orderId}::$appDLogs", true)
                    }
                    override fun onError(error: NetworkErrorWrapper) {
                        // A missing message becomes empty and a missing code becomes
                        // OS-FF-Generic, so every FAILED result from this object carries a code.
                        val errMsg = error?.errorString ?: ""
                        val errCode = error?.errorCode ?: "OS-FF-Generic"
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                errMsg,
                                errCode
                            )
                        )
                    }
                })?.startNwConnection(settings?.debugEnabled ?:false)
            } ?: continuation.resume(
                DataWrapper(null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    "OS-FF-Generic")
            )
        }

    /**
     * Fetches the alternate pickup person through a GET that takes no order id from this side.
     */
    suspend fun getAltPickerInfo(): DataWrapper<DugArrivalGetAltPickerResponse> =
        suspendCancellableCoroutine { continuation ->
            duArrivalNWConfig?.let {
                HandleOSLMGetAltPicker(networkConfig = it,
                    delegate = object : BaseDelegate<DugArrivalGetAltPickerResponse> {
                        override fun onSuccess(response: DugArrivalGetAltPickerResponse) {
                            continuation.resume(
                                DataWrapper(
                                    response,
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                            // This line records the response and settings.orderId under the GET
                            // tag.
                            val tag = "OSLM-ALT-PICKUP::GET"
                            logDebug(TAG,"$tag::$response::${settings?.orderId}", true)
                        }

                        override fun onError(error: NetworkErrorWrapper) {
                            val errMsg = error?.errorString ?: ""
                            val errCode = error?.errorCode ?: "OS-FF-Generic"
                            continuation.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    errMsg,
                                    errCode
                                )
                            )
                        }
                    })?.startNwConnection(settings?.debugEnabled ?: false)
            } ?: continuation.resume(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    "OS-FF-Generic"
                )
            )
        }

    /**
     * Stamps altPersonCheckedIn Y or N on the request before the handler is created, so the body
     * later serialized from this same object already carries the flag. The stamp is applied even
     * when the OSLM config is null and the call fails at once.
     */
    suspend fun updateDugArrivalEventStatus(request: DugArrivalStatusUpdateRequest): DataWrapper<DugArrivalStatusUpdateResponse> =
        suspendCancellableCoroutine { continuation ->
            updateAltPickupPersonArrivalStatusRequestData(request)
            duArrivalNWConfig?.let {
                HandleOSLMUpdateOrderStatus(request,
                    it,
                    object : BaseDelegate<DugArrivalStatusUpdateResponse> {

                        override fun onSuccess(response: DugArrivalStatusUpdateResponse) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))

                            logDebug(TAG,"OSLM_POST_EVENT_API_RESPONSE:: ${response ?: "response is null"}", true)
                            val tag = "OSLM-Event::POST"
                            // Writes the request's own orderNumber, for example
                            // OSLM-Event::POST::ARRIVED::<orderNumber>::NORMAL::MANUAL::ORDER-DETAILS.
                            logDebug(TAG,"$tag::${request.event?.name}::${request.orderNumber}::$appDLogs", true)
                        }

                        override fun onError(error: NetworkErrorWrapper) {
                            val errMsg = error?.errorString ?: ""
                            val errCode = error?.errorCode ?: "OS-FF-Generic"
                            continuation.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    errMsg,
                                    errCode
                                )
                            )
                        }
                    })?.startNwConnection(settings?.debugEnabled ?: false)
            } ?: continuation.resume(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    "OS-FF-Generic"
                )
            )
        }

    /**
     * Reads duArrivalNWConfig once into a local, so the null check and the handler use the same
     * value. It passes null as the suspended delegate and the anonymous BaseDelegate as the
     * delegate.
     */
    suspend fun postAltPickerInfo(request: DugArrivalSaveAltPickerRequest): DataWrapper<DugArrivalSaveAltPickerResponse> =
        suspendCancellableCoroutine { continuation ->
            val networkConfig = duArrivalNWConfig
            if (networkConfig != null) {
                HandleOSLMPostAltPickerInfo(request,
                    networkConfig,
                    null,
                    object : BaseDelegate<DugArrivalSaveAltPickerResponse> {

                        override fun onSuccess(response: DugArrivalSaveAltPickerResponse) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))

                            logDebug(TAG,"OSLM_POST_EVENT_API_RESPONSE:: ${response ?: "response is null"}", true)
                            val tag = "OSLM-Event::POST"
                            // Unlike appDLogs, this line always writes ALT:: and HOME around the
                            // AUTOMATED:: or MANUAL:: part, and it writes request.event whole
                            // rather than its name.
                            logDebug(TAG,"$tag::${request.event}::${request.orderNumber}::ALT::" +
                                    "${if (isAutomaticFlow) "AUTOMATED::" else "MANUAL::"}" +
                                    "HOME", true)
                        }

                        override fun onError(error: NetworkErrorWrapper) {
                            val errMsg = error?.errorString ?: ""
                            val errCode = error?.errorCode ?: "OS-FF-Generic"
                            continuation.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    errMsg,
                                    errCode
                                )
                            )
                        }
                    }).startNwConnection(settings?.debugEnabled ?: false)
            } else {
                continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "OS-FF-Generic"
                    )
                )
            }
        }

    /**
     * Falls back to settings.fulfillmentOrderId. The id goes into the handler's orderId parameter
     * and is appended to the path, so when both are null the path ends in /null.
     */
    suspend fun deleteAltPicker(fulfillmentOrderId: String? = null): DataWrapper<Any> =
        suspendCancellableCoroutine { continuation ->
            duArrivalNWConfig?.let {
                HandleOSLMDeleteAltPicker(fulfillmentOrderId ?: settings?.fulfillmentOrderId,
                    it,
                    delegate = object : BaseDelegate<Any> {
                        override fun onSuccess(response: Any) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))

                            val tag = "OSLM-ALT-PICKUP::DELETE"
                            logDebug(TAG,"$tag::$response::${settings?.orderId}", true)
                        }

                        override fun onError(error: NetworkErrorWrapper) {
                            val errMsg = error?.errorString ?: ""
                            val errCode = error?.errorCode ?: "OS-FF-Generic"
                            continuation.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    errMsg,
                                    errCode
                                )
                            )
                        }
                    })?.startNwConnection(settings?.debugEnabled ?: false)
            } ?: continuation.resume(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    "OS-FF-Generic"
                )
            )
        }

    /**
     * Returns null when settings, orderId or preferences is null, or when the order has no entry;
     * unparseable stored JSON also yields no entry.
     */
    fun getOrderConfirmedTimestamp(): Long? {
        return settings?.orderId?.let {
            preferences?.getWaitTimestamps()?.get(it)
        }
    }

    /**
     * Stores the timestamp under settings.orderId, overwriting any earlier one, and does nothing
     * when orderId or preferences is null.
     */
    fun updateOrderTimestamp(timestamp: Long) {
        settings?.orderId?.let { preferences?.setWaitTimestamp(it,timestamp) }
    }

    /**
     * Changes request.data in place, and a null data object is left untouched. Example:
     * PARKING_SPOT with the flag true gives Y, the same event with the flag false gives N, and a
     * null event gives N.
     */
    fun updateAltPickupPersonArrivalStatusRequestData(request: DugArrivalStatusUpdateRequest) {
        if (isValidAltPickupPersonDugArrivalV2StatusUpdate(request) && updateArrivalStatusWithAltPickupPerson) {
            request.data?.apply {
                altPersonCheckedIn = AltPersonCheckInStatus.Y
            }
        } else {
            request.data?.apply {
                altPersonCheckedIn = AltPersonCheckInStatus.N
            }
        }
    }

    /**
     * Returns true for the five listed events and false for a null request or null event.
     * updateAltPickupPersonArrivalStatusRequestData checks the V2 set, not this one.
     */
    fun isValidAltPickupPersonDugArrivalStatusUpdate(request: DugArrivalStatusUpdateRequest?): Boolean {
        return request?.event?.let {
            setOf(Event.ETA_SHARED,
                Event.GEO_FENCE_BROKEN,
                Event.ARRIVED,
                Event.STORE_NOTIFIED,
                Event.ON_THE_WAY).contains(it)
        } ?: false
    }

    /**
     * Adds PARKING_SPOT and STORE_CHECKIN to the public set, for seven events in all.
     */
    private fun isValidAltPickupPersonDugArrivalV2StatusUpdate(request: DugArrivalStatusUpdateRequest?): Boolean {
        return request?.event?.let {
            setOf(Event.ETA_SHARED,
                Event.GEO_FENCE_BROKEN,
                Event.ARRIVED,
                Event.STORE_NOTIFIED,
                Event.ON_THE_WAY,
                Event.PARKING_SPOT,
                Event.STORE_CHECKIN).contains(it)
        } ?: false
    }

    /**
     * Example: an automatic check-in opened from the alt pickup email deeplink and started from
     * home gives ALT::AUTOMATED::HOME. Null settings count as not from home and give
     * ORDER-DETAILS.
     */
    val appDLogs: String
        get() = "${if (isFromAltPickupCheckInEmailDeeplink) "ALT::" else "NORMAL::"}" +
            "${if (isAutomaticFlow) "AUTOMATED::" else "MANUAL::"}" +
            "${if (settings?.isFromHome == true) "HOME" else "ORDER-DETAILS"}"

    /**
     * Uses the SVSS config, so it succeeds or fails independently of duArrivalNWConfig. Null
     * arguments are sent as empty strings, and success is not logged.
     */
    suspend fun getNutritionInsights(orderId: String?, storeId: String?, banner: String?, responseType: String?): DataWrapper<NutritionInsightsResponse> =
        suspendCancellableCoroutine { continuation ->
            svssNWConfig?.let {
                HandleNutritionInsights(
                    orderId = orderId.orEmpty(),
                    storeId = storeId.orEmpty(),
                    banner = banner.orEmpty(),
                    responseType = responseType.orEmpty(),
                    networkConfig = it,
                    delegate = object : BaseDelegate<NutritionInsightsResponse> {
                        override fun onSuccess(response: NutritionInsightsResponse) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }
                        override fun onError(error: NetworkErrorWrapper) {
                            val errMsg = error?.errorString ?: ""
                            val errCode = error?.errorCode ?: "OS-FF-Generic"
                            continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, errMsg, errCode))
                        }
                    })?.startNwConnection(settings?.debugEnabled ?: false)
            } ?: continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "OS-FF-Generic"))
        }
}
