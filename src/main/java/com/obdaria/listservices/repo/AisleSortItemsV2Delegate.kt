/*
 * Resumes a suspended caller with one store's aisle list as read from the local database. On
 * success with a supported store status, the response is stored through the repository first and
 * the list is read back. In every other case the caller still receives the currently stored list,
 * marked FAILED.
 */
package com.obdaria.listservices.repo

import com.obdaria.listservices.database.AisleListEntity
import com.obdaria.listservices.model.aisle.MyListAisleSortResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AisleSortItemsV2Delegate(
    private val cancelCoroutine: CancellableContinuation<DataWrapper<List<AisleListEntity>>>,
    private val repository: MyListRepository,
    private val storeId: String,
) : BaseDelegate<MyListAisleSortResponse> {

    override fun onSuccess(response: MyListAisleSortResponse) {
        // Aisle sorting is only supported for store status "2"
        if (response?.storeStatus?.status != "2") {
            cancelCoroutine.resume(
                DataWrapper(
                    repository.database.myListDao().getAisleList(),
                    DataWrapper.STATUS.FAILED,
                    "Sort Aisle Not Supported",
                    ""
                )
            )
        } else {
            // The insert must come before the read below so that the returned list includes this
            // store's fresh aisle data.
            repository.insertAisleData(response, storeId)
            cancelCoroutine.resume(
                DataWrapper(
                    repository.database.myListDao().getAisleList(),
                    DataWrapper.STATUS.SUCCESS
                )
            )
        }
    }

    override fun onError(error: NetworkErrorWrapper) {
        // A network error still returns whatever aisle list is already stored, together with the
        // error text and code, or empty strings when these are absent.
        cancelCoroutine.resume(
            DataWrapper(
                repository.database.myListDao().getAisleList(),
                DataWrapper.STATUS.FAILED,
                error?.errorString ?: "",
                error?.errorCode ?: ""
            )
        )
    }
}
