package com.gg.uma.feature.sincerelyhealthflow.utils

import com.gg.uma.extension.isNotNullOrEmpty
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.pharmacy.api.CreateStagedUserResponse
import com.dornerel.pharmacy.api.PharmacyApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SincerelyHealthHelper {
    /**
     * Each collection calls createStagedUser again and emits one response. The empty defaults are
     * sent only when the stored name is null or empty.
     */
    fun createPharmacyUser(
        pharmacyApi: PharmacyApi,
        userPreferences: UserPreferences,
        dateOfBirth: String = "",
        firstName: String = "",
        lastName: String = ""
    ): Flow<CreateStagedUserResponse> =
        flow {
            // Stored profile names take precedence over the ones passed in
            try {
            val response =
                pharmacyApi.createStagedUser(
                    firstName = userPreferences.firstName.takeIf { it.isNotNullOrEmpty() } ?: firstName,
                    lastName = userPreferences.lastName.takeIf { it.isNotNullOrEmpty() } ?: lastName,
                    email = userPreferences.email,
                    phone = userPreferences.phoneNumber,
                    dob = dateOfBirth
                )
            emit(response)
            } finally {
            // Runs after the collector has handled the response, and also when the call or collection ends early.
            pharmacyApi.close()
            }
        }
}
