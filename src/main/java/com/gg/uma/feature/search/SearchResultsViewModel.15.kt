package com.gg.uma.feature.search

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.ui.MarketplaceProgressDialog
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.util.GeoLocUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchResultsViewModel : DealsViewModel() {

    companion object

    var searchTotal: Int = 0
    var wellnessTagIndex: Int = 0
    var wellnessTagPillClick: Boolean = false
    private val sellerUseCase = SellerUseCaseImpl()

    /**
     * Builds the deeplink bundle for a merch banner click. Banner analytics are skipped for
     * disclaimer taps, but the UAE context update always runs.
     */
    fun handleMerchBannerCTALinkTypeClick(position: Int, dataModel: AEMZoneUiModel, isFromDisclaimer: Boolean) {
        if (!isFromDisclaimer) {
            Util.setMerchBannerAnalyticsOnDeeplink(position, dataModel.title ?: "")
        }
        updateUaeContextDataForMerchBannerClick(dataModel.title ?: "")
        val bundle = Bundle().apply {
            dataModel.let {
                putParcelable("productModel", it)
                putString("aemZoneAnalytics", it.aemZoneAnalytics)
                putString("selectedStoreId", getUserPreferences().storeId)
                // The appscreen-or-link-type value is only a default: every branch below that
                // writes "pushsection" replaces it, so this step must stay ahead of them.
                if (it.ctaLinkType?.equals("appscreen", true) == true) {
                    putString("pushsection", dataModel.ctaLink?.query ?: "")
                } else {
                    putString("pushsection", it.ctaLinkType ?: "")
                }
                // Matched case-sensitively, unlike the appscreen checks, which ignore case.
                if (it.ctaLinkType == "sheet") {
                    putString("pushsection", "sheet")
                    putParcelable("data_model", it)
                } else if (it.ctaLinkType.equals("aisles") && it.programType?.lowercase() == "mkp") {
                    putString("pushsection", "ctatypeaisles")
                    putString("categoryid", dataModel.ctaLink?.categoryId)
                    putString("sellerid", it.sellerId)
                } else if (it.ctaLinkType.equals("landing-page") && it.programType?.lowercase() == "mkp") {
                    putString("pushsection", "landing-page")
                    putString("program_type", "mkp")
                } else if (it.ctaLinkType.equals("search") && it.programType?.lowercase() == "mkp") {
                    // A walled search needs both seller id and name; with either missing, the
                    // search spans all sellers and passes only the link's seller name.
                    if (it.sellerId.isNotNullOrEmpty() && it.sellerName.isNotNullOrEmpty()) {
                        putString("pushsection", "walledsearch")
                        putString("sellerid", it.sellerId)
                        putString("sellername", it.sellerName)
                    } else {
                        putString("pushsection",
                            "crosssellersearch"
                        )
                        putString("sellername", dataModel.ctaLink?.sellerName)
                    }
                    putString("departmentname", dataModel.ctaLink?.departmentName)
                    putString("brand", dataModel.ctaLink?.brand)
                    putString("price", dataModel.ctaLink?.price)
                    putString("offertype", dataModel.ctaLink?.offerType)
                    putBoolean("isAEMZoneBannerClick", true)
                    putString(
                        "searchterm",
                        dataModel.ctaLink?.query)
                } else if (it.ctaLinkType.equals("aisles") && it.ctaLandingPgTitle.isNullOrEmpty()) {
                    // This writes the default title and type into the data model itself, and only
                    // when no landing-page title is set.
                    it.ctaLandingPgTitle = Settings.GetSingltone().appContext
                        .getString(R.string.shop_by_aisle_title)
                    it.type = "shopbycategory"
                    putString("pushsection", it.ctaLinkType ?: "")
                } else if (it.ctaLinkType?.equals("appscreen", true) == true) {
                    putString(
                        "pushsection", dataModel.ctaLink?.query
                            ?.lowercase() ?: ""
                    )
                } else if (dataModel.ctaLinkType == "productdetails") {
                    // This branch issues its own navigation with a separate bundle; the outer
                    // bundle is still posted at the end.
                    val bundle = Bundle().apply {
                        putString("MERCH_BANNER_PRODUCT_ID", dataModel.ctaLink?.query ?: "")
                    }
                    screenNavigationLiveData.value = ScreenNavigation(
                        4021,
                        bundle
                    )
                } else if (dataModel.ctaLinkType == "landing-page" || dataModel.ctaLinkType == "aemlandingpage") {
                    putParcelable("aem_landing_page_data", it)
                } else if (dataModel.ctaLinkType?.equals("couponevent", true) == true) {
                    putString("pushsection", dataModel.ctaLinkType)
                    putString("data_model", dataModel.ctaLink?.query ?: "")
                    putString("tab_name", "uma_add_all_coupons")
                    putBoolean(
                        "isFromIsmGamAd",
                        dataModel.isFromIsm && dataModel.bannerType.equals("sponsored", true)
                    )
                } else {
                    putString("pushsection", dataModel.ctaLinkType ?: "")
                }
            }
        }
        // postValue delivers on the main thread later, while screenNavigationLiveData above is set
        // synchronously.
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                bundle
            )
        )
    }

    /**
     * Shows a progress dialog, makes sure the seller list is loaded, then opens the seller landing
     * screen.
     */
    private fun fetchAndNavigateToSellerLandingScreen(data: GlobalSellerUiModel) {
        MarketplaceProgressDialog.createAndDisplayDialog(
            Settings.GetSingltone().uiContext, data.sellerName ?: ""
        )
        viewModelScope.launch {
            // With the list cached, the 1.5 s delay keeps the dialog visible before navigating.
            if (!SellerDataHelper.allSellersList.isNullOrEmpty()) {
                // Seller list is already loaded, so only wait before navigating
                delay(1500)
                MarketplaceProgressDialog.dismiss()
                navigateToSellerLandingScreen(data.sellerId)
            } else {
                val timeZone =
                    DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                if (timeZone.isNullOrBlank()) {
                    GeoLocUtils.getTimeZone()
                }
                val apiResponseWrapper: DataWrapper<SellerListDataResponse>? =
                    sellerUseCase.fetchSellerListData()
                apiResponseWrapper?.let {
                    // The 1 s delay runs before the status check, so the dialog stays up that long
                    // on failure too.
                    delay(1000)
                    if (it.status == DataWrapper.STATUS.SUCCESS) {
                        (it.data as SellerListDataResponse?)?.let { responseData ->
                            responseData.items?.iterator()?.forEach { item ->
                                if (item != null && item.type == "marketplace-seller") {
                                    // If several items have this type, the last one wins, and a
                                    // null parse result becomes an empty list.
                                    SellerDataHelper.allSellersList =
                                        SellerListItemUiModel.Companion.parseSellerList(item.sellerList)
                                            ?: listOf()
                                }
                            }
                            MarketplaceProgressDialog.dismiss()
                            navigateToSellerLandingScreen(data.sellerId)
                        }
                    } else {
                        MarketplaceProgressDialog.dismiss()
                        LogAdapter.error("SearchResultViewModel","Fetching Seller list data API fails")
                    }
                }
            }
        }
    }

    /**
     * The selected seller is stored in SellerDataHelper before navigating, for the next screen to
     * read.
     */
    fun navigateToSellerLandingScreen(sellerId: String?) {
        SellerDataHelper.selectedSellerItemUiModel =
            SellerDataHelper.getSellerById(sellerId)
        val bundle = Bundle()
        bundle.putString("searchQuery", searchQuery)
        bundle.putBoolean("isFromSearch", true)
        screenNavigationLiveData.value = ScreenNavigation(
            3056,
            bundle
        )
    }

    fun setAnalyticsCallForWellnessTag() {
        // An index of 0 means no wellness tag event is pending.
        if (wellnessTagIndex != 0) {
            val map = HashMap<DataKeys, Any?>()
            map[DataKeys.ACTION] = "search_results_page"
            map[DataKeys.PDP_WELLNESS_TAG] = "pdp_wellness_tag"
            map[DataKeys.SRCH_TERM] = searchQuery
            map[DataKeys.SRCH_COUNT] = searchTotal
            map[DataKeys.INTERNAL_SRCH_TERM] = searchQuery
            if (wellnessTagPillClick) {
                // Example: a pill click at index 3 gives "internalsearch:entry-pdp:pill:3"; a text
                // click gives "...:text:3".
                map[DataKeys.SRCH_TYPE] = "internalsearch:entry-pdp:pill:${wellnessTagIndex}"
            } else {
                map[DataKeys.SRCH_TYPE] = "internalsearch:entry-pdp:text:${wellnessTagIndex}"
            }
            map[DataKeys.SUB_PAGE2] = "products"
            // The index is reset before reporting, so each selection is tracked once, even if this
            // is called again.
            wellnessTagIndex = 0
            AnalyticsReporter.trackState(AnalyticsScreen.PDP_WELLNESS_TAG, map)
        }
    }

}
