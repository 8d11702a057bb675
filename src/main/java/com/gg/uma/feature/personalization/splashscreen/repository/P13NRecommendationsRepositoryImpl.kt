/*
 * Implements the recommendations repository on top of the app's preference store and the
 * callback-based HandleP13NRecommendations request. The fetch suspends the caller and gathers
 * channel, postal code, banner and household id from app state. It then starts the request and
 * resumes with a success or error Resource when the delegate reports back.
 */
package com.gg.uma.feature.personalization.splashscreen.repository

import android.content.Context
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.remoteservices.p13n.HandleP13NRecommendations
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NWHandler
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class P13NRecommendationsRepositoryImpl(
    private val context: Context,
    umaSystemPreference: UMASystemPreference
) : BaseUserSessionRepository(context, umaSystemPreference), P13NRecommendationsRepository {


    /**
     * Each read and write goes to umaSystemPreference under one fixed key; nothing is cached in
     * this object.
     */
    override var lastDeclineCLVSplashShowedTime: Long
        get() = umaSystemPreference.getLong("DECLINE_CLV_SPLASH_SHOWED_TIME")
        set(value) {
            umaSystemPreference.writeLong("DECLINE_CLV_SPLASH_SHOWED_TIME", value)
        }

    override suspend fun fetchDeclineCLVDealsRecommendations(
        orderId: String?,
        placement: String?,
        uiPageSize: Int?,
        sessionId: String?,
        marketingCloudVisitorId: String?,
        tntId: String?,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean
    ): Resource<P13NRecommendationsResponse> {
        // Turns the delegate callback into a suspend call. The coroutine stays suspended until
        // onSuccess or onError resumes it, and network errors come back as Resource.error rather
        // than as exceptions.
        return suspendCancellableCoroutine { continuation ->
            val channel = Utils.getChannelType(
                DeliveryTypePreferences(context).selectedDeliveryPreferenceType
            ).lowercase()
            val postalCode = Util.getZipCode()
            val banner = Settings.GetSingltone().appBanner.hostName
            // A missing or non-numeric hhid becomes null instead of failing.
            val hhid = userPreferences.hhid?.toLongOrNull()

            val delegate = object : NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse> {
                override fun onSuccess(response: P13NRecommendationsResponse) {
                    continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.error("HandleP13NRecommendations", "Error: $error", true)
                    // Keeps the error string and HTTP status, and wraps the error's cause in a new
                    // Throwable.
                    continuation.resume(
                        Resource.error( error.errorString, error.httpStatus, null, Throwable(error.cause))
                    )
                }
            }

            // Only orderId, placement, page size, session and visitor ids, and the two exclude
            // flags come from the caller. The other values are resolved by this repository.
            HandleP13NRecommendations(
                orderId = orderId,
                placement = placement,
                uiPageSize = uiPageSize,
                channel = channel,
                storeId = storeId,
                postalCode = postalCode,
                sessionId = sessionId,
                marketingCloudVisitorId = marketingCloudVisitorId,
                tntId = tntId,
                excludeOrderItems = excludeOrderItems,
                excludeCartItems = excludeCartItems,
                hhid = hhid,
                banner = banner,
                delegate = delegate
            ).startNwConnection(false)
        }
    }
}
