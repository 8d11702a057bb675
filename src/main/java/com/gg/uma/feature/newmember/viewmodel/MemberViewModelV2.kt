/*
 * Backs the member tab screen. It builds the list of member tiles, fetches savings, scorecard,
 * FreshPass, profile, household and celebration-offer data, and pushes the results to the view
 * through LiveData, a StateFlow and data-binding observable fields. getMemberItems builds a new
 * tile list from the current observable fields and feature flags on every call, so each update
 * first writes those fields and then posts a rebuilt list to _memberItemsLiveData or
 * _updateListItem. runningCalls records in-flight requests so that most fetchers skip a second
 * start until serviceDone removes the entry. A separate celebratory list, with its own analytics
 * tag helpers, drives the celebration carousel, and its dismissals are stored in UserPreferences.
 */
package com.gg.uma.feature.newmember.viewmodel

import android.net.Uri
import android.view.View

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.api.model.reward.Scorecard
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCase
import com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.newmember.model.MemberV2ApiResponseParamModel
import com.gg.uma.feature.newmember.model.NewMemberPurchasesUiModel
import com.gg.uma.feature.newmember.model.NewMemberUiModel
import com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.model.YearEndReviewMemberTabUiModel
import com.gg.uma.feature.newmember.model.yearEndReviewUiModelMapper
import com.gg.uma.feature.newmember.usecase.MemberV2UseCaseImpl
import com.gg.uma.feature.newmember.utils.ApiCall
import com.gg.uma.feature.newmember.utils.MergerProgressPercentage
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionNextStep
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionPercentage
import com.gg.uma.feature.newmember.utils.isBothIdentityAdded
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.showProfileCompletionData
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.yearendreview.model.AccountBannerOption
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.SavingsObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.model.profile.Factor
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.api.PharmacyApi
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Also acts as the click listener for member tiles and in-progress orders, turning each tap into
 * an integer on navigationLiveData. userPreferences may be null; the methods that read it then
 * either do nothing or fall back to a default value or string.
 */
