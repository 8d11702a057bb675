/*
 * Suspending extension that passes the preferred-pharmacy request to the view model's repository
 * and returns its raw response.
 */
package com.dornerel.pharmacy.viewmodel

import com.apollographql.apollo3.api.ApolloResponse
import com.dornerel.pharmacy.GetPreferredPharmacyQuery

internal suspend fun PharmacyActivityViewModel.fetchPreferredPharmacy(): ApolloResponse<GetPreferredPharmacyQuery.Data> {
    return pharmacyRepository.getPreferredPharmacy()
}
