/*
 * Collects a flow of delete results and, for an error result, logs its code and message and posts
 * a fixed error key to the view model's error message.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteStatusCollector<T>(
  private val viewModel: MyListViewModel,
) : FlowCollector<Resource<*>> {
  override suspend fun emit(value: Resource<*>) {
    // Results with any other status are ignored.
    if (value.status == Status.ERROR) {
      LogAdapter.error(
        MyListViewModel.TAG,
        Util.formatLog(MyListViewModel.ADDITIONAL_TAG, value.errorCode, value.message),
        true
      )
      viewModel.errorMessageLiveData.value = "mylistDeleteError"
    }
  }
}
