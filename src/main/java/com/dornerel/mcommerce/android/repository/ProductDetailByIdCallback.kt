/*
 * Delivers a product detail result to LiveData and, when one is supplied, to an optional callback;
 * on success both receive the same SUCCESS wrapper instance.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class ProductDetailByIdCallback(private val liveData: MutableLiveData<DataWrapper<ProductDetailResponseV2>>, private val dataCallBack: ((DataWrapper<ProductDetailResponseV2>) -> Unit)?) : NWHandlerBaseNetworkModule.Delegate<ProductDetailResponseV2> {

    override fun onSuccess(response: ProductDetailResponseV2) {
        DataWrapper(response, DataWrapper.STATUS.SUCCESS).also {
            liveData.postValue(it)
            dataCallBack?.invoke(it)
        }
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
        // The callback gets its own wrapper, which carries only the error string and not the error
        // code posted to LiveData.
        dataCallBack?.invoke(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString))
    }
}
