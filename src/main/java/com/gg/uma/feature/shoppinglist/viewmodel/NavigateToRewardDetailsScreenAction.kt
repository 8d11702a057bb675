/*
 * Opens reward details from a cached redeemed reward when one is found, otherwise asks the view
 * model to fetch rewards for the id.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.base.BaseUiModel
import kotlin.jvm.internal.Ref

class NavigateToRewardDetailsScreenAction(
	private val id: String?,
	private val rewardsItemUiData: Ref.ObjectRef<BaseUiModel?>,
	private val viewModel: ShoppingListViewModel,
) {
	suspend operator fun invoke() {
		id?.let {
			rewardsItemUiData.element =
				viewModel.myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(id)?.dataList?.firstOrNull()
		}
		// With a null id the lookup is skipped, so whatever the shared Ref already held decides
		// the branch.
		rewardsItemUiData.element?.let {
			viewModel.callScreenNavigation(it)
		} ?: viewModel.callFetchRewardsApi(id)
	}
}
