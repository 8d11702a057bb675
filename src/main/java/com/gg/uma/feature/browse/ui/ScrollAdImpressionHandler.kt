/*
 * Records a Google ad impression under the same two conditions as GoogleAdImpressionHandler,
 * written as nested checks. The untracked check runs first, and visibility is checked only for a
 * key that is still untracked. Tracking happens only when both checks pass.
 */
package com.gg.uma.feature.browse.ui

import android.view.View
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class ScrollAdImpressionHandler(
    private val fragment: BrowseFragmentV2
) : (String, View?, NativeCustomFormatAd?) -> Unit {
    override fun invoke(
        adKey: String,
        view: View?,
        ad: NativeCustomFormatAd?
    ) {
        if (fragment.browseViewModel.isGoogleAdImpressionNotTracked(
                adKey
            )
        ) {
            if (ViewVisibilityChecker.isVisible(
                    view
                )
            ) {
                fragment.browseViewModel.trackGoogleAdsImpression(
                    adKey,
                    ad
                )
            }
        }
    }
}
