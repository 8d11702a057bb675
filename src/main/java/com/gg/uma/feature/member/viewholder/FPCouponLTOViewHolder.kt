/*
 * Binds the exclusive limited-time offers. Each bind builds a new deals carousel adapter from the
 * shared click listener, submits the model's offer list and attaches the adapter to the inner
 * recycler view, replacing whatever a recycled row held before.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedExclusiveLimitedTimeOffersBinding

class FPCouponLTOViewHolder(
    private val binding: LayoutFpSubscribedExclusiveLimitedTimeOffersBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FPExclusiveLTOUiModel>(binding.root) {

    override fun onBindData(data: FPExclusiveLTOUiModel) {
        binding.apply {

            rvFreshPassSubscribedExclusiveLimitedTimeOffers.apply {
                val fpCouponsAdapter = DealsCarouselAdapter(onClick)
                fpCouponsAdapter.submitList(data.ltoList)
                adapter = fpCouponsAdapter
            }

        }.executePendingBindings()
    }
}
