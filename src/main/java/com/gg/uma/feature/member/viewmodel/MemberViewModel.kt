/*
 * Holds the member screen's state for data-bound layouts and fragments: per-tab selection flags in
 * LiveData, bindable visibility and loading flags, and one-shot events fired by the birthday
 * popup's buttons. The greeting title is set at construction from the stored first name. Once
 * subscriptionsDetailsResponseWrapper is filled, navigateToScreensBasedOnResponse reads it,
 * records the plan id, trial flag and cancellation data, and posts at most one destination to
 * screenNavigationLiveData; the navigate methods then put that shared state into their bundles. A
 * deal clip marks the tapped button as clipped at once, runs the clip call in viewModelScope,
 * un-clips the button if the call reports an error, and reports clipped-offer analytics.
 */
package com.gg.uma.feature.member.viewmodel

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fp.ui.FPManagePlanFragment
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UiModelUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.coreui.model.FormEditTextModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

const val FP_BENEFITS_JSON_FILE_NAME = "FreshPassBenefits.json"

/**
 * Every instance gets its own new FPRepository and AccountRepository for the base class; when
 * userPreferences is null, setUserNameDetails leaves the title unset.
 */
open class MemberViewModel(private val userPreferences: UserPreferences? = null, private val clipOfferUseCase: ClipOfferUseCase): FPBaseViewModel(fPRepository = FPRepository(), mAccountRepository = AccountRepository()), ClipDealsDefaultInteractionListener {
    /**
     * Fired by onClick for the CLOSE_BUTTON tag.
     */
    val dismissLiveEvent by lazy { SingleLiveEvent<Any>() }
    /**
     * Fired by onClick for the I_WILL_DO_LATER tag.
     */
    val sendCallbackToCallingFragment by lazy { SingleLiveEvent<Any>() }

    var isRewardsGetFPFlow: Boolean = false
    var isRewardsLearnMoreFPFlow: Boolean = false

    var isMemberFragmentVisible: Boolean = false
    var setScrollPositionToTop: Boolean = false
    var openScheduleSaveFromDeepLink: Boolean = false
    var openScheduleSaveFromOrderConf: Boolean = false
    var isPtsHistoryDeeplink: Boolean = false
    /**
     * Fired by onClick for the CONFIRM_BUTTON tag.
     */
    val updateDobApiCallEvent by lazy { SingleLiveEvent<Any>() }

    /**
     * Filled from subscriptionStatus.optStatus in navigateToScreensBasedOnResponse (empty when
     * that is null) and compared with PENDING_ACTIVATION there.
     */
    private var possibleSubscriptionsStatus: String? = null
    /**
     * Must be set before navigateToScreensBasedOnResponse runs; its nested data supplies the plan
     * and status and is also put into the navigation bundles.
     */
    var subscriptionsDetailsResponseWrapper: DataWrapper<SubscriptionsDetails>? = null

