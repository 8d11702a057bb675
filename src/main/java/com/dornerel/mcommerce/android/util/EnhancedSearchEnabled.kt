package com.dornerel.mcommerce.android.util

/**
 * Whether the enhanced list search is switched on; the flag is read again on each invoke.
 */
class EnhancedSearchEnabled : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled()
}
