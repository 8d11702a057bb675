/*
 * Wraps the deals global search feature flag as a Boolean-returning function.
 */
package com.gg.uma.feature.search.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal class DealsGlobalSearchFlag : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()
}
