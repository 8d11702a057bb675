/*
 * Binds the home page's order-history carousel. A feature flag, checked on each bind, decides
 * whether the same orders are drawn as a Compose carousel or as a ViewPager2 with a tab indicator.
 * On rebind, the pager path removes the previous page callback and mediator before adding new
 * ones, so only one of each stays attached. Data that is not an OrderHistoryCarouselUiModel, or
 * that has no orders, leaves the views and the binding model untouched.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.View
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewpager2.widget.ViewPager2
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.OrderHistoryCarouselAdapter
import com.gg.uma.feature.dashboard.home.ui.HomeOrderHistoryCarouselUI
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class OrderHistoryCarouselViewHolder(
    private val binding: ViewholderOrderHistoryCarouselBinding,
    internal val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        (data as? OrderHistoryCarouselUiModel)?.orders?.let { orders ->
            if (UtilFeatureFlagRetriever.isWismoComposeUIEnabled()) {
                binding.orderCarousel.apply {
                    // The composition is kept until the view tree's lifecycle is destroyed, not
                    // disposed when the view detaches, so a row scrolled out of the list keeps its
                    // composition.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                }.setContent {
                    MaterialTheme {
                        HomeOrderHistoryCarouselUI(
                            orders = orders,
                            onClick = onClick
                        )
                    }
                }
            } else {
                binding.orderHistoryCarouselViewPager.adapter =
                    OrderHistoryCarouselAdapter(orders, onClick)
                // Unregistering first means a rebind never leaves the same callback registered
                // twice.
                binding.orderHistoryCarouselViewPager.unregisterOnPageChangeCallback(
                    onPageChangeListener
                )
                binding.orderHistoryCarouselViewPager.registerOnPageChangeCallback(
                    onPageChangeListener
                )
                // The old mediator is detached so that only one links the indicator to the pager;
                // each tab is made unclickable and hidden from accessibility, so it only shows the
                // position.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(
                    binding.orderHistoryCarouselIndicator,
                    binding.orderHistoryCarouselViewPager
                ) { tab, _ ->
                    tab.view.isClickable = false
                    tab.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }.apply { attach() }
            }
            binding.model = data
        }
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    private val onPageChangeListener =
        object : ViewPager2.OnPageChangeCallback() {
            val pager: ViewPager2 = binding.orderHistoryCarouselViewPager
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                pager.adapter?.notifyDataSetChanged()
            }
        }
}
