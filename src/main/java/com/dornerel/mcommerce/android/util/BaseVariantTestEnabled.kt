package com.dornerel.mcommerce.android.util

/**
 * Whether the base variant product page test is switched on; the flag is read again on each
 * invoke.
 */
class BaseVariantTestEnabled : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isBaseVariantTestEnabled()
}
