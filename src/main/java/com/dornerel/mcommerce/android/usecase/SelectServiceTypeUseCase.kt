/*
 * Declares a contract for validating a zip code through the V3 store resolver.
 */
package com.dornerel.mcommerce.android.usecase

import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

interface SelectServiceTypeUseCase {
    suspend fun validateZipCodeV3(zipcode: String?) : DataWrapper<StoreResolverResponse>
}
