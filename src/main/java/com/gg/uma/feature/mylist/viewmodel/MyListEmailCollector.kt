/*
 * Copies each emitted email resource into the view model's email live data, posting the data on
 * SUCCESS and null on any other status. Observers therefore see null both for failures and for a
 * success without data.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListEmailModel

import kotlinx.coroutines.flow.FlowCollector

class MyListEmailCollector(
    private val viewModel: MyListViewModel
) : FlowCollector<Resource<MyListEmailModel?>> {

    override suspend fun emit(value: Resource<MyListEmailModel?>) {
        when (value.status) {
            Status.SUCCESS -> {
                // Unlike postValue, setValue requires this collector to run on the main thread.
                viewModel._emailMyListLiveData.setValue(value.data)
            }

            else -> {
                viewModel._emailMyListLiveData.setValue(null)
            }
        }
    }
}
