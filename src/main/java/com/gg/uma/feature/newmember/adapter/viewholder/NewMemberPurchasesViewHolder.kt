/*
 * Binds the new member purchases row, with an optional order status carousel. When the model has
 * orders, the ViewPager2 gets a fresh adapter and a page-change callback, and a TabLayoutMediator
 * links the indicator tabs to the pager. The holder keeps that mediator so the next bind can
 * detach it, and the model and listener are then set on the layout.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.OrderHistoryCarouselAdapter
import com.gg.uma.feature.newmember.model.NewMemberPurchasesUiModel
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.mcommerce.android.databinding.ItemNewMemberPurchasesBinding

class NewMemberPurchasesViewHolder(private val binding: ItemNewMemberPurchasesBinding, private val onClick: OnClick<BaseUiModel>):
    BaseViewHolder<NewMemberPurchasesUiModel>(binding.root) {

    override fun onBindData(data: NewMemberPurchasesUiModel) {
        data.orderStatusCarousel?.orders?.let { orders ->
            with(binding.ltOrderStatus) {
                orderStatusCarouselViewPager.adapter =
                    OrderHistoryCarouselAdapter(
                        orders,
                        onClick
                    )
                // Unregistering first means a rebind never leaves the same callback registered
                // twice.
                orderStatusCarouselViewPager.unregisterOnPageChangeCallback(onPageChangeListener)
                orderStatusCarouselViewPager.registerOnPageChangeCallback(onPageChangeListener)
            }

            // The previous bind's mediator is detached before a new one is attached, so only one
            // mediator drives the indicator.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.ltOrderStatus.orderStatusCarouselIndicator,
                binding.ltOrderStatus.orderStatusCarouselViewPager
            ) { tab, _ ->
                tab.view.isClickable = false
                // The tabs act only as page dots: they are not clickable and are hidden from
                // accessibility services.
                tab.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }.apply { attach() }
        }
        binding.apply {
            uiModel = data
            listener = onClick
            executePendingBindings()
        }
    }

    /**
     * Stays null until the first bind that has orders.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        val pager = binding.ltOrderStatus.orderStatusCarouselViewPager
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Every scroll event makes the adapter redraw all pages.
            pager.adapter?.notifyDataSetChanged()
        }
    }
}
