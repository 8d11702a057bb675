/*
 * Calling the loader loads my-list entities through the repository, always with an empty filter
 * list.
 */
package com.gg.uma.feature.mylist.usecase

import com.obdaria.listservices.database.ShoppingListEntity

class GetDealsFromShoppingListDbLoader(
    private val useCase: ShoppingListUseCase,
){
    suspend operator fun invoke() : List<ShoppingListEntity> = useCase.myListRepository.loadMyListFromDBV2(listOf())
}
