/*
 * Binds an AEM zone ultra-skinny banner through a data-binding layout, and sets the listener and
 * model only when the new data differs from the last bound model.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding

class AEMZoneUltraSkinnyBannerGoogleXMLViewHolder (
    private val binding: ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding,
    private val onClick: OnClick<BaseUiModel>
): BaseViewHolder<BaseUiModel>(binding.root) {

    var currentData: AEMZoneUiModel? = null


    override fun onBindData(data: BaseUiModel) {
        if(currentData != data){
            binding.apply {
                listener = onClick
                // Any other BaseUiModel throws ClassCastException here. executePendingBindings
                // applies the new values right away instead of on the next frame.
                aemZoneUiModel = data as AEMZoneUiModel
                currentData = data
                executePendingBindings()
            }
        }
    }
}
