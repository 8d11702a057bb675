/*
 * Binds a weekly ad item the same way as the banner holder: the model, the shared click listener
 * and the adapter position go on the binding, which is then applied at once.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadBinding

class WeeklyAdViewHolder(
    private val binding: ViewholderWeeklyadBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<WeeklyAdUiData>(binding.root) {

    companion object {
        private const val TAG = "WeeklyAdViewHolder"
    }

    override fun onBindData(data: WeeklyAdUiData) {
        binding.run {
            model = data
            listener = onClick
            // The position is taken at bind time, so if the item moves without being bound again,
            // the layout still sees the old index.
            position = absoluteAdapterPosition
            executePendingBindings()
        }
    }
}
