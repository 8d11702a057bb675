package com.gg.uma.feature.newmember.model

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences

data class AccountInfoCheckUiModel(
    val title: String = "",
    val image: Int = R.drawable.svg_merge_account_member,
    val emailTextString: String = "",
    val phoneTextString: String = "",
    val isEmailFactorVerified: Boolean? = null,
    val isPhoneFactorVerified: Boolean? = null,
    val primaryButtonText: String = "",
    val secondaryLinkText: String = "",
) {
    /**
     * Returns null when no case matches. For example, both email and phone may be present but
     * unverified, or neither may be present.
     */
    fun buildAccountInfoAnalytics(
        userPreferences: UserPreferences
    ): String? {
        val emailString = userPreferences.email
        val phoneString = userPreferences.phoneNumber
        // A null verification flag counts as not verified.
        val isEmailFactorVerified = userPreferences.isEmailFactorVerified ?: false
        val isPhoneFactorVerified = userPreferences.isPhoneFactorVerified ?: false

        // Cases are checked in order and the first match wins. An empty email with its flag set
        // true never matches case 5.
        return when {
            // Case 1: Email exists & verified; Phone exists & verified
            emailString.isNotEmpty() && isEmailFactorVerified &&
                    phoneString.isNotEmpty() && isPhoneFactorVerified ->
                "verify-info-em-verified#ph-verified"

            // Case 2: Email exists & verified; Phone exists & not verified
            emailString.isNotEmpty() && isEmailFactorVerified &&
                    phoneString.isNotEmpty() && !isPhoneFactorVerified ->
                "verify-info-em-verified#ph-not-verified"

            // Case 3: Email exists & verified; Phone not exists & not verified
            emailString.isNotEmpty() && isEmailFactorVerified &&
                    phoneString.isEmpty() && !isPhoneFactorVerified ->
                "verify-info-em-verified#ph-not-added"

            // Case 4: Email exists & not verified; Phone exists & verified
            emailString.isNotEmpty() && !isEmailFactorVerified &&
                    phoneString.isNotEmpty() && isPhoneFactorVerified ->
                "verify-info-em-not-verified#ph-verified"

            // Case 5: Email not exists & not verified; Phone exists & verified
            emailString.isEmpty() && !isEmailFactorVerified &&
                    phoneString.isNotEmpty() && isPhoneFactorVerified ->
                "verify-info-em-not-added#ph-verified"

            // Default case
            else -> null
        }
    }
}
