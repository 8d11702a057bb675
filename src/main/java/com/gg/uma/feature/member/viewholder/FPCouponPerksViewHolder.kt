/*
 * Shows a horizontal list of coupon perks inside one row of a member-benefits list. Each bind
 * builds a fresh DealsCarouselAdapter that shares the row's click listener, so taps on any coupon
 * reach the same OnClick as the outer list.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding

class FPCouponPerksViewHolder(private val binding: LayoutFpSubscribedUserPerksCouponsBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<FPCouponPerksUiModel>(binding.root) {
    companion object {
        private val TAG = FPCouponPerksViewHolder::class.java
    }

    /**
     * A new adapter is created on every bind, so a recycled holder never keeps the previous row's
     * coupons. The list is submitted before the adapter is attached, so the RecyclerView first
     * sees it with data already present.
     */
    override fun onBindData(data: FPCouponPerksUiModel) {
        val couponRecyclerView = binding.rvFreshPassSubscribedPerksCoupons
        val couponsAdapter = DealsCarouselAdapter(onClick)
        couponsAdapter.submitList(data.perksList)
        couponRecyclerView.adapter = couponsAdapter
        binding.executePendingBindings()
    }
}
