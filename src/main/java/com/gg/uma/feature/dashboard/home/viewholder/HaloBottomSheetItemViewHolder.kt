/*
 * Binds one halo navigation item into the halo item layout for display in a bottom sheet. It sets
 * the bottom-sheet flag, the click listener and the adapter position, then flushes the bindings.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding

class HaloBottomSheetItemViewHolder(
    private val viewBinding: HaloNavV2StandardItemBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // A model that is not a HaloItemUiModel binds as null instead of throwing.
        viewBinding.model = data as? HaloItemUiModel
        viewBinding.itemClickListener = onClick
        viewBinding.position = absoluteAdapterPosition
        viewBinding.isBottomSheetMode = true

        val layoutParams = viewBinding.haloNavIcon.layoutParams
        viewBinding.haloNavIcon.layoutParams = layoutParams

        viewBinding.executePendingBindings()
    }
}
