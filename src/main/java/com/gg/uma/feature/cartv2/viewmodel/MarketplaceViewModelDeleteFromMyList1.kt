/*
 * Removes items from My List remotely, showing the progress bar around the call; a null request
 * does nothing. On success it posts a true delete status and deletes the local items whose ids are
 * held in saveMyListToDelete, which addToMyList fills after a successful add.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.dornerel.mcommerce.android.R

/**
 * Deletes the specified data from the user's My List.
 *
 * @param requestData The data to be deleted from the My List.
 */
suspend fun MarketplaceViewModel.deleteFromMyList(
    requestData: String?,
    myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
) {
    requestData?.let {
        isProgressBarShown.postValue(ProgressBarData(true))
        val postProcessMyListResponse = myListSyncProductUseCaseImpl.deleteItemMyListSync(it)
        isProgressBarShown.postValue(ProgressBarData(false))

        if (postProcessMyListResponse.status == Status.SUCCESS) {
            deleteMyListAPIStatus.postValue(true)
            myListSyncProductUseCaseImpl.deleteMyListItems(saveMyListToDelete)
        } else if (postProcessMyListResponse.message != null) {
            deleteAllListApiError.postValue(
                Resource.error(
                    context.getString(R.string.delete_all_from_list_error),
                    context.getString(R.string.service_problem),
                    null,
                    null
                )
            )
        }
    }
}
