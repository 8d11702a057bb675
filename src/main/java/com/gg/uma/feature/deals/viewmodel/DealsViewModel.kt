/*
 * Backs the deals tabs: it loads all-deals, category, bonus path, event, reward and
 * featured-product data through DealsUseCase and publishes each result through LiveData, Compose
 * state and data-binding loading flags. Each loader returns early while isAPILoading is true and
 * cancels its own previous Job, so only one load of a kind is in flight. Clip taps run through
 * onClick, which sets the clip button optimistically, calls clipOfferBase and then reverts the
 * button, handles an expired offer or reports success, analytics and in-app review events. Medium
 * Google Ad Manager banners are inserted into the deals list at positions held in file-level
 * lists, which every instance in the process shares; placeholders are added first, then each
 * fetched ad or null replaces its entry and the filter chips are applied again. AEM zones feed a
 * separate hero carousel list, and A/B test values are requested through callbacks that store them
 * in preferences.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.BonusPathDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterEmptyResultsUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel
import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.ui.compose.uimodel.ClipDealLinkType
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UiModelUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil

//initial banners positions
private val initialMediumBannerPositions = listOf(18, 37, 56)

// Positions at which the medium banners are currently placed, -1 when a banner is not shown
private val mediumBannerPositions = mutableListOf(-1, -1, -1)

/**
 * Open base for the deals tab view models; several methods branch on whether this is a
 * DealsAllViewModel, EventsViewModel, DealsCategoriesViewModel or SearchResultsViewModel. When
 * googleAdsUseCase is null, every medium banner fetch takes the failure branch and stores null for
 * its slot. The default userPreference is built from the application context held by Settings.
 */
