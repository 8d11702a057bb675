package com.gg.uma.feature.mylist

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.adapter.MyProductListExpandableAdapter
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyProductListFragment: BaseFragment(),
        RecyclerView.OnItemTouchListener,
        QuickBasketBannerAdapter.OnItemClickListener {
    var binder: FragmentMyProductListBinding? = null
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var myListViewModel: MyListViewModel
    private var itemsImportedFromList = 0

    private var preferences = UserPreferences(context)
    var isNavigatingFromListTools = false

    /**
     * This Method will show all the banner UI
     */
    private fun showAllBanners() {
        showItemDealsEmptyImage = false
        myListViewModel.itemSelectedForEmpty = true
        myListViewModel.hideBannerForEmptyPills = false
        binder?.ivEmptyListIconItem?.visibility = View.GONE
        // Shows the delete-all button 500 ms after the call, using whatever binding exists at that
        // moment.
        Handler(Looper.getMainLooper()).postDelayed({
            binder?.btnDeleteAll?.visibility = View.VISIBLE
        }, 500)
        myListViewModel.updateAggregateToolBarVisibility()
        myListViewModel.showQuickBasketBannerForEmptyItems = true
        if (myListViewModel.enableWeeklyAdDwellUnit)
            binder?.weeklyAdBanner?.clWeeklyAdBanner?.visibility = View.VISIBLE
        else binder?.weeklyAdBanner?.clWeeklyAdBanner?.visibility = View.GONE
    }

    /**
     * This Method will hide all the banner UI
     */
    private fun hideCommonBanners() {
        showItemDealsEmptyImage = true
        myListViewModel.hideBannerForEmptyPills = true
        myListViewModel.showCountAggregateToolBar = false
        binder?.btnDeleteAll?.visibility = View.GONE
        // The flag is checked again when this runs 600 ms later, so a showAllBanners call in
        // between (which clears it) keeps the empty icon hidden.
        Handler(Looper.getMainLooper()).postDelayed({
            if (showItemDealsEmptyImage) {
                binder?.ivEmptyListIconItem?.visibility = View.VISIBLE
                // itemSelectedForEmpty picks the empty-items text over the empty-deals text;
                // showAllBanners sets it to true.
                if (myListViewModel.itemSelectedForEmpty)
                    binder?.ivEmptyListIconItem?.contentDescription =
                            getString(R.string.my_list_item_empty_text)
                else binder?.ivEmptyListIconItem?.contentDescription =
                        getString(R.string.my_list_deals_empty_text)

            }
        }, 600)
    }

    private fun openScanOCR() {
        // Clears the keep-open flag before choosing between the instructions screen and the bottom
        // sheet.
        MyListScanOCRUtils.setKeepScanOCRBottomSheetOpen(false)
        val shouldShowInstructionsScreen = UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())
        if (shouldShowInstructionsScreen) {
            navigateSafely(R.id.action_my_items_fragment_to_myListProductImportListFragment)
        } else {
            MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_MODEL_VIEW, hashMapOf(
                DataKeys.MODAL_LINK to "import-list|view",
                DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"
            ))
            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel).show(childFragmentManager, ScanOCREntryBottomSheetFragment.TAG)
        }
    }

    /**
     * Finds the appropriate adapter based on the selected list type
     */
    private fun findCategoryAdapter(
        expandableAdapters: List<MyProductListExpandableAdapter>,
        checkedItemDetail: MyListViewModel.CheckedItemDetail
    ): MyProductListExpandableAdapter? {
        // Returns null when no section has a matching name.
        return expandableAdapters.find {
            it.sectionName == when (myListViewModel.selectedMyListType) {
                // In most-recent mode, items are matched to the section named "EMPTY".
                MyListViewModel.MyListTypes.MOST_RECENT -> "EMPTY"
                // An item with a null or empty aisle location goes to the "Unknown, Ask for Help"
                // section.
                MyListViewModel.MyListTypes.STORE_AISLES -> 
                    checkedItemDetail.item.aisleInfo?.aisleLocation.isNullOrEmpty().let { 
                        if (it) "Unknown, Ask for Help" else checkedItemDetail.item.aisleInfo?.aisleLocation 
                    }
                else -> {
                    (if(checkedItemDetail.item is MyListDealsUiModel) (checkedItemDetail.item as? MyListDealsUiModel)?.categoryName
                    else checkedItemDetail.item.sectionTitle)
                }
            }
        }
    }

    /**
     * This method is used to update the selected view of the checked item in the recyclerview
     */
    private suspend fun updateCheckedStatusUI(checkedItemDetail: MyListViewModel.CheckedItemDetail) {
        // Find the appropriate adapter based on the selected list type
        (binder?.rvMyProductList?.adapter as? ConcatAdapter)?.let { concatAdapter ->
            val filterExpandableAdapter =
                concatAdapter.adapters.filterIsInstance<MyProductListExpandableAdapter>()
            // Plain let, not ?.let, so a null result is still passed on to
            // updateCheckedStatusUiBlock.
            findCategoryAdapter(
                filterExpandableAdapter,
                checkedItemDetail
            ).let { targetedAdapter ->
                withContext(Dispatchers.Main) {
                    updateCheckedStatusUiBlock(targetedAdapter, checkedItemDetail)
                }
            }
        }
        // Update the item's selected status
        checkedItemDetail.item.isSelected = 1
    }


    /**
     * Moves the checked item to the "Checked" category and updates adapters.
     * @param checkedItemDetail Holds details of the checked item.
     */
    private suspend fun moveCheckedItem(checkedItemDetail: MyListViewModel.CheckedItemDetail) {
        (binder?.rvMyProductList?.adapter as? ConcatAdapter)?.let { concatAdapter ->
            val filterExpandableAdapter =
                concatAdapter.adapters.filterIsInstance<MyProductListExpandableAdapter>()
            val targetedAdapter = findCategoryAdapter(
                filterExpandableAdapter,
                checkedItemDetail
            )
            // The target section is found by its name "Checked", so this is null if no such
            // section exists.
            val checkedAdapter = concatAdapter.adapters.filterIsInstance<MyProductListExpandableAdapter>().find {
                it.sectionName == "Checked"
            }
            // Adapters are changed and the list is scrolled on the main thread, even when this
            // suspend function is called from another dispatcher.
            withContext(Dispatchers.Main) {
                val concatCheckedPosition = moveCheckedItemBlock(
                    targetedAdapter, checkedAdapter, checkedItemDetail, this@MyProductListFragment, concatAdapter
                )
                // The returned position is in ConcatAdapter coordinates, across all sections.
                binder?.rvMyProductList?.scrollToPosition(concatCheckedPosition)
            }
        }
    }

    /**
     * This method used to get the item selection type from preferences
     */
    private fun updateItemSelectionPillTypeFromPrefereneces() {
        // Maps the stored show-only preference to the view model's selection type.
        myListViewModel.itemSelectionType = myListViewModel.getSelectedShoppingListShowOnlyType(preferences.getShoppingListShowOnlyType())
    }

    /**
     * Scrolls to the imported items in the list view if items were imported.
     */
    private fun checkIfItemsImportedFromList() {
        if (itemsImportedFromList > 0) {
            CoroutineScope(Dispatchers.Main).launch {
                // The scroll waits 100 ms after launch, and the counter is only reset after that
                // scroll, so a second call before then launches another scroll.
                delay(100)
                binder?.nestedScrollView?.let { nestedScrollView ->
                    nestedScrollView.smoothScrollTo(0, nestedScrollView.top)
                }

                // Reset the counter for next time
                itemsImportedFromList = 0

            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so every instance of this fragment shares one flag; the
         * delayed callbacks in showAllBanners and hideCommonBanners read and write the same value.
         */
        private var showItemDealsEmptyImage: Boolean = false
    }
}
