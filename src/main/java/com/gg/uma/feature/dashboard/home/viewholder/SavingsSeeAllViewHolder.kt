/*
 * Binds one savings item in the see-all list by handing the item and the shared click listener to
 * the layout's data binding for its expressions to use.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllSavingsItemBinding

class SavingsSeeAllViewHolder(
    private val binding: ViewholderSeeAllSavingsItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<SavingsItemUiData>(binding.root) {
    override fun onBindData(data: SavingsItemUiData) {
        binding.model = data
        binding.listener = onClick

    }
}
