/*
 * Invocation delegates to the repository's database load with the constructor's integer filter,
 * returning the entities without mapping or sorting.
 */
package com.gg.uma.feature.mylist.usecase

import com.obdaria.listservices.database.ShoppingListEntity

/**
 * Loads deals list for clipped deals
 */
class LoadDealsListForClippedDealsLoader(
    private val useCase: ShoppingListUseCase,
    private val filter: List<Int>
){
    suspend operator fun invoke() : List<ShoppingListEntity> = useCase.myListRepository.loadMyListFromDBV2(filter)
}
