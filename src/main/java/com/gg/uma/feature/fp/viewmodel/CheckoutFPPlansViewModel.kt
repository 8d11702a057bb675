/*
 * Backs the checkout screen where a shopper picks the annual or monthly FreshPass plan, with
 * data-binding properties and one-shot events that the view observes. updatePlans turns the
 * checkout's SubscriptionPreference into two CheckOutFPPlanOptionsUiModel instances, and each of
 * those is re-derived on demand into an FPPlanOptionsUiModel for the extended layout. The two
 * onClick overloads turn taps into plan toggles, web view links, navigation, or events asking the
 * observer to save or remove the subscription. saveSubscription, removeSubscription and
 * fetchFpPaymentWalletDetails return coroutine LiveData that wraps the repository results. The
 * fields benefitsResponse, checkoutResponse, paymentDetails and the payment flags are never
 * assigned here, so the caller must set them before the carousel, disclaimer and payment sheet
 * text are built.
 */
package com.gg.uma.feature.fp.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.coreui.customviews.FpSavingsCardView
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPreference
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.SaveSubscriptionRequest
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.stringDoubleToStringInt
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Date

class CheckoutFPPlansViewModel(
    private val context : Context,
    val disclaimerPreferences: BannerDisclaimerPreferences,
    private val mOrderRepository : OrderRepository,
    private val fPRepository: FPRepository) : BaseObservableViewModel(), OnClick<Any> {

    /**
     * Reassigning this model also notifies fpExtendedMonthlyPlanModel, because that property is
     * derived from this one on every read.
     */
    @get:Bindable
    var fpMonthlyPlanModel: CheckOutFPPlanOptionsUiModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpMonthlyPlanModel)
            notifyPropertyChanged(BR.fpExtendedMonthlyPlanModel)
        }

    /**
     * Reassigning this model also notifies fpExtendedAnnualPlanModel, which is rebuilt from it on
     * every read.
     */
    @get:Bindable
    var fpAnnualPlanModel: CheckOutFPPlanOptionsUiModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpAnnualPlanModel)
            notifyPropertyChanged(BR.fpExtendedAnnualPlanModel)
        }

    /**
     * Builds a new FPPlanOptionsUiModel on each access, so changes to it are not written back. It
     * is null while fpAnnualPlanModel is null, since the conversion then returns null and the safe
     * cast keeps it null.
     */
    @get:Bindable
    val fpExtendedAnnualPlanModel: FPPlanOptionsUiModel?
        get() {
            return checkoutModelToFpModel(checkoutModel = fpAnnualPlanModel) as? FPPlanOptionsUiModel
        }

    /**
     * Monthly counterpart of fpExtendedAnnualPlanModel. It is rebuilt from fpMonthlyPlanModel on
     * each read and is null when that model is null.
     */
    @get:Bindable
    val fpExtendedMonthlyPlanModel: FPPlanOptionsUiModel?
        get() {
            return checkoutModelToFpModel(checkoutModel = fpMonthlyPlanModel) as? FPPlanOptionsUiModel
        }

    /**
     * True while either plan model has isPlanSelected set. It is recomputed in updatePlans and
     * onPlanSelected, and the FRESH_PASS_CANCEL click reads it.
     */
    @get:Bindable
    var enableActionBtn = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableActionBtn)
        }

    /**
     * Header of the savings card, filled by setFpSavingsCardData from the checkoutFlow2 HeaderV1
     * benefits block.
     */
    @get:Bindable
    var fpSavingsCardTitle: SpannableStringBuilder? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpSavingsCardTitle)
        }

    @get:Bindable
    var fpSavingsCardDesc: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpSavingsCardDesc)
        }

    /**
     * Clickable span built from the HeaderV1 link text. Its click lambda is empty, so scrolling is
     * handled through onClick on FpSavingsCardView.
     */
    @get:Bindable
    var fpSavingsSeeAllBenefits: SpannableStringBuilder? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpSavingsSeeAllBenefits)
        }
    /**
     * Source of the savings card, the benefit carousel and the disclaimers. While it is null, none
     * of them are produced.
     */
    var benefitsResponse: BenefitsResponse? = null
    var checkoutResponse : Checkout? = null
    var paymentDetails : PaymentWalletDetailsResponse? = null
    /**
     * This class never assigns it. When true, FP_START_TRIAL always opens the add-payment sheet,
     * and the payment sheet model uses its ineligible texts.
     */
    var isInEligibleForFreshPass = false
    var hasSubscription = false
    /**
     * lastPaidWithEbtCard feeds isFpPaymentMethodAdded for the payment sheet.
     * lastPaidWithCreditCard, together with hasPaymentOnFile, lets FP_START_TRIAL save directly
     * without the sheet.
     */
    var lastPaidWithEbtCard = false
    var lastPaidWithCreditCard = false
    val freshPassTermsLiveData by lazy { SingleLiveEvent<WebviewData>() }
    val announceFPBtnState by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Posted with ScreenNavigation(R.id.iv_back_arrow) when the user leaves without a plan, and
     * exposed read-only through getScreenNavigationLiveDataObserver.
     */
    protected val screenNavigationLiveData = MutableLiveData<ScreenNavigation>()
    val _isAPILoading = MutableLiveData<Boolean>()
    /**
     * Observers react to these events by calling saveSubscription or removeSubscription. The
     * cancel-button variant lets the observer tell a removal from the cancel button apart from one
     * from the not-interested button.
     */
    private val _callSaveSubscriptionApi = SingleLiveEvent<Any>()
    val _removeSubscriptionApi = SingleLiveEvent<Any>()
    val _removeSubscriptionApiFromCancelButton = SingleLiveEvent<Any>()

    /**
     * Trial disclaimer with a clickable terms link, built in showFreshPassTermsAndConditionText.
     */
    @get:Bindable
    var freshPassTermsAndConditions: SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.freshPassTermsAndConditions)
        }

    /**
     * Title of the first disclaimersV2 entry, with its first link made clickable. It stays empty
     * when no such disclaimer exists.
     */
    @get:Bindable
    var freshPassTermsAndConditionsFpFiveCredit: SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.freshPassTermsAndConditionsFpFiveCredit)
        }

    val updateStartButton = SingleLiveEvent<Any>()
    val updateNotInterestedText = SingleLiveEvent<Any>()
    val updateImNotInterestedCTAClick = SingleLiveEvent<Any>()
    val showAddPaymentBottomSheet = SingleLiveEvent<Any>()
    val scrollToFpPlanBenefits = SingleLiveEvent<Any>()
    var checkoutEditPlanFlow = false
    /**
     * Set to true only when FP_NOT_INTERESTED asks for a subscribed plan to be removed.
     */
    var removePlanClicked = false
    var isFpPlansInOrderSummary = false
    /**
     * Caption string and pricingDetailLine1 of the chosen plan, written by setSelectedPlanData and
     * empty until then.
     */
    var selectedPlan = ""
    var selectedPlanAmount = ""
    /**
     * Carousel rows for unsubscribed users, posted by getBenefitsCarouselItems.
     */
    var freshUnsubbedBenefitsItemList: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    /**
     * Compared case-insensitively with each benefit's type: newUser benefits are hidden from
     * returning customers, and annualPerk benefits get the annual header.
     */
    val TYPE_NEW_USER = "newUser"
    val TYPE_ANNUAL_PERK = "annualPerk"
    var isReturningCustomer = false

    fun getScreenNavigationLiveDataObserver(): LiveData<ScreenNavigation> = screenNavigationLiveData

    fun isAPILoading(): LiveData<Boolean> {
        return _isAPILoading
    }

    fun getCallSaveSubscriptionApi(): LiveData<Any> {
        return _callSaveSubscriptionApi
    }

    fun getRemoveSubscriptionApi(): LiveData<Any> {
        return _removeSubscriptionApi
    }

    fun getRemoveSubscriptionApiFromCancelButton(): LiveData<Any> {
        return _removeSubscriptionApiFromCancelButton
    }

    /**
     * Wraps the url and title in a WebviewData with a white toolbar, stored under the bundle key
     * "url", and targets the R.id.umaWebview destination.
     */
    fun getWebViewScreenNavigation(
    url: String,
    title: String
    ): ScreenNavigation {
        val bundle = Bundle()

        val webViewSettings = WebviewData(
            url = url,
            title = title,
            toolbarColor = R.color.white
        )

        bundle.putParcelable("url", webViewSettings)
        return ScreenNavigation(R.id.umaWebview, bundle)
    }

    /**
     * Callers get nothing built beyond isReturningCustomer when the preference or its plan list is
     * null. isReturningCustomer is assigned before the plan models are built because
     * getCheckoutPlansModel reads it for free-trial eligibility and the carousel filter reads it
     * too.
     */
    fun updatePlans(isUnSubscribedUser: Boolean, subscriptionPreference: SubscriptionPreference?) {
        if (UtilFeatureFlagRetriever.isFpCheckoutFlow2()) {
            if (benefitsResponse != null) {
                setFpSavingsCardData()
            }
        }
        isReturningCustomer = subscriptionPreference?.returningCustomer == true
        // Each plan is found by the first entry whose caption matches the localized annual or
        // monthly string, ignoring case. A missing caption leaves that model null.
        subscriptionPreference?.subscriptionPlans?.let { plan ->
            val annualSubscriptionData =
                plan.firstOrNull {
                    context.getString(R.string.annual_plan)
                        .equals(it.caption, true)
                }

            fpAnnualPlanModel =
                if (annualSubscriptionData != null) getCheckoutPlansModel(
                    isUnSubscribedUser,
                    annualSubscriptionData,
                    plan
                ) else null
            val monthlySubscriptionData =
                plan.firstOrNull {
                    context.getString(R.string.monthly_plan)
                        .equals(it.caption, true)
                }
            fpMonthlyPlanModel =
                if (monthlySubscriptionData != null) getCheckoutPlansModel(
                    isUnSubscribedUser, monthlySubscriptionData, plan
                ) else null

            // Runs the annual model through onPlanSelected's toggle, which flips its
            // isPlanSelected and clears the monthly selection. With a null annual model, only the
            // button state and the selected-plan fields are refreshed.
            if (!hasSubscription) onPlanSelected(fpAnnualPlanModel) // Pre-select annual plan
            enableActionBtn =
                fpAnnualPlanModel?.isPlanSelected == true || fpMonthlyPlanModel?.isPlanSelected == true
            updateStartButton.call()
            updateNotInterestedText.call()
            if (UtilFeatureFlagRetriever.isFpCheckoutFlow2()) {
                if (benefitsResponse != null) {
                    getBenefitsCarouselItems()
                }
            }
            // Covers the subscribed path, which skips onPlanSelected. The selected-plan fields are
            // then filled only if the server already marked a plan as selected.
            if (fpAnnualPlanModel?.isPlanSelected == true || fpMonthlyPlanModel?.isPlanSelected == true) setSelectedPlanData(
                fpAnnualPlanModel,
                fpMonthlyPlanModel
            )
        }
    }

    /**
     * Does nothing unless benefitsResponse carries a checkoutFlow2 HeaderV1 block. The title is
     * styled through Util.getFpSavingsCardTitle, and the link gets the primary color.
     */
    private fun setFpSavingsCardData(){
        benefitsResponse?.benefits?.checkoutFlow2?.HeaderV1?.let { headerV1 ->
            fpSavingsCardTitle = Util.getFpSavingsCardTitle(headerV1.title)
            fpSavingsCardDesc = headerV1.subTitle
            fpSavingsSeeAllBenefits = headerV1.link?.asClickableSpan(headerV1.link, 0, R.color.colorPrimary, true) { }
        }
    }

    /**
     * Rows are ordered as plan benefits, then more benefits, then one FAQ and terms row, then the
     * disclaimers. postValue hands the list to observers on the main thread.
     */
    fun getBenefitsCarouselItems() {
        val resultList: MutableList<BaseUiModel> = mutableListOf()
        resultList.addAll(planBenefitsCarouselItems)
        resultList.addAll(moreBenefitsCarouselItems)
        resultList.add(FPFaqTncUiModel(true, false))
        setDisclaimerItem(benefitsResponse?.benefits, resultList)
        freshUnsubbedBenefitsItemList.postValue(resultList)
    }

    // Limited benefits are visible based on user type - newUser/returning
    private val planBenefitsCarouselItems : MutableList<BaseUiModel>
        get() {
            val resultList : MutableList<BaseUiModel> = mutableListOf()
            benefitsResponse?.benefits?.newBenefitsCard?.contentV2?.apply {
                this.filter {
                    // Keeps every item for new customers. For returning customers it drops items
                    // whose type equals newUser, ignoring case.
                    if (!isReturningCustomer || isReturningCustomer && !TYPE_NEW_USER.equals(it.type, true)) {
                        true
                    } else {
                        false
                    }
                }.forEachIndexed { index, element ->
                    resultList.add(
                        FPBenefitsCarouselItemModel(
                            title = element.title,
                            subTitle = element.subtitle,
                            imageUrl = element.imageUrl,
                            type = element.type,
                            headerTitleText = if (index == 0) context.getString(R.string.fp_plan_benefits) else if (TYPE_ANNUAL_PERK.equals(
                                    element.type,
                                    true
                                )
                            ) context.getString(R.string.annual_un_subscriber_header) else ""
                        )
                    )
                }
            }
            return resultList
        }

    /**
     * Maps carouselV1 entries in order. Only the first gets the more-benefits header, and it is
     * empty when carouselV1 is null.
     */
    private val moreBenefitsCarouselItems : MutableList<BaseUiModel>
        get() {
            val resultList : MutableList<BaseUiModel> = mutableListOf()
            benefitsResponse?.benefits?.carouselV1?.apply {
                this.forEachIndexed { index, element ->
                    resultList.add(
                        FPBenefitsCarouselItemModel(
                            title = element.title,
                            subTitle = element.subtitle,
                            imageUrl = element.imageUrl,
                            type = element.type,
                            headerTitleText = if (index == 0) context.getString(R.string.fresh_pass_more_benefits_carousel_title) else ""
                        )
                    )
                }
            }
            return resultList
        }

    /**
     * Maps one server plan to its checkout UI model. The annual check compares the caption
     * case-insensitively with R.string.annual_plan. saveUpTo is set only for the annual plan, and
     * data is the full plan list that FPUtils.isNoFreeTrialUser checks.
     */
    fun getCheckoutPlansModel(
        isUnSubscribedUser : Boolean,
        plan: SubscriptionPlans,
        data : List<SubscriptionPlans>? = null
    ) : CheckOutFPPlanOptionsUiModel{
        // The sub text uses the sheer-verified variant only when the plan is sheer verified and
        // the FpSnapV1 flag is on.
        val shouldVerifyReVerification = plan.isSheerVerified == true && UtilFeatureFlagRetriever.isFpSnapV1()
        return CheckOutFPPlanOptionsUiModel(
                isUnSubscribedUser = isUnSubscribedUser,
                planCode = plan.code,
                planType = plan.caption,
                planAmount = plan.pricingDetailLine1,
                planSubText = getPlanSubText(
                    planPrice = plan.planPrice,
                    regularPlanPrice = plan.regularPlanPrice,
                    monthlyCost = plan.monthlyCost,
                    isAnnualPlan = getString(R.string.annual_plan).equals(plan.caption, true),
                    sheerVerifiedWithFlagEnabled = shouldVerifyReVerification
                ),
                saveUpTo = if(getString(R.string.annual_plan).equals(plan.caption, true)) plan.monthlySavingsPercent else null,
                isPlanSelected = plan.selected == true,
                isFreeTrialEligible = if(((isUnSubscribedUser && !isReturningCustomer) || plan.isExtendedTrialDuration == true) && !FPUtils.isNoFreeTrialUser(data) ) true else false,
                freeTrialText = getFreeTrialText(plan),
                planPrice = plan.planPrice,
                regularPlanPrice = plan.regularPlanPrice,
                planPriceDetail = plan.planPriceDetail,
                isSheerVerified = plan.isSheerVerified
            )
    }

    /**
     * Toggles the tapped plan and clears the other one. For example, tapping annual while annual
     * is selected deselects it, leaving no plan chosen and the button disabled. Any planType other
     * than the annual string, including null, takes the monthly branch. Reassigning both models
     * fires their binding notifications.
     */
    fun onPlanSelected(planUiModel: CheckOutFPPlanOptionsUiModel?) {
        planUiModel?.apply {
            if (context.getString(R.string.annual_plan).equals(planType, true)) {
                // The right side reads the stored annual model before planUiModel replaces it, so
                // the new state is the opposite of the previous one.
                isPlanSelected = fpAnnualPlanModel?.isPlanSelected != true
                fpAnnualPlanModel = planUiModel
                fpMonthlyPlanModel = fpMonthlyPlanModel?.apply {
                    if (isPlanSelected) isPlanSelected = false
                }
                // Emits the new selection state of the tapped plan for the view to announce.
                announceFPBtnState.value = fpAnnualPlanModel?.isPlanSelected == true
            } else {
                isPlanSelected = fpMonthlyPlanModel?.isPlanSelected != true
                fpMonthlyPlanModel = planUiModel
                fpAnnualPlanModel = fpAnnualPlanModel?.apply {
                    if (isPlanSelected) isPlanSelected = false
                }
                announceFPBtnState.value = fpMonthlyPlanModel?.isPlanSelected == true
            }
        }
            enableActionBtn = fpAnnualPlanModel?.isPlanSelected == true || fpMonthlyPlanModel?.isPlanSelected == true
            notifyPropertyChanged(BR.enableActionBtn)
            // Changed start button text based on selected plan
            updateStartButton.call()
            // Runs even when the click deselected everything, so the selected-plan fields then
            // fall back to the monthly caption and amount.
            setSelectedPlanData(fpAnnualPlanModel, fpMonthlyPlanModel)
        }

    /**
     * Annual wins when selected. In every other case the monthly caption is stored, even if
     * monthly is not selected, and the amount becomes empty when that model or its planAmount is
     * null.
     */
    fun setSelectedPlanData (fpAnnualPlanModel: CheckOutFPPlanOptionsUiModel?, fpMonthlyPlanModel: CheckOutFPPlanOptionsUiModel?) {
        if (fpAnnualPlanModel != null && fpAnnualPlanModel.isPlanSelected) {
            selectedPlan = context.getString(R.string.annual_plan)
            selectedPlanAmount = fpAnnualPlanModel.planAmount ?: ""
        } else {
            selectedPlan = context.getString(R.string.monthly_plan)
            selectedPlanAmount = fpMonthlyPlanModel?.planAmount?:""
        }
    }

    /**
     * Handles taps from the bound layout. A savings-card see-all tap comes first and returns
     * early. Otherwise a plan model toggles selection, and a String is treated as an action key.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        if (view is FpSavingsCardView && view.isSeeAllBenefitsSelected){
            scrollToFpPlanBenefits.call()
            // Resets the card's flag so the next tap on the card is not taken as another see-all
            // request.
            view.isSeeAllBenefitsSelected = false
            return
        }
        if (dataModel is CheckOutFPPlanOptionsUiModel) {
            onPlanSelected(dataModel)
        } else if(dataModel is String) {
            when(dataModel){
                "FP_START_TRIAL" -> {
                    // Ineligible users always get the payment sheet. A direct save happens only
                    // when the last payment was a credit card and at least one payment method is
                    // on file, and every other case also opens the sheet.
                    if (isInEligibleForFreshPass) {
                        showAddPaymentBottomSheet.call()
                    } else if (lastPaidWithCreditCard && hasPaymentOnFile){
                        _callSaveSubscriptionApi.call()
                    }else{
                        showAddPaymentBottomSheet.call()
                    }
                }

                "FP_NOT_INTERESTED" -> {
                    if (hasSubscription){
                        removePlanClicked = true
                        _removeSubscriptionApi.call()
                } else {
                        // Stores the current epoch milliseconds as the time the checkout banner
                        // was dismissed, then signals the view and navigates back.
                        CheckOutPreferences().fpCheckoutBannerTimeStamp = Date().time
                        updateImNotInterestedCTAClick.call()
                        screenNavigationLiveData.value = ScreenNavigation(R.id.iv_back_arrow)
                    }
                }

                "FRESH_PASS_CANCEL" -> {
                    // Removes the plan only for a subscriber who has deselected every plan.
                    // Otherwise cancel just navigates back.
                    if (hasSubscription && !enableActionBtn) {
                        _removeSubscriptionApiFromCancelButton.call()
                    }else {
                        screenNavigationLiveData.value = ScreenNavigation(R.id.iv_back_arrow)
                    }
                }
                "FRESH_PASS_TERMS" -> {
                    freshPassTermsLiveData.postValue(
                        WebviewData(
                            StringUtils.replaceBannerName(
                                context,
                                disclaimerPreferences.fPCheckOutTrialLink,
                                true
                            ), context.getString(R.string.terms_and_conditions), R.color.white
                        )
                    )

                }

                "FRESH_PASS_TERMS_FP_FIVE_CREDIT" -> {
                    // Both five-credit handlers open the first link of the first disclaimersV2
                    // entry, with the banner name substituted through
                    // StringUtils.replaceBannerName.
                    val disclaimers = disclaimersV2?.get(0)
                    freshPassTermsLiveData.postValue(
                       WebviewData(StringUtils.replaceBannerName(
                           context,
                           disclaimers?.linkStr?.get(0)?.linkTo,
                           true
                       ), context.getString(R.string.terms_and_conditions), R.color.white))
                }


            }
        }
    }

    /**
     * Handles tag-based clicks from the carousel and plan rows. The terms and FAQ tags open fixed
     * web view URLs from AllWebviewUrl, and unknown tags fall back to the dataModel type.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view : View?){
        LogAdapter.debug("onclick","tag : $tag")
        when (tag) {
            "FRESH_PASS_TERMS" -> {
                freshPassTermsLiveData.setValue(
                    WebviewData(
                        StringUtils.replaceBannerName(
                            context,
                            AllWebviewUrl.getFPTermsConditionsURL(),
                            true
                        ), context.getString(R.string.unlimited_delivery_terms_conditions), R.color.white
                    )
                )
            }
            "FRESH_PASS_FAQ" -> {
                freshPassTermsLiveData.setValue(
                    WebviewData(
                        StringUtils.replaceBannerName(
                            context,
                            AllWebviewUrl.getFPFaqURL(),
                            true
                        ), context.getString(R.string.unlimited_delivery_faq), R.color.white))
            }

            "FRESH_PASS_TERMS_FP_FIVE_CREDIT" -> {
                val disclaimers = disclaimersV2?.get(0)
                freshPassTermsLiveData.postValue(
                    WebviewData(StringUtils.replaceBannerName(
                        context,
                        disclaimers?.linkStr?.get(0)?.linkTo,
                        true
                    ), context.getString(R.string.terms_and_conditions), R.color.white))
            }

            else -> {
                // Any String payload opens the checkout trial terms link from
                // disclaimerPreferences.
                if(dataModel is String){
                    freshPassTermsLiveData.setValue(
                        WebviewData(StringUtils.replaceBannerName(
                            context,
                            disclaimerPreferences.fPCheckOutTrialLink,
                            true
                        ), context.getString(R.string.terms_and_conditions), R.color.white))
                }
                else if(dataModel is FPPlanOptionsUiModel && !dataModel.isPlanSelected) {
                    onPlanSelected(
                        (checkoutModelToFpModel(
                            fpModel = dataModel
                        ) as? CheckOutFPPlanOptionsUiModel))
                }
            }
        }
    }

    /**
     * Analytics funnel name, chosen only by whether the customer is returning.
     */
    fun getSfSubscriptionFunnel(isReturningCustomer: Boolean = false): String {
        return if(isReturningCustomer){
            "checkout-freshpass-choose-plan"
        } else {
            "checkout-freshpass-trial-choose-plan"
        }
    }

    fun getSfMediaPlacement(isReturningCustomer: Boolean = false): String {
        return if (isReturningCustomer) {
            "checkout:fulfillment|freshpass"
        } else {
            "checkout:fulfillment|freshpass-trial"
        }
    }

    /**
     * Does nothing when checkout or its subscriptionPreference is null. The trial disclaimer is
     * chosen in order: the no-free-trial text, then the extended-trial text, then the re-enrolling
     * text for returning customers, then the regular trial text.
     */
    fun showFreshPassTermsAndConditionText(checkout: Checkout?){
        val subscriptionPreference = checkout?.subscriptionPreference ?: return
        var s_extended_subscription_trial_duration: String? = ""
        // Only the first plan is checked. When it has an extended trial, its trialDuration is
        // captured for the %@ placeholder.
        var extendedSubscription = subscriptionPreference.subscriptionPlans?.firstOrNull()
                ?.takeIf { it.isExtendedTrialDuration == true }
                ?.apply { s_extended_subscription_trial_duration = trialDuration.toString() }
                ?.let { true } ?: false

        val fpTrialDisclaimerText =  if(FPUtils.isNoFreeTrialUser(subscriptionPreference.subscriptionPlans))
            disclaimerPreferences.fPCheckOutNoFreeTrialText
        else if(extendedSubscription){
            disclaimerPreferences.getFpCheckoutExtendedTrialDisclaimerText()
                .replaceFirst("%@", s_extended_subscription_trial_duration.toString(), true)
        }else {
            subscriptionPreference.returningCustomer?.let {
                if (it){
                    disclaimerPreferences.fPCheckOutReEnrollingText
                } else {
                    // The regular trial text takes the first plan's regularTrialDuration, or an
                    // empty string when it is missing.
                    disclaimerPreferences.fPCheckOutTrialV1Text.replaceFirst(
                        "%@",
                        subscriptionPreference.subscriptionPlans?.get(0)?.regularTrialDuration?.toString()
                            ?: ""
                    )
                }
            }
        }

        // The span's click goes through onClick with the FRESH_PASS_TERMS key, which opens the
        // checkout trial terms link.
        freshPassTermsAndConditions = SpannableString.valueOf(fpTrialDisclaimerText?.asClickableSpan(disclaimerPreferences.fPCheckOutReEnrollingLinkText, 0, R.color.uma_coreui_default_icon_color, false) {
            onClick(it, "FRESH_PASS_TERMS")
        })

        val message = disclaimersV2?.firstOrNull()?.title?.asClickableSpan(disclaimersV2?.firstOrNull()?.linkStr?.firstOrNull()?.linkText, 0, R.color.neutral_medium, false) {
            onClick(it, "FRESH_PASS_TERMS_FP_FIVE_CREDIT")
        }
        freshPassTermsAndConditionsFpFiveCredit = SpannableString.valueOf(message ?: "")
    }

    /**
     * Returns without emitting when the network is unavailable, the checkout or its plans are
     * null, or no plan matches the chosen caption. Observers then receive no value at all.
     */
    fun saveSubscription(checkoutResponse: Checkout? = null): LiveData<DataWrapper<Checkout>> = liveData {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Utils.showNetworkNotAvailableError()
            return@liveData
        }

        val checkout = checkoutResponse ?: return@liveData
        val subscriptionPreference = checkout.subscriptionPreference
        val subscriptionData = subscriptionPreference?.subscriptionPlans ?: return@liveData

        // Annual is sent only when the annual model is selected. Otherwise the monthly plan is
        // looked up, even if it is not selected either.
        val selectedData =
            if (fpAnnualPlanModel?.isPlanSelected == true) {
                subscriptionData.firstOrNull { context.getString(R.string.annual_plan).equals(it.caption, true) }
            } else {
                subscriptionData.firstOrNull { context.getString(R.string.monthly_plan).equals(it.caption,true) }
            } ?: return@liveData

        val result = mOrderRepository.saveSubscription(checkout.cartId,
            SaveSubscriptionRequest(
                subscriptionPlan = selectedData.apply { this.selected = true },
                term = subscriptionPreference.term,
                returningCustomer = subscriptionPreference.returningCustomer
            )
        )

        emit(result)
    }

    /**
     * Emits the repository result for the given cart. Like saveSubscription, it emits nothing when
     * the network is unavailable.
     */
    fun removeSubscription(cartId: String? =null): LiveData<DataWrapper<Checkout>> = liveData {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Utils.showNetworkNotAvailableError()
            return@liveData
        }

        val result = mOrderRepository.removeSubscription(cartId)
        emit(result)
    }

    /**
     * Requests wallet details by POST for the stored customer and store IDs, with the payment
     * context fixed to SHOP_FRESH_PASS.
     */
    fun fetchFpPaymentWalletDetails() = liveData<DataWrapper<PaymentWalletDetailsResponse>> {
        val model = FpPaymentApiConfigModel(
            customerId = UserPreferences(Settings.GetSingltone().getAppContext()).safeCustGuID,
            storeId = UserPreferences(Settings.GetSingltone().getAppContext()).storeId,
            paymentMethodContextValue = "SHOP_FRESH_PASS",
            httpMethods = NetworkModuleHttpMethods.POST
        )
        val result = fPRepository.fetchDeliverySubscriptionPaymentWalletDetails(model)
        emit(result)
    }

    /**
     * Emits the save event with no eligibility or payment checks, unlike the FP_START_TRIAL click.
     */
    fun onActionButtonClick(){
            _callSaveSubscriptionApi.call()
    }

    /**
     * Converts in either direction. A non-null checkoutModel takes precedence, and null comes back
     * when both inputs are null. Callers cast the Any result to the type they expect.
     */
    private fun checkoutModelToFpModel(checkoutModel : CheckOutFPPlanOptionsUiModel? = null, fpModel : FPPlanOptionsUiModel? = null): Any? {
        return when {
            checkoutModel != null -> {
                // isAnnualPlan is derived by comparing planType, ignoring case, with
                // R.string.fp_annual_plan. Missing planPrice, planPriceDetail and isSheerVerified
                // become an empty string, an empty string and false.
                FPPlanOptionsUiModel(
                    true,
                    checkoutModel.planCode,
                    checkoutModel.planType,
                    checkoutModel.saveUpTo,
                    checkoutModel.planAmount,
                    checkoutModel.planSubText,
                    false,
                    null,
                    isAnnualPlan = checkoutModel.planType.equals(getString(R.string.fp_annual_plan), true),
                    isFreeTrialEligible = checkoutModel.isFreeTrialEligible,
                    freeTrialText = checkoutModel.freeTrialText,
                    isPlanSelected = checkoutModel.isPlanSelected,
                    planPrice = checkoutModel.planPrice ?: "",
                    isSheerVerified = checkoutModel.isSheerVerified?: false,
                    regularPlanPrice = checkoutModel.regularPlanPrice,
                    planPriceDetail = checkoutModel.planPriceDetail ?: "",
                isReturningCustomer = isReturningCustomer
                )
            }

            // The reverse mapping carries selection, trial and price fields back.
            // isReturningCustomer is not included because the checkout model does not take it.
            fpModel != null -> {
                CheckOutFPPlanOptionsUiModel(
                    fpModel.isUnSubscribedUser,
                    fpModel.planCode,
                    fpModel.planType,
                    fpModel.saveUpTo,
                    fpModel.planAmount,
                    fpModel.planSubText,
                    fpModel.isPlanSelected,
                    isFreeTrialEligible = fpModel.isFreeTrialEligible,
                    freeTrialText = fpModel.freeTrialText,
                    planPrice = fpModel.planPrice,
                    regularPlanPrice = fpModel.regularPlanPrice,
                    planPriceDetail = fpModel.planPriceDetail,
                    isSheerVerified = fpModel.isSheerVerified
                )
            }

            else -> null
        }
    }

    /**
     * The result joins the price-plus-tax prefix, the annual monthly-cost line, the auto-renew
     * line and the re-verification line. Sheer-verified plans use planPrice and the
     * re-verification text. Others use regularPlanPrice, which goes through
     * stringDoubleToStringInt for annual plans.
     */
    private fun getPlanSubText(planPrice : String? = "", regularPlanPrice : String?, monthlyCost : String? = "", isAnnualPlan: Boolean, sheerVerifiedWithFlagEnabled: Boolean = false) : String{
        var displayedPlanPrice = if (sheerVerifiedWithFlagEnabled)
            planPrice
        else if (isAnnualPlan)
            regularPlanPrice?.stringDoubleToStringInt()
        else
            regularPlanPrice

        var formattedMonthlyCost = if (isAnnualPlan && !sheerVerifiedWithFlagEnabled) String.format(
                getString(R.string.fp_rebrand_annual_price_sub_text),
                monthlyCost
            )
        else ""

        // The sheer-verified annual case has an empty format, so autoRenewDescText is empty. The
        // sheer-verified monthly case uses the monthly auto-renew text in lowercase.
        var autoRenewFormatText = if (sheerVerifiedWithFlagEnabled && isAnnualPlan){
            ""
        } else if(sheerVerifiedWithFlagEnabled && !isAnnualPlan){
            getString(R.string.fp_rebrand_monthly_auto_renew_sub_text).lowercase()
        } else if (!sheerVerifiedWithFlagEnabled && isAnnualPlan){
            getString(R.string.fp_rebrand_annual_auto_renew_sub_text)
        } else {
            getString(R.string.fp_rebrand_monthly_auto_renew_sub_text)
        }
        var autoRenewText = if(sheerVerifiedWithFlagEnabled) getString(R.string.fp_sheer_verified_re_verification_subtext) else ""
        val autoRenewDescText = String.format(autoRenewFormatText, displayedPlanPrice)
        return getString(R.string.fp_rebrand_price_plus_tax)+formattedMonthlyCost+autoRenewDescText+autoRenewText
    }

    /**
     * Uses trialDuration for extended trials and regularTrialDuration otherwise.
     */
    private fun getFreeTrialText(subscriptionData: SubscriptionPlans):String{
        val freeTrialDuration = if (subscriptionData.isExtendedTrialDuration == true) subscriptionData.trialDuration else subscriptionData.regularTrialDuration
        return String.format(getString(R.string.fp_extended_free_trail_txt), freeTrialDuration)
    }

    /**
     * False when paymentDetails is null or its method list is null or empty.
     */
    val hasPaymentOnFile: Boolean
        get() = !paymentDetails?.paymentMethods.isNullOrEmpty()

    /**
     * Drives the confirm-payment variant of the payment sheet. It requires the last payment to be
     * EBT and at least one method on file.
     */
    val isFpPaymentMethodAdded: Boolean
    get() = lastPaidWithEbtCard && hasPaymentOnFile

    /**
     * Shows "start" plus the trial text only for a plan that is both selected and free-trial
     * eligible. Otherwise it shows the add-FreshPass label.
     */
    val startTrialText: String
        get() {
            val model = listOf(fpExtendedAnnualPlanModel, fpExtendedMonthlyPlanModel)
            val selectedModel = model.find { it?.isPlanSelected == true && it?.isFreeTrialEligible == true }
            return selectedModel?.let {
                "${getString(R.string.sub_action_start)} ${it.freeTrialText}"
            } ?: getString(R.string.add_fp)
        }

    /**
     * True when either extended model is eligible, whether or not it is selected.
     */
    val isFreeTrialEligible
        get() = listOf(fpExtendedAnnualPlanModel, fpExtendedMonthlyPlanModel).any { it?.isFreeTrialEligible == true }

    /**
     * Prefers the trialDuration of any extended-trial plan, then the first plan's
     * regularTrialDuration, then 0.
     */
    fun getTrialDuration(checkoutResponse: Checkout?): Int {
        val data = checkoutResponse?.subscriptionPreference?.subscriptionPlans
        val extendedTrialDuration = data?.find { it.isExtendedTrialDuration == true }?.trialDuration
        return extendedTrialDuration ?: data?.firstOrNull()?.regularTrialDuration ?: 0
    }

    /**
     * Each text follows the same precedence: ineligible first, then confirm payment, then add
     * payment. The button reads continue in the first two cases.
     */
    val checkoutFpPaymentUiModel: CheckoutFpPaymentBottomSheetUiModel
    get() {
        val isFpIneligible = isInEligibleForFreshPass
        val descText = when{
            isFpIneligible -> getString(R.string.fp_ineligible_payment_method_desc)
            isFpPaymentMethodAdded -> confirmPaymentDescText
            else -> addPaymentDescText
        }
        return CheckoutFpPaymentBottomSheetUiModel(
            title = when{
                isFpIneligible -> getString(R.string.fp_ineligible_payment_method)
                isFpPaymentMethodAdded -> getString(R.string.fp_confirm_payment_method)
                else -> getString(R.string.fp_add_payment_method)
            },
            description = descText,
            buttonText = if (isFpPaymentMethodAdded || isFpIneligible) getString(R.string.continue_btn) else getString(R.string.fp_add_payment_method),
            linkText = when{
                isFpIneligible -> getString(R.string.subscribe_later)
                isFpPaymentMethodAdded -> getString(R.string.fp_change_payment_method)
                else -> getString(R.string.continue_without_freshpass)
            },
            isPaymentMethodAdded = isFpPaymentMethodAdded,
            contentDescForPaymentDesc = descText
        )
    }
    /**
     * Fills the trial length into the add-payment text when any plan offers a free trial.
     */
    val addPaymentDescText: String
    get() = if (isFreeTrialEligible){
        String.format(
            getString(R.string.fp_add_payment_method_desc),
            getTrialDuration(checkoutResponse)
        )
    } else getString(R.string.fp_add_payment_method_desc_for_non_free_trial)
    val notInterestedText: String
        get() = if (hasSubscription) getString(R.string.fp_remove_plan) else getString(
            R.string.fp_checkout_not_interested
        )

    /**
     * The card suffix is the masking dots followed by the last four characters of the first
     * method's token, or nothing when there is no token.
     */
    val confirmPaymentDescText: String
        get() = if (isFreeTrialEligible)String.format(getString(R.string.fp_confirm_payment_free_trial_desc), getTrialDuration(checkoutResponse), getString(R.string.masking_dots) + (paymentDetails?.paymentMethods?.firstOrNull()?.token?.takeLast(4).orEmpty()))
        else String.format(getString(R.string.fp_confirm_payment_no_free_trial_desc), getString(R.string.masking_dots) + (paymentDetails?.paymentMethods?.firstOrNull()?.token?.takeLast(4).orEmpty()))

    /**
     * Same text as confirmPaymentDescText, but with the card-ending label. A space is inserted
     * before, between and after each of the last four characters, so "1234" becomes " 1 2 3 4 ".
     */
    val confirmPaymentContentDescText: String
        get() = if (isFreeTrialEligible) String.format(getString(R.string.fp_confirm_payment_free_trial_desc), getTrialDuration(checkoutResponse), getString(R.string.card_ending) + (paymentDetails?.paymentMethods?.firstOrNull()?.token?.takeLast(4).orEmpty()).replace("",  " "))
            else String.format(getString(R.string.fp_confirm_payment_no_free_trial_desc), getString(R.string.card_ending) + (paymentDetails?.paymentMethods?.firstOrNull()?.token?.takeLast(4).orEmpty()).replace(""," "))

    /**
     * The AEM loyalty hub disclaimers win when that flag is on, then disclaimersV3 under checkout
     * flow 2, then disclaimersV2. Each link target is rewritten in place with the alternative
     * banner name, and each title with the display name.
     */
    private fun setDisclaimerItem(benefits : Benefits?, resultList: MutableList<BaseUiModel>) {
        val nonNullDisclaimerList = when {
            UtilFeatureFlagRetriever.isFpAEMRefactorEnabled() -> {
                AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData()?.freshPass?.disclaimer?.v1
            }
            UtilFeatureFlagRetriever.isFpCheckoutFlow2() -> benefits?.newBenefitsCard?.disclaimersV3
            else -> benefits?.newBenefitsCard?.disclaimersV2
        }

        nonNullDisclaimerList?.forEach { disclaimers ->
            disclaimers.linkStr?.forEach { linkData ->
                linkData.linkTo = replaceBannerName(linkData.linkTo, isUrl = true)
            }
            val modifiedTitle = replaceBannerName(disclaimers.title)

            val fPDisclaimerUiModel = FPDisclaimerUiModel(
                title = modifiedTitle,
                type = disclaimers.type,
                linkStr = disclaimers.linkStr,
                uiType = R.layout.view_holder_for_u_fp_disclaimer_item
            )

            resultList.add(fPDisclaimerUiModel)
        }
    }

    /**
     * Replaces every %@ in the text. URLs get the current banner's alternative name and other text
     * gets its display name, while text without %@, or null, is returned as is.
     */
    private fun replaceBannerName(title: String?, isUrl: Boolean = false): String? {
        if (!title.isNullOrEmpty() && title.contains("%@")) {
            val bannerName = Banners.currentBanner.displayName
            val altBannerName = Banners.currentBanner.alternativeBannerName
            val replaceBanner = if (isUrl) altBannerName else bannerName
            return title.replace("%@", Settings.GetSingltone().getAppContext().getString(replaceBanner))
        } else {
            return title
        }
    }

    /**
     * Analytics value for the banner CTA. Returning customers get the learn-more label, and others
     * get the free-trial label with getTrialDuration filled in.
     */
    val sfNavValue: String
        get() = String.format(
            "cta:checkout|banner|%s",
            if (isReturningCustomer) context.getString(R.string.fp_learn_more) else String.format(
                context.getString(R.string.fp_try_free_for_xx_days), getTrialDuration(checkoutResponse)
            )
        )

    /**
     * Visible only under checkout flow 2 when the HeaderV1 title is neither null nor empty.
     */
    fun fpSavingsCardVisibility(): Boolean {
        return if(UtilFeatureFlagRetriever.isFpCheckoutFlow2()){
            benefitsResponse?.benefits?.checkoutFlow2?.HeaderV1?.title?.isNotNullOrEmpty() ?: false
        } else {
            false
        }
    }

    /**
     * Always reads disclaimersV2, whichever list setDisclaimerItem chose under the feature flags.
     */
    private val disclaimersV2
        get() = benefitsResponse?.benefits?.newBenefitsCard?.disclaimersV2
}
