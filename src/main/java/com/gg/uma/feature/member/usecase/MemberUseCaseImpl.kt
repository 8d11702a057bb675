/*
 * Assembles the member rewards screen. getRewardsDataV2 fetches five things in parallel: the
 * reward scorecard and carousel, continuity offers for boost-your-points, FreshPass benefits,
 * Starbucks companion offers and delivery subscription details. populateMemberData then merges
 * them with AEM loyalty hub banners and perks into one ordered list of BaseUiModel rows.
 * populateMemberData also stores the subscription details in the shared subscriptionDetails field,
 * and the expiring-rewards helpers read that field, so they see current data only after it has
 * run. A second path rebuilds the reward section after a clip, using the scorecard API and cached
 * gallery rewards. The FreshPass comparison chart is built from the benefits response or a bundled
 * asset JSON, with banner-specific rows filtered out and "%@" placeholders replaced.
 */
package com.gg.uma.feature.member.usecase

import android.util.Log
import android.webkit.URLUtil
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.api.model.fp.ComparisonChart
import com.gg.uma.api.model.fp.ComparisonChartV2
import com.gg.uma.api.model.fp.Content
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.fp.uimodel.FpSubscriptionDetails
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.gg.uma.feature.member.uimodel.FPForYouComparisionUiModel
import com.gg.uma.feature.member.uimodel.LearnMoreUiModel
import com.gg.uma.feature.member.uimodel.MemberApiResponseParamModel
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2
import com.gg.uma.feature.member.uimodel.RewardsStarbucksUiModel
import com.gg.uma.feature.member.uimodel.RewardsUiModel
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepo
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.EmptyState
import com.dornerel.mcommerce.android.model.ErrorState
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

/**
 * Two differently packaged FP repositories are injected. fpRepository supplies FreshPass benefits
 * and fPRepository supplies delivery subscription details. dealsRepository, aisleDataRepository
 * and loginPreferences are also passed to BaseDealUseCase, which provides
 * fetchCompanionOfferDataV2.
 */
