/*
 * Reports the partner-offers feature flag, asking the flag retriever afresh on every call.
 */
package com.gg.uma.feature.member.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object FPFragmentIsPartnerOffersEnabled2 : () -> Boolean {
	override fun invoke(): Boolean {
		return UtilFeatureFlagRetriever.isPartnerOffersEnabled()
	}
}
