/*
 * Backs a weekly-ad screen by loading flyer listings, flyer items, UPC lists, a coupon carousel
 * and AEM zones from repositories and use cases, and merging most of them into the single mutable
 * `flyers` list that the UI watches through several LiveData flags. Network and database work runs
 * in IO-dispatcher coroutines, while most inserts into `flyers` happen on the main dispatcher at
 * positions computed from what is already there: flyer items first, the carousel after the first
 * flyer, the contextual touch point at the carousel's position, and zones at offsets built from
 * earlier zones. Two `onClick` overloads turn taps into `ScreenNavigation` posts that carry
 * Bundles, and a coupon clip passes through `setCouponClipped`, `clipOffer` and
 * `handleExpiredOfferClipped`. `loadSFML` downloads a storefront document, gzip-decoded when the
 * server says so, and `createStorefront` publishes the parsed result.
 */
package com.gg.uma.feature.fenrolor.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.SparseArrayCompat
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.listservices.repo.MyListRepository
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.helpers.SFMLHelper
import com.fenrolor.sfml.net.ParseStorefrontTask
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.fenrolor.model.FenrolorDataV2
import com.gg.uma.feature.fenrolor.model.FenrolorError
import com.gg.uma.feature.fenrolor.repository.FenrolorRepository
import com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel
import com.gg.uma.feature.fenrolor.uimodel.WeeklyAdContextualUiModel
import com.gg.uma.feature.fenrolor.usecase.FenrolorUseCase
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.AccessibilityUtils
import com.gg.uma.util.DateConversionUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UiModelUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.io.InputStream
import java.net.URL
import java.util.Date
import java.util.zip.GZIPInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Takes repositories and use cases through its constructor, so it has to be built through the
 * nested Factory and not through the default no-argument factory.
 */
