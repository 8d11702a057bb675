package com.gg.uma.feature.mylist

import androidx.recyclerview.widget.RecyclerView
import com.obdaria.listservices.Constants
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class MyProductListFragment : BaseFragment(), RecyclerView.OnItemTouchListener,
    QuickBasketBannerAdapter.OnItemClickListener {
    /**
     * Appended to the selected pill's description; while empty, the description carries no count.
     */
    private var itemCountForADA: String = ""
    private var dealsCountForADA: String = ""

    private var binder: FragmentMyProductListBinding? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var myListViewModel: MyListViewModel

    /**
     * Set to true before a pill selection so the chosen pill reads its new description aloud.
     */
    private var announcePillAccessibilityOnSelection = false
    /**
     * This method is responsible for maintaining whether items or deals or all has been selected.
     */
    private fun setGroupBySelectionOnPills() {

        binder?.productListAggregatePhase2ToolBar?.let { pillsToolBar ->
            when (myListViewModel.itemSelectionType) {
                MyListViewModel.PillsShowTypes.ITEMS -> {
                    pillsToolBar.chipItems.isChecked = true
                    pillsToolBar.chipDeals.isChecked = false
                    pillsToolBar.chipItems.contentDescription = getString(R.string.selected_items) + getString(R.string.ada_list_showing)+ itemCountForADA
                    myListViewModel.itemSelectedForEmpty = true
                    myListViewModel.hideBannerForEmptyPills = true
                    checkEmptyView(true)
                    pillsToolBar.chipDeals.apply {
                        contentDescription = getString(R.string.show_deals)
                        setAccessibilityDelegate(this, getString(com.dornerel.andztp.R.string.select))
                    }
                    pillsToolBar.chipAll.apply {
                        isChecked = false
                        contentDescription = getString(R.string.show_all)
                        setAccessibilityDelegate(this, getString(R.string.see_all_desc))
                    }
                    pillsToolBar.chipItems.apply {
                        if (announcePillAccessibilityOnSelection) {
                            announceForAccessibility(contentDescription)
                        }
                        setAccessibilityDelegate(this, getString(R.string.activate_desc))
                    }

                }

                MyListViewModel.PillsShowTypes.DEALS -> {
                    pillsToolBar.chipItems.isChecked = false
                    pillsToolBar.chipDeals.isChecked = true
                    pillsToolBar.chipDeals.contentDescription = getString(R.string.selected_deals) + getString(R.string.ada_list_showing)+ dealsCountForADA
                    // Deals mark the list as empty-by-selection only when the aggregate toolbar is
                    // hidden.
                    myListViewModel.itemSelectedForEmpty = !myListViewModel.showAggregateToolBar
                    myListViewModel.hideBannerForEmptyPills = true
                    checkEmptyView(false)
                    val chipAll = pillsToolBar.chipAll
                    chipAll.apply {
                        isChecked = false
                        contentDescription = getString(R.string.show_all)
                        setAccessibilityDelegate(this, getString(R.string.see_all_desc))
                    }
                    pillsToolBar.chipItems.apply {
                        contentDescription = getString(R.string.show_items)
                        setAccessibilityDelegate(this, getString(com.dornerel.andztp.R.string.select))
                    }
                    pillsToolBar.chipDeals.apply {
                        if (announcePillAccessibilityOnSelection) {
                            announceForAccessibility(contentDescription)
                        }
                        setAccessibilityDelegate(this, getString(R.string.activate_desc))
                    }

                }

                else -> {
                    pillsToolBar.chipItems.isChecked = false
                    pillsToolBar.chipDeals.isChecked = false
                    // The All pill shows the banners, while the Items and Deals pills set
                    // hideBannerForEmptyPills instead.
                    showAllBanners()
                    pillsToolBar.chipItems.apply {
                        contentDescription = getString(R.string.show_items)
                        setAccessibilityDelegate(this, getString(com.dornerel.andztp.R.string.select))
                    }
                    pillsToolBar.chipDeals.apply {
                        contentDescription = getString(R.string.show_deals)
                        setAccessibilityDelegate(this, getString(com.dornerel.andztp.R.string.select))
                    }
                    pillsToolBar.chipAll.apply {
                        isChecked = true
                        contentDescription = getString(R.string.selected_all) + getString(R.string.ada_list_showing)+ itemCountForADA
                        if (announcePillAccessibilityOnSelection) {
                            announceForAccessibility(contentDescription)
                        }
                        setAccessibilityDelegate(this, getString(R.string.activate_desc))
                    }


                }

            }
            // Cleared after every pass so a pill announces its description only on the one update
            // that follows a selection, not on later refreshes. If binder is null this line is
            // skipped and the flag stays set.
            announcePillAccessibilityOnSelection = false
        }

    }

    override fun onStop() {
        super.onStop()
        myListViewModel.resetGoogleAdsTrackMap()
    }


    private var totalFftCount = 0
    /**
     * totalFftCount is never reset here, so counts add up across calls: two calls with 3
     * MyListItemUiModel entries each publish 3, then 6.
     */
    private fun getTotalFftCount(itemList: List<BaseUiModel>) {
        itemList.forEach { value ->
            if (value is MyListItemUiModel) {
                totalFftCount++
            }
        }
        mainActivityViewModel.refreshFftCountLiveData.value = totalFftCount
    }


    private var totalOfferCount = 0
    private var totalBpnCount = 0
    private var weeklyAddCheckedCount = 0
    private var totalClippedOffersCount = 0
    private var weeklyAddCheckedCountDataChange = 0
    private fun getTotalDealsCount(
        itemList: List<BaseUiModel>,
        isDataChanged: Boolean,
        sectionTitle: String? = null
    ) {
        try {
            itemList.forEach { value ->

                if (value is MyProductListUiModel) {
                    val data = getCouponData(value)
                    if (!isDataChanged) {
                        // Offers come from getCouponData, so applied unclipped offers are not
                        // counted. Any exception in this block lands in the catch below, and then
                        // no LiveData value is updated.
                        totalOfferCount += data.offers?.size!!
                        // Every product whose itemType is not "FF" counts toward the BPN total.
                        if (!value.itemType.equals("FF"))
                            totalBpnCount++
                        data.offers?.forEach { offerObj ->
                            offerObj?.let {
                                if (it.isClipped) {
                                    totalClippedOffersCount++
                                }
                            }
                        }
                    } else {
                        // forEach is inline, so this return leaves getTotalDealsCount itself: when
                        // isDataChanged is true and the list holds any MyProductListUiModel,
                        // nothing is published and the weekly-specials loop never runs.
                        return
                    }
                }
            }

            itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>().forEach { value ->

                if (value.itemType.equals(Constants.OfferType.WEEKLY_SPECIALS.stringValue)
                    && value.isSelected?.toInt() == 1
                ) {
                    // Loads and data changes keep separate weekly counters, and each one only
                    // grows between calls.
                    if (!isDataChanged)
                        weeklyAddCheckedCount++
                    else
                        weeklyAddCheckedCountDataChange++
                }
            }

            val weeklyAddCheckedCountFinal =
                if (!isDataChanged) weeklyAddCheckedCount else weeklyAddCheckedCountDataChange
            mainActivityViewModel.refreshOffersCountLiveData.value = totalOfferCount

            mainActivityViewModel.refreshClippedOffersCountLiveData.value =
                totalClippedOffersCount
            mainActivityViewModel.refreshWeeklyAddCheckedCountLiveData.value =
                weeklyAddCheckedCountFinal
            mainActivityViewModel.refreshBpnCountLiveData.value = totalBpnCount

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only the published values are zeroed; the running totals in the fields keep their counts, so
     * the next count call publishes from them again.
     */
    private fun resetAnalyticsCount() {
        mainActivityViewModel.refreshOffersCountLiveData.value = 0
        mainActivityViewModel.refreshClippedOffersCountLiveData.value = 0
        mainActivityViewModel.refreshWeeklyAddCheckedCountLiveData.value = 0
        mainActivityViewModel.refreshBpnCountLiveData.value = 0
        mainActivityViewModel.refreshFftCountLiveData.value = 0
    }

    private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
        // Keeps offers that are clipped or not applied; an applied but unclipped offer is dropped.
        // For example, [clipped, applied-unclipped, plain] keeps 2.
        val offers = data.offers.filter { it.isClipped || !it.isApplied }

        val coupon = UMACouponViewData(offers, data.id)

        return coupon
    }
}
