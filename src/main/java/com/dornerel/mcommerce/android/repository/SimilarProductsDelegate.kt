/*
 * Turns a search response for similar products into parsed product models posted to a LiveData
 * wrapper. A new background thread handles success and attaches pagination data when the response
 * has it. A missing body posts a failed RESPONSE_EMPTY wrapper. Errors post an empty list whose
 * status depends on the HTTP status.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages

class SimilarProductsDelegate(
    private val liveData: MutableLiveData<DataWrapper<List<ProductModel>>>
) : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {

    override fun onSuccess(bloomReachResponse: ProductsByBloomReachResponse) {
        Thread {
            bloomReachResponse.response?.let { response ->
                val list =
                    ProductModel.parseProducts((response.bloomreachProducts ?: mutableListOf()))
                // Unlike the aisle delegate, this one sets no item type, beacons or analytics
                // fields on the parsed models.
                val wrapper = DataWrapper(list, DataWrapper.STATUS.SUCCESS)
                // Pagination is attached only when both start and numFound are non-null; otherwise
                // the wrapper carries the list alone.
                if(null != response.start && null != response.numFound){
                    wrapper.customObject = PaginationData(response.start!!,response.numFound!!)
                }
                liveData.postValue(wrapper)
            } ?: run {
                liveData.postValue(
                    DataWrapper(
                        ArrayList(),
                        DataWrapper.STATUS.FAILED,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                    )
                )
            }

        }.start()
    }

    override fun onError(error: NetworkError) {
        // Statuses 200 through 204 count as success with an empty list that still carries the
        // error string and code; for example, 204 yields SUCCESS and 404 yields FAILED.
        liveData.postValue(DataWrapper(ArrayList(), if (error.httpStatus in 200..204) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED, error.errorString, error.errorCode ))
    }

}
