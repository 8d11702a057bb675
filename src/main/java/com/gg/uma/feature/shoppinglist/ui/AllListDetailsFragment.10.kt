package com.gg.uma.feature.shoppinglist.ui

import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.recyclerview.widget.ConcatAdapter
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.PillsShowTypes
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllListDetailsFragment : BaseFragment(), DeeplinkProtocol {

    private var binder: FragmentAllListDetailsBinding? = null
    lateinit var shoppingListViewModel: ShoppingListViewModel
    private var analyticsNavData: String? = null
    private var itemCountForADA = ""
    private var dealsCountForADA = ""
    private var itemsImportedFromList = 0
    private var announcePillAccessibilityOnSelection = false
    /**
     * Built when the fragment is constructed, so the Settings singleton must already hold an app
     * context by then.
     */
    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    companion object{
        // Stored in the companion object, so the value is shared by all instances and outlives any
        // single fragment.
        var isViewSimilarCalledFromProduct = false
    }

    override fun getPushSection(): String {
        return "AllListDetailsFragment"
    }

    /**
     * This does nothing unless the RecyclerView's adapter is a ConcatAdapter; only the item's
     * category section and the "Checked" section are refreshed.
     */
    private suspend fun moveCheckedItem(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        (binder?.rvShoppingList?.adapter as? ConcatAdapter)?.let { concatAdapter ->
            // Get all ShoppingListExpandableAdapters from the ConcatAdapter
            val expandableAdapters =
                concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()

            // Find the adapter of the item's category
            val categoryAdapter = findCategoryAdapter(expandableAdapters, checkedItemDetail)
            // The match on sectionName is exact, so only a section named "Checked" is refreshed
            // here or removed when it empties.
            var checkedSectionAdapter = concatAdapter.adapters
                .filterIsInstance<ShoppingListExpandableAdapter>()
                .firstOrNull { it.sectionName == "Checked" }

            // Refresh the category and checked sections on the main thread
            withContext(Dispatchers.Main) {
                // RecyclerView adapter notifications must run on the main thread, and this suspend
                // function may be resumed elsewhere, hence the withContext switch.
                categoryAdapter?.notifyDataSetChanged()
                checkedSectionAdapter?.let { checkedAdapter ->
                    checkedAdapter.notifyDataSetChanged()
                    // Drop the checked section once nothing is left in it
                    if (checkedAdapter.itemCount == 0) {
                        // An emptied "Checked" section is removed from the ConcatAdapter instead
                        // of staying as a zero-item section.
                        concatAdapter.removeAdapter(checkedAdapter)
                        checkedSectionAdapter = null
                    }
                }
            }
        }
    }

    private fun updateMemberUiStickyBanner(shoppingItemList: List<BaseUiModel> = emptyList()) {
        binder?.apply {
            dealsMemberUiModel = shoppingListViewModel.getStickyBannerMemberUIModel(
                shoppingItemList = shoppingListViewModel.updatedNewList.isEmpty()
            )
        }
    }

    /**
     * Later writes to NAV replace earlier ones, in this order: analyticsNavData, back-CTA source,
     * OCR close, OCR save. Each one-shot flag it reads is cleared so it is reported once.
     */
    private fun allListDetailsTrackState() {
        val trackData = HashMap<DataKeys, Any>()

        analyticsNavData?.let {
            trackData[DataKeys.NAV] = it
            analyticsNavData = null
        }

        ShoppingListUtils.backCtaPressedFrom?.let { type ->
            val nav = when (type) {
                // The show-only type's toString is lower-cased with the current locale, so a value
                // printing "ITEMS" gives
                // "cta:lp-my-list:all-lists-details:items|button|back-arrow".
                ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN -> {
                    // Use String.format to include the dynamic type
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|back-arrow",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current)
                    )
                }

                ShoppingListScreens.SHOPPING_LIST_VIEW_SIMILAR_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:view-similar|button|back-button"
                }

                ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN -> {
                    "cta:lp-my-list:all-lists-details:edit-product|button|back-arrow"
                }

                ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN -> {
                    "cta:lp-my-list:all-lists-details:product-swap|button|back-arrow"
                }
                else -> null
            }

            nav?.let {
                trackData[DataKeys.NAV] = it
            }
        }

        if (MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed) {
            trackData[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-close"
            MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
        }

        // Only one user message is sent per call. The priority is OCR save count, then quick-list
        // additions, then cart additions, then sort selection after returning from edit.
        if (MyListScanOCRUtils.scanOCRReviewItemsSavedCount != 0) {
            trackData[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-save"
            trackData[DataKeys.USER_MESSAGES] =
                "toast-message|success-${MyListScanOCRUtils.scanOCRReviewItemsSavedCount}-items-were-imported"
            MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        } else if (ShoppingListEntryFragment.itemsAddedFromQuickList > 0) {
            val message = "toast-message|items-added-${ShoppingListEntryFragment.itemsAddedFromQuickList}"
            trackData[DataKeys.USER_MESSAGES] = message
            ShoppingListEntryFragment.itemsAddedFromQuickList = 0
        } else if (ShoppingListProductsFragment.isItemAddedInListToCart > 0) {
            val message =
                "toast-message|added-${ShoppingListProductsFragment.isItemAddedInListToCart}-to-cart"
            trackData[DataKeys.USER_MESSAGES] = message
        } else if (ShoppingListUtils.backCtaPressedFrom == ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN) {
            trackData[DataKeys.SHOPPING_LIST_SORT_SELECTION] =
                shoppingListViewModel.sortSelection
        }

        val impressions = mutableListOf<String>()
        impressions.add("list-ocr-banner")

        // Impressions are attached only when every list is empty, so the banner entry added above
        // is sent only in that case.
        if (shoppingListViewModel.isAllListEmpty()) {
            impressions.add("ald-empt")
            trackData[DataKeys.IMPRESSIONS] = impressions.joinToString(",")
        }

        // The helper path is taken only when the user did not come back from search, nothing was
        // added to cart, and all lists are empty. The back-CTA source and cart counter are not
        // cleared on that path.
        if (
            ShoppingListUtils.backCtaPressedFrom != ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN &&
            ShoppingListProductsFragment.isItemAddedInListToCart <= 0 &&
            shoppingListViewModel.isAllListEmpty()
        ) {
            ShoppingListAnalyticsHelper.trackStateShoppingList(
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN,
                trackData
            )
        }else {
            // These shared flags are cleared so the next tracked state does not reuse this
            // screen's back-CTA source or cart count.
            ShoppingListUtils.backCtaPressedFrom = null
            ShoppingListProductsFragment.isItemAddedInListToCart = 0
            trackData[DataKeys.SUBSECTION3] =
                ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString()
                    .toLowerCase(LocaleList.current)

            AnalyticsReporter.trackState(
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN,
                trackData
            )
        }
    }

    /**
     * Setting the flag makes the next pill refresh announce the new selection. The enum ordinal is
     * what gets stored, so reordering PillsShowTypes changes the meaning of saved preferences.
     */
    private fun updatePillSelection(selectedPillType: PillsShowTypes) {
        announcePillAccessibilityOnSelection = true
        shoppingListViewModel.returnValueBasedOnPillSelection(pillType = selectedPillType)
        userPreferences.setShoppingListShowOnlyType(selectedPillType.ordinal)
    }

    /**
     * Each branch sets the checked state and description of all three chips, so exactly one chip
     * is checked after any refresh.
     */
    private fun setGroupBySelectionOnPills() {
        binder?.apply {
            sortLayoutContent?.apply {
                when (shoppingListViewModel.itemSelectionType) {
                    PillsShowTypes.ITEMS -> {
                        chipItems.isChecked = true
                        chipDeals.isChecked = false
                        chipItems.contentDescription =
                            getString(R.string.selected_items) + getString(R.string.ada_list_showing) + itemCountForADA
                        chipDeals.contentDescription = getString(R.string.show_deals)
                        chipDeals.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.select))
                        chipAll.isChecked = false
                        chipAll.contentDescription = getString(R.string.show_all)
                        chipAll.setAccessibilityDelegate(getString(R.string.see_all_desc))
                        if (announcePillAccessibilityOnSelection) {
                            // The announcement uses the description set just above, so it must
                            // come after that assignment.
                            chipItems.announceForAccessibility(chipItems.contentDescription)
                        }
                        chipItems.setAccessibilityDelegate(getString(R.string.activate_desc))
                    }

                    PillsShowTypes.DEALS -> {
                        chipItems.isChecked = false
                        chipDeals.isChecked = true
                        chipDeals.contentDescription =
                            getString(R.string.selected_deals) + getString(R.string.ada_list_showing) + dealsCountForADA
                        chipAll.isChecked = false
                        chipAll.contentDescription = getString(R.string.show_all)
                        chipAll.setAccessibilityDelegate(getString(R.string.see_all_desc))
                        chipItems.contentDescription = getString(R.string.show_items)
                        chipItems.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.select))

                        if (announcePillAccessibilityOnSelection) {
                            chipDeals.announceForAccessibility(chipDeals.contentDescription)
                        }
                        chipDeals.setAccessibilityDelegate(getString(R.string.activate_desc))
                    }
                    else -> {
                        chipItems.isChecked = false
                        chipDeals.isChecked = false
                        chipItems.contentDescription = getString(R.string.show_items)
                        chipItems.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.select))
                        chipDeals.contentDescription = getString(R.string.show_deals)
                        chipDeals.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.select))
                        chipAll.isChecked = true
                        chipAll.contentDescription =
                            getString(R.string.selected_all) + getString(R.string.ada_list_showing) + itemCountForADA

                        if (announcePillAccessibilityOnSelection) {
                            chipAll.announceForAccessibility(chipAll.contentDescription)
                        }
                        chipAll.setAccessibilityDelegate(getString(R.string.activate_desc))
                    }
                }
                // The flag is cleared after each refresh, so only a user pill selection triggers
                // an announcement, not later redraws.
                announcePillAccessibilityOnSelection = false
            }
        }
    }

    /**
     * The OCR saved count is shared state. Left non-zero, the next tracked state would report a
     * save and an import toast.
     */
    internal fun resetImportListValues() {
        MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        itemsImportedFromList = 0
    }
}
