/*
 * Reports the PDP horizontal video flag, taking its value from the PDP video ad setting.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object PdpHorizontalVideoEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isPDPVideoAdEnabled()
}
