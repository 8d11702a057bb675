/*
 * Binds a dwell banner model and click listener to its data-binding layout and renders the
 * banner's section header with Compose from the same model on every bind.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.viewholder.compose.DwellBannerSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBinding

class DwellBannerViewHolder(
    private val binding: ViewholderDwellBannerBinding,
    val listener: OnClick<BaseUiModel>,
) : BaseViewHolder<DwellBannerUiData>(binding.root) {

    override fun onBindData(data: DwellBannerUiData) {
        binding.apply {
            // The qualified this is needed because inside binding.apply a bare listener would
            // resolve to the binding's own listener property.
            setListener(this@DwellBannerViewHolder.listener)
            model = data
            // Content is set on every bind, so a recycled holder's header always shows the current
            // model.
            sectionHeaderComposeView.setContent {
                DwellBannerSectionHeader(data = data)
            }
            executePendingBindings()
        }
    }
}
