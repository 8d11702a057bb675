/*
 * Renders an AEM zone as a Compose ultra-skinny banner inside the binding's ComposeView, and sends
 * the banner's click to the shared click listener.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding
import unnamed.GAMUltraSkinnyBanner

class AEMZoneUltraSkinnyBannerGoogleViewHolder(
    val binding: ViewholderAemZoneUltraSkinnyBannerGoogleBinding,
    val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {

    var currentData: AEMZoneUiModel? = null

    override fun onBindData(data: BaseUiModel) {
        if (currentData != data) {
            // Data that is not an AEMZoneUiModel sets currentData to null and skips setContent, so
            // the view keeps its earlier content.
            currentData = data as? AEMZoneUiModel

            currentData?.let { model ->
                binding.cvUltraSkinnyBannerGoogle.setContent {
                    GAMUltraSkinnyBanner(model, {
                        // The click reads currentData when it happens, so it reports whichever
                        // model is bound at that moment.
                        onClick.onClick(binding.cvUltraSkinnyBannerGoogle, currentData)
                    })
                }
            }
        }
    }
}
