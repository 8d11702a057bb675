/*
 * Collects a flow of my-list resources and turns each emission into view-model state. On SUCCESS
 * the view model's shared list is rebuilt, with the header filter pill first and then the
 * response's UI models, and the result is published through the list live data. Any other status
 * re-adds the filter pills, logs the error code and message, and exposes the message as an error
 * string.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for handling cached my list data
 */
class MyListCachedDataCollector(private val viewModel: MyListViewModel) :
    FlowCollector<Resource<MyListDataModel>> {

    override suspend fun emit(value: Resource<MyListDataModel>) {
        when (value.status) {
            Status.SUCCESS -> {
                // A SUCCESS carrying null data changes nothing, and the live data is not
                // re-published.
                value.data?.let { response ->
                    viewModel.myListDataList.clear()
                    response.headerFilterPillUiModel?.let { viewModel.myListDataList.add(it as BaseUiModel) }
                    response.uiModelList?.let { myListDataList ->
                        if (myListDataList.isNotEmpty()) {
                            viewModel.myListDataList.addAll(myListDataList)
                        }
                    }
                    viewModel._myListLiveData.value = viewModel.myListDataList
                }
            }

            else -> {
                viewModel.addMyFilterPillsList()
                LogAdapter.error(
                    MyListViewModel.TAG,
                    Util.formatLog(MyListViewModel.ADDITIONAL_TAG, value.errorCode, value.message), true
                )
                // A null message is published as an empty string.
                viewModel.errorMessageLiveData.value = value.message ?: ""
            }
        }
    }
}
