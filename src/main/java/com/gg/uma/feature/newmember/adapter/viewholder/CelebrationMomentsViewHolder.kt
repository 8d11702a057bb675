/*
 * Shows one deal as a Compose celebration card inside the row's ComposeView, wrapped in
 * MaterialTheme. Close and clip taps go to the adapter's listener along with the bound deal.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import androidx.compose.material.MaterialTheme
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.celebrations.CelebrationUI
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.newmember.adapter.CelebrationMomentsAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderCelebrationMomentsBinding

class CelebrationMomentsViewHolder(
    private val binding: ViewholderCelebrationMomentsBinding,
    val listener: CelebrationMomentsAdapter.CelebrationMomentsListener,
) : BaseViewHolder<DealUiModel>(binding.root) {

    override fun onBindData(data: DealUiModel) {

        // setContent replaces the earlier composition on each bind, so a recycled row shows only
        // the latest deal.
        binding.cmComposeView.setContent {
            MaterialTheme{
                // A null isClipped counts as not clipped. The close callback always passes false
                // as its second argument.
                CelebrationUI(
                    imageUrl = data.imageUrl,
                    title = data.celebratoryOfferTitle,
                    description = data.celebratoryOfferDescription,
                    expiry = data.celebratoryOfferExpiryDate,
                    onCloseIconClick ={ listener.onCelebrationCloseClicked(data, false) },
                    onClipClick = {listener.onCelebrationCouponClipped(data)},
                    isClippedSuccess = data.isClipped == true,
                    isCloseButtonVisible = data.isCelebratoryCloseBtnVisible,
                )
            }
        }
    }
}
