/*
 * Wraps the MTO PC redesign flag lookup as a function object, reading it on every invoke.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsMtoPCRedesignEnabled : () -> Boolean {
        override fun invoke():Boolean{
            return UtilFeatureFlagRetriever.isMtoPCRedesignEnabled()
        }
    }