class MemberUseCaseImpl (
    private val rewardsUseCase: RewardsUseCase,
    private val rewardDataMapper: RewardDataMapper,
    private val galleryOfferRewardRepo: GalleryOfferRewardRepo,
    private val fpRepository: FPRepository,
    private val dealsDataMapper: DealsDataMapper,
    private val dealsRepository: DealsRepository,
    private val aisleDataRepository: AisleDataRepository,
    private val fPRepository: com.dornerel.mcommerce.android.repository.FPRepository,
    private val profileRepository: ProfileRepository,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference,
    private val loginPreferences: LoginPreferences
) : BaseDealUseCase(dealsRepository, aisleDataRepository, loginPreferences), MemberUseCase {
    /**
     * Shared state written by populateMemberData and read by setRewardsDontExpireVisible and
     * setRewardsExpiringMsg. Until populateMemberData has run it is null, which
     * setRewardsExpiringMsg treats as a not-ACTIVE subscription.
     */
    var subscriptionDetails: DataWrapper<SubscriptionsDetails>? = null

    override suspend fun getRewardsDataV2(isFromTabbedRewardsCarousel: Boolean): Resource<List<BaseUiModel>> {
        // All five requests start at once on the IO dispatcher inside one coroutine scope. If any
        // of them throws, withContext cancels the rest and rethrows, so no partial list is
        // returned.
        val finalMemberData = withContext(Dispatchers.IO) {
            val rewardCardResponse = async { getRewardScoreCardDataV2(isFromTabbedRewardsCarousel) }
            val boostYourPointsResponse = async { getBoostYourPointsData() }
            val fpBenefitsResponse = async { fetchFPBenefitsV2() }
            val starbucksData = async { getRewardsStarbucksOffersV2() }
            val fpStatusDetailsResponse = async { fetchDeliverySubscriptionDetailsV2() }

            val fpBenefits = fpBenefitsResponse.await().data
            val subscriptionData = fpStatusDetailsResponse.await().data

            // Only the data of each Resource is passed on. A failed fetch contributes a null
            // section, which populateMemberData skips rather than failing the whole screen.
            populateMemberData(
                MemberApiResponseParamModel(
                    rewardCardResponse.await().data,
                    boostYourPointsResponse.await(),
                    fpBenefits,
                    starbucksData.await().data,
                    subscriptionData,
                    null
                )
            )
        }
        // A null or empty merged list is reported as a parsing error with code 1002. Any non-empty
        // list is a success, even if some sections were dropped.
        return if (finalMemberData.isNullOrEmpty()) {
            Resource.error("parsingError", 1002, null, Exception("parsingError"))
        } else {
            Resource.success(finalMemberData)
        }
    }

    /**
     * Always wraps the repository result in a success Resource. Any failure stays inside the
     * DataWrapper, so callers must inspect that wrapper rather than the Resource status.
     */
    suspend fun fetchDeliverySubscriptionDetailsV2() : Resource<DataWrapper<SubscriptionsDetails>> {
        val response = fPRepository.fetchDeliverySubscriptionDetailsV2()
        return Resource.success(response)
    }

    /**
     * Same pattern as the subscription fetch: the Resource is always success, and the real outcome
     * lives in the DataWrapper.
     */
    override suspend fun fetchFPBenefitsV2(): Resource<DataWrapper<BenefitsResponse>> {
        val fpBenefitsResponse = fpRepository.fetchFPBenefitsV2()
        return Resource.success(fpBenefitsResponse)
    }

    /**
     * The profile response is wrapped in a success Resource unchanged. The local is named after
     * benefits but holds the profile update result.
     */
    override suspend fun updateUserDOBApi(
        birthdayDate: String,
        getPointAllocationStatus: Boolean
    ): Resource<DataWrapper<ProfileResponse>> {
        val fpBenefitsResponse =
            profileRepository.updateUserDOBApi(birthdayDate, getPointAllocationStatus)
        return Resource.success(fpBenefitsResponse)
    }

    /**
     * Row order is fixed: reward scorecard and carousel first, then boost-your-points, Starbucks
     * offers, AEM banners, endless perks, and finally the FreshPass subscription card.
     */
    fun populateMemberData(params: MemberApiResponseParamModel): List<BaseUiModel> {
        val memberData = mutableListOf<BaseUiModel>()
        val rewardSummaryData = params.rewardSummaryData
        val boostYourPointsData = params.boostYourPointsData
        val forYouStarbucksUiModel = params.forYouStarbucksUiModel
        // Must be assigned before the reward summary is processed below, because
        // setRewardsExpiringMsg decides which message to show from this field.
        subscriptionDetails = params.fPSubscriptionDetails
        // Banner rows come from the loyalty hub data in a freshly built preference object using
        // the app context, not from the injected aemAppLoyaltyHubPreference.
        val responseDataModel = LoyaltyHubDataMapper(
            Settings.GetSingltone().getAppContext()
        ).arrangeRewardsSimplifiedData(
            AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData()
        )
        // The expiring message is set on the first RewardSummaryUiModel in the list, in place,
        // before the whole list is added, so the added row already carries the message.
        rewardSummaryData?.let { rewardUiModelData ->
            rewardUiModelData.rewardList.firstOrNull { it is RewardSummaryUiModel }
                ?.let { item -> setRewardsExpiringMsg(item as RewardSummaryUiModel) }
            memberData.addAll(rewardUiModelData.rewardList)
        }

        boostYourPointsData?.let { memberData.add(it) }

        forYouStarbucksUiModel?.let { memberData.addAll(it.filterNotNull()) }

        if (responseDataModel != null) {
            // Every mapped entry is cast to RewardsBannerUiModelV2. Fuel banners are added only
            // where fuel is supported. Other banners are added unless their hideBanner equals,
            // ignoring case, the BannerUtils string for the current banner's name.
            for (banner in  responseDataModel) {
                val bannerData = banner as RewardsBannerUiModelV2
                if(bannerData.checkFuelBanners){
                    if(!bannerData.isFuelUnSupported) {
                        // The card is rebuilt with a push section looked up from its title.
                        // hideBanner is left null because the filtering has already happened here.
                        memberData.add(getRewardsCardUiDataV2(
                            bannerData.title,
                            bannerData.imageId,
                            bannerData.subtitle,
                            getPushSection(bannerData.title)
                        ))
                    }
                }else if(!bannerData.hideBanner.equals(
                        BannerUtils.getString(
                            Banners.getCurrentBanner().bannerName
                        ),
                        ignoreCase = true
                ))
                {
                    memberData.add(getRewardsCardUiDataV2(bannerData.title, bannerData.imageId, bannerData.subtitle, getPushSection(bannerData.title)))
                }}
        }

        // Endless-perks rows are skipped on Andronicos and Haggen banners, and also when the
        // mapper returns null.
        if(!Utils.isAndronicosBanner() && !Utils.isHaggenBanner()) {
        val loyaltyHubDataMapper = LoyaltyHubDataMapper(Settings.GetSingltone().appContext)
        val plusPointsData = loyaltyHubDataMapper.getEndLessPerksData(AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext))
        if(plusPointsData!=null){
        memberData.addAll(plusPointsData)
        }
        }

        // The subscription card is added even when subscriptionDetails is null, unless FreshPass
        // is hidden for this banner.
        if (!Utils.hideFreshPass()) {
            memberData.add(FpSubscriptionDetails(subscriptionDetails))
        }
        return memberData
    }


    /**
     * Sets the expiring-rewards message when the expiring balance is above zero
     * and the rewards expire today or within the next 7 days.
     */

    fun setForYouExpiringRewardsMsg(rewardSummaryUiModel: RewardSummaryUiModel) {

        // Conversion and resource errors are caught and only logged, leaving rewardsExpireMsg
        // unchanged.
        try{
            val expiringPoints = rewardSummaryUiModel.rewardExpiringBalance.toInt()
            if(expiringPoints > 0) {
                val context = Settings.GetSingltone().getAppContext()
                // Only 0 through 7 produce a message. For example, 3 days and 150 expiring points
                // fill the template with the plural strings for 150 points and 3 days. A value of
                // 8 or a negative value sets nothing.
                val remainingDaysForRewardsExpiry = DateConversionUtils.getRemainingDaysForRewardsExpiry()
                if(remainingDaysForRewardsExpiry in 1..7) {
                    // Runs before the template is chosen because it may set
                    // rewardsDontExpireVisible, which switches to the about-to-expire wording.
                    setRewardsDontExpireVisible(rewardSummaryUiModel)
                    val defaultRewardsApproachingExpiryMessage =
                        if (rewardSummaryUiModel.rewardsDontExpireMsgVisible) context.getString(
                            R.string.rewards_are_about_to_expire
                        ) else context.getString(R.string.reward_will_expire_message)

                    val rewardExpireMsg = String.format(
                        defaultRewardsApproachingExpiryMessage,
                        context.resources.getQuantityString(
                            R.plurals.for_u_reward_scorecard_balance,
                            expiringPoints,
                            expiringPoints
                        ),
                        context.resources.getQuantityString(
                            R.plurals.for_u_reward_expiring_in,
                            remainingDaysForRewardsExpiry,
                            remainingDaysForRewardsExpiry
                        )
                    )
                    rewardSummaryUiModel.rewardsExpireMsg = rewardExpireMsg
                } else if (remainingDaysForRewardsExpiry == 0){
                    setRewardsDontExpireVisible(rewardSummaryUiModel)
                    val defaultRewardsApproachingExpiryMessage =
                        if (rewardSummaryUiModel.rewardsDontExpireMsgVisible) context.getString(R.string.rewards_are_about_to_expire)
                        else context.getString(R.string.reward_will_expire_message)

                    val rewardExpireMsg = String.format(
                        defaultRewardsApproachingExpiryMessage,
                        context.resources.getQuantityString(
                            R.plurals.for_u_reward_scorecard_balance,
                            expiringPoints,
                            expiringPoints
                        ),
                        context.getString(R.string.today)
                    )
                    rewardSummaryUiModel.rewardsExpireMsg = rewardExpireMsg
                }
            }
        } catch (e: Exception){
            LogAdapter.debug("error", e.message.toString())
        }

    }

    fun setRewardsDontExpireVisible(rewardSummaryUiModel: RewardSummaryUiModel) {
        // Uses the second element of the FPUtils pair. The flag is only ever set to true here,
        // never reset, so an earlier true value survives.
        val isNotFpSubscribed = !Utils.hideFreshPass() && !FPUtils.isFpSubscribedUser(subscriptionDetails).second
        if (isNotFpSubscribed) {
            rewardSummaryUiModel.rewardsDontExpireMsgVisible = true
        }
    }

    fun setRewardsExpiringMsg(rewardSummaryUiModel: RewardSummaryUiModel) {
        // Case one: a positive balance, FreshPass shown, and the pair's first element true and
        // second false. This only shows the don't-expire flag and builds no message.
        if (rewardSummaryUiModel.rewardBalance > 0 && !Utils.hideFreshPass()
            && FPUtils.isFpSubscribedUser(subscriptionDetails).first
            && !FPUtils.isFpSubscribedUser(subscriptionDetails).second
        ) {
            rewardSummaryUiModel.rewardsDontExpireMsgVisible = true

        } else if (!"ACTIVE".equals(subscriptionDetails?.data?.data?.status?.toString(), true)) {
            setForYouExpiringRewardsMsg(rewardSummaryUiModel)
        }
    }

    suspend fun getRewardScoreCardDataV2(
        isFromTabbedRewardsCarousel: Boolean = false
    ): Resource<RewardUiModel> {
        // The scorecard and carousel calls run one after the other here, although the caller runs
        // this whole method alongside the other fetches.
        val rewardScorecardResponse = rewardsUseCase.getRewardScorecardAPIV2()
        val carouselRewards = rewardsUseCase.getRewardListApiV2(isFromTabbedRewardsCarousel)
        val rewardList = if (carouselRewards.data != null) carouselRewards.data else null
        // The carousel's errorCodeString is passed on so that a missing tabbed carousel can show
        // an error state carrying that code.
        val result = populateRewardScorecardData(
            rewardList,
            rewardScorecardResponse.data,
            isFromTabbedRewardsCarousel,
            carouselRewards.errorCodeString
        )
        val resourceVal = if (result.status == Status.SUCCESS) {
            Resource.success(result)
        } else {
            Resource.error("No data", 1000, null, Throwable("No data"))
        }
        return resourceVal
    }

    /**
     * Builds the boost-your-points carousel from cached companion offers, falling back
     * to the AEM empty state when there are no deals to show.
     */
    suspend fun getBoostYourPointsData(): AEMZoneUiModel? {
        // Keeps only cached companion offers whose offerProtoType is "Continuity", ignoring case,
        // and takes just the first value the flow emits.
        val boostYourPointsList = dealsRepository.fetchCompanionOffersCached { companionOffer ->
            companionOffer.offerProtoType.equals("Continuity", true)
        }.firstOrNull()
        val boostYourPoints =
            Settings.GetSingltone().appContext.getString(R.string.boost_your_points)
        lateinit var boostYourPointsEmptyStateData: EmptyState
        val returnList = if (boostYourPointsList != null) {
            dealsDataMapper.getHomeDealsCarouselUiData(
                boostYourPointsList,
                aemZoneAnalytics = null,
                boostYourPoints
            )
        } else {
            null
        }
        // When there are deals, the zone gets the view-all CTA with viewType "sheet". When there
        // are none, the AEM empty state is shown instead, or null if AEM has none, and
        // populateMemberData then adds nothing.
        return if (!returnList.isNullOrEmpty()) {
            val link = Settings.GetSingltone().appContext.getString(com.dornerel.andztp.R.string.view_all)
            val ctaModel = AEMCTALinkModel("sheet")
            AEMZoneUiModel(
                title = boostYourPoints,
                ctaText = link,
                viewType = "sheet",
                ctaLink = ctaModel,
                content = emptyList(),
                dealList = returnList,
                uiType = R.layout.viewholder_aem_zone_deal_carousel,
                isFreeStandingTool = true,
                checkboxVisible = true
            )
        } else {
            val emptyStateDataList =
                aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.rewardsSimplified?.v1?.pointsForServices?.boostYourPointsEmptyState
            if (emptyStateDataList != null) {
                boostYourPointsEmptyStateData = emptyStateDataList

                val title = boostYourPointsEmptyStateData.title
                val subTitle = boostYourPointsEmptyStateData.subTitle
                val boostYourPointsLinkText = boostYourPointsEmptyStateData.ctaLink

                val boostYourPoints =
                    Settings.GetSingltone().appContext.getString(R.string.boost_your_points)

                // An AEM image path that is not a valid URL is treated as relative and prefixed
                // with the banner host. For example, "/img/a.png" becomes the host followed by
                // "/img/a.png".
                val imageUrl = if (URLUtil.isValidUrl(boostYourPointsEmptyStateData.imageUrl)) {
                    boostYourPointsEmptyStateData.imageUrl
                } else {
                    Settings.getBannerHostURL() + boostYourPointsEmptyStateData.imageUrl
                }

                AEMZoneUiModel(
                    title = title,
                    subTitle = subTitle,
                    ctaText = boostYourPointsLinkText,
                    backgroundImage = imageUrl,
                    model = boostYourPoints,
                    content = emptyList(),
                    dealList = null,
                    uiType = R.layout.viewholder_aem_zone_deal_carousel,
                    isFreeStandingTool = true,
                    checkboxVisible = true
                )
            } else {
                null
            }
        }
    }

    /**
     * A null scorecard yields no summary row. The model is always marked SUCCESS, whatever the
     * carousel held.
     */
    fun populateRewardScorecardData(
        data: List<GalleryOfferReward>?,
        rewards: Rewards?,
        isFromTabbedRewardsCarousel: Boolean = false,
        errorCode: String? = null
    ): RewardUiModel {
        val summaryModel = rewards?.let {
            rewardDataMapper.transformScorecardToUiModel(it)
        }
        val rewardModelList = getRewardsSectionUiModelList(
            summaryModel,
            data,
            isFromTabbedRewardsCarousel,
            errorCode
        )
        return RewardUiModel(Status.SUCCESS, rewardModelList)
    }

    fun getRewardsSectionUiModelList(
        summaryModel: RewardSummaryUiModel?,
        data: List<GalleryOfferReward>?,
        isFromTabbedRewardsCarousel:
        Boolean = false, errorCode: String? = null
    ): List<BaseUiModel> {
        // The summary row, when present, always comes first and is given the scorecard layout.
        val modelList = mutableListOf<BaseUiModel>()
        summaryModel?.apply {
            uiType = R.layout.reward_scorecard
            modelList.add(this)
        }
        // With no summary, the carousel is built against a balance of 0.
        val rewardBalance = summaryModel?.rewardBalance ?: 0
        when {
            // Carousel cases: data reported null by isNull in the tabbed view adds an empty
            // RewardsUiModel with an AEM error state. Empty data in the tabbed view adds it
            // without an error state. Non-empty data adds the carousel. Null or empty data outside
            // the tabbed view adds nothing.
            isNull(data) && isFromTabbedRewardsCarousel -> {
                modelList.add(
                    RewardsUiModel(
                        rewardsList = emptyList(),
                        errorState = getErrorStateUiModel(errorCode)
                    )
                )
            }

            data?.isEmpty() == true && isFromTabbedRewardsCarousel -> {
                modelList.add(RewardsUiModel(rewardsList = emptyList()))
            }

            data?.isNotEmpty() == true -> {
                modelList.add(rewardDataMapper.getRewardCarouselData(data, rewardBalance))
            }
        }
        return modelList
    }

    /**
     * The scorecard is fetched again from the API, while rewards come from the cache, so the clip
     * is reflected without refetching the carousel.
     */
    suspend fun updateRewardSummaryDbUponClip(): RewardUiModel {
        val rewardsScoreCardResonse = rewardsUseCase.getRewardScorecardAPIV2()
        val rewardsCarouselResponse = galleryOfferRewardRepo.fetchRewardsCached()
        return populateRewardsAfterClip(rewardsScoreCardResonse, rewardsCarouselResponse)
    }

    private fun populateRewardsAfterClip(
        summary: Resource<out Rewards?>, data: List<GalleryOfferReward>?
    ): RewardUiModel {
        // Called without the tabbed flag, so null or empty cached rewards add no carousel row.
        val rewardsUiModel = rewardDataMapper.transformScorecardToUiModel(summary.data)
        val rewardModelList = getRewardsSectionUiModelList(rewardsUiModel, data)
        // The expiring message is applied only when a summary row exists. It relies on
        // subscriptionDetails from the last populateMemberData call.
        val isExpiring = rewardModelList.any { it is RewardSummaryUiModel }
        if (isExpiring) setRewardsExpiringMsg(rewardsUiModel)
        // The status is ERROR when the cached reward list is null, and SUCCESS otherwise.
        return RewardUiModel(
            if (summary != null && data != null) Status.SUCCESS else Status.ERROR, rewardModelList
        )
    }

    private fun getRewardsCardUiDataV2(
        title: String?,
        imageUrl: String?,
        subTitle: String?,
        pushSection: String? = null,
        hideBanner: String? = null
    ): BaseUiModel {
        return RewardsBannerUiModelV2(title, imageUrl, subTitle, pushSection, hideBanner)
    }

    fun mapComparisonChartV2Data(chartV2 : ComparisonChartV2) : ComparisonChart{
        return ComparisonChart(chartV2.header, chartV2.content, chartV2.disclaimers)
    }


    /**
     * A null or unsuccessful benefits response falls back to the bundled asset data.
     */
    fun handleFPBenefitsResponse(dataWrapper: DataWrapper<BenefitsResponse>?, fpSubscriptionDetailsResponse: DataWrapper<SubscriptionsDetails>?): List<BaseUiModel>? {
        if (dataWrapper == null || !dataWrapper.isSuccess) {
            return getDataFromAssetsForErrorCase(fpSubscriptionDetailsResponse)
        }

        val benefitsResponse = dataWrapper.data?.benefits
        return arrangeFPBenefitsDetails(benefitsResponse,fpSubscriptionDetailsResponse)
    }

    /**
     * Only comparisonChartV2 is used. Null benefits, or benefits without that chart, go to the
     * asset fallback.
     */
    private fun arrangeFPBenefitsDetails(
        benefits: Benefits?,
        fpSubscriptionDetailsResponse: DataWrapper<SubscriptionsDetails>?
    ): List<BaseUiModel>? {
        benefits?.let {
            val comparisonChartV2 = it.comparisonChartV2
            if (comparisonChartV2 != null) {
                return setDataForComparisonChart(mapComparisonChartV2Data(comparisonChartV2))
            }
        } ?: run {
            return getDataFromAssetsForErrorCase(fpSubscriptionDetailsResponse)
        }

        return getDataFromAssetsForErrorCase(fpSubscriptionDetailsResponse)
    }

    /**
     * Rows are built in this order: one header row with the For U logo, the content rows, the
     * disclaimers, and a closing learn-more row.
     */
    fun setDataForComparisonChart(chart: ComparisonChart): List<BaseUiModel> {
        val comparisonChartDataList: MutableList<BaseUiModel> = ArrayList()
        chart.header?.let {
            comparisonChartDataList.add(
                FPForYouComparisionUiModel(
                    it.title, true, true, "",
                    R.drawable.ic_for_u_logo, R.drawable.ic_fp_comparison, false, true,
                    it.title ?: ""
                )
            )
        }

        chart.content?.let {
            // Rows of the hide type are skipped on the Jewel-Osco banner, rows of the show type
            // appear only there, and all other rows always appear.
            for (index in it.indices) {
                val content = it[index]
                if (content.type == Settings.GetSingltone().getAppContext().getString(R.string.str_hideJO)) {
                    if (!Utils.isJewelOscoBanner()) {
                        // The index comes from the full content list, so skipped rows still use up
                        // indexes. For example, if row 0 is skipped, row 1 still gets index 1.
                        comparisonChartDataList.add(getFPComparisionItem(content, index))
                    }
                } else if (content.type ==  Settings.GetSingltone().getAppContext().getString(R.string.str_showJO)) {
                    if (Utils.isJewelOscoBanner()) {
                        comparisonChartDataList.add(getFPComparisionItem(content, index))
                    }
                } else {
                    comparisonChartDataList.add(getFPComparisionItem(content, index))
                }
            }
        }

        chart.disclaimers?.let {
            for (index in it.indices) {
                val disclaimer = it[index]
                // The link objects are changed in place. Link text gets the banner's display name
                // and the link target gets its alternative name. Once replaced, a second pass
                // finds no "%@" and changes nothing.
                disclaimer.linkStr?.let { links ->
                    for (linkStrData in links) {
                        linkStrData.linkText = replaceBannerName(linkStrData.linkText, false)
                        linkStrData.linkTo = replaceBannerName(linkStrData.linkTo, true)
                    }
                }

                comparisonChartDataList.add(
                    FPDisclaimerUiModel(
                        replaceBannerName(disclaimer.title), disclaimer.type, disclaimer.linkStr
                    )
                )
            }
        }

        // The learn-more row is added only when at least one other row exists, so an empty chart
        // yields an empty list.
        if (!comparisonChartDataList.isEmpty()) {
            comparisonChartDataList.add(
                LearnMoreUiModel(BannerUtils.getString(R.string.flash_learn_more))
            )
        }
        return comparisonChartDataList
    }

    fun getFPComparisionItem(item: Content, index: Int): FPForYouComparisionUiModel {
        // The third flag is false only for index 0 of the original content list. The content
        // description depends on isForU.
        return FPForYouComparisionUiModel(
            item.title, item.isForU, item.isFreshPass, item.type, R.drawable.ic_ellipse_white,
            R.drawable.ic_ellipse_green, index != 0, false,
            getForUFpContentDescription(item.isForU, item.title)
        )
    }

    /**
     * Replaces every "%@". For example, "Join %@ today" becomes the display-name string in place
     * of the placeholder, or the alternative name when forUrl is true. Null and placeholder-free
     * titles are returned unchanged.
     */
    fun replaceBannerName(title: String?,forUrl: Boolean = false): String? {
        var updateTitle = title
        if (updateTitle != null && updateTitle.contains("%@")) {
            val replaceString = if(forUrl) Settings.GetSingltone().getAppContext()
                .getString(Banners.getCurrentBanner().alternativeBannerName) else Settings.GetSingltone().getAppContext()
                .getString(Banners.getCurrentBanner().displayName) 
            updateTitle = updateTitle.replace("%@", replaceString)
        }
        return updateTitle
    }

    private fun getDataFromAssetsForErrorCase(fpSubscriptionDetailsResponse: DataWrapper<SubscriptionsDetails>?  = null): List<BaseUiModel>? {
        try {
            // The asset is parsed into the same BenefitsResponse shape and passed back through
            // arrangeFPBenefitsDetails. Read or parse errors are logged, and null is returned.
            val json = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().getAppContext(), "FreshPassBenefits.json")
            if (json != null) {
                val responsePermanentScannerLocations = Gson().fromJson(
                    json, BenefitsResponse::class.java
                )
                return arrangeFPBenefitsDetails(responsePermanentScannerLocations?.benefits,fpSubscriptionDetailsResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", e.toString())
        }
        return null
    }

    /**
     * The For U string is filled with String.format, while the FreshPass-only string is filled by
     * getString with the title as its format argument.
     */
    fun getForUFpContentDescription(forYou: Boolean, title: String?): String {
        return if (forYou) String.format(
            Settings.GetSingltone().getAppContext().getString(R.string.avaiable_with_for_u_and_freshpass), title) else Settings.GetSingltone().getAppContext()
            .getString(R.string.avaiable_only_with_freshpass, title)
    }

    override fun fetchSelectedStoreInfo(): SelectedStoreInfo {
        return dealsRepository.fetchSelectedStoreInfo()
    }

    suspend fun getRewardsStarbucksOffersV2() : Resource<List<BaseUiModel>?> {
        // With no selected store, an empty location id is sent to the companion offer fetch from
        // BaseDealUseCase.
        val locationId = fetchSelectedStoreInfo()?.locactionId ?: ""
        val response = fetchCompanionOfferDataV2(locationId, false)
        return if(response?.status == Status.SUCCESS) {
            // The response data is cast to a CompanionOffer list. On failure the Resource error
            // uses -1 when no error code is given.
            val data = getForUStarbucksOffers(response.data as List<CompanionOffer>?)
            Resource.success(data)
        }else {
            Resource.error(response?.message, response?.errorCode?: -1, null, response?.throwable)
        }
    }

    private fun getForUStarbucksOffers(forUStarbucksOffers: List<CompanionOffer>?): List<BaseUiModel>? {
        val companionForUStarbucksOffersData = mutableListOf<DealUiModel>()
        val forUStarbucksOffersList = mutableListOf<BaseUiModel>()
        // Keeps only offers whose events contain "Starbucks Cafe Offers" and wraps all of them in
        // one RewardsStarbucksUiModel.
        forUStarbucksOffers?.let { list ->
            list.filter { companionOffer ->
                companionOffer.events?.contains("Starbucks Cafe Offers") == true
            }.forEach {
                companionForUStarbucksOffersData.add(it.getRewardsDealsData())
            }
        }
        if (companionForUStarbucksOffersData.size > 0) {
            forUStarbucksOffersList.add(
                RewardsStarbucksUiModel(
                    companionForUStarbucksOffersData
                )
            )
        }
        // Returns null rather than an empty list when nothing matches, so populateMemberData adds
        // no Starbucks row.
        return if (forUStarbucksOffersList.size > 0) forUStarbucksOffersList else null
    }

    /**
     * isClipped is true only for the status "C". It is null when the status is null, while
     * isChallengeAchieved defaults to false.
     */
    private fun CompanionOffer.getRewardsDealsData(): DealUiModel {
        // endDate is converted from epoch to a display date. isChallenge uses the same
        // "Continuity" test as boost-your-points. clipped is always false here, separately from
        // isClipped.
        return DealUiModel(
            id = offerId,
            name = brand,
            description = description,
            imageUrl = image,
            expiry = DateConversionUtils.convertEpochToDate(endDate),
            priceUnit = Util.getDealsPriceUnit(
                isClippable ?: false,
                forUDescription,
                ecomDescription
            ),
            offerTs = offerTs,
            isForYouOnlyPostClip = false,
            isClipped = status?.equals("C"),
            featureStyleFlag = "MEMBER_FOR_U_STARBUCKS_OFFERS",
            purchaseRank = purchaseRank,
            clipped = false,
            startDate = startDate,
            endDate = endDate,
            isChallenge = offerProtoType.equals("Continuity", true),
            qualificationBehavior = qualificationBehavior,
            bonusPathStatus = bonusPathStatus,
            isChallengeAchieved = challengeAchieved ?: false,
            challengeProgress = DealsUtils.setChallengeFormat2(progressValue, units),
            challengeTarget = DealsUtils.setChallengeFormat(targetValue, units),
            challengeUnits = units,

        )
    }

    suspend fun fetchMyGroceryRewardsV2(): Resource<MyGroceryRewardsUiModel?> {
        val response = myGroceryRewardsUseCase.fetchMyGroceryRewardsV2()
        // This checks the status of the core component's DataWrapper, not the repository
        // DataWrapper used elsewhere. The safe cast turns data of another type into a success
        // carrying null.
        return if(response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
            Resource.success(response.data as? MyGroceryRewardsUiModel)
        }else{
            // A missing error code becomes an empty string, and the Throwable carries no message.
            Resource.error(response.message, response.errorCode ?: "", null, Throwable())
        }
    }

    suspend fun updateGalleryRewardCache(rewardList: List<RewardsItemUiData>) {
        rewardsUseCase.updateGalleryRewardCache(rewardList)
    }

    /**
     * Titles are matched ignoring case against four fixed labels. For example, "points HISTORY"
     * maps to POINTS_HISTORY_BANNER, and any other title gets an empty push section.
     */
    fun getPushSection(title: String?): String {
        var pushSection = ""
        if(title.equals("Get your reward", true)){
            pushSection = "FOR_U_REDEEMED_REWARDS_BANNER"
        }else if(title.equals("Save at the pump", true)){
            pushSection = "GAS_REWARDS_BANNER"
        }else if(title.equals("How it works", true)){
            pushSection = "FOR_U_REWARDS_BANNER"
        }else if(title.equals("Points history", true)){
            pushSection = "POINTS_HISTORY_BANNER"
        }

        return pushSection
    }

    /**
     * Returns null when the AEM loyalty hub data has no error state, so the tabbed carousel then
     * shows an empty list without an error view.
     */
    fun getErrorStateUiModel(errorCode: String?): RsHistoryUiModel? {
        val emptyState: ErrorState? =
            aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.rewardsSimplified?.v1?.pointsForServices?.errorState

        var emptyViewUiModel: RsHistoryUiModel? = null
        if (emptyState != null) {
            val title = emptyState.title
            val subTitle = emptyState.subTitle
            // Uses the same relative-path rule as the boost-your-points empty state: paths that
            // are not valid URLs get the banner host prefixed.
            val emptyViewImageUrl = if (URLUtil.isValidUrl(emptyState.imageUrl)) {
                emptyState.imageUrl
            } else {
                Settings.getBannerHostURL()+ emptyState.imageUrl
            }
            val ctaLink = emptyState.ctaLink
            emptyViewUiModel = RsHistoryUiModel(
                errorTitle = title,
                errorSubTitle = subTitle,
                errorCtaLink = ctaLink,
                errorImageUrl = emptyViewImageUrl,
                errorCode = errorCode
            )
        }

        return emptyViewUiModel
    }

    /**
     * Reloads the member's shopping list (the clipped offers) of the selected store, which the
     * repository keeps in the local database, so the clipped state shown elsewhere follows a
     * reward clip.
     */
    suspend fun fetchMyShoppingListData(): Resource<List<ShoppingList>> =
        ShoppingListRepository.getInstance(Settings.GetSingltone().appContext)
            .fetchMyShoppingListV2(fetchSelectedStoreInfo().locactionId)
}
