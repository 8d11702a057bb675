/*
 * Chooses how to refresh the shopping list and reduces the outcome to a status-only DataWrapper. A
 * pending meal-plan flag skips syncing once. When the feature flag is on during list launch, all
 * items are fetched. Otherwise the lists are fetched first if no list id is known yet, then the
 * full sync process runs.
 */
package com.gg.uma.feature.mylist.usecase

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.gg.uma.common.Status

suspend fun syncMyListShoppingListData(
    useCase: MyListSyncProductUseCaseImpl,
    isListLaunchSequence: Boolean,
    storeId: String,
    logging: Boolean,
    isForceRefresh: Boolean,
): DataWrapper<*>? {
    when (Constants.isFromMealPlanSDK) {
        true -> {
            // The flag is cleared here, so only the next call is skipped and later calls sync
            // normally.
            Constants.isFromMealPlanSDK = false
            return DataWrapper(null, STATUS.SUCCESS)

        }

        else -> {
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isListLaunchSequence) {
                        val resource =  useCase.customListGetAllPrdItems()
                        return if (resource.status == Status.ERROR) {
                            // An error without a message yields null instead of a FAILED wrapper,
                            // which is why the return type is nullable.
                            resource?.message?.let { DataWrapper(null, STATUS.FAILED, it) }
                        } else {
                            DataWrapper(null, STATUS.SUCCESS)
                        }
                    } else {
                        if (Constants.xAPIShoppingListId.isEmpty()) {
                            val allResource = useCase.getAllListMyListSync(false, false)
                            // The run stops only on an error that has data and is not code 204;
                            // any other result falls through to the sync.
                            if (allResource.status == Status.ERROR && allResource.errorCode != 204 && allResource.data != null) {
                                return allResource?.message?.let { DataWrapper(null, STATUS.FAILED, it) }
                            }
                        }

                        val syncWrapper = useCase.callSyncProcess(storeId, logging, isForceRefresh)

                        // A failed sync with no message also returns null rather than a FAILED
                        // wrapper.
                        return if (syncWrapper?.status == DataWrapper.STATUS.FAILED) {
                            syncWrapper?.message?.let { DataWrapper(null, STATUS.FAILED, it) }
                        } else {
                            DataWrapper(null, STATUS.SUCCESS)
                        }

                    }
        }
    }
}
