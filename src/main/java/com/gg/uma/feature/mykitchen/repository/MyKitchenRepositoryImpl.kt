/*
 * Loads the kitchen response for the user's current store through the shared network factory and
 * turns its callback into a suspending result. The store id is read from user preferences at each
 * call, the request is configured and started inside the coroutine bridge, and whichever delegate
 * method fires first resumes the caller with a success or error Resource.
 */
package com.gg.uma.feature.mykitchen.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.mykitchen.model.MyKitchenResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MyKitchenRepositoryImpl : BaseRepository(), MyKitchenRepository {

    /**
     * Uses suspendCancellableCoroutine to convert the callback-based API call
     * into a suspending function, so it can be treated like a regular suspending function.
     */
    override suspend fun fetchMyKitchenData(): Resource<MyKitchenResponse> {
        // The caller stays suspended until one of the delegate callbacks resumes it; no
        // cancellation handler is registered here.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyKitchenResponse> {
                    // The error itself may be null, so each field falls back: the message becomes
                    // null, the code becomes -1, and the throwable wraps a possibly null cause.
                    override fun onError(error: NetworkError?) {
                        continuation.resume(
                            Resource.error(
                                msg = error?.errorString,
                                errorCode = error?.httpStatus ?: -1,
                                data = null,
                                throwable = Throwable(error?.cause)
                            )
                        )
                    }

                    // A null response is still reported as success, leaving null handling to the
                    // mapping layer.
                    override fun onSuccess(response: MyKitchenResponse?) {
                        // Resume the coroutine with a success
                        continuation.resume(Resource.success(response))
                    }
                })
                .fetchMykitchenData(UserPreferences(Settings.GetSingltone().appContext).storeId)
                .startNwConnection()

        }
    }
}
