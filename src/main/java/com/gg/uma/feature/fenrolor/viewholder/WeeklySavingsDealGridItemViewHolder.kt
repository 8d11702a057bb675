/*
 * Binds one weekly savings deal cell by giving the layout its deal, the click listener and the
 * holder's adapter position. A model that is not DealWeeklySavingUiData throws ClassCastException.
 */
package com.gg.uma.feature.fenrolor.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklySavingsDealGridviewItemBinding

class WeeklySavingsDealGridItemViewHolder(val viewBinding: ViewholderWeeklySavingsDealGridviewItemBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    override fun onBindData(data: BaseUiModel) {
        viewBinding.model = data as  DealWeeklySavingUiData
        viewBinding.weeklySavingItemClickListener = onClick
        // Read only at bind time, so it is not updated if items move without a rebind; it can be
        // RecyclerView.NO_POSITION when the holder has no adapter position.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.executePendingBindings()

    }
}
