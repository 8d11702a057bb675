/*
 * Binds a horizontal weekly-coupon carousel. It picks one active coupon, pushes the section model
 * into data binding and feeds the coupon list into a nested WeeklyCouponCarouselAdapter, which is
 * created on the first bind and reused after that. The holder passes itself to that adapter as its
 * click listener, so coupon taps come back to onClick. onClick records the chosen id, rebinds the
 * featured coupon, reports analytics and scrolls when an edge item is tapped. selectedId and
 * prevPos live as long as this holder, so a rebind restores the last choice.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.WeeklyCouponCarouselAdapter
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.dashboard.home.viewholder.compose.WeeklyCouponCarouselSectionHeader
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponCarouselNewBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class WeeklyCouponCarouselNewViewHolder(
    private val binding: ViewholderWeeklyCouponCarouselNewBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isDSSectionHeaderEnabled: Boolean = false,
) :
    BaseViewHolder<BaseUiModel>(binding.root), OnClick<BaseUiModel> {
       /**
        * Id of the last tapped coupon; on bind it decides which coupon becomes the bound and
        * active one.
        */
       private var selectedId :String? = null
      /**
       * Position refreshed on the previous tap under the enhanced flag, so the next tap can redraw
       * both the old and the new item.
       */
      private  var prevPos = 0
    /**
     * Bind Weekly Coupons Carousal Data Model to the View Holder
     */
    override fun onBindData(data: BaseUiModel) {
        if (data is WeeklyCouponCarouselUiModel) {
            // Example: with selectedId "b" and coupons a, b, c, coupon b is chosen; if b is no
            // longer in the list, a is used; an empty list binds null.
            val couponValue : WeeklyCouponUiData? = if(selectedId != null){
                data.couponsList.find { it.id  == selectedId  } ?: data.couponsList.firstOrNull()
            }else{
                data.couponsList.firstOrNull()
            }
            // The flag is set on the same object that is submitted to the nested adapter below.
            couponValue?.isActive = true
            binding.setModel(data)
            binding.setCouponModel(couponValue)
            binding.setListener(this.onClick)
            binding.setPosition(absoluteAdapterPosition)
            binding.setNewDSSectionHeaderEnabled(isDSSectionHeaderEnabled)
            when (isDSSectionHeaderEnabled) {
                // With the DS header enabled, the header is composed and receives the outer click
                // listener directly, not this holder.
                true -> binding.sectionHeaderComposeView.setContent {
                    WeeklyCouponCarouselSectionHeader(
                        clickListener = onClick, data = data
                    )
                }

                false -> {
                    //Add top margin to the carousel when the DS section header is not shown
                    (binding.clRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin =
                            binding.root.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
                    }
                }
            }
            // An attached adapter is reused, through refreshList under the enhanced flag or
            // submitList otherwise. A new adapter is built only when the cast gives null, meaning
            // no adapter of that type is attached yet.
            if (UtilFeatureFlagRetriever.isWeeklyCarouselEnhanced()) {
                (binding.cvDashboardCoupon.adapter as? WeeklyCouponCarouselAdapter)?.refreshList(
                    data.couponsList
                ) ?: binding.launchWeeklyCarouselAdapter(data.couponsList)
            } else {
                (binding.cvDashboardCoupon.adapter as? WeeklyCouponCarouselAdapter)?.submitList(
                    data.couponsList
                ) ?: binding.launchWeeklyCarouselAdapter(data.couponsList)
            }

            binding.executePendingBindings()
        } else {
            // Any other model type hides the root and shrinks it to the zero-height dimension.
            binding.clRoot.setVisible(false)
            binding.clRoot.layoutParams.height =
                binding.root.context.resources.getDimension(R.dimen.height_0_dp).toInt()
        }
    }

    /**
     * Set Adapter to the Recycler View
     */
    private fun ViewholderWeeklyCouponCarouselNewBinding.launchWeeklyCarouselAdapter(couponsList: List<WeeklyCouponUiData>) {
        cvDashboardCoupon.adapter = WeeklyCouponCarouselAdapter(this@WeeklyCouponCarouselNewViewHolder).apply {
            submitList(couponsList)
        }
    }

    /**
     * The nested adapter calls this method with pos, which is also used here as the index into its
     * itemList.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
            if (dataModel is WeeklyCouponUiData) {
                selectedId = dataModel.id
                binding.setCouponModel(dataModel)
                // Analytics fire only when the outer listener is a HomeFragment, and the position
                // is sent with a leading dash, so pos 3 gives "-3".
                if (this.onClick is HomeFragment) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.WEEKLY_AD_HORIZONTAL_SCROLL, hashMapOf(
                            Pair(DataKeys.NAVIGATION, "-$pos")
                        )
                    )
                }
                // A tap on the coupon icon moves the active flag to the tapped item. After layout,
                // it scrolls one step past the visible edge: a tap on last-visible item 4 scrolls
                // to 5, and a tap on first-visible item 2 scrolls to 1. At 0 it stays at 0, and
                // middle items do not scroll.
                if(view?.id == R.id.cr_weekly_coupon_icon){
                    binding.cvDashboardCoupon.adapter?.let {
                        if(it is WeeklyCouponCarouselAdapter){
                            it.itemList.forEach { itm -> (itm as? WeeklyCouponUiData)?.isActive = false }
                            (it.itemList[pos] as? WeeklyCouponUiData)?.isActive = true
                            binding.cvDashboardCoupon.apply {
                                post {
                                    // post defers the work until the RecyclerView has laid out, so
                                    // the visible positions read here are current.
                                    val linearLayoutManager = layoutManager as LinearLayoutManager
                                    val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                                    val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                                    if (pos == lastVisiblePosition) {
                                        smoothScrollToPosition(lastVisiblePosition +1)
                                    } else if(pos == firstVisiblePosition){
                                        if (firstVisiblePosition > 0){
                                            smoothScrollToPosition(firstVisiblePosition - 1)
                                        }else{
                                            smoothScrollToPosition(firstVisiblePosition)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This runs for every click, coupon or not. Under the enhanced flag only two rows
            // redraw: taps at 2 and then 5 refresh 2 and 0, then 5 and 2. Otherwise the whole list
            // is redrawn.
            if(UtilFeatureFlagRetriever.isWeeklyCarouselEnhanced()){
                binding.cvDashboardCoupon.adapter?.notifyItemChanged(pos)
                binding.cvDashboardCoupon.adapter?.notifyItemChanged(prevPos)
                prevPos = pos
            }else{
                binding.cvDashboardCoupon.adapter?.notifyDataSetChanged()
            }
    }
}
