/*
 * Wraps the list PC redesign flag lookup as a function object, reading it on every invoke.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsListPCRedesignEnabled : () -> Boolean {
        override fun invoke():Boolean {
            return UtilFeatureFlagRetriever.isListPCRedesignEnabled()
        }
    }
