/*
 * Turns a callback-based network module into a suspend call for AI search queries. The method
 * suspends and registers a delegate on the generic network factory. It passes the caller's four
 * arguments plus store id, postal code, visitor id, delivery type, an optional customer id, the
 * conversation id and the banner host, then starts the connection. Whichever delegate callback
 * fires resumes the coroutine with a success or an error Resource.
 */
package com.gg.uma.feature.askanythingai.respository

import com.gg.uma.common.Resource
import com.gg.uma.feature.askanythingai.AskAnythingAIPreference
import com.gg.uma.feature.askanythingai.model.AskAnythingAISearchResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AdobeLocalRescData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "AskAnythingAIRepository"

/**
 * Each dependency defaults to an instance built on the app context from the Settings singleton;
 * callers may pass their own instead.
 */
class AskAnythingAIRepositoryImpl(
    private val userPreferences: UserPreferences = UserPreferences(
        Settings.GetSingltone().appContext
    ),
    private val deliveryTypePreferences: DeliveryTypePreferences = DeliveryTypePreferences(
        Settings.GetSingltone().appContext
    ),
    private val askAnythingAIPreference: AskAnythingAIPreference = AskAnythingAIPreference(
        Settings.GetSingltone().appContext
    )
) : AskAnythingAIRepository {

    /**
     * The flag is read on the first fetch and cached for this instance's lifetime, so a later flag
     * change is only seen by a newly built repository.
     */
    val isServerSideTagEnabled by lazy {
        UtilFeatureFlagRetriever.isServerSideTagEnabled()
    }

    /**
     * Fetch AskAnythingAI search query
     */
    override suspend fun fetchAskAnythingAISearchQueryResponse(
        query: String?,
        filterCriteria: String?,
        convFilterCriteria: String?,
        nextTurnIndex: String?
    ): Resource<AskAnythingAISearchResponse> {
        // Suspends until one delegate callback resumes it; setCallBack is chained before the
        // request and startNwConnection, so the delegate is in place when the request starts.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<AskAnythingAISearchResponse> {

                override fun onSuccess(response: AskAnythingAISearchResponse) {
                    continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.error(TAG, "Error: $error", true)
                    // Message and HTTP status come from the NetworkError, and no data payload is
                    // attached to the error Resource.
                    continuation.resume(
                        Resource.error(
                            error.errorString,
                            error.httpStatus,
                            null,
                            Throwable(error.cause)
                        )
                    )
                }

            }).fetchAskAnythingAISearchQueryResponse(
                query,
                filterCriteria,
                convFilterCriteria,
                nextTurnIndex,
                userPreferences.storeId,
                userPreferences.postalCode,
                AdobeLocalRescData.adobeVisitorId,
                deliveryTypePreferences.selectedDeliveryPreferenceType,
                if (isServerSideTagEnabled) userPreferences.safeCustUuID else null,
                askAnythingAIPreference.fetchConversationID(),
                Settings.GetSingltone().appBanner.hostName
            )
                .startNwConnection()
        }

    }
}
