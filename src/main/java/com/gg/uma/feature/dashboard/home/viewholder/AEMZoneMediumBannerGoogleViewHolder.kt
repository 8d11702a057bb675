/*
 * Binds an AEM zone to the medium banner layout through data binding. On new data it sets the
 * click listener and the model, records the model, and applies the bindings at once.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding

/**
 * AEM Medium Banner's view holder
 */
class AEMZoneMediumBannerGoogleViewHolder(
    private val binding: ViewholderAemZoneMediumBannerGoogleBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {
    var currentData: AEMZoneUiModel? = null

    override fun onBindData(data: BaseUiModel) {
        if (currentData != data) {
            binding.setListener(onClick)
            // The cast throws if data is not an AEMZoneUiModel, so this holder must only receive
            // zone models.
            binding.aemZoneUiModel = data as AEMZoneUiModel

            currentData = data
            // Forces the pending bindings to run now instead of on the next frame.
            binding.executePendingBindings()
        }
    }
}
