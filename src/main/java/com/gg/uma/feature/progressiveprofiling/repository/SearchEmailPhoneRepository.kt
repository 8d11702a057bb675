/*
 * Declares two suspend lookups of a customer, one from an email search request and one from a
 * phone-number search request, each returning its response inside a DataWrapper so callers check
 * status and data the same way as the OTP calls.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.dornerel.core.component.data.DataWrapper

interface SearchEmailPhoneRepository {
    suspend fun fetchEmailSearchV2(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponseV2>
    suspend fun fetchPhoneNoSearch(customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest): DataWrapper<CustomerPhoneNoSearchResponse>
}
