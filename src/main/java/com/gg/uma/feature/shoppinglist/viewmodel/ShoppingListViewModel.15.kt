package com.gg.uma.feature.shoppinglist.viewmodel

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap

class ShoppingListViewModel(
    private val userPreferences: UserPreferences,
    private val aemPreferences: AEMSupportPreferences
) : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {

    private lateinit var selectedMyListType: MyListTypes
    private lateinit var googleAdResponseReceived: MutableState<AEMZoneUiModel>
    private var trackActionListPerIds = HashMap<String, MutableList<String>>()
    private var minDisplayDays: Int = 0
    private var isFromAllList: Boolean = false
    private var totalUncheckedBPNAndFFTCount = 0

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    private var isTrackStateTriggered: Boolean = false

    /**
     * handle google ad click
     * @param dataModel AEMZoneUiModel
     */
    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        val navigateToNextScreenEvent = navigateToNextScreen
        val bundle = Bundle()
        var title: String? = null
        // This check is case-sensitive, while the "appscreen" check below ignores case. The
        // default title is written into dataModel itself, so the parcelled copies below carry it.
        if (dataModel.ctaLinkType.equals("aisles")
            && ((dataModel.ctaLandingPgTitle).isNullOrEmpty())){
            dataModel.ctaLandingPgTitle = Settings.GetSingltone().appContext
                .getString(com.dornerel.mcommerce.android.R.string.shop_by_aisle_title)
        }
        // For app-screen links the target comes from the link's query string; otherwise the link
        // type itself names the section.
        if(dataModel.ctaLinkType != null && "appscreen".equals(dataModel.ctaLinkType,true)){
            bundle.putString("pushsection", dataModel.ctaLink?.query ?: "")
        }else{
            bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
        }
        title = dataModel.title?.replaceMultipleWhiteSpaces()?.lowercase()
        title = title?.removeSpecialCharWithSpace()
        val productModel = dataModel
        bundle.putParcelable("productModel",
            productModel)
        bundle.putString("aemZoneAnalytics",
            dataModel.aemZoneAnalytics)
        bundle.putString("google_banner_title",
            title)
        bundle.putParcelable("aem_landing_page_data",
            productModel)
        bundle.putString("selectedStoreId",
            UserPreferences(Settings.GetSingltone().appContext).storeId)
        bundle.putString("aemZoneAnalyticsValue",
            dataModel.aemZoneAnalytics)
        bundle.putString("data_model",
            dataModel.ctaLink?.query)
        bundle.putString("tab_name",
            "uma_add_all_coupons")
        bundle.putString("NAV_DATA",
            "cta:lp-my-list|linkclick|$title")
        // This flag is set before the navigation is posted, so the destination can read it when it
        // opens.
        Constants.IS_FROM_SHOPPING_LIST = true
        com.dornerel.mcommerce.android.util.AdobeAnalytics.setDeeplinkAnalyticsMap(
            hashMapOf(
                "sf.nav" to "cta:lp-my-list|linkclick|$title",
                "sf.mediaplacement" to "small-banner#sponsored#[ROW]#[SLOT]",
                "sf.action" to "screenLoad"
            )
        )
        navigateToNextScreenEvent.postValue(
            ScreenNavigation(
                com.dornerel.mcommerce.android.R.id.navigate_using_deeplink_map,
                bundle))
    }

    /**
     * check Google Ad View impression
     */
    fun checkGoogleAdViewImpression() {
        // googleAdResponseReceived is lateinit; calling this before it is assigned throws. A null
        // placement is tracked under "".
        googleAdResponseReceived.value?.let { googleAdUIModel ->
            if (isGoogleAdImpressionNotTracked(googleAdUIModel.placement ?: "")) {
                trackGoogleAdsImpression(googleAdUIModel.placement ?: "",
                    googleAdUIModel.googleAdObject)
            }
        }
    }

    /**
     * return the string removing all special character
     * @return filtered String
     */
    private fun String.removeSpecialCharWithSpace(): String {
        // Despite the name, matched characters are removed, not replaced with a space; only ASCII
        // letters, digits and '-' survive. Example: "save 20% now" becomes "save20now".
        return this.replace(Regex("[^a-zA-Z0-9-]"), "")
    }

    /**
     * @return Checks whether should List Suggestions be shown or not
     */
    fun shouldListSuggestionsBeShown(firstTimeListSuggestionsShownDate: String?): Boolean {
        // A null or empty first-shown date means suggestions have never appeared, so they are
        // shown.
        firstTimeListSuggestionsShownDate?.let {
            if (it.isNotEmpty()) {
                return TimeUtil.showListSuggestionSinceLastShown(
                    it,
                    System.currentTimeMillis().toString(),
                    (minDisplayDays).toString())
            }
        }
        return true
    }

    /**
     * @return Checks whether the unchecked item count is below the minimum list item count
     */
    fun isMinimumListCount() =
        totalUncheckedBPNAndFFTCount < aemPreferences.minListItemCount

    /**
     * Data for sticky banner
     * @param isListEmpty Boolean
     * @return DealsMemberCodeUIModel
     */
    fun getStickyBannerMemberUIModel(isListEmpty: Boolean = true): DealsMemberCodeUIModel {
        val phone = phoneNumberUsedInStore
        val isPhoneAvailable = phone.isNotNullOrEmpty()
        val stickyBannerData = DealsMemberCodeUIModel()
        val formattedPhone = stickyBannerData.getHyphenFormatPhoneNumber(phone)
        // The expanded title shows the hyphen-formatted number when there is one; otherwise it
        // falls back to the QR-code wording.
        val title = if (formattedPhone.isNotNullOrEmpty()) {
            String.format(
                Settings.GetSingltone().appContext.getString(
                    com.dornerel.mcommerce.android.R.string.deals_member_banner_phone_title),
                formattedPhone)
        } else {
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.deals_member_banner_qr_code_title)
        }
        val collapsedTitle = String.format(
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.deals_member_banner_phone_title),
            phone)
        // The banner is hidden unless ismState is set and the list has items. The default
        // isListEmpty = true hides it.
        val isMemberVisible = userPreferences.ismState && !isListEmpty
        val updatedCollapsedTitle = String.format(
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.product_detail_collapsed),
            collapsedTitle)
        return DealsMemberCodeUIModel(
            isMemberVisible,
            isPhoneAvailable,
            formattedPhone,
            title,
            updatedCollapsedTitle)
    }

    /**
     * Track Actions for product or free form text
     * @param myListBaseUiModel MyListBaseUiModel?
     * @param isChecked Boolean
     */
    internal fun trackCheckUncheckAction(myListBaseUiModel: MyListBaseUiModel?, isChecked: Boolean = false) {
        val dataMap = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id
        if (myListBaseUiModel is MyProductListUiModel) {
            dataMap[DataKeys.USER_MESSAGES] = "my-items|product"
            // Weight for weighted items, otherwise the quantity (defaults to 1)
            val quantity = (myListBaseUiModel as? MyProductListUiModel)?.run {
                // A weighted item reports selectedWeight. Otherwise productQuantity is used, and
                // "1" when both are null.
                selectedWeight?.takeIf { isWeightedItem() } ?: (myListBaseUiModel as MyProductListUiModel).productQuantity?.toString()
            } ?: "1"
            // Example: id "123" with quantity 2 gives ";123;2;;;" from the all-lists screen and
            // ";123;;;;" elsewhere.
            dataMap[DataKeys.PRODUCTS] = ";${id};${if (isFromAllList) quantity else ""};;;"
        }
        if (myListBaseUiModel is MyListItemUiModel) {
            dataMap[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
        } else if (myListBaseUiModel is MyListDealsUiModel) {
            val dealsItemType = getDealsItemTypeForAnalytics(myListBaseUiModel)
            dataMap[DataKeys.USER_MESSAGES] = "my-items|$dealsItemType"
        }
        // The show-only filter is reported only from the all-lists screen, in lowercase for the
        // current locale.
        if (isFromAllList) {
            dataMap[DataKeys.SUBSECTION3] =
                getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current)
        }
        // A model without an id is never tracked, even though dataMap has already been filled.
        id?.let {
            if (isChecked) {
                val action =
                    if (isFromAllList) "checked_item_to_list"
                    else "list-tools|checked_item"
                if (!isAnalyticsTriggeredForIds(id, action)) {
                    addActionTriggeredToList(id, action)
                    ShoppingListAnalyticsHelper.trackActionShoppingList(action, dataMap)
                }
            } else {
                val action =
                    if (isFromAllList) "unchecked_item_to_list"
                    else "list-tools|unchecked_item"
                if (!isAnalyticsTriggeredForIds(id, action)) {
                    addActionTriggeredToList(id, action)
                    ShoppingListAnalyticsHelper.trackActionShoppingList(action, dataMap)
                }
            }
        }
    }

    /**
     * Track swipe to delete action for product or free form text
     * @param myListBaseUiModel MyListBaseUiModel?
     */
    internal fun trackSwipeToDelete(myListBaseUiModel: MyListBaseUiModel?) {
        val dataMap = HashMap<DataKeys, Any>()
        var id: String? = myListBaseUiModel?.id
        id?.let {
            val action: String = "remove_item_from_list_swipe"
            // The duplicate check comes before the map is built, so a repeat swipe on the same id
            // does no analytics work at all.
            if (!isAnalyticsTriggeredForIds(id, action)) {
                if (isFromAllList) {
                    dataMap[DataKeys.SUBSECTION3] =
                        getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString()
                            .toLowerCase(LocaleList.current)
                }
                if (myListBaseUiModel is MyListItemUiModel) {
                    dataMap[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
                } else if (myListBaseUiModel is MyProductListUiModel) {
                    dataMap[DataKeys.USER_MESSAGES] = "my-items|product"
                    // Weight for weighted items, otherwise the quantity (defaults to 1)
                    val quantity = (myListBaseUiModel as? MyProductListUiModel)?.run {
                        selectedWeight?.takeIf { isWeightedItem() } ?: (myListBaseUiModel as MyProductListUiModel).productQuantity?.toString()
                    } ?: "1"
                    dataMap[DataKeys.PRODUCTS] = ";${id};${if (isFromAllList) quantity else ""};;;"
                }
                addActionTriggeredToList(id, action)
                ShoppingListAnalyticsHelper.trackActionShoppingList(action, dataMap)
            }
        }
    }

    /**
     * Each (id, action) pair is sent at most once until clearTrackActions(). Checked and unchecked
     * are separate actions, so toggling an item on, off and on again sends one of each.
     */
    fun isAnalyticsTriggeredForIds(id: String, actionType: String): Boolean {
        return trackActionListPerIds[id].orEmpty().contains(actionType)
    }

    /**
     * This appends without checking for duplicates. Callers guard with isAnalyticsTriggeredForIds
     * first.
     */
    fun addActionTriggeredToList(id: String, actionType: String) {
        if (trackActionListPerIds.containsKey(id)) {
            trackActionListPerIds[id]?.add(actionType)
        } else {
            trackActionListPerIds[id] = mutableListOf(actionType)
        }
    }

    /**
     * This resets both the per-id action history and the track-state flag, so every action can
     * fire again.
     */
    internal fun clearTrackActions() {
        trackActionListPerIds.clear()
        isTrackStateTriggered = false
    }

    /**
     * Track Actions for applying different sort order
     */
    fun trackStateOnApplyingSort() {
        val dataMap = HashMap<DataKeys, Any>()
        val subSection = if (isFromAllList) {
            dataMap[DataKeys.SUBSECTION3] =
                getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString()
                    .toLowerCase(LocaleList.current)
            // listOfNotNull drops missing subsections instead of leaving empty slots. Example:
            // parts "a", "b", "items", "d" join to "a:b:items:d".
            listOfNotNull(
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN.adobeName?.subsection1,
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN.adobeName?.subsection2,
                getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN.adobeName?.subsection4)
                .joinToString(":")
        } else {
            listOfNotNull(AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection1,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection2,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection3,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection4)
                .joinToString(":")
        }
        dataMap.put(DataKeys.NAV,
            String.format("cta:%s|button|apply", subSection))
        // selectedMyListType is lateinit, so a sort type must be chosen before this runs. The
        // exhaustive when needs a new branch for any added MyListTypes value.
        dataMap.put(DataKeys.SHOPPING_LIST_SORT_SELECTION,
            when (selectedMyListType) {
                MyListTypes.CATEGORY -> "category"
                MyListTypes.STORE_AISLES -> "store-aisle"
                MyListTypes.MOST_RECENT -> "most-recent"
            })
        val screenName = if (isFromAllList){
            AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN
        }else{
            AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
        }
        ShoppingListAnalyticsHelper.trackStateShoppingList(screenName, dataMap)
    }

    companion object {
        /**
         * The stored Int is matched against enum ordinals, so reordering PillsShowTypes changes
         * how saved preferences are read. Any value other than the ITEMS or DEALS ordinal falls
         * back to ALL.
         */
        fun getSelectedShoppingListShowOnlyType(selectedShowOnlyType: Int): PillsShowTypes {
            return when (selectedShowOnlyType) {
                PillsShowTypes.ITEMS.ordinal -> PillsShowTypes.ITEMS
                PillsShowTypes.DEALS.ordinal -> PillsShowTypes.DEALS
                else -> PillsShowTypes.ALL
            }
        }
    }
}
