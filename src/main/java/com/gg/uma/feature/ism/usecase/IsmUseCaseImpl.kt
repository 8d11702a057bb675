/*
 * Serves the in-store mode screen by delegating to the deals and shopping-list sources. Coupon and
 * deals calls pass straight through to the deals repository and deals use case. Both list methods
 * use the same mapper to combine shopping-list entities with the repository's aisle list into one
 * MyListDataModel. One method takes the entities from the repository fetch, the other from the
 * data source's cached entities. Only the cached path catches exceptions, turning them into an
 * error Resource.
 */
package com.gg.uma.feature.ism.usecase

import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.repository.ShoppingListDataSource
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.map

class IsmUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val dealsUseCase: DealsUseCase,
    val myListRepository: MyListRepository,
    val shoppingListDataMapper: ShoppingListDataMapper,
    private val dataSource: ShoppingListDataSource,
) : IsmUseCase {
    override suspend fun fetchWeeklyAdCoupons(): List<CompanionOffer> {
        return dealsRepository.fetchCompanionOffersCachedV2()
    }

    override suspend fun getAllDealsUiData(storeId: String, forceRefresh: Boolean): Flow<Resource<BaseUiModel>> {
        return dealsUseCase.getAllDealsUiData(storeId, forceRefresh)
    }

    override suspend fun fetchMyListShoppingListV2(storeId: String): MyListDataModel? {
        val flow =
            myListRepository.fetchMyListShoppingListV2(
                Utils.getNetworkConfigForShoppingList(),
                storeId,
                true,
            )
        // A missing data list is mapped as an empty list, so the mapper always receives a list.
        return shoppingListDataMapper.convertShoppingListEntityToListDataModel(
            flow.data ?: emptyList(),
            myListRepository.getAisleList(),
        )
    }

    override suspend fun fetchMyListFromShoppingListDB(): Resource<MyListDataModel> {
        try {
            // The map is lazy: the mapping and its getAisleList call run once per emitted
            // resource, and only when lastOrNull collects below.
            val responseFlow = dataSource.fetchCachedShoppingListEntity().map { resource ->
                shoppingListDataMapper.convertShoppingListEntityToListDataModel(
                    resource.data ?: emptyList(),
                    myListRepository.getAisleList(),
                )
            }
            // lastOrNull collects the flow to completion and keeps only the final mapped model; an
            // empty flow gives success with null data.
            return Resource.success(data = responseFlow.lastOrNull())
        } catch (ex: Exception) {
            // Failures thrown while collecting also land here; the new Throwable carries only the
            // message, not the original exception.
            return Resource.error(msg = ex.message, data = null, throwable = Throwable(message = ex.message))
        }
    }
}
