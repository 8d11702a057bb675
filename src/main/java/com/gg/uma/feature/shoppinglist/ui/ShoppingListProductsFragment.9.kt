package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {
    /**
     * One-shot signals set by other screens and read once by shoppingListDetailsTrackState(),
     * which resets each one it reports.
     */
    companion object {
        var isToastMyListClicked = false
        var isToastBiaListClicked = false
        /**
         * Holds a count, not a boolean. A value above zero is reported as the number of items
         * added to the cart.
         */
        var isItemAddedInListToCart = 0
        var isViewSimilarCalledFromProduct = false
    }

    val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)

    private var analyticsNavData: String? = null

    internal lateinit var shoppingListViewModel: ShoppingListViewModel

    internal var binder: FragmentShoppingListDetailsBinding? = null

    private var itemsImportedFromList: Int = 0

    /**
     * The banner model depends only on whether the given list is empty. It is skipped while the
     * binding is null.
     */
    private fun updateMemberUiStickyBanner(shoppingItemList: List<BaseUiModel>) {
        binder?.let {
            it.dealsMemberUiModel =
                shoppingListViewModel.getStickyBannerMemberUIModel(shoppingItemList.isEmpty())
        }
    }

    private fun shoppingListDetailsTrackState() {
        val adobeAnalyticList: HashMap<DataKeys, String?> = HashMap()
        val getshoppingListName: String? = if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
            // Example: "Weekly Groceries" becomes "weekly-groceries". Only spaces are replaced,
            // and the name is null when the flag is off.
            shoppingListViewModel.shoppingListDataModel?.listName?.lowercase(Locale.ENGLISH)?.replace(" ", "-")
        }else null

        // Only the first matching source sets NAV, and only that source's one-shot flag is
        // cleared. Flags that were not reached stay set for a later call.
        if (analyticsNavData != null) {
            adobeAnalyticList[DataKeys.NAV] = analyticsNavData
            analyticsNavData = null
        } else if (isToastMyListClicked) {
            if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                adobeAnalyticList[DataKeys.NAV] = getshoppingListName?.let {
                    // When the list name is null, NAV is set to an empty string rather than left
                    // out.
                    String.format("cta:lp-my-list:shopping-list-details:%s|toast-button|go-to-list", it)
                } ?: ""
            }else{
                adobeAnalyticList[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|toast-link|my-list"
            }
            isToastMyListClicked = false
        } else if (isToastBiaListClicked) {
            if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                adobeAnalyticList[DataKeys.NAV] = getshoppingListName?.let {
                    String.format("cta:lp-my-list:shopping-list-details:%s|toast-button|go-to-list", it)
                } ?: ""
            }else{
                adobeAnalyticList[DataKeys.NAV] = "cta:lp-my-list:bia-list|toast-link|my-list"
            }
            isToastBiaListClicked = false
        } else if (ShoppingListEntryFragment.isOnboardingGoToListClicked) {
            adobeAnalyticList[DataKeys.NAV] = "cta:onboarding-my-items:shop-easier-with-my-list|button|go-to-my-list"
            ShoppingListEntryFragment.isOnboardingGoToListClicked = false
        }
        //Adding analytics call when back button pressed
        ShoppingListUtils.backCtaPressedFrom?.let {
            // A back press takes priority over any NAV set above. Screens not listed here give
            // null, which leaves the earlier NAV as it is.
            val navigate = when (it) {
                ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details|button|back-arrow"
                }
                ShoppingListScreens.SHOPPING_LIST_VIEW_SIMILAR_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:view-similar|button|back-button"
                }
                ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:edit-product|button|back-arrow"
                }
                ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:product-swap|button|back-arrow"
                }
                else -> {
                    null
                }
            }

        ShoppingListUtils.backCtaPressedFrom = null //Clear backCta only after getting nav
            navigate?.let { navigate ->
                adobeAnalyticList[DataKeys.NAV] = navigate
            }
        }

        //impression
        val impressionList = mutableListOf<String>()
        // Always present, so the impression key is always sent.
        impressionList.add("list-ocr-banner")

        //if myproductlist is empty then add sp-empt impression
        if (shoppingListViewModel.myProductListLiveData.value?.isEmpty() == true) {
            impressionList.add("sp-empt")
        }

        if(impressionList.isNotEmpty()){
            adobeAnalyticList[DataKeys.IMPRESSIONS] = impressionList.joinToString(",")
        }

        //OCR and go-to list CTA tracking
        if(MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed){
            val nav = "cta:import-list:review-photo:review-list|button|review-list-close"
            adobeAnalyticList[DataKeys.NAV] = nav
            MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
        }

        when {
            ShoppingListEntryFragment.itemsAddedFromQuickList > 0 -> {
                adobeAnalyticList[DataKeys.USER_MESSAGES] =
                    "toast-message|items-added-${ShoppingListEntryFragment.itemsAddedFromQuickList}"
                ShoppingListEntryFragment.itemsAddedFromQuickList = 0
            }
            isItemAddedInListToCart>0 -> {
                adobeAnalyticList[DataKeys.USER_MESSAGES] =
                    "toast-message|added-$isItemAddedInListToCart-to-cart"
                isItemAddedInListToCart = 0
            }
            // This branch also replaces NAV, overriding the back-press and review-close values set
            // above.
            MyListScanOCRUtils.scanOCRReviewItemsSavedCount != 0 -> {
                val nav = "cta:import-list:review-photo:review-list|button|review-list-save"
                adobeAnalyticList[DataKeys.NAV] = nav
                adobeAnalyticList[DataKeys.USER_MESSAGES] =
                    "toast-message|success-${MyListScanOCRUtils.scanOCRReviewItemsSavedCount}-items-were-imported"
                MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
            }
            else -> {
                // The item-count message is sent only when no toast counter is pending.
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    val listName = shoppingListViewModel.shoppingListDataModel?.listName?.lowercase()?.replace(" ","-")?:""
                    adobeAnalyticList.put(DataKeys.USER_MESSAGES, String.format("%s-items-are-added-in-%s", shoppingListViewModel.totalItemsCountForAnalytics, listName))
                }
            }
        }

        if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
            adobeAnalyticList[DataKeys.SF_FEATURE] = "custom-list|shp-eng-pltfm|368417|216890"
        }

        if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
            // SUBSECTION3 takes the name from ShoppingListUtils, not from the view model used for
            // NAV.
            val listName = ShoppingListUtils.getCurrentShoppingListName().lowercase(Locale.ENGLISH).replace(" ", "-")
            adobeAnalyticList[DataKeys.SUBSECTION2] = "shopping-list-details"
            adobeAnalyticList[DataKeys.SUBSECTION3] = listName
            AnalyticsReporter.trackState(AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE, adobeAnalyticList)
        }else{
            ShoppingListAnalyticsHelper.trackStateShoppingList(AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE, adobeAnalyticList)
        }
    }
    /**
     * Clears the OCR saved count so that a later state call does not report the import toast
     * again.
     */
    internal fun resetImportListValues() {
        MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        itemsImportedFromList = 0
    }
    private fun openCreateOrEditBottomSheet() {
        ShoppingListAnalyticsHelper.trackActionShoppingList("modalView", hashMapOf(DataKeys.MODAL_LINK to "rename-list|view"))
        // listId may be null and the name falls back to an empty string when no list model is
        // loaded.
        val shoppingListId = shoppingListViewModel.shoppingListDataModel?.listId
        val shoppingListName = shoppingListViewModel.shoppingListDataModel?.listName ?: ""
        val operationType = OperationType.RENAME
        val model = CreateOrEditShoppingListInfoUiModel(
            shoppingListName, shoppingListId, operationType
        )
        val bottomSheetFragment = CreateOrEditShoppingListInfoBottomSheetFragment.newInstance(model, shoppingListViewModel)
        bottomSheetFragment.show(
            childFragmentManager, CreateOrEditShoppingListInfoBottomSheetFragment.TAG
        )
    }

    override fun getPushSection(): String {
        return "ShoppingListDetailsFragment"
    }
}
