/*
 * Creates the remote list once a store id is known and request data can be built. On failure it
 * returns the response data with a FAILED status and the "myListSyncCreateError" message; on
 * success it records in user preferences that local data reached the server.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListSyncProductCardUIModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

suspend fun createListFlow(useCase: MyListSyncProductUseCaseImpl, storeId: String?): DataWrapper<MyListSyncProductCardUIModel> {
    storeId?.let {
        useCase.createRequestData()?.let { addListMyListSyncRequestDataModel ->
            val resource = useCase.createListMyListSync(requestData = addListMyListSyncRequestDataModel)
            when (resource.status != Status.SUCCESS) {
                true -> {
                    return DataWrapper(
                        resource.data, DataWrapper.STATUS.FAILED,
                        "myListSyncCreateError"
                    )
                }

                else -> {
                    // This flag is only set after a successful create.
                    with(UserPreferences(Settings.GetSingltone().appContext)) {
                        setLocalDataSyncedToXapi(true)
                    }

                }
            }
        } ?: run {
            // No request data or no store id is not an error: the caller gets SUCCESS with no
            // data.
            return DataWrapper(null, DataWrapper.STATUS.SUCCESS)
        }

    } ?: run {
        return DataWrapper(null, DataWrapper.STATUS.SUCCESS)
    }
    return DataWrapper(null, DataWrapper.STATUS.SUCCESS)
}
