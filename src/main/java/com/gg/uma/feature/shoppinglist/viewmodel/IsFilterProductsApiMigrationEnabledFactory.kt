/*
 * Reads the filter-products migration flag from UtilFeatureFlagRetriever on every invoke; this
 * object caches nothing.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsFilterProductsApiMigrationEnabledFactory : () -> Boolean {
	override fun invoke(): Boolean {
		return UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()
	}
}
