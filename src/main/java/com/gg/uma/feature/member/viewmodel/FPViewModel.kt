/*
 * Drives the FP membership screen: it loads the member's subscription status, the benefits content
 * and the plan prices, turns them into UI-model lists and bindable strings, and routes clicks into
 * screen-navigation events. getMemberSubscriptionDetails sets memberPillType and
 * isSubscribedUserLiveData, and arrangeFPBenefitsDetails later reads them to choose a path.
 * Subscribed members are served through the card, carousel and savings LiveData. Unsubscribed
 * members and error states are served through one recycler list held in resultList. When the
 * benefits response, or one part of it, is missing, the same content is parsed from the bundled
 * FreshPassBenefits.json asset instead. resultList is shared mutable state: partner offers and AEM
 * zone items are spliced into it after it is built and then republished, so positions depend on
 * setBenefitsForFPUnsubbed having run first.
 */
package com.gg.uma.feature.member.viewmodel

import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.api.model.fp.CardDetails
import com.gg.uma.api.model.fp.CarouselDetails
import com.gg.uma.api.model.fp.Content
import com.gg.uma.api.model.fp.DugPilotBannerInfo
import com.gg.uma.api.model.fp.SavingsDetails
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.constants.Constants
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.fp.ui.FPSelectedPlanReviewBaseFragment
import com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FpSavingsCardViewUiModel
import com.gg.uma.feature.fp.usecase.FPUseCase
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPCardItemModel
import com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel
import com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel
import com.gg.uma.feature.member.uimodel.FPSavingOffUiModel
import com.gg.uma.ui.compose.deals.PromoCarouselClickEvent
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionStatusTypes
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionType
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Takes two repositories with the same simple name. fpRepository supplies the benefits content,
 * and the fully qualified fPRepository supplies subscription details. promoRepository may be null,
 * and then both partner-promo fetches do nothing because of the safe call.
 */
