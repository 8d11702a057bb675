/*
 * Declares the contract for getting kitchen cards ready for the home screen.
 */
package com.gg.uma.feature.mykitchen.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel

interface MyKitchenUsecase {
    suspend fun fetchMyKitchenData(): Resource<List<MyKitchenCardUIModel>>
}
