/*
 * Supplies the filter-products API migration feature flag as a no-argument Boolean function, read
 * again on each call.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object FilterProductsApiMigrationEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()
    }
}
