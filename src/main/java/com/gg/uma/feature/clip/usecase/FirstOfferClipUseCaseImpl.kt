/*
 * Implements the use case by handing back the data source's observeFirstOfferClip flow as is, with
 * no mapping, filtering or buffering of its own.
 */
package com.gg.uma.feature.clip.usecase

import com.gg.uma.feature.mylist.repository.ShoppingListDataSource
import kotlinx.coroutines.flow.Flow

class FirstOfferClipUseCaseImpl(
    private val shoppingListRepository: ShoppingListDataSource
) : FirstOfferClipUseCase {

    override fun observeFirstOfferClip(): Flow<Unit> =
        shoppingListRepository.observeFirstOfferClip()
}