class FPViewModel(
    private var fpRepository: FPRepository,
    private val fPUseCase: FPUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val promoRepository: PromoRepository? = null,
    private val fPRepository: com.dornerel.mcommerce.android.repository.FPRepository,
    private val aemPreferences: AEMAppLoyaltyHubPreference,
) : MemberViewModel(clipOfferUseCase = clipOfferUseCase), OnClick<Any>, ClipDealsInteractionListener {
    /**
     * Compared case-insensitively with a content item's type in mapFPBenefitsCarouselItemModel.
     * Matching items get the annual header title, which the carousel position lookups later search
     * for.
     */
    val TYPE_ANNUAL_PERK = "annualPerk"


    /**
     * Card items for subscribed members. setDataForFPCard posts a fresh list here, and a null
     * input leaves the previous value in place.
     */
    var fpCardItemList = MutableLiveData<List<FPCardItemModel>>()
    /**
     * Recycler content for unsubscribed members. The same resultList instance is posted on every
     * rebuild or splice, so observers receive the same object each time.
     */
    var freshUnsubbedBanefitsItemList = MutableLiveData<List<BaseUiModel>>()
    var fpCarouselItemList = MutableLiveData<List<FPBenefitsCarouselItemModel>>()
    var fpSaveOffItemList = MutableLiveData<List<FPSavingOffUiModel>>()
    /**
     * Posted true only for ACTIVE-with-type, TRIAL and SUSPENDED statuses. It is posted false for
     * every other status and on a failed fetch. arrangeFPBenefitsDetails reads its current value
     * to pick the header texts.
     */
    var isSubscribedUserLiveData = MutableLiveData<Boolean>()
    var fpCreditsUiModel = MutableLiveData<FPCouponCreditsUiModel>()
    var fpPerksUiModel = MutableLiveData<FPCouponPerksUiModel>()
    var fpExclusiveLTOUiModel = MutableLiveData<FPExclusiveLTOUiModel>()

    /**
     * Each availability flag is set together with its LiveData in arrangeFPPerksAndCredits or
     * publishLTOData, so a layout can hide a section whose model never arrived.
     */
    var isFPCreditsUiModelAvailable = ObservableBoolean(false)
    var isFPPerksUiModelAvailable = ObservableBoolean(false)
    var isFPExclusiveTimeOffers = ObservableBoolean(false)
    /**
     * Set true at the start of each fetch and set false by the matching response handler or by the
     * flow's catch block.
     */
    var isApiLoading = ObservableBoolean(false)
    /**
     * Set true when the subscription status is CANCELLED. It then switches the CTA text to the
     * get-started string and sends "CANCELLED" as the subscription status in the review bundle.
     */
    var isSubscriptionTypeCancelled = ObservableBoolean(false)
    var isNoFreeTrial = ObservableBoolean(false)
    /**
     * True when either the perks model or the credits model is present, as recomputed in
     * arrangeFPPerksAndCredits.
     */
    var hasBenefits = ObservableBoolean(false)
    /**
     * Starts true and is cleared only when a successful benefits response has null or empty
     * savings.
     */
    var hasSavings = ObservableBoolean(true)

    /**
     * Payload-free one-shot event that accessibilityNotNetworkAvailableAndError fires when a clip
     * attempt fails.
     */
    private val _clipErrorDialogLiveData = SingleLiveEvent<Void?>()
    val clipErrorDialogLiveData: LiveData<Void?>
        get() = _clipErrorDialogLiveData


    @get:Bindable
    var fpCtaButtonText = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpCtaButtonText)
        }

    /**
     * Collects pricingDetailLine1 from the annual and monthly plans, with "" standing in for a
     * missing line. Because it is a set, two identical lines collapse into one entry, and
     * setBenefitsSubtitle then returns "".
     */
    var priceDetails: MutableSet<String> = mutableSetOf()
    /**
     * Reset to false at the start of each subscription response and set true only for the
     * never-enrolled error code.
     */
    var isNeverEnrolledUser = false
    /**
     * When true, the next successful subscription fetch also calls setSubscriptionDetailsData and
     * then clears this flag, so that extra step runs once per request.
     */
    var isReInitiateApiCall: Boolean = false
    /**
     * annualPrice and expiryDate are filled only when the annual plan is discounted, as checked in
     * checkForDiscountedAnnualUser.
     */
    var annualPrice: String? = null
    var annualDiscountPrice: Boolean = false
    var expiryDate: String? = null

    /**
     * Fired by onActionButtonClick whenever the click is not routed to a one-plan campaign review.
     */
    val handleBtnClick: SingleLiveEvent<Any?> by lazy { SingleLiveEvent<Any?>() }
    var isNoTrial: Boolean = false

    /**
     * Set true when the user moves on to the review screen or the partner web view from a plan
     * selection.
     */
    var isPlanSelected = false

    /**
     * Both verification texts are joined by getFPSnapEligibleText, and only
     * verificationDisplayText becomes the styled clickable part.
     */
    var verificationDisplayText: String? = ""
    var verificationHeaderTitle: String? = ""
    /**
     * Holds the first plan model when the first subscription plan carries a one-plan campaign, and
     * null otherwise. onActionButtonClick reads it.
     */
    var fpOneCampaignPlanUiModel: FPPlanOptionsUiModel? = null

    /**
     * Yields the discounted annual price, or "" when checkForDiscountedAnnualUser found no
     * discounted annual plan.
     */
    val sfPlanPrice: String
        get() = annualPrice ?: ""

    /**
     * Filled by getPartnerPromoOffers or getPartnerPromoOffersV2. setBenefitsForFPUnsubbed inserts
     * it into the list only if a value has already arrived by the time the list is built.
     */
    val _partnerOffersCarouselData = SingleLiveEvent<List<PromoOffersUiModel>>()
    val partnerOffersCarouselData: LiveData<List<PromoOffersUiModel>>
        get() = _partnerOffersCarouselData

    /**
     * The title and both description fields come from the AEM header or from the loyalty-hub
     * header in arrangeFPBenefitsDetails. saveFpSavingsCardViewUiModel falls back to the local
     * asset when they are null.
     */
    @get:Bindable
    var fpLifeTimeSavingsTitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpLifeTimeSavingsTitle)
        }

    @get:Bindable
    var fpLifeTimeSavingsDesc: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpLifeTimeSavingsDesc)
        }

    /**
     * Filled by handleSubscriptionResponse as "$" followed by the life savings amount, or "-" when
     * the amount is missing.
     */
    @get:Bindable
    var fpLifeTimeSavingsValue: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpLifeTimeSavingsValue)
        }

    @get:Bindable
    var fpHoursSavedDesc: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpHoursSavedDesc)
        }

    @get:Bindable
    var fpHoursSavedValue: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpHoursSavedValue)
        }

    @get:Bindable
    var fpLifeTimeSavingsValueContentDesc: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpLifeTimeSavingsValueContentDesc)
        }

    @get:Bindable
    var fpHoursSavedValueContentDesc: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpHoursSavedValueContentDesc)
        }

    @get:Bindable
    var fpAnnualPlanModel: CheckOutFPPlanOptionsUiModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpAnnualPlanModel)
        }

    @get:Bindable
    var fpMonthlyPlanModel: CheckOutFPPlanOptionsUiModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpMonthlyPlanModel)
        }

    /**
     * The notify id is BR.freeTrialUser without the "is" prefix, because data binding names the
     * property of a boolean is-getter that way.
     */
    @get:Bindable
    var isFreeTrialUser = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.freeTrialUser)
        }

    /**
     * Set false at the start of each handleSubscriptionResponse call and true again only for
     * SUSPENDED status.
     */
    @get:Bindable
    var isSuspendedUser = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.suspendedUser)
        }

    /**
     * Evaluated once, when the view model is constructed. It gives 0 dp when the header-title
     * background flow is on and 16 dp otherwise, so later flag changes do not move the card.
     */
    var setMarginTopToFpLifeTimeSavingsCard =
        if (FPUtils.isHeaderTitleBackgroundFlow()) {
            Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.dimen_0_dp)
        } else Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_16_dp)

    /**
     * Backing list for freshUnsubbedBanefitsItemList. It is cleared and rebuilt by
     * setBenefitsForFPUnsubbed and spliced in place by the partner-offer and zone methods.
     */
    val resultList = mutableListOf<BaseUiModel>()

    /**
     * Cancelled members and plans without a free trial both get the get-started text. Everyone
     * else gets the extended-trial template filled with the plan's regularTrialDuration.
     */
    private fun getNonExtendedTrialButtonText(subscriptionPlans: SubscriptionsList): String =
        if (isSubscriptionTypeCancelled.get())
            Settings.GetSingltone().appContext
                .getString(R.string.freshpass_unsubscribe_get_started)
        else if (isNoFreeTrial.get())
            Settings.GetSingltone().appContext
                .getString(R.string.freshpass_unsubscribe_get_started)
        else String.format(
            getString(
                R.string.fp_free_extended_trial_text,
            ), subscriptionPlans.regularTrialDuration,
        )

    /**
     * A one-plan campaign skips the usual button event and opens the review screen directly,
     * passing true so the campaign's saveUpTo value replaces monthlySavingsPercent. With no
     * campaign model, or a model whose campaign is off, handleBtnClick fires instead.
     */
    override fun onActionButtonClick() {
        super.onActionButtonClick()
        fpOneCampaignPlanUiModel?.let {
            if (it.isOneCampaignAvailable)
                sendFpDataToReviewScreen(it, true)
            else handleBtnClick.call()
        } ?: handleBtnClick.call()
    }

    /**
     * The liveData builder runs only while the result is observed. It sets the loading flag and
     * emits the single repository result, and handleFPBenefitsResponse is expected to clear that
     * flag.
     */
    fun getFPCardDetails() = liveData {
        isApiLoading.set(true)
        emit(fpRepository.fetchFPBenefitsV2())
    }

    /**
     * Any non-success result, including a null response, rebuilds the screen from the asset JSON
     * with the given plans, so the screen never stays empty after a failed fetch.
     */
    fun handleFPBenefitsResponse(
        response: DataWrapper<BenefitsResponse>?,
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false,
    ) {
        when {
            response?.isSuccess() == true -> {
                arrangeFPBenefitsDetails(response.getData(), subscriptionPlans, returningCustomer)
                // Checked after arranging so that savings the asset fallback supplied do not
                // prevent hasSavings from being cleared when the live response had none.
                if (response.getData()?.benefits?.savings.isNullOrEmpty())
                    hasSavings.set(false)
            }

            else -> getDataFromAssetsForErrorCase(subscriptionPlans = subscriptionPlans)
        }
        // Cleared on both the success path and the fallback path.
        isApiLoading.set(false)
    }


    /**
     * The branch taken depends on memberPillType, so getMemberSubscriptionDetails must have
     * finished first. NOT_SUBSCRIBED and ERROR both take the unsubscribed recycler path, and every
     * other member type fills the card and carousel LiveData.
     */
    private fun arrangeFPBenefitsDetails(
        benefitsResponse: BenefitsResponse? = null,
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false,
    ) {
        // When the whole benefits block is missing, the asset response is arranged in its place.
        // When only one part is missing, only that part is replaced from the asset.
        benefitsResponse?.benefits?.let { response ->
            if (MemberSubscriptionTypes.NOT_SUBSCRIBED != memberPillType.get() && MemberSubscriptionTypes.ERROR != memberPillType.get()) {
                response.card?.let { setDataForFPCard(it) }
                    ?: getDataFromAssetsForErrorCase(FPBenefitsDataAvailability.CARD_DATA_NOT_AVAILABLE)

                // The live response is read from carouselV3 when the flag is on and from
                // carouselV1 when it is off. The asset fallback reads carouselV2 or carousel
                // instead.
                if (UtilFeatureFlagRetriever.isFpDug5V2()) {
                    response.carouselV3?.let { setDataForFPCarousel(it, response.dugPilotBannerInfo) }
                        ?: getDataFromAssetsForErrorCase(FPBenefitsDataAvailability.CAROUSEL_DATA_NOT_AVAILABLE)
                } else {
                    response.carouselV1?.let {
                        setDataForFPCarousel(
                            it, response.dugPilotBannerInfo
                        )
                    }
                        ?: getDataFromAssetsForErrorCase(FPBenefitsDataAvailability.CAROUSEL_DATA_NOT_AVAILABLE)
                }
            } else setBenefitsForFPUnsubbed(response, subscriptionPlans, returningCustomer)
            // Savings are published for subscribed and unsubscribed members alike, after the
            // branch above.
            response.savings?.let { setDataForFPSaveOffCarousel(it) }
                ?: getDataFromAssetsForErrorCase(FPBenefitsDataAvailability.SAVINGS_DATA_NOT_AVAILABLE)

        } ?: getDataFromAssetsForErrorCase()
        // With the AEM refactor flag on, header texts come from stored AEM loyalty-hub data. With
        // it off, they come from the loyaltyHub block of this response. Subscribed members get a
        // title and two labels, and others get only a title.
        if (UtilFeatureFlagRetriever.isFpAEMRefactorEnabled()) {
            val savorHeader =
                aemPreferences.getAEMLoyaltyHubData()?.freshPass?.savorHeader
            if (isSubscribedUserLiveData.value == true) {
                fpLifeTimeSavingsTitle =
                    savorHeader?.savorHeaderV1?.header?.fpSubscribed?.title
                fpLifeTimeSavingsDesc =
                    savorHeader?.savorHeaderV1?.header?.fpSubscribed?.leftTitle
                fpHoursSavedDesc =
                    savorHeader?.savorHeaderV1?.header?.fpSubscribed?.rightTitle
            } else {
                fpLifeTimeSavingsTitle =
                    savorHeader?.savorHeaderV1?.header?.fpUnsubscribed?.title
            }
        } else {
            // A response without loyaltyHub triggers a full asset rebuild. That rebuild runs
            // arrangeFPBenefitsDetails again with the asset data.
            benefitsResponse?.loyaltyHub?.let {
                if (isSubscribedUserLiveData.value == true) {
                    fpLifeTimeSavingsTitle =
                        it.loyaltyHubV1?.loyaltyHubHeader?.fpSubscribedUser?.title
                    fpLifeTimeSavingsDesc =
                        it.loyaltyHubV1?.loyaltyHubHeader?.fpSubscribedUser?.leftTitle
                    fpHoursSavedDesc =
                        it.loyaltyHubV1?.loyaltyHubHeader?.fpSubscribedUser?.rightTitle
                } else {
                    fpLifeTimeSavingsTitle =
                        it.loyaltyHubV1?.loyaltyHubHeader?.fpUnsubscribedUser?.title
                }
            } ?: getDataFromAssetsForErrorCase()
        }
        // Runs after the header texts are assigned so that the stored savings card reflects them.
        saveFpSavingsCardViewUiModel()
    }

    /**
     * Joins header and display text with one space and trims the result. For example, an empty
     * header and a display text of "Verify" give "Verify" with no leading space.
     */
    fun getFPSnapEligibleText(): SpannableStringBuilder {
        var finalString = verificationHeaderTitle + " " + verificationDisplayText
        finalString = finalString.trim()
        // The click handler is empty, so the span only colors the display text.
        return finalString.asClickableSpan(
            clickableString = verificationDisplayText,
            foregroundColorSpan = com.dornerel.pharmacy.R.color.hp_edit_text_color,
            clickHandler = {}
        )
    }

    /**
     * Builds the unsubscribed list in this order: campaign banner, price card or perks header, top
     * benefits, plan options, more-benefits carousel, FAQ and terms row, disclaimers. Partner
     * offers and AEM zone items are then inserted at computed positions, and the finished list is
     * posted.
     */
    fun setBenefitsForFPUnsubbed(
        benefits: Benefits,
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false,
    ) {
        // Cleared first because each call rebuilds the whole list from the start.
        resultList.clear()
        // Only a non-empty campaign title on the first plan adds the banner and sets
        // isFpOnePlanCampaignAdded.
        subscriptionPlans?.firstOrNull()?.campaignTitle?.let {
            if (it.isNotNullOrEmpty()) {
                resultList.add(FPOnePlanCampaignBannerUiModel(it))
                isFpOnePlanCampaignAdded.set(true)
            }
        }
        if (MemberSubscriptionTypes.ERROR != memberPillType.get()) {
            // With plans, a single price card summarizes them. Without plans, a perks title row is
            // added instead, and its subtitle is built from priceDetails.
            benefits.newBenefitsCard?.let { card ->
                subscriptionPlans?.let { subscriptionList ->
                    resultList.add(
                        FPPriceCardDataUiModel(benefits, subscriptionList, returningCustomer, isSheerVerified, aemPreferences.getAEMLoyaltyHubData())
                    )
                } ?: run {
                    card.header?.let {
                        // setBenefitsSubtitle yields "" unless updatePlans has already stored two
                        // distinct, non-empty pricing lines.
                        val subTitle = setBenefitsSubtitle(it.subtitleNew.orEmpty())
                        val title = it.title
                        resultList.add(
                            FPBenefitsCarouselItemModel(
                                title,
                                subTitle,
                                uiType = R.layout.layout_fp_perks_title_item
                            )
                        )
                    }
                }
                // Items whose type is "summerFuel" are left out of the top-benefits rows.
                card.unsubscribedFlowBenefits?.topBenefits?.v1?.forEach {
                    if (it.type != "summerFuel") {
                        resultList.add(mapFPBenefitsCarouselItemModel(it, benefits))
                    }
                }
            }
        }
        subscriptionPlans?.let {
            if (it.isNotEmpty()) {
                resultList.addAll(
                    getFpPlans(it)
                )
                // The first model produced by getFpPlans becomes the target of the action button
                // when the first plan has a one-plan campaign.
                fpOneCampaignPlanUiModel =
                    if (Util.isFpOnePlanCampaignAvailable(it[0])){
                        getFpPlans(it)[0] as FPPlanOptionsUiModel
                    }
                    else{
                        null
                    }
            }
        }
        resultList.addAll(getBenefitsCarouselItems(benefits))
        resultList.add(FPFaqTncUiModel(true, false))
        // The ERROR state gets no disclaimer rows, just as it gets no benefits card rows above.
        if (MemberSubscriptionTypes.ERROR != memberPillType.get())
            setDisclaimerItem(benefits, resultList)

        // Runs after the list is built so that isSubscriptionTypeCancelled and isNoFreeTrial are
        // current when the CTA text is chosen.
        subscriptionPlans?.let {
            setExtendedFreeTrialCtaText(it)
        }

        // If partner offers have not arrived yet, nothing is inserted here, and
        // mapPartnerOffersCarouselForUnSubscribedUser adds them once they arrive.
        if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
            _partnerOffersCarouselData.value?.let {
                val partnerOffersCarouselPosition =
                    getPartnerOffersCarouselPosition(resultList)
                partnerOffersCarouselPosition?.let { offerPosition ->
                    PartnerPromosUtil.getPartnerOffersCarouselItems(
                        it,
                        aemPreferences.getAEMLoyaltyHubData(),
                        true
                    )?.let { th -> resultList.add(offerPosition, th) }
                }
            }
        }
        // Zone items go right after the partner carousel, or at the benefits header when there is
        // no carousel. They are added only when the zone data already holds items.
        if (UtilFeatureFlagRetriever.isFpExclusiveOffersEnabled()) {
            (_aemZoneLiveData.value)?.let { rList ->
                if (rList.dataList.isNotEmpty()) {
                    getLtoOffersCarouselPosition(
                        resultList
                    )?.let { resultList.addAll(it, rList.dataList) }
                }
            }
        }
        // postValue lets this run off the main thread, and observers see the list on a later
        // main-thread pass.
        freshUnsubbedBanefitsItemList.postValue(resultList)
    }

    /* Position of the benefits header when no partner offers carousel is shown yet, or of the first zone item */
    fun getPartnerOffersCarouselPosition(recyclerViewItems: List<BaseUiModel?>): Int? {
        if (recyclerViewItems.isEmpty()) {
            return null
        }
        val headerTitle = getString(R.string.annual_un_subscriber_header)

        // The none-check makes every item fail the match once any partner carousel is present. For
        // example, with a carousel already at index 3 the lookup gives -1, the method returns
        // null, and no second carousel is inserted.
        val fpCarouselHeaderPosition = recyclerViewItems.indexOfFirst { item ->
            item is FPBenefitsCarouselItemModel &&
                    item.headerTitleText.equals(headerTitle, ignoreCase = true) &&
                    recyclerViewItems.none { it is PartnerOffersCarouselUiModel }
        }
        if (fpCarouselHeaderPosition < 0) {
            return null
        }

        // The zone index is searched in resultList. When a zone item exists, its index wins over
        // the header index, so the carousel lands just before the zones.
        val aemZonePosition = resultList.indexOfFirst { item -> item is AEMZoneUiModel }
        return if (aemZonePosition >= 0) aemZonePosition else fpCarouselHeaderPosition
    }

    /* Position right after the partner offers carousel, or of the benefits header if there is none */
    fun getLtoOffersCarouselPosition(recyclerViewItems: List<BaseUiModel?>): Int? {
        if (recyclerViewItems.isEmpty()) {
            return null
        }
        val headerTitle = getString(R.string.annual_un_subscriber_header)

        val fpCarouselHeaderPosition = recyclerViewItems.indexOfFirst { item ->
            item is FPBenefitsCarouselItemModel &&
                    item.headerTitleText.equals(headerTitle, ignoreCase = true)
        }
        if (fpCarouselHeaderPosition < 0) {
            return null
        }

        // Example: with the header at 5 and a partner carousel inserted at 5 (the header moves to
        // 6), the result is 6, right after the carousel. With no carousel, the result is 5, so the
        // zones go before the header.
        val partnerOffersPosition = recyclerViewItems.indexOfFirst { item ->
            item is PartnerOffersCarouselUiModel
        }
        return if (partnerOffersPosition >= 0) partnerOffersPosition + 1 else fpCarouselHeaderPosition
    }

    /**
     * Works on resultList itself, so the insert also changes the list that a later rebuild clears.
     * It sets the LiveData value directly, so it must be called on the main thread.
     */
    fun mapPartnerOffersCarouselForUnSubscribedUser(promoList: MutableList<PromoOffersUiModel>) {
        val unSubscribedBenefitsList = resultList
        val partnerOffersCarouselPosition =
            getPartnerOffersCarouselPosition(recyclerViewItems = unSubscribedBenefitsList)
        partnerOffersCarouselPosition?.let { offerPosition ->
            PartnerPromosUtil.getPartnerOffersCarouselItems(
                promoList, aemPreferences.getAEMLoyaltyHubData(), true
            )?.let { th ->
                unSubscribedBenefitsList.add(offerPosition, th)
                freshUnsubbedBanefitsItemList.value = unSubscribedBenefitsList
            }
        }
    }

    /**
     * The content is added only when its bannerType matches one of the two resource strings and
     * the Utils banner check agrees with that string. Any other bannerType adds nothing.
     */
    fun addSummerFuelItemToListBasedOnBannerType(
        benefitsList: MutableList<BaseUiModel>,
        content: Content,
        benefits: Benefits,
    ) {
        when (content.bannerType) {
            Settings.GetSingltone().appContext.getString(R.string.str_hideJO) -> {
                if (!Utils.isJewelOscoBanner()) {
                    benefitsList.add(mapFPBenefitsCarouselItemModel(content, benefits))
                }
            }

            Settings.GetSingltone().appContext.getString(R.string.str_showJO) -> {
                if (Utils.isJewelOscoBanner()) {
                    benefitsList.add(mapFPBenefitsCarouselItemModel(content, benefits))
                }
            }
        }
    }

    /**
     * Only annual-perk items get a headerTitleText, and the partner-offer and LTO position lookups
     * use that text as their anchor.
     */
    fun mapFPBenefitsCarouselItemModel(content: Content, benefits: Benefits): FPBenefitsCarouselItemModel {
        return FPBenefitsCarouselItemModel(
            title = content.title,
            subTitle = content.subtitle,
            imageUrl = content.imageUrl,
            type = content.type,
            headerTitleText = if (TYPE_ANNUAL_PERK.equals(content.type, true)) getString(R.string.annual_un_subscriber_header) else "",
            summerFuelBannerInfo = benefits.summerFuelBannerInfo,
        )
    }

    /**
     * Only the first carousel item gets the more-benefits header title, so the header appears
     * once, above the group.
     */
    fun getBenefitsCarouselItems(benefits: Benefits): List<BaseUiModel> {
        val carouselItems = mutableListOf<BaseUiModel>()
        getCarouselDetailsList(benefits)?.forEachIndexed { index, it ->
            carouselItems.add(
                FPBenefitsCarouselItemModel(
                    title = it.title,
                    subTitle = it.subtitle,
                    imageUrl = it.imageUrl,
                    type = it.type,
                    headerTitleText = if (index == 0) getString(R.string.fresh_pass_more_benefits_carousel_title) else ""
                )
            )
        }
        return carouselItems
    }

    /**
     * Flag precedence is V2 partner offers, then exclusive offers, then v1. Null is returned when
     * the more-benefits block itself is absent, so no carousel rows are added.
     */
    fun getCarouselDetailsList(benefits: Benefits): List<CarouselDetails>? {
        val moreBenefits = benefits.newBenefitsCard?.unsubscribedFlowBenefits?.moreBenefits ?: return null
        return when {
            UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() -> moreBenefits.v3
            UtilFeatureFlagRetriever.isFpExclusiveOffersEnabled() -> moreBenefits.v2
            else -> moreBenefits.v1
        }
    }

    /**
     * The disclaimer source is AEM data when the refactor flag is on, then disclaimersV3 for
     * checkout flow 2, and disclaimersV2 otherwise.
     */
    private fun setDisclaimerItem(
        benefits: Benefits,
        resultList: MutableList<BaseUiModel>,
    ) {
        val disclaimers = when {
            UtilFeatureFlagRetriever.isFpAEMRefactorEnabled() -> {
                aemPreferences.getAEMLoyaltyHubData()?.freshPass?.disclaimer?.v1
            }
            UtilFeatureFlagRetriever.isFpCheckoutFlow2() -> {
                benefits.newBenefitsCard?.disclaimersV3
            }
            else -> {
                benefits.newBenefitsCard?.disclaimersV2
            }
        }
        // The rewritten link target is assigned back onto each link object. After one pass no "%@"
        // remains, so later passes leave the links unchanged.
        disclaimers?.forEach { disclaimer ->
            disclaimer.linkStr?.forEach { link ->
                link.linkTo = replaceBannerName(link.linkTo, true)
            }
            resultList.add(
                FPDisclaimerUiModel(
                    replaceBannerName(disclaimer.title), disclaimer.type, disclaimer.linkStr,
                    R.layout.view_holder_for_u_fp_disclaimer_item
                )
            )
        }
    }

    /**
     * Example: "Terms for %@" has each "%@" replaced by the current banner's display name, or by
     * its alternative name when forUrl is true. Null or placeholder-free input is returned
     * unchanged.
     */
    private fun replaceBannerName(title: String?, forUrl: Boolean = false): String? {
        return if ((title?.contains("%@")) == true) {
            val banner = if (forUrl) Banners.currentBanner.alternativeBannerName
            else Banners.currentBanner.displayName
            val replaceName = Settings.GetSingltone().appContext.getString(banner)
            title.replace("%@", replaceName)
        } else title
    }

    /**
     * The first plan with an extended trial sets the extended text and stops the loop. If no plan
     * qualifies, every plan overwrites the text, so the last plan's non-extended text remains. For
     * example, plans [regular, extended] give the extended text, and [extended, regular] also stop
     * at the first.
     */
    fun setExtendedFreeTrialCtaText(subscriptionPlans: ArrayList<SubscriptionsList>? = null) {
        // Computed before the loop so that a no-free-trial result suppresses the extended text for
        // every plan.
        isNoFreeTrial.set(Util.isFpNoFreeTrial(subscriptionPlans))
        subscriptionPlans?.let {
            it.forEach { plan ->
                if ((plan.isExtendedTrialDuration == true) && !isNoFreeTrial.get()) {
                    fpCtaButtonText =
                        String.format(
                            getString(R.string.fp_free_extended_trial_text),
                            "${plan.trialDuration}"
                        )
                    return
                } else {
                    fpCtaButtonText = getNonExtendedTrialButtonText(plan)
                }
            }
        }
    }

    /**
     * Reads the bundled benefits JSON and replaces only the part named by dataAvailability. A null
     * asset does nothing, and any parse or read exception is printed and otherwise ignored.
     */
    private fun getDataFromAssetsForErrorCase(
        dataAvailability: FPBenefitsDataAvailability = FPBenefitsDataAvailability.DATA_NOT_AVAILABLE,
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false,
    ) {
        try {
            val responseJsonData = AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext, "FreshPassBenefits.json"
            )
            responseJsonData?.let {
                val response = Gson().fromJson(it, BenefitsResponse::class.java)
                when (dataAvailability) {
                    // A missing benefits block re-enters arrangeFPBenefitsDetails with the asset
                    // response and the caller's plans.
                    FPBenefitsDataAvailability.DATA_NOT_AVAILABLE -> arrangeFPBenefitsDetails(
                        response, subscriptionPlans, returningCustomer
                    )

                    FPBenefitsDataAvailability.CARD_DATA_NOT_AVAILABLE -> setDataForFPCard(
                        response?.benefits?.card
                    )

                    // The asset carousel is read from carouselV2 or carousel, depending on the
                    // same flag that chose V3 or V1 for the live data.
                    FPBenefitsDataAvailability.CAROUSEL_DATA_NOT_AVAILABLE -> setDataForFPCarousel(
                        if (UtilFeatureFlagRetriever.isFpDug5V2()) response?.benefits?.carouselV2
                        else response?.benefits?.carousel, response?.benefits?.dugPilotBannerInfo
                    )

                    FPBenefitsDataAvailability.SAVINGS_DATA_NOT_AVAILABLE -> setDataForFPSaveOffCarousel(
                        response?.benefits?.savings
                    )

                    else -> Unit
                }
            }
        } catch (exception: Exception) {
            print(exception.message)
        }
    }

    /**
     * Each card keeps only its title, subtitle and type. A null list leaves fpCardItemList as it
     * was.
     */
    private fun setDataForFPCard(dataList: List<CardDetails>?) {
        dataList?.let {
            val fpCardData = mutableListOf<FPCardItemModel>()
            it.forEach { cardData ->
                fpCardData.add(
                    FPCardItemModel(
                        cardData.title, cardData.subtitle, cardData.type
                    )
                )
            }
            fpCardItemList.postValue(fpCardData)
        }
    }

    /**
     * The same pilot banner info is attached to every carousel item.
     */
    private fun setDataForFPCarousel(
        dataList: List<CarouselDetails>? = null,
        dugPilotBannerInfo: DugPilotBannerInfo? = null,
    ) {
        dataList?.let {
            val fpCarouselData = mutableListOf<FPBenefitsCarouselItemModel>()
            it.forEach { carouselData ->
                fpCarouselData.add(
                    FPBenefitsCarouselItemModel(
                        title = carouselData.title,
                        subTitle = carouselData.subtitle,
                        imageUrl = carouselData.imageUrl,
                        type = carouselData.type,
                        dugPilotBannerInfo = dugPilotBannerInfo
                    )
                )
            }
            fpCarouselItemList.postValue(fpCarouselData)
        }
    }

    /**
     * Null entries inside the list still produce an item, with null title, subtitle and image.
     */
    fun setDataForFPSaveOffCarousel(dataList: List<SavingsDetails?>?) {
        dataList?.let {
            val savingOffItemList = mutableListOf<FPSavingOffUiModel>()
            it.forEach { saveData ->
                savingOffItemList.add(
                    FPSavingOffUiModel(
                        saveData?.title, saveData?.subtitle, saveData?.imageUrl
                    )
                )
            }
            fpSaveOffItemList.postValue(savingOffItemList)
        }
    }


    /**
     * Dispatches on the string tag supplied by the item view. Unknown tags do nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (tag) {
            "FRESH_PASS_CUSTOMER_SERVICE" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.FRESH_PASS_ACTION_DIAL_CALL)
                screenNavigationLiveData.value = ScreenNavigation(10001)
            }

            "FRESH_PASS_TERMS" -> {
                screenNavigationLiveData.value = getWebViewScreenNavigation(
                    AllWebviewUrl.getFPTermsConditionsURL(),
                    getString(R.string.unlimited_delivery_terms_conditions)
                )
            }

            "FRESH_PASS_FAQ" -> {
                screenNavigationLiveData.value = getWebViewScreenNavigation(
                    AllWebviewUrl.getFPFaqURL(), getString(R.string.unlimited_delivery_faq)
                )
            }

            "CLIP_DEAL_TAG" -> {
                // After a clip, the clip button view is published once for the tooltip, and
                // clippedForTooltip is cleared so it does not show again.
                onClipDealButtonClicked(dataModel, view) { accessibilityNotNetworkAvailableAndError() }
                if (view != null && clippedForTooltip && view is ClipButtonV2) {
                    _clipDeal.value = view
                    clippedForTooltip = false
                }
            }

            "OFFER_CARD_DETAILS" -> {
                onClipOfferDetails(dataModel)
            }

            "FRESH_PASS_CHANGE_PLAN_SELECT" -> {
                // The cast assumes this tag is only sent with a plan-option model.
                // Government-assisted plans open the partner web view instead of the review
                // screen.
                with((dataModel as FPPlanOptionsUiModel)) {
                    if(isGovAssistedPlan){
                        PartnerWebviewHelper.navigateToFreshPassPartnerWebView(
                            Constants.Partner.FP_SHEER,
                            FPUtils.FreshPassFlowType.FP_LANDING
                        )
                        this@FPViewModel.isPlanSelected = true
                    }
                    else {
                        sendFpDataToReviewScreen(this)
                    }
                }
            }

            "FRESH_PASS_SAVINGS_DISC_OPEN" -> {
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.navigateToFreshPassEstimatedSavings,
                    bundleOf(
                        "BOTTOM_SHEET_TITLE" to getString(R.string.fp_savings_title),
                        "BOTTOM_SHEET_DESC" to getString(R.string.fp_savings_disc),
                        "BOTTOM_SHEET_TITLE_COLOR_ID" to com.dornerel.andztp.R.color.fresh_pass_color_espresso
                    )
                )
            }

        }
    }


    /**
     * Only the view-all event of the promo carousel navigates, and only while partner offers are
     * enabled.
     */
    override fun onClick(dataModel: Any) {
        if (!UtilFeatureFlagRetriever.isPartnerOffersEnabled()) return
        when (dataModel) {
            is PromoCarouselClickEvent -> when (dataModel) {
                PromoCarouselClickEvent.VIEW_ALL -> {
                    screenNavigationLiveData.setValue(ScreenNavigation(4020))
                }

                else -> Unit
            }

            else -> Unit
        }
    }

    /**
     * Marks a plan as selected and navigates to one of two review screens, with a bundle built
     * from the plan model and the view model's price fields.
     */
    private fun sendFpDataToReviewScreen(
        fPPlanOptionsUiModel: FPPlanOptionsUiModel,
        fpOneCampaignAvailable: Boolean = false,
    ) {
        isPlanSelected = true
        screenNavigationLiveData.value = ScreenNavigation(

            when{
                // Example: a plan model for a subscribed member whose subscriptionStatus is not
                // "CANCELLED" goes to the selected-plan review. An unsubscribed model, or a
                // cancelled status, goes to the unsubscribed review.
                !fPPlanOptionsUiModel.isUnSubscribedUser && !"CANCELLED".equals(subscriptionStatus, ignoreCase = true) -> {
                    R.id.fPReviewSelectedPlanFragment
                }else->{
                    R.id.fPReviewUnSubscribedPlanFragment
                }
            },

            FPSelectedPlanReviewBaseFragment.getFPPlanBundleData(
                subscriptionPlanId = fPPlanOptionsUiModel.planCode,
                subscriptionMode = fPPlanOptionsUiModel.mode,
                flowType = Settings.GetSingltone().appContext.getString(R.string.fp_from_member),
                planPrice = if (getString(R.string.fp_monthly_plan).equals(
                        fPPlanOptionsUiModel.planType, true
                    )
                ) monthlyPlanPrice else annualPlanPrice,
                monthlyCost = monthlyCost,
                monthlySavingsPercent = if (fpOneCampaignAvailable) fPPlanOptionsUiModel.saveUpTo else monthlySavingsPercent,
                isSubscriptionStatusTrial = isSubscriptionStatusTrial,
                subscriptionStatus = if (!isSubscriptionTypeCancelled.get()) "TRIAL" else "CANCELLED",
                subPlanPrice = fPPlanOptionsUiModel.subPlanAmount,
                planType = fPPlanOptionsUiModel.planType,
                pricingDetailLine1 = fPPlanOptionsUiModel.planAmount,
                regularPlanPrice = fPPlanOptionsUiModel.regularPlanPrice,
                isDiscountedPriceUser = fPPlanOptionsUiModel.isDiscountedPriceUser,
                isAnnualOrMonthlyDiscountedUser = fPPlanOptionsUiModel.isAnnualOrMonthlyDiscountedUser,
                freeTrialText = fPPlanOptionsUiModel.getFreeTrialText(),
                freeTrialEligible = fPPlanOptionsUiModel.isFreeTrialEligible,
                planSubText = fPPlanOptionsUiModel.planSubText,
                planDuration = fPPlanOptionsUiModel.planDuration,
                isAnnualDiscountedUser = fPPlanOptionsUiModel.isAnnualDiscountedUser,
                isExtendedTrialDuration = fPPlanOptionsUiModel.isExtendedTrialDuration(),
                discountCode = if (discountCodeAvailable) Util.getFpDeeplinkDiscountCode() else null,
                isOneCampaignAvailable = fpOneCampaignAvailable,
                isSheerVerified = fPPlanOptionsUiModel.isSheerVerified,
                planPriceDetail = fPPlanOptionsUiModel.getPlanPriceDetail(),
                isNoFreeTrial = isNoTrial,
                isReturningCustomer = fPPlanOptionsUiModel.isReturningCustomer
            )
        )
    }

    /**
     * Recomputed on every read, so the bundle reflects whatever deeplink discount code is stored
     * at the moment of navigation.
     */
    private val discountCodeAvailable: Boolean
        get() = Util.getFpDeeplinkDiscountCode().isNotNullOrEmpty()

    /**
     * Turns a clip failure into the one-shot error-dialog event.
     */
    override fun accessibilityNotNetworkAvailableAndError() {
        _clipErrorDialogLiveData.call()
    }

    /**
     * The model checks and the tag check are independent, so one click can both handle a model and
     * act on the view's tag.
     */
    override fun onClick(view: View, dataModel: Any?) {
        (dataModel as? AEMZoneUiModel)?.run {
            handleCommonCTALinkTypeClick(this)
        } ?: (dataModel as? FPCardItemModel)?.run {
            screenNavigationLiveData.value = view.context.getString(
                R.string.unlimited_delivery_terms_conditions
            )?.let {
                getWebViewScreenNavigation(
                    AllWebviewUrl.getFPTermsConditionsURL(), it
                )
            }
        }

        // The tag is compared with resource strings. A tag that matches none of them does nothing.
        when (view.tag) {
            getString(R.string.fresh_pass_suspended_subscription_tag) -> fpWalletSelectCardPaymentClick.call()
            getString(R.string.fresh_pass_subscription_tag) -> navigateToScreensBasedOnResponse()
            getString(R.string.fpsheer_suspended_subscription_tag) -> navigateToFPManagePlan(
                "Active", true
            )


        }
    }

    /* Fetches FP credits and perks details */
    fun fetchFPCreditsAndPerks() {
        // Loading starts before the coroutine. Collected data goes to arrangeFPPerksAndCredits,
        // and a flow error only clears the loading flag.
        isApiLoading.set(true)
        viewModelScope.launch {
            // Without a selected store location, the coroutine returns before any request is made.
            val locationId = fPUseCase.fetchSelectedStoreInfo()?.locactionId ?: return@launch
            fPUseCase.getFPCreditsPerksUiData(locationId)
                .flowOn(Dispatchers.IO)
                .catch { isApiLoading.set(false) }
                .collect { arrangeFPPerksAndCredits(it.data) }
        }
    }

    fun fetchExclusiveLTO() {
        isApiLoading.set(true)
        viewModelScope.launch {
            // Same store-location requirement as the perks fetch. The LTO data goes to
            // publishLTOData.
            val locationId = fPUseCase.fetchSelectedStoreInfo()?.locactionId ?: return@launch
            fPUseCase.getFPLTOUiData(locationId)
                .flowOn(Dispatchers.IO)
                .catch { isApiLoading.set(false) }
                .collect { publishLTOData(it.data) }
        }
    }

    /**
     * Picks the first model with the exclusive-offers layout and posts it. If there is none, the
     * flag is set false. The loading flag is cleared only when the list is non-null.
     */
    internal fun publishLTOData(dataList: List<BaseUiModel>?) {
        dataList?.let { rList ->
            rList.firstOrNull { it.uiType == R.layout.layout_fp_subscribed_exclusive_limited_time_offers }
                ?.let { perksBaseUiModel ->
                    fpExclusiveLTOUiModel.postValue(perksBaseUiModel as FPExclusiveLTOUiModel)
                    isFPExclusiveTimeOffers.set(true)
                } ?: isFPExclusiveTimeOffers.set(false)
            isApiLoading.set(false)
        }
    }

    /**
     * hasBenefits ends true when either model is present. Example: perks missing and credits
     * present first sets hasBenefits from the old credits flag, then the credits block sets it
     * true. Both missing leaves it false.
     */
    internal fun arrangeFPPerksAndCredits(dataList: List<BaseUiModel>?) {
        dataList?.let { rList ->
            rList.firstOrNull { it.uiType == R.layout.layout_fp_subscribed_user_perks_coupons }
                ?.let { perksBaseUiModel ->
                    fpPerksUiModel.postValue(perksBaseUiModel as FPCouponPerksUiModel)
                    isFPPerksUiModelAvailable.set(true)
                    hasBenefits.set(true)
                } ?: run {
                isFPPerksUiModelAvailable.set(false)
                hasBenefits.set(isFPCreditsUiModelAvailable.get())
            }

            rList.firstOrNull { it.uiType == R.layout.layout_fp_subscribed_user_credit_coupons }
                ?.let { creditsBaseUiModel ->
                    fpCreditsUiModel.postValue(creditsBaseUiModel as FPCouponCreditsUiModel)
                    isFPCreditsUiModelAvailable.set(true)
                    hasBenefits.set(true)
                } ?: run {
                isFPCreditsUiModelAvailable.set(false)
                hasBenefits.set(isFPPerksUiModelAvailable.get())
            }
        }
        // Cleared whether or not the list was null.
        isApiLoading.set(false)
    }

    /**
     * The V2 flag switches to the membership-specific endpoint. Otherwise the general partner
     * promos are fetched, parsed and filtered to the FP offer type.
     */
    fun getPartnerPromoOffers() {
        if (UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) getPartnerPromoOffersV2()
        else {
            viewModelScope.launch {
                promoRepository?.fetchPartnerPromos()?.let { res ->
                    when (res) {
                        is ApiNetworkResult.Success -> {
                            res.response?.let { response ->
                                val promoList =
                                    PartnerPromosUtil.parseToPromoOffersUiModel(response)
                                _partnerOffersCarouselData.value =
                                    PartnerPromosUtil.getPartnerPromoCarouselData(
                                        promoList, PartnerPromoOfferType.FRESH_PASS
                                    )
                            }
                        }
                        is ApiNetworkResult.Error -> {
                            // On an error, a fixed message string is posted instead of carousel
                            // data.
                            errorMessageLiveData.value = "Partner Promo API Error Action"
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    fun getPartnerPromoOffersV2() {
        viewModelScope.launch {
            promoRepository?.fetchPartnerPromosV2("paidmembership")?.let { res ->
                when (res) {
                    is ApiNetworkResult.Success -> {
                        val promoList = PartnerPromosUtil.parseToPromoOffersUiModel(res.response.offers)
                        _partnerOffersCarouselData.value =
                            PartnerPromosUtil.getPartnerPromoCarouselData(
                                promoList, PartnerPromoOfferType.FRESH_PASS
                            )
                    }

                    is ApiNetworkResult.Error -> {
                        errorMessageLiveData.value = "Partner Promo API Error Action"
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Fetches subscription details and derives the member type, subscribed flag and related flags.
     * When offline, it only reports the error (for forced reloads) and stops the screen timer.
     */
    fun getMemberSubscriptionDetails(isForcedReload: Boolean = false) {
        // Preset to ERROR so that the offline return, and the time before the response arrives,
        // read as an error state.
        memberPillType.set(MemberSubscriptionTypes.ERROR)
        if (!NetworkUtil.isNetworkAvailable(Settings.GetSingltone().appContext)) {
            if (isForcedReload) com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
           stopRecording()
            return
        }
        isApiLoading.set(true)
        viewModelScope.launch {

            val response = fPRepository.fetchDeliverySubscriptionDetailsV2()
            isApiLoading.set(false)
            isNeverEnrolledUser = false
            // The raw wrapper is stored before handling so that later navigation can use the same
            // response.
            subscriptionsDetailsResponseWrapper = response
            when {
                response?.isSuccess() == true -> {
                    handleSubSubscriptionResponse(response.data)
                    // The suspended partner-plan state needs both an expired promo and the snap
                    // flag.
                    isFPSheerSuspendedUser = (response.data?.data?.isPromoExpired == true) && UtilFeatureFlagRetriever.isFpSnapV1()
                    isSheerVerified = response.data?.data?.isSheerVerified == true
                    if (isReInitiateApiCall) {
                        setSubscriptionDetailsData(response.data?.data)
                        isReInitiateApiCall = false
                    }
                }

                else -> {
                    // This error code marks a member who never enrolled and is shown as not
                    // subscribed. Any other failure stays in ERROR, and both cases post not
                    // subscribed.
                    if (response?.errorCode.equals(
                            "OSMS-SUBSCRIPTION-00015", ignoreCase = true
                        )
                    ) {
                        isNeverEnrolledUser = true
                        memberPillType.set(MemberSubscriptionTypes.NOT_SUBSCRIBED)
                    } else {
                        memberPillType.set(MemberSubscriptionTypes.ERROR)
                    }
                    isSubscribedUserLiveData.postValue(false)
                }
            }
           // The view timer is stopped after every completed fetch, as it is on the offline
           // return.
           stopRecording()
        }
    }

    private fun stopRecording() {
        stopTimer("TabMemberFreshPass View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * Builds the annual and monthly plan models from plans whose caption matches the resource
     * strings, and records each plan's pricing line. A null plan list triggers a full asset
     * rebuild.
     */
    fun updatePlans(isUnSubscribedUser: Boolean? = false, subscriptionPlans: ArrayList<SubscriptionsList>?) {
        subscriptionPlans?.let { plans ->
            val annualPlan = plans.firstOrNull {
                getString(R.string.annual_plan).equals(it.caption, true)
            }
            fpAnnualPlanModel = annualPlan?.let {
                priceDetails.add(it.pricingDetailLine1 ?: "")
                getSubscriptionPlansModel(isUnSubscribedUser, it)
            }
            val monthlyPlan = plans.firstOrNull {
                getString(R.string.monthly_plan).equals(it.caption, true)
            }
            fpMonthlyPlanModel = monthlyPlan?.let {
                priceDetails.add(it.pricingDetailLine1 ?: "")
                getSubscriptionPlansModel(isUnSubscribedUser, it)
            }
        } ?: getDataFromAssetsForErrorCase()
    }

    /* Fills the "%@" placeholders with both plan price details, or gives "" when they are incomplete */
    private fun setBenefitsSubtitle(subtitleResponse: String?): String {
        var subtitle = subtitleResponse ?: ""
        // Example: lines {"$X/yr", "$Y/mo"} fill the first and second "%@" in set insertion order,
        // annual then monthly. A missing plan or a "" entry gives "".
        if (!priceDetails.contains("") && priceDetails.size == 2) {
            priceDetails.forEach { subtitle = subtitle.replaceFirst("%@", it) }
            return subtitle
        }
        return ""
    }

    /**
     * The sub text is "billed monthly" for the monthly caption, and otherwise the annual template
     * filled with monthlyCost. Savings percent is kept only for the annual caption.
     */
    fun getSubscriptionPlansModel(isUnSubscribedUser: Boolean?, plan: SubscriptionsList): CheckOutFPPlanOptionsUiModel {
        val planSubText = if (getString(R.string.monthly_plan).equals(plan.caption, true)) {
            getString(R.string.fp_monthly_plan_billed_monthly)
        } else {
            String.format(getString(R.string.fp_annaul_plan_sub_text), plan.monthlyCost)
        }
        val isUnSubscribed = isUnSubscribedUser == true
        val code = plan.code
        val planType = plan.caption?.let { caption ->
            if (caption.equals(getString(R.string.fp_annual_plan), true)) getString(R.string.fp_annual_plan)
            else getString(R.string.fp_monthly_plan)
        }
        val savingsPercent = if (getString(R.string.annual_plan).equals(plan.caption, true)) plan.monthlySavingsPercent else null
        // The yearly price template is used only when the caption matches the annual plan string.
        // Every other caption gets the monthly template.
        val planPrice = if (plan.caption.equals(getString(R.string.fp_annual_plan), true)) {
            String.format(getString(R.string.yearly_plan_price), plan.planPrice)
        } else {
            String.format(getString(R.string.monthly_plan_price), plan.planPrice)
        }
        val isSelected = plan.selected == true
        return CheckOutFPPlanOptionsUiModel(
            isUnSubscribed, code, planType, savingsPercent, planPrice, planSubText, isSelected
        )
    }

    /**
     * Maps status to member type. ACTIVE, TRIAL and SUSPENDED count as subscribed, CANCELLED also
     * marks cancellation, and a null response means ERROR.
     */
    private fun handleSubSubscriptionResponse(response: SubscriptionsDetails?) {
        val memberSubscriptionType: MemberSubscriptionTypes
        var yesSubscribed = false
        when {
            response != null -> {
                when (response.data?.status) {
                    SubscriptionStatusTypes.ACTIVE -> {
                        // An ACTIVE status without a subscription type falls back to
                        // NOT_SUBSCRIBED and leaves yesSubscribed false.
                        memberSubscriptionType = response.data?.subscriptionType?.let {
                            yesSubscribed = true
                            if (it == SubscriptionType.ANNUAL_PLAN) MemberSubscriptionTypes.ANNUAL_SUBSCRIPTION
                            else MemberSubscriptionTypes.MONTHLY_SUBSCRIPTION
                        } ?: MemberSubscriptionTypes.NOT_SUBSCRIBED
                    }

                    SubscriptionStatusTypes.TRIAL -> {
                        yesSubscribed = true
                        memberSubscriptionType = MemberSubscriptionTypes.FREE_TRAIL_SUBSCRIPTION
                    }

                    SubscriptionStatusTypes.SUSPENDED -> {
                        yesSubscribed = true
                        memberSubscriptionType = MemberSubscriptionTypes.SUSPENDED
                    }

                    SubscriptionStatusTypes.CANCELLED -> {
                        isSubscriptionTypeCancelled.set(true)
                        memberSubscriptionType = MemberSubscriptionTypes.NOT_SUBSCRIBED
                    }

                    else -> {
                        memberSubscriptionType = MemberSubscriptionTypes.NOT_SUBSCRIBED
                    }
                }
            }

            else -> memberSubscriptionType = MemberSubscriptionTypes.ERROR
        }
        memberPillType.set(memberSubscriptionType)
        isSubscribedUserLiveData.postValue(yesSubscribed)
    }

    /**
     * Fills the savings and hours text, sets the trial and suspended flags, and stores the
     * subscription label for active or trial members. Nothing happens for a null response.
     */
    fun handleSubscriptionResponse(response: SubscriptionsDetails?) {
        response?.apply {
            isSuspendedUser = false
            isFreeTrialUser = data?.status?.optStatus == "TRIAL"
            data?.lifeSavings?.let {
                // "$$it" prints a literal dollar sign before the value, so a saving of 12 becomes
                // "$12".
                fpLifeTimeSavingsValueContentDesc = "$$it"
                fpLifeTimeSavingsValue = "$$it"
            } ?: run {
                fpLifeTimeSavingsValueContentDesc =
                    getString(R.string.zero_content_desc)
                fpLifeTimeSavingsValue = "-"
            }
            data?.timeSavings?.let {
                fpHoursSavedValueContentDesc = it
                fpHoursSavedValue = it
            } ?: run {
                fpHoursSavedValueContentDesc =
                    getString(R.string.zero_content_desc)
                fpHoursSavedValue = "-"
            }
            when (data?.status) {
                SubscriptionStatusTypes.ACTIVE, SubscriptionStatusTypes.TRIAL -> {
                    setSubscriptionStatus(this)
                    AnalyticsReporter.reportAction(AnalyticsAction.UMA_FRESHPASS_SUBSCRIBED_USER_VISIT)
                }
                SubscriptionStatusTypes.SUSPENDED -> {
                    isSuspendedUser = true
                }
                else -> Unit
            }

            // When a manage or wallet push section is pending, the savings card is saved and
            // navigation continues straight away.
            if (Util.isFpManagePushSection() || Util.isFpWalletPushSection()) {
                saveFpSavingsCardViewUiModel()
                navigateToScreensBasedOnResponse()
            }
        }
    }

    /**
     * Missing title and labels fall back to the asset header texts, and missing values become "".
     * The result is written to the loyalty-hub preferences for reuse elsewhere.
     */
    fun saveFpSavingsCardViewUiModel() {
        val staticData =
            getDataFromLocalJson()?.loyaltyHub?.loyaltyHubV1?.loyaltyHubHeader?.fpSubscribedUser
        val headerWidgetTitle = fpLifeTimeSavingsTitle ?: staticData?.title
        val headerWidgetLifeSaveValue = fpLifeTimeSavingsValue ?: ""
        val headerWidgetLifeSaveLabel = fpLifeTimeSavingsDesc ?: staticData?.leftTitle
        val headerWidgetHourSaveValue = fpHoursSavedValue ?: ""
        val headerWidgetHourSaveLabel = fpHoursSavedDesc ?: staticData?.rightTitle
        val fpSavingsCardViewUiModel = FpSavingsCardViewUiModel(
            headerWidgetTitle,
            headerWidgetLifeSaveValue,
            headerWidgetLifeSaveLabel,
            headerWidgetHourSaveValue,
            headerWidgetHourSaveLabel
        )
        aemPreferences.fpSavingsCardViewUiModel = fpSavingsCardViewUiModel
    }

    private fun setSubscriptionStatus(response: SubscriptionsDetails?) {
        response?.run {
            data?.subscriptionType?.let {
                // Only a known subscription type changes subscriptionStatus. Annual plans get the
                // annual label, and every other type gets the monthly label.
                subscriptionStatus = (if (it == SubscriptionType.ANNUAL_PLAN) getString(R.string.fp_annual_subscription_txt) else getString(
                    R.string.fp_monthly_subscription_txt
                ))
            }
        }
    }

    /**
     * Produces "disc:<funnel>:<yyMMdd>" from expiryDate. If the date cannot be formatted, "000000"
     * is used, and with no expiry date the result is "disc:<funnel>".
     */
    fun getSfSubscriptionFunnel(subscriptionFunnel: String = ""): String {
        return expiryDate?.let {
            val formattedDate = DateConversionUtils.getFormattedDate(
                it, "yyyy-MM-dd'T'hh:mm:ss", "yyMMdd"
            )
            "disc:" + subscriptionFunnel + ":" + (formattedDate ?: "000000")
        } ?: ("disc:" + subscriptionFunnel)
    }

    /**
     * Every annual-caption plan overwrites annualDiscountPrice. The expiry date and price are
     * copied only when that plan is discounted.
     */
    fun checkForDiscountedAnnualUser(subscriptionList: ArrayList<SubscriptionsList>? = null) {
        subscriptionList?.map {
            if (getString(R.string.annual_plan).equals(it.caption, true)) {
                annualDiscountPrice = it.discountedPrice == true
                if (annualDiscountPrice) {
                    expiryDate = it.signUpBeforeDate
                    annualPrice = it.planPrice
                }
            }
        }
    }

    /**
     * Returns null when no list has been posted, and -1 when the list holds no rebrand plan-option
     * rows.
     */
    fun getAnnualPlanStartPosition(): Int? {
        val uiList = freshUnsubbedBanefitsItemList.value ?: return null
        return uiList.indexOfFirst {
            val viewType = (it as? FPPlanOptionsUiModel)?.uiType
            viewType == R.layout.viewholder_fp_rebrand_plan_options ||
                    viewType == R.layout.viewholder_rebranding_review_selected_plan
        }
    }

    /**
     * Index of the last plan-option row, with the same null and -1 cases as the start position.
     */
    fun getAnnualPlanEndPosition(): Int? {
        val uiList = freshUnsubbedBanefitsItemList.value ?: return null
        return uiList.indexOfLast {
            val viewType = (it as? FPPlanOptionsUiModel)?.uiType
            viewType == R.layout.viewholder_fp_rebrand_plan_options ||
                    viewType == R.layout.viewholder_rebranding_review_selected_plan
        }
    }

    /**
     * Returns null when the asset is missing or cannot be parsed. The exception is logged and not
     * rethrown.
     */
    fun getDataFromLocalJson(): BenefitsResponse? {
        var responseLocalData: BenefitsResponse? = null
        try {
            val responseJsonData = AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext, "FreshPassBenefits.json"
            )
            responseJsonData?.let {
                responseLocalData = Gson().fromJson(it, BenefitsResponse::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", Unit.toString())
        }
        return responseLocalData
    }

    /**
     * Replaces any earlier zone items with the new ones at the LTO position, unless all of them
     * are already present. The value is republished even when no position was found.
     */
    fun addZonesDataOnUiList(zoneData: RecyclerDataWrapper) {
        if (!resultList.containsAll(zoneData.dataList)) {
            getLtoOffersCarouselPosition(recyclerViewItems = resultList)?.let {
                resultList.removeAll { item -> item is AEMZoneUiModel }
                resultList.addAll(
                    it,
                    zoneData.dataList
                )
            }
            freshUnsubbedBanefitsItemList.value = resultList
        }
    }

    /**
     * Drops every zone item and republishes the list. It sets the value directly, so it must be
     * called on the main thread.
     */
    fun removeZonesDataFromUiList() {
        resultList.removeAll { it is AEMZoneUiModel }
        freshUnsubbedBanefitsItemList.value = resultList
    }

    companion object {
        const val FP = "FreshPass"
        const val TERM_CONDITIONS = "Terms & Conditions"
        const val LINK = "link"
        const val HERE = "here"
        const val O = "O"
        const val ITALIC = "italic"
    }

}
