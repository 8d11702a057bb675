/*
 * Wraps the nutrition facet flag check as a () -> Boolean singleton that queries the retriever on
 * every invoke.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object IsNutritionFacetEnabledLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isNutritionFacetEnabled()
    }
}
