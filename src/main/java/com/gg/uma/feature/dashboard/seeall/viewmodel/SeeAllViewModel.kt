/*
 * Loads cached offers for a "see all" screen, filters them against an optional AEM zone, and
 * publishes the result both as a list and as a bottom-sheet model. Both fetch methods collect a
 * use-case flow on the IO dispatcher, then clear and refill the one shared seeAllList, which is
 * posted again as the same instance each time. Clip taps follow a fixed order. The network is
 * checked, the button is marked clipped at once, and progressive profiling is evaluated. After
 * that, each model type is handled and clipOffer runs in a coroutine that reverts the button on an
 * error result. The host sets module (through fetchSeeAllDeals), isFromHome, isFromFlyer,
 * isFromL2Zone and tabName before clicks arrive, because onClick reads them to choose analytics
 * and navigation.
 */
package com.gg.uma.feature.dashboard.seeall.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.dashboard.seeall.usecase.SeeAllUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UiModelUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The `SeeAllViewModel` class manages UI-related data in a lifecycle-conscious way. It is responsible
 * for preparing and managing the data for an activity or a fragment displaying the "See All" items, and handles
 * operations related to clipping deals and displaying error dialogs, as well as navigating to progressive profiling.
 *
 * @param context The application context, useful for accessing application-specific resources or services.
 * @param seeAllUseCase An instance of `SeeAllUseCase` used for executing business logic related to "See All" data operations.
 * @param clipOfferUseCase An instance of `ClipOfferUseCase` utilized for handling clip offer operations.
 *
 * The class also provides functionalities to fetch deals, handle user interactions such as clicks,
 * and manage navigation to other parts of the application such as progressive profiling.
 */
