/*
 * Binds the subscribed user's coupon credits. Each bind builds a new deals carousel adapter,
 * submits the model's credit list to it and attaches it to the inner recycler view. Taps on the
 * coupons go to the click listener passed in.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding

class FPCouponCreditsViewHolder(
    private val binding: LayoutFpSubscribedUserCreditCouponsBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FPCouponCreditsUiModel>(binding.root) {

    companion object {
        private val TAG = FPCouponCreditsViewHolder::class.java
    }

    override fun onBindData(data: FPCouponCreditsUiModel) {
        binding.apply {

            recyclerViewFPCredits.apply {
                // A fresh adapter per bind means a recycled row never keeps the coupons of the
                // item it showed before.
                val fpCouponsAdapter = DealsCarouselAdapter(onClick)
                fpCouponsAdapter.submitList(data.creditList)
                adapter = fpCouponsAdapter
            }

        }.executePendingBindings()
    }
}