class FenrolorViewModel(
    private val fenrolorUseCase: FenrolorUseCase,
    val loginPreferences: LoginPreferences,
    private val clipOfferUseCase: ClipOfferUseCase,
    private var fenrolorRepository: FenrolorRepository,
    private var myListRepository: MyListRepository,
) : BaseViewModel(),
    OnClick<Any> {

    /**
     * Flyer item JSON keyed by each item's integer "id". loadFlyerItems fills it and
     * annotateClippedOfferIds reads it, so annotation finds nothing until the items have loaded. A
     * duplicate id replaces the earlier entry.
     */
    var mItems = SparseArrayCompat<JSONObject>()
    /**
     * UPCs gathered by loadUPCItems. Entries are appended and this code never clears them, so
     * every call adds to the same list.
     */
    var fenrolorUPCList: MutableList<String> = mutableListOf()

    /**
     * Single-event error source, posted when either flyer request fails and exposed read-only as
     * showFenrolorError.
     */
    private val _showFenrolorError = SingleLiveEvent<FenrolorError>()
    val showFenrolorError: LiveData<FenrolorError> = _showFenrolorError

    /**
     * Starts false and is posted true whenever flyer items or the contextual touch point are added
     * to flyers.
     */
    val flyerDataLoaded = MutableLiveData(false)
    /**
     * Posted true after a carousel or zone changes flyers, and also by addZoneUiOnList when a zone
     * arrives with an empty model list.
     */
    val zoneDataLoaded = MutableLiveData(false)
    /**
     * Has no initial value. It is set to true only after a successful item fetch.
     */
    val publicationDataLoaded = MutableLiveData<Boolean>()
    val storeFrontLoaded = MutableLiveData<ParseStorefrontTask.Result>()
    val flyerDate = MutableLiveData<String>()
    /**
     * Posted true once every shopping-list offer id has been passed to FenrolorUtils.annotateItem.
     */
    var annotationsComplete = MutableLiveData<Boolean>()

    /**
     * Title and view of the last successful clip, kept only when the clip-deals tip is due.
     * Otherwise focus moves to the clipped view at once.
     */
    var clippedDealDataForAda: Pair<String, View?>? = null

    /**
     * The combined list the screen renders: flyer items, at most one coupon carousel, an optional
     * contextual touch point, and AEM zone models. Each loader inserts at a position worked out
     * from the entries already present, so the order in which loads finish decides the final
     * layout.
     */
    @Bindable
    var flyers: MutableList<BaseUiModel> = mutableListOf()

    /**
     * Built from the application context when the view model is created. It supplies the customer
     * UUID and store id used below.
     */
    val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())

    /**
     * Starts false. updatePushNotificationStatus sets it to true when notifications are off at the
     * system level.
     */
    var shouldShowSettingOptionLiveData = MutableLiveData (false)

    val navigateToNextScreen: SingleLiveEvent<ScreenNavigation> by lazy { SingleLiveEvent<ScreenNavigation>() }
    /**
     * Single event with the flyer to open, or null when no flyer is current or has weekly ad
     * deals.
     */
    val currentFlyerForNavigation = SingleLiveEvent<BaseUiModel>()

    /**
     * Receives true when a clip fails and false when it succeeds. A bare call() when offline sends
     * the event with no value.
     */
    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()
    val clipErrorDialogLiveData : LiveData<Boolean> get() = _clipErrorDialogLiveData
    private val _navigateToProgressiveProfilingLiveData = MutableLiveData<Boolean>()
    val navigateToProgressiveProfilingLiveData: LiveData<Boolean> get() = _navigateToProgressiveProfilingLiveData

    /**
     * Pairs the opt-choice result with a loaded flag. It starts as ("", false) and becomes
     * (result, true) after checkContextualTouchPoint.
     */
    var contextualTouchPointViewData = MutableLiveData(Pair("", false))
    var isContextualOptInApiSuccess = MutableLiveData(false)

    var callPushSettingsTrackAction = false

    companion object {
        private const val TAG = "FenrolorViewModel"
    }

    /**
     * Fetches item JSON for one publication on the IO dispatcher and stores each item in mItems by
     * its integer id.
     */
    fun loadFlyerItems(publicationId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = fenrolorRepository.fetchFenrolorBenefits(publicationId)
            if (response is ApiNetworkResult.Success) {
                // Each element is turned into a string and parsed again as a JSONObject. Elements
                // that fail to parse, or that lack an integer "id", throw and are skipped without
                // stopping the loop.
                response.response?.forEach { element ->
                    try {
                        addFenrolorItem(JSONObject(element.toString()))
                    } catch (e: Exception) {
                        // Malformed items are skipped
                    }
                }
                // Posted even when the body is null or every item was skipped, so true means the
                // call succeeded, not that mItems holds anything.
                publicationDataLoaded.postValue(true)
            } else {
                _showFenrolorError.postValue(
                    FenrolorError(
                        Settings.GetSingltone().appContext.getString(
                            R.string.fenrolor_error_msg
                        )
                    )
                )
                // The view metric timer is stopped on this failure path only.
                stopTimer("TabWeeklyAdFlyer View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
        }
    }

    /**
     * The callback runs on the IO dispatcher thread, not the main thread, so a caller that touches
     * views must switch threads itself.
     */
    fun loadUPCItems(storeId: String, offerId: String, source: String = "", callback: (List<String>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = fenrolorRepository.fetchUPCListData(storeId, offerId, source)
            if (response is ApiNetworkResult.Success) {
                // When the success body is null the callback is never invoked. Null UPC lists and
                // null UPC strings are skipped.
                response.response?.let {
                    it.offerUPCList?.forEach { offerUpcList ->
                        offerUpcList?.upcList?.forEach { upc ->
                            upc?.let { value -> fenrolorUPCList.add(value) }
                        }
                    }
                    callback(fenrolorUPCList)
                }
            } else {
                // On failure the callback gets the shared list as it stands, which holds UPCs from
                // earlier calls if there were any.
                callback(fenrolorUPCList)
            }
        }
    }

    /**
     * Maps a flyer item to an OfferObject. A null input returns a fresh OfferObject with none of
     * these fields set.
     */
    fun createOfferObjectV2(fenrolorData: FenrolorDataV2?): OfferObject {
        var offerObj = OfferObject()
        fenrolorData?.let {
            // ts is the current time in epoch milliseconds, as a string.
            offerObj.ts = Date().time.toString()
            offerObj.id = fenrolorData.itemId.toString()
            offerObj.title = fenrolorData.title
            offerObj.image = fenrolorData.imageUrl
            // Price precedence is couponSaleStory first, then the formatted flyer price, then an
            // empty string. For example, pre "2 for", price "5" and post "ea" give "2 for $5 ea".
            offerObj.price = if (isNotNullOrEmpty(fenrolorData.couponSaleStory)) {
                fenrolorData.couponSaleStory
            } else if (isNotNullOrEmpty(fenrolorData.flyerPrice)) {
                getFormattedPrice(fenrolorData.prePriceText, fenrolorData.flyerPrice, fenrolorData.postPriceText)
            } else {
                ""
            }

            // Takes the first element of categoryName, or "" when it is null or empty.
            offerObj.categoryRank = if (!fenrolorData.categoryName.isNullOrEmpty()) fenrolorData.categoryName?.get(0) else ""
            // The description and disclaimer are joined with one space. A null description with a
            // disclaimer "X" gives " X".
            offerObj.desc = if (isNotNullOrEmpty(fenrolorData.disclaimer)) {
                "${fenrolorData.couponDescription ?: ""} ${fenrolorData.disclaimer}"
            } else fenrolorData.couponDescription
            // "WS" together with isFenrolorWS = true marks offers built by this method.
            offerObj.couponType = "WS"
            offerObj.startDate = fenrolorData.flyerItemValidFrom
            offerObj.endDate = fenrolorData.flyerItemValidTo
            offerObj.dateRange = getFormattedDateValidRange(fenrolorData.flyerItemValidFrom, fenrolorData.flyerItemValidTo)
            offerObj.isFenrolorWS = true
            offerObj.status = ""
        }
        return offerObj
    }

    /**
     * Runs on IO and falls back to an empty UUID when none is stored.
     */
    fun checkContextualTouchPoint() {
        doInIo {
            val result = ContextualTouchPointWrapper.getOffersPrefEmailSmsOptChoice(userPreferences.safeCustUuID ?: "")
            contextualTouchPointViewData.postValue(Pair(result, true))
        }
    }

    /**
     * Always sends true as the opt-in value for the given channel and publishes whether the PATCH
     * reported SUCCESS.
     */
    fun updateContextualTouchPoint(channel: String) {
        doInIo {
            val isContextualEventApiSuccess =
                ContextualTouchPointWrapper.updatePreferenceToPatchApi(
                    userPreferences.safeCustUuID ?: "",
                    true,
                    channel
                )
            isContextualOptInApiSuccess.postValue(isContextualEventApiSuccess.status == DataWrapper.STATUS.SUCCESS)
        }
    }

    /**
     * Returns straight from the local offers database on the calling thread; null when the offer
     * is not stored.
     */
    fun getOfferDetails(offerId: String) : OfferObject? {
        return OffersDBManager().getOfferDetailsById(offerId)
    }

    /**
     * Returns "" unless both dates are present. Each side is reformatted from yyyy-MM-dd to "MMM.
     * dd" and joined with " - ". A side that fails to parse becomes blank, but the dash stays.
     */
    fun getFormattedDateValidRange(startDate: String?, endDate: String?): String {
        var dateValidRange = ""
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
            return dateValidRange
        }
        val formattedStartDate =  DateConversionUtils.getFormattedDate(startDate, "yyyy-MM-dd", "MMM. dd") ?: ""
        val formattedEndDate = DateConversionUtils.getFormattedDate(endDate, "yyyy-MM-dd", "MMM. dd") ?: ""
        dateValidRange = "$formattedStartDate - $formattedEndDate"

        return dateValidRange
    }

    /**
     * Returns the day of the month, or 0 for null, empty or unparseable input. getWeeklyAdType
     * relies on that 0 fallback.
     */
    fun stripDayFromDate(date: String?) : Int {
        return try {
            if (!date.isNullOrEmpty()) {
                (DateConversionUtils.getFormattedDate(date, "yyyy-MM-dd", "dd") ?: "0").toInt()
            } else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns the month number, 1 to 12, with the same 0 fallback as stripDayFromDate.
     */
    fun stripMonthFromDate(date: String?) : Int {
        return try {
            if (!date.isNullOrEmpty()) {
                (DateConversionUtils.getFormattedDate(date, "yyyy-MM-dd", "MM") ?: "0").toInt()
            } else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Each present part is appended in order, and the price gets a "$" in front. With no price,
     * pre "2 for" and post "ea" give "2 for  ea", with two spaces. A pre-text alone keeps its
     * trailing space.
     */
    fun getFormattedPrice(prePriceText: String?, currentPrice: String?, postPriceText: String?) : String {
        var formattedPrice = ""
        prePriceText?.let {
            if (isNotNullOrEmpty(it)) formattedPrice = "$it "
        }
        currentPrice?.let {
            if (isNotNullOrEmpty(it)) formattedPrice += "$$it"
        }
        postPriceText?.let {
            if (isNotNullOrEmpty(it)) formattedPrice += " $it"
        }

        return formattedPrice
    }

    /**
     * This replaces the flyer items in flyers on the main thread, after fetching on an IO thread.
     */
    fun loadFlyerListings() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = fenrolorRepository.fetchFlyerData()
            if (response is ApiNetworkResult.Success) {
                val flyerList = response.response?.map {
                    // Each flyer's type comes from getWeeklyAdType, using its display name and
                    // validity dates, with empty strings for missing dates.
                    with(FlyerListItemUIModel) { it.toFlyerItemUIModel(getWeeklyAdType(it.externalDisplayName, it.validFrom ?: "", it.validTo ?: "")) }
                }
                flyerList?.let {
                    withContext(Dispatchers.Main) {
                        // Only earlier flyer items are removed, so a reload replaces them without
                        // duplicates and leaves the carousel and zones in place. The new flyers
                        // are appended at the end.
                        flyers.removeIf { old -> old is FlyerListItemUIModel }
                        flyers.addAll(it)
                        flyerDataLoaded.postValue(true)
                        // Picks the first flyer that is the current week's flyer or has weekly ad
                        // deals enabled.
                        currentFlyerForNavigation.postValue(flyers.filterIsInstance<FlyerListItemUIModel>().firstOrNull { item -> item.isCurrentWeekFlyer || item.isWeeklyAdDealsEnabled == true })
                    }
                }
                // Called after the main-thread insert has finished, so the carousel position is
                // computed with the new flyer items in place. It is also called when the mapped
                // list is null.
                updateWeeklyAdCarousel()
            } else {
                _showFenrolorError.postValue(
                    FenrolorError(
                        Settings.GetSingltone().appContext.getString(
                            R.string.fenrolor_error_msg
                        )
                    )
                )
                stopTimer("TabWeeklyAdFlyerList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
        }
    }

    /**
     * Collects the weekly-ad flow on the main dispatcher while the producer runs on IO.
     * Non-success statuses, and data that is not a carousel, are ignored.
     */
    fun updateWeeklyAdCarousel() {
        viewModelScope.launch {
            fenrolorUseCase.getWeeklyAd()
                .flowOn(Dispatchers.IO)
                .collect {
                    when(it.status) {
                        Status.SUCCESS -> {
                            (it.data as? WeeklyCouponCarouselUiModel)?.let { carousel ->
                                flyers.removeIf { data -> data is WeeklyCouponCarouselUiModel }
                                // Goes right after the first flyer item. With flyers [Flyer,
                                // Flyer, Zone] the carousel lands at index 1; with no flyer items
                                // it is appended.
                                flyers.add(getWeeklyAdIndex(), carousel)
                                // The touch point is placed after the carousel, at the carousel's
                                // own index, which pushes the carousel down by one.
                                insertContextualTouchPoint()
                                zoneDataLoaded.postValue(true)
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Each shopping-list offer id that parses as an Int is looked up in mItems. Non-numeric ids
     * and unknown ids pass null to annotateItem.
     */
    fun annotateClippedOfferIds() {
        viewModelScope.launch(Dispatchers.IO) {
            myListRepository.getOfferIdsFromShoppingList().forEach {
                val offerId: Int? = it.toIntOrNull()
                val foundItem: JSONObject? = if (offerId != null) {
                    mItems.get(offerId.toInt())
                } else null
                FenrolorUtils.annotateItem(foundItem)
            }
            annotationsComplete.postValue(true)
        }
    }

    /**
     * Syncs the shopping list for the stored store id on IO, with the flag argument set to true.
     */
    fun syncListForWeeklyAd() {
        viewModelScope.launch(Dispatchers.IO) {
            MyListSyncHelper.syncShoppingListDataV2(Settings.GetSingltone().getAppContext(), userPreferences.storeId,true)
        }
    }

    /**
     * Returns the index after the first flyer item, or the list size when there are none. With
     * [Zone, Flyer, Flyer] it returns 2.
     */
    internal fun getWeeklyAdIndex(): Int {
        val firstIndex =
            flyers.filterIsInstance<FlyerListItemUIModel>().firstOrNull()

        return if(firstIndex != null) {
            flyers.indexOf(firstIndex) + 1
        } else {
            flyers.size
        }
    }

    /**
     * Inserted only when either contextual feature flag is on.
     */
    internal fun insertContextualTouchPoint() {
        if (UtilFeatureFlagRetriever.isContextualTouchPointsEnabled()
            || UtilFeatureFlagRetriever.isContextualPushNotificationEnabled()) {
            // The check compares with a fresh instance, so it finds an existing entry only if
            // WeeklyAdContextualUiModel equality treats separate instances as equal.
            if (!flyers.contains(WeeklyAdContextualUiModel())) {
                flyers.add(getWeeklyAdCarouselIndex(), WeeklyAdContextualUiModel())
                flyerDataLoaded.postValue(true)
            }
        }
    }

    // Position of the first coupon carousel, or 0 when there is none
    private fun getWeeklyAdCarouselIndex(): Int {
        // indexOfFirst returns -1 when there is no carousel. Both that case and a carousel at 0
        // give 0.
        var index = 0
        val carouselIndex = flyers.indexOfFirst { item -> item is WeeklyCouponCarouselUiModel }
        if (carouselIndex > 0) {
            index = carouselIndex
        }
        return index
    }

    /**
     * Every requested modelClass gets a FenrolorViewModel, through an unchecked cast.
     */
    class Factory(
        private val fenrolorUseCase: FenrolorUseCase,
        private val loginPreferences: LoginPreferences,
        private val clipOfferUseCase: ClipOfferUseCase,
        private val fenrolorRepository: FenrolorRepository,
        private val myListRepository: MyListRepository,
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FenrolorViewModel(
                fenrolorUseCase,
                loginPreferences,
                clipOfferUseCase,
                fenrolorRepository,
                myListRepository
            ) as T
        }
    }

    /**
     * getInt throws JSONException when "id" is missing or not numeric, and loadFlyerItems catches
     * it.
     */
    private fun addFenrolorItem(item: JSONObject) {
        val id = item.getInt("id")
        mItems.put(id, item)
    }

    /**
     * Blocking network and parse work, so it must run off the main thread, as createStorefront
     * does. Failures are stored in result.exception rather than thrown, and parsedStorefront stays
     * unset in that case.
     */
    fun loadSFML(sfmlUrl: String): ParseStorefrontTask.Result {
        val result = ParseStorefrontTask.Result()

        try {
            val url = URL(sfmlUrl)
            val urlConnection = url.openConnection()
            // The header has to be set before getContentEncoding, which opens the connection.
            urlConnection?.setRequestProperty("Accept-Encoding", "gzip")
            var inputStream: InputStream? = null

            val contentEncoding = urlConnection.getContentEncoding()
            // The server may ignore the request, so the stream is gzip-decoded only when the
            // response actually declares gzip.
            if ("gzip".equals(contentEncoding, ignoreCase = true)) {
                inputStream = GZIPInputStream(urlConnection.getInputStream())
            } else {
                inputStream = urlConnection.getInputStream()
            }

            val sfmlHelper = HelperManager.getService(SFMLHelper::class.java) as SFMLHelper

            try {
                result.parsedStorefront = sfmlHelper.parseStorefront(inputStream)
            } catch (pe: Exception) {
                result.exception = pe
            } finally {
                // A failure while closing is swallowed so that it cannot replace the parse result
                // or its exception.
                runCatching { inputStream?.close() }
            }
        } catch (e: Exception) {
            // Catches URL, connection and stream-opening failures, as well as a failed helper
            // lookup.
            result.exception = e
        }

        return result
    }

    fun createStorefront(sfmlUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            storeFrontLoaded.postValue(loadSFML(sfmlUrl))
        }
    }

    /**
     * Classifies a flyer from its title and date range. Each title check matches only a lower-case
     * word or one with a capital first letter, so "WEEKLY" falls through to "weekly-ad". Checks
     * run in order, so "Weekly Savings" counts as weekly.
     */
    fun getWeeklyAdType(title: String?, startDate: String?, endDate: String?): String {
        var announcementType: String
        val isWeeklyAd = when {
            title.isNullOrEmpty() -> ""

            title.contains("(W|w)eekly".toRegex()) -> {
                "weekly"
            }

            title.contains("(S|s)aving".toRegex()) -> {
                "savings"
            }

            title.contains("(G|g)uide".toRegex()) -> {
                "guide"
            }

            else -> {
                ""
            }
        }

        // Unparseable dates give 0 through the strip helpers.
        val endDay = stripDayFromDate(endDate)
        val startDay = stripDayFromDate(startDate)
        val currentDay = DateConversionUtils.getDayOfMonth()

        val startMonth = stripMonthFromDate(startDate)
        val endMonth = stripMonthFromDate(endDate)
        // Only day and month are compared, and the year is ignored. Within one month, start 10 and
        // end 16 match days 10 to 16. Across a month boundary, start 28 and end 3 match day 30 and
        // day 2 but not day 15. When both dates fail to parse the range is 0..0, which no day
        // matches.
        val currentWeek = if (startMonth == endMonth) {
            currentDay in startDay..endDay
        } else {
            // The flyer runs across a month boundary
            currentDay <= endDay || currentDay >= startDay
        }

        // A weekly flyer that is not current is "next" outside lower environments and "weekly-ad"
        // in them. Savings and guide titles map to fixed types.
        announcementType = when (isWeeklyAd) {
            "weekly" -> {
                if (currentWeek) {
                    "current"
                } else if (!Utils.isLowerEnvironment()) {
                    "next"
                } else {
                    "weekly-ad"
                }
            }

            "savings" -> {
                "book-of-savings"
            }

            "guide" -> {
                "entertainment"
            }

            else -> {
                "weekly-ad"
            }
        }

        return announcementType
    }

    fun resetScreenNavigationLiveDataFenrolor() {
        // Resets the shared navigation LiveData to action 0 with no extras, so an observer that
        // re-subscribes does not replay the last navigation. It uses setValue, so it must be
        // called on the main thread.
        screenNavigationLiveData.value = ScreenNavigation(0, null)
    }

    /**
     * Sends each tap to a handler by its tag string. Tags that match nothing do nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (tag == "WEEKLY_AD_COUPONS") {
            val flyerModel = dataModel as? FlyerListItemUIModel
            when {
                // Guests have to sign in before opening a flyer with weekly ad deals
                !LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn && flyerModel != null && flyerModel.isWeeklyAdDealsEnabled == true -> {
                    navigateToSignIntoContinue()
                }
                else -> {
                    val title = flyerModel?.title ?: ""
                    val firstDay = flyerModel?.firstDay ?: ""
                    val lastDay = flyerModel?.lastDay ?: ""
                    val flyerType = getWeeklyAdType(title, firstDay, lastDay)
                    // The action is 4011 instead of 3003 when weekly ad deals are enabled. A null
                    // model still navigates, with id 0 and empty strings.
                    var navigationFromAd = 3003
                    val bundle = Bundle()
                    bundle.putInt("FLYER_ID", flyerModel?.id ?: 0)
                    bundle.putString("FLYER_DATES", flyerModel?.dateValidStr ?: "")
                    bundle.putString("FLYER_SFMLURL", flyerModel?.sfmlURL ?: "")
                    bundle.putString("FLYER_TITLE", flyerModel?.title ?: "")
                    bundle.putString("FLYER_TYPE", flyerType)
                    bundle.putString("DATE_FOR_ANALYTICS", flyerModel?.dateForAnalytics ?: "")
                    bundle.putInt("WEEKLY_AD_DEALS_CURRENT_ITEM", 1)
                    bundle.putBoolean("weekly_ad_view_all", false)
                    bundle.putBoolean("should_launch_detail_sheet", true)
                    if (flyerModel?.isWeeklyAdDealsEnabled == true) {
                        navigationFromAd = 4011
                    }

                    screenNavigationLiveData.postValue(
                        ScreenNavigation(screenNavigationAction = navigationFromAd, extraData = bundle)
                    )
                }
            }
        } else if (tag == "Weekly Ad") {
            if (view is AppCompatTextView) {
                // Recorded only when the tap came from a text view.
                DealsUtils.isFromViewWeeklyAdButtonTap = true
            }
            val flyerModel = dataModel as FlyerListItemUIModel
            val title = flyerModel.title ?: ""
            val firstDay = flyerModel.firstDay ?: ""
            val lastDay = flyerModel.lastDay ?: ""
            val flyerType = getWeeklyAdType(title, firstDay, lastDay)
            // Action 4010 applies only when the personalization A/B test is on and the flyer is
            // "current" (case-insensitive) or the build is a lower environment. Otherwise the
            // action is 3029.
            screenNavigationLiveData.postValue(
                ScreenNavigation(
                    screenNavigationAction = if (DealsFeaturesUtils.isWeeklyAdPznABTestEnabled() && (flyerType.equals(
                            "current",
                            true
                        ) || Utils.isLowerEnvironment()
                        )
                    ) 4010 else 3029,
                    extraData = Bundle().apply {
                        putInt("FLYER_ID", flyerModel.id ?: 0)
                        putString("FLYER_DATES", flyerModel.dateValidStr)
                        putString("FLYER_SFMLURL", flyerModel.sfmlURL ?: "")
                        putString("FLYER_TITLE", flyerModel.title ?: "")
                        putString("FLYER_TYPE", flyerType)
                        putString("DATE_FOR_ANALYTICS", flyerModel.dateForAnalytics ?: "")
                        putInt("WEEKLY_AD_DEALS_CURRENT_ITEM", 0)
                    }
                )
            )
        } else if (tag == "OFFER_CARD_DETAILS") {
            screenNavigationLiveData.postValue(
                ScreenNavigation(
                    screenNavigationAction = 3002,
                    extraData = Bundle().apply { putParcelable("data_model", UiModelUtils.getDealsDataModel(dataModel)) }
                )
            )
        } else if (tag == Settings.GetSingltone().getAppContext().getString(R.string.clip_deal)) {
            val eventMap = HashMap<DataKeys, Any>()
            // When offline, the error event fires and the method returns before any button change,
            // analytics or clip.
            if (!NetworkUtil.isNetworkAvailable(Settings.GetSingltone().getAppContext())) {
                _clipErrorDialogLiveData.call()
                return
            } else {
                // For a logged-in user the button is shown as clipped before the model type and
                // expiry are checked. The profiling prompt is posted on every online tap.
                if (loginPreferences.isLoggedIn) setCouponClipped(view = view, clipped = true)
                _navigateToProgressiveProfilingLiveData.postValue(true)
            }
            val weeklyCouponUiData: WeeklyCouponUiData
            if (dataModel is WeeklyCouponUiData) {
                weeklyCouponUiData = dataModel as WeeklyCouponUiData
            } else {
                // Any other model type throws IllegalStateException after the visual state and the
                // profiling event have already been set.
                throw IllegalStateException("Unexpected Ui Model clipped")
            }

            // A null isClipped does nothing.
            when (weeklyCouponUiData.isClipped) {
                true -> {
                    if (weeklyCouponUiData.isBehavioralChallenge && !weeklyCouponUiData.isFreshPassBonusPath) {
                        // setValue delivers right away and, unlike postValue, must be called on
                        // the main thread.
                        screenNavigationLiveData.value = ScreenNavigation(
                            screenNavigationAction = 3079,
                            extraData = Bundle().apply { putParcelable("data_model", UiModelUtils.getDealsDataModel(dataModel)) }
                        )
                    } else if (weeklyCouponUiData.isChallenge && weeklyCouponUiData.isFreshPassBonusPath && weeklyCouponUiData.isChallengeAchieved) {
                        screenNavigationLiveData.value = ScreenNavigation(screenNavigationAction = 3094)
                    } else {
                        screenNavigationLiveData.value = ScreenNavigation(
                            screenNavigationAction = R.id.my_list_clipped_deals,
                            extraData = Bundle().apply { putString("carouselTitle", weeklyCouponUiData.carouselTitle) }
                        )
                    }
                    UiModelUtils.getDealsDataModel(dataModel)?.let { model ->
                        AccessibilityUtils.handlerChallengeAccessibility(view, model, true)
                    }
                }

                false -> {
                    if (com.dornerel.mcommerce.android.util.Utils.isVibrationAndHapticEnabled()) {
                        com.dornerel.mcommerce.android.util.Utils.performClippedDealHapticFeedback(
                            Settings.GetSingltone().getAppContext()
                        )
                    }
                    if (loginPreferences.isLoggedIn) {
                       // An offer whose end date has passed is not sent to the server. The expired
                       // snackbar is shown and the carousel reloads instead.
                       if(!DealsUtils.isDealActive(weeklyCouponUiData.endDate)) {
                           handleExpiredOfferClipped(view)
                       }else {
                           // These analytics keys are filled only on the path that actually clips
                           // the offer.
                           eventMap[DataKeys.OFFER_ID] = weeklyCouponUiData.id
                           eventMap[DataKeys.CAROUSEL] = weeklyCouponUiData.carouselTitle.orEmpty()
                           eventMap[DataKeys.USER_MESSAGES] = "weekly-ad|deals-carousel"
                           PersonalizationAnalytics.trackActionPersonalization(
                               "coupon_clipped",
                               eventMap
                           )
                           AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_WEEKLYAD_COUPON)
                           clipOffer(
                               weeklyCouponUiData.id,
                               weeklyCouponUiData.name ?: "",
                               view
                           )
                       }
                    } else {
                        // Guests get guest analytics and the sign-in screen. Their button was not
                        // marked clipped earlier, since that needs a logged-in user.
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("coupon-clip")
                        navigateToSignIntoContinue()
                    }
                }

                null -> {}
            }
        }
    }

    private fun navigateToSignIntoContinue(pushSection: String?=null) {
        // The push-section key is always present, and its value is null when no section is given.
        val extras = bundleOf("ARG_PUSH_SECTION" to pushSection)
        screenNavigationLiveData.setValue(
            ScreenNavigation(
                screenNavigationAction = 3037,
                extraData = extras
            )
        )
    }

    /**
     * Handles two kinds of clip control: the frame with id btn_clip_deal_parent, whose inner
     * ClipButtonV2 is updated, and a BonusPathActivateButton. Any other view is only logged.
     */
    private fun setCouponClipped(view: View?, clipped: Boolean) {
        view?.run {
            if (id == R.id.btn_clip_deal_parent) {
                val frameLayout = view as? FrameLayout
                val button = frameLayout?.findViewById<ClipButtonV2>(R.id.btn_clip_deal)
                button?.run {
                    // The animation is set, and the view handed to _clipDeal, only when the
                    // control is not already clipped, so that happens once per change from
                    // unclipped to clipped.
                    if (!this.clipped) {
                        setShowDrawableAnimation(clipped)
                        _clipDeal.value = view
                    }
                    setClipped(clipped)
                }
            } else if (view is BonusPathActivateButton) {
                if (!view.getClipped()) {
                    view.setShowDrawableAnimation(clipped)
                    _clipDeal.value = view
                }
                // The bonus-path button changes state only for logged-in users, while the frame's
                // button always does.
                if (loginPreferences.isLoggedIn) {
                    view.setClipped(clipped)
                }
            } else {
                LogAdapter.debug(TAG, "View ID is not found for CLIP_DEAL_TAG")
            }
        }
    }

    /**
     * Runs on the main dispatcher and returns the Job. checkEmailPresent fires before the clip
     * request.
     */
    fun clipOffer(offerId: String, offerTitle: String, view: View?): Job {
        return viewModelScope.launch {
            checkEmailPresent.call()
            when (clipOfferUseCase.clipOffer(offerId).status) {
                Status.ERROR -> {
                    LogAdapter.debug(TAG, "ErrorClipOffer", true)
                    // Undoes the clipped look set in onClick before the tap.
                    setCouponClipped(view = view, clipped = false)
                    // When the expired-offer case needs handling, a snackbar and a carousel reload
                    // are shown instead of the error dialog.
                    if (DealsUtils.isExpiredOfferClippedNeedsHandling()) {
                        handleExpiredOfferClipped(view)
                    } else {
                        _clipErrorDialogLiveData.value = true
                    }
                }
                else -> {
                    _clipErrorDialogLiveData.value = false
                    if (UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().getAppContext())) {
                        // Stored for later so the tip can be shown first. Otherwise focus moves to
                        // the clipped view right away.
                        clippedDealDataForAda = Pair(offerTitle, view)
                    } else {
                        Util.addFocusToClippedDealView(offerTitle, view)
                    }
                }
            }
        }
    }

    /**
     * Resets the expired flag, shows the snackbar with the view's context (null when view is
     * null), and reloads the carousel, which replaces the old one in flyers.
     */
    fun handleExpiredOfferClipped(view: View?) {
        DealsUtils.resetIsExpiredOfferClipped()
        DealsUtils.showExpiredOfferClippedSnackBar(view?.context)
        updateWeeklyAdCarousel()
    }

    override fun onClick(view: View, dataModel: Any?) {
        // The base handler runs first, for every view.
        super.onClick(view, dataModel)
        if (dataModel is AEMZoneUiModel) {
            val aemZoneUiModel: AEMZoneUiModel? = dataModel as AEMZoneUiModel?
            if ((view.id == R.id.cv_medium_banner || view.id == R.id.clHeroCarouselBanner) && aemZoneUiModel != null) {
                aemZoneUiModel.run {
                    if (isSponsoredBanner() && isNotNullOrEmpty(adId)) {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED,
                            hashMapOf(
                                DataKeys.AEM_ZONE_ANALYTICS to aemZoneAnalytics,
                                DataKeys.DESIGN_TYPE to designType,
                            )
                        )
                    }
                }
            } else if (view.id == com.dornerel.pharmacy.R.id.cv_medium_banner_google || view.id == R.id.cv_ultra_skinny_banner_google) {
                // Google ad banners always report, flagged as GAM, and then forward the click to
                // the ad object.
                dataModel.run {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED,
                        hashMapOf(
                            DataKeys.AEM_ZONE_ANALYTICS to aemZoneAnalytics,
                            DataKeys.IS_GAM_BANNER to true,
                            DataKeys.DESIGN_TYPE to designType
                        )
                    )
                    googleAdObject?.performClick("")
                }
            }
            // Every AEM zone tap reaches the deep-link handler, whichever branch ran above.
            handleCommonCTALinkTypeClick(aemZoneUiModel)
        }
        // "See all" on a carousel opens the coupon drawer in view-all mode.
        if (view.id == R.id.tv_see_all && dataModel is WeeklyCouponCarouselUiModel) {
            handleSeeAllClick(dataModel)
        }
    }

    /**
     * The single-argument click only handles carousels. Any other model is ignored.
     */
    override fun onClick(dataModel: Any) {
       handleSeeAllClick(dataModel)
    }

    private fun handleSeeAllClick(dataModel: Any?){
        if (dataModel is WeeklyCouponCarouselUiModel) {
            screenNavigationLiveData.postValue(
                ScreenNavigation(
                    screenNavigationAction = R.id.navigate_from_weeklyAdFlyerListing_to_weeklyAdCouponDrawer,
                    extraData = Bundle().apply { putString("data_model", "WEEKLY_COUPON")
                        putBoolean("weekly_ad_view_all", true)
                        putBoolean("should_launch_detail_sheet", true)
                    }
                )
            )
        }
    }

    /**
     * Builds a deep-link navigation from an AEM zone model. A null model still posts, with empty
     * or null extras.
     */
    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel?) {
        navigateToNextScreen.postValue(
            ScreenNavigation(
                screenNavigationAction = R.id.navigate_using_deeplink_map, extraData = Bundle().apply {
                    // Changes the model itself. An "aisles" link with no landing title gets the
                    // shop-by-aisle title before the model is added to the Bundle. This comparison
                    // is case-sensitive.
                    if (dataModel?.ctaLinkType.equals("aisles"))
                        if (dataModel?.ctaLandingPgTitle.isNullOrEmpty())
                            dataModel?.ctaLandingPgTitle =
                                Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)

                    // For an "appscreen" link, compared case-insensitively, the push section is
                    // the link's query. Otherwise it is the link type.
                    if (dataModel?.ctaLinkType
                            .equals("appscreen", true)
                    )
                        putString("pushsection", dataModel?.ctaLink?.query ?: "")
                    else putString("pushsection", dataModel?.ctaLinkType ?: "")

                    putParcelable("productModel", dataModel)
                    putString("aemZoneAnalytics", dataModel?.aemZoneAnalytics)
                    putString("data_model", dataModel?.ctaLink?.query)
                    putString("tab_name", "uma_add_all_coupons")
                }
            )
        )
    }

    /**
     * Fetches the weekly-ads zones in parallel and processes the successful ones in list order.
     * Failed or null entries are skipped.
     */
    fun fetchInitialZones() {
        viewModelScope.launch {
            val responses = fetchZonesParallel(HandleFetchAEMZone.ScreenName.WEEKLY_ADS)
            responses.forEachIndexed { i, item ->
                if (item?.isSuccess() == true) {
                    // The progress indicator is cleared when the entry at index 1 succeeds.
                    if (i == 1) _apiProgressLiveData.postValue(Resource.success<Any>(null))
                    addZoneUiOnList(item.data!!)
                    checkAndUpdateSponsoredGAMAds(item.data!!)
                }
            }
        }
    }

    /**
     * Loads each "sponsored-GAM" banner. The callback replaces the first flyers entry with the
     * same placement with the loaded model, or removes it when the result is null. A placement
     * that is not in flyers changes nothing.
     */
    fun checkAndUpdateSponsoredGAMAds(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.filter {
            it.bannerType == "sponsored-GAM"
        }?.forEach { model ->
            loadAdFromGAM(model, "weekly-ad") { placement, viewType, finalModel ->
                flyers.indexOfFirst {
                    it is AEMZoneUiModel && it.placement == placement
                }.takeIf { it != -1 }?.let {
                    if (finalModel != null) flyers[it] = finalModel else flyers.removeAt(it)
                    zoneDataLoaded.postValue(true)
                }
            }
        }
    }

    /**
     * Loads one weekly-ads zone. Zone 1 clears the progress indicator, zone 4 falls back to zone 5
     * when empty, and failures are only logged.
     */
    fun fetchZonesData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        viewModelScope.launch {
            val response = fetchZonesData(
                HandleFetchAEMZone.ScreenName.WEEKLY_ADS,
                zoneNumber,
                priorityZone
            )
            // A null response or null data ends the call without logging anything.
            if (response == null || response.data == null) return@launch
            if (response.isSuccess()) {
                if (response.data?.zoneNumber == 1) _apiProgressLiveData.postValue(Resource.success<Any>(null))
                if (zoneNumber != null && zoneNumber == 4) {
                    // An empty zone 4 falls back to zone 5
                    if (response.data?.aemZoneUiModels.isNullOrEmpty()) fetchZonesData(5)
                    else {
                        addZoneUiOnList(response.data!!)
                        checkAndUpdateSponsoredGAMAds(response.data!!)
                    }
                } else {
                    addZoneUiOnList(response.data!!)
                    checkAndUpdateSponsoredGAMAds(response.data!!)
                }
            } else {
                ZoneLogger.log(
                    "Failed ${response.message}",
                    response.data?.let {
                        ZoneLogger.getTag(
                            it.zoneNumber,
                            TAG,
                            "fetchZonesData",
                            HandleFetchAEMZone.ScreenName.WEEKLY_ADS.screenName
                        )
                    }.orEmpty(),
                )
            }
        }
    }

    /**
     * Inserts zone models at that zone's start index, limited to the list size, for example index
     * 7 with 5 items goes to 5. The loaded flag is posted even for an empty list, but not for a
     * null one.
     */
    private fun addZoneUiOnList(aemZone: AEMZone) {
        val aemZoneUIModelList = aemZone.aemZoneUiModels
        aemZoneUIModelList?.let {
            if (it.isNotEmpty()) {
                val index = getZoneIndex(aemZone.zoneNumber)
                flyers.addAll(if (index > flyers.size) flyers.size else index, it)
            }
            zoneDataLoaded.postValue(true)
        }
    }

    // Each zone starts right after the items of the zones before it
    private fun getZoneIndex(zoneNumber: Int) : Int {
        // Zone 3 starts at size(zone 2) + size(zone 1). With 2 and 3 models it starts at 5. These
        // offsets do not count flyer items or the carousel, and zones 5 and above are appended at
        // the end.
        var zoneStartIndex = when (zoneNumber) {
            1 -> 0
            2 -> {
                val prevZoneNumber = 1
                (zoneDataMap[prevZoneNumber]?.aemZoneUiModels?.size ?: 0) + getZoneIndex(prevZoneNumber)
            }
            3 -> {
                val prevZoneNumber = 2
                (zoneDataMap[prevZoneNumber]?.aemZoneUiModels?.size ?: 0) + getZoneIndex(prevZoneNumber)
            }
            4 -> {
                val prevZoneNumber = 3
                (zoneDataMap[prevZoneNumber]?.aemZoneUiModels?.size ?: 0) + getZoneIndex(prevZoneNumber)
            }
            else -> flyers.size
        }
        return zoneStartIndex
    }

    /**
     * Shows the settings option only when the contextual push flag is on and notifications are
     * turned off. It uses setValue, so it must be called on the main thread.
     */
    fun updatePushNotificationStatus() {
        if (UtilFeatureFlagRetriever.isContextualPushNotificationEnabled()) {
            shouldShowSettingOptionLiveData.value = !ContextualTouchPointWrapper.getNotificationStateFromManager()
        }
    }

    /**
     * Runs only when the weekly-ad personalization flag is on. It passes the optional preferences
     * to the callback along with the prefetch campaign id.
     */
    fun getWeeklyAdPznABTestValue(userPreferences: UserPreferences? = null){
        if(UtilFeatureFlagRetriever.isWeeklyAdPznEnabled()) {
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_WEEKLYAD_PZN.campaignId,
                "",
                true,
                WeeklyAdPznAbTestCallBack(userPreferences))
        }
    }
}
