package com.dornerel.mcommerce.android.util

/**
 * Whether the deals auto-clip when a product is added to a list is switched on; the flag is read
 * again on each invoke.
 */
class DealsAutoClipListEnabled : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isDealsAutoClipListEnabled
}
