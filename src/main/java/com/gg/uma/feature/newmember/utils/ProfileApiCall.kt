package com.gg.uma.feature.newmember.utils

/**
 * Identifies the profile-related API requests; the constants carry no data.
 */
enum class ProfileApiCall {
    PROFILE,
    ADDRESS,
    DIETARY_PREFERENCE,
    COMMUNICATION_PREFERENCE,
    DISCOUNT_PROGRAMS_SHEER_ID
}
