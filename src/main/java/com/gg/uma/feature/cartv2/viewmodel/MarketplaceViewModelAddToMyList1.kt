/*
 * Moves cart contents into My List. A non-null request string is sent to the remote add call while
 * the progress bar is shown. On success, the same string is turned into local entities stamped
 * with the returned item ids and saved to the local database. The first banner cart is then
 * removed as a move-to-list, and the returned ids are kept in saveMyListToDelete for a later
 * delete call. Any non-success status posts a move-all error instead.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.dornerel.mcommerce.android.R

/**
 * Adds the specified data to the user's My List.
 *
 * @param requestData The data to be added to the My List.
 */
internal suspend fun MarketplaceViewModel.addToMyList(
    requestData: String?,
    myListSyncProductUseCaseImpl: MyListSyncProductRepositoryImpl,
    myListSyncRepositoryHelper: MyListSyncRepositoryHelper
) {
    requestData?.let {
        isProgressBarShown.postValue(ProgressBarData(true))
        val postProcessMyListResponse = myListSyncProductUseCaseImpl.addItemMyListSync(it)
        // The progress flag is cleared as soon as the remote call returns, before its status is
        // checked.
        isProgressBarShown.postValue(ProgressBarData(false))

        if (postProcessMyListResponse.status == Status.SUCCESS) {
            val myListSyncEntityList = myListSyncRepositoryHelper.convertToMyListSyncEntity(it)
            // The cast targets a nullable type, so a null payload leaves itemIds null instead of
            // throwing.
            val myListResponse = postProcessMyListResponse.data as MyListSyncAddItemsResponse?
            val itemIds = myListResponse?.response?.itemIds
            val updatedMyListSyncEntityWithItemIds =
                myListSyncRepositoryHelper.updateItemId(myListSyncEntityList, itemIds)
            myListSyncProductUseCaseImpl.addListItemToMyListSyncDB(
                updatedMyListSyncEntityWithItemIds
            )
            // After successfully adding to MyList, delete the Banner cart from the cart page
            val bannerBasket =
                basketUiModelList.firstOrNull { it.isBannerCart() }

            // If no banner cart exists, the seller id is null and nothing matched is removed.
            removeCart(
                sellerId = bannerBasket?.seller?.sellerId,
                cartId = bannerBasket?.cartId.toString(),
                isMoveToList = true,
                isExpressCheckout = isExpressCheckout
            )
            // Falls back to an empty list when the response has no ids, so later deletes always
            // get a non-null list.
            saveMyListToDelete =
                (postProcessMyListResponse.data as MyListSyncAddItemsResponse?)?.response?.itemIds
                    ?: emptyList()
        } else {
            moveAllToListApiError.postValue(
                Resource.error(
                    context.getString(R.string.move_all_to_list_error),
                    context.getString(R.string.service_problem),
                    null,
                    null
                )
            )
        }
    }
}
