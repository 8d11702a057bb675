/*
 * Answers whether a given pharmacy feature toggle is currently switched on.
 */
package com.dornerel.pharmacy.util

interface FeatureToggleProvider {
    fun isToggleEnabled(feature: FeaturesPharmacy): Boolean
}
