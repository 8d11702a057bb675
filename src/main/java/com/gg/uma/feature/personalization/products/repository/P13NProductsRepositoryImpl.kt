/*
 * Turns callback-based network requests into coroutine calls. Each method suspends, registers a
 * delegate on the generic network factory, builds the request and starts it. It resumes with a
 * success or error Resource when the delegate fires. Both requests take their channel from the
 * saved delivery preference, lowercased. The carousel request also sends the session's household
 * id and the app banner's host name.
 */
package com.gg.uma.feature.personalization.products.repository

import android.content.Context

import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.personalization.commons.entities.P13NFilterOption
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.P13NSortOptionRequest
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.util.ArrayList

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class P13NProductsRepositoryImpl(private val context: Context,
                                 umaSystemPreference: UMASystemPreference
) : BaseUserSessionRepository(context, umaSystemPreference), P13NProductsRepositiory {
    /**
     * Lazy, so the preferences object is built on first use, from the application context held by
     * Settings rather than from the constructor's context.
     */
    private val deliveryTypePreferences: DeliveryTypePreferences by lazy { DeliveryTypePreferences(Settings.GetSingltone().appContext) }

    /**
     * The delegate is attached before startNwConnection, so the response always has a callback to
     * reach. The third request argument is fixed at false. hhid becomes null when it is absent or
     * not a valid Long; for example, "abc" gives null. If the coroutine is cancelled first, a
     * later resume from the delegate is ignored.
     */
    override suspend fun fetchPersonalizationCarousel(orderId: String?, placement: String?, excludeCartItems: Boolean, storeId: String?, uiPageSize: Int?, modelConfigurationId: String?, includeFacets: Boolean?): Resource<PersonalizationResponse> =
        suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PersonalizationResponse> {
                override fun onSuccess(response: PersonalizationResponse) {
                    cancellableContinuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    // The error string and HTTP status move into the Resource with null data. The
                    // network error's cause is wrapped in a new Throwable.
                    cancellableContinuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause as Throwable?)))
                }
            }).fetchPersonalizationCarousel(orderId, placement, false, excludeCartItems, storeId, uiPageSize, userPreferences.hhid?.toLongOrNull(), Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType).lowercase(), Settings.GetSingltone().appBanner.hostName, modelConfigurationId, includeFacets).startNwConnection()
        }

    /**
     * Uses the same suspend-and-callback pattern as the carousel call, but sends no household id
     * or host name, only the token, channel, filter, facets flag and sort list.
     */
    override suspend fun fetchPurchaseHistoryProductGrid(nextPageToken: String?,
                                                         filter: P13NFilterOption?,
                                                         includeFacets: Boolean,
                                                         sort: ArrayList<P13NSortOptionRequest>?): Resource<P13NRecommendationsResponse> =
        suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse> {
                override fun onSuccess(response: P13NRecommendationsResponse) {
                    cancellableContinuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    // Failure is reported as an error Resource, never by throwing from the
                    // suspended call.
                    cancellableContinuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause as Throwable?)))
                }
            }).fetchPurchaseHistoryProductGrid(nextPageToken, Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType).lowercase(), filter, includeFacets, sort).startNwConnection()
        }
}
