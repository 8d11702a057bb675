package com.gg.uma.feature.personalization.dfta.repository

import android.content.Context
import com.obdaria.core.analytics.analytics.getSessionId
import com.obdaria.core.analytics.analytics.getTntId
import com.obdaria.core.analytics.analytics.getVisitorId
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Implementation of [com.gg.uma.feature.personalization.dfta.repository.DftaRepository].
 */
class DftaRepositoryImpl(
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val orderRepository: OrderRepository
) : DftaRepository {

    /**
     * Retrieves the current delivery channel, lowercased.
     *
     * @return the channel string.
     */
    private fun getChannel(): String {
        val currentDeliveryType =
            Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType)
        // Kotlin's lowercase() uses the invariant locale, so the channel does not vary with device
        // language.
        return currentDeliveryType.lowercase()
    }

    /**
     * Fetches zone DFTA data from the AEM parity API.
     *
     * @param zone The zone identifier to query (e.g. "zone1"). Defaults to "zone1" when null.
     * @return A [DataWrapper] containing the [com.gg.uma.api.model.aem_parity.AEMParityZoneResponse]
     * on success, or an error status with error code/string on failure.
     */
    override suspend fun getZoneDftaFromApi(zone: String?): DataWrapper<AEMParityZoneResponse> {
        // The three IDs are resolved one after another, so the request can start up to about three
        // seconds late when none are stored.
        val adobeVisitorid = adobeVisitorID()
        val tntId = adobeTntID()
        val sessionId = adobeSessionID()
        // The Target edge host takes its shard from the TNT ID. The part after the last "." is cut
        // at the first "_", so "ab.34_0" yields "34" and "mboxedge34.tt.omtrdc.net". A null ID
        // gives "mboxedge.tt.omtrdc.net", and an ID with no "." keeps the whole string up to "_".
        val suffix = tntId?.substringAfterLast(".")?.substringBefore("_") ?: ""
        // This has no timeout of its own and waits until the delegate reports success or error.
        return suspendCancellableCoroutine { continuation ->
            val delegate = object : NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse> {
                override fun onSuccess(response: AEMParityZoneResponse) {
                    continuation.resume(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }
                override fun onError(error: NetworkError?) {
                    // A null error still reports FAILED, with an empty message and code.
                    val errorMsg = error?.errorString ?: ""
                    val errorCode = error?.errorCode ?: ""
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            errorMsg,
                            errorCode
                        )
                    )
                }
            }
            AEMNetworkFactory()
                .setCallBack(delegate)
                .fetchDftaZone(
                    zone = zone ?: "zone1",
                    storeId = userPreferences.storeId,
                    channel = getChannel(),
                    tntId = tntId,
                    marketingCloudVisitorId = adobeVisitorid,
                    sessionId = sessionId,
                    edgeHost = "mboxedge$suffix.tt.omtrdc.net",
                    host = Settings.getServerEnv().aemEnv.host,
                    pageURL = "https://www.${Settings.GetSingltone().appBanner.hostName}.com",
                )
                .startNwConnection(false)
        }
    }

    /**
     * Checks whether the user is currently in modify-order mode.
     *
     * @return true if the repository reports modify-order mode is active.
     */
    override fun isInEditOrderMode(): Boolean {
        return orderRepository.isInModifyOrderMode()
    }

    /**
     * Indicates whether a flash slot is currently selected.
     *
     * @return true if flash slot is selected.
     */
    override fun isFlashSlotSelected(): Boolean {
        return orderRepository.isFlashSlotSelected
    }

    /**
     * Retrieves the Adobe Marketing Cloud visitor ID, either from SharedPreferences or from the SDK.
     * Times out after 1 second if the value cannot be resolved.
     *
     * @return The visitor ID string, or null if unavailable.
     */
    private suspend fun adobeVisitorID(): String? {
        val prefs = Settings.GetSingltone().appContext.getSharedPreferences(
            "visitorIDServiceDataStore",
            Context.MODE_PRIVATE
        )
        // The stored value always wins, and the SDK is asked only when the key is absent.
        return prefs.getString("ADOBEMOBILE_PERSISTED_MID", null)
            ?: withTimeoutOrNull(1000L) {
                // If the SDK hands back null, the continuation is never resumed, so only the 1000
                // ms timeout ends this wait and yields null.
                suspendCancellableCoroutine { cont ->
                    getVisitorId { visitorId ->
                        visitorId?.let { cont.resume(it) }
                    }
                }
            }
    }

    /**
     * Retrieves the Adobe session ID, either from SharedPreferences or from the SDK.
     * Times out after 1 second if the value cannot be resolved.
     *
     * @return The session ID string, or null if unavailable.
     */
    private suspend fun adobeSessionID(): String? {
        val prefs = Settings.GetSingltone().appContext.getSharedPreferences(
            "ADOBEMOBILE_TARGET",
            Context.MODE_PRIVATE
        )
        return prefs.getString("SESSION_ID", null)
            ?: withTimeoutOrNull(1000L) {
                // A null session ID from the SDK leaves this suspended until the timeout returns
                // null.
                suspendCancellableCoroutine { cont ->
                    getSessionId { sessionId ->
                        sessionId?.let { cont.resume(it) }
                    }
                }
            }
    }

    /**
     * Retrieves the Adobe TNT ID, either from SharedPreferences or from the SDK.
     * Times out after 1 second if the value cannot be resolved.
     *
     * @return The TNT ID string, or null if unavailable.
     */
    private suspend fun adobeTntID(): String? {
        val prefs = Settings.GetSingltone().appContext.getSharedPreferences(
            "ADOBEMOBILE_TARGET",
            Context.MODE_PRIVATE
        )
        return prefs.getString("TNT_ID", null)
            ?: withTimeoutOrNull(1000L) {
                // A null TNT ID from the SDK leaves this suspended until the timeout returns null,
                // which then empties the client code suffix.
                suspendCancellableCoroutine { cont ->
                    getTntId { tntId ->
                        tntId?.let { cont.resume(it) }
                    }
                }
            }
    }
}
