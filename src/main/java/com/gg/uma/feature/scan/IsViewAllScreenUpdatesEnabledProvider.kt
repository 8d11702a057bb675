package com.gg.uma.feature.scan

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Provider for checking if view all screen updates are enabled.
 */
internal object IsViewAllScreenUpdatesEnabledProvider : () -> Boolean {
    /**
     * Queries the retriever on every call; this object stores no value of its own.
     */
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled()
    }
}
