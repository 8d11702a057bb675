/*
 * Turns the callback-based order-status network calls into suspend functions that return a
 * Resource instead of throwing. Each call takes the shared OSS factory instance, attaches a
 * delegate, configures the request with the customer GUID from user preferences, and then starts
 * the connection. The delegate resumes the suspended coroutine once, with Resource.success on a
 * response or Resource.error on a failure. The active-order request also sends a nullable
 * subscription flag, which depends on a feature flag and on the user's stored subscription list.
 */
package com.gg.uma.feature.dashboard.ordersummary.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistory
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.room.AlbertsonDataBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * This OrderSummaryRepositoryImpl class is used for fetching the data from the api.
 */
class OrderSummaryRepositoryImpl(private val orderSummaryDbConverter: OrderSummaryDbConverter,
                                 private val userPreferences: UserPreferences,
private val albertsonDataBase: AlbertsonDataBase): BaseRepository() {
    companion object {
        const val OSS_EVENT = "OSS-Event::"
        private const val TAG = "OrderSummaryRepositoryImpl"
    }
    suspend fun fetchOrderHistory(): Resource<OrderHistoryObject> {
        // The coroutine stays suspended until one of the delegate callbacks resumes it. The
        // callback is set before the request is configured and started so that the result reaches
        // this continuation.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getOSSFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OrderHistoryObject> {
                override fun onSuccess(response: OrderHistoryObject) {
                    continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError?) {
                    // Failures come back as a value, not an exception. A missing error or HTTP
                    // status gives -1, and the cause is wrapped in a new Throwable, so the
                    // Throwable is non-null even when the cause is null.
                    continuation.resume(Resource.error(error?.errorString, error?.httpStatus?:-1, null, Throwable(error?.cause)))
                }
            }).fetchOrderHistoryData(userPreferences.safeCustGuID, true).startNwConnection()
        }
    }

    suspend fun getActiveOrderHistory(): Resource<ActiveOrderHistory> {
        // Follows the same suspend-and-resume pattern as fetchOrderHistory, but passes the
        // three-valued result of isSnsOrdersRequired, which may be null.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getOSSFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ActiveOrderHistory> {
                override fun onSuccess(response: ActiveOrderHistory) {

                    continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError?) {
                    continuation.resume(Resource.error(error?.errorString, error?.httpStatus?:-1, null, Throwable(error?.cause)))
                }
            }).getActiveOrderHistory(userPreferences.safeCustGuID, isSnsOrdersRequired()).
            startNwConnection()
        }
    }

    /**
     * Returns null when the feature flag is off. When the flag is on, it returns false only if the
     * stored subscribed-items list exists and is empty. A non-empty list gives true, and a missing
     * subscription list or items list also falls back to true.
     */
    fun isSnsOrdersRequired(): Boolean? {
        return if (UtilFeatureFlagRetriever.isScheduleAndSaveForWismoEnabled()){
            (userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.isNotEmpty() ?: true)
        } else null
    }
}
