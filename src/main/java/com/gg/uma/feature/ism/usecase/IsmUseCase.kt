/*
 * Declares what the in-store mode screen needs: weekly ad coupons, a flow of deals UI data, and
 * the shopping list loaded either remotely or from the local database.
 */
package com.gg.uma.feature.ism.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow

/**
 * Use Case Interface of In Store Mode screen
 */
interface IsmUseCase {
    suspend fun fetchWeeklyAdCoupons(): List<CompanionOffer>
    /**
     * Callers that omit forceRefresh get false.
     */
    suspend fun getAllDealsUiData(storeId: String, forceRefresh: Boolean = false): Flow<Resource<BaseUiModel>>
    suspend fun fetchMyListShoppingListV2(storeId: String): MyListDataModel?
    suspend fun fetchMyListFromShoppingListDB(): Resource<MyListDataModel>
}
