/*
 * Builds the rows of a marketplace seller landing screen from content zones fetched from a remote
 * content service, plus a seller list, FAQ rows and a footer taken from a bundled JSON asset and
 * stored preferences. fetchActiveZones posts the zone configuration, and updateZoneStatus turns
 * its "true" flags into per-zone enabled state. fetchInitialZones requests the priority zone and
 * zones 0 to 2 in parallel, then appends each successful zone's models to mkpZoneDataList. Failed
 * or absent zones go through handleErrorResponse, which fetches zone 3, 4 or 5 one at a time as a
 * fallback, or reports a page failure once all five are marked failed. Every change to the shared
 * list is republished through mkpZoneDataListLiveData, and clicks become one-shot navigation or
 * zone-click events.
 */
package com.gg.uma.feature.marketplace.viewmodel

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.walledgarden.ZONES
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.gg.uma.feature.marketplace.model.SellerResponseItems
import com.gg.uma.feature.marketplace.uimodel.SellerLandingValuePropositionUiModelv2
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQHeaderUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQSeeAllQuestionButtonUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListUiModel
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.Util.font
import com.google.gson.Gson
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.MKPLandingData
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MkpSellerLandingV2ViewModel : BaseViewModel(), OnClick<Any> {

    /**
     * One-shot navigation events, set with .value, so the click handlers must run on the main
     * thread.
     */
    private val screenNavigation = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationObserver: LiveData<ScreenNavigation>
        get() = screenNavigation

    var isFromGlobalSearchToSellerLanding = false
    /**
     * The single backing list for all rows. Zone models, seller rows and footer rows are appended
     * in arrival order, and only callApiOnRetry empties it. The same instance is wrapped on every
     * publish.
     */
    private val mkpZoneDataList: MutableList<BaseUiModel> = mutableListOf()
    private val _mkpZoneDataListLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()
    val mkpZoneDataListLiveData: LiveData<RecyclerDataWrapper>
        get() = _mkpZoneDataListLiveData

    val headerTitle: MutableLiveData<String> = MutableLiveData()
    val headerImageUrl: MutableLiveData<String> = MutableLiveData()

    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private val _apiStatusLiveData: SingleLiveEvent<DataWrapper<Any>> = SingleLiveEvent()
    val apiStatusLiveData: SingleLiveEvent<DataWrapper<Any>>
        get() = _apiStatusLiveData

    private val zonesRepository: ZoneRepository = ZonesRepositoryImpl()
    private val _aemParityConfigLiveData: MutableLiveData<AEMParityResponse> = MutableLiveData()
    val aemParityConfigLiveData: LiveData<AEMParityResponse>
        get() = _aemParityConfigLiveData

    /**
     * Read once when the view model is created, so freeShippingSpannableString does not see later
     * changes to the stored landing data.
     */
    val mkpLandingData: MKPLandingData? = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).mkpLandingData
    /**
     * Zone numbers already appended. addZoneUiOnList skips a zone found here and adds the footer
     * when the size reaches zoneData's size. The ZONE2 branch adds 2 directly.
     */
    private val zonesLoaded = mutableListOf<Int>()
    /**
     * A second repository instance. The per-zone fetches use this one, while zonesRepository
     * serves fetchActiveZones.
     */
    private val zoneRepository: ZoneRepository = ZonesRepositoryImpl()
    /**
     * Every flag starts as failed. Only updateZoneStatus clears a flag, only handleErrorResponse
     * sets it again, and callApiOnRetry leaves the flags unchanged. The flags decide both the
     * all-failed error and which fallback zone to fetch.
     */
    private var zone1StatusFailed = true
    private var zone2StatusFailed = true
    var zone3StatusFailed = true
    var zone4StatusFailed = true
    private var zone5StatusFailed = true
    var zoneApiCalled = false
    var zoneLoaded = false
    var isMkpCategoryAisleDeeplinkEnabled = false
    var isMkpPDPDeeplinkEnabled = false
    var isMkpSellerLandingDeeplinkEnabled = false
    var isNavCrossSellerEnabled = false
    /**
     * Holds the seller and footer items built from the ZONE2 response. It stays empty when ZONE2
     * never succeeds, and setFooterData then falls back to the asset.
     */
    private var updatedSellerListItems = SellerListDataResponse()
    /**
     * Starts true so the placeholder shows before any data arrives.
     */
    private val _showShimmerView = MutableLiveData<Boolean>(true)
    val showShimmerView : LiveData<Boolean>  get() = _showShimmerView

    private val _handleAEMZoneClick = SingleLiveEvent<AEMZoneUiModel>()
    val handleAEMZoneClick: LiveData<AEMZoneUiModel>
        get() = _handleAEMZoneClick

    /**
     * Publishes the current list synchronously with .value, so it must run on the main thread.
     */
    private fun initBlock() {
        _mkpZoneDataListLiveData.value = RecyclerDataWrapper(mkpZoneDataList)
    }

    init {
        initBlock()
    }

    private val aemPreferences: AEMSupportPreferences? =
        Settings.GetSingltone().appContext?.let { AEMSupportPreferences.getInstance(it) }

    /**
     * Resets the per-load state so a new fetch starts from nothing: it clears the rows, lets the
     * footer be added again, forgets loaded zones and shows the placeholder. The zone failure
     * flags and updatedSellerListItems are kept.
     */
    fun callApiOnRetry() {
        if (mkpZoneDataList.isNotEmpty()) {
            mkpZoneDataList.clear()
            // postValue is queued while initBlock below sets the value at once, and both wrap the
            // same emptied list.
            _mkpZoneDataListLiveData.postValue(RecyclerDataWrapper(mkpZoneDataList))
        }

        footerDataVisible = false
        zonesLoaded.clear()
        _showShimmerView.postValue(true)

        initBlock()
    }

    /**
     * Parses the bundled MKPSellerListData.json asset into the same response type that the ZONE2
     * data uses. Each call reads and parses the asset again.
     */
    private fun getSellerDataFromAssets(): SellerListDataResponse {
        val gson = Gson()
        return gson.fromJson(
            AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "MKPSellerListData.json"),
            SellerListDataResponse::class.java
        )
    }

    /**
     * Wraps the FAQ entries stored in AEM preferences as one faq-content item. faqList is null
     * when the preferences or their FAQ data are absent.
     */
    private fun getFaqDataFromAEM(): SellerListDataResponse {
        return SellerListDataResponse(
            items = arrayListOf(
                SellerResponseItems(
                    type = "marketplace-seller-listing-faq-content",
                    faqList = aemPreferences?.mkpFaq?.v1?.faqData
                )
            )
        )
    }

    /**
     * A zone model clicked in the list is forwarded as a one-shot event. Any other model only
     * reaches the super call.
     */
    override fun onClick(dataModel: Any) {
        super.onClick(dataModel)
        if (dataModel is AEMZoneUiModel) {
            _handleAEMZoneClick.postValue(dataModel)
        }
    }

    /**
     * For a seller row, looks up the full seller by sellerId, stores it as the selected seller,
     * then sets the navigation event. pos, tag and view are ignored.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (dataModel is SellerListItem) {
            SellerDataHelper.setSelectedSellerItemUiModel(SellerDataHelper.getSellerById(dataModel.sellerId))
            screenNavigation.value = ScreenNavigation(R.id.action_mkpLandingFragmentV2_to_sellerLandingFragment)
        }
    }

    override fun onClick(view: View, dataModel: Any?) {
        // Each navigation is suppressed while isNavCrossSellerEnabled is true. Unknown view ids
        // navigate nowhere.
        when (view.id) {
            R.id.mkp_seller_iv_search, R.id.mkp_seller_view_search -> {
                if (!isNavCrossSellerEnabled) {
                    screenNavigation.value = ScreenNavigation(R.id.action_mkpLandingFragmentV2_to_sellerSearchFragment)
                }
            }

            R.id.mkp_seller_img_cart -> {
                if (!isNavCrossSellerEnabled) {
                    screenNavigation.value = ScreenNavigation(R.id.action_mkpLandingFragment_to_cartFragment)
                }
            }

            R.id.mkp_landing_v2_tv_see_all -> {
                if (!isNavCrossSellerEnabled) {
                    screenNavigation.value = ScreenNavigation(R.id.mkpLandingFragment_to_mkpWeeklyAdFragment)
                }
            }

            R.id.btn_see_all_faqs -> {
                if (!isNavCrossSellerEnabled) {
                    screenNavigation.value = ScreenNavigation(R.id.action_homeFragment_to_umaWebview)
                }
            }
        }

        // Runs after the when block whatever the view id, so a zone model attached to a navigation
        // view both navigates and posts a click event.
        if (dataModel is AEMZoneUiModel) {
            _handleAEMZoneClick.postValue(dataModel)
        }
    }

    /**
     * Guards setFooterData so footer rows are appended at most once per load. callApiOnRetry
     * resets it.
     */
    private var footerDataVisible = false

    /**
     * Uses postValue, so it can be called from background work as well as from the main thread.
     */
    fun hideShimmerView() {
        _showShimmerView.postValue(false)
    }

    /**
     * Builds a two-part title: greenTitle in bold with the free-shipping color, then a space and
     * lightTitle in light with the category heading color. For greenTitle "Free" and lightTitle
     * "shipping", the result is "Free shipping", with the first color over characters 0 to 4 and
     * the second over " shipping". Missing titles become empty strings, so with no data the result
     * is a single space.
     */
    fun freeShippingSpannableString(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val spannableTwo = SpannableStringBuilder()
        val colorGreen = ForegroundColorSpan(
            ContextCompat.getColor(
                Settings.GetSingltone().appContext,
                R.color.marketplace_free_shipping_color
            )
        )
        // Always 0 here because the builder is new, so the span covers the whole first segment.
        // With INCLUSIVE_EXCLUSIVE, text inserted at its start would also take the color.
        val copyHeading1: Int = spannableTwo.length
        spannableTwo.font(ResourcesCompat.getFont(Settings.GetSingltone().appContext, com.dornerel.andztp.R.font.nunito_sans_bold)) {
            append(mkpLandingData?.mkpLanding?.greenTitle ?: "")
        }
        spannableTwo.setSpan(colorGreen, copyHeading1, spannableTwo.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.append(spannableTwo)

        val spannableThree = SpannableStringBuilder()
        val colorOrange = ForegroundColorSpan(
            ContextCompat.getColor(
                Settings.GetSingltone().appContext,
                R.color.marketplace_category_heading_color
            )
        )
        val copyHeading2: Int = spannableThree.length
        spannableThree.font(ResourcesCompat.getFont(Settings.GetSingltone().appContext, com.dornerel.andztp.R.font.nunito_sans_light)) {
            // The leading space separates the two segments and takes the second segment's color.
            append(" ${mkpLandingData?.mkpLanding?.lightTitle ?: ""}")
        }
        spannableThree.setSpan(colorOrange, copyHeading2, spannableThree.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.append(spannableThree)
        return spannable
    }

    /**
     * Runs only when the marketplace flag is set in AEM preferences. Otherwise nothing is posted
     * and the shimmer is left as it is. The request runs through the IO helper.
     */
    fun fetchActiveZones() {
        if (AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).isAemMarketplaceEnabled) {
            doInIo {
                zonesRepository.fetchActiveZones(true)?.let { result ->
                    if (result is ApiNetworkResult.Success) {
                        // A success with a null body posts nothing.
                        result.response?.let { response ->
                            _aemParityConfigLiveData.postValue(response)
                        }
                    } else if (result is ApiNetworkResult.Error) {
                        // On error an empty configuration is posted, along with a FAILED status
                        // that carries the common load error text and the status code as a string.
                        _aemParityConfigLiveData.postValue(AEMParityResponse())
                        _apiStatusLiveData.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                Settings.GetSingltone().appContext.resources.getString(R.string.marketplace_page_load_common_err_msg),
                                result.statusCode.toString()
                            )
                        )
                        // The shimmer is hidden through the UI helper after the failure is posted.
                        this@MkpSellerLandingV2ViewModel.doInUI {
                            hideShimmerView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the exact string "true" clears a zone's failed flag. Any other value, or a null config,
     * leaves the flag as it was, so this method never sets a flag back to failed. Example: zone3 =
     * "true" and zone4 = "false" leave zone 3 available as a fallback and zone 4 failed.
     */
    fun updateZoneStatus(config: ZoneConfigurations?) {
        config?.let {
            if (it.zone1 == "true") zone1StatusFailed = false
            if (it.zone2 == "true") zone2StatusFailed = false
            if (it.zone3 == "true") zone3StatusFailed = false
            if (it.zone4 == "true") zone4StatusFailed = false
            if (it.zone5 == "true") zone5StatusFailed = false
        }
    }

    /**
     * All four requests start before any await, so they run at the same time on IO. Awaiting in a
     * fixed order keeps the list ordered PRIORITYZONE, ZONE0, ZONE1, ZONE2, whichever finishes
     * first. An exception in one async fails the whole withContext block and cancels the others.
     * Each result is null when zoneData does not list its zone.
     */
    private suspend fun fetchZonesParallelCall(screenName: HandleFetchAEMZone.ScreenName): List<Pair<ZONES, ApiNetworkResult<AEMParityZoneResponse>?>> {
        return withContext(Dispatchers.IO) {
            val priorityZone = async { fetchPriorityZone(screenName) }
            val result0 = async { fetchZone0(screenName) }
            val result1 = async { fetchZone1(screenName) }
            val result2 = async { fetchZone2(screenName) }
            listOf(
                Pair(ZONES.PRIORITYZONE, priorityZone.await()),
                Pair(ZONES.ZONE0, result0.await()),
                Pair(ZONES.ZONE1, result1.await()),
                Pair(ZONES.ZONE2, result2.await())
            )
        }
    }

    /**
     * Appends rows in item order, matched by type. Unknown types and "marketplace-seller" add
     * nothing here, because seller rows are appended by the ZONE2 branch. It publishes with
     * .value, so it runs on the main thread.
     */
    private fun setSellerListData(sellerListItems: SellerListDataResponse?) {
        sellerListItems?.items?.forEach {
            when (it?.type) {
                "marketplace-seller-listing" -> {
                    // A listing item only sets the header title and adds no row.
                    it.title?.let { title ->
                        headerTitle.value = title
                    }
                }
                "stacked-content-block" -> {
                    mkpZoneDataList.addAll(
                        SellerLandingValuePropositionUiModelv2.parseContentBlockList(it.contentBlockList) ?: emptyList()
                    )
                }
                "marketplace-seller-listing-faq-heading" -> {
                    mkpZoneDataList.add(SellerListFAQHeaderUiModel())
                }
                "marketplace-seller-listing-faq-content" -> {
                    // Reads the FAQ entries from preferences again instead of from the item's
                    // faqList, so the item only marks where the FAQ rows go.
                    val faqData = aemPreferences?.mkpFaq?.v1?.faqData
                    mkpZoneDataList.addAll(SellerListFAQUiModel.parseContentBlockList(faqData) ?: emptyList())
                }
                "marketplace-seller-listing-see-all-faq" -> {
                    mkpZoneDataList.add(SellerListFAQSeeAllQuestionButtonUiModel())
                }
            }
        }
        // Published even when no row was added.
        _mkpZoneDataListLiveData.value = RecyclerDataWrapper(mkpZoneDataList)
    }

    /**
     * Fetches one fallback zone on the main-thread scope. A failure is reported through
     * handleErrorResponse with the zone number carried by the data, which may start the next
     * fallback fetch.
     */
    fun fetchZoneData(zoneNumber: Int) {
        viewModelScope.launch {
            val sellerResponse = fetchZonesData(ScreenName.MKP_MAIN_LANDING, zoneNumber, false, forMkpSeller = true)
            sellerResponse?.data?.let {
                if (sellerResponse.isSuccess()) {
                    ZoneLogger.log("Success", ZoneLogger.getTag(it.zoneNumber, TAG, "fetchZonesData", ScreenName.MKP_MAIN_LANDING.screenName))
                } else {
                    ZoneLogger.log("Failed " + sellerResponse.getMessage(), ZoneLogger.getTag(it.zoneNumber, TAG, "fetchZonesData", ScreenName.MKP_MAIN_LANDING.screenName))
                    // getErrorCode can be null, and an empty string is used in that case.
                    handleErrorResponse(sellerResponse.getErrorCode()?: "", zoneNumber = it.zoneNumber)
                }
                // Zone numbers -1, 0 and 1 are never appended from this path. For example, a
                // successful zone 3 response is appended, while a response tagged 1 is only
                // logged.
                if (it.zoneNumber != -1 && it.zoneNumber != 0 && it.zoneNumber != 1 && sellerResponse.isSuccess()) {
                    addZoneUiOnList(it)
                }
            }

            // A response with no data counts as a failure of the requested zone number.
            if (sellerResponse?.data == null) {
                handleErrorResponse(zoneNumber = zoneNumber)
            }
            // Set even when the zone failed.
            zoneLoaded = true
        }
    }

    /**
     * Runs on viewModelScope, so once the parallel IO calls return, the results are handled on the
     * main thread, where the .value assignments below are allowed.
     */
    fun fetchInitialZones() {
        viewModelScope.launch {
            val screenName = ScreenName.MKP_MAIN_LANDING
            val parallelApiList = fetchZonesParallelCall(screenName)
            // Results are handled in the list's fixed order, so ZONE2's seller rows go in after
            // any zone appended earlier in the same pass.
            parallelApiList.forEach { zoneResultWrapper ->
               zoneResultWrapper.second?.let { result ->
                    if (result is ApiNetworkResult.Success) {
                        // Posted once for each successful result, not once per load.
                        _apiProgressLiveData.postValue(Resource.success<Any>(null))
                        when (zoneResultWrapper.first) {
                            // A success is unwrapped with getZoneCarouselsUiModelList, turned into
                            // an AEMZone with the shifted number and passed to addZoneUiOnList,
                            // which skips a number already loaded. PRIORITYZONE and ZONE0 fall
                            // into the empty else branch, so their successful results add nothing.
                            ZONES.ZONE1, ZONES.ZONE3, ZONES.ZONE4, ZONES.ZONE5 -> {
                                // Zone number is the enum position shifted past the priority zone
                                transformAEMZoneResponseAEMZone(
                                    screenName,
                                    zoneResultWrapper.first.ordinal - 1,
                                    ApiNetworkResult.Success(getZoneCarouselsUiModelList(result))
                                ).data?.let {
                                    addZoneUiOnList(it)
                                }
                            }

                            ZONES.ZONE2 -> {
                                // Stored first so that setFooterData later uses this zone's items
                                // instead of the asset.
                                transformDataToSellerResponse(zoneResultWrapper)
                                getZoneCarouselsUiModelList(result).items?.forEach {
                                    if (it?.type == "marketplace-seller-listing") {
                                        it.title?.let { title ->
                                            headerTitle.value = title
                                        }
                                        it.heroImgUrl?.let { imageUrl ->
                                            headerImageUrl.value = imageUrl
                                        }
                                    }
                                    if (it?.type == "marketplace-seller") {
                                        if (!it.sellerList.isNullOrEmpty()) {
                                            // The shared seller list is seeded only once, and
                                            // later loads keep the first parsed list. Each entry
                                            // gets the seller row layout.
                                            if (SellerDataHelper.getAllSellersList().isNullOrEmpty()) {
                                                val sellerList = SellerListItemUiModel.parseSellerList(it.sellerList)?.onEach { sellerItem ->
                                                    sellerItem.uiType = R.layout.viewholder_sellerlist_item
                                                }
                                                SellerDataHelper.setAllSellersList(sellerList)
                                            }
                                            // The raw sellerList becomes one SellerListUiModel
                                            // row. The parsed list above only feeds
                                            // SellerDataHelper.
                                            mkpZoneDataList.addAll(listOf(SellerListUiModel(it.sellerList)))
                                        }
                                    }
                                }
                                // Marked loaded directly, without addZoneUiOnList's duplicate
                                // check or footer check.
                                zonesLoaded.add(2)
                                _mkpZoneDataListLiveData.value = RecyclerDataWrapper(mkpZoneDataList)
                                hideShimmerView()
                            }

                            else -> {}
                        }
                    } else if (result is ApiNetworkResult.Error) {
                        // The tag has no zone number because this path does not know one.
                        ZoneLogger.log("Failed " + result.errorMsg, ZoneLogger.getTag(null, TAG, "fetchZonesData", screenName.screenName))
                        // The error message is passed as the error code, and the zone enum decides
                        // which failure flag is set.
                        handleErrorResponse(result.errorMsg?: "",  zoneResultWrapper.first)
                    }
               }

               // A null result means zoneData did not list the zone, and it is handled as a
               // failure of that zone.
               if (zoneResultWrapper.second == null) {
                   handleErrorResponse(zones = zoneResultWrapper.first)
               }
            }
            // Set after every result has been handled, whether or not any zone succeeded.
            zoneLoaded = true
        }
    }

    /**
     * Returns the success body, or an empty response for a null body, an error or a null result,
     * so callers can read items without checking the result.
     */
    private fun getZoneCarouselsUiModelList(zoneItems: ApiNetworkResult<AEMParityZoneResponse>?): AEMParityZoneResponse {
        val zoneModelList = if (zoneItems is ApiNetworkResult.Success) {
            zoneItems.response ?: AEMParityZoneResponse()
        } else {
            AEMParityZoneResponse()
        }
        return zoneModelList
    }

    /**
     * Parsing is left to parseZoneResponse. The status is always SUCCESS, because only a Success
     * can be passed in.
     */
    private fun transformAEMZoneResponseAEMZone(screenName: HandleFetchAEMZone.ScreenName, zoneNumber: Int? = null, response: ApiNetworkResult.Success<AEMParityZoneResponse>): DataWrapper<AEMZone> {
        val aemZone = parseZoneResponse(screenName, zoneNumber, response)
        return DataWrapper(aemZone, DataWrapper.STATUS.SUCCESS)
    }

    /**
     * Builds updatedSellerListItems in display order: the zone's items first, then the FAQ heading
     * from the asset, the FAQ content from preferences and the see-all button from the asset.
     * setSellerListData appends rows in this same order. itemsOrder and zoneData are copied from
     * the zone response.
     */
    private fun transformDataToSellerResponse(response: Pair<ZONES, ApiNetworkResult<AEMParityZoneResponse>?>) {
        val items = getZoneCarouselsUiModelList(response.second).items?.map {
            SellerResponseItems(
                itemName = it?.itemName,
                type = it?.type,
                sellerList = it?.sellerList,
                contentBlockList = it?.contentBlockList
            )
        } ?: emptyList()
        // Each filter keeps every item of its type, so a type repeated in the asset gives repeated
        // rows.
        val headerItems = getSellerDataFromAssets().items?.filter { it?.type == "marketplace-seller-listing-faq-heading" } ?: emptyList()
        val faqItems = getFaqDataFromAEM().items?.filter { it?.type == "marketplace-seller-listing-faq-content" } ?: emptyList()
        val seeAllFooterItems = getSellerDataFromAssets().items?.filter { it?.type == "marketplace-seller-listing-see-all-faq" } ?: emptyList()
        val itemsList = arrayListOf<SellerResponseItems?>()
        itemsList.addAll(items)
        itemsList.addAll(headerItems)
        itemsList.addAll(faqItems)
        itemsList.addAll(seeAllFooterItems)
        updatedSellerListItems = SellerListDataResponse(itemsOrder = getZoneCarouselsUiModelList(response.second).itemsOrder,
            items = itemsList,
            zoneData = getZoneCarouselsUiModelList(response.second).zoneData)
    }

    /**
     * Appends a zone's models once per zone number and leaves out "web-stories" models. zoneNumber
     * must be non-null, because the !! calls throw otherwise. The footer is added after this
     * zone's rows once the count of loaded zones equals zoneData's size. Example: with zoneData of
     * size 3 and zones 2 and 3 loaded, loading zone 4 makes the count 3 and adds the footer.
     */
    fun addZoneUiOnList(aemZone: AEMZone) {
        if (!zonesLoaded.contains(aemZone.zoneNumber)) {
            aemZone.aemZoneUiModels?.filter { it.type != "web-stories" }?.let {
                mkpZoneDataList.addAll(it)
                ZoneLogger.log("No of models added = ${it.size}", ZoneLogger.getTag(aemZone.zoneNumber!!, TAG, ::addZoneUiOnList.name, ScreenName.MKP_MAIN_LANDING.screenName))
            }
            // Marked loaded even when the zone had no models, so it still counts toward the footer
            // check.
            zonesLoaded.add(aemZone.zoneNumber!!)
            if (zonesLoaded.size == zoneData.size) {
                setFooterData()
            }
            // Published with .value, so callers must be on the main thread. Both callers run on
            // viewModelScope.
            _mkpZoneDataListLiveData.value = RecyclerDataWrapper(mkpZoneDataList)
            hideShimmerView()
        }
    }

    /**
     * Marks the failed zone, given either as the enum or as the number, then takes one action. If
     * all five zones are failed, it reports a page failure; otherwise it fetches the first
     * available fallback among zones 3, 4 and 5. A fallback is available when updateZoneStatus
     * cleared its flag and zoneData lists it. Example: with zones 1 and 2 failed and zone 3
     * enabled and listed, it calls fetchZoneData(3). If that fails, zone 3 is marked failed and
     * the next call fetches zone 4 when zone 4 is enabled and listed.
     */
    private fun handleErrorResponse(errorCode: String? = null, zones: ZONES? = null, zoneNumber: Int? = -1) {
        when (zones) {
            ZONES.ZONE1 -> zone1StatusFailed = true
            ZONES.ZONE2 -> zone2StatusFailed = true
            ZONES.ZONE3 -> zone3StatusFailed = true
            ZONES.ZONE4 -> zone4StatusFailed = true
            ZONES.ZONE5 -> zone5StatusFailed = true
            else -> {}
        }

        // The default of -1 matches no branch, so a call that passes only a zone enum sets no flag
        // here.
        when (zoneNumber) {
            1 -> zone1StatusFailed = true
            2 -> zone2StatusFailed = true
            3 -> zone3StatusFailed = true
            4 -> zone4StatusFailed = true
            5 -> zone5StatusFailed = true
        }

        // Only the errorCode of the latest failure is reported.
        if (zone1StatusFailed && zone2StatusFailed && zone3StatusFailed && zone4StatusFailed && zone5StatusFailed) {
            _apiStatusLiveData.postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    Settings.GetSingltone().appContext.resources.getString(R.string.marketplace_page_load_common_err_msg),
                    errorCode ?: ""
                )
            )
            // The footer is still appended, so the page shows the seller and FAQ rows from
            // whatever data is available.
            setFooterData()
        } else if (zone1StatusFailed && zone2StatusFailed && !zone3StatusFailed && zoneData.contains("zone3")) {
            fetchZoneData(3)
        } else if ((zone1StatusFailed && zone2StatusFailed && zone3StatusFailed && !zone4StatusFailed && zoneData.contains("zone4")) ||
            (zone1StatusFailed && zone2StatusFailed && !zone4StatusFailed && zoneData.contains("zone4")) ||
            (zone3StatusFailed && !zone4StatusFailed && zoneData.contains("zone4"))) {
            fetchZoneData(4)
        } else if ((zone1StatusFailed && zone2StatusFailed && zone3StatusFailed && zone4StatusFailed && !zone5StatusFailed && zoneData.contains("zone5")) ||
            (zone1StatusFailed && zone2StatusFailed && !zone5StatusFailed && zoneData.contains("zone5")) ||
            (zone4StatusFailed && !zone5StatusFailed && zoneData.contains("zone5"))) {
            fetchZoneData(5)
        }
        // Runs after every branch, including when a fallback fetch has just started.
        hideShimmerView()
    }

    /**
     * Uses ZONE2's items when present and the bundled asset otherwise, and appends them at most
     * once per load through footerDataVisible.
     */
    fun setFooterData() {
        if (updatedSellerListItems.items.isNullOrEmpty()) {
            updatedSellerListItems = getSellerDataFromAssets()
        }
        if (!footerDataVisible) {
            footerDataVisible = true
            setSellerListData(updatedSellerListItems)
        }
    }

    private suspend fun fetchPriorityZone(screenName: HandleFetchAEMZone.ScreenName): ApiNetworkResult<AEMParityZoneResponse>? {
        // Returns null without a request when zoneData does not list the zone, and
        // fetchInitialZones treats that as a failure.
        if (zoneData.contains(ZONES.PRIORITYZONE.zoneNames)) {
            // Uses zone number 0 like fetchZone0; only priorityZone = true tells them apart.
            // The timezone is read from preferences on each call.
            return zoneRepository.fetchAEMZone(
                screenName = screenName,
                zoneNumber = 0,
                priorityZone = true,
                forMkpSeller = true,
                deliveryTimeZone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
            )
        }
        return null
    }

    private suspend fun fetchZone0(screenName: HandleFetchAEMZone.ScreenName): ApiNetworkResult<AEMParityZoneResponse>? {
        if (zoneData.contains(ZONES.ZONE0.zoneNames)) {
            // Same zone number as fetchPriorityZone but with priorityZone false, so it is not
            // limited to the priority zone.
            return zoneRepository.fetchAEMZone(
                screenName = screenName,
                zoneNumber = 0,
                priorityZone = false,
                forMkpSeller = true,
                deliveryTimeZone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
            )
        }
        return null
    }

    /**
     * Requests zone 1 for the marketplace seller screen with the current timezone. Returns null
     * when zoneData does not list it.
     */
    private suspend fun fetchZone1(screenName: HandleFetchAEMZone.ScreenName): ApiNetworkResult<AEMParityZoneResponse>? {
        if (zoneData.contains(ZONES.ZONE1.zoneNames)) {
            return zoneRepository.fetchAEMZone(
                screenName = screenName,
                zoneNumber = 1,
                priorityZone = false,
                forMkpSeller = true,
                deliveryTimeZone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
            )
        }
        return null
    }

    /**
     * Zone 2 carries the seller listing and FAQ items that fetchInitialZones handles in its ZONE2
     * branch.
     */
    private suspend fun fetchZone2(screenName: HandleFetchAEMZone.ScreenName): ApiNetworkResult<AEMParityZoneResponse>? {
        if (zoneData.contains(ZONES.ZONE2.zoneNames)) {
            return zoneRepository.fetchAEMZone(
                screenName = screenName,
                zoneNumber = 2,
                priorityZone = false,
                forMkpSeller = true,
                deliveryTimeZone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
            )
        }
        return null
    }

    private companion object {
        // In the class, so it does not clash with the package's top-level TAG of SellerSearchViewModel.
        const val TAG = "MkpSellerLandingV2ViewModel"
    }
}
