/*
 * Invoking the loader reads my-list entities through the repository, passing the constructor's
 * integer filter unchanged.
 */
package com.gg.uma.feature.mylist.usecase

import com.obdaria.listservices.database.ShoppingListEntity

class FetchDealsAndAddsMyListLoader(
    private val useCase: ShoppingListUseCase,
    private val filter: List<Int>
){
    suspend operator fun invoke() : List<ShoppingListEntity> = useCase.myListRepository.loadMyListFromDBV2(filter)
}
