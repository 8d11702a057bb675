/*
 * Binds a member card scan item by giving the layout its model, the shared click listener and the
 * main activity's view model, then applying the binding at once.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel
import com.dornerel.mcommerce.android.databinding.ScancodesItemBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ScanMemberCodesViewHolder(
    private val binding: ScancodesItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseViewHolder<MemberCardScanUiModel>(binding.root) {

    override fun onBindData(data: MemberCardScanUiModel) {
        binding.run {
            model = data
            itemClickListener = onClick
            viewModel = mainActivityViewModel
            // Pushes the new values into the views now instead of on the next frame, so a recycled
            // row does not briefly show the previous item's data.
            executePendingBindings()
        }
    }
}
