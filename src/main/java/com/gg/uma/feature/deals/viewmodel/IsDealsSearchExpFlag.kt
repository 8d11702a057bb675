/*
 * Function object that asks UtilFeatureFlagRetriever for the deals global-search flag on every
 * call.
 */
package com.gg.uma.feature.deals.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object IsDealsSearchExpFlag : Function0<Boolean> {
    override fun invoke() = UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()
}
