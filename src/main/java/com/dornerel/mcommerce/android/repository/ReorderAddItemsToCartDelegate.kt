/*
 * Resumes a suspended reorder add-to-cart request. It first copies the response's total item
 * quantity into the repository's cart preferences, so the stored count is updated before the
 * caller resumes.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReorderAddItemsToCartDelegate(
    private val continuation: CancellableContinuation<DataWrapper<ReorderCartItemsResponse>>,
    private val repository: OrderRepository
) : NWHandlerBaseNetworkModule.Delegate<ReorderCartItemsResponse> {

        /**
         * A null response or quantity leaves the stored cart count unchanged and still resumes
         * with SUCCESS, carrying whatever response arrived.
         */
        override fun onSuccess(response: ReorderCartItemsResponse?) {
                response?.totalItemQuantity?.toInt()?.let {
                        repository.cartPreferences().cartItemsCount = it
                }
                continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        }

        override fun onError(error: NetworkError?) {
                // A null error or message becomes an empty string, and a missing code becomes
                // empty too, so the FAILED wrapper never carries null for either.
                val errorString =
                        if(error?.errorString  != null) {
                         error?.errorString ?:""
                        } else {
                        ""
                        }
                continuation.resume(DataWrapper(null,
                        DataWrapper.STATUS.FAILED,
                        errorString,
                        error?.errorCode ?: ""
                ))

        }
}
