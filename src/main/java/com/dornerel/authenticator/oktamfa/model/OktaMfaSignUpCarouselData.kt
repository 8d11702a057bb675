/*
 * Holds one carousel image's resource ID and description, plus a mutable accessibility flag
 * defaulting to true.
 */
package com.dornerel.authenticator.oktamfa.model

data class OktaMfaSignUpCarouselData(
    val imageResId: Int,
    val imageDesc: String,
    var isImportantForAccessibility: Boolean = true
)
