package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.base.BaseUiModel
import kotlin.jvm.internal.Ref

internal suspend fun MyListViewModel.navigateToRewardDetailsScreenCoroutine(
    id: String?,
    rewardsItemUiData: Ref.ObjectRef<BaseUiModel>
) {
    // Check if we have cached reward data first
    if (id != null) {
        // Only the first cached reward is used; a null cache result clears any preset element.
        val cachedResult = myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(id)
        rewardsItemUiData.element = cachedResult?.dataList?.firstOrNull()
    }

    // Decide which flow to use
    if (rewardsItemUiData.element != null) {
        callScreenNavigation(rewardsItemUiData.element!!)
    } else {
        // Used when no reward was found in the cache.
        callFetchRewardsApi(id)
    }
}
