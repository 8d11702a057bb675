/*
 * Receives the outcome of a product search request for an aisle and turns it into a list of
 * product models posted to a LiveData wrapper. On success, a new background thread does the
 * parsing and bookkeeping. It tags each item with the item type and analytics fields, overwrites
 * the caller's response and facet holders with the fresh data, and fires the response callback.
 * Then it posts a success wrapper with optional pagination data. A missing response body or a
 * network error posts a failed wrapper instead, except statuses 204 to 206 from the shop tab,
 * which post an empty success.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.searchentities.FacetCounts
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The response and facet holders are shared objects that this delegate changes in place, and
 * passing null for either skips that update.
 */
class ProductsByAisleBloomReachDelegate(
    private val productsByBloomReachResponse: ProductsByBloomReachResponse?,
    private val facetCounts: FacetCounts?,
    private val responseCallback: ((ProductsByBloomReachResponse) -> Unit)?,
    private val liveData: MutableLiveData<DataWrapper<List<ProductModel>>>,
    private val itemType: Int,
    private val errorCallback: (() -> Unit)?,
    private val isFromShopTab: Boolean
) : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {

    override fun onSuccess(bloomReachResponse: ProductsByBloomReachResponse) {
        // Parsing runs off the calling thread, so every result leaves through postValue rather
        // than setValue.
        Thread {
            // A null response body falls through to the run block below and posts RESPONSE_EMPTY
            // as a failure. Placement beacons reach the parser only when the universal-beacons
            // flag is on, and a null product list parses as an empty one.
            bloomReachResponse.response?.let { response ->
                val productModelByBloomReach =
                    ProductModel.parseProducts(response.bloomreachProducts ?: mutableListOf(),placementBeacons = if(UtilFeatureFlagRetriever.isUniversalBeaconsEnable()) response.placementBeacons else null)
                // Every parsed model gets the itemType this delegate was built with.
                productModelByBloomReach.forEach { productModel ->
                    productModel.itemType = itemType
                }

                // The mapped list is not kept, and the call matters only for its effect: each
                // item's analytics model gets the product-grid section and coordinates computed
                // against the full parsed list, with null as the second argument.
                productModelByBloomReach.map { item ->
                    item.productModelForAnalytics.apply {
                        carouselSection = "product-grid"
                        rowSlotPosition =
                            item.getCoordinatesFrom(productModelByBloomReach, null)
                    }
                }
                // The caller-held response holder is updated before the callback runs, so code
                // reading it from the callback sees the new data.
                productsByBloomReachResponse?.response = bloomReachResponse.response
                // All four facet groups are replaced together, and each becomes null when the
                // response carries no facet counts.
                facetCounts?.let {
                    it.facetFields = bloomReachResponse.facetCounts?.facetFields
                    it.facetRanges = bloomReachResponse.facetCounts?.facetRanges
                    it.facetQueries = bloomReachResponse.facetCounts?.facetQueries
                    it.dynamicFacets = bloomReachResponse.facetCounts?.dynamicFacets
                }
                // The callback runs on this background thread, before the product list is posted.
                responseCallback?.invoke(bloomReachResponse)
                val successData =
                    DataWrapper(productModelByBloomReach, DataWrapper.STATUS.SUCCESS)
                // Pagination data is attached only when both start and numFound are present; for
                // example, start 40 and numFound 120 give PaginationData(40, 120).
                if(null != response.start && null != response.numFound){
                    successData.customObject = PaginationData(response.start!!,response.numFound!!)
                }

                liveData.postValue(successData)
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

    /**
     * No extra thread is started here, and the error callback fires before any value is posted.
     */
    override fun onError(error: NetworkError) {
        errorCallback?.invoke()
        // From the shop tab, statuses 204 through 206 post an empty list as SUCCESS. Any other
        // status, or the same status from elsewhere, posts FAILED with the error's string and
        // code.
        if(error.httpStatus in 204..206 && isFromShopTab){
            liveData.postValue(DataWrapper(emptyList(), DataWrapper.STATUS.SUCCESS))
        }else{
            liveData.postValue(
                DataWrapper(
                    ArrayList(),
                    DataWrapper.STATUS.FAILED,
                    error.errorString,
                    error.errorCode
                )
            )
        }
    }



}
