package com.gg.uma.feature.mylist.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.listservices.Constants
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListItemCheckedCount
import com.gg.uma.feature.mylist.utils.MyListItemCountPref
import com.gg.uma.feature.mylist.utils.MyListItemTotalCount
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.GAMUtil
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class MyListViewModel : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    private val googleAdsUseCase: GoogleAdsUseCase = GoogleAdsUseCase()
    private val myListDataList: MutableList<BaseUiModel> = mutableListOf()
    private var gamAdsJob: Job? = null
    private val aemPreferences = AEMSupportPreferences(Settings.GetSingltone().appContext)
    private val myListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl()

    /**
     * To show, hide GAM (Google ad manager) ads
     */
    fun fetchAdsFromGoogleAdManagerSDK() {
        try {
            // Only the newest ad request may run, so a slower earlier request cannot post its ad
            // after a newer one starts.
            gamAdsJob?.cancel()

            // The placement string is resolved before the coroutine starts, on the calling thread.
            val adPlacement = Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
            GAMUtil.generateCorrelatorId()
            gamAdsJob =
                doInIo {
                    val googleAdResponse: Resource<NativeCustomFormatAd> =
                        googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                            "mylist",
                            adPlacement = adPlacement,
                            adPosition = "carouselSmallBanner"
                        )
                    when (googleAdResponse.status) {
                        // Only a success carrying ad data posts an ad and enables ads; any other
                        // status leaves the current ad state as it is.
                        Status.SUCCESS ->
                            googleAdResponse.data?.let {
                                handleGAMResponse(googleAdResponse)
                                setGoogleAdEnabled(true)
                            }

                        else -> {}
                    }
                    // Posted whether or not an ad arrived, so observers learn the request has
                    // finished either way.
                    apiAnalyticsLiveData.postValue(true)
                }
        } catch (e: CancellationException) {
            reportError(e)
        }
    }

    fun updateAggregateToolBarVisibility() {
        // Both toolbars are hidden together whenever the list is empty.
        showAggregateToolBar = myListDataList.isNotEmpty()
        showCountAggregateToolBar = myListDataList.isNotEmpty()
    }

    /**
     * Maps the ad response to a zone model and posts it for display
     */
    fun handleGAMResponse(googleAdResponse: Resource<NativeCustomFormatAd>) {
        googleAdResponse.data?.let {
            val copiedAdResponse =
                AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                    it,
                    AEMZoneUiModel(
                        carouselItems = emptyList(),
                        adPlacement = Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
                    )
                )
            // The tracking map is set before the ad is posted, so it is in place when observers
            // render the banner.
            setGoogleAdsSponsoredTrackMap(listOf(copiedAdResponse))
            googleAdResponseReceived.postValue(copiedAdResponse)
        }
    }

    /**
     * Handles a CTA click on a sponsored banner by navigating through the deeplink map.
     *
     * @param dataModel banner that was clicked
     */
    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        val args = Bundle()
        // This match is case-sensitive, unlike the "appscreen" check below; only a blank
        // landing-page title is replaced.
        if (dataModel.ctaLinkType.equals("aisles", ignoreCase = false)) {
            if (dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
                dataModel.ctaLandingPgTitle = Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
            }
        }
        // For app screens the section comes from the link's query string, or is empty when there
        // is no link or no query; other link types pass the link type itself.
        if (dataModel.ctaLinkType != null && dataModel.ctaLinkType!!.equals(
                "appscreen",
                ignoreCase = true
            )
        ) {
            args.putString(
                "pushsection",
                if (dataModel.ctaLink != null && !dataModel.ctaLink?.query.isNullOrEmpty()
                ) dataModel.ctaLink?.query ?: "" else ""
            )
        } else {
            args.putString("pushsection", dataModel.ctaLinkType ?: "")
        }
        args.putParcelable("productModel", dataModel)
        args.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
        args.putParcelable("aem_landing_page_data", dataModel)
        args.putString("selectedStoreId", UserPreferences(Settings.GetSingltone().appContext).storeId)
        args.putString("aemZoneAnalyticsValue", dataModel.aemZoneAnalytics)
        args.putString("data_model", dataModel.ctaLink?.query)
        args.putString("tab_name", "uma_add_all_coupons")
        // The analytics map is set before navigation is posted, so the deeplink handler can read
        // it.
        AdobeAnalytics.setDeeplinkAnalyticsMap(
            hashMapOf(
                "sf.nav" to "cta:my-items:products|banner-click|" + (dataModel.title?.replaceMultipleWhiteSpaces()?.lowercase()),
                "sf.mediaplacement" to "sponsored-small-banner"
            )
        )
        navigateToNextScreen.postValue(ScreenNavigation(R.id.navigate_using_deeplink_map, args))
    }

    /**
     * Filter checked item list based on item type and initialize appropriate count
     * */
    private fun getCheckedItemCountPref(checkedList: List<MyListBaseUiModel>): MyListItemCountPref {

        val myListItemCountPref =
            MyListItemCountPref(MyListItemTotalCount(), MyListItemCheckedCount())
        // An empty list yields a pref with all counts at their initial values.
        if (checkedList.isEmpty()) {
            return myListItemCountPref
        } else {
            checkedList.forEach { checkedItem ->
                when (checkedItem) {
                    // Deals are counted without looking at their selection state
                    is MyListDealsWithEligibleItemsUiModel, is MyListDealsUiModel -> {
                        with(checkedItem) {
                            if (itemType == Constants.OfferType.GROCERY_REWARDS.stringValue) {
                                myListItemCountPref.myListItemCheckedCount.grCheckedItems += 1
                            } else if (itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                                myListItemCountPref.myListItemCheckedCount.wsCheckedItems += 1
                            } else if (itemType == Constants.OfferType.STORE_COUPON.stringValue
                                || itemType == Constants.OfferType.PERSONALIZED_DEALS.stringValue
                                || itemType == Constants.OfferType.COUPON_CENTER.stringValue
                                || itemType == Constants.OfferType.MANUFACTURE_COUPON.stringValue
                                || itemType == Constants.OfferType.UPC.stringValue
                                || itemType == Constants.OfferType.SIMPLE_NUTRITION.stringValue
                            ) {
                                myListItemCountPref.myListItemCheckedCount.dealsCheckedItems += 1
                            }
                        }
                    }

                    is MyProductListUiModel -> {
                        // Only items with isSelected equal to 1 are counted; any other value is
                        // skipped.
                        if (checkedItem.isSelected == 1) {
                            with(checkedItem) {
                                if (itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.fftCheckedItems += 1
                                } else if (itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue) {
                                    // One product can add several clipped coupons but only one
                                    // BPN; a checked product with three clipped offers adds 3 to
                                    // clippedCouponsCheckedItems and 1 to bpnCheckedItems.
                                    val couponData = getCouponData(checkedItem)
                                    couponData.offers?.forEach { offers ->
                                        if (offers?.isClipped == true) {
                                            myListItemCountPref.myListItemCheckedCount.clippedCouponsCheckedItems += 1
                                        }
                                    }
                                    myListItemCountPref.myListItemCheckedCount.bpnCheckedItems += 1
                                }
                            }
                        }
                    }

                    is MyListDealsUiModel -> {
                        if (checkedItem.isSelected == 1) {
                            with(checkedItem) {
                                if (itemType == Constants.OfferType.GROCERY_REWARDS.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.grCheckedItems += 1
                                } else if (itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.wsCheckedItems += 1
                                }
                            }
                        }
                    }

                    is MyListItemUiModel -> {
                        if (checkedItem.isSelected == 1) {
                            with(checkedItem) {
                                if (itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.fftCheckedItems += 1
                                } else if (itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.bpnCheckedItems += 1
                                }
                            }
                        }
                    }
                }
            }
        }
        return myListItemCountPref
    }

    /**
     * Callers must pass a product whose offers is non-null; a null list throws here.
     */
    private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
        //This will filter out pending offers (applied but not clipped)
        val offers: List<OfferObject?> =
            data.offers!!.filterNot { !it.isClipped && it.isApplied }
        return UMACouponViewData(offers, data.id)
    }

    private var quickAddSuggestionsList: List<ProductModel> = listOf()
    private val _quickAddLiveData = MutableLiveData<List<ProductModel>>()
    private val myListPersonalizationUseCase by lazy { MyListPersonalizationUseCase() }

    /**
     * Updates the quick add suggestion items according to their visibility to user(based on myListEntity and eligibility for user)
     * Fetch all myList items from db and update checked and isInList flags in local quickadd list,
     * then post the eligible suggestions
     *
     * This function uses an IO-bound coroutine to handle database operations and updates the quick add suggestions list.
     */
    fun updateQuickListSuggestions() {
        doInIo {
            // No database read is done until suggestions have been loaded.
            if (quickAddSuggestionsList.isEmpty()) return@doInIo

            val myListEntities = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB()
            // Entries are keyed by BPN and matched against each suggestion's id; a missing BPN
            // becomes an empty key, and for duplicate BPNs the last entry wins.
            val entityMap = myListEntities.associateBy { it.bpn.orEmpty() }

            // The flags are written onto the same ProductModel objects held in
            // quickAddSuggestionsList, so later calls see the updated state.
            quickAddSuggestionsList.forEach { item ->
                item.addedToProductList = entityMap.containsKey(item.id)
                item.itemCheckedInList = entityMap[item.id]?.checked ?: false
            }

            val eligibleQuickListSuggestions = myListPersonalizationUseCase.getEligibleQuickListSuggestions(
                myListAddSuggestions = quickAddSuggestionsList
            )

            // The banner is shown only when at least one suggestion is still eligible.
            showQuickBasketBanner = eligibleQuickListSuggestions.isNotEmpty()

            // postValue is used because this runs on an IO coroutine, not the main thread.
            _quickAddLiveData.postValue(eligibleQuickListSuggestions)
        }
    }

    fun isMinimumListCount(): Boolean {
        // Strict less-than: with a minimum of 5, a count of 4 returns true and 5 returns false.
        // The count starts at 0, so this is true whenever the minimum is above 0 and nothing has
        // changed the count.
        return totalUncheckedBPNAndFFTCount < aemPreferences.minListItemCount
    }

    private var totalUncheckedBPNAndFFTCount: Int = 0
}
