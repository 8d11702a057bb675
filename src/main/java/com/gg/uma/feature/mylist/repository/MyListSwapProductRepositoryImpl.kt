/*
 * Fetches swap products for a query by wrapping a callback-based network request in a suspending
 * call. The call resumes with a Resource success on a reply, or with a Resource error carrying the
 * HTTP status or -1.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSwapProductResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class MyListSwapProductRepositoryImpl : BaseRepository(), MyListSwapProductRepository {
    /**
     * The store ID is read from user preferences on each call, so the request uses whichever store
     * is stored at that moment.
     */
    override suspend fun fetchMyListSwapProductData(query: String): Resource<MyListSwapProductResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyListSwapProductResponse> {
                    override fun onSuccess(data: MyListSwapProductResponse?) {
                        val resource = Resource.success(data)
                        continuation.resume(resource)
                    }

                    override fun onError(error: NetworkError?) {
                        // Uses errorString rather than serverErrorMessage as the message, and -1
                        // when the HTTP status is missing.
                        val resource = Resource.error<MyListSwapProductResponse>(
                            error?.errorString, error?.httpStatus ?: -1, null, Throwable(error?.cause)
                        )
                        continuation.resume(resource)
                    }


                }).fetchMyListSwapProductData(
                    storeId = UserPreferences(Settings.GetSingltone().appContext)
                        .storeId, query = query
                ).startNwConnection()
        }
}
