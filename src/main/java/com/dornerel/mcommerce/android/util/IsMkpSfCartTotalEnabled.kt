package com.dornerel.mcommerce.android.util

/**
 * Whether the marketplace cart total on the product page is switched on; the flag is read again on
 * each invoke.
 */
class IsMkpSfCartTotalEnabled : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled
}
