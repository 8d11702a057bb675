/*
 * Handles an ad banner click and ignores the request model: it notifies the ad object, stores the
 * CTA analytics text, then routes the zone's CTA link.
 */
package com.dornerel.mcommerce.android.ui

import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.ui.compose.productcard.OnClickRequestModel

class GoogleAdClickAction(private val aemZoneUiModel: AEMZoneUiModel, private val fragment: ProductDetailsFragment) : (OnClickRequestModel<*>) -> Unit {
    override fun invoke(it: OnClickRequestModel<*>) {
        // Without an ad object, only this click report is skipped.
        aemZoneUiModel.googleAdObject?.performClick("")
        fragment.setAnalyticsDataForNextScreenLoad(aemZoneUiModel.ctaText?.replaceMultipleWhiteSpaces()?.lowercase())
        fragment.handleCommonCTALinkTypeClick(aemZoneUiModel)
    }
}
