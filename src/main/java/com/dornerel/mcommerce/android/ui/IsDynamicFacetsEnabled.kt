/*
 * Wraps the dynamic facets flag lookup as a function object, reading it on every invoke.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsDynamicFacetsEnabled : () -> Boolean {
        override fun invoke():Boolean {
            return UtilFeatureFlagRetriever.isDynamicFacetsEnabled()
        }
    }