class SeeAllViewModel(
    private val context: Context,
    val seeAllUseCase: SeeAllUseCase,
    private val clipOfferUseCase: ClipOfferUseCase
) :
    BaseViewModel(), OnClick<Any> {

    /**
     * One-shot event with no payload, fired when a clip cannot go ahead: no network before or
     * after the model is handled, or an ERROR result from the clip use case.
     */
    private val _clipErrorDialogLiveData = SingleLiveEvent<Void?>()
    val clipErrorDialogLiveData: LiveData<Void?>
        get() = _clipErrorDialogLiveData
    /**
     * Shared by both fetch methods. It is cleared and refilled on each emission, and the same
     * instance is posted, so observers always receive one identical object.
     */
    var seeAllList: MutableList<BaseUiModel> = mutableListOf()
    val _seeAllBottomSheetLiveData = MutableLiveData<BottomSheetUiModel>()
    val seeAllBottomSheetListLiveData: LiveData<BottomSheetUiModel>
        get() = _seeAllBottomSheetLiveData
    /**
     * Seeded with seeAllList, so an observer that attaches before any fetch gets the empty list at
     * once.
     */
    val _seeAllListLiveData = MutableLiveData<List<BaseUiModel>>(seeAllList)
    val seeAllListLiveData: LiveData<List<BaseUiModel>>
        get() = _seeAllListLiveData
    /**
     * Set only by fetchSeeAllDeals. onClick compares it with "WEEKLY_COUPON" and "EXCLUSIVE_DEALS"
     * to rename the carousel in analytics. While it is empty, neither branch matches.
     */
    private var module = ""
    /**
     * When true, clip taps skip the weekly-ad add-coupon analytics action.
     */
    var isFromHome = false
        set
    /**
     * Selects the flyer variant of the weekly-ad analytics action when isFromHome is false.
     */
    var isFromFlyer = false
        set
    /**
     * When true, offer-detail taps write the one-based card position into the deal's zone
     * analytics before navigating.
     */
    var isFromL2Zone = false
        set
    /**
     * On "DIGITAL_COUPON", the zone filter drops bonus-path offers. The value is also passed to
     * the savings dialog as "tab_name".
     */
    var tabName = ""
        set
    private val _navigateToProgressiveProfilingLiveData = MutableLiveData<Boolean>()
    val navigateToProgressiveProfilingLiveData: LiveData<Boolean>
        get() = _navigateToProgressiveProfilingLiveData

    /**
     * Holds the title and view of a deal clipped while the clip-deals tip should show, so focus
     * can be moved later. This class never clears it.
     */
    var clippedDealDataForAda: Pair<String, View?>? = null

    companion object {
        private const val TAG = "SeeAllViewModel"
    }

    /**
     * Records the module, then collects cached offers. When a zone model is given, the offers are
     * narrowed to its coupon ids and filters; without one, every offer passes the predicate.
     */
    fun fetchSeeAllDeals(module: String, aemZoneUiModel: AEMZoneUiModel? = null) {
        this.module = module
        viewModelScope.launch {
            // Null entries are dropped. The list is empty when there is no zone model or it has no
            // coupons.
            val couponIds: List<String> = aemZoneUiModel?.coupons?.filterNotNull() ?: emptyList()

            // The checks run in order and the first match wins. Bonus-path offers on the
            // DIGITAL_COUPON tab are dropped. Then both event and category must match, or
            // whichever one is set. A boost-points carousel keeps only the REWARDS_ACCUMULATION
            // prototype. Anything else is dropped. Example: Event "X" with no Category keeps only
            // offers whose events list contains "X".
            val offerFilter: ((CompanionOffer) -> Boolean) = { companionOffer ->
                var shouldKeep = true
                if (aemZoneUiModel != null) {
                    // Parsed inside the predicate, so the raw filters are converted again for
                    // every offer tested.
                    val filterDataHashMap = AEMZoneUtil.getFilterMapFromRawCouponFilters(
                        aemZoneUiModel.rawCouponFilters
                    )
                    val event = filterDataHashMap["Event"]
                    val category = filterDataHashMap["Category"]

                    if (tabName == "DIGITAL_COUPON" && companionOffer.isBonusPathOffer) {
                        shouldKeep = false
                    } else if (event.isNotNullOrEmpty() && category.isNotNullOrEmpty()) {
                        val hasEvent = !companionOffer.events.isNullOrEmpty() && companionOffer.events?.contains(event) == true
                        // Category matching is case-sensitive, whereas the prototype check below
                        // ignores case.
                        val hasCategory = companionOffer.category.equals(category, ignoreCase = false)
                        shouldKeep = hasEvent && hasCategory
                    } else if (event.isNotNullOrEmpty()) {
                        shouldKeep = !companionOffer.events.isNullOrEmpty() && companionOffer.events?.contains(event) == true
                    } else if (category.isNotNullOrEmpty()) {
                        shouldKeep = companionOffer.category.equals(category, ignoreCase = false)
                    } else if (aemZoneUiModel.isBoostYourPointsCarousel) {
                        shouldKeep = companionOffer.offerProtoType?.equals("REWARDS_ACCUMULATION", true) == true
                    } else {
                        shouldKeep = false
                    }
                }
                shouldKeep
            }

            // The first element of the pair is used as the end date and the second as the source
            // code. Both default to empty strings when there is no zone or no data.
            val weeklyAdEndDate =
                aemZoneUiModel?.globalSearchWeeklyAdData?.first ?: ""
            val weeklyAdSourceCode =
                aemZoneUiModel?.globalSearchWeeklyAdData?.second ?: ""
            val isFromGlobalSearch = aemZoneUiModel?.isFromGlobalSearch == true

            // flowOn moves only the upstream work to IO. The collect block stays on
            // viewModelScope's main dispatcher, so the setValue calls below run on the main
            // thread.
            val flow = seeAllUseCase.getCachedOffers(
                couponIds,
                offerFilter,
                weeklyAdEndDate,
                weeklyAdSourceCode,
                isFromGlobalSearch
            ).flowOn(Dispatchers.IO)

            // A null emission is ignored and the previous list is kept.
            flow.collect { offers ->
                offers?.let { companionOffers ->
                    val isLinkedCarousel = !aemZoneUiModel.isNull()
                    // Cleared before the model is built. If the model or its data is null, the
                    // list stays empty and nothing is posted.
                    seeAllList.clear()
                    val model = seeAllUseCase.getAsSeeAllDeals(
                        module,
                        companionOffers,
                        isLinkedCarousel,
                        AEMZoneUtil.editActionNameForAEMZoneAnalytics(
                            aemZoneUiModel?.aemZoneAnalytics,
                            "carousel-deals"
                        )
                    )
                    model?.data?.let { dealsList ->
                        _seeAllBottomSheetLiveData.setValue(model)
                        seeAllList.addAll(dealsList)
                        _seeAllListLiveData.postValue(seeAllList)
                    }
                }
            }
        }
    }

    /**
     * Routes on the tag. The clip_deal string runs the clip flow, "OFFER_CARD_DETAILS" opens offer
     * details, and other tags do nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (tag == context.getString(R.string.clip_deal)) {
            val params: HashMap<DataKeys, Any?> = HashMap()
            // With no network, the error dialog fires and nothing else changes, including the
            // button state.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                _clipErrorDialogLiveData.call()
                return
            }
            // Marks the button clipped before the model type or login is checked. It is reverted
            // later for guests or when clipOffer gets an error result.
            setCouponClipped(view, true)
            // Evaluated on every clip tap that passes the network check, whatever the outcome.
            navigateProgressiveProfiling()
            when (dataModel) {
                is DealUiModel -> {
                    val offerId = dataModel.id
                    val isClipped = dataModel.isClipped
                    // A deal whose isClipped is null gets no action.
                    if (isClipped != null) {
                        if (!isClipped) {
                            val isEnabled: Boolean = Utils.isVibrationAndHapticEnabled()

                            if (isEnabled) {
                                Utils.performClippedDealHapticFeedback(context)
                            }
                            // For guests, the optimistic clip is undone and navigation is
                            // requested with destination 3037.
                            if (LoginPreferences(context).isLoggedIn) {
                                params[DataKeys.OFFER_ID] = offerId
                                params[DataKeys.CAROUSEL] = dataModel.carouselTitle
                                if (dataModel.aemZoneAnalytics != null)
                                    params[DataKeys.AEM_ZONE_ANALYTICS] = dataModel.aemZoneAnalytics

                                if (!isFromHome) {
                                    AnalyticsReporter.reportAction(if (isFromFlyer) AnalyticsAction.UMA_ADD_WEEKLYAD_FLYER_COUPON else AnalyticsAction.UMA_ADD_WEEKLYAD_COUPON)
                                }
                                // A null deal name is passed as an empty title.
                                clipOffer(offerId, dataModel.name ?: "", view, dataModel)
                            } else {
                                setCouponClipped(view, false)
                                this@SeeAllViewModel.screenNavigationLiveData.setValue(
                                    ScreenNavigation(3037)
                                )
                            }
                        } else if (dataModel.isBehavioralChallenge) {
                            val bundle = Bundle().apply {
                                putParcelable(
                                    "data_model",
                                    UiModelUtils.getDealsDataModel(dataModel)
                                )
                            }
                            screenNavigationLiveData
                                .setValue(
                                    ScreenNavigation(
                                        R.id.action_seeAll_to_dialog_behavioral_challenges_earn_reward_points, bundle
                                    )
                                )
                        } else if (dataModel.isFreshPassBonusPath && dataModel.isChallengeAchieved) {
                            val screenNavigation =
                                ScreenNavigation(R.id.dialog_freshpass_claim_points)
                            this@SeeAllViewModel.screenNavigationLiveData.setValue(screenNavigation)
                        } else {
                            val clippedDealsBundle = bundleOf()
                            clippedDealsBundle.putString(
                                DataKeys.AEM_ZONE_ANALYTICS.toString(),
                                dataModel.aemZoneAnalytics
                            )
                            this@SeeAllViewModel
                                .screenNavigationLiveData
                                .setValue(
                                    ScreenNavigation(
                                        R.id.my_list_clipped_deals,
                                        clippedDealsBundle
                                    )
                                )
                        }
                        // Runs for clipped and unclipped deals alike, whenever isClipped is not
                        // null.
                        AccessibilityUtils.handlerChallengeAccessibility(view, dataModel, true)
                    }
                }

                is WeeklyCouponUiData -> {
                    val offerId = dataModel.id
                    val isClipped = dataModel.isClipped
                    // Weekly coupons skip the login check, and an already-clipped coupon gets no
                    // action. The clip goes through a minimal DealUiModel that carries only id and
                    // offerPgm.
                    if (isClipped != null) {
                        if (!isClipped) {
                            val isEnabled: Boolean = Utils.isVibrationAndHapticEnabled()

                            if (isEnabled) {
                                Utils.performClippedDealHapticFeedback(context)
                            }
                            params[DataKeys.OFFER_ID] = offerId
                            params[DataKeys.CAROUSEL] = dataModel.carouselTitle
                            if (!isFromHome) {
                                AnalyticsReporter.reportAction(if (isFromFlyer) AnalyticsAction.UMA_ADD_WEEKLYAD_FLYER_COUPON else AnalyticsAction.UMA_ADD_WEEKLYAD_COUPON)
                            }
                            clipOffer(
                                offerId, dataModel.name ?: "", view,
                                DealUiModel(
                                    id = dataModel.id, offerPgm = dataModel.offerPgm
                                )
                            )
                        }
                    }
                }

                else -> {
                    // Any other model type under the clip tag throws.
                    throw IllegalStateException("Unexpected Ui Model clipped")
                }
            }
            // A second network check, using the view's context. A null view yields null, so the
            // check is skipped.
            val isNetworkAvailable = view?.context?.let { NetworkUtil.isNetworkAvailable(it) }
            if (isNetworkAvailable == false) {
                _clipErrorDialogLiveData.call()
                return
            }
            // OFFER_ID is present only when an unclipped item reached the clip path. Example:
            // "weekly-ad-coupons" becomes "weekly ad coupons", then "Weekly ad coupons", replacing
            // the deal's carousel title.
            if (params.containsKey(DataKeys.OFFER_ID) && module ==
                "WEEKLY_COUPON"
            ) {
                var weeklyAdTitle: String? = "weekly-ad-coupons".replace(
                    "-",
                    " "
                )
                if (!weeklyAdTitle.isNullOrEmpty()) {
                    weeklyAdTitle = weeklyAdTitle.replaceFirstChar { it.uppercaseChar() }
                }
                params[DataKeys.CAROUSEL] = weeklyAdTitle
            } else if (params.containsKey(DataKeys.OFFER_ID) && module ==
                "EXCLUSIVE_DEALS"
            ) {
                var sobTitle: String? = "save-on-our-brands".replace(
                    "-",
                    " "
                )
                if (!sobTitle.isNullOrEmpty()) {
                    sobTitle = sobTitle.replaceFirstChar { it.uppercaseChar() }
                }
                params[DataKeys.CAROUSEL] = sobTitle
            }
            // Personalization tracking fires only when an offer id was recorded. The map still
            // holds nullable values despite the cast.
            if (params.containsKey(DataKeys.OFFER_ID)) {
                PersonalizationAnalytics.trackActionPersonalization(
                    "coupon_clipped",
                    params as HashMap<DataKeys, Any>
                )
            }
            // Runs on every clip tap that passes both network checks, including taps on deals that
            // were already clipped.
            InAppReviewUtils.saveEvent(
                "clippedCoupons", UserPreferences(
                    Settings.GetSingltone().appContext
                )
            )
        } else if (tag == "OFFER_CARD_DETAILS") {
            // Only a DealUiModel is expected here. Any other type makes the cast throw.
            val data = dataModel as DealUiModel
            if (isFromL2Zone) {
                // pos is zero-based, so the first card is recorded as position 1. The deal model
                // is changed in place before it is bundled.
                data.aemZoneAnalytics =
                    Util.updateSpotPositionInAEMZoneAnalytics(data.aemZoneAnalytics, pos + 1)
            }
            val bundle = Bundle().apply {
                putParcelable("data_model", data)
            }
            screenNavigationLiveData.setValue(
                ScreenNavigation(
                    R.id.action_seeall_to_offerdetails,
                    bundle
                )
            )
        }
    }

    /**
     * Navigate: Checking email for Progressive profiling
     */
    private fun navigateProgressiveProfiling() {
        // The flag is set when the email or the phone is missing. If both are missing, only logs
        // are sent. If exactly one is missing, navigation happens only when profiling has not been
        // shown, the user is logged in, and the stored map entry for this customer GUID is false.
        // A missing entry yields null and no navigation.
        val appContext = Settings.GetSingltone().appContext
        var isProgressiveFlagEnable = false
        if (appContext != null) {
            val userPref = UserPreferences(appContext)
            val loginPreferences = LoginPreferences(appContext)
            if (userPref.email.isEmpty() || userPref.phoneNumber.isEmpty()) {
                isProgressiveFlagEnable = true
            }
            if (userPref.email.isEmpty() && userPref.phoneNumber.isEmpty()) {
                com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow()
            } else if (isProgressiveFlagEnable && !userPref.isProgressiveProfilingShown() && loginPreferences.isLoggedIn) {
                val customerGUIDIsProgressiveProfileMap =
                    UserUtils.getCustomerGUIDIsProgressiveProfileMap(appContext)
                if (customerGUIDIsProgressiveProfileMap != null &&
                    customerGUIDIsProgressiveProfileMap[userPref.safeCustGuID] == false
                ) {
                    _navigateToProgressiveProfilingLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * A savings item opens the see-all dialog with its title and the current tabName. All other
     * models are ignored.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when (dataModel) {
            is SavingsItemUiData -> {
                val bundle = Bundle().apply {
                    putString(
                        "data_model", dataModel.title
                    )
                    putString(
                        "tab_name", tabName
                    )
                }
                screenNavigationLiveData.setValue(
                    ScreenNavigation(
                        R.id.action_seeAllSavingsFragments_to_seeAllDialogFragment,
                        bundle
                    )
                )
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Returns the launched Job. checkEmailPresent fires before the request. On ERROR, the failure
     * is logged, the dialog fires and the button is reverted. On any other status, focus moves to
     * the clipped deal now, or is deferred through clippedDealDataForAda while the tip should
     * show.
     */
    fun clipOffer(offerId: String, offerTitle: String, view: View?, dealUiModel: DealUiModel): Job {
        return viewModelScope.launch {
            checkEmailPresent.call()
            val result = clipOfferUseCase.clipOffer(offerId, dealUiModel = dealUiModel)
            if (result.status == Status.ERROR) {
                LogAdapter.debug(
                    TAG,
                    "ErrorClipOffer",
                    true
                )
                _clipErrorDialogLiveData.call()
                setCouponClipped(view, false)
            } else {
                if (UserUtils.shouldShowClipDealsTip(context)) {
                    clippedDealDataForAda = Pair(offerTitle, view)
                } else {
                    Util.addFocusToClippedDealView(offerTitle, view)
                }
            }
        }
    }

    /**
     * Collects the unfiltered cached offers and rebuilds the shared list the same way
     * fetchSeeAllDeals does. It does not set module, so clip analytics keep whatever module was
     * last recorded.
     */
    fun fetchSeeAllSavingsEvent(module: String) {
        viewModelScope.launch {
            val flow = seeAllUseCase.getCachedOffers().flowOn(Dispatchers.IO)
            flow.collect { item ->
                item?.let { response ->
                    seeAllList.clear()
                    val model = seeAllUseCase.getAsSeeAllDeals(module, response)
                    model?.data?.let { deals ->
                        _seeAllBottomSheetLiveData.setValue(model)
                        seeAllList.addAll(deals)
                        _seeAllListLiveData.postValue(seeAllList)
                    }
                }
            }
        }
    }

    /**
     * For either button type, a button not yet clipped starts its animation and is emitted through
     * _clipDeal before its state is set. Reverting a clipped button only sets the state. A tap on
     * the background view looks up the sibling clip button in its ConstraintLayout parent,
     * animates it only when clipping, and sets its state only for logged-in users.
     */
    private fun setCouponClipped(view: View?, setClip: Boolean) {
        if (view != null) {
            if (view is ClipButtonV2) {
                if (!view.clipped) {
                    view.setShowDrawableAnimation(true)
                    _clipDeal.setValue(view)
                }
                view.setClipped(setClip)
            } else if (view is BonusPathActivateButton) {
                if (!view.getClipped()) {
                    view.setShowDrawableAnimation(true)
                    _clipDeal.setValue(view)
                }
                view.setClipped(setClip)
            } else if (view.id == R.id.backgroundViewClip) {
                val parent = view.parent
                if (parent is ConstraintLayout) {
                    val clipButton = parent.findViewById<ClipButtonV2>(R.id.btn_clip_deal_new)
                    if (clipButton != null) {
                        if (!clipButton.clipped) {
                            clipButton.setShowDrawableAnimation(setClip)
                            _clipDeal.setValue(clipButton)
                        }
                        if (LoginPreferences(view.context).isLoggedIn) {
                            clipButton.setClipped(setClip)
                        }
                    }
                }
            }
        }
    }
}
