/*
 * Loads clipped deals for a list of offer identifiers through the shopping list use case and
 * exposes the result, with its size, as two LiveData streams for the screen to observe.
 * getCategoryClippedDeals runs the use case flow in viewModelScope and copies each successful
 * emission into a backing list before publishing it. onClick turns card taps into navigation
 * events on screenNavigationLiveData, choosing the destination by tag.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.usecase.IShoppingListUseCase
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

class ClippedDealsDetailViewModel(
    private val context: Context,
    private val shoppingListUseCase: IShoppingListUseCase
) :
    BaseViewModel(), OnClick<Any> {
    /**
     * Backing list that is refilled in place on each successful load and is itself published as
     * the LiveData value.
     */
    private var uiModelList: MutableList<BaseUiModel> = mutableListOf()

    private val _clippedDealsListLiveData = MutableLiveData<List<BaseUiModel>>()
    val clippedDealsListLiveData: LiveData<List<BaseUiModel>> get() = _clippedDealsListLiveData

    private val _clippedDealCountsLiveData = MutableLiveData<Int>()
    val clippedDealCountsLiveData: LiveData<Int> get() = _clippedDealCountsLiveData

    fun getCategoryClippedDeals(offersList: List<String>) {
        viewModelScope.launch {
            // flowOn moves only the upstream work to IO, while collect still runs on
            // viewModelScope's main dispatcher, so assigning .value directly is allowed here.
            shoppingListUseCase.fetchClippedDealsCategory(offersList).flowOn(Dispatchers.IO)
                .collect { resource ->
                    if (resource.status == Status.SUCCESS) {
                        // Loading or error statuses, and success with null data, are ignored, so
                        // the previous list and count stay visible.
                        resource.data?.let {
                            // Clearing first makes each emission replace the contents rather than
                            // append: 5 items followed by 3 items leaves a count of 3, not 8.
                            uiModelList.clear()
                            uiModelList.addAll(it)
                            _clippedDealsListLiveData.value = uiModelList
                            _clippedDealCountsLiveData.value = uiModelList.size

                        }
                    }
                }
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Any tag other than these two does nothing.
        if (tag == "CLIP_DEAL_TAG") {
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.my_list_clipped_deals
            )
        } else if (tag == "OFFER_CARD_DETAILS") {
            screenNavigationLiveData.value =
                ScreenNavigation(
                    3002, Bundle().apply {
                        // The cast throws ClassCastException if a card sends a model that is not a
                        // DealUiModel.
                        putParcelable("data_model", dataModel as DealUiModel)
                    }
                )
        }
    }
}
