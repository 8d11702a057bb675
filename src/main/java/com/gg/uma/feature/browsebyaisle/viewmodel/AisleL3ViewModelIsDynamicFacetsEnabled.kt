/*
 * Reads the dynamic facets flag anew on each invoke, with no caching here.
 */
package com.gg.uma.feature.browsebyaisle.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object AisleL3ViewModelIsDynamicFacetsEnabled : () -> Boolean {

    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isDynamicFacetsEnabled()
    }
}
