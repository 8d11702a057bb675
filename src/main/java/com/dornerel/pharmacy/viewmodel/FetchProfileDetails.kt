/*
 * Suspending extension returning the repository's user address detail response unchanged; the
 * fallback check reads its state field.
 */
package com.dornerel.pharmacy.viewmodel

import com.apollographql.apollo3.api.ApolloResponse
import com.dornerel.pharmacy.GetProfileDetailsDataNoSessionExtensionQuery

internal suspend fun PharmacyActivityViewModel.fetchProfileDetails(
 ): ApolloResponse<GetProfileDetailsDataNoSessionExtensionQuery.Data> {
     return pharmacyRepository.getUserAddressDetail()
 }
