/*
 * Holds feature-flag names, and each constant's value is identical to its own name.
 */
package com.dornerel.pharmacy.util

/**
 * Feature flag constants.
 */
enum class FeatureFlag(val value: String) {
    secondarySignInLogsOutGrocery("secondarySignInLogsOutGrocery"),
    enableNewDugCheckoutPath("enableNewDugCheckoutPath"),
    enablePersonalisedHealthDashboard("enablePersonalisedHealthDashboard"),
    enablePersonalizedHealthDashboard("enablePersonalizedHealthDashboard"),
    ;

    /**
     * Case is ignored, so "ENABLENEWDUGCHECKOUTPATH" matches enableNewDugCheckoutPath.
     */
    fun isNamed(name: String): Boolean = name.equals(this.value, ignoreCase = true)
}
