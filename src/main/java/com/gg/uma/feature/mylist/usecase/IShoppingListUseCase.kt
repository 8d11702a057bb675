/*
 * Declares the reads behind the list and wallet screens. The last-synced store id and the zip code
 * are plain calls. The list, deal and email loads suspend, and most of them return a Flow of
 * Resource, which carries success or failure. fetchClippedDealsV2 and fetchStoreAislesV2 return a
 * single Resource instead.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import kotlinx.coroutines.flow.Flow

/**
 * The shopping list and clipped deals of the list and wallet screens, as [ShoppingListUseCase]
 * serves them.
 */
interface IShoppingListUseCase {

    fun fetchLastSyncedStoreId(): String?

    fun fetchStoreZipCode(): String

    suspend fun fetchClippedDealsV2(storeId: String): Resource<ClippedDealsUiModel>

    suspend fun fetchCategoryClippedDeals(storeId: String): Flow<Resource<List<ClippedDealUiModel>>>

    suspend fun fetchClippedDealsForNewClippedUi(storeId: String): Flow<Resource<List<NewClippedDealCardUiModel>>>

    suspend fun fetchClippedDealsCategory(offersList: List<String>): Flow<Resource<List<DealUiModel>>>

    suspend fun fetchCachedClippedDealCount(): Flow<Resource<ClippedDealsUiModel>>

    suspend fun fetchCachedShoppingListEntity(): Flow<Resource<MyListDataModel>>

    suspend fun fetchMyListEmailContent(): Flow<Resource<MyListEmailModel>?>

    /**
     * The only member that neither suspends nor looks up store data; it builds listing rows for a
     * category, and categoryName may be null.
     */
    fun getCategoryListingUiData(categoryName: String?): List<BaseUiModel>

    suspend fun fetchStoreAislesV2(): Resource<MyListDataModel>
}