open class DealsViewModel(
    internal open val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    internal val aisleRepository: AisleRepository? = null,
    private val userPreference: UserPreferences = UserPreferences(Settings.GetSingltone().appContext),
    private val googleAdsUseCase: GoogleAdsUseCase? = null) : BaseViewModel(), OnClick<Any> {
    // Maps a pager position to a deals tab index; with these values the mapping is the identity
    // for positions 0 to 5.
    val dealsViewPagerList = arrayListOf(0, 1, 2, 3, 4, 5)
    // Location id saved by getDealsListForCategoriesV2 and compared by shouldRefreshData to detect
    // a store change.
    internal var currentSelectedStoreId: String = ""
    // Shopping mode saved with the store id; shouldRefreshData compares it only when asked to
    // check the shopping mode.
    internal var currentSelectedShoppingMode: String? = ""
    var tabName: String = ""
    // Reset to -1 at the start of every tagged onClick and set to the tapped index only when an
    // unclipped DealUiModel starts a clip.
    var position: Int = -1
    // Each loading flag is a data-binding property: the setter stores the value and then calls
    // notifyPropertyChanged with its BR id so bound layouts redraw.
    @get:Bindable
    var allCouponsLoadingState: Boolean = false
        set(value) {
            field = value
            // Without this notification a bound progress view would keep its old state after the
            // flag changes.
            notifyPropertyChanged(BR.allCouponsLoadingState)
        }
    @get:Bindable
    var forYouDealsLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.forYouDealsLoadingState)
        }
    @get:Bindable
    var categoryDealsLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.categoryDealsLoadingState)
        }
    @get:Bindable
    var bogoLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.bogoLoadingState)
        }
    @get:Bindable
    var bonusPathLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.bonusPathLoadingState)
        }
    @get:Bindable
    var eventLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.eventLoadingState)
        }
    @VisibleForTesting
    val _navigateToAllDealsLiveData = MutableLiveData<Boolean>()
    val navigateToAllDealsLiveData: LiveData<Boolean> get() = _navigateToAllDealsLiveData
    @VisibleForTesting
    val globalSearchMutableLiveData = MutableLiveData<Boolean>()
    val globalSearchLiveData: LiveData<Boolean> get() = globalSearchMutableLiveData

    @VisibleForTesting
    val _navigateToProgressiveProfilingLiveData = MutableLiveData<Boolean>()
    val navigateToProgressiveProfilingLiveData: LiveData<Boolean> get() = _navigateToProgressiveProfilingLiveData
    @VisibleForTesting
    val _refreshRelatedOffersList = MutableLiveData<Boolean>()
    val refreshRelatedOffersList: LiveData<Boolean> get() = _refreshRelatedOffersList

    // Created on first access and fired with call() when the Fresh Pass take-me-there button of
    // the bottom sheet is tapped.
    val navigateToFpCategories: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    // Created on first access and fired with call() when the associate take-me-there button of the
    // bottom sheet is tapped.
    val navigateToAssociateCategories: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }
    // Compose state that is true when the last loaded or filtered deals list was null or empty.
    val showDealsEmptyResultsUi = mutableStateOf(false)
    // Posted true when the welcome challenges dialog is dismissed and the new clipped UI flag is
    // on.
    val isBonusPathBottomSheetVisible = MutableLiveData(false)
    // Set true as soon as an all-deals load coroutine starts; nothing in this class sets it back
    // to false.
    var isApiTriggered = false
    // Copied into the clip analytics map so a clip made after moving from the deals tab to search
    // is marked as such.
    var isNavigatedFromDealsTabToSearch = false
    @VisibleForTesting
    val isAllDealsGAMMediumBanners by lazy { UtilFeatureFlagRetriever.isAllDealsGAMMediumBanners && isAllDealsGAMBannerMboxEnabled }
    // Offer opened from All Deals into offer details; updatedOffersData reads it once on return
    // and then clears it.
    var uiModel: DealUiModel? = null
    // Last ordered offers list from updatedOffersData, kept so that returning from offer details
    // preserves the order.
    var sortedOffers: MutableList<DealUiModel>? = null
    var isOfferDetailsScreen: Boolean = false
    open var searchQuery: String = ""
    // Extra analytics entries merged into the next coupon_clipped event and cleared right after
    // that use, so they apply to one clip only.
    var clipDealAnalyticsMap: Map<DataKeys, Any>? = null
    // Offer title and view kept for later focus when the clip deals tip is to be shown, instead of
    // moving focus at once.
    var clippedDealDataForAda: Pair<String, View?>? = null
    var selectedUiModel: BaseUiModel? = null
    var isAllDealsGAMBannerMboxEnabled = false
    // Receives the carousel title of each deal whose clip flow ran.
    val categoryClippedLiveData = MutableLiveData<String>()
    val navigateToNextScreen: SingleLiveEvent<ScreenNavigation> by lazy {
        SingleLiveEvent<ScreenNavigation>()
    }
    // Filled by SavingsRepository through fetchRewardSavings.
    var savingsLiveData = MutableLiveData<DataWrapper<Savings?>?>()
    private val savingsRepository: SavingsRepository = SavingsRepository()
    val errorApiBonusPath = MutableLiveData(false)
    // Number of deals that are both clipped and still clippable, published after each all-deals
    // load and after a successful clip on All Deals.
    internal val _clippedDealCountsLiveData = MutableLiveData<Int>()
    val clippedDealCountsLiveData: LiveData<Int> get() = _clippedDealCountsLiveData
    // Bound visibility of the clipped deals button; checkAndDisableClippedDealFAB turns it off on
    // tab 3 only.
    val isClippedDealFabEnabled = ObservableBoolean(true)
    val isFromAllDeals = MutableLiveData(false)

    val isDealsGlobalSearchEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled() }
    private val isDealsSearchExpFlag: Boolean by lazy { UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled() }
    // Evaluated once at construction: true only when the stored deals search A/B value equals the
    // mbox_content_b string, ignoring case, and the global search flag is on.
    var isDealsSearchExpEnabled = Settings.GetSingltone().appContext.getString(R.string.mbox_content_b)
        .equals(userPreference.getDealsSearchAbTestValue(), true) && isDealsSearchExpFlag

    // Compose snapshot list of filter chips; getDealsFilterChipsList refills it and
    // applyFilterChipChangesWithGAM reads the selected ones.
    val dealsFilterChipsList = mutableStateListOf<DealsFilterChipUiModel>()
    // Handles of the running loads; each loader cancels its previous job before launching a new
    // one so an older collector cannot overwrite newer data.
    private var allDealsJob: Job? = null
    private var categoryDealsJob: Job? = null
    private var bonusPathJob: Job? = null
    // Set to true after clips and successful all-deals loads so the screen can check in-app review
    // eligibility.
    val checkForInAppReviewEligibility = MutableLiveData<Boolean>()
    @VisibleForTesting
    val mediumBannerGAMAdsMap: MutableMap<Int, AEMZoneUiModel?> = mutableMapOf()

    // Single event for featured products, posted from the IO coroutine in fetchFeaturedProducts.
    private val _featuredProductsLiveData: SingleLiveEvent<List<ProductModel>> by lazy {
        SingleLiveEvent<List<ProductModel>>()
    }

    // Guards fetchFeaturedProducts so a second call while a request is running returns at once.
    private val isFeaturedProductsApiLoading = AtomicBoolean(false)
    val featuredProductsLiveData: LiveData<List<ProductModel>> get() = _featuredProductsLiveData

    // Pairs each initial banner position with its placement string;
    // addPlaceholdersForMediumBannersGAM walks these three pairs.
    private val mediumBannerPlacements = listOf(
        Pair(18, Settings.GetSingltone().appContext.getString(R.string.appmidb1)),
        Pair(37, Settings.GetSingltone().appContext.getString(R.string.appmidb2)),
        Pair(56, Settings.GetSingltone().appContext.getString(R.string.appmidb3)))

    @VisibleForTesting
    val dealsDataList = mutableListOf<BaseUiModel>()

    // Zone list shown through _zoneLiveData; a HeroCarouselUiModel is kept at index 0 once added.
    var aemZoneDataList = mutableListOf<BaseUiModel>()

    internal val _emptyDealsState = MutableLiveData(false)
    val emptyDealsState: LiveData<Boolean> get() = _emptyDealsState

    internal val _emptyBonusPathState = MutableLiveData(false)
    val emptyBonusPathState: LiveData<Boolean> get() = _emptyBonusPathState

    // Starts true, so the events tab reads as empty until an events load reports deals.
    internal val _emptyEventDealsState = MutableLiveData(true)
    val emptyEventDealsState: LiveData<Boolean> get() = _emptyEventDealsState

    // Header models wrapped by _dealsCountLiveData from construction on.
    internal val dealsHeaderList = mutableListOf<BaseUiModel>()

    val _dealsLiveData =
        MutableLiveData(
            RecyclerDataWrapper(
                dealsDataList
            ))
    val dealsLiveData: LiveData<RecyclerDataWrapper> get() = _dealsLiveData
    // Protected so subclasses can publish zone lists too.
    protected val _zoneLiveData = MutableLiveData<RecyclerDataWrapper>()
    val zoneLiveData: LiveData<RecyclerDataWrapper> get() = _zoneLiveData

    internal val _eventListLiveData = MutableLiveData<EventTabUiModel>()
    val eventListLiveData: LiveData<EventTabUiModel> get() = _eventListLiveData

    private val _launchScanLiveData = MutableLiveData<Boolean>()
    val launchScanLiveData: LiveData<Boolean> get() = _launchScanLiveData

    private val _clearSearchQueryLiveData = MutableLiveData<Boolean>()
    val clearSearchQueryLiveData: LiveData<Boolean> get() = _clearSearchQueryLiveData

    private val _cancelSearchQueryLiveData = MutableLiveData<Boolean>()
    val cancelSearchQueryLiveData: LiveData<Boolean> get() = _cancelSearchQueryLiveData
    internal val _dealsCountLiveData =
        MutableLiveData(
            RecyclerDataWrapper(
                dealsHeaderList
            ))
    val dealsCountLiveData: LiveData<RecyclerDataWrapper> get() = _dealsCountLiveData
    internal val _updateRewardsLiveData = MutableLiveData<Int>()
    val updateRewardsLiveData: LiveData<Int> get() = _updateRewardsLiveData
    internal val _dealsTitleLiveData = MutableLiveData<String>()
    val dealsTitleLiveData: LiveData<String> get() = _dealsTitleLiveData
    internal val _isAPILoading = MutableLiveData(false)
    val isAPILoading: LiveData<Boolean> get() = _isAPILoading

    // True only when ismState is set, the location-based deals flag is on and store link and map
    // are enabled for the saved store id.
    fun shouldShowLbdStoreMapButton() = userPreference.ismState && UtilFeatureFlagRetriever.isOmniLocationBasedDeals()
            && Utils.isStoreLinkAndMapEnabled(userPreference.storeId)

    // Indexes dealsViewPagerList, so a position outside 0 to 5 throws IndexOutOfBoundsException.
    fun getDealsTabPosition(position: Int): Int {
        return dealsViewPagerList[position]
    }

    fun onViewClick(clickableLinkType: ClipDealLinkType) {
        // Every listed link type has an empty branch, so this call only writes the debug log.
        LogAdapter.debug("onViewClick", clickableLinkType.name)
        when (clickableLinkType) {
            ClipDealLinkType.CLIP_DEAL,
            ClipDealLinkType.ACTIVATE,
            ClipDealLinkType.ALL_CLIPPED_DEALS,
            ClipDealLinkType.ELIGIBLE_ITEMS,
            ClipDealLinkType.REDEEM_FRESH_PASS_OFFER,
            ClipDealLinkType.BEHAVIORAL_OFFER_NAVIGATION,
            ClipDealLinkType.OFFER_DETAILS -> {
            }
        }
    }
    fun isDealsDataApiRunning(): Boolean = dealsUseCase.isDealsDataApiRunning()

    fun getStorePhoneNumber(): String {
        // Reads the phone number from a new UserPreferences instance rather than the constructor
        // one.
        val userPreference = UserPreferences(Settings.GetSingltone().appContext)
        // Formats with the US region rules; a null result from formatNumber becomes an empty
        // string.
        return PhoneNumberUtils.formatNumber(userPreference.phoneNumber, "US") ?: ""
    }

    // Empty here; subclasses supply local search, and fetchAllDealsData calls it after a
    // successful load while searchQuery is not empty.
    open fun searchLocalDeals(query: String) {

    }

    fun getPageAction(source: String): String {
        // Only the weekly-ad source inside DealsAllViewModel gets a page action; every other case
        // returns an empty string.
        return if (source == "weekly-ad" && this is DealsAllViewModel) {
            "deals:all-coupons|weekly-ad"
        } else {
            ""
        }
    }

    // Empty here; subclasses that search deals through the newer API override it.
    open fun searchDealsFromNewXapi(query: String, isPaginationRequired: Boolean) {

    }

    fun fetchFeaturedProducts() {
        // getAndSet returns the old value and sets true in one step, so only the first caller
        // proceeds until the finally block resets it.
        if (isFeaturedProductsApiLoading.getAndSet(true)) return
        doInIo {
            try {
                // Products whose BPN ids are saved in Settings are excluded: ids 11 and 12 become
                // "11,12", and a null list becomes an empty string.
                val response = dealsUseCase.fetchDealsFeaturedProducts(
                    SponsoredCarouselRequest(
                        excludeBpn = Settings.getBpnsIds().orEmpty().joinToString(","),
                        pageName = PAGE_NAME_DEALS_CAROUSEL,
                        householdId = userPreference.hhid.toString(),
                    )
                )
                (response.takeIf { it.status == Status.SUCCESS })?.data?.let {
                    it.response?.let { response ->
                        response.bloomreachProducts?.let { products ->
                            _featuredProductsLiveData.postValue(
                                ProductModel.parseProducts(
                                    products = products,
                                    placementBeacons = response.placementBeacons.takeIf {
                                        // Placement beacons reach the parser only when universal
                                        // beacons are enabled; otherwise null is passed.
                                        UtilFeatureFlagRetriever.isUniversalBeaconsEnable()
                                    },
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure is logged and nothing is posted, so observers keep the previous
                // product list.
                LogAdapter.error("CoroutineScope", "FetchFeaturedProducts: ${e.message}", true)
            } finally {
                // Runs on success and on failure, so the next fetchFeaturedProducts call can
                // start.
                isFeaturedProductsApiLoading.set(false)
            }
        }
    }

    fun checkAndDisableClippedDealFAB(tabIndex: Int) {
        // Tab index 3 hides the clipped deals button; every other index shows it.
        if (tabIndex == 3) isClippedDealFabEnabled.set(false) else isClippedDealFabEnabled.set(true)
    }

    fun clearLocalSearchQueryV2() {
        // Posted rather than set, so it may be called from any thread.
        _clearSearchQueryLiveData.postValue(true)
    }

    // Puts a placeholder model in every banner slot, so calculateMediumBannerPositions treats all
    // three as present and the filtered list shows them until real ads arrive.
    fun addPlaceholdersForMediumBannersGAM() {
        mediumBannerPlacements.forEach { (adPosition, adPlacement) ->
            mediumBannerGAMAdsMap[adPosition] = AEMZoneUiModel(
                dataList = emptyList(),
                designType = "mediumBannerImageOnly",
                placement = adPlacement,
                isPlaceholder = true,
                uiType = R.layout.viewholder_aem_zone_medium_banner_google
            )
        }
        // Reloads the filtered list so the placeholders are inserted at once.
        applyFilterChipChangesWithGAM()
    }

    fun fetchAdsFromGoogleAdManagerSDK(adPosition: Int, adPlacement: String) {
        // Each banner slot is fetched in its own coroutine; results can arrive in any order, and
        // each one updates the map and reapplies the filters.
        viewModelScope.launch {
            val fetchedGoogleAdsResponse = googleAdsUseCase?.fetchAdsFromGoogleAdManagerSDK(
                "deals",
                "all-deals",
                placement = adPlacement,
                designType = "mediumBanner")
            // Only a SUCCESS result with non-null data is turned into a banner; the data must be a
            // NativeCustomFormatAd or the cast throws.
            if(fetchedGoogleAdsResponse?.status == Status.SUCCESS && fetchedGoogleAdsResponse.data != null){
                val adObject = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                    fetchedGoogleAdsResponse.data as NativeCustomFormatAd,
                    AEMZoneUiModel(
                        dataList = emptyList(),
                        designType = "mediumBannerImageOnly",
                        placement = adPlacement,
                        uiType = R.layout.viewholder_aem_zone_medium_banner_google
                    )
                )
                // The placement is recorded with updateGoogleAdsSponsoredTrackMap before the ad
                // replaces the placeholder.
                updateGoogleAdsSponsoredTrackMap(adObject.placement)
                mediumBannerGAMAdsMap[adPosition] = adObject
            } else {
                LogAdapter.debug(DealsAllViewModel.javaClass.simpleName, "Failure: Google Ad response is not received.", true)
                // A null entry removes the banner: the next position calculation marks this slot
                // as -1.
                mediumBannerGAMAdsMap[adPosition] = null
            }
            // Rebuilds the filtered list so the new ad or the removal shows up.
            applyFilterChipChangesWithGAM()
        }
    }

    // Works out where each banner goes from which map entries are null or missing. With all three
    // ads present the result is 18, 37, 56. Without the first: -1, 38, 57. Without the first two:
    // -1, -1, 58. Without only the second: 18, -1, 57.
    private fun calculateMediumBannerPositions() {
        // Check for missing positions and update mediumBannerPositions
        val positionsBeforeUpdate = listOf(mediumBannerGAMAdsMap[initialMediumBannerPositions[0]] == null,
            mediumBannerGAMAdsMap[initialMediumBannerPositions[1]] == null,
            mediumBannerGAMAdsMap[initialMediumBannerPositions[2]] == null)
        // A missing slot first becomes -1; the branches below may then move the later banners.
        mediumBannerPositions[0] = if (positionsBeforeUpdate[0]) -1 else initialMediumBannerPositions[0]
        mediumBannerPositions[1] = if (positionsBeforeUpdate[1]) -1 else initialMediumBannerPositions[1]
        mediumBannerPositions[2] = if (positionsBeforeUpdate[2]) -1 else initialMediumBannerPositions[2]
        // When the first banner is missing and the second is present, both later banners move one
        // place on. The third value becomes 57 even if its own ad is missing, but the insertion
        // loop skips it because its map entry is null.
        if(positionsBeforeUpdate[0] && !positionsBeforeUpdate[1]){
            mediumBannerPositions[1] = initialMediumBannerPositions[1] + 1
            mediumBannerPositions[2] = initialMediumBannerPositions[2] + 1
        }else if(positionsBeforeUpdate[0] && positionsBeforeUpdate[1]){
            mediumBannerPositions[2] = initialMediumBannerPositions[2] + 2
        }else if(positionsBeforeUpdate[1]){
            mediumBannerPositions[2] = initialMediumBannerPositions[2] + 1
        }
    }

    // Places the medium banners in dataList at the positions from calculateMediumBannerPositions
    // and publishes the list. With isFilterEnabled false the result also replaces dealsDataList;
    // with it true, dealsDataList is left as it is.
    fun updateMediumBannerGAMInDealsList(dataList: MutableList<BaseUiModel>, isFilterEnabled: Boolean = false) {
        calculateMediumBannerPositions()

        val banners = listOf(
            R.string.appmidb1 to mediumBannerPositions[0],
            R.string.appmidb2 to mediumBannerPositions[1],
            R.string.appmidb3 to mediumBannerPositions[2]
        )
        // Remove banners that are no longer shown or that sit before their new position
        banners.forEach { (placementRes, bannerPosition) ->
            val placement = Settings.GetSingltone().appContext.getString(placementRes)
            // Found again for each banner, because removing an earlier banner shifts later
            // indices.
            val positionExistingInData = dataList.indexOfFirst { it is AEMZoneUiModel && it.placement == placement }
            // A banner is removed when its slot is hidden or when it sits before its target index;
            // one at or after the target is kept. Example: the first banner found at 10 with a
            // target of 18 is removed and then inserted again at 18.
            if ((bannerPosition == -1 || positionExistingInData < bannerPosition) && positionExistingInData != -1) {
                dataList.removeAt(positionExistingInData)
            }
        }

        // Add banners at the specified positions
        mediumBannerPositions.forEachIndexed { index, position ->
            if (position != -1) {
                // Only slots whose map entry is not null are placed, so placeholders are placed as
                // well as loaded ads.
                mediumBannerGAMAdsMap[initialMediumBannerPositions[index]]?.let { adObject ->
                    // Case when position is within list range and at that current position an AEMZoneUiModel is available so, replacing that model with medium banner
                    if (position in 0 until dataList.size && dataList[position] is AEMZoneUiModel) {
                        dataList[position] = adObject
                    }
                    else if (position < dataList.size) {
                        // Inside the list the banner is inserted, pushing the deal at that index
                        // down by one.
                        dataList.add(position, adObject)
                    }
                    else if (dataList.isNotEmpty() || isFilterEnabled) {
                        // Past the end the banner is appended; an empty list gets banners only in
                        // filter mode.
                        dataList.add(adObject)
                    }

                }
            }
        }
        if(!isFilterEnabled){
            // Clearing and refilling keeps the same list object that _dealsLiveData first wrapped.
            dealsDataList.clear()
            dealsDataList.addAll(dataList)
        }
        // Set with setValue, so this must run on the main thread.
        _dealsLiveData.value = RecyclerDataWrapper(dataList)
    }

    fun removeMediumBannersGAMFromDealsList(): Boolean {
        // Removes the three medium banner placements from dealsDataList only and returns true if
        // at least one was removed.
        return dealsDataList.removeAll {
            val appContext = Settings.GetSingltone().appContext
            it is AEMZoneUiModel && (it.placement == appContext.getString(R.string.appmidb1)
                || it.placement == appContext.getString(R.string.appmidb2) || it.placement == appContext.getString(R.string.appmidb3)) }
    }

    fun launchScanFromAnywhere() {
        // Posted, so callers on any thread can request the scanner.
        _launchScanLiveData.postValue(true)
    }

    // Handles taps on list items by tag; the dataModel type decides which branch does work, and a
    // model of an unexpected type is mostly ignored.
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        position = -1
        // Collects analytics for a clip; the coupon_clipped event is sent only when an offer id
        // has been put in it.
        val map: HashMap<DataKeys, Any?> = hashMapOf()
        when (tag) {
            "MEMBER_QR_CODE_BANNER" -> {
                if (dataModel is DealsMemberCodeUIModel) {
                    // Opens the member code screen, and the drawer-detail analytics action is sent
                    // only while the DealsUtils flag allows it.
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            3099
                        )
                    if (DealsUtils.shouldMemberCodeSheetOnClickAnalyticsTrigger) {
                        AdobeAnalytics.trackAction("clipped-deals-member-card|drawer-detail", map)
                        // Cleared after one send, so later taps do not repeat the action until
                        // something sets the flag again.
                        DealsUtils.shouldMemberCodeSheetOnClickAnalyticsTrigger = false
                    }
                }
            }

            "CLIP_DEAL_TAG" -> {
                // Runs for every clip tag tap, before the model type is checked; it may add a
                // first-time clip key to the map.
                navigateProgressiveProfiling(map)
                if (dataModel is DealUiModel) {
                    // A see-all card opens the events screen for its carousel and returns before
                    // the network check and any analytics.
                    if (dataModel.uiType == R.layout.see_all_card) {
                        screenNavigationLiveData.value =
                            ScreenNavigation(
                                R.id.dealsEventsFragment, Bundle().apply {
                                    putString("type", dataModel.carouselTitle ?: "")
                                    putBoolean("isEventsTab", true)
                                }
                            )
                        return
                    }
                    // With no network the error dialog is shown and nothing else in the clip flow
                    // runs.
                    if (!NetworkUtil.isNetworkAvailable(Settings.GetSingltone().appContext)) {
                        _clipErrorDialogLiveDataV2.call()
                        return
                    }
                    // A null isClipped skips the whole branch, including the accessibility update.
                    dataModel.isClipped?.let {
                        if (it.not()) {
                            // Clips from these two carousels also count as in-app review events of
                            // their own kind.
                            when (dataModel.carouselTitle) {
                                "Special Offers" -> {
                                    InAppReviewUtils.saveEvent("clippedSpecialOfferDeal", userPreference)
                                }

                                "Associate Offers" -> {
                                    InAppReviewUtils.saveEvent("clippedAssociateOfferDeal", userPreference)
                                }
                            }
                            if (Utils.isVibrationAndHapticEnabled()) {
                                Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
                            }

                            position = pos
                            // The clipped model and its index are kept for later steps that refer
                            // to the selected item.
                            selectedUiModel = dataModel as BaseUiModel
                            // Guests only fire the guest-mode analytics; logged-in users get the
                            // offer id, position and, outside search, the carousel title in the
                            // analytics map.
                            if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn.not()) {
                                GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("coupon-clip")

                            } else {
                                map[DataKeys.OFFER_ID] = dataModel.id
                                // Index 4 gives "coupon-clipped|[4]".
                                map[DataKeys.CLIPPED_DEALS_POS] = String.format("coupon-clipped|[%d]", pos)
                                if (this !is SearchResultsViewModel) {
                                    map[DataKeys.CAROUSEL] = dataModel.carouselTitle
                                }
                            }
                            if (dataModel.isEventDeal) {
                                DealsUtils.currentClipEventCarousel = dataModel.carouselTitle ?: ""
                            }
                            // The clip request starts only when the button does not already show
                            // clipped, so a second tap during a request does nothing.
                            if (getCouponClipped(view).not()) {
                                // An offer past its end date is not sent to the clip API; the
                                // expired-offer handling runs instead.
                                if (DealsUtils.isDealActive(dataModel.endDate).not()) {
                                    //When clicked on unclipped expired offer
                                    handleExpiredOfferClipped(view)
                                } else {
                                    // The button shows clipped before the request returns;
                                    // onClipError turns it back.
                                    setCouponClipped(view, true)
                                    clipOfferBase(dataModel.id, onClipSuccess = {
                                        handleClipSuccess(dataModel.name ?: "", view, dataModel)
                                        if (isDealsSearchExpEnabled) {
                                            // With the deals search experiment on, the model is
                                            // marked clipped too, so a later tap takes the
                                            // already-clipped navigation.
                                            dataModel.isClipped = true
                                        }

                                    }, onClipError = {
                                        setCouponClipped(view, false)
                                        if(DealsUtils.isExpiredOfferClippedNeedsHandling()){
                                            //On API failure , only when needed to be handled due to expired offer
                                            handleExpiredOfferClipped(view)
                                        }else {
                                            _clipErrorDialogLiveDataV2.call()
                                        }
                                    })
                                }
                            }
                            // Set for each unclipped deal tap that got this far, before the clip
                            // request completes.
                            categoryClippedLiveData.value = dataModel.carouselTitle

                        } else {
                            // A deal that is already clipped opens a screen chosen by its kind: a
                            // behavioral challenge first, then an achieved Fresh Pass bonus path,
                            // then offer details on All Deals during the sort test, otherwise the
                            // clipped deals list.
                            if(dataModel.isBehavioralChallenge){
                                screenNavigationLiveData.value =
                                    ScreenNavigation(
                                        3079,
                                        Bundle().apply {
                                            putParcelable("data_model", UiModelUtils.getDealsDataModel(dataModel))
                                        }
                                    )
                            }
                            else if(dataModel.isFreshPassBonusPath && dataModel.isChallengeAchieved){
                                screenNavigationLiveData.value =
                                    ScreenNavigation(
                                        3094
                                    )
                            }else if (dataModel.isAllDealsScreen == true && DealsUtils.isDealsSortAbTestEnabled()) {
                                navigateToOfferDetailsScreen(dataModel, tag)
                            } else {
                                screenNavigationLiveData.value =
                                    ScreenNavigation(
                                        R.id.my_list_clipped_deals
                                    )
                            }
                        }
                        // Updates the accessibility state of the view for both the clip and the
                        // navigation cases.
                        AccessibilityUtils.handlerChallengeAccessibility(view, dataModel, true)
                    }
                } else {
                    // Weekly coupons follow a shorter flow: no network check, no expired-offer
                    // handling and no optimistic button change, but the button is reverted on
                    // error.
                    if (dataModel is WeeklyCouponUiData) {
                        dataModel.isClipped?.let {
                            if (it.not()) {
                                if (Utils.isVibrationAndHapticEnabled()) {
                                    Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
                                }
                                map[DataKeys.OFFER_ID] = dataModel.id
                                map[DataKeys.CAROUSEL] = dataModel.carouselTitle
                                clipOfferBase(dataModel.id, onClipSuccess = {
                                    handleClipSuccess(dataModel.name ?: "", view, dataModel)

                                }, onClipError = {
                                    setCouponClipped(view, false)
                                })
                            } else {
                                screenNavigationLiveData.value =
                                    ScreenNavigation(
                                        3002,
                                        Bundle().apply {
                                            putParcelable("data_model", UiModelUtils.getDealsDataModel(dataModel))
                                        }
                                    )
                            }
                        }
                    } else {
                        // Any other model under this tag throws, so callers must pass a
                        // DealUiModel or a WeeklyCouponUiData.
                        throw IllegalStateException("Unexpected Ui Model clipped")
                    }
                }
                // The event is sent only when an offer id was set, that is for a logged-in
                // DealUiModel clip or an unclipped weekly coupon.
                if (map.containsKey(DataKeys.OFFER_ID)) {
                    clipDealAnalyticsMap?.let {
                        map.putAll(it)
                    }
                    // Cleared so the extra entries apply to this clip only.
                    clipDealAnalyticsMap = null
                    map[DataKeys.DEALS_SEARCH_COUPON_CLIP] = isNavigatedFromDealsTabToSearch
                    @Suppress("UNCHECKED_CAST")
                    PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", map as HashMap<DataKeys, Any>)
                }
                // Saved for every tap that reaches this point, including taps on deals already
                // clipped.
                InAppReviewUtils.saveEvent("clippedCoupons", userPreference)
                checkForInAppReviewEligibility.value = true
            }

            "OFFER_CARD_DETAILS" -> {
                navigateToOfferDetailsScreen(dataModel, tag)
            }

            "CHALLENGES_OVERLAY_DIALOG_WELCOME" -> {
                if (dataModel is InAppMsgBottomSheetFragment) {
                    if(UtilFeatureFlagRetriever.isNewClippedUiEnabled())
                        // The bonus path sheet is shown only when the new clipped UI flag is on;
                        // the dialog is dismissed either way.
                        isBonusPathBottomSheetVisible.postValue(true)
                    dataModel.dismiss()
                }
            }
            "START_SAVING" -> {
                if(dataModel is InAppMsgBottomSheetFragmentV2){
                    dataModel.dismiss()
                }
            }
            "ASSOCIATE_TAKE_ME_THERE" ->{
                if(dataModel is InAppMsgBottomSheetFragmentV2){
                    navigateToAssociateCategories.call()
                    dataModel.dismiss()
                }
            }
            "FP_TAKE_ME_THERE" ->{
                if(dataModel is InAppMsgBottomSheetFragmentV2){
                    navigateToFpCategories.call()
                    dataModel.dismiss()
                }

            }
        }
        // Checked after the tag branch, so a view with this id opens the work-in-progress screen
        // whatever the tag.
        if (view?.id == R.id.iv_scan) {
            screenNavigationLiveData.value =
                ScreenNavigation(
                    R.id.work_in_progress
                )
        }
    }

    // Clears the expired-clip marker, shows the snackbar and reloads the current tab with
    // forceRefresh so the expired offer leaves the list.
    fun handleExpiredOfferClipped(view: View?) {
        DealsUtils.resetIsExpiredOfferClipped()
        DealsUtils.showExpiredOfferClippedSnackBar(view?.context)
        // The reload matches the tab: All Deals uses the V2 loader only during the sort test,
        // events also clear the current clip carousel, and categories reload the category list.
        if (this is DealsAllViewModel) {
                if(DealsUtils.isDealsSortAbTestEnabled())
                fetchAllDealsDataV2(true)
                else
                fetchAllDealsData(true)
        } else if (this is EventsViewModel) {
            DealsUtils.currentClipEventCarousel = ""

            fetchAllEventsData(true)
        } else if (this is DealsCategoriesViewModel) {
            getDealsListForCategoriesV2(true)
        }
    }

    private fun navigateToOfferDetailsScreen(dataModel: Any, tag: String){
      // The navigation value is set only for an All Deals offer that is not a challenge, during
      // the sort test.
      if(dataModel is DealUiModel && dataModel.isAllDealsScreen == true
          && !dataModel.isChallenge
          && !dataModel.isBehavioralChallenge
          && DealsUtils.isDealsSortAbTestEnabled())
            setDealsSortSfNavValue(tag)

        screenNavigationLiveData.value = ScreenNavigation(
            3002, Bundle().apply {
                val dealType = UiModelUtils.getDealType(dataModel)
                val dealsBaseUiDataModel = UiModelUtils.getDealsBaseUiDataModel(dataModel)
                putString("couponType", UiModelUtils.getDealType(dataModel))
                // A WS deal type must map to a MyListDealsUiModel and every other type to a
                // DealUiModel, or the cast throws ClassCastException.
                putParcelable("data_model",
                    if (dealType == "WS") dealsBaseUiDataModel as MyListDealsUiModel
                    else dealsBaseUiDataModel as DealUiModel
                )
            }
        )
        // During the sort test the opened offer is kept, so updatedOffersData can update its clip
        // state in the saved order on return.
        if (DealsUtils.isDealsSortAbTestEnabled()) {
            DealsUtils.isOfferDetailsLaunched = true
                    uiModel = UiModelUtils.getDealsBaseUiDataModel(dataModel) as? DealUiModel
        }
    }

    fun setDealsSortSfNavValue(tag: String){
        // The value depends on the tag and the test variant, for example a clip tag with variant C
        // gives the view-eligible-items link value; any other pair stores null.
        DealsUtils.dealsSortSfNavValue =
            when {
                tag == "CLIP_DEAL_TAG" && DealsUtils.isDealsSortAbTestVariantB() -> {
                    "cta:deals:all-coupons:all|button|eligible-items-button"
                }
                tag == "CLIP_DEAL_TAG" && DealsUtils.isDealsSortAbTestVariantC() -> {
                    "cta:deals:all-coupons:all|linkclick|view-eligible-items-link"
                }
                tag == "OFFER_CARD_DETAILS" && DealsUtils.isDealsSortAbTestVariantB() -> {
                    "cta:deals:all-coupons:all|link|offer-details"
                }
                tag == "OFFER_CARD_DETAILS" && DealsUtils.isDealsSortAbTestVariantC() -> {
                    "cta:deals:all-coupons:all|linkclick|offer-details-and-eligible-items"
                }
                else -> null
            }
    }
    /** Button click handling */
    override fun onClick(view: View, dataModel: Any?) {
        // The base handling runs first; the ids below add their own handling after it.
        super.onClick(view, dataModel)
        when (view.id) {
            R.id.sv_global -> {
                globalSearchMutableLiveData.value = true
            }
            R.id.iv_scan, R.id.iv_scan_barcode -> {
                // Marks the scan as started from deals before posting the launch request.
                DealsUtils.isScanLaunchedFromDeals = true
                launchScanFromAnywhere()
            }
            R.id.btn_freshPassOrBogo -> {
                    // When Fresh Pass is hidden, the button opens the BOGO deals with the pill at
                    // position 3; otherwise it opens Fresh Pass.
                    val screenName = if (isReplaceFreshPassOnLaunchPad()) {
                        DealsUtils.isBogoDealsPillsNavigation = true
                        DealsUtils.bogoDealsPillsPosition = 3
                        "BUY ONE GET ONE"
                    } else {
                        "FRESH_PASS"
                    }
                screenNavigationLiveData.value = ScreenNavigation(
                    3089,
                    Bundle().apply { putString("LAUNCHPAD_DEALS_NAVIGATION", screenName) })
            }

            R.id.btn_weeklyAds -> {
                screenNavigationLiveData.value = ScreenNavigation(
                    3089,
                    Bundle().apply { putString("LAUNCHPAD_DEALS_NAVIGATION", "WEEKLY_AD") })
            }
            R.id.btn_rewards -> {
                screenNavigationLiveData.value = ScreenNavigation(
                    3089,
                    Bundle().apply { putString("LAUNCHPAD_DEALS_NAVIGATION", "REWARDS") })
            }
            R.id.btn_games -> {
                screenNavigationLiveData.value = ScreenNavigation(
                    3089,
                    Bundle().apply { putString("LAUNCHPAD_DEALS_NAVIGATION", "GAMES") })
            }
            R.id.iv_cancel_v2 -> {
                clearLocalSearchQueryV2()
            }
            R.id.dummyView, R.id.local_search_view_container_v2 -> {
                val map = AnalyticsReporter.mapWith(DataKeys.SCREEN_NAME, "shop:deals:aisles")
                // The non-null assertion requires mapWith to return a map for this key.
                LoyaltyAnalytics.trackActionLoyalty("deals-search", map!!)
                _navigateToAllDealsLiveData.value = true
            }
            R.id.tv_title_learnMore -> {
                screenNavigationLiveData.value = ScreenNavigation(
                    3089,
                    Bundle().apply {
                        putString("LAUNCHPAD_DEALS_NAVIGATION", "LEARN_MORE")
                        putString("FOR_U_ABOUT_ANALYTICS", "cta:deals|learn-more-button|learn-more")
                    })
            }
            R.id.cv_small_banner, R.id.cv_medium_banner_google, R.id.cv_ultra_skinny_banner_google -> {
                // Only the Google medium banner computes its row before the click is handled.
                if (view.id == R.id.cv_medium_banner_google) {
                    calculateBannerRow(dataModel as? AEMZoneUiModel)
                }
                (dataModel as? AEMZoneUiModel)?.let {
                    // The ad object records the click first; the CTA navigation follows for every
                    // banner type listed here.
                    it.googleAdObject?.performClick("")

                    handleCommonCTALinkTypeClick(it)
                }

            }

            R.id.tv_local_search_cancel -> {
                _cancelSearchQueryLiveData.postValue(true)
            }

            R.id.tv_see_all -> {
                if (dataModel is EventCarouselUiModel) {
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            R.id.dealsEventsFragment, Bundle().apply {
                                putString("type", dataModel.dataHeader)
                                putBoolean("isEventsTab", true)
                            }
                        )
                }
            }
        }
    }

    fun calculateBannerRow(dataModel: AEMZoneUiModel?){
        // Works out the row of the tapped banner in the published list, counting a deal as half a
        // row and a banner as a full row of its own. Example: three deals give 1.5, so the next
        // banner gets ceil(2.5) = 3. The count stops at the banner with the tapped placement;
        // without a match the last banner's row is kept.
        val list = _dealsLiveData.value?.dataList ?: return
        var count = 0.0
        for (data in list) {
            if (data is AEMZoneUiModel) {
                // Rounding up first starts the banner on a new row after an odd number of deals.
                count =  ceil(count + 1)
                // Written for every banner passed, so the final value belongs to the banner where
                // the loop stops.
                dataModel?.allDealsBannerPosition = count.toInt()
                if (data.placement == dataModel?.placement) {
                    break
                }
            } else if (data is DealUiModel) {
                count += 0.5
            }
        }
    }

    // Delegates to the API utility that decides whether Fresh Pass is hidden.
    fun isReplaceFreshPassOnLaunchPad(): Boolean = com.gg.uma.api.util.Utils.hideFreshPass()

    protected fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        // Posts a deeplink navigation whose bundle carries the zone model under several keys;
        // posted, so it works from any thread.
        navigateToNextScreen.postValue(ScreenNavigation(
            R.id.navigate_using_deeplink_map, Bundle().apply {
                // A sheet link also carries the model as data_model; the later pushsection write
                // stores the same value again.
                if (dataModel.ctaLinkType == "sheet") {
                    putString("pushsection", "sheet")
                    putParcelable("data_model", dataModel)
                }
                if (dataModel.ctaLinkType == "aisles") {
                    // An aisles link without a landing page title gets the shop-by-aisle title
                    // written into the model itself.
                    if(dataModel.ctaLandingPgTitle.isNullOrEmpty()) dataModel.ctaLandingPgTitle = Settings.GetSingltone().appContext
                        .getString(R.string.shop_by_aisle_title)
                }
                // For an app screen link, compared ignoring case, the push section is the query of
                // the CTA link; for other links it is the link type, or empty when null.
                if (dataModel.ctaLinkType.equals("appscreen", true)) {
                    putString("pushsection", dataModel.ctaLink?.query ?: "")
                } else {
                    putString("pushsection", dataModel.ctaLinkType ?: "")
                }
                putParcelable("productModel", dataModel)
                putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
                putParcelable("aem_landing_page_data", dataModel)
                putString("selectedStoreId", UserPreferences(Settings.GetSingltone().appContext).storeId)
                putString("aemZoneAnalyticsValue", dataModel.aemZoneAnalytics)
                // Non-sheet links pass the CTA link query as data_model, replacing nothing, since
                // only sheet links set that key above.
                if (dataModel.ctaLinkType != "sheet") putString("data_model", dataModel.ctaLink?.query)
                putString("tab_name", "uma_add_all_coupons")
            }))
    }

    private fun navigateProgressiveProfiling(hashMap: HashMap<DataKeys, Any?>) {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        // With neither email nor phone saved, only the progressive flow logs are sent.
        if (userPreferences.email.isEmpty() && userPreferences.phoneNumber.isEmpty()) {
            com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow()
        } else if ((userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) && !userPreferences.isProgressiveProfilingShown() && loginPreferences.isLoggedIn) {
            val customerGUIDIsProgressiveProfileMap =
                UserUtils.getCustomerGUIDIsProgressiveProfileMap(Settings.GetSingltone().appContext)
            // Only an explicit false for this customer triggers the flow; a missing map or entry
            // gives null, which does not equal false.
            if (customerGUIDIsProgressiveProfileMap?.get(userPreferences.safeCustGuID) == false) {
                // Marks the clip analytics as the first clip from home before the navigation is
                // posted.
                hashMap[DataKeys.HOME_FIRST_TIME_COUPON_CLIP] = true
                _navigateToProgressiveProfilingLiveData.postValue(true)
            }
        }
    }

    fun navigateToWeeklyAds() {
        screenNavigationLiveData.value = ScreenNavigation(3027)
    }

    fun handleSeeAllClick(curContext: Context?, carouselTitle: String?) {
        // The title is compared with resource strings; with a null context both comparisons use
        // null, so a null title then matches the first case.
        if (carouselTitle == curContext?.getString(R.string.items_you_buy_title)) {
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.action_dealsFragment_to_seeAllDialogFragment,
                Bundle().apply {
                    putString("data_model", "ITEMS_YOU_BUY")
                    putString("tab_name", "uma_add_for_you")
                })
            return
        }
        if (carouselTitle == curContext?.getString(R.string.items_you_may_like_title)) {
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.action_dealsFragment_to_seeAllDialogFragment,
                Bundle().apply {
                    putString("data_model", "ITEMS_YOU_MAY_LIKE")
                    putString("tab_name", "uma_add_for_you")
                })
            return
        }
        // Every other title opens the personalized deals list.
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.action_dealsFragment_to_seeAllDialogFragment,
            Bundle().apply {
                putString("data_model", "PERSONALIZED_DEALS")
                putString("tab_name", "uma_add_for_you")
            })
    }

    fun updatedOffersData(data: List<DealUiModel>?): List<DealUiModel>? {
        // when user navigates from All Deals -> Offer details -> Clips or Unclips an offer
        // this offer should placed in Clipped deals section and should be marked as clipped
        if(DealsUtils.isOfferDetailsLaunched){
            DealsUtils.isOfferDetailsLaunched = false
            uiModel?.let { currentOffer ->
                currentOffer.id?.let { offerId ->
                    data?.firstOrNull { offer -> offer.id == offerId }?.let { dealUiModel ->
                        if(dealUiModel.isClipped == true){
                            sortedOffers?.let { offers ->
                                val index = offers.indexOfFirst { it.id == offerId }
                                if (index != -1) {
                                    sortedOffers?.set(index, dealUiModel)
                                }
                            }
                        }
                    }
                }
            }
            // Cleared so only one reload after offer details takes this path.
            uiModel = null
            return sortedOffers
        }
        // Unclipped offers come first because false sorts before true, and sortedBy is stable, so
        // [A clipped, B unclipped, C clipped] becomes [B, A, C].
        sortedOffers = data?.sortedBy { it.isClipped == true }?.toMutableList()
        return sortedOffers
    }

    /**
     * Updates the clipped deal fab count
     */
    private fun updateClippedDealsCount() {
        // Reloads the All Deals data for the selected store and counts deals that are clipped and
        // still clippable; without store info nothing changes.
        viewModelScope.launch {
            dealsUseCase.fetchSelectedStoreInfo()?.let { storeInfo ->
                val resource = dealsUseCase.getAllDealsUiDataV2(
                    storeInfo.locactionId,
                    isAllDealsScreen = true
                )
                if (resource.status == Status.SUCCESS) {
                    resource.data?.let { data ->
                        val clippedDeals = (data as AllDealsUiModel).data.filter { dealUiModel -> dealUiModel.isClipped == true }
                        _clippedDealCountsLiveData.value = clippedDeals.filter { dealUiModel -> dealUiModel.isClippable == true }.size
                    }
                }
            }
        }
    }

    fun fetchAllDealsData(forceRefresh: Boolean = false) {
        // Skips the call while any load that sets isAPILoading is running.
        if (isAPILoading.value == true) return
        try {
            // Cancel any existing job
            allDealsJob?.cancel()

            allDealsJob = viewModelScope.launch {
                isApiTriggered = true
                _isAPILoading.value = true
                allCouponsLoadingState = true
                // Reads from cache unless forceRefresh is true; the flow may emit several times,
                // and each emission updates the screen.
                dealsUseCase.getAllDealsUiData(shouldLoadFromCache = !forceRefresh)
                    .collect { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                allCouponsLoadingState = false
                                _isAPILoading.value = false
                                // A missing or different model gives null, which reads as empty
                                // below.
                                val deals = (resource.data as? AllDealsUiModel)?.data
                                // The clipped deals fab counts the deals clipped and still clippable;
                                // the cached offers emit again after a clip.
                                _clippedDealCountsLiveData.value = deals.orEmpty().count { it.isClipped == true && it.isClippable == true }
                                showDealsEmptyResultsUi.value = deals.isNullOrEmpty()
                                _emptyDealsState.value = deals.isNullOrEmpty()
                                _dealsLiveData.value = RecyclerDataWrapper(deals.orEmpty())
                                checkForInAppReviewEligibility.value = true
                                // The deals tab metric timer is stopped on success and on error.
                                stopTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                                // While searching, the stored deals are searched for the query.
                                if (searchQuery.isNotEmpty()) searchLocalDeals(searchQuery)
                            }

                            Status.ERROR -> {
                                allCouponsLoadingState = false
                                _isAPILoading.value = false
                                // An error clears the list shown.
                                _dealsLiveData.value = RecyclerDataWrapper(emptyList())
                                stopTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                            }

                            else -> {
                                // Any other status, such as loading, keeps the spinner on.
                                allCouponsLoadingState = true
                            }
                        }
                    }
            }
        } catch (e: CancellationException) {
            allCouponsLoadingState = false
            _isAPILoading.value = false
            stopTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            reportError(e)
        }
    }

    fun fetchAllDealsDataV2(forceRefresh: Boolean = false) {
        if (isAPILoading.value == true) return
        try {
            // Cancel any existing job
            allDealsJob?.cancel()

            allDealsJob = viewModelScope.launch {
                isApiTriggered = true
                // Without selected store info nothing is loaded, but the timer below is still
                // stopped.
                dealsUseCase.fetchSelectedStoreInfo()?.let { storeInfo ->
                    _isAPILoading.value = true
                    allCouponsLoadingState = true
                    // A one-shot suspend call, unlike the flow in fetchAllDealsData.
                    val resource = dealsUseCase.getAllDealsUiDataV2(
                        storeInfo.locactionId,
                        forceRefresh = forceRefresh,
                        isAllDealsScreen = true
                    )
                    allCouponsLoadingState = false
                    _isAPILoading.value = false
                    if (resource.status == Status.SUCCESS) {
                        // Passed through updatedOffersData so unclipped offers come first and the
                        // order is kept after offer details.
                        val dealsList = updatedOffersData((resource.data as? AllDealsUiModel)?.data)
                        _clippedDealCountsLiveData.value = dealsList.orEmpty().count { it.isClipped == true && it.isClippable == true }
                        showDealsEmptyResultsUi.value = dealsList.isNullOrEmpty()
                        _emptyDealsState.value = dealsList.isNullOrEmpty()
                        _dealsLiveData.value = RecyclerDataWrapper(dealsList.orEmpty())
                        checkForInAppReviewEligibility.value = true
                    } else {
                        // A failure clears the list shown.
                        _dealsLiveData.value = RecyclerDataWrapper(emptyList())
                    }
                }
                stopTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
        } catch (e: CancellationException) {
            allCouponsLoadingState = false
            _isAPILoading.value = false
            stopTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            reportError(e)
        }
    }

    fun isNDOFFEnabledHideNdoOffersInDeals(data: List<DealUiModel>): List<BaseUiModel> {
        var filteredDeals: List<BaseUiModel> = emptyList()
        viewModelScope.launch {
            filteredDeals = data
        }
        return filteredDeals
    }

    // Loads personalized deals for one category; on the events tab only the empty state is updated
    // and no list is published.
    protected fun fetchDealsForCategoryType(
        type: String,
        isEventsTab: Boolean = false,
        categoryId: String? = null
    ) {
        viewModelScope.launch {
            categoryDealsLoadingState = true
            // A flow failure only stops the spinner and leaves the previous list.
            dealsUseCase.getPersonalizedDealsV2(categoryType = type, categoryId = categoryId).catch {
                categoryDealsLoadingState = false
            }.collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        categoryDealsLoadingState = false
                        // Data that is not a list becomes an empty list.
                        val data = (resource.data as? List<BaseUiModel>).orEmpty()
                        if (isEventsTab) {
                            _emptyEventDealsState.value = data.isEmpty()
                        } else {
                            _dealsLiveData.value = RecyclerDataWrapper(data)
                        }
                    }

                    Status.ERROR -> {
                        categoryDealsLoadingState = false
                        if (isEventsTab) {
                            _emptyEventDealsState.value = true
                        } else {
                            _dealsLiveData.value = RecyclerDataWrapper(emptyList())
                        }
                    }

                    else -> {
                        categoryDealsLoadingState = true
                    }
                }
            }
        }
    }

    // Loads the category deals for the selected store and remembers the store id and shopping mode
    // used.
    fun getDealsListForCategoriesV2(forceRefresh: Boolean = false) {
        if (isAPILoading.value == true) return
        try {
            // Cancel any existing job
            categoryDealsJob?.cancel()

            categoryDealsJob = viewModelScope.launch {
                // Without store info nothing happens and isAPILoading stays false.
                dealsUseCase.fetchSelectedStoreInfo()?.let { selectedStoreIdModel ->
                    currentSelectedStoreId = selectedStoreIdModel.locactionId
                    currentSelectedShoppingMode = selectedStoreIdModel.shoppingMode
                    _isAPILoading.value = true
                    dealsUseCase.getDealsListForCategoriesV2(
                        selectedStoreIdModel.locactionId,
                        shouldLoadFromCache = !forceRefresh
                    ).collect { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                categoryDealsLoadingState = false
                                _isAPILoading.value = false
                                // The list is refilled in place; the categories header counts its deals.
                                dealsDataList.clear()
                                (resource.data as? List<BaseUiModel>)?.let { dealsDataList.addAll(it) }
                                // Wraps dealsDataList itself, so later changes to that list show
                                // through the same wrapper object.
                                _dealsLiveData.value = RecyclerDataWrapper(dealsDataList)
                            }

                            // An error keeps the previous list.
                            Status.ERROR -> {
                                categoryDealsLoadingState = false
                                _isAPILoading.value = false
                            }

                            else -> {
                                categoryDealsLoadingState = true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            _isAPILoading.value = false
            categoryDealsLoadingState = false
            reportError(e)
        }
    }

    private fun handleClipSuccess(offerTitle: String, view: View?, dataModel: Any) {
        // During the sort test, an All Deals offer is marked clipped on its model and the clipped
        // deals count is reloaded.
        if (DealsUtils.isDealsSortAbTestEnabled() && dataModel is DealUiModel && dataModel.isAllDealsScreen == true) {
            dataModel.isClipped = true
            // Variant B shows the clipped label and changes the sibling link text and its spoken
            // label, for non-challenge offers with a view that has a ConstraintLayout parent.
            if (DealsUtils.isDealsSortAbTestVariantB() && !dataModel.isChallenge && !dataModel.isBehavioralChallenge
                && view != null) {
                (view.parent as? ConstraintLayout)?.findViewById<AppCompatTextView>(R.id.tv_clipped)?.visibility = View.VISIBLE
                (view.parent as? ConstraintLayout)?.findViewById<AppCompatTextView>(R.id.tv_offer_details_link)?.let { offerDetailsLink ->
                    val appContext = Settings.GetSingltone().appContext
                    offerDetailsLink.text = appContext.getString(R.string.offer_details)
                    offerDetailsLink.requestVoiceOver(
                        appContext.getString(R.string.offer_details) + " " + appContext.getString(R.string.button),
                        false
                    )
                }
            }
            updateClippedDealsCount()
        }
        // Posted for every successful clip, including those outside All Deals.
        isFromAllDeals.postValue(true)
        // When the clip tip is due, focus is deferred by saving the title and view; otherwise
        // focus moves to the clipped deal at once.
        if (UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)) {
            clippedDealDataForAda = Pair(offerTitle, view)
        } else {
            Util.addFocusToClippedDealView(offerTitle, view)
        }
    }

    fun fetchAllBonusPathData(forceRefresh: Boolean = false, initalLoading: Boolean = false) {
        if (isAPILoading.value == true) return
        try {
            // Cancel any existing job
            bonusPathJob?.cancel()
            bonusPathJob = viewModelScope.launch {
                // Initial loads keep the bonus path spinner off; isAPILoading is still set.
                if (!initalLoading) {
                    bonusPathLoadingState = true
                }
                _isAPILoading.value = true
                // A flow failure shows the empty bonus path state and clears both loading markers.
                dealsUseCase.getBonusPathDeals(!forceRefresh).catch {
                    _isAPILoading.value = false
                    bonusPathLoadingState = false
                    _emptyBonusPathState.value = true
                }.collect { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            bonusPathLoadingState = false
                            _isAPILoading.value = false
                            val data = resource.data
                            // Only null data counts as empty.
                            _emptyBonusPathState.value = data == null
                            // The bonus path grid holds its deals, one grid cell each.
                            data?.let { _dealsLiveData.value = RecyclerDataWrapper((it as? BonusPathDealsUiModel)?.data ?: listOf(it)) }
                        }

                        Status.ERROR -> {
                            bonusPathLoadingState = false
                            _isAPILoading.value = false
                            _emptyBonusPathState.value = true
                        }

                        else -> {
                            bonusPathLoadingState = true
                        }
                    }
                }
            }

        } catch (e: CancellationException) {
            _isAPILoading.value = false
            bonusPathLoadingState = false
            reportError(e)
        }
    }

    fun fetchAllEventsData(forceRefresh: Boolean = false, initalLoading: Boolean = false) {
        if (isAPILoading.value == true) return
        try {
            // Cancel any existing job
            bonusPathJob?.cancel()
            // Initial loads keep the event spinner off; without store info the spinner is turned
            // off and nothing is loaded.
            bonusPathJob = viewModelScope.launch {
                if (!initalLoading) {
                    eventLoadingState = true
                }
                dealsUseCase.fetchSelectedStoreInfo()?.let { storeInfo ->
                    _isAPILoading.value = true
                    dealsUseCase.getAllEventsUiData(
                        storeInfo.locactionId,
                        !forceRefresh
                    ).catch {
                        _isAPILoading.value = false
                        eventLoadingState = false
                        _emptyEventDealsState.value = true
                    }.collect { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                eventLoadingState = false
                                _isAPILoading.value = false
                                // Data that is not an EventTabUiModel counts as empty and nothing
                                // is published.
                                val data = resource.data as? EventTabUiModel
                                // Empty when the event deal list is null or has no entries.
                                _emptyEventDealsState.value = data?.eventDeal.isNullOrEmpty()
                                data?.let { _eventListLiveData.value = it }
                            }

                            Status.ERROR -> {
                                eventLoadingState = false
                                _isAPILoading.value = false
                                _emptyEventDealsState.value = true
                            }

                            else -> {
                                eventLoadingState = true
                            }
                        }
                    }
                } ?: run { eventLoadingState = false }
            }

        } catch (e: CancellationException) {
            _isAPILoading.value = false
            eventLoadingState = false
            reportError(e)
        }
    }

    fun fetchRewardSavings() {
        // Chooses the V2 savings call when the UCA rewards removal flag is on; both calls fill
        // savingsLiveData.
        if (UtilFeatureFlagRetriever.isRemoveUcaRewardsApiEnabled()) {
            savingsRepository.getSavingsV2(savingsLiveData)
        } else {
            savingsRepository.getSavings(savingsLiveData)
        }
    }

    fun handleRewardPointEventsDeeplink(savingsTitle: String, eventDeal: List<EventCarouselUiModel>) {
        // Opens the events screen for the first carousel whose header equals the savings title;
        // with no match nothing happens.
        eventDeal.firstOrNull { it.dataHeader == savingsTitle }?.dataHeader?.let { dataHeader ->
            screenNavigationLiveData.value =
                ScreenNavigation(
                    R.id.dealsEventsFragment, Bundle().apply {
                        putString("type", dataHeader)
                        putBoolean("isEventsTab", true)
                    }
                )
        }
    }

    fun fetchRewardsData() {
        viewModelScope.launch {
            // The reward summary flow runs on the IO dispatcher and is collected on the main one;
            // each success replaces the deals list with that one model.
            dealsUseCase.getRewardSummaryData().flowOn(Dispatchers.IO)
                .collect { resource ->
                    if (resource.status == Status.SUCCESS) {
                        (resource.data as? BaseUiModel)?.let {
                            _dealsLiveData.value = RecyclerDataWrapper(listOf(it))
                        }
                    }
                }
        }
    }

    // True when the use case asks for a sync, the selected store changed, or, with
    // shoppingModeCheck, the shopping mode changed; false without store info.
    fun shouldRefreshData(shoppingModeCheck: Boolean = false): Boolean {
        var shouldSyncData = false
        dealsUseCase.fetchSelectedStoreInfo()?.let {
            shouldSyncData = dealsUseCase.shouldSyncData(it.locactionId) || currentSelectedStoreId != it.locactionId || (shoppingModeCheck && currentSelectedShoppingMode != it.shoppingMode)
            if (shouldSyncData){
                dealsUseCase.shouldSyncData(it.locactionId)
            }
        }
        return shouldSyncData
    }

    // Sets the clip state on the tapped view or, for the two background views, on the clip button
    // inside the same ConstraintLayout parent.
    fun setCouponClipped(view: View?, clipped: Boolean) {
        view?.let {
            when (view) {
                is ClipButtonV2 -> {
                    // The animation and _clipDeal update happen only while the button is not yet
                    // clipped, so reverting a clipped button skips them.
                    if (!view.clipped) {
                        view.setShowDrawableAnimation(clipped)
                        _clipDeal.value = view
                    }
                    // The clipped look is applied only for logged-in users; guests see no state
                    // change.
                    if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                        view.setClipped(clipped)
                    }

                }
                is BonusPathActivateButton -> {
                    if (!view.getClipped()) {
                        view.setShowDrawableAnimation(clipped)
                        _clipDeal.value = view
                    }
                    if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                        view.setClipped(clipped)
                    }

                }
                else -> {
                    // Any other view id is ignored.
                    if (view.id == R.id.backgroundViewClip) {
                        (view.parent as? ConstraintLayout)?.findViewById<ClipButtonV2>(R.id.btn_clip_deal_new)
                            ?.let { button ->
                                if (!button.clipped) {
                                    button.setShowDrawableAnimation(clipped)
                                    _clipDeal.value = button
                                }
                                if (LoginPreferences(
                                        Settings.GetSingltone().appContext
                                    ).isLoggedIn
                                ) {
                                    button.setClipped(clipped)
                                }

                            }
                    } else if (view.id == R.id.backgroundViewChallenge) {
                        (view.parent as? ConstraintLayout)?.findViewById<BonusPathActivateButton>(
                            R.id.btn_clip_challenge
                        )?.let { button ->
                            if (!button.getClipped()) {
                                button.setShowDrawableAnimation(clipped)
                                _clipDeal.value = button
                            }
                            if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                                button.setClipped(clipped)
                            }
                        }
                    }
                }
            }
        }
    }

    // Reads the same four view cases as setCouponClipped; a null view or any other view gives
    // false.
    fun getCouponClipped(view: View?): Boolean {
        var isClipped = false
        view?.let {
            if (view is ClipButtonV2) {
                isClipped = view.clipped
            } else if (view is BonusPathActivateButton) {
                isClipped = view.getClipped()
            } else {
                if (view.id == R.id.backgroundViewClip) {
                    (view.parent as? ConstraintLayout)?.findViewById<ClipButtonV2>(R.id.btn_clip_deal_new)
                        ?.let { button ->
                            isClipped = button.clipped
                        }
                } else if (view.id == R.id.backgroundViewChallenge) {
                    (view.parent as? ConstraintLayout)?.findViewById<BonusPathActivateButton>(
                        R.id.btn_clip_challenge
                    )?.let { button ->
                        isClipped = button.getClipped()
                    }
                }
            }
        }
        return isClipped
    }

    // Sends the experiment exposure event only when deals metrics are saved in preferences, and
    // returns whether it was sent.
    fun sendExperimentExposure(): Boolean{
        val context = Settings.GetSingltone().appContext
        val dealMetrics =
            UMASystemPreference.getInstance(context).getString("DEALS_METRICS", "")
        var isTriggered = false
        if (dealMetrics.isNotNullOrEmpty()) {
            ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                msgExperiment = dealMetrics, "shop:deals:all-coupons:all",
                "experiment-exposure-loaded-deals"
            )
            isTriggered = true
        }
        return isTriggered
    }

    fun fetchZonesData(zoneNumber: Int? = null, priorityZone: Boolean? = false, aisleId: String? = null, aisleName: String? = null) {
        doInIo {
            // Delegates to the fetchZonesData overload taking a screen name; a successful AEMZone
            // goes on to the GAM check, otherwise the failure is logged.
            fetchZonesData(
                HandleFetchAEMZone.ScreenName.DEALS, zoneNumber = zoneNumber,
                priorityZone = priorityZone,
                aisleId = aisleId, aisleName = aisleName
            )?.let { resource ->
                val aemZone = resource.takeIf { it.isSuccess() }?.data as AEMZone?
                if (aemZone != null) {
                    checkAndUpdateSponsoredGAMAds(aemZone)
                } else {
                    ZoneLogger.log(
                        message = "Failed ${resource.message}",
                        tag = ZoneLogger.getTag(
                            zoneNumber = zoneNumber,
                            className = "CoroutineScope",
                            methodName = "fetchZonesData",
                            screenName = HandleFetchAEMZone.ScreenName.DEALS.screenName,
                        )
                    )
                }
            }
        }
    }
    fun checkAndUpdateSponsoredGAMAds(aemZone: AEMZone) {
        // The hero carousel is added before the GAM ads load, so each ad has a placement to
        // replace.
        addZoneUiToList(aemZone)
        // Only sponsored-GAM zones load an ad, and only results for ad position 0 reach the
        // carousel.
        aemZone.aemZoneUiModels?.filter { it.bannerType == "sponsored-GAM" }?.forEach { aemZoneUiModelGAM ->
            loadAdFromGAM(
                aemZoneUiModel = aemZoneUiModelGAM,
                screenName = HandleFetchAEMZone.ScreenName.DEALS.screenName,
                subScreenName = "all-deals"
            ) { adPlacement, adPosition, adObject ->
                when (adPosition) {
                    0 -> handleGAMForDealsCarousel(adPlacement,adObject)
                }
            }
        }
    }
    fun addZoneUiToList(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.let { aemZoneUiModels ->
            if (aemZoneUiModels.isNotEmpty() && aemZoneDataList.filterIsInstance<HeroCarouselUiModel>().isEmpty()) {
                aemZoneDataList.add(0, HeroCarouselUiModel(aemZoneUiModels.toMutableList()))
                ZoneLogger.log(
                    message = "Hero Carousel added",
                    tag = ZoneLogger.getTag(
                        zoneNumber = 0, className = "DealsViewModel", methodName = "addZoneUiOnList",
                        screenName = HandleFetchAEMZone.ScreenName.DEALS.screenName,
                    )
                )
                _zoneLiveData.postValue(RecyclerDataWrapper(aemZoneDataList, 0, 12))
            }
        }
    }

    fun handleGAMForDealsCarousel(placement: String, aemZoneUiModelGAM: AEMZoneUiModel?) {
        // Needs a HeroCarouselUiModel with a non-empty data list and an entry with the given
        // placement; otherwise nothing changes.
        aemZoneDataList.indexOfFirst { it is HeroCarouselUiModel }.takeIf { it != -1 }?.let { carouselIndex ->
            (aemZoneDataList.firstOrNull { it is HeroCarouselUiModel } as? HeroCarouselUiModel)
                ?.takeIf { !it.dataList.isNullOrEmpty() }?.let { heroCarousel ->
                val dataIndex =
                    heroCarousel.dataList?.indexOfFirst { it.placement == placement } ?: -1
                if (dataIndex == -1) return
                // A loaded ad replaces the matching carousel entry in place.
                if (aemZoneUiModelGAM != null) {
                    heroCarousel.dataList?.set(dataIndex, aemZoneUiModelGAM)
                } else if (heroCarousel.dataList?.size == 1) {
                    aemZoneDataList.removeAt(carouselIndex)
                    _zoneLiveData.postValue(
                        RecyclerDataWrapper(
                            aemZoneDataList,
                            carouselIndex,
                            11
                        )
                    )
                    return
                } else {
                    // With no ad and other entries left, only the matching entry is removed.
                    heroCarousel.dataList?.removeAt(dataIndex)
                }
                _zoneLiveData.postValue(
                    RecyclerDataWrapper(
                        aemZoneDataList,
                        dataIndex,
                        13
                    )
                )
            }
        }
    }

    // The callback stores the test value it receives. With null preferences nothing is
    // saved.
    fun getDealsSortingABTestValue(userPreferences: UserPreferences? = null) {
        // Runs only when the deals sort updates flag is on.
        if (UtilFeatureFlagRetriever.isDealsSortUpdatesEnabled()){
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_DEALS_SORTING.campaignId, "", true,
                DealsSortingAbTestCallBack(userPreferences))
        }
    }
    /**
     * fetches the deals filter chips data of either A or B
     */
    fun getAllDealsFilterChipsABTestValue(userPreferences: UserPreferences) {
        // Runs only when the deals filter flag is on; the callback receives the given preferences.
        if (UtilFeatureFlagRetriever.dealsFilterEnabled()){
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_ALL_DEALS_FILTER_CHIPS.campaignId, "", true,
                AllDealsFilterChipsAbTestCallBack(userPreferences))
        }
    }
    /**
     * Loads the deals filter chips and applies the current selection
     */
    fun getDealsFilterChipsList() {
        // The non-null assertion requires the application context to be set.
        val appContext = Settings.GetSingltone().appContext!!
        val mappedData = LoyaltyHubDataMapper(appContext).getDealsFilterChipsUiData(
            AEMAppLoyaltyHubPreference(appContext).getAEMLoyaltyHubData()
        )
        // Replaces the chips with the AEM loyalty hub data, then reapplies the filter so the list
        // matches the new selection.
        dealsFilterChipsList.clear()
        dealsFilterChipsList.addAll(mappedData)
        applyFilterChipChangesWithGAM()
    }
    /**
     * if ActivateFiterButton is enabled
     * at least one chip is selected returns true
     * else no chip is selected returns false
     *
     * if ActivateFiterButton not enabled returns false
     */
    fun isAnyFilterChipSelected(): Boolean {
        // With the all-deals filter off the answer is false whatever chips are selected.
        return when (DealsFeaturesUtils.isAllDealsFilterEnabled) {
            true -> dealsFilterChipsList.any { it.isFilterChipSelected == true }
            false -> false
        }
    }
    /**
     * applies the filter based on the selected chips
     */
    fun applyFilterChipChangesWithGAM() {
        // The push sections of the selected chips are the filters; a selected chip without a push
        // section is left out.
        val listOfPushSections = dealsFilterChipsList.filter { it.isFilterChipSelected == true }
            .mapNotNull { it.pushSection }
        // Each call starts a new collector; the empty catch drops flow failures, leaving the list
        // as it was.
        viewModelScope.launch {
            dealsUseCase.getDealsFilteredList(
                shouldLoadFromCache = false,
                selectedFilters = listOfPushSections
            ).catch {
            }.collect { dataList ->
                showDealsEmptyResultsUi.value = dataList.isNullOrEmpty()
                // Banners are taken out of dealsDataList first so a reload does not keep them
                // twice.
                removeMediumBannersGAMFromDealsList()
                if (isAllDealsGAMMediumBanners) {
                    // Filter mode leaves dealsDataList unchanged and only publishes the filtered
                    // list with banners.
                    updateMediumBannerGAMInDealsList(dataList.orEmpty().toMutableList(), true)
                } else {
                    _dealsLiveData.value = RecyclerDataWrapper(dataList.orEmpty())
                }
            }
        }
    }
    /**
     * fetches the default empty results list ui
     */
    fun getDealsEmptyResultsUiData(): DealsFilterEmptyResultsUiModel? {
        // Builds the empty results model from the same AEM loyalty hub data as the chips; the
        // application context must be set.
        val appContext = Settings.GetSingltone().appContext!!
        return LoyaltyHubDataMapper(appContext).getDealsFilterEmptyResultsUiData(
            AEMAppLoyaltyHubPreference(appContext).getAEMLoyaltyHubData()
        )
    }
    fun getEligibleItemsABTestValue(userPreferences: UserPreferences? = null) {
        // Runs only when the new clipped UI flag is on.
        if (UtilFeatureFlagRetriever.isNewClippedUiEnabled()){
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_ELIGIBLE_ITEMS.campaignId, "", true,
                EligibleItemsAbTestCallBack(userPreferences))
            }
        }
    fun getDealsSearchABTestValue(userPreferences: UserPreferences? = null) {
        // Runs only when the deals global search flag is on.
        if (UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()){
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_DEALS_SEARCH.campaignId, "", true,
                DealsSearchAbTestCallBack(userPreferences))
        }
    }
    companion object {
        private const val DEEP_LINK_DELAY = 1000L
        /**
         * Page name sent with the featured products request.
         */
        const val PAGE_NAME_DEALS_CAROUSEL = "deals-carousel"
        private val TAG = DealsViewModel::class.java.simpleName
    }
}

/**
 * Same value as the first entry of the initial medium banner positions.
 */
const val MEDIUM_BANNER_GOOGLE_ROW10_INDEX = 18

/**
 * Same value as the second entry of the initial medium banner positions.
 */
const val MEDIUM_BANNER_GOOGLE_ROW20_INDEX = 37

/**
 * Same value as the third entry of the initial medium banner positions.
 */
const val MEDIUM_BANNER_GOOGLE_ROW30_INDEX = 56
