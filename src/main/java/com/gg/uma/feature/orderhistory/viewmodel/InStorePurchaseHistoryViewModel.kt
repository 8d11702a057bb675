package com.gg.uma.feature.orderhistory.viewmodel

import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.orderhistory.model.InStorePurchaseObject
import com.gg.uma.feature.orderhistory.model.InStorePurchaseResponse
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel
import com.gg.uma.feature.orderhistory.usecase.PurchaseHistoryTabsUseCase
import com.gg.uma.feature.orderhistory.util.PurchaseHistoryTabsUtils
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.Util
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.formatCurrency
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Error codes are kept as strings, so compare them with strings.
 */
private const val ERROR_CODE_RESOURCE_NOT_FOUND_204 = "204"
private const val ERROR_CODE_RESOURCE_NOT_FOUND_404 = "404"

/**
 * ViewModel responsible for maintaining and managing UI-related data
 * for the In-Store Purchase History screen.
 *
 * This ViewModel handles:
 * - Fetching in-store purchase history data
 * - Managing UI model mapping
 * - Handling API call states (initial load & pull-to-refresh)
 * - Managing loading and empty states
 *
 * It survives configuration changes and delegates data fetching
 * to the [PurchaseHistoryTabsUseCase].
 *
 */
class InStorePurchaseHistoryViewModel(private val inStorePurchaseHistoryUseCase: PurchaseHistoryTabsUseCase) :
    BaseViewModel(), OnClickAction<Any>, OnClick<Any> {

    /**
     * Flag to prevent multiple simultaneous API calls.
     * Ensures that a new API call cannot start while one is already in progress.
     */
    var isApiCallInProgress = false

    /**
     * Flag to track whether the data has been successfully loaded and
     * displayed in the UI. Useful for handling data state persistence.
     */
    var isDataLoadedToUi = false

    /**
     * Controls the visibility of the "No active orders" message in the UI.
     * Typically set to true when there are no purchase history records to display.
     */
    @get:Bindable
    var noActiveOrdersTextViewVisibility: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.noActiveOrdersTextViewVisibility)
        }

    /**
     * Determines whether the order history list view should be visible.
     *
     */
    @get:Bindable
    var orderHistoryItemListVisibility: Boolean = false
        get() = if (showProgressView.get()) showPullToRefreshView.get() else {
            true
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.orderHistoryItemListVisibility)
        }

    /**
     * Holds the error response received from the purchase history API call, if any.
     * This object is populated when the API call fails and contains the error code,
     * message, and other related details.
     */

    var purchaseHistoryErrorResponse: DataWrapper<InStorePurchaseResponse>? = null

    /**
     * Observable boolean to control the visibility of the progress/loading view in the UI.
     * Managed using DataBinding so that UI reacts directly to state changes.
     */
    var showProgressView = ObservableBoolean(false)

    /**
     * Observable boolean to control the visibility of the pull-to-refresh view in the UI.
     * It is set to true when the user triggers a pull-to-refresh action and false
     * when the refresh operation completes.
     */
    var showPullToRefreshView = ObservableBoolean(false)

    /**
     * LiveData that emits the success state of the API call.
     * Observed by UI to update success-related UI behaviors.
     */
    var isApiSuccess = MutableLiveData<Boolean>()

    /**
     * Represents the current type of API call to be executed.
     * Defaults to an initial load, but can be updated when
     * pull-to-refresh is triggered.
     */
    var apiCallType: InStorePurchaseHistoryApiCallType = InStorePurchaseHistoryApiCallType.INITIAL

    /**
     * This handle lets fetchAdsFromGoogleAdManagerSDK cancel an earlier ad request before starting
     * another one.
     */
    private  var gamAdsJob: Job? = null
    /**
     * LiveData to hold GAM (Google Ads Manager) response data.
     * this SingleLiveEvent holds the response received from Google Ad services.
     *
     */
    val googleAdResponseReceived: SingleLiveEvent<AEMZoneUiModel?> by lazy { SingleLiveEvent() }

    /**
     * LiveData to hold GAM (Google Ads Manager) response data.
     * this SingleLiveEvent holds the response received from Google Ad services.
     *
     */
    val googleAdViewed: SingleLiveEvent<NativeCustomFormatAd?> by lazy { SingleLiveEvent() }

    /**
     * Holds the list of UI models currently displayed in the In-Store Purchase History screen.
     * Whenever this list changes, `notifyPropertyChanged` informs the data binding layer
     * that the `items` property has been updated.
     */
    @get:Bindable
    var items = mutableListOf<BaseUiModel>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.items)
        }

    /**
     * Determines whether an API call should be performed based on
     * the current API call state and the requested type.
     *
     * @param apiCallType The type of API call (initial load or pull-to-refresh).
     * @return true if the API call is allowed, false if another call is already in progress.
     */

    private fun isApiCallRequired(apiCallType: InStorePurchaseHistoryApiCallType): Boolean {
        var isApiCallAllowed = false

        if (!isApiCallInProgress) {
            isApiCallAllowed = when (apiCallType) {

                InStorePurchaseHistoryApiCallType.PULL_TO_REFRESH,
                InStorePurchaseHistoryApiCallType.INITIAL -> {
                    // Both call types are accepted and recorded. The only thing that blocks a call
                    // is a request already in progress.
                    this.apiCallType = apiCallType
                    true
                }

            }
        }
        return isApiCallAllowed
    }

    private fun handleSuccessResponse(data: DataWrapper<InStorePurchaseResponse>?) {
        val receipts = data?.data?.receipts
        if (data?.data != null && !receipts.isNullOrEmpty()) {
            // The list is changed in place, so the setter's notification does not fire and
            // BR.items must be raised by hand.
            items.clear()
            items.addAll(getUiModelOrders(data.data))
            notifyPropertyChanged(BR.items)
            noActiveOrdersTextViewVisibility = false
        } else {
            // Assigning a new list goes through the setter, which notifies BR.items. The flag
            // below is always true here, since the list was just replaced with an empty one.
            items = arrayListOf()
            noActiveOrdersTextViewVisibility = items.isEmpty()
        }

        isDataLoadedToUi = true
    }

    /**
     * Fetches in-store purchase history based on the given API call type.
     * Before making the call, [isApiCallRequired] checks whether the call is allowed.
     * Also manages progress and pull-to-refresh views during the process.
     *
     * @param callType The type of API call (initial load or pull-to-refresh).
     * @param clubCard The club card number whose receipts are requested.
     */

    fun fetchInStorePurchaseHistory(callType: InStorePurchaseHistoryApiCallType, clubCard: String) {
        if (!isApiCallRequired(callType)) {
            return
        }
        // The full-screen spinner shows only for a non-refresh load, because pull-to-refresh has
        // its own indicator.
        showProgressView.set(!showPullToRefreshView.get())

        viewModelScope.launch {
            // viewModelScope runs on Dispatchers.Main.immediate, so a call from the main thread
            // sets this flag before the first suspension. A second call made while the request is
            // pending is then rejected by isApiCallRequired.
            isApiCallInProgress = true
            // Stopped only on the success branch below.
            startTimer("PostPurchaseInStoreGetRecipets", timerType = TimerType.APPDYNAMICS_NAME_ONLY)
            val data = inStorePurchaseHistoryUseCase.getInStorePurchaseHistory(clubCard)

            if (data.status == DataWrapper.STATUS.SUCCESS) {
                // Ads are requested only while no ad model has been delivered. A failed or
                // disabled ad fetch leaves the value null, so a later successful load asks again.
                // A fetch still pending also reads as null, and a new fetch cancels it.
                if (googleAdResponseReceived.getValue()==null){
                    // A fresh correlator is generated before each ad request made from here.
                    GAMUtil.generateCorrelatorId()
                    fetchAdsFromGoogleAdManagerSDK()
                }
                handleSuccessResponse(data)
                stopTimer("PostPurchaseInStoreGetRecipets", timerType = TimerType.APPDYNAMICS_NAME_ONLY)
            } else if (isErrorCodeReceiptNotFound(data.errorCode)) {
                items = arrayListOf()
                noActiveOrdersTextViewVisibility = items.isEmpty()
                googleAdResponseReceived.postValue(null)

            } else {
                // Kept for getOSSErrorMessageDetails and getErrorMessage, which return null or ""
                // while nothing is stored.
                purchaseHistoryErrorResponse = data
                googleAdResponseReceived.postValue(null)
    }

            // True for a real success and for the receipt-not-found codes, matching the branches
            // above.
            isApiSuccess.postValue(data.status == DataWrapper.STATUS.SUCCESS || isErrorCodeReceiptNotFound(data.errorCode))
            showProgressView.set(false)
            showPullToRefreshView.set(false)
            // This property's getter is derived from the two progress flags. It needs an explicit
            // notification after they change, because its setter is never called here.
            notifyPropertyChanged(BR.orderHistoryItemListVisibility)
            isApiCallInProgress = false
        }
    }

    /**
     * Maps domain layer [InStorePurchaseResponse] data to a list of UI models
     * ([OrderHistoryV3UiModel]) that can be displayed in the UI.
     *
     * @param inStorePurchaseResponse The response containing in-store purchase history data.
     * @return A list of [BaseUiModel] objects; empty list if no data is available.
     */

    fun getUiModelOrders(inStorePurchaseResponse: InStorePurchaseResponse?): List<BaseUiModel> {
        // A null response or null receipts gives an empty list.
        return inStorePurchaseResponse?.receipts?.map { inStorePurchaseObject: InStorePurchaseObject ->

            val bpnList = PurchaseHistoryTabsUtils.getImageUrlsFromBpns(inStorePurchaseObject.firstThreeBpn)
            OrderHistoryV3UiModel(
                orderDate = inStorePurchaseObject.dateString,
                orderTotal = formatCurrency(inStorePurchaseObject.finalTotal?.toDoubleOrNull()
                    ?: 0.00),
                banner = inStorePurchaseObject.banner,
                displayStatus = "Store purchase on ${inStorePurchaseObject.dateString}",
                itemCount = PurchaseHistoryTabsUtils.getItemCountPlusString(inStorePurchaseObject.itemCount,bpnList.size),
                imagesListUrls = bpnList,
                cartItemCount = inStorePurchaseObject.itemCount ?: 0,
                transactionID = inStorePurchaseObject.id,
            )

        } ?: emptyList()
    }

    fun getOSSErrorMessageDetails(basicErrorMessage: String): Triple<String, String, Boolean>? {
        return purchaseHistoryErrorResponse?.run {
            getOSSErrorMessage(
                customErrorObject,
                errorCode,
                message,
                basicErrorMessage
            )
        }
    }

    fun getErrorMessage() = purchaseHistoryErrorResponse?.message ?: ""

    override fun onClickAction(
        model: Any,
        tag: String?
    ) {
        super.onClickAction(model, tag)
        if (model is OrderHistoryV3UiModel){
            // A null tag becomes "", which matches no branch, so the click is ignored.
            val tempTag: String = tag ?: ""
            when (tempTag) {
                "ORDER_HISTORY_VIEW_DETAILS" -> {
                    navigateToOrderDetails(model)
                }
            }
        }
    }


    /**
     * Navigates from the in-store purchase list screen to the
     * purchase detail screen, passing the transaction ID as an argument.
     *
     * @param orderHistoryV3UiModel The UI model containing order details.
     */
    fun navigateToOrderDetails(orderHistoryV3UiModel: OrderHistoryV3UiModel) {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.inStorePurchaseDetailContainerFragment,
            Bundle().apply {
                // A missing transaction id is passed as "" rather than being left out of the
                // bundle.
                putString(
                    "transaction_id",
                    orderHistoryV3UiModel.transactionID ?: ""
                )
            }
        )
    }

    fun fireInstoreScreenLoadAnalytics() {
        val map: HashMap<DataKeys, Any> = HashMap()

        // The navigation path is added only when entered from the member tab V2. The delivery
        // preference is always sent.
        if (Util.isFromMemberTabV2())  {
            map[DataKeys.NAV] = "cta:account:purchases|accordian|purchase-history|link|in-store"
        }
        map[DataKeys.DELIVERY_PREFERENCE] = "instore"
        AnalyticsReporter.trackState(AnalyticsScreen.STORE_PURCHASE_SCREEN_LOAD, map)

    }
    /**
     * Fetches Google Ads Manager (GAM) ads asynchronously via SDK,
     * when the in-store receipt campaign is enabled.
     *
     * This method:
     * - Retrieves the sponsored apb1 ad unit ID from app resources
     * - Cancels any previously running gamAdsJob to avoid duplicate requests
     * - Launches a new coroutine in the viewModelScope to fetch the ad using [PurchaseHistoryTabsUseCase]
     * - Notifies [googleAdResponseReceived] via LiveData
     * - Handles cancellation safely
     *
     *
     */
    fun fetchAdsFromGoogleAdManagerSDK() {
        // When the campaign flag is off, nothing is posted and the ad value stays null.
        if (UtilFeatureFlagRetriever.isInstoreReceiptCampaignEnabled()){
        val sponsoredApb1AdUnitId: String = Settings.GetSingltone().appContext.getString(R.string.apptopb1)

        try {
            // Cancel previous ad job if any
            gamAdsJob?.cancel()

            // The job is kept so the next call can cancel it, and only the latest request's result
            // is posted.
            gamAdsJob = viewModelScope.launch {
                val googleAdResponse = inStorePurchaseHistoryUseCase.fetchAdsFromGoogleAdManagerSDK(sponsoredApb1AdUnitId)
                // A success without ad data counts as a failure and posts null, so observers can
                // hide the ad slot.
                if (googleAdResponse.status == Status.SUCCESS && googleAdResponse.data != null) {
                    handleGAMResponse(googleAdResponse)
                } else {
                    googleAdResponseReceived.postValue(null)
                }
            }

        } catch (e: CancellationException) {
            googleAdResponseReceived.postValue(null)
            reportError(e)
        }
        }
    }


    /**
     * Handles the response from Google Ads Manager (GAM) SDK.
     *
     * This method processes the result of [PurchaseHistoryTabsUseCase.fetchAdsFromGoogleAdManagerSDK]:
     * - Skips the response when it or its ad data is null.
     * - Maps the [NativeCustomFormatAd] to [AEMZoneUiModel] using [AEMZoneDataMapper.copyGoogleAdResponseToUiModel].
     * - Sends the mapped UI model to [googleAdResponseReceived] LiveData.
     * - Also sets [googleAdViewed] for view tracking.
     *
     * @param googleAdResponse The response from the GAM SDK call, typically a [NativeCustomFormatAd] resource.
     */
    fun handleGAMResponse(googleAdResponse: Resource<NativeCustomFormatAd?>?) {
        // A null resource or null ad posts nothing to either event.
        googleAdResponse?.data?.let { nonNullGoogleAdResponse ->
            val mappedAdResponseToHomeUIModel = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                nonNullGoogleAdResponse,
                AEMZoneUiModel(
                    dataList = emptyList(),
                    adUnitId = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
                )
            )
            googleAdResponseReceived.postValue(mappedAdResponseToHomeUIModel)
            // The raw ad is emitted separately from the mapped model so the view can report the
            // impression on the native ad itself.
            googleAdViewed.postValue(nonNullGoogleAdResponse)
        }

    }

    override fun onClick(
        view: View,
        dataModel: Any?
    ) {
        if (dataModel is AEMZoneUiModel) {
            if (view.id == R.id.cv_small_banner) {


                val dataModel = dataModel as? AEMZoneUiModel
                if (dataModel != null) {
                    // Reports the click to the GAM SDK for the native custom-format ad before
                    // navigation starts.
                    dataModel.googleAdObject?.performClick("")
                    handleCommonCTALinkTypeClick(dataModel)
                    val productBannerTitle = dataModel.title ?: ""
                    val bannerType = dataModel.bannerType?:""
                    trackAdClick(productBannerTitle, bannerType)

                }
            }
        }
    }

    /**
     * Navigates through the deeplink map for the CTA of the clicked banner,
     * passing the banner model and its analytics details as arguments.
     *
     * @param dataModel The clicked banner model.
     */
    protected fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        val bundle = Bundle()
        // An aisles link with no landing-page title gets the default shop-by-aisle title before it
        // is bundled.
        if (dataModel.ctaLinkType.equals("aisles") && dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
            dataModel.ctaLandingPgTitle =
                Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
        }
        // App screen links carry their target section in the CTA query
        if (dataModel.ctaLinkType?.equals("appscreen", ignoreCase = true) == true) {
            bundle.putString("pushsection", dataModel.ctaLink?.query ?: "")
        } else {
            // For every other link type, the type string itself is the section key.
            bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
        }
        bundle.putParcelable("productModel", dataModel)
        bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
        // The same model is passed under two keys, "productModel" and "aem_landing_page_data", so
        // destinations reading either key find it.
        bundle.putParcelable("aem_landing_page_data", dataModel)
        bundle.putString("selectedStoreId", UserPreferences(Settings.GetSingltone().appContext).storeId)
        bundle.putString("aemZoneAnalyticsValue", dataModel.aemZoneAnalytics)
        bundle.putString("data_model", dataModel.ctaLink?.query)
        bundle.putString("tab_name", "uma_add_all_coupons")
        screenNavigationLiveData.postValue(ScreenNavigation(R.id.navigate_using_deeplink_map, bundle))
    }


    /**
     * Determines whether the given error code corresponds to a "Receipt not found" error.
     * Some API responses return 404 or 204 when no receipt/order data is found.
     *
     * @param errorCode The error code returned from the API.
     * @return `true` if the error code indicates "Receipt not found", otherwise `false`.
     */
    fun isErrorCodeReceiptNotFound(errorCode: String?): Boolean {
        // The comparison is an exact string match. For example, "404" matches, but "404 " or a
        // null code does not.
        return errorCode == "404" || errorCode == "204"
    }

    /**
     * Tracks in-store purchase history advertisement click via Adobe analytics.
     *
     * This method constructs a map of analytics metrics:
     * - `sf.action` that the ad was clicked.
     * - `sf.mediaplacement` that tracks where the ad was placed (e.g., GAM ad identifier).
     *
     * The map is then sent using [AdobeAnalytics.trackStateWithMap] to track the click event
     * on the `shop` / `lp` page path named after the banner title.
     *
     * @param bannerTitle A descriptive title of the banner/ad that was clicked.
     * @param bannerType The type of banner (e.g., Google Ad Manager identifier) for media placement tracking.
     */

    fun trackAdClick(bannerTitle: String, bannerType: String) {
        // ConcurrentHashMap rejects null values. Both entries come from getString, which never
        // returns null.
        val map: MutableMap<String, String> = ConcurrentHashMap()
        map["sf.action"] =
            Settings.GetSingltone().appContext.getString(R.string.instore_purchase_history_ad_click_action_analytics,bannerTitle)
        map["sf.mediaplacement"] =
            Settings.GetSingltone().appContext.getString(R.string.instore_purchase_history_media_placement_analytics,bannerType)
        AdobeAnalytics.trackStateWithMap(PagePath("shop", "lp", bannerTitle), map)
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

}
