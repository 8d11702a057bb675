/*
 * Loads a product's increment price options (weight and price pairs) and publishes them to
 * observers through LiveData. Both load methods call the repository on the IO dispatcher, branch
 * on the wrapper status, and then post a list, an error or a progress flag. The price list and the
 * error go to separate observables. Progress is posted false after success or failure and true for
 * any other status. The two custom-list paths put a "Remove" entry at index 0, so their observers
 * must treat the first cell differently from real prices.
 */
package com.gg.uma.feature.eachvslb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.eachvslb.model.PriceResponse
import com.gg.uma.feature.eachvslb.model.PriceResponseError
import com.gg.uma.feature.eachvslb.repository.ProductIncrementListRepository
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LbVsEachViewModel(private val lbsVsEachProductRepository: ProductIncrementListRepository) :
    BaseViewModel() {


    /**Live Data*/
    var showPriceResponseDataLoaded = MutableLiveData<List<PriceResponse>>()

    private val _showPriceResponseError = SingleLiveEvent<PriceResponseError>()
    val showPriceResponseError: LiveData<PriceResponseError> = _showPriceResponseError

    var showProgressDataLoading = SingleLiveEvent<Boolean>()

    // Fetch increment price list for the given product
    fun loadPriceResponseData(upcId: String) {
        viewModelScope.launch {
            // The coroutine suspends here until the repository returns, so the status check below
            // only ever sees a completed result.
            val dataWrapper = withContext(Dispatchers.IO) {
                lbsVsEachProductRepository.getIncrementListData(
                        upcId
                )
            }
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    if (dataWrapper.data != null) {
                        // Only the first promo entry's increment list is used: with two entries
                        // holding 3 and 2 prices, 3 are published. A null or empty outer list
                        // becomes an empty list and falls into the error branch.
                        val response: List<PriceResponse>? =
                            dataWrapper.data!!.priceAndPromoResponse.orEmpty()
                                .let {
                                    if (it.isNotEmpty()){
                                        it[0].incrementPriceList.orEmpty()
                                    } else{
                                        emptyList()
                                    }
                                }
                        if (response?.isNotEmpty() == true) {
                            showPriceResponseDataLoaded.postValue(response)
                        } else {
                            // A success with no prices reports the wrapper message, or the error
                            // code if there is no message.
                            _showPriceResponseError.postValue(
                                PriceResponseError(
                                    dataWrapper.message ?: dataWrapper.errorCode
                                )
                            )
                        }
                    }
                    // Progress is cleared even when data is null, and in that case nothing else is
                    // posted.
                    showProgressDataLoading.postValue(false)
                }
                DataWrapper.STATUS.FAILED -> {
                    _showPriceResponseError.postValue(
                        PriceResponseError(
                            dataWrapper.errorCode
                        )
                    )
                    showProgressDataLoading.postValue(false)
                }
                else -> {
                    // Any status other than SUCCESS or FAILED shows the progress indicator.
                    showProgressDataLoading.postValue(true)
                }
            }
        }
    }

    // Fetch increment price list for the given product, with a leading remove cell
    fun loadMyProductListPriceResponseData(upcId: String) {
        viewModelScope.launch {
            val dataWrapper = withContext(Dispatchers.IO) {
                lbsVsEachProductRepository.getIncrementListData(
                    upcId
                )
            }
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    if (dataWrapper.data != null) {
                        val response: List<PriceResponse>? =
                            dataWrapper.data!!.priceAndPromoResponse.orEmpty()
                                .let {
                                    if (it.isNotEmpty()){
                                        it[0].incrementPriceList.orEmpty()
                                    } else{
                                        emptyList()
                                    }
                                }

                        if (response?.isNotEmpty() == true) {
                           // A fresh list keeps the remove cell first. For 3 fetched prices, 4
                           // items are posted and the real prices sit at indexes 1 to 3.
                           val localPriceList = ArrayList<PriceResponse>()
                            //This is to set first cell as remove cell
                            localPriceList.addAll(listOf(PriceResponse(weight = "Remove", price = "")))
                            localPriceList.addAll(response)
                            showPriceResponseDataLoaded.postValue(localPriceList)
                        } else {
                            _showPriceResponseError.postValue(
                                PriceResponseError(
                                    dataWrapper.message ?: dataWrapper.errorCode
                                )
                            )
                        }
                    }
                    showProgressDataLoading.postValue(false)
                }
                DataWrapper.STATUS.FAILED -> {

                    // A failure reports only the error code, unlike the empty-success case, which
                    // prefers the message.
                    _showPriceResponseError.postValue(
                        PriceResponseError(
                            dataWrapper.errorCode
                        )
                    )
                    showProgressDataLoading.postValue(false)
                }
                else -> {
                    showProgressDataLoading.postValue(true)
                }
            }

        }

    }

    // Builds the price list from the given increment prices, with a leading remove cell
    fun updatePriceList(priceList: List<CustomListGetAllListV2Response.IncrementPrice>?) {
        // Runs synchronously with no repository call. A null or empty input still yields a
        // one-item list holding only the Remove cell.
        val localPriceList = ArrayList<PriceResponse>()
        //This is to set first cell as remove cell
        localPriceList.add(PriceResponse(weight = "Remove", price = ""))
        // Each weight and price is turned into a string, and null values stay null.
        priceList?.forEach { item ->
            localPriceList.add(
                PriceResponse(
                    weight = item.weight?.toString(),
                    price = item.price?.toString()
                )
            )
        }
        // Posts to the same observable as the load methods, so whichever posts last decides what
        // observers see.
        showPriceResponseDataLoaded.postValue(localPriceList)
    }
}
