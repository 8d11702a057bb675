/*
 * Shows the flash landing-page header in a Compose view for a utility-bar zone, driven only by the
 * injected FlashV2ViewModel.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.View
import androidx.compose.material.MaterialTheme
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.aemlandingpage.ui.compose.FlashAEMLandingPageHeaderView
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemUtilityBarBinding

class AEMZoneUtilityBarViewHolder(
    private val binding: ViewholderAemUtilityBarBinding,
    private val onClick: OnClick<BaseUiModel>,
    val flashV2ViewModel: FlashV2ViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Every bind makes the view visible and sets its content again without a change check, and the
     * data argument is never read.
     */
    override fun onBindData(data: BaseUiModel) {
        binding.flashComposeView.visibility = View.VISIBLE
        binding.flashComposeView.setContent {
            MaterialTheme {
                FlashAEMLandingPageHeaderView(flashV2ViewModel)
            }
        }
    }
}
