/*
 * Loads flyer, benefit, UPC and weekly-ad data over two network paths. Three suspend methods get
 * the generic NetworkFactory instance, run the request through a suspending connection, and pass a
 * non-null result through runCatchingApiNetworkResult; a null result is returned as null. The
 * other two wrap the callback-based AEMNetworkFactory in suspendCancellableCoroutine and resume
 * with a SUCCESS or FAILED DataWrapper from the delegate callbacks. The zone request also reads
 * Adobe identifiers, the stored store id, the delivery channel and environment hosts from app-wide
 * settings.
 */
package com.gg.uma.feature.fenrolor.repository

import android.content.Context
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.common.SingletonHolder
import com.gg.uma.feature.fenrolor.model.FenrolorUPCListResponse
import com.gg.uma.feature.fenrolor.model.FlyerDataResponse
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.google.gson.JsonArray
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.android.network.model.runCatchingApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val DEFAULT_DFTA_ZONE = "zone1"

class FenrolorRepository {

    /**
     * A null connection result is returned as null instead of being wrapped.
     */
    suspend fun fetchFlyerData(): ApiNetworkResult<List<FlyerDataResponse>>? {
        val anys =
            NetworkFactory.getGenericFactoryInstance()
        val res = anys.fetchFlyerData().getSuspendedNwConnectionResults(false)
        return res?.runCatchingApiNetworkResult()
    }

    suspend fun fetchFenrolorBenefits(publicationId: String?): ApiNetworkResult<JsonArray>? {
        val anys =
            NetworkFactory.getGenericFactoryInstance()
        // A null publicationId is sent as an empty string, so the request is still made.
        val res = anys.fetchFenrolorBenefits(publicationId.orEmpty()).getSuspendedNwConnectionResults(false)
        return res?.runCatchingApiNetworkResult()
    }

    suspend fun fetchUPCListData(
        storeId: String?,
        offerId: String?,
        source: String?
    ): ApiNetworkResult<FenrolorUPCListResponse>? {
        val anys =
            NetworkFactory.getGenericFactoryInstance()
        // Unlike the two methods above, this one uses startCoroutineNwConnection. Each null
        // parameter is replaced with an empty string before the call.
        val res = anys.fetchFenrolorUPCList(storeId.orEmpty(), offerId.orEmpty(), source.orEmpty()).startCoroutineNwConnection(false)
        return res?.runCatchingApiNetworkResult()
    }

    /**
     * Suspends until the AEM delegate reports back. onSuccess resumes with the response and
     * SUCCESS, and onError resumes with a null body and FAILED. The page token is passed on as
     * given, including null.
     */
    suspend fun getWeeklyAdDealsGrid(nextPageToken: String? = null): DataWrapper<P13NRecommendationsResponse> {
        return suspendCancellableCoroutine { continuation ->
            AEMNetworkFactory()
                .setCallBack(object : ExternalNWDelegate,
                    NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse> {
                    override fun onSuccess(response: P13NRecommendationsResponse) {
                        continuation.resume(
                            DataWrapper(
                                response,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    // When the error object is null, both the message and the code become empty
                    // strings.
                    override fun onError(error: NetworkError?) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.getErrorString() ?: "",
                                error?.getErrorCode() ?: ""
                            )
                        )
                    }
                }).fetchWeeklyAdDealsGrid(nextPageToken).startNwConnection(false)
        }
    }

    /**
     * Follows the same callback-to-coroutine pattern for zone content. The three Adobe identifiers
     * are read once, before suspending, and reused in the request.
     */
    suspend fun getZoneWeeklyAdsFromApi(zone: String?): DataWrapper<AEMParityZoneResponse> {
        val visitorId = AdobeRescData().adobeVisitorID()
        val tntId = AdobeRescData().adobeTntID()
        val sessionId = AdobeRescData().adobeSessionID()
        return suspendCancellableCoroutine { continuation ->
            AEMNetworkFactory()
                .setCallBack(object : ExternalNWDelegate,
                    NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse> {
                    override fun onSuccess(response: AEMParityZoneResponse) {
                        continuation.resume(
                            DataWrapper(
                                response,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError?) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.getErrorString() ?: "",
                                error?.getErrorCode() ?: ""
                            )
                        )
                    }
                })
                .fetchWeeklyAdsZone(
                    zone ?: "zone1",
                    UserPreferences(
                        Settings.GetSingltone().appContext
                    ).storeId,
                    channel,
                    tntId,
                    visitorId,
                    sessionId,
                    // Edge host uses the part of the TNT id after the last '.' up to '_'
                    "mboxedge" + (tntId?.substringAfterLast(".")
                        ?.substringBefore("_") ?: "") + ".tt.omtrdc.net",
                    Settings.getServerEnv().getWeeklyAdsAEMEnv().getHost(),
                    "https://www." + Settings.GetSingltone().appBanner.hostName + ".com"
                ).startNwConnection(false)
        }
    }

    /**
     * Recomputed on every read from the current delivery preference and lowercased, so the next
     * zone request picks up a changed preference.
     */
    private val channel: String
        get() = Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType).lowercase()

    /**
     * The shared instance comes from SingletonHolder, and the factory lambda calls the no-argument
     * constructor.
     */
    companion object : SingletonHolder<FenrolorRepository, Context>({ FenrolorRepository() })
}
