package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding

/**
 * The special event banner: the binding loads the banner image and sends its clicks to the listener.
 */
class SpecialEventViewHolder(
    private val binding: ViewholderSpecialEventBannerBinding,
    private val listener: OnClick<BaseUiModel>,
) : BaseViewHolder<SpecialEventsUiData>(binding.root) {

    override fun onBindData(data: SpecialEventsUiData) {
        binding.apply {
            setListener(this@SpecialEventViewHolder.listener)
            model = data
            executePendingBindings()
        }
    }
}
