package com.gg.uma.feature.member.ui

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ComposeView
import com.facebook.common.internal.ImmutableList
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.ui.compose.deals.PromoOffersCarousel
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings

internal class FPFragmentObservePartnerOffersCarouselData1111(
	private val promoList: List<PromoOffersUiModel>,
	private val fragment: FPFragment,
	private val thisApply: ComposeView,
) : (Composer, Int) -> Unit {
	override fun invoke(
		`$composer`: Composer,
		`$changed`: Int,
	) {
		// Recompose unless the inputs are reported unchanged and the composer allows skipping.
		if ((`$changed` and 0x0000000b) != 0x00000002 || !`$composer`.skipping) {
			if (isTraceInProgress()) {
				traceEventStart(1385084304, `$changed`, -1, "com.gg.uma.feature.member.ui.FPFragment.observePartnerOffersCarouselData.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FPFragment.kt:270)")
			}
			// Title comes from the stored loyalty hub data for the fresh pass offer type.
			val carouselTitle = PartnerPromosUtil.getPartnerPromoCarouselTitle(AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData(), PartnerPromoOfferType.FRESH_PASS)
			// A null title is shown as an empty string instead of failing.
			PromoOffersCarousel(carouselTitle ?: "", ImmutableList.copyOf(promoList), false, null, null, fragment::handlePromoOffersClick, `$composer`, 448, 24)
			// The view becomes visible only on a composition that runs; skipped passes leave
			// visibility unchanged.
			thisApply.setVisibility(View.VISIBLE)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			// Inputs are unchanged, so the previously emitted carousel content is kept.
			`$composer`.skipToGroupEnd()
		}
	}
}