     /**
      * The backing field is a public var, and the getter below reads it on every access, so
      * observers attached before a replacement stay on the old instance.
      */
     var _rewardSummaryUiModelLiveData: MutableLiveData<RewardSummaryUiModel> = MutableLiveData()
    val rewardSummaryUiModelLiveData: LiveData<RewardSummaryUiModel> get() = _rewardSummaryUiModelLiveData
    /**
     * Each tab flag starts with no value until its set method writes it; setValue on
     * MutableLiveData must run on the main thread.
     */
    val _isFPTab: MutableLiveData<Boolean> = MutableLiveData()
    val isFPTab: LiveData<Boolean> get() = _isFPTab
    val _isWalletTab: MutableLiveData<Boolean> = MutableLiveData()
    val isWalletTab: LiveData<Boolean> get() = _isWalletTab
    val _isForUTab: MutableLiveData<Boolean> = MutableLiveData()
    val isForUTab: LiveData<Boolean> get() = _isForUTab
    val _isAccountTab: MutableLiveData<Boolean> = MutableLiveData()
    val isAccountTab: LiveData<Boolean> get() = _isAccountTab
    val _isMemberTab: MutableLiveData<Boolean> = MutableLiveData()
    val isMemberTab: LiveData<Boolean> get() = _isMemberTab
    var showPumpStationFragment: MutableLiveData<Boolean> = MutableLiveData()
    val _memberTitlePartOne = MutableLiveData<String>()
    val memberTitlePartOne: LiveData<String> get() = _memberTitlePartOne
    /**
     * Stays ERROR until a caller sets another subscription type.
     */
    val memberPillType = ObservableField(MemberSubscriptionTypes.ERROR)
    /**
     * Runs after the properties declared above it, so _memberTitlePartOne already exists;
     * properties declared further down, such as birthdayDate, are not yet initialized at this
     * point.
     */
    init {
        setUserNameDetails()
    }
    fun setUserNameDetails(){
        userPreferences?.let {
            // First names longer than 12 characters are shortened with an ellipsis
            _memberTitlePartOne.value = if(!it.firstName.isNullOrEmpty()){
                // A 12-character name is kept whole; a 15-character name keeps characters 0 to 11
                // and gets "..." appended before title-casing, so the shown title has 15
                // characters.
                if(it.firstName.length > 12 ){
                    StringUtils.toTitleCase(it.firstName.substring(0,12)+"...")
                }else{
                    StringUtils.toTitleCase(it.firstName)
                }

            }
            else{
                // Null or empty first names fall back to the fp_default_title string.
                Settings.GetSingltone().appContext.getString(R.string.fp_default_title)
            }
        }
    }

    /**
     * These tab setters only write their own flag; selecting one tab does not clear the others.
     */
    fun setFPTabSelected(isFPTab: Boolean) {
        this._isFPTab.value = isFPTab
    }

    fun setWalletTabSelected(isWalletTab: Boolean) {
        this._isWalletTab.value = isWalletTab
    }
    fun setForUTabSelected(isForUTab: Boolean){
        this._isForUTab.value = isForUTab
    }
    fun setAccountTabSelected(isAccountTab: Boolean){
        this._isAccountTab.value = isAccountTab
    }
    fun setMemberTabSelected(isMemberTab: Boolean){
        this._isMemberTab.value = isMemberTab
    }

    fun checkValidBirthDate() {

    }

