/*
 * Hosts the pre-discount step of a subscription cancellation flow. After the base fragment's
 * setup, it asks the view model to load data, then renders each emitted state in a Compose view
 * from the shared cancel layout. The interested action navigates to the discount screen, and the
 * cancel action goes to the view model.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R

class FpPreChurnPreDiscountFrag :
    FpPreChurnCancelBaseFrag(R.layout.fragment_fp_prechurn_cancel),
    DeeplinkProtocol {
    override fun getPushSection(): String = "magicalpush"

    override fun screenVisible(
        isVisible: Boolean,
        pagePath: PagePath,
    ) = Unit

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadPreDiscountData()
        // Every new state replaces the Compose content, and the view lifecycle owner stops updates
        // once the view is destroyed.
        viewModel.preDiscountUiState.observe(viewLifecycleOwner) { state ->
            binding?.cvFpPrechurnCancel?.setContent {
                FpPreDiscountScreen(
                    preDiscountUiState = state,
                    apiLoadingState = viewModel.apiLoadingState,
                    onInterestedClicked =
                        remember(this@FpPreChurnPreDiscountFrag) {
                            { navigateSafely(R.id.action_fpPreChurnPreDiscount_to_fpPreChurnDiscount) }
                        },
                    onCancelClicked =
                        remember(this@FpPreChurnPreDiscountFrag) {
                            { viewModel.cancelSubscription() }
                        },
                )
            }
        }
    }

    override fun shouldShowBottomNavigation(): Boolean = false
}