class MemberViewModelV2(
    private val homeUseCase: HomeUseCase,
    internal val userPreferences: UserPreferences? = null,
    private val savingsRepository: SavingsRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val orderRepository: OrderRepository,
    private val fpRepository: FPRepository,
    private val rewardSummaryRepoImpl: RewardSummaryRepoImpl,
    private val profileRepository: ProfileRepository,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    internal val memberV2UseCase: MemberV2UseCaseImpl,
    internal val loyaltyHubDealsUseCase: LoyaltyHubDealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase
) : BaseObservableViewModel(), OnClick<Any> {

    /**
     * Holds the last wrapper returned by fetchFreshPass. It is assigned on the IO dispatcher
     * before the outcome is posted, and stays null until the first fetch finishes.
     */
    var subscriptionsDetailsResponseWrapper: DataWrapper<SubscriptionsDetails>? = null
    var callPushSettingsTrackAction: Boolean = false

    /**
     * Set by setMemberTitle during init, to the user's first name in title case or to a fallback
     * string.
     */
    val headerTitle: ObservableField<String> = ObservableField("")
    /**
     * Starts as the default household subtitle and is replaced by updateFamilyMemberTileSubTitle.
     * getMemberItems reads it when building the household tile, so it must be updated before the
     * list is rebuilt.
     */
    val hhSubTitle: ObservableField<String> =
        ObservableField(BannerUtils.getString(R.string.household_members_subtitle))
    /**
     * Subtitle text for the FreshPass tile, where empty means no subtitle. It is written by
     * setFreshPassSubTitle, handleSubscriptionResponse, handleFreshPassResponse and
     * clearFreshPassSubTitle, and read through getFreshPassSubTitle.
     */
    val freshPassStatus: ObservableField<String> = ObservableField("")
    var isFreshPassSubTitleExist: ObservableField<Boolean> = ObservableField(false)

    /**
     * Receives whole tile lists from the combined-API path (getMemberV2Data,
     * getFreshPassSubscriptionData). The older per-call paths post to _memberItemsLiveData
     * instead.
     */
    private val _updateListItem = MutableLiveData<List<BaseUiModel>>()
    var updateListItem: LiveData<List<BaseUiModel>> = _updateListItem
    /**
     * Filled either by savingsRepository in fetchRewardSavings or by a SUCCESS wrapper posted in
     * getMemberV2Data. The rewardsAvailable and lifetimeSavingsContentDescription getters read it
     * only when its status is SUCCESS and its data is non-null.
     */
    var savingsLiveData: MutableLiveData<DataWrapper<Savings?>?> = MutableLiveData()
    /**
     * setSavingsDetailBreakdownUiState replaces this value with a copy, so collectors receive a
     * new instance on every update.
     */
    val savingsDetailBreakdownUiState =
        MutableStateFlow(SavingsDetailBreakdownViewStateFlow())

    /**
     * getMemberItems reads its current value into the purchases tile. fetchOrderStatus posts null
     * when the order history has no data.
     */
    var orderHistoryLiveData: MutableLiveData<OrderStatusCarouselUiModel> =
        MutableLiveData()
    /**
     * Receives null when the scorecard request fails; updateScoreCardInfo turns null into the
     * default points text.
     */
    var scoreCardLiveData: MutableLiveData<Scorecard> = MutableLiveData()
    private val _memberItemsLiveData = MutableLiveData<List<BaseUiModel>>()
    val memberItemsLiveData: LiveData<List<BaseUiModel>> = _memberItemsLiveData
    /**
     * Carries either a tile's itemIndex from onClick(view, dataModel), or 5, 6 or 7 from taps on
     * in-progress orders.
     */
    private val _navigationLiveData = MutableLiveData<Int>()
    val navigationLiveData: LiveData<Int> = _navigationLiveData
    /**
     * Names of requests currently in flight. The fetch methods check this list before adding their
     * entry, serviceDone removes an entry, and callsDoneRunning reports whether the list is empty.
     */
    val runningCalls: MutableList<ApiCall> = mutableListOf()
    /**
     * clipOffer posts the clip use case's response here unchanged.
     */
    private val _clipOfferLiveData = SingleLiveEvent<Resource<Void?>>()
    val clipOfferLiveData: LiveData<Resource<Void?>> get() = _clipOfferLiveData

    /**
     * Pair of the email/SMS category and a flag. It starts as ("", false);
     * checkContextualTouchPoint posts the fetched category with true, and getContextualUserMessage
     * reads the category.
     */
    var contextualTouchPointViewData: MutableLiveData<Pair<String, Boolean>> =
        MutableLiveData(Pair("", false))
    /**
     * Posted by updateContextualTouchPoint: true only when the preference update returns SUCCESS.
     */
    var isContextualOptInApiSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    var shouldShowSettingOptionLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Mirrors userPreferences.mergeAccountProgress after each call to updateProgressBarValue or
     * initializeMergeProgressValue.
     */
    var mergeProgressValue: MutableLiveData<Int> = MutableLiveData(0)
    var isProgressBarShown: ObservableField<Boolean> = ObservableField(false)

    /**
     * Items of the celebration carousel. fetchCelebratoryOffersData puts the year-end review item
     * first, followed by offers. removeCelebrationItemFromList filters it, and the impression and
     * message helpers index into it by position.
     */
    var celebratoryList: SingleLiveEvent<List<BaseUiModel>> = SingleLiveEvent()

    /**
     * This setter notifies its binding id on every assignment, even when the value is unchanged.
     */
    @get:Bindable
    var shouldDisplayCelebrationMoments: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldDisplayCelebrationMoments)
        }
    @get:Bindable
    var shouldShowContextualComposeView: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldShowContextualComposeView)
        }
    /**
     * Unlike the neighbouring setters, this one notifies only when the value changes. It is set
     * from the showAccountSHFlow callback, and while it is true getMemberItems leaves out the
     * profile completion tile.
     */
    @get:Bindable
    var shouldShowMergeProgressComposeView: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.shouldShowMergeProgressComposeView)
            }
        }
    @get:Bindable
    var shouldShowSavingsBreakdownAppbar: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldShowSavingsBreakdownAppbar)
        }
    @get:Bindable
    var shouldShowSavingsBreakdownView: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldShowSavingsBreakdownView)
        }
    val freshPassStatusLiveData = MutableLiveData<SubscriptionsDetails>()
    val mergeStatusLiveData = MutableLiveData<String>()
    /**
     * Posted as true with NOT_SUBSCRIBED when FreshPass is missing, cancelled or in an
     * unrecognised state, and as true with ERROR when the fetch fails for another reason.
     */
    private val _isUnSubscribed =
        MutableLiveData<Pair<Boolean, MemberSubscriptionTypes>>(false to MemberSubscriptionTypes.NOT_SUBSCRIBED)
    val isUnSubscribed: LiveData<Pair<Boolean, MemberSubscriptionTypes>> = _isUnSubscribed

    /**
     * Text bound for the points balance; updateScoreCardInfo rewrites it from each scorecard.
     */
    val pointsAvailable: ObservableField<String> =
        ObservableField(BannerUtils.getString(R.string.points_scorecard))

    /**
     * profileRepository.fetchFullProfile writes into this holder directly when callProfileApiRepo
     * starts a fetch.
     */
    private val _fullProfileLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val fullProfileLiveData: LiveData<DataWrapper<ProfileResponse>> get() = _fullProfileLiveData

    /**
     * Together with the title, subtitle, navigation and icon fields below, this holds the inputs
     * for the profile completion tile that getMemberItems builds. updateMemberList,
     * updateFactorVerificationStatus and updateProfileCompletionBar refresh them.
     */
    private var profileCompletionPercentage = ObservableField(0)
    /**
     * Value retrieved from the elevated-user A/B test. It stays empty until the callback in
     * getElevatedUserABTestValue sets it, and every elevated-flow check reads it.
     */
    var elevatedUserMboxValue: String = ""

    private val profileCompletionTitle: ObservableField<String> = ObservableField("")
    private val profileCompletionSubTitle: ObservableField<String> = ObservableField("")

    private val profileNavigation: ObservableField<ProfileCompletionNavigation> =
        ObservableField(ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED )

    private val profileCompletionIcon: ObservableField<Int> = ObservableField(R.drawable.ic_add_button_icon )

    var profileNavValue = ""

    /**
     * IDs of celebration items already reported. getImpressionValue and getCelebratoryUserMessage
     * add to it, isCelebratoryItemTracked reads it, and fetchCelebratoryOffersData clears it
     * whenever it rebuilds the carousel.
     */
    val celebratoryTrackedIds = HashSet<String>()

    // Year End Review data
    var isYearEndReviewDataAvailable: Boolean = false
    /**
     * fetchCelebratoryOffersData maps this into a carousel item only when
     * isYearEndReviewDataAvailable is true and the tile has not been dismissed.
     */
    var yearEndReviewData: AccountBannerOption? = null

    var shouldShowSincerelyHealth: Boolean = false
    /**
     * Updated by updateMergeProgressBasedOnTimestamp each time more than 60000 ms have passed
     * since the timestamp it receives.
     */
    var lastNavigationTimestamp: Long? = null
    var celebrationUiModel: DealUiModel? = null

    /**
     * Order matters here. The title is set first, then the A/B retrieval starts, and its callback
     * later rebuilds the list through updateMemberList. The first list includes the profile
     * completion tile only if elevatedUserMboxValue has already been set by then.
     */
    init {
        setMemberTitle()
        initiateABTestingCall()
        _memberItemsLiveData.value = getMemberItems()
    }

    var isMemberFragmentV2ScreenVisible: Boolean = false
    /**
     * Returns null when userPreferences is absent.
     */
    fun getUserProfileCompletionNextStep(): String? {
        return userPreferences?.getUserProfileCompletionNextStep(deliveryTypePreferences)
    }

    /**
     * The last in-progress order tapped. It is kept so that whoever observes navigation values 5,
     * 6 or 7 can read which order was chosen.
     */
    var dataModel: OrderHistoryInProgressOrdersModel? = null


    /**
     * Builds a new list on every call, so changes made to a returned list are not kept. Tiles come
     * in a fixed order: the optional profile completion tile, purchases, wallet, profile and
     * preferences, then household, FreshPass, schedule and save, and pharmacy, each gated by a
     * flag. Each tile's itemIndex is the value onClick later posts as navigation.
     */
    fun getMemberItems(): MutableList<BaseUiModel> {
        val memberItems: MutableList<BaseUiModel> = mutableListOf()

        // The profile completion tile appears only for the elevated A/B values and while the merge
        // progress view is hidden. When present it is always at index 0, which
        // getProfileCompletionHeaderItemData and isCombinationComponents rely on.
        if (getElevatedUserFlowMboxValueStatus() && !shouldShowMergeProgressComposeView) {
            memberItems.add(UserProfileCompleteStatusUIModel(
                title = profileCompletionTitle.get().toString(),
                subTitle = profileCompletionSubTitle.get().toString(),
                // profile completion tile
                itemIndex = 9,
                image = profileCompletionIcon.get(),
                progressIndicatorVal = profileCompletionPercentage.get(),
                itemClickedOn = profileNavigation.get() ?: ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED,
                btnContentDescription = if (profileNavigation.get() == ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_EMAIL
                    || profileNavigation.get() == ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE)
                    BannerUtils.getString(R.string.up_verify_button_accessibility)
                else    BannerUtils.getString(R.string.up_add_button_accessibility)
            ))
        }
        // The carousel comes from whatever orderHistoryLiveData holds right now, which may be
        // null.
        memberItems.add(
            NewMemberPurchasesUiModel(
                image = R.drawable.ic_member_purchase_icon,
                title = BannerUtils.getString(R.string.new_member_purchases_title),
                subTitle = BannerUtils.getString(R.string.new_member_purchases_subtitle),
                itemIndex = 0,
                orderStatusCarousel = orderHistoryLiveData.value
            )
        )
        memberItems.add(NewMemberUiModel(
            image = R.drawable.ic_member_wallet_icon,
            title = BannerUtils.getString(com.dornerel.andztp.R.string.wallet),
            subTitle = BannerUtils.getString(R.string.new_member_wallet_subtitle),
            itemIndex = 4
        ))
        // The new label is offered on this tile; whether it shows comes from UserUtils, and
        // hideNewLabelIfApplicable can turn it off.
        memberItems.add(
            NewMemberUiModel(
                image = R.drawable.ic_profile_and_preferences,
                title = BannerUtils.getString(R.string.profile_and_preferences),
                subTitle = BannerUtils.getString(R.string.profile_and_preferences_sub_title),
                itemIndex = 10,
                shouldShowNewLabel = true,
                isNewLabelVisible = UserUtils.isShowProfilePrefNewLabel()
            )
        )
        // The household tile appears only when the feature flag is on. Its subtitle is a snapshot
        // of hhSubTitle at build time.
        if (UtilFeatureFlagRetriever.isManageHouseholdMembersEnabled())
            memberItems.add(
                NewMemberUiModel(
                    image = getHhIconDrawable(),
                    title = BannerUtils.getString(R.string.family_members_title),
                    subTitle = hhSubTitle.get().toString(),
                    itemIndex = 8
                )
            )
        // FreshPass is the only tile with itemIndex 2; getFreshItemDetailsFromMemberList finds it
        // by that value.
        if (!Utils.hideFreshPass()) {
            memberItems.add(
                NewMemberUiModel(
                    image = R.drawable.ic_member_fp_icon,
                    title = BannerUtils.getString(R.string.fresh_pass),
                    subTitle = getFreshPassSubTitle(),
                    itemIndex = 2,
                    shouldShowNewLabel = true
                )
            )
        }
       if (Utils.saveAndScheduleVisibility()) {
            memberItems.add(
                NewMemberUiModel(
                    image = R.drawable.ic_sns_icon,
                    title = BannerUtils.getString(R.string.my_account_schedule_and_save_title),
                    subTitle = BannerUtils.getString(R.string.my_account_schedule_and_save_subtitle),
                    itemIndex = 3
                )
            )
        }
        if (!Utils.hidePharmacy()) {
            memberItems.add(
                NewMemberUiModel(
                    image = R.drawable.ic_member_pharmacy_icon,
                    title = BannerUtils.getString(R.string.new_member_pharmacy_title),
                    subTitle = BannerUtils.getString(R.string.new_member_pharmacy_subtitle),
                    itemIndex = 1
                )
            )
        }
        return memberItems
    }

    /**
     * Starts the elevated-user A/B retrieval only when the profile completion bar flag is on;
     * otherwise elevatedUserMboxValue stays empty.
     */
    fun initiateABTestingCall() {
        if (UtilFeatureFlagRetriever.isProfileCompletionBar()) {
            getElevatedUserABTestValue()
        }
    }

    fun getFreshPassSubTitle(): String {
        return freshPassStatus.get().toString()
    }

    /**
     * With the cleanup flag on, a single combined call supplies savings, scorecard, household and
     * FreshPass data. Otherwise three separate fetches run, and the progress bar stays visible
     * until update() hides it. The discount program call depends only on its own flag.
     */
    fun initiateApisCalls() {
        if (UtilFeatureFlagRetriever.isMemberTabV2CodeCleanupEnabled()) {
            getMemberV2Data()
        } else {
            isProgressBarShown.set(true)
            fetchRewardSavings()
            fetchRewardScoreCard()
            if (Utils.hideFreshPass().not()) {
                fetchFreshPass()
            }
        }
        if (UtilFeatureFlagRetriever.isNativeSheerIdEnabled()) {
            callDiscountProgramApi()
        }
    }

    /**
     * Guarded by the ORDER_STATUS entry and run on IO. On data, it casts the result to
     * OrderHistoryCarouselUiModel and wraps its orders for the purchases tile; on no data, it
     * posts null.
     */
    private fun fetchOrderStatus() {
        if (runningCalls.contains(ApiCall.ORDER_STATUS).not()) {
            runningCalls.add(ApiCall.ORDER_STATUS)
            doInIo {
                val result = homeUseCase.getOrderHistoryData(null, null)
                if (result.data != null) {
                    orderHistoryLiveData.postValue(
                        OrderStatusCarouselUiModel(
                            (result.data as OrderHistoryCarouselUiModel).orders
                        )
                    )
                } else {
                    orderHistoryLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * Flow: the household subtitle is updated first so the rebuilt list picks it up, then savings
     * and scorecard are posted, then the FreshPass tile is swapped in, and the list is posted. The
     * ALL entry is removed after either result, so a failed call does not block later checks.
     */
    private fun getMemberV2Data() {
        viewModelScope.launch {
            if (runningCalls.contains(ApiCall.ALL).not()) runningCalls.add(ApiCall.ALL)
            val result = memberV2UseCase.getMemberV2Data()
            if (result.status == Status.SUCCESS) {
                val memberData = result.data as? MemberV2ApiResponseParamModel

                // A missing household section becomes an empty response. With no members and no
                // future households, the subtitle falls through to the shop-and-earn-with-family
                // string.
                val familyMembersData =
                    memberData?.familyMembersDetails ?: FamilyMembersDetailsResponse()
                // Update household tile subtitle
                updateFamilyMemberTileSubTitle(familyMembersData)
                var tempList: List<BaseUiModel> = getMemberItems()

                // update savings and scorecard values
                savingsLiveData.postValue(DataWrapper(memberData?.savings, DataWrapper.STATUS.SUCCESS))
                // Savings are wrapped as SUCCESS even when memberData is null, so checkLiveData
                // then rejects the null data and the getters fall back to their default strings.
                scoreCardLiveData.postValue(memberData?.scorecard)


                // When a FreshPass tile exists, the list is rebuilt and the tile at its index is
                // replaced by the item returned here. That item's subtitle is freshPassSubTitle,
                // set directly on it.
                val freshPassResult = handleFreshPassResponse(memberData?.freshPassData)
                freshPassResult?.let { (item, index) ->
                    tempList = getMemberItems().toMutableList().apply {
                        this[index] = item
                    }
                }

                if (tempList.isNotEmpty()) {
                    _updateListItem.postValue(tempList)
                }
            }
            serviceDone(ApiCall.ALL)
        }
    }

    /**
     * Takes a pair of (subtitle, status) and returns the FreshPass tile with its index, or null
     * when the tile is absent. For example, ("Monthly plan", "") sets freshPassStatus to "Monthly
     * plan", while ("Monthly plan", "X") sets it to "". A null pair counts as ("", "").
     */
    private fun handleFreshPassResponse(freshPassData: Pair<String, String>?): Pair<BaseUiModel, Int>? {
        val (freshPassSubTitle, freshPassStatus) = freshPassData
            ?: Pair("", "")
        // Clears the stored subtitle in two cases: FreshPass is hidden and no data came back, or
        // the status part is non-empty.
        if ((Utils.hideFreshPass() && freshPassData.isNull()) || freshPassStatus.isNotEmpty()) {
            this.freshPassStatus.set("")
        } else {
            this.freshPassStatus.set(freshPassSubTitle)
        }
        // Looked up after freshPassStatus is set, so the list this item comes from already carries
        // the new status text.
        val (freshPassItem, freshPassItemIndex) = getFreshItemDetailsFromMemberList()
        freshPassItem?.let { item ->
            (item as? NewMemberUiModel)?.apply { subTitle=freshPassSubTitle }
            return Pair(item, freshPassItemIndex)
        }
        return null
    }

    /**
     * Retrieves the details of the "Fresh Pass" item from the member list.
     *
     * @return A pair containing the "Fresh Pass" item and its index in the member list.
     * The first element is the "Fresh Pass" item, and the second element is its index in the list.
     * If the item is not found, the pair holds `null` and -1.
     */
    private fun getFreshItemDetailsFromMemberList(): Pair<BaseUiModel?, Int> {
        val freshPassItemIndex = getMemberItems().indexOfFirst { item ->
            item is NewMemberUiModel && item.itemIndex == 2
        }
        if (freshPassItemIndex == -1) return Pair(null, -1)
        // Each getMemberItems call builds the same tiles from the same state, so the index found
        // above matches the tile found here.
        return getMemberItems().find { it is NewMemberUiModel && it.itemIndex == 2 } to freshPassItemIndex
    }

    /**
     * The argument's content is not used; any non-null value just triggers a rebuild that re-reads
     * orderHistoryLiveData.
     */
    fun updateOrderHistoryData(dataModel: OrderSummaryBaseUiModel?) {
        if (dataModel != null) _memberItemsLiveData.value = getMemberItems()
    }

    /**
     * The repository writes into savingsLiveData itself. The flag only chooses which savings
     * endpoint is used.
     */
    private fun fetchRewardSavings() {
        if (runningCalls.contains(ApiCall.REWARD_SAVINGS).not()) {
            runningCalls.add(ApiCall.REWARD_SAVINGS)

            if (UtilFeatureFlagRetriever.isRemoveUcaRewardsApiEnabled()) {
                savingsRepository.getSavingsV2(savingsLiveData)
            } else {
                savingsRepository.getSavings(savingsLiveData)
            }
        }
    }

    /**
     * Guarded by the REWARD_SCORECARD entry so repeated calls, for example from
     * updateProfileCompletionBar, do not start parallel fetches.
     */
    private fun fetchRewardScoreCard() {
        if (runningCalls.contains(ApiCall.REWARD_SCORECARD).not()) {
            runningCalls.add(ApiCall.REWARD_SCORECARD)
            this.getRewardScoreCardData()
        }
    }

    /**
     * Same split as initiateApisCalls: the combined-API FreshPass call, or the older fetch with
     * the progress bar shown.
     */
    fun callFreshPassApiBasedFlag() {
        if (UtilFeatureFlagRetriever.isMemberTabV2CodeCleanupEnabled()) {
            getFreshPassSubscriptionData()
        } else {
            isProgressBarShown.set(true)
            fetchFreshPass()
        }
    }

    /**
     * Not tracked in runningCalls, and nothing is posted on failure. When the data is not a Pair,
     * the cast yields null, which handleFreshPassResponse treats as ("", "").
     */
    private fun getFreshPassSubscriptionData() {
        viewModelScope.launch {
            val result = memberV2UseCase.getFreshPassSubscription()
            if (result.status == Status.SUCCESS) {
                handleFreshPassResponse(result.data as? Pair<String,String>)?.let { (item, index) ->
                    _updateListItem.postValue(getMemberItems().toMutableList().apply {
                        this[index] = item
                    })
                }
            }
        }
    }

    /**
     * Three outcomes: success posts the subscription details, the fixed error code posts
     * NOT_SUBSCRIBED, and anything else posts ERROR. A null response has a null errorCode, and
     * String?.equals returns false for null, so a null response lands in ERROR.
     */
    private fun fetchFreshPass() {
        if (runningCalls.contains(ApiCall.FRESH_PASS).not()) {
            runningCalls.add(ApiCall.FRESH_PASS)
            viewModelScope.launch(Dispatchers.IO) {

                val subscriptionsDetails =
                    fpRepository.fetchDeliverySubscriptionDetailsV2()

                subscriptionsDetailsResponseWrapper = subscriptionsDetails
                when {
                    subscriptionsDetails?.isSuccess == true -> {
                        freshPassStatusLiveData.postValue(subscriptionsDetails.data)
                    }
                    subscriptionsDetails?.errorCode.equals(
                        "OSMS-SUBSCRIPTION-00015",
                        ignoreCase = true
                    ) -> {
                        _isUnSubscribed.postValue(true to MemberSubscriptionTypes.NOT_SUBSCRIBED)
                    }
                    else -> {
                        _isUnSubscribed.postValue(true to MemberSubscriptionTypes.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Removes the first matching entry, so a later fetch of the same kind can start again.
     */
    fun serviceDone(service: ApiCall) {
        runningCalls.remove(service)
    }

    fun callsDoneRunning(): Boolean = runningCalls.isEmpty()

    /**
     * Example: 3 rewards gives "3 " followed by the rewards summary string in lowercase; 0 or
     * fewer, a missing value or a non-success wrapper gives the plain rewards summary string.
     */
    @get:Bindable
    val rewardsAvailable: String
        get() {
            if (
                checkLiveData(
                    savingsLiveData,
                    true
                ) && savingsLiveData.value?.data?.rewards?.rewardsAvailable != null
            ) {
                val rewardsAvailable =
                    savingsLiveData.value?.data?.rewards?.rewardsAvailable ?: 0
                if (rewardsAvailable > 0) {
                    return BannerUtils.getString(R.string.rewards_summary)
                        .lowercase(Locale.US).let {
                            "$rewardsAvailable $it"
                        }
                } else {
                    return BannerUtils.getString(R.string.rewards_summary)
                }
            }
            return BannerUtils.getString(R.string.rewards_summary)
        }

    /**
     * Example: lifetime savings of 12.5 gives the logo string, " 12.5 ", then the saved string,
     * using Double's default text form. A value of 0.0 or less, or no data, gives the plain
     * savings summary.
     */
    @get:Bindable
    val lifetimeSavingsContentDescription: String
        get() {
            if (
                checkLiveData(savingsLiveData, true) && savingsLiveData.value?.data?.savings?.lifetimeSavings != null
            ) {
                val lifeTimeSavings =
                    savingsLiveData.value?.data?.savings?.lifetimeSavings ?: 0.0

                if (lifeTimeSavings > 0.0) {
                    return BannerUtils.getString(R.string.for_u_logo) + " " + lifeTimeSavings + " " + BannerUtils.getString(
                        R.string.savings_summary_saved
                    )

                } else {
                    return BannerUtils.getString(R.string.savings_summary)
                }
            }
            return BannerUtils.getString(R.string.savings_summary)

        }

    /**
     * An empty first name and missing preferences both fall back to the same member string.
     */
    fun setMemberTitle() {
        userPreferences?.let {
            if (it.firstName.isEmpty()) {
                headerTitle.set(BannerUtils.getString(R.string.fp_from_member))
            } else {
                headerTitle.set(
                   StringUtils.toTitleCase(it.firstName)
                )
            }
        } ?: headerTitle.set(BannerUtils.getString(R.string.fp_from_member))
    }

    /**
     * Active-like statuses (active, trial, pending activation, pending cancellation) set a monthly
     * or annual subtitle. A null plan type posts NOT_SUBSCRIBED, and any other plan type leaves
     * the subtitle as it was. Suspended shows the renew text, and every other status posts
     * NOT_SUBSCRIBED. The tile list is always reposted with postValue, so this can run off the
     * main thread.
     */
    fun setFreshPassSubTitle(subscriptionsDetails: SubscriptionsDetails) {
        when (subscriptionsDetails.data?.status) {
            FPSubscriptionData.SubscriptionStatusTypes.ACTIVE,
            FPSubscriptionData.SubscriptionStatusTypes.TRIAL,
            FPSubscriptionData.SubscriptionStatusTypes.PENDING_ACTIVATION,
            FPSubscriptionData.SubscriptionStatusTypes.PENDING_CANCELLATION -> {
                subscriptionsDetails.data?.subscriptionType?.let { subscriptionType ->
                    if (subscriptionType == FPSubscriptionData.SubscriptionType.MONTHLY_PLAN) {
                        freshPassStatus.set(BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_monthly))
                    } else if (subscriptionType == FPSubscriptionData.SubscriptionType.ANNUAL_PLAN) {
                        freshPassStatus.set(BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_annual))
                    }
                } ?: _isUnSubscribed.postValue(true to MemberSubscriptionTypes.NOT_SUBSCRIBED)
            }

            FPSubscriptionData.SubscriptionStatusTypes.SUSPENDED -> {
                freshPassStatus.set(
                    BannerUtils.getString(
                        R.string.new_member_fresh_pass_subtitle_suspended,
                        BannerUtils.getString(R.string.new_member_fresh_pass_renew)
                    )
                )
            }

            FPSubscriptionData.SubscriptionStatusTypes.CANCELLED -> {
                _isUnSubscribed.postValue(true to MemberSubscriptionTypes.NOT_SUBSCRIBED)
            }

            else -> {
                _isUnSubscribed.postValue(true to MemberSubscriptionTypes.NOT_SUBSCRIBED)
            }
        }
        _memberItemsLiveData.postValue(getMemberItems())
    }

    /**
     * Call this after savingsLiveData changes. It makes the binding re-read both savings getters
     * and hides the progress bar shown by the separate-fetch path.
     */
    fun update() {
        notifyPropertyChanged(BR.rewardsAvailable)
        notifyPropertyChanged(BR.lifetimeSavingsContentDescription)
        isProgressBarShown.set(false)
    }

    /**
     * With isSuccess true, this needs SUCCESS status and non-null data. With false, it needs
     * FAILED status and does not look at the data.
     */
    private fun <T> checkLiveData(liveData: LiveData<out DataWrapper<T>?>, isSuccess: Boolean): Boolean {
        if (liveData.value?.status == if (isSuccess) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED) {
            if (isSuccess && liveData.value?.data == null) {
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Builds a URI whose scheme comes from the formatted banner string, with
     * pushsection=orderdetails and orderid as query parameters. For example, order "123" ends with
     * ?pushsection=orderdetails&orderid=123. A null banner returns null.
     */
    fun getEditOrdersDeepLinkUrlSchema(banner: Banners?, orderNumber: String): Uri? {
        if (banner == null) {
            return null
        }
        val builder = Uri.Builder()
        builder.scheme(
            Settings.GetSingltone().getAppContext().getString(
                R.string.deeplink_banner_url_scheme,
                Settings.GetSingltone().getAppContext()
                    .getString(banner.alternativeBannerName)
            )
        )
        builder.appendQueryParameter(
            "pushsection",
            "orderdetails"
        )
        builder.appendQueryParameter("orderid", orderNumber)

        return builder.build()
    }

    /**
     * Returns null when no banner is given; otherwise it compares the lowercased name.
     */
    fun isCorrectBanner(banner: String? = null): Boolean? =
        banner?.lowercase()?.let { BannerUtils.isSameBanner(it) }

    /**
     * Preferences are cleared before the order is stored, so the clear cannot wipe the order just
     * set for modification.
     */
    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun ebtSnapWebUrl(banner: String?): String =
        orderRepository.getFormatedSnap2WebTextAndUrl(
            bannerDisclaimerPreferences.snapv2OssUrl, bannerName = banner.orEmpty()
        )


    /**
     * Handles only in-progress order taps. It stores the order, then posts 5 when editing is
     * allowed, else 6 when tracking is shown, else 7. Edit takes precedence over track.
     */
    override fun onClick(dataModel: Any, pos: Int, type: String, view: View?) {
        when (dataModel) {
            is OrderHistoryInProgressOrdersModel -> {
                this.dataModel = dataModel
                if (dataModel.isEditOrderButtonClickable == true) {
                    _navigationLiveData.value = 5
                } else if (dataModel.showTrackOrder) {
                    _navigationLiveData.value = 6
                } else {
                    _navigationLiveData.value = 7
                }
            }
        }
    }

    /**
     * Forwards the tapped tile's itemIndex as the navigation value; a null index posts nothing and
     * other types are ignored. It uses setValue, so it must run on the main thread.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (dataModel) {
            is NewMemberUiModel -> {
                dataModel.itemIndex?.let {
                    _navigationLiveData.value = it
                }
            }
            is NewMemberPurchasesUiModel -> {
                dataModel.itemIndex?.let {
                    _navigationLiveData.value = it
                }
            }
            is UserProfileCompleteStatusUIModel -> {
                dataModel.itemIndex?.let {
                    _navigationLiveData.value = it
                }
            }
        }
    }

    /**
     * Sorts the plans in place by trialDuration, ascending, before emitting, so later lookups such
     * as getTrialDuration's first() see the shortest trial first.
     */
    fun fetchDeliverySubscriptionPlans(): LiveData<DataWrapper<SubscriptionPlansResponse>> = liveData {
        val subscriptionPlans = fpRepository.fetchDeliverySubscriptionPlans()
        subscriptionPlans.data?.plansDetails?.subscriptions?.sortBy { it.trialDuration }
        emit(subscriptionPlans)
    }

    /**
     * Checks run in order: a no-trial plan gives the renew text, a returning customer gives the
     * subscribe text, a zero trial gives an empty subtitle, and otherwise the trial subtitle is
     * filled with the duration from getTrialDuration. For example, an extended trial of 30 goes
     * into the trial string. The tile list is reposted afterwards.
     */
    fun handleSubscriptionResponse(subscriptionPlans: SubscriptionPlansDetails) {
        if (isNoFreeTrial(subscriptionPlans.subscriptions)) {
            freshPassStatus.set(
                BannerUtils.getString(
                    R.string.new_member_fresh_pass_subtitle_suspended,
                    BannerUtils.getString(R.string.new_member_fresh_pass_renew)
                )
            )
        } else if (!subscriptionPlans.returningCustomer.isNull() && subscriptionPlans.returningCustomer == true) {
            freshPassStatus.set(
                BannerUtils.getString(
                    R.string.new_member_fresh_pass_subtitle_suspended,
                    BannerUtils.getString(R.string.new_member_fresh_pass_subscribe)
                )
            )
        } else if (getTrialDuration(subscriptionPlans.subscriptions) == 0)
            freshPassStatus.set("")
        else
            freshPassStatus.set(
                BannerUtils.getString(
                    R.string.new_member_fresh_pass_trial_subtitle,
                    getTrialDuration(subscriptionPlans.subscriptions)
                        .let { if (it == 0) BannerUtils.getString(R.string.empty) else it })
            )

        _memberItemsLiveData.postValue(getMemberItems())
    }

    /**
     * True when any plan has a zero trial and its campaign marks no trial; a null list gives
     * false.
     */
    fun isNoFreeTrial(subscriptionPlans: ArrayList<SubscriptionsList>?): Boolean {
        subscriptionPlans?.let {
            for (subscription in it) {
                if (subscription.trialDuration == 0 && subscription.campaignRules?.isNoTrial == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Prefers the trialDuration of the first plan flagged as extended trial, when it is non-null;
     * otherwise it uses the first plan's regularTrialDuration. A null list gives 0, and a non-null
     * list must not be empty because first() throws on an empty list.
     */
    private fun getTrialDuration(subscriptionPlans: ArrayList<SubscriptionsList>?): Int {

        val firstItem = subscriptionPlans?.find { it.isExtendedTrialDuration == true }
        firstItem?.trialDuration?.let {
            return it
        }
        return subscriptionPlans?.first()?.regularTrialDuration ?: 0
    }

    /**
     * Clears the subtitle and reposts the list so the FreshPass tile loses its text.
     */
    fun clearFreshPassSubTitle() {
        freshPassStatus.set("")
        _memberItemsLiveData.postValue(getMemberItems())
    }

    /**
     * Runs on IO and posts the scorecard on SUCCESS, or null on any other status.
     */
    private fun getRewardScoreCardData() {
        doInIo {
            val response = rewardSummaryRepoImpl.getRewardScoreCardAPIDataV2()
            if (response.status == Status.SUCCESS) {
                scoreCardLiveData.postValue(response.data)
            } else {
                scoreCardLiveData.postValue(null)
            }
        }
    }

    /**
     * Examples: a balance of 0 or less, or null, gives the default text; 1 gives "1" plus the
     * singular point string; 12345 gives "12,345" plus the points string, with grouping that
     * follows the default locale.
     */
    fun updateScoreCardInfo(scorecard: Scorecard?) {
        if (scorecard != null) {
            val balance = scorecard.balance
            balance?.let {
                if (it <= 0) {
                    pointsAvailable.set(getDefaultText())
                } else {
                    if (it == 1) pointsAvailable.set("$it ${BannerUtils.getString(R.string.point)}")
                    else pointsAvailable.set(
                        "${
                            String.format(
                                Locale.getDefault(),
                                "%,d",
                                it
                            )
                        } ${BannerUtils.getString(R.string.points_scorecard)}"
                    )
                }
            } ?: pointsAvailable.set(getDefaultText())
        } else {
            pointsAvailable.set(getDefaultText())
        }
    }

    /**
     * Asks for factors to be added when either the email or the phone factor is unverified or
     * unknown. Does nothing without preferences.
     */
    private fun callProfileAPI() {
        userPreferences?.let {
            if ((it.isEmailFactorVerified == null || it.isEmailFactorVerified == false) || (it.isPhoneFactorVerified == null || it.isPhoneFactorVerified == false)) {
                callProfileApiRepo(true)
            } else {
                callProfileApiRepo(false)
            }
        }
    }

    private fun getDefaultText(): String {
        return BannerUtils.getString(
            R.string.points_scorecard
        )
    }

    /**
     * Counts active members plus future members that have an invitation ID and a non-expired,
     * non-null status. Example: 1 active member and 1 pending invite make 2, so the manage string
     * is chosen if this user is the active head of household, and the view string otherwise.
     */
    fun updateFamilyMemberTileSubTitle(
        familyMembersDetailsResponse: FamilyMembersDetailsResponse
    ) {
        // Total Member
        val totalActiveMembers = familyMembersDetailsResponse.membersList
            ?.filter {
                it.status.equals("ACTIVE", ignoreCase = true)
            }
            ?: emptyList()
        val totalFutureMembers = familyMembersDetailsResponse.futureMembersList
            ?.filter {
                !(it.invitationId.isNullOrEmpty() || it.status == null || it.status.equals(
                    "expired", ignoreCase = true
                ))
            }
            ?: emptyList()
        val totalFamilyMembers = totalActiveMembers.size + totalFutureMembers.size
        val isMultipleMembers = totalFamilyMembers > 1

        // Head Of Household
        val safeCustUuID = userPreferences?.safeCustUuID ?: ""
        val isHeadOfHousehold = totalActiveMembers.any {
            it.customerId == safeCustUuID && it.headOfHousehold == true
        }
        // Pending Invitation
        val isInvitationPending = familyMembersDetailsResponse.futureHouseholdsList?.any {
            !(it.status.equals("expired", ignoreCase = true))
        } == true

        // Priority: multiple members first, then a pending household invitation, then the default
        // shop-and-earn string.
        val familyProfileSection = when {
            isMultipleMembers -> BannerUtils.getString(
                if (isHeadOfHousehold)
                    R.string.manage_your_family_profile
                else
                    R.string.view_your_family_profile
            )

            isInvitationPending -> BannerUtils.getString(
                R.string.invitation_message
            )

            else -> BannerUtils.getString(
                R.string.shop_and_earn_with_family
            )
        }
        hhSubTitle.set(familyProfileSection)
    }

    /** CALLING PROFILE API**/
    private fun callProfileApiRepo(factorsToAdd: Boolean) {
        if (runningCalls.contains(ApiCall.PROFILE).not()) {
            runningCalls.add(ApiCall.PROFILE)
            profileRepository.fetchFullProfile(
                _fullProfileLiveData,
                factorsToAdd
            )
        }
    }

    /**
     * Stores whether the user is in the merge test group. It starts the status step on IO only for
     * group users who also pass shouldCallMergeStatusApi; otherwise it sets an empty status with
     * setValue, which needs the callback to run on the main thread.
     */
    fun callMergeAccountStatusApi() {
        com.gg.uma.feature.mergeaccount.utils.Utils.showMergeAccount {
            userPreferences?.isMergeAccountTestGroupUser = it
            if (shouldCallMergeStatusApi() && it) {
                doInIo { callMergeAccountStatusStep() }
            } else
                mergeStatusLiveData.setValue("")
        }
    }

    /**
     * The discount program result is not used here; the call only runs the use case on IO.
     */
    fun callDiscountProgramApi() {
        doInIo {

            memberV2UseCase.getDiscountProgram()

        }
    }


    /**
     * Advances the stored merge progress by TEN, except when it equals EIGHTY, where it steps back
     * by TWENTY, so repeated calls cycle below that value. It then mirrors the result to
     * mergeProgressValue.
     */
    fun updateProgressBarValue() {

        userPreferences?.let { prefs ->

            prefs.mergeAccountProgress +=
                if (prefs.mergeAccountProgress == MergerProgressPercentage.EIGHTY.value) {
                    -MergerProgressPercentage.TWENTY.value
                } else {
                    MergerProgressPercentage.TEN.value
                }
            mergeProgressValue.value = prefs.mergeAccountProgress

        }
    }

    /**
     * Only a ZERO value is raised to TEN, so a fresh user starts with visible progress and an
     * existing value is kept.
     */
    fun initializeMergeProgressValue() {

        userPreferences?.let { prefs ->

            if (prefs.mergeAccountProgress == MergerProgressPercentage.ZERO.value) {
                prefs.mergeAccountProgress = MergerProgressPercentage.TEN.value
            }

            mergeProgressValue.value = prefs.mergeAccountProgress

        }
    }

    /**
     * The delivery address status is updated first, even for a null profile. A factor flag is only
     * ever raised from unverified or unknown, never lowered: email uses the first email's factor
     * status compared with "ACTIVE", and phone uses ProfileConstants. The completion percentage
     * and tile list are then recomputed.
     */
    fun updateFactorVerificationStatus(profileResponse: ProfileResponse?) {
        updateDeliveryAddressStatus(profileResponse)
        profileResponse?.let {
            userPreferences?.let { pref ->
                profileResponse.profile?.emails?.let { emailList ->
                    if (emailList.isNotEmpty() && (pref.isEmailFactorVerified== null || pref.isEmailFactorVerified == false)) {
                        pref.isEmailFactorVerified =
                            getFactorStatus(emailList[0].factor) == "ACTIVE"
                    }}
                profileResponse.profile?.phones?.let { phoneList ->
                    if(phoneList.isNotEmpty() && (pref.isPhoneFactorVerified== null || pref.isPhoneFactorVerified== false)) {

                        pref.isPhoneFactorVerified = ProfileConstants.isPhoneFactorVerified(phoneList)
                    }}

                profileCompletionPercentage.set(pref.getUserProfileCompletionPercentage(deliveryTypePreferences))
                updateMemberList()
            }
        }
    }

    /**
     * A null profile, or a profile with no delivery-purpose address, stores false.
     */
    fun updateDeliveryAddressStatus(profileResponse: ProfileResponse?) {
        userPreferences?.isUserDeliveryAddressAvailable =
            profileResponse?.addresses?.any { ProfileConstants.isPurposeDelivery(it?.purposes) } == true
    }

    /**
     * The triple from showProfileCompletionData supplies the title and subtitle pair and the
     * navigation target. Verify targets get the verify icon; every other target gets the add icon.
     * The list is reposted even when there is no completion data.
     */
    private fun updateMemberList() {
        userPreferences?.let {
            val profileData = it.showProfileCompletionData(deliveryTypePreferences)
            profileData?.let { data ->
                profileCompletionTitle.set(data.second.first)
                profileCompletionSubTitle.set(data.second.second)
                profileNavigation.set(data.third)
                profileCompletionIcon.set(if(data.third==ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_EMAIL || data.third== ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE)
                    R.drawable.ic_verify_button_icon else R.drawable.ic_add_button_icon)
            }
        }
        _memberItemsLiveData.value = getMemberItems()
    }

    /**
     * Relies on the profile tile being first when present; otherwise index 0 holds the purchases
     * tile and the cast yields null.
     */
    fun getProfileCompletionHeaderItemData() :UserProfileCompleteStatusUIModel? {
        return if (getMemberItems().isNotEmpty())
            getMemberItems()[0] as? UserProfileCompleteStatusUIModel
        else null
    }
    private fun getFactorStatus(factor: Factor?): String {
        return factor?.status ?: ""
    }


    /**
     * True when the stored home delivery address is null or empty.
     */
    @get:Bindable
    val isNoDeliveryAddress: Boolean
        get() {
            val deliveryAddress = deliveryTypePreferences.deliveryHomeAddress
            return deliveryAddress.isNullOrEmpty()
        }
    @get:Bindable
    val getDeliveryZipcode: String
        get() {
            return deliveryTypePreferences.homeAddressZipCode
        }

    /**
     * Refreshes the percentage and tile, then fetches the scorecard once the other profile info is
     * complete or both identities are added.
     */
    fun updateProfileCompletionBar() {
        userPreferences?.let { userPref ->
            profileCompletionPercentage.set(userPref.getUserProfileCompletionPercentage(deliveryTypePreferences))
            updateMemberList()
            if (userPref.isOtherProfileInfoCompleted(Util.deliveryTypePreferences) || userPref.isBothIdentityAdded()) {
                fetchRewardScoreCard()
            }
        }
    }

    /**
     * In the callback, an unexpected response type leaves elevatedUserMboxValue empty. For the
     * elevated values it fetches the profile, then applies the merge-progress flag, rebuilds the
     * list and re-sets celebratoryList to its own value so its observers run again with the new
     * layout.
     */
    fun getElevatedUserABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
            "",
            true,
            object : AbTestingCallBack {

                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    elevatedUserMboxValue =
                        (responseV2 as? ABTestingResponseV2.PrefetchElevatedUserFlow)?.abTestValue.orEmpty()

                    if (getElevatedUserFlowMboxValueStatus()) {
                        callProfileAPI()

                        com.gg.uma.feature.mergeaccount.utils.Utils.showAccountSHFlow {
                            this@MemberViewModelV2.shouldShowMergeProgressComposeView = it
                            updateMemberList()
                            celebratoryList.setValue(celebratoryList.value)
                        }
                    }
                }
            })
    }

    /**
     * True only when the profile completion flag is on and the value equals either the
     * mbox_content_b or the mbox_content_c string, ignoring case.
     */
    fun getElevatedUserFlowMboxValueStatus(): Boolean {
        if (UtilFeatureFlagRetriever.isProfileCompletionBar() && elevatedUserMboxValue.isNotNullOrEmpty()
            && ((elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                ignoreCase = true
            ))
                    || (elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                ignoreCase = true
            )))) {
            return true
        }
        return false
    }

    /**
     * Narrower than getElevatedUserFlowMboxValueStatus: only the mbox_content_b value qualifies.
     */
    fun getElevatedFlowMboxValueWithRewards(): Boolean {
        return UtilFeatureFlagRetriever.isProfileCompletionBar() && elevatedUserMboxValue.isNotNullOrEmpty() && (elevatedUserMboxValue.equals(
            BannerUtils.getString(R.string.mbox_content_b),
            ignoreCase = true
        ))
    }

    /**
     * Reads the email/SMS opt-in category on IO and posts it with true so the contextual view can
     * decide what to show.
     */
    fun checkContextualTouchPoint() {
        doInIo {
            val emailOrSmsCategory =
                ContextualTouchPointWrapper.getOffersPrefEmailSmsOptChoice(
                    userPreferences?.safeCustUuID ?: ""
                )
            contextualTouchPointViewData.postValue(Pair(emailOrSmsCategory, true))
        }
    }

    /**
     * Sends an opt-in for the given channel and reports only whether the returned wrapper has
     * SUCCESS status.
     */
    fun updateContextualTouchPoint(channel: String) {
        doInIo {
            val emailOrSmsCategory =
                ContextualTouchPointWrapper.updatePreferenceToPatchApi(
                    userPreferences?.safeCustUuID ?: "", true, channel
                )

            isContextualOptInApiSuccess.postValue(emailOrSmsCategory.status == DataWrapper.STATUS.SUCCESS)
        }
    }

    /**
     * The offers fetch starts first and runs while the tracked IDs are cleared and the year-end
     * review item is added, so that item always comes before the offers.
     * shouldDisplayCelebrationMoments is true only when the list has items and
     * isCelebrationMomentsEnabled agrees.
     */
    fun fetchCelebratoryOffersData() {
        doInIo {
            val offersList = async { fetchCelebratoryOffersList() }

            celebratoryTrackedIds.clear()
            val finalList = mutableListOf<BaseUiModel>()

            finalList.clear()

            // Add Year End Review item if available
            if (isYearEndReviewDataAvailable && userPreferences?.yearEndReviewOnMemberTabDismissed == false) {
                yearEndReviewData?.let {

                    val uiModel = it.yearEndReviewUiModelMapper()

                    uiModel?.let { item ->
                        finalList.add(item)
                    }

                }
            }

            // Add offers if available
            offersList.await()?.let { finalList.addAll(it) }

            shouldDisplayCelebrationMoments = if (finalList.isNotEmpty()) {
                isCelebrationMomentsEnabled()
            } else {
                false
            }

            // Always post the final list, even if empty
            celebratoryList.postValue(if (finalList.isEmpty()) emptyList() else finalList)
        }
    }

    /**
     * Example: birthday flag on and not dismissed gives true, even if the anniversary and year-end
     * review items are off. Missing preferences make every part false.
     */
    fun isCelebrationMomentsEnabled(): Boolean {
        val isBirthdayEnabled = UtilFeatureFlagRetriever.isBirthdayCelebrationEnabled() &&
                userPreferences?.birthdayCelebrationDismissed == false

        val isAnniversaryEnabled = UtilFeatureFlagRetriever.isWorkCelebrationEnabled() &&
                userPreferences?.anniversaryCelebrationDismissed == false

        val isYearEndReviewEnabled = isYearEndReviewDataAvailable && (userPreferences?.yearEndReviewOnMemberTabDismissed == false)

        return isBirthdayEnabled || isAnniversaryEnabled || isYearEndReviewEnabled
    }

    /**
     * Needs the self-merge flag plus either a PENDING merge request, ignoring case, or merge
     * eligibility.
     */
    fun shouldCallMergeStatusApi() =
        (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()
                && (userPreferences?.mergeRequestStatusValue.equals("PENDING", ignoreCase = true)
                || userPreferences?.eligibleForMerge == true))


    /**
     * First records the dismissal by event type so the item stays hidden on later fetches, then
     * removes matching items. A deal matches when its id equals the removed deal's id and its
     * events contain the removed deal's first event. A year-end review item matches on both id and
     * event. Uses setValue, so it must run on the main thread.
     */
    fun removeCelebrationItemFromList(item: BaseUiModel) {
        when {
            item is DealUiModel && item.events?.contains("Birthday Treat") == true ->
                userPreferences?.birthdayCelebrationDismissed = true

            item is DealUiModel && item.events?.contains("Associate Offers") == true ->
                userPreferences?.anniversaryCelebrationDismissed = true

            item is YearEndReviewMemberTabUiModel && item.event == "Year End Review" ->
                userPreferences?.yearEndReviewOnMemberTabDismissed = true
        }

        val updatedList = celebratoryList.value?.filterNot {
            when (it) {
                is DealUiModel -> {
                    val dealItem = item as? DealUiModel
                    it.id == dealItem?.id &&
                            !dealItem?.events.isNullOrEmpty() &&
                            it.events?.contains(dealItem?.events?.firstOrNull()) == true
                }
                is YearEndReviewMemberTabUiModel ->
                    it.id == (item as? YearEndReviewMemberTabUiModel)?.id &&
                            it.event == (item as? YearEndReviewMemberTabUiModel)?.event
                else -> false
            }
        }

        // Removing the last item hides the celebration section.
        if (updatedList.isNullOrEmpty()) {
            shouldDisplayCelebrationMoments = false
        }
        celebratoryList.value = updatedList ?: emptyList()
    }

    /**
     * Returns the Job so the caller can wait for or cancel the clip; the result arrives on
     * clipOfferLiveData.
     */
    fun clipOffer(offerId: String): Job =
        viewModelScope.launch {
            val response = clipOfferUseCase.clipOffer(offerId)
            _clipOfferLiveData.postValue(response)
        }

    /**
     * Priority: celebration carousel, then contextual view, then merge bar. For the carousel, tags
     * are cumulative from index 0 up to position. Example: [year-end review, birthday deal] at
     * position 1 gives "wrap#add,cb#add" when combined with the profile tile, and "wrap,cb"
     * otherwise. An out-of-range position returns null.
     */
    fun getImpressionValue(position: Int): String? {
        return when {
            shouldDisplayCelebrationMoments -> {
                // Check if position is valid
                if (position < 0 || celebratoryList.value.isNullOrEmpty() || position >= celebratoryList.value!!.size) {
                    return null
                }

                val tagsToAppend = mutableListOf<String>()

                // Iterate through items from start up to and including the given position
                for (i in 0..position) {
                    val item = celebratoryList.value?.get(i)
                    val tag = when (item) {
                        is DealUiModel -> {
                            when {
                                item.events.orEmpty().contains("Birthday Treat") ->
                                    "cb"
                                item.events.orEmpty().contains("Associate Offers") ->
                                    "anvsry"
                                else -> null
                            }
                        }
                        is YearEndReviewMemberTabUiModel -> {
                            // Side effect: the year-end review item is marked tracked here, while
                            // deals are marked in getCelebratoryUserMessage.
                            celebratoryTrackedIds.add(item.id.orEmpty())
                            "wrap"
                        }
                        else -> null
                    }

                    tag?.let { tagsToAppend.add(it) }
                }

                // Join the tags with proper separators
                if (isCombinationComponents()) {
                    tagsToAppend.joinToString(separator = "#add,", postfix = "#add")
                } else {
                    tagsToAppend.joinToString(separator = ",")
                }
            }
            // Gives "promotion", or "promotion#add" when the profile completion tile is also
            // shown.
            shouldShowContextualComposeView -> "promotion" + if (isCombinationComponents()) "#add" else ""
            shouldShowMergeProgressComposeView -> "mp-bar"
            else -> null
        }
    }

    /**
     * Uses the same priority as getImpressionValue, so both helpers describe the same visible
     * component.
     */
    fun getUserMessage(pos: Int): String? =
        when {
            shouldDisplayCelebrationMoments -> getCelebratoryUserMessage(pos)
            shouldShowContextualComposeView -> getContextualUserMessage()
            shouldShowMergeProgressComposeView -> "merger-bar"
            else -> null
        }

    /**
     * Marks the deal as tracked, then maps it. Birthday deals give "birthday-2x" when the ecom
     * description mentions Earn 2X, else "birthday-500-pts" when the description mentions Earn
     * 500, else "birthday-5-off". Associate offers give "anniversary-500-pts". Example:
     * "birthday-2x-add" when combined with the profile tile.
     */
    private fun getCelebratoryUserMessage(position: Int): String? {
        val models = celebratoryList.value
        if (models.isNullOrEmpty() || position < 0 || position >= models.size) {
            return null
        }

        val dealModel = models[position]
        when (dealModel) {
            is DealUiModel -> {
                celebratoryTrackedIds.add(dealModel.id)
                return when {

                    dealModel.events?.contains("Birthday Treat") == true -> {
                        when {
                            dealModel.ecomDescription?.contains("Earn 2X", true) == true -> "birthday-2x"
                            dealModel.description?.contains("Earn 500", true) == true -> "birthday-500-pts"
                            else -> "birthday-5-off"
                        }
                    }
                    dealModel.events?.contains("Associate Offers") == true -> "anniversary-500-pts"

                    else -> null
                }?.let {
                    if (isCombinationComponents()) "$it-add" else it
                }
            }
            else -> return null
        }
    }

    /**
     * EMAIL gives "email-promotion-opt" and SMS gives "sms-promotion-opt". Any other category
     * gives "", which becomes "-add" when combined with the profile tile.
     */
    private fun getContextualUserMessage(): String {
        val message = when (contextualTouchPointViewData.value?.first) {
            "EMAIL" -> "email-promotion-opt"
            "SMS" -> "sms-promotion-opt"
            else -> ""
        }
        // Append "-add" suffix if combination components are present
        return if (isCombinationComponents()) "$message-add" else message
    }

    /**
     * An out-of-range position or an empty list reports false, as do item types other than deals
     * and year-end review.
     */
    fun isCelebratoryItemTracked(position: Int): Boolean {
        val models = celebratoryList.value
        if (models.isNullOrEmpty() || position < 0 || position >= models.size) {
            return false
        }

        val item = models[position]
        return when (item) {
            is DealUiModel -> celebratoryTrackedIds.contains(item.id)
            is YearEndReviewMemberTabUiModel -> celebratoryTrackedIds.contains(item.id)
            else -> false
        }
    }

    /**
     * True when the profile completion flag is on and the profile tile currently heads the member
     * list.
     */
    fun isCombinationComponents(): Boolean {
        return UtilFeatureFlagRetriever.isProfileCompletionBar() && getProfileCompletionHeaderItemData() != null
    }


    fun setSavingsDetailBreakdownUiState(savings: SavingsObject?) {
        savingsDetailBreakdownUiState.value =
            savingsDetailBreakdownUiState.value.copy(
                savingsObject = savings
            )
    }

    /**
     * Only the profile and preferences tile has a tap-count rule; every other index keeps its
     * label.
     */
    private fun isNewLabelTapCountReached(screenIndex: Int): Boolean {
        return when(screenIndex){
            // profile and preferences tile
            10 -> UserUtils.isDietaryPrefTapsCountReached()
            else -> false
        }
    }
    /**
     * Returns true when a visible new label meets its tap limit, after clearing the flag on that
     * item in the list being walked.
     */
    fun hideNewLabelIfApplicable(): Boolean {
        var isUpdated = false
        getMemberItems().forEachIndexed { index, item ->
            if (item is NewMemberUiModel) {
                item.itemIndex?.let { screenIndex ->
                    if (item.isNewLabelVisible && isNewLabelTapCountReached(screenIndex)) {
                        item.isNewLabelVisible = false
                        getMemberItems()[index] = item
                        isUpdated = true
                    }
                }
            }
        }
       return isUpdated
    }

    /**
     * Example: if the last timestamp was 90000 ms ago, the timestamp is reset and progress
     * advances; at 30000 ms only initializeMergeProgressValue runs, raising ZERO to TEN.
     */
    fun updateMergeProgressBasedOnTimestamp (lastTimeStamp : Long) {
        val currentTimestamp = System.currentTimeMillis()
        val elapsedTime = currentTimestamp - lastTimeStamp

        if (elapsedTime > 60000L) {
            lastNavigationTimestamp = System.currentTimeMillis()
            updateProgressBarValue()
        } else {
            initializeMergeProgressValue()
        }
    }

    /**
     * With the flag on, the settings option shows when notifications are off in the manager; with
     * the flag off, the value is left unchanged.
     */
    fun updatePushNotificationStatus (){
        if (UtilFeatureFlagRetriever.isContextualPushNotificationEnabled())
            shouldShowSettingOptionLiveData.value = !ContextualTouchPointWrapper.getNotificationStateFromManager()
    }

    /**
     * The flag chooses the family-members icon over the home icon for the household tile.
     */
    fun getHhIconDrawable(): Int {
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) { com.dornerel.andztp.R.drawable.family_members_outlined_24} else com.dornerel.andztp.R.drawable.home_outlined_24
    }

    fun getPharmacyAccountStatus(pharmacyApi: PharmacyApi) {
        doInIo {
            pharmacyAccountStatusStep(pharmacyApi)
        }
    }
}
