/*
 * Declares a store lookup and two suspend calls, each returning a flow of resources that hold
 * FreshPass UI model lists for a store ID.
 */
package com.gg.uma.feature.fp.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.Flow

interface FPUseCase {
    fun fetchSelectedStoreInfo(): SelectedStoreInfo
    suspend fun getFPCreditsPerksUiData(storeId:String): Flow<Resource<List<BaseUiModel>>>
    suspend fun getFPLTOUiData(storeId:String): Flow<Resource<List<BaseUiModel>>>
}
