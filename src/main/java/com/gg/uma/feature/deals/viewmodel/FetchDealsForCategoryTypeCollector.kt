/*
 * Applies category deal results to the deals view model. On success it clears and refills the deal
 * and header lists and republishes the title, count and deals. On failure it logs and sets the
 * generic error message, leaving the lists as they were.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.feature.wallet.model.DealItemCount
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class FetchDealsForCategoryTypeCollector(
    private val viewModel: DealsViewModel,
    private val categoryName: String
) : FlowCollector<Resource<BaseUiModel>> {

    override suspend fun emit(value: Resource<BaseUiModel>) {
        if (value.status == Status.SUCCESS) {
            viewModel.dealsDataList.clear()
            viewModel.dealsHeaderList.clear()
            // If data is null on success, the lists stay cleared but are not republished, so
            // observers keep their last values; the cast throws for any other model type.
            value.data?.let {
                (it as BrowseCategoryDealsUiModel).apply {
                    viewModel.dealsDataList.addAll(
                        viewModel.isNDOFFEnabledHideNdoOffersInDeals(
                            this.data
                        )
                    )
                    // The header holds one count item taken from dealCount, not from the size of
                    // the filtered list.
                    viewModel.dealsHeaderList.add(DealItemCount(count = it.dealCount))

                    viewModel._dealsTitleLiveData.value = categoryName
                    viewModel._dealsCountLiveData.value =
                        RecyclerDataWrapper(dataList = viewModel.dealsHeaderList)
                    viewModel._dealsLiveData.value =
                        RecyclerDataWrapper(dataList = viewModel.dealsDataList)
                }
            }
        } else {
            LogAdapter.debug(
                "CoroutineScope",
                "ErrorFetchDealsForCategoryType",
                true
            )
            viewModel.errorMessageLiveData.value =
                "Generic Error Action"
        }
    }
}
