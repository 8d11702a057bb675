/*
 * Exposes the filter-products API migration feature flag as a Boolean supplier that reads the flag
 * again on each invoke.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object FilterProductsApiMigrationEnabled : () -> Boolean {
    override fun invoke() = UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()
}
