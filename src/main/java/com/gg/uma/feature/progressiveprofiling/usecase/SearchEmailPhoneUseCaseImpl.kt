/*
 * Implements the phone and email search lookups by forwarding each request to
 * SearchEmailPhoneRepository. The repository's DataWrapper is returned untouched, including any
 * null payload.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepository

class SearchEmailPhoneUseCaseImpl(
    private val searchEmailRepository: SearchEmailPhoneRepository,
) : SearchEmailPhoneUseCase {

    /**
     * The return type is inferred from the repository and must match
     * DataWrapper<CustomerPhoneNoSearchResponse>.
     */
    override suspend fun fetchPhoneNoSearch(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
    ) = searchEmailRepository.fetchPhoneNoSearch(customerPhoneNoSearchRequest)

    /**
     * The email request is passed through as-is, with no trimming or validation.
     */
    override suspend fun fetchEmailSearchV2(customerEmailSearchRequest: CustomerEmailSearchRequest) =
        searchEmailRepository.fetchEmailSearchV2(
            customerEmailSearchRequest,
        )
}
