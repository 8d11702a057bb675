/*
 * Exposes the deals auto-clip flag as a Boolean function that is queried on each call.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object DealsAutoClipListEnabledFlag : () -> Boolean {
    override fun invoke() = UtilFeatureFlagRetriever.isDealsAutoClipListEnabled()
}
