/*
 * Stores whether the pharmacy user exists, and any response other than Success counts as false.
 * Nothing is stored when userPreferences is null, and the API is closed afterwards.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.dornerel.pharmacy.api.GetUserStatusResponse
import com.dornerel.pharmacy.api.PharmacyApi

internal suspend fun MemberViewModelV2.pharmacyAccountStatusStep(pharmacyApi: PharmacyApi) {
    val response = pharmacyApi.getUserStatus()
    var created = false
    if (response is GetUserStatusResponse.Success) {
        created = response.isUserCreated()
    }
    if (userPreferences != null) {
        userPreferences?.setPharmacyAccountExists(created)
    }
    pharmacyApi.close()
}
