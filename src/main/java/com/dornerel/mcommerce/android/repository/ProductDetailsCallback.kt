/*
 * Delivers a product-details result in two ways: by posting it to the supplied LiveData and, if a
 * callback was given, by invoking that callback with a matching wrapper. Success carries the
 * response's product, and an error carries a null product with a FAILED status.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.ProductDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class ProductDetailsCallback(
    private val liveData: MutableLiveData<DataWrapper<CatalogProduct>>,
    private val dataCallBack: ((DataWrapper<CatalogProduct>) -> (Unit))?
) : NWHandlerBaseNetworkModule.Delegate<ProductDetailsResponse> {
    override fun onSuccess(response: ProductDetailsResponse) {
        val datum = DataWrapper<CatalogProduct>(response.productDetail, DataWrapper.STATUS.SUCCESS)
        // postValue hands the value to the main thread, so observers are updated even when the
        // network layer calls back from a background thread.
        liveData.postValue(datum)
        dataCallBack?.let {
            it.invoke(datum)
        }

    }

    override fun onError(error: NetworkError) {
        val datum = DataWrapper<CatalogProduct>(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
        liveData.postValue(datum)
        dataCallBack?.let {
            // Unlike the LiveData value, this wrapper gets only the error text and no error code.
            it.invoke(DataWrapper<CatalogProduct>(null, DataWrapper.STATUS.FAILED, error.errorString))
        }

    }
}
