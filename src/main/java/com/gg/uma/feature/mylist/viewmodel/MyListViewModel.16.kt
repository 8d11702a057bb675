package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import android.telephony.PhoneNumberUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.listservices.Constants
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter
import com.gg.uma.feature.mylist.model.DismissibleBannerType
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.authenticator.util.Util.CountryCodes
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class MyListViewModel(
    val context: Context,
    val shoppingListUseCase: ShoppingListUseCase,
    private val userPreferences: UserPreferences,
    private val aemPreferences: AEMSupportPreferences
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {
    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    enum class PillsShowTypes {
        ALL, ITEMS, DEALS
    }

    val isAggregateTabAddAnItemFabEnabled = ObservableBoolean(false)
    private val _shouldShowDismissibleBanner = ObservableBoolean(false)
    /**
     * Computed once, at construction, so later changes to the deals info are not picked up. Only
     * the non-shopping-list checks run here, so phoneNumberUsedInStore, declared below and not yet
     * initialised, is never read.
     */
    private val dealsDismissibleBannerData: DismissibleBannerUiModel = getDealsDismissibleModel()
    private var phoneNumberUsedInStore: String = ""
    private val myListDataList = mutableListOf<BaseUiModel>()
    private val _myProductListLiveData = MutableLiveData<List<BaseUiModel>>()
    private val _viewSimilarLiveData = MutableLiveData<String>()
    private val _quickAddLiveData = MutableLiveData<List<ProductModel>>()

    private val _listSuggestionsLiveData = MutableLiveData<List<ProductModel>>()

    fun parseOffersIntoMyProductsList(
        listData: List<BaseUiModel>,
        offers: List<OfferObject>
    ): List<BaseUiModel> {
        // With no offers or no items, the input list itself is returned unchanged.
        if (offers.isNotEmpty() && listData.isNotEmpty()) {
            val updatedUiModel = mutableListOf<BaseUiModel>()
            // The first element decides the list's shape: a flat list of MyListBaseUiModel, or
            // groups of MyListUiModel holding items.
            if (listData.first() is MyListBaseUiModel) {

                for (uiModel in listData) {
                    if (uiModel is MyProductListUiModel) {
                        val model = uiModel as MyProductListUiModel
                        // Offers are matched by exact product title. The product's offers are
                        // replaced, so a product with no match ends up with an empty list.
                        model.offers = offers.filter { it.fromProductTitle == model.productTitle }
                        updatedUiModel.add(model)
                    } else {
                        updatedUiModel.add(uiModel)
                    }
                }
            } else {
                // In grouped lists, only MyListUiModel entries are copied into the result, and
                // their items are updated in place.
                for (uiModel in listData) {
                    if (uiModel is MyListUiModel && offers.isNotEmpty()) {
                        val model = uiModel as MyListUiModel
                        for (i in model.itemList.indices) {
                            if (model.itemList[i] is MyProductListUiModel) {
                                val itemModel = model.itemList[i] as MyProductListUiModel
                                itemModel.offers =
                                    offers.filter { it.fromProductTitle == itemModel.productTitle }
                            }
                        }
                        updatedUiModel.add(uiModel)
                    }
                }
            }
            return updatedUiModel
        } else {
            return listData
        }
    }

    fun setDismissibleBanner() {
        _shouldShowDismissibleBanner.set(
            shouldShowClippedDealsDismissibleBanner(
                dealsDismissibleBannerData
            )
        )
    }

    /**
     * Any other banner type is never shown here.
     */
    private fun shouldShowClippedDealsDismissibleBanner(data: DismissibleBannerUiModel): Boolean {
        return when (data.bannerType) {
            DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER -> !userPreferences.isMyListClipDealsDismissibleBannerShown
            DismissibleBannerType.MY_LIST_DEALS_DISMISSIBLE_BANNER -> !userPreferences.isMyListDealsDismissibleBannerShown
            else -> false
        }
    }

    /**
     * The banner is hidden at once. The matching preference is then stored so it is not shown
     * again. The analytics label is the same for both deal banner types.
     */
    private fun onMyListDealsDismissibleBannerClosed(data: DismissibleBannerUiModel) {
        _shouldShowDismissibleBanner.set(false)
        trackAction(
            "banner-deals-youve-clipped-will-automatically-apply-to-eligible-items-at-checkout|close",
            hashMapOf()
        )

        when (data.bannerType) {
            DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER ->
                userPreferences.isMyListClipDealsDismissibleBannerShown = true

            DismissibleBannerType.MY_LIST_DEALS_DISMISSIBLE_BANNER ->
                userPreferences.isMyListDealsDismissibleBannerShown = true

            else -> {}
        }
    }

    fun onShoppingListDismissibleBannerClosed(dataModel: DismissibleBannerUiModel) {
        shouldShowShoppingListDismissibleBanner = false
        AdobeAnalytics.trackAction(
            "list-tools|close_banner",
            hashMapOf(Pair(DataKeys.USER_MESSAGES, dataModel.message ?: ""))
        )
        // Storing the number means a new phone number will bring the banner back.
        when (dataModel.bannerType) {
            DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER ->
                userPreferences.lastPhoneNumberDismissibleBannerShownFor = phoneNumberUsedInStore

            DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER ->
                userPreferences.isMyListDismissibleBannerWithoutPhoneNumberShown = true

            else -> {}
        }
    }

    /**
     * Checks run in order and the first match wins. The main-list banner depends on the
     * clipped-deals flag. The shopping-list banner without a phone number is shown only until
     * dismissed once. The one with a phone number is shown again whenever the stored number
     * differs from the last one dismissed.
     */
    fun getDismissibleBannerType(isFromShoppingList: Boolean = false): DismissibleBannerType {

        if (!isFromShoppingList && MyListFeatureFlagUtils.isClippedDealsEnabled() &&
            aemPreferences.listDealsInfo?.clippedDealsInfo.isNotNullOrEmpty()
        ) return DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER

        if (!isFromShoppingList && !MyListFeatureFlagUtils.isClippedDealsEnabled() &&
            aemPreferences.listDealsInfo?.regularDealsInfo.isNotNullOrEmpty()
        ) return DismissibleBannerType.MY_LIST_DEALS_DISMISSIBLE_BANNER

        if (isFromShoppingList && phoneNumberUsedInStore.isEmpty() && !userPreferences.isMyListDismissibleBannerWithoutPhoneNumberShown &&
            aemPreferences.listDealsInfo?.clippedDealsInfo.isNotNullOrEmpty()
        ) return DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER

        if (isFromShoppingList && phoneNumberUsedInStore.isNotNullOrEmpty() &&
            userPreferences.lastPhoneNumberDismissibleBannerShownFor != phoneNumberUsedInStore &&
            aemPreferences.listDealsInfo?.shoppingListInfo.isNotNullOrEmpty()
        ) return DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER

        return DismissibleBannerType.NO_BANNER
    }

    private fun getDealsDismissibleModel(): DismissibleBannerUiModel {
        return when (val type = getDismissibleBannerType()) {
            DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER ->
                DismissibleBannerUiModel(
                    aemPreferences.listDealsInfo?.clippedDealsInfo ?: "",
                    DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER
                )

            DismissibleBannerType.MY_LIST_DEALS_DISMISSIBLE_BANNER ->
                DismissibleBannerUiModel(
                    aemPreferences.listDealsInfo?.regularDealsInfo ?: "",
                    type
                )

            else -> DismissibleBannerUiModel(bannerType = DismissibleBannerType.NO_BANNER)
        }
    }

    fun setShoppingListDismissibleBanner() {
        // The database read runs on the IO dispatcher. The banner is shown only when the shopping
        // list holds clipped deals.
        doInIo {
            val clippedDeals = shoppingListUseCase.getDealsFromShoppingListDB()

            if (!clippedDeals.data.isNullOrEmpty()) {
                // Refreshed first, because the banner type and text depend on the current phone
                // number.
                setPhoneNumberUsedInStore(userPreferences.phoneNumber)
                // A null model, from missing text or an empty formatted number, falls back to
                // NO_BANNER so the banner stays hidden.
                shoppingListDismissibleBannerData = getShoppingListDismissibleBannerModel()
                    ?: DismissibleBannerUiModel(bannerType = DismissibleBannerType.NO_BANNER)
                shouldShowShoppingListDismissibleBanner =
                    shoppingListDismissibleBannerData.bannerType != DismissibleBannerType.NO_BANNER
            } else {
                shouldShowShoppingListDismissibleBanner = false
            }
        }
    }

    fun getShoppingListDismissibleBannerModel(): DismissibleBannerUiModel? {
        return when (val type = getDismissibleBannerType(true)) {
            DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER -> {
                // For example, the text "Call %@" with the number 5551234567 becomes "Call (555)
                // 123-4567".
                aemPreferences.listDealsInfo?.shoppingListInfo?.let { dismissibleBannerText ->
                    val formattedPhoneNumber = PhoneNumberUtils.formatNumber(
                        phoneNumberUsedInStore,
                        CountryCodes.US.toString()
                    )
                    // The banner text carries a "%@" placeholder for the formatted phone number
                    if (formattedPhoneNumber.isNotEmpty()) {
                        DismissibleBannerUiModel(
                            dismissibleBannerText.replace(
                                "%@",
                                formattedPhoneNumber
                            ), type
                        )
                    } else
                        null
                }
            }

            DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER ->
                aemPreferences.listDealsInfo?.clippedDealsInfo?.let { dismissibleBannerText ->
                    DismissibleBannerUiModel(dismissibleBannerText, type)
                }

            else -> DismissibleBannerUiModel(bannerType = DismissibleBannerType.NO_BANNER)
        }
    }

    fun appendProductTitleToContentDescription(description: String, productTitle: String): String {
        // For example, "Remove " and "Milk" give: Remove "Milk".
        return description + "\"" + productTitle + "\""
    }

    fun checkAndEnableAggregateTabFAB(tabIndex: Int) {
        // The add-an-item button is enabled only on the MY_PRODUCTS tab.
        isAggregateTabAddAnItemFabEnabled.set(MyListViewPagerAdapter.MY_PRODUCTS == tabIndex)
    }

    fun getOfferDetailsContentDescription(uiModel: MyListDealsUiModel): String {
        // Weekly specials with an expiry date read out only that date. Other deals read the deal
        // details followed by the deals label, on a new line when isSelected is 1.
        return if (uiModel.itemTypeTitle() == Constants.OfferType.WEEKLY_SPECIALS.stringValue && uiModel.formattedExperationDate() != ""
        ) {
            uiModel.formattedExperationDate()
        } else {
            (uiModel.dealDetails
                    +
                    if (uiModel.isSelected?.let { it == 1 } == true)
                        "\n" + context.getString(R.string.deals) else context.getString(R.string.deals))
        }
    }

    /**
     * Positions 0 to 2 follow the enum order. Any other value falls back to CATEGORY.
     */
    fun getSelectedShoppingListSortType(selectedType: Int): MyListTypes {
        return when (selectedType) {
            0 -> MyListTypes.CATEGORY
            1 -> MyListTypes.STORE_AISLES
            2 -> MyListTypes.MOST_RECENT
            else -> MyListTypes.CATEGORY
        }
    }

    /**
     * This is matched by ordinal, so reordering PillsShowTypes changes the mapping. Unmatched
     * values give ALL.
     */
    fun getSelectedShoppingListShowOnlyType(selectedShowOnlyType: Int): PillsShowTypes {
        return when {
            selectedShowOnlyType == PillsShowTypes.ITEMS.ordinal -> PillsShowTypes.ITEMS
            selectedShowOnlyType == PillsShowTypes.DEALS.ordinal -> PillsShowTypes.DEALS
            else -> PillsShowTypes.ALL
        }
    }

    /**
     * Checks run in order, and an unrecognised item type gives an empty label.
     */
    fun getDealsItemTypeForAnalytics(myListBaseUiModel: MyListBaseUiModel): String {
        return when {
            shoppingListUseCase.isClippedDeals(myListBaseUiModel.itemType) -> "clipped-deals"
            shoppingListUseCase.isWeeklyAds(myListBaseUiModel.itemType) -> "weekly-ad"
            shoppingListUseCase.isRewards(myListBaseUiModel.itemType) -> "grocery-rewards"
            else -> ""
        }
    }

    /**
     * Lets each analytics action fire only once per id until clearTrackActions runs.
     */
    fun isAnalyticsTriggeredForIds(id: String, actionType: String): Boolean {
        return (trackActionListPerIds[id] ?: emptyList()).contains(actionType)
    }

    fun addActionTriggeredToList(id: String, actionType: String) {
        if (trackActionListPerIds.containsKey(id)) {
            // The action is not checked for duplicates here, so callers check
            // isAnalyticsTriggeredForIds first.
            trackActionListPerIds[id]?.add(actionType)
        } else {
            trackActionListPerIds[id] = mutableListOf(actionType)
        }
    }

    internal fun clearTrackActions() {
        trackActionListPerIds.clear()
    }

    /**
     * Clears the cached list data along with the observable state, so a fresh load starts empty.
     */
    fun resetLiveData() {
        screenNavigationLiveData.value = ScreenNavigation(0, null)
        _myProductListLiveData.value = arrayListOf()
        _viewSimilarLiveData.value = null
        _quickAddLiveData.value = null
        _listSuggestionsLiveData.value = null
        myListDataList.clear()
    }
}
