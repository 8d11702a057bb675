/*
 * Declares the lookups that search for a customer by phone number or by email. Each lookup
 * suspends and returns a DataWrapper from the data layer.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.dornerel.core.component.data.DataWrapper

/**
 * fetchEmailSearchV2 can yield a wrapper with a null payload, which callers must handle.
 */
interface SearchEmailPhoneUseCase {

    /**
     * Uses the same CustomerPhoneNoSearchRequest type that the phone one-time-code request
     * accepts.
     */
    suspend fun fetchPhoneNoSearch(customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest): DataWrapper<CustomerPhoneNoSearchResponse>

    suspend fun fetchEmailSearchV2(
        customerEmailSearchRequest: CustomerEmailSearchRequest,
    ): DataWrapper<CustomerEmailSearchResponseV2>
}
