/*
 * Network delegate for a popular-products request. The string response body is ignored: on success
 * the repository reloads the products from the local database and posts them.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class MostPopularProductsCallback(private val liveData: MutableLiveData<DataWrapper<List<ProductObject>>>, private val repository: ProductListRepository, private val limit: Int) : NWHandlerBaseNetworkModule.Delegate<String> {
    /**
     * A failure posts an empty list rather than null, together with the error message and code.
     */
    override fun onError(error: NetworkError) {
        liveData.postValue(DataWrapper(listOf(), DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }

    override fun onSuccess(response: String) {
        repository.fetchMostPopularProductsFromDbOld(liveData, limit)
    }
}
