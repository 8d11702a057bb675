/*
 * Validates a zip code by forwarding it to the repository's V3 store-resolver call and returning
 * its DataWrapper unchanged.
 */
package com.dornerel.mcommerce.android.usecase

import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository

class SelectServiceTypeUseCaseImpl(private val selectedServiceTypeRepository: SelectServiceTypeRepository) :
    SelectServiceTypeUseCase {
    override suspend fun validateZipCodeV3(zipcode: String?): DataWrapper<StoreResolverResponse> {
        // A null zip code is sent as an empty string.
        return selectedServiceTypeRepository.getStoreResolverDataV3(zipcode.orEmpty())
    }
}
