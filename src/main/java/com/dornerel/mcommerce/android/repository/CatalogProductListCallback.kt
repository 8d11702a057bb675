/*
 * Turns a catalog product response into a DataWrapper of ProductModel items and posts it to the
 * given LiveData, with page and product-count data attached as its custom object; a failure posts
 * a FAILED wrapper instead.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CatalogProductListCallback(private val liveData: MutableLiveData<DataWrapper<List<ProductModel>>>) : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
    override fun onSuccess(response: CatalogProductResponseObject) {
        // A response without products gives an empty list, so a successful post never carries null
        // data.
        val products = response.products?.let {
            ProductModel.parseProducts(it)
        } ?: arrayListOf()
        val dataWrapper = DataWrapper(products, DataWrapper.STATUS.SUCCESS)
        // Missing pagination falls back to zeros: with no pagination this builds PaginationData(0,
        // 0).
        dataWrapper.customObject = PaginationData(response.pagination?.page
                ?: 0, response.pagination?.productsCount ?: 0)
        liveData.postValue(dataWrapper)
    }

    override fun onError(error: NetworkError?) {
        // The error may be null, so the message and code may both be null.
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString, error?.errorCode))

    }
}
