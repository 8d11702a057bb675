/*
 * Binds one menu option to its row through data binding. It sets both the model and the shared
 * click listener so that the layout can send taps back with this item.
 */
package com.gg.uma.feature.helpandsupport.adapter

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.helpandsupport.model.HelpAndSupportMenuOptions
import com.dornerel.mcommerce.android.databinding.ItemMenuHelpAndSupportBinding

class HelpAndSupportViewHolder(
    private val itemBinding: ItemMenuHelpAndSupportBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<HelpAndSupportMenuOptions>(itemBinding.root) {
    override fun onBindData(data: HelpAndSupportMenuOptions) {
        itemBinding.uiModel = data
        itemBinding.listener = onClick
        // Applies the new values right away so that a recycled row does not keep the previous
        // item's content until the next frame.
        itemBinding.executePendingBindings()
    }
}
