/*
 * Composable content that renders the banner for one zone model and handles clicks with a
 * GoogleAdClickAction built from the same zone and fragment.
 */
package com.dornerel.mcommerce.android.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import unnamed.GAMUltraSkinnyBanner

class GoogleAdBannerContent(private val aemZoneUiModel: AEMZoneUiModel, private val fragment: ProductDetailsFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GAMUltraSkinnyBanner(aemZoneUiModel, GoogleAdClickAction(aemZoneUiModel, fragment))
    }
}