    /**
     * Each bindable setter stores the value and calls notifyPropertyChanged with its BR id so
     * bound views refresh; assigning the same value again still notifies.
     */
    @get:Bindable
    var confirmCtaVisibility: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmCtaVisibility)
        }

    @get:Bindable
    var progressBarVisibility: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarVisibility)
        }

    /**
     * Starts true, unlike the other visibility flags, so the defer button shows until hidden.
     */
    @get:Bindable
    var iWillDoLaterCtaVisibility: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.iWillDoLaterCtaVisibility)
        }

    @get:Bindable
    var validBirthdayDate: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.validBirthdayDate)
        }

    @get:Bindable
    var showInvalidBdayError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showInvalidBdayError)
        }

    @get:Bindable
    var fPLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fPLoadingState)

        }
    @get:Bindable
    var rewardsLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.rewardsLoadingState)

        }

    @get:Bindable
    var walletLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.walletLoadingState)

        }


    /**
     * checkValidDate is the label validator; this property is initialized after the init block, so
     * setUserNameDetails cannot touch it.
     */
    var birthdayDate: FormEditTextModel = FormEditTextModel(this::checkValidBirthDate,labelValidator =  {date -> checkValidDate(date)})

    var fpFromHomeBanner = false
    var birthdayPopUpNavFlowType: String? = null
    /**
     * Returns Pair(showError, message), where true means the date is invalid. For example, ""
     * returns (false, "") with validBirthdayDate false; a 7-character date that passes validation
     * returns (false, "") with validBirthdayDate true; a 7-character date that fails returns
     * (true, enter_valid_birthday_txt) and leaves validBirthdayDate at its earlier value.
     */
    private fun checkValidDate(date:String): Pair<Boolean, String>{
        var validDate = false
        var errorMessage = ""
        // Incomplete input of the wrong length clears the valid flag but gets no error message.
        if(date.isEmpty() || date.length != 7){
            validBirthdayDate = false
            validDate = false
        }else{
            validDate = DateConversionUtils.getBirthdayValidatedDate(date)
            if(validDate){
                validBirthdayDate = true
            }
            // Flips the result from "valid" to "show error", which is how the first element of the
            // returned pair is read.
            validDate = !validDate
            if(validDate){
                errorMessage = Settings.GetSingltone().appContext.getString(R.string.enter_valid_birthday_txt)
            }
        }
        return Pair(validDate,errorMessage)
    }

    var isUserOnTrial = false
    var planId: String = ""
    var fpCampaignErrorMsg: String = ""
    var clippedForTooltip: Boolean = false
    /**
     * The same validator is called twice to set the two flags as opposites; the setters already
     * notify, so each flag sends two change notifications.
     */
    fun checkDealsBdayValidDate(date: String) {
        validBirthdayDate = DateConversionUtils.getDealsBdayValidatedDate(date)
        notifyPropertyChanged(BR.validBirthdayDate)
        showInvalidBdayError = !DateConversionUtils.getDealsBdayValidatedDate(date)
        notifyPropertyChanged(BR.showInvalidBdayError)
    }
    /**
     * Starts null, so callers can tell "not yet known" apart from false.
     */
    val isComingFromAccountOrSettings: MutableLiveData<Boolean?> = MutableLiveData(null)
    fun navigateToScreensBasedOnResponse() {
        // Without response data, only the pending wallet card selection can fire.
        subscriptionsDetailsResponseWrapper?.data?.data?.apply {
            planId = subscriptionCode ?: ""
            // The trial check compares "TRIAL" exactly, with case, unlike the case-insensitive
            // checks below.
            isUserOnTrial = status?.optStatus == "TRIAL"
            // A missing status defaults to "Fresh", which matches neither Active nor Suspended, so
            // control falls through to the wallet check.
            val subscriptionStatus = status?.subscriptionStatus ?: "Fresh"
            possibleSubscriptionsStatus = this.subscriptionStatus?.optStatus ?: ""
            // Cancellation data is built only for PENDING_CANCELLATION (any case) when reasonCode
            // is not CHANGE_PLAN; otherwise it is cleared to null, and the when below depends on
            // that.
            cancelSubscriptionData = if (this.subscriptionStatus?.optStatus?.equals("PENDING_CANCELLATION", true) == true && !reasonCode.equals("CHANGE_PLAN", true)) {
                CancelSubscriptionData(subscriptionType = subscriptionType?.type, curentPlanExpiryDate = curentPlanExpiryDate?.let {
                    TimeUtil.formattedDate(it, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss")
                }, fee = "$fee")
            } else {
                null
            }
            when {
                subscriptionStatus.equals("Active", true) && possibleSubscriptionsStatus.equals("PENDING_ACTIVATION", true) -> navigateToFPConfirm()
                subscriptionStatus.equals("Active", true) && cancelSubscriptionData == null -> navigateToFPManagePlan(status = "Active")
                subscriptionStatus.equals("Active", true) -> navigateToFpSubscriptionCancellationDetailsFragment()
                subscriptionStatus.equals("Suspended", true) -> navigateToFPManagePlan(status = "Suspended")
                // The flag is cleared right after firing so the card selection runs once per push.
                Util.isFpWalletPushSection() -> {
                    fpWalletSelectCardPaymentClick.call()
                    Util.clearFpWalletPushSection()
                }
            }
        } ?: run {
            if (Util.isFpWalletPushSection()) {
                fpWalletSelectCardPaymentClick.call()
                Util.clearFpWalletPushSection()
            }
        }
    }


    /**
     * Reads planId and isUserOnTrial, so before navigateToScreensBasedOnResponse runs these are ""
     * and false.
     */
    fun navigateToFPManagePlan(status: String = "", isSuspendedSubscriptionCtaNavigation: Boolean = false) {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.fPManagePlanFragment,
            FPManagePlanFragment.getFPBundleData(planId, isUserOnTrial, subscriptionsDetailsResponseWrapper?.data, status, Settings.GetSingltone().appContext.getString(R.string.fp_from_member), false, false, isSuspendedSubscriptionCtaNavigation)
        )
    }

    /**
     * The destination reads the plan, trial flag and flow type from these bundle keys.
     */
    fun navigateToFPConfirm() {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.fpChangePlanCompleteFragment,
            Bundle().apply {
                putString("subscriptionPlanId", planId)
                putBoolean("fpUserOnTrial", isUserOnTrial)
                putString("fpFlowType", Settings.GetSingltone().appContext.getString(R.string.fp_from_member))
                // Converts the response data into a create-subscription response; this is null
                // when there is no wrapper or data.
                putSerializable("create_subscription_res", subscriptionsDetailsResponseWrapper?.data?.data?.takeIf { subscriptionsDetailsResponseWrapper != null }?.toCreateSubscriptionResponse())
                putSerializable("data_model", subscriptionsDetailsResponseWrapper?.data)
            }
        )
    }

    /**
     * Navigates with no bundle.
     */
    fun navigateToFpSubscriptionCancellationDetailsFragment() {
        screenNavigationLiveData.value = ScreenNavigation(R.id.fpSubscriptionCancelDetailsFragment)
    }

    var bannerTitle: String = ""
    var bannerRank: String = ""
    var fpFromForULearnMoreCta = false
    var subscriptionTypeCancelled: String? = null
    /**
     * Title and view of the last offer clipped without error, used to move accessibility focus
     * after the clip.
     */
    var clippedDealDataForAda: Pair<String, View?>? = null

    /**
     * Converts the model with UiModelUtils and passes it to the offer details screen under
     * "data_model".
     */
    override fun onClipOfferDetails(dataModel: Any) {
        screenNavigationLiveData.value = ScreenNavigation(R.id.fpClipOfferDetailsFragment, Bundle().apply {
            putParcelable("data_model", UiModelUtils.getDealsDataModel(dataModel) as Parcelable?)
        })
    }

    /**
     * Updates the button first, then clips or navigates by the model's state, then reports
     * analytics only if a clip was started.
     */
    override fun onClipDealButtonClicked(dataModel: Any, view: View?, manageAccessibilityEventNotNetworkAvailable: () -> Unit) {
        val hashMap  = hashMapOf<DataKeys,Any?>()
        // The tapped view may be the ClipButtonV2 itself or its parent frame with id
        // btn_clip_deal_parent, where the inner button is looked up; other views are left
        // unchanged.
        when (view) {
            is ClipButtonV2 -> {
               setCouponClipped(view)
            }
            else -> {
                if(view?.id == R.id.btn_clip_deal_parent) {
                    val param = view as? FrameLayout
                    val clipButton =param?.findViewById<ClipButtonV2>(R.id.btn_clip_deal)
                        clipButton?.let {
                            setCouponClipped(clipButton)
                        }
                }
            }
        }
        when (dataModel) {
            is DealUiModel -> {
                // A null isClipped skips both the clip and the navigation to clipped deals.
                dataModel.isClipped?.let { isClipped ->
                    if(isClipped.not()){
                        if(Utils.isVibrationAndHapticEnabled()){
                            Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
                        }
                        AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_FRESHPASS_PERKS_COUPON)
                        hashMap[DataKeys.OFFER_ID] = dataModel.id
                        hashMap[DataKeys.CAROUSEL] = dataModel.carouselTitle
                        clipDealsOffer(dataModel.id, dataModel.name?:"",view,manageAccessibilityEventNotNetworkAvailable)
                    }else{
                        screenNavigationLiveData.value =  ScreenNavigation(R.id.my_list_clipped_deals)
                    }
                }
                // A null view or context gives null, which is not false, so the offline callback
                // runs only when the network is known to be unavailable.
                if (view?.context?.let { NetworkUtil.isNetworkAvailable(it) } == false) {
                    manageAccessibilityEventNotNetworkAvailable()
                }
            }
        }
        // OFFER_ID is present only when a clip was started above, so already-clipped deals send no
        // analytics.
        if(hashMap.containsKey(DataKeys.OFFER_ID)){
            if(hashMap.containsKey(DataKeys.CAROUSEL)){
                // Deals whose carousel title equals the boost_your_points string are tagged as
                // from that carousel.
                if(hashMap[DataKeys.CAROUSEL] != null && hashMap[DataKeys.CAROUSEL] == Settings.GetSingltone().appContext.getString(R.string.boost_your_points)){
                    hashMap[DataKeys.IS_BOOST_YOUR_POINTS_CAROUSEL] = true
                }
            }
            hashMap[DataKeys.FOR_U_STAR_BUCKS_OFFER_SCREEN] = AnalyticsScreen.FOR_U_CLIPPED_STAR_BUCKS_DEAL.adobeName?.clone()
            PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", hashMap as HashMap<DataKeys, Any>)
        }
    }


    /**
     * Passes nulls when nothing has been clipped yet.
     */
    fun clipButtonAnnounceAccessibility(){
        Util.addFocusToClippedDealView(clippedDealDataForAda?.first,clippedDealDataForAda?.second)
    }

    /**
     * Views that are not ClipButtonV2 are left as they are.
     */
    override fun restoringClipButtonV2State(view: View?) {
        (view as? ClipButtonV2)?.setClipped(false)
    }

    /**
     * Launched in viewModelScope, so the call is cancelled when the view model is cleared. ERROR
     * calls the accessibility callback and un-clips the button; any other status stores the title
     * and view and announces the clip unless the clip-deals tip is due.
     */
    override fun clipDealsOffer(offerId: String, offerTitle: String, view: View?, manageAccessibilityEventNotNetworkAvailable: () -> Unit): Job {
        return viewModelScope.launch {
            val result = clipOfferUseCase.clipOffer(offerId)
            when (result.status) {
                Status.ERROR -> {
                    manageAccessibilityEventNotNetworkAvailable()
                    restoringClipButtonV2State(view)
                }
                else -> {
                    clippedDealDataForAda = Pair(offerTitle,view)
                    if(!UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)){
                        clipButtonAnnounceAccessibility()
                    }
                }
            }

        }
    }
    /**
     * The animation and tooltip flag apply only when the button goes from unclipped to clipped; an
     * already-clipped button is set again without animation, and clippedForTooltip is never reset
     * here.
     */
    private fun setCouponClipped(clipView: ClipButtonV2) {
        if(!clipView.clipped){
            clipView.setShowDrawableAnimation(true)
            clippedForTooltip  =true
        }
        clipView.setClipped(true)
    }



    /**
     * The base class handles the click first; tags not listed here reach only the base class.
     */
    override  fun onClick(pos: Int, tag: String) {
        super.onClick(pos, tag)
        when(tag){
            "CONFIRM_BUTTON" -> {
                updateDobApiCallEvent.call()
            }
            "I_WILL_DO_LATER" -> {
                sendCallbackToCallingFragment.call()
            }
            "CLOSE_BUTTON" -> {
                dismissLiveEvent.call()
            }
        }
    }

    /**
     * The "get FreshPass" line of the reward points card, which the card's layout reads from the member screen's view
     * model (the rewards screen's and the for-you tab's each fill it).
     */
    @get:Bindable
    open var rewardPointGetFpText: android.text.SpannableStringBuilder = android.text.SpannableStringBuilder("")

    /** The same line of the points card shown while cash rewards are off (the simplified points scorecard). */
    @get:Bindable
    open var rewardPointToggleOffGetFpText: android.text.SpannableStringBuilder = android.text.SpannableStringBuilder("")
}
