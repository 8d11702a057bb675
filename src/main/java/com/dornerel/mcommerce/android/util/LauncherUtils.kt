package com.dornerel.mcommerce.android.util

/** Feature switches that screens read when they start. */
object LauncherUtils {

    @JvmStatic
    fun isListPdsComponentEnabled(): Boolean = UtilFeatureFlagRetriever.isListPdsComponentEnabled()

    @JvmStatic
    fun isFilterProductsApiMigrationEnabled(): Boolean = UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()
}
