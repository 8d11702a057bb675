/*
 * Declares the contract for loading the kitchen response wrapped in a Resource.
 */
package com.gg.uma.feature.mykitchen.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mykitchen.model.MyKitchenResponse

interface MyKitchenRepository {
    suspend fun fetchMyKitchenData(): Resource<MyKitchenResponse>
}
