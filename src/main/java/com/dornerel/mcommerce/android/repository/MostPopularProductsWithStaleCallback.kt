/*
 * Works like the plain popular-products delegate, except that a successful request also records
 * the product sync time before the database is read again.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class MostPopularProductsWithStaleCallback(
    private val liveData: MutableLiveData<DataWrapper<List<ProductObject>>>,
    private val repository: ProductListRepository,
    private val limit: Int
) : NWHandlerBaseNetworkModule.Delegate<String> {
    override fun onError(error: NetworkError) {
        liveData.postValue(
            DataWrapper(
                emptyList(),
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )
    }

    override fun onSuccess(response: String) {
        // The timestamp is in milliseconds since the epoch and is saved before the database fetch
        // starts, so the sync time is recorded whatever the read returns.
        repository.timeStampPreferences.productLastSyncTime = System.currentTimeMillis()
        repository.fetchMostPopularProductsFromDbOld(liveData, limit)
    }
}
