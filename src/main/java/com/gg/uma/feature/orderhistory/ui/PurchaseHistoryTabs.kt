/*
 * Shows purchase history as a tabbed pager with an online orders tab and an in-store purchases
 * tab, and keeps per-tab refresh flags in a view model in step with tab changes. onViewCreated
 * binds the view, sets the pager adapter, labels tabs through a TabLayoutMediator, then observes
 * the view model to pick the visible page and requests the latest receipt timestamp. Link clicks
 * arrive through onClick with a tag; each one moves the pager and marks the tab being left for
 * refresh. onStop resets both refresh flags and sets the view model back to showing online orders.
 */
package com.gg.uma.feature.orderhistory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.orderhistory.adapter.PurchaseHistoryPagerAdapter
import com.gg.uma.feature.orderhistory.viewmodel.PurchaseHistoryTabsViewModel
import com.gg.uma.feature.orderhistory.viewmodel.PurchaseHistoryTabsViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPurchaseHistoryBinding
import com.dornerel.mcommerce.android.ui.MainActivity

class PurchaseHistoryTabs : BaseFragment(R.layout.fragment_purchase_history),
    OnClick<Any>, DeeplinkProtocol {

    /**
     * Built by the factory and scoped to this fragment; the tab listener, link handlers and onStop
     * all write its refresh flags.
     */
    private val purchaseHistoryViewModel: PurchaseHistoryTabsViewModel by viewModels<PurchaseHistoryTabsViewModel> {
        PurchaseHistoryTabsViewModelFactory()
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every later use goes through safe
     * calls and does nothing once the view is gone.
     */
    private var binder: FragmentPurchaseHistoryBinding? = null

    /**
     * Returned unchanged by getPushSection for DeeplinkProtocol.
     */
    private val pushSection = "magicalPush"

    companion object {
        /**
         * Pager positions used both for tab labels and for setCurrentItem.
         */
        const val TAB_ONLINE = 0
        const val TAB_INSTORE = 1

        /**
         * Pairs a page fragment class name with the string resource for its tab label; only the
         * label is read in this class.
         */
        enum class PurchaseHistoryTab(val className: String, val tabName: Int) {

            ONLINE_ORDERS(OrderHistoryV3Fragment::class.java.name, R.string.purchase_history_online_orders),
            INSTORE_ORDERS(InStorePurchaseFragment::class.java.name, R.string.purchase_history_instore_orders);
            companion object {
                fun getTabName(tab: PurchaseHistoryTab) = tab.tabName
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentPurchaseHistoryBinding.bind(view)

        purchaseHistoryViewModel.isPHTFlow = true
        // Toolbar navigation goes back.
        binder?.tbPurchaseHistory?.setNavigationOnClickListener {
            (activity as? MainActivity)?.onBackPressed()
        }

        // setup adapter & pager
        binder?.apply {
            with(PurchaseHistoryPagerAdapter(childFragmentManager, this@PurchaseHistoryTabs, lifecycle)) {
                // Keeps every page other than the current one alive: 3 pages give a limit of 2,
                // and 1 page still gives 1, because ViewPager2 rejects a limit of 0.
                val itemCount = (if (itemCount > 1) (itemCount - 1) else 1)
                purchaseHistoryViewPager.offscreenPageLimit = itemCount
                purchaseHistoryViewPager.adapter = this
            }
            purchaseHistoryTabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {}
                    // Leaving a tab clears that tab's refresh flag; any position other than
                    // TAB_ONLINE counts as the in-store tab.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        if (tab?.position == TAB_ONLINE) {
                            purchaseHistoryViewModel.shouldRefreshOnlineTabs = false
                        } else {
                            purchaseHistoryViewModel.shouldRefreshInStoreTabs = false
                        }
                    }
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                },
            )
            // Needs the adapter set first, since attach throws when the pager has no adapter; a
            // position past the two known tabs falls back to the online label.
            TabLayoutMediator(purchaseHistoryTabLayout, purchaseHistoryViewPager) { tab, position ->
                tab.text = when (position) {
                    TAB_ONLINE -> {
                        resources.getString(PurchaseHistoryTab.getTabName(PurchaseHistoryTab.ONLINE_ORDERS))
                    }

                    TAB_INSTORE -> {
                        resources.getString(PurchaseHistoryTab.getTabName(PurchaseHistoryTab.INSTORE_ORDERS))
                    }

                    else -> {
                        resources.getString(PurchaseHistoryTab.getTabName(PurchaseHistoryTab.ONLINE_ORDERS))
                    }
                }
            }.attach()
        }
        // Registered only after the pager is ready, so the first emitted value can switch the
        // page.
        addObservers()
        purchaseHistoryViewModel.requestLatestReceiptTimeStamp()
    }

    private fun addObservers() {
        // Whenever the flag changes, switch the pager to the matching tab
        purchaseHistoryViewModel.shouldShowOnlineOrdersTab.observe(viewLifecycleOwner) { showOnlineOrders ->
            binder?.apply {
                // Moving to in-store also flags the online tab to refresh when it is shown again.
                if (showOnlineOrders) {
                    purchaseHistoryViewPager.setCurrentItem(TAB_ONLINE, true)
                } else {
                    purchaseHistoryViewModel.shouldRefreshOnlineTabs = true
                    purchaseHistoryViewPager.setCurrentItem(TAB_INSTORE, true)
                }
            }
        }
    }

    /**
     * Flags the online tab for refresh, then scrolls to in-store; false does nothing.
     */
    private fun handleLinkClickToInstoreTab(showLink: Boolean) {
        binder?.apply {
            if (showLink) {
                purchaseHistoryViewModel.shouldRefreshOnlineTabs = true
                purchaseHistoryViewPager.setCurrentItem(TAB_INSTORE, true)
            }
        }
    }

    /**
     * Mirror of the in-store handler: flags in-store for refresh, then scrolls to online.
     */
    private fun handleLinkClickToOnlineTab(showLink: Boolean) {
        binder?.apply {
            if (showLink) {
                purchaseHistoryViewModel.shouldRefreshInStoreTabs = true
                purchaseHistoryViewPager.setCurrentItem(TAB_ONLINE, true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder = null
    }

    /**
     * Resets both flags and asks for the online tab again; the observer is tied to the view
     * lifecycle and applies this when the view is next active.
     */
    override fun onStop() {
        super.onStop()
        purchaseHistoryViewModel.shouldRefreshOnlineTabs = true
        purchaseHistoryViewModel.shouldRefreshInStoreTabs = true
        purchaseHistoryViewModel.setShouldShowOnlineOrders(true)
    }

    /**
     * Inflates the same layout given to the BaseFragment constructor; onViewCreated binds to this
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_purchase_history, container, false)

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}

    /**
     * Tags come from the pages; the position is ignored and unknown tags do nothing.
     */
    override fun onClick(pos: Int, tag: String) {
        when(tag){
            "LINK_TO_INSTORE" -> {
                 handleLinkClickToInstoreTab(true)
            }
            "LINK_TO_ONLINE" -> {
                handleLinkClickToOnlineTab(true)
            }
        }
    }

    override fun getPushSection(): String = pushSection

}
