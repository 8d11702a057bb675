/*
 * Reads the customer ID from user preferences and returns an empty string when none is stored.
 */
package com.gg.uma.feature.newmember.datamapper

import com.dornerel.mcommerce.android.preferences.UserPreferences

class MemberV2DataMapper(
    private val userPreferences: UserPreferences
) {
    fun getCustomerId(): String {
        return userPreferences.safeCustUuID ?: ""
    }
}
