/*
 * Wraps the merch banner look-up flag check as a () -> Boolean singleton that queries the
 * retriever on every invoke.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object IsMerchBannerLookUpOnSearchEnabledLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isMerchBannerLookUpOnSearchEnabled()
    }
}
