/*
 * Serves as the shared base view model for the subscription plan screens. It loads plans, payment
 * wallet details, subscription details and AEM deal zones through FPRepository, each as a liveData
 * builder, and turns the results into data-binding properties and FPPlanOptionsUiModel pods.
 * Responses enter through setSubscriptionDetailsData, setCreateSubscriptionData, setPlansData and
 * onPaymentSuccess, which fill shared fields such as renewalDate, currentPlanExpiryDate,
 * isSheerVerified, subscriptionStatus and the card details. The sub-text builders,
 * getFPPlanOptionsUiModel, getCardErrorStatusMsg and updateConfirmButtonStatus read those fields
 * later, so the matching data must be set before a pod, an error message or a button state is
 * built. Subscriptions are created through createOrReinstateSubscription,
 * createDiscountedSubscription or the createOrReinstateSubscriptionBlock extension; the extension
 * is guarded by a flag shared through FPUtils.
 */
package com.gg.uma.feature.fp.viewmodel

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.coreui.util.CoreUiCardUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CreateDiscountedSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.PlanDetails
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.stringDoubleToStringInt
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Open base for the plan screen view models. shouldAddSnapPlan tests whether the running instance
 * is an FPViewModel, FPPrebookPlansViewModel or FPChangePlanViewModel, so those subclasses receive
 * the extra snap plan in fetchDeliverySubscriptionPlans. The onClick and onActionButtonClick hooks
 * here do nothing, so any click behaviour comes from a subclass.
 */
open class FPBaseViewModel(private val fPRepository: FPRepository,
                           private val mAccountRepository: AccountRepository
) : BaseViewModel(), OnClick<Any> {

    /**
     * _fPListLiveData is created holding this same list instance, so mutating the list changes the
     * data it holds. Observers are told only when a new value is set on _fPListLiveData.
     */
    val fPDataList: MutableList<BaseUiModel> = mutableListOf()
    val _fPListLiveData = MutableLiveData<List<BaseUiModel>>(fPDataList)
    val fPLiveData: LiveData<List<BaseUiModel>>
        get() = _fPListLiveData
    /**
     * Only addZoneUiOnList fills this list: it clears the list and copies in the fetched zone
     * models, then wraps the same list object in a RecyclerDataWrapper for _aemZoneLiveData.
     */
    var aemZoneList: MutableList<BaseUiModel> = mutableListOf()
    val _aemZoneLiveData = MutableLiveData<RecyclerDataWrapper>()
    val aemZoneLiveData: LiveData<RecyclerDataWrapper>
        get() = _aemZoneLiveData
    /**
     * Created lazily on first access. handleCommonCTALinkTypeClick posts deep-link navigations to
     * it with postValue.
     */
    val navigateToNextScreen by lazy { SingleLiveEvent<ScreenNavigation>() }

    /**
     * Every string lookup in this class goes through the application context held by the Settings
     * singleton, not through an activity context.
     */
    fun getString(resID: Int): String = Settings.GetSingltone().appContext.getString(resID)

    val _isAPILoading = MutableLiveData<Boolean>()
    val isAPILoading: LiveData<Boolean>
        get() = _isAPILoading
    /**
     * Overwritten on every getFPPlanOptionsUiModel call with Util.isFpOnePlanCampaignAvailable for
     * that call's plan, so it reflects the last pod built.
     */
    var isOneCampaignAvailable = false
    var isFpOnePlanCampaignAdded = ObservableBoolean(false)

    /**
     * Click events are SingleLiveEvents created lazily and fired with call() from shopNowClicked
     * and updatePaymentClicked.
     */
    val shopNowOnClick by lazy { SingleLiveEvent<Any>() }
    val updatePaymentClick by lazy { SingleLiveEvent<Any>() }
    fun shopNowClicked() { shopNowOnClick.call() }
    val fpWalletSelectCardPaymentClick by lazy { SingleLiveEvent<Any>() }
    /**
     * Set only in fetchDeliverySubscriptionPlans when the snap flag is on, as the select_fp_plan
     * text formatted with the lower-cased plans title. getFPPlanOptionsUiModel uses it as planName
     * for sheer verified users on the snap flag outside the prebook flow; until plans are fetched
     * it stays empty.
     */
    private var sheerPlanHeaderTitle = ""

    fun updatePaymentClicked() { updatePaymentClick.call() }

    @get:Bindable
    var isReviewPlanScreen = false
        set(value) {
            // The setter notifies data binding only when the value really changes, so assigning
            // the same value again triggers no refresh; isManagePlanFlow and
            // isChangePlanConfirmScreen below follow the same rule.
            if (field != value) {
                field = value
                notifyPropertyChanged(1344)
            }
        }

    @get:Bindable
    var isManagePlanFlow = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(928)
            }
        }

    @get:Bindable
    var isChangePlanConfirmScreen = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(232)
            }
        }

    /**
     * annualPlanPrice, monthlyPlanPrice, monthlySavingsPercent and monthlyCost are filled by
     * setPlansData; campaignType also decides which terms id createOrReinstateSubscription sends.
     */
    var isConfirmScreenFirstLaunch = false
    var annualPlanPrice: String? = null
    var monthlyPlanPrice: String? = null
    var regularPlanPrice: String? = null
    var planPrice: String? = null
    var monthlySavingsPercent: String? = null
    var monthlyCost: String? = null
    var campaignType: String? = null
    /**
     * Card and form state is kept private and written through the setters further down, mostly
     * from onPaymentSuccess. The getters expose it to binding and the error, description and
     * confirm-button logic.
     */
    private var disclaimerChecked = false
    private var ccToken = ""
    private var customerFullName = ""
    private var ccType = ""
    private var ccZipCode = ""
    private var ccExpiryDate = ""
    private var cardError = false
    private var tenderId = ""
    /**
     * Nullable flags: every check in this class compares them with true, so null is treated the
     * same as false.
     */
    private var cardExpired: Boolean? = false
    private var cardInvalid: Boolean? = false

    @get:Bindable
    var isReinstateApiCallRequired = false
    var isAddNewCardShown= false
    private var invalidCardTextEnabled = false
    /**
     * Sent as termsVersionId. createOrReinstateSubscription sends 0 instead when campaignType is
     * null or empty, while createDiscountedSubscription and createOrReinstateSubscriptionBlock
     * always send this value.
     */
    private var subscriptionTermsId: Int = 0
    private var cvvTextVisibility = false
    private var genericErrorMessage = ""
    var isSnapGovVerificationSuccess = false
    var isPromoExpired: Boolean? = null
    var setMarginTopToZero = false

    @get:Bindable
    var isPaymentUpdated = false
    /**
     * The feature flag is read once, on the first call to isFpSnapV1FlagEnabled, and cached for
     * this instance. getFPPlanOptionsUiModel's isSnapPlan reads
     * UtilFeatureFlagRetriever.isFpSnapV1 directly instead, so the two can differ if the flag
     * changes while the view model lives.
     */
    private val isFpSnapV1FlagEnabledDelegate by lazy { UtilFeatureFlagRetriever.isFpSnapV1() }
    fun isFpSnapV1FlagEnabled() = isFpSnapV1FlagEnabledDelegate

    /**
     * Maps card type names to logo drawables for handleCreditCardTypeDrawable. fromValue matches
     * the exact, case-sensitive enum name through a map built from values(); for example "VISA"
     * gives the visa logo id, while "Visa", an unknown type or null gives null.
     */
    enum class CardView(var drawableId: Int) {
        UPAY(R.drawable.ic_icons_credit_provider_logo_u_pay),
        DISCOVER(R.drawable.ic_icons_credit_provider_logo_discover),
        MASTERCARD(R.drawable.ic_icons_credit_provider_logo_mastercard),
        VISA(R.drawable.ic_icons_credit_provider_logo_visa),
        AMEX(R.drawable.ic_icons_credit_provider_logo_amex),
        APPLEPAY(R.drawable.ic_icons_credit_provider_logo_apple_pay);

        companion object {
            private val map: Map<String, CardView> = values().associateBy(CardView::name)
            /**
             * A null type short-circuits before the map lookup, and a missing key yields null
             * rather than throwing.
             */
            fun fromValue(type: String?): Int? = type?.let { map[it] }?.drawableId
        }
    }

    enum class PRIMARYPURPOSE {
        DELIVERY_SUBSCRIPTION, SHOP
    }

    companion object {
        const val NONE = -1
        const val PHONE_DAILER_NAV_ACTION_ID = 10001
        const val storeIdValue = "9999"
        /**
         * Dates from the server are parsed with inputDateFormat and shown with
         * outputTimeFormat_with_month, which writes the full month name, through
         * TimeUtil.formattedDate throughout this class.
         */
        val outputTimeFormat = "MMM dd, yyyy"
        val outputTimeFormat_with_month = "MMMM dd, yyyy"
        val inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss"

        const val MONTHLY_PLAN = "MONTHLYPLAN"
        const val ANNUAL_PLAN = "ANNUALPLAN"
        /**
         * Both spellings exist; annual is used in case-insensitive contains checks on
         * subscriptionType, so its letter case makes no difference there.
         */
        const val annual = "ANNUAL"
        const val ANNUAL = "annual"
        const val MONTHLY = "monthly"
        const val CANCEL_PLAN = "CANCEL_PLAN"
        const val CHANGE_PLAN = "CHANGE_PLAN"
        const val DEALS_FP = "deals-freshpass"
        const val FP_PRE_CHURN_DISCOUNT_TYPE = "RetentionAnnual"
        const val FP_PRE_CHURN_CAMPAIGN_TYPE = "Retention"

        /**
         * Funnel names used as analytics values by the trackState methods: trackStateForTrialUser
         * uses the trial pair and trackStateForNonTrialUser the plain pair.
         */
        const val FP_SUB_FUNNEL_MONTHLY_TO_ANNUAL = "freshpass-monthly-to-annual"
        const val FP_SUB_FUNNEL_ANNUAL_TO_MONTHLY = "freshpass-annual-to-monthly"
        const val FP_SUB_FUNNEL_MONTHLY = "freshpass-monthly"
        const val FP_SUB_FUNNEL_ANNUAL = "freshpass-annual"
        const val FP_SUB_FUNNEL_TRAIL_MONTHLY = "freshpass-trial-monthly"
        const val FP_SUB_FUNNEL_TRAIL_ANNUAL = "freshpass-trial-annual"
        const val FP_SUB_FUNNEL_TRAIL_MONTHLY_TO_ANNUAL = "freshpass-trial-monthly-to-trial-annual"
        const val FP_SUB_FUNNEL_TRAIL_ANNUAL_TO_MONTHLY = "freshpass-trial-annual-to-trial-monthly"

        const val FP_SUB_STATUS_MONTHLY_SUCCESS = "freshpass|monthly-success"
        const val FP_SUB_STATUS_ANNUAL_SUCCESS = "freshpass|annual-success"
        const val FP_SUB_STATUS_TRAIL_MONTHLY_SUCCESS = "freshpass|trial-monthly-success"
        const val FP_SUB_STATUS_TRAIL_ANNUAL_SUCCESS = "freshpass|trial-annual-success"
        const val FP_SUB_STATUS_TRAIL_MONTHLY_TO_ANNUAL_SUCCESS = "freshpass|trial-monthly-to-trial-annual-success"
        const val FP_SUB_STATUS_TRAIL_ANNUAL_TO_MONTHLY_SUCCESS = "freshpass|trial-annual-to-trial-monthly-success"

        const val AT_SIGN = "%@"
    }

    /**
     * True only when accessibility is off, the status is not "Suspended" in any letter case, no
     * cancellation data is loaded, and showChange is set.
     */
    @Bindable
    fun getCurrentSubscriptionPlanClickable(): Boolean = isFieldClickable() &&
            !subscriptionStatus.equals(other = "Suspended", ignoreCase = true) &&
            !getCancelConfirmationPage() &&
            showChange

    /**
     * createOrReinstateSubscription compares its activationType string with CREATE.name, so only
     * the exact text "CREATE" takes the path that forwards flowType.
     */
    enum class ActivationType {
        CREATE , REINSTATE
    }

    /**
     * Reads only the first payment method in the wallet response and copies its fields into the
     * card state, replacing nulls with empty strings or false. It returns null, leaving the card
     * state untouched, when the list is empty or that entry or its token is null. When the entry
     * has no type, the card state is still updated but fPSelectedCardUiModel is set to null and
     * null is returned.
     */
    fun onPaymentSuccess(res: DataWrapper<PaymentWalletDetailsResponse>, isFpManagePlanScreen: Boolean = false): FPSelectedCardUiModel? {
        val paymentMethods = res.data.paymentMethods
        val userPrefs = UserPreferences(Settings.GetSingltone().appContext)
        if (!paymentMethods.isNullOrEmpty()) {
            val paymentMethodItem = paymentMethods[0]
            val token = paymentMethodItem?.token
            if (paymentMethodItem != null && token != null) {
                // && binds tighter than ||, so this reads as (manage screen and add-new-card
                // shown) or (manage screen and token differs from the stored existing token).
                // Either case clears isAddNewCardShown and requires a reinstate.
                if(isFpManagePlanScreen && isAddNewCardShown || isFpManagePlanScreen && userPrefs.existingCcToken != token){
                    isAddNewCardShown = false
                    isReinstateApiCallRequired = true
                } else {
                    // Outside that case a reinstate is needed only when a token was already held
                    // and the new one differs; on the first load ccToken is empty, so the result
                    // is false.
                    isReinstateApiCallRequired = ccToken.isNotEmpty() && token != ccToken
                }
                // The token is stored after the comparison above, so the next call on the manage
                // screen compares against this card.
                if(isFpManagePlanScreen)
                userPrefs.existingCcToken = token
                setCcToken(token)
                setTenderId(paymentMethodItem.id ?: "")
                setCustomerFullName(paymentMethodItem.holderName ?: "")
                setCcType(paymentMethodItem.cardType ?: "")
                setCcExpiryDate(paymentMethodItem.expiryDate ?: "")
                setCcZipCode(paymentMethodItem.postalCode ?: "")
                setCardExpired(paymentMethodItem.cardExpired ?: false)
                setCardInvalid(paymentMethodItem.inactive ?: false)
                displayCVV = paymentMethodItem.displayCVV ?: false
                defaultAccount = paymentMethodItem.defaultAccount ?: false
                // The invalid-card text is shown if the card is expired, inactive, needs its CVV
                // shown or is ineligible; getCardErrorStatusMsg picks which message to show.
                setInvalidCardTextEnabled((cardExpired == true) || (cardInvalid == true) || (displayCVV == true) || (paymentMethodItem.isInEligibleForFreshPass == true))

                // The model is built only when the payment method has a type; the card image comes
                // from CoreUiCardUtils using cardType.
                val fPSelectedCardUiModels = paymentMethodItem.type?.let {
                            FPSelectedCardUiModel(CoreUiCardUtils.getCardImage(paymentMethodItem.cardType),
                        paymentMethodItem.token, paymentMethodItem.cardType, "", isInEligibleForFreshPass = paymentMethodItem.isInEligibleForFreshPass ?: false) }
                fPSelectedCardUiModel = fPSelectedCardUiModels
                return fPSelectedCardUiModels
            }
        }
        return null
    }

    /**
     * Last result of onPaymentSuccess, or null when the wallet had no usable card or the card had
     * no type.
     */
    var fPSelectedCardUiModel: FPSelectedCardUiModel?=null
    val changePlanSubscriptionClick by lazy { SingleLiveEvent<Any>() }
    val cancelSubscriptionClick by lazy { SingleLiveEvent<Any>() }

    fun clickChangePlanSubscription() {
        changePlanSubscriptionClick.call()
    }

    fun clickCancelSubscription() {
        cancelSubscriptionClick.call()
    }

    /**
     * Every assignment notifies two binding ids, even for an unchanged value. A non-null value
     * turns getCancelConfirmationPage on, which makes getCurrentSubscriptionPlanClickable false,
     * and enables the cc-prefixed getters below.
     */
    @get:Bindable
    var cancelSubscriptionData: CancelSubscriptionData? = null
        set(value) {
            field = value
            notifyPropertyChanged(161)
            notifyPropertyChanged(158)
        }

    @Bindable
    fun getCancelConfirmationPage() = cancelSubscriptionData != null

    /**
     * Compared case-insensitively with "Suspended", "CANCELLED" and "TRIAL" elsewhere in this
     * class. Like the properties that follow, its setter notifies on every assignment, even when
     * the value is unchanged.
     */
    @get:Bindable
    var subscriptionStatus: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1753)
        }

    @get:Bindable
    var switchPlanConfirmation: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1774)
        }

    @get:Bindable
    var subbedUserLandingMode: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1734)
        }


    @get:Bindable
    var subscriptionPlanId: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1749)
        }

    @get:Bindable
    var cardDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(164)
        }

    @get:Bindable
    var showChange: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1499)
        }

    @get:Bindable
    var isSubscriptionStatusTrial: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1754)
        }

    @get:Bindable
    var subscriptionHeader: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1746)
        }

    @get:Bindable
    var subHeaderMessage: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(1726)
        }

    @get:Bindable
    var currentSubscriptionPlanTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(347)
        }

    @get:Bindable
    var subscriptionRenewalDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1752)
        }

    @get:Bindable
    var subscriptionPlanType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1751)
        }

    @get:Bindable
    var subscriptionPlanAmount: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(1747)
        }

    @get:Bindable
    var subscriptionPlanTaxType: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(1750)
        }

    @get:Bindable
    var subscriptionPlanDate: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(1748)
        }


    @get:Bindable
    var showUserRegisteredMessage: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(1635)
        }

    @get:Bindable
    var isFPSheerSuspendedUser: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(585)
        }

    /**
     * Formatted renewal and expiry dates, written by setSubscriptionDetailsData and
     * setCreateSubscriptionData. The change-plan sub-text builders read them, so those setters
     * must run before pods are built or the texts carry empty or null dates.
     */
    var renewalDate: String? = ""
    var currentPlanExpiryDate: String? = ""

    var fpGovVerificationText: String? = ""
    /**
     * Set from the plans response only while the snap flag is on; it steers several sub-text and
     * pricing choices in getFPPlanOptionsUiModel and getAnnualToMonthlyChangeSubText.
     */
    var isSheerVerified = false
    var isChangePlanOptionAvailable = true

    /**
     * Returns "" when subType or renewalDate is null. Otherwise the date is parsed in the US
     * locale and split into an English month name, day and year. The plan word is chosen by
     * whether subType contains the annual_text string in any case: annual and year if so, monthly
     * and month if not. A null fee is written as an empty string.
     */
    private fun setSubscriptionRenewalDetails(
        renewalDate: String?,
        fee: String?,
        subType: String?
    ): String {
        val details = subType?.let {
            if (renewalDate != null) {
                val sdf = SimpleDateFormat(inputDateFormat, Locale.US)
                val date = sdf.parse(renewalDate)
                val cal: Calendar = Calendar.getInstance()
                date?.let { cal.time = it }
                val dateFormatSymbols = DateFormatSymbols(Locale.US)
                val monthString =
                    dateFormatSymbols.months[cal[Calendar.MONTH]]
                val day = cal[Calendar.DAY_OF_MONTH]
                val year = cal[Calendar.YEAR]
                val res: Resources = Settings.GetSingltone().appContext.resources
                res.getString(
                    R.string.susbcription_details_text,
                    if (subType.contains(other = getString(R.string.annual_text), ignoreCase = true)) getString(R.string.annual_text) else getString(R.string.monthly_text),
                    monthString,
                    day.toString(),
                    year.toString(),
                    fee ?: "",
                    if(subType.contains(other = getString(R.string.annual_text), ignoreCase = true)) getString(R.string.year_text) else getString(R.string.month_text),
                ) ?: ""
            } else {
                ""
            }
        }
        return details ?: ""
    }

    /**
     * Skipped entirely when the user is already in subbed landing mode, unless this is a switch
     * plan. A switch plan takes pendingSubsCode and pendingFee, while a new subscription takes
     * subscriptionCode and fee.
     */
    fun setCreateSubscriptionData(response: CreateSubscriptionResponse?, isSwitchPlan :Boolean?= false){
        if(!subbedUserLandingMode || isSwitchPlan == true) {
            response?.createSubscriptionRoot?.let { createSubscriptionRoot ->
                subscriptionPlanId = if (isSwitchPlan == true) {
                    createSubscriptionRoot.pendingSubsCode ?: ""
                } else {
                    createSubscriptionRoot.subscriptionCode ?: ""
                }
                subscriptionPlanType = createSubscriptionRoot.subscriptionType ?: ""
                showChange = createSubscriptionRoot.isPlanChangeAvailable ?: false
                // The drawable is set before the other fields; an unknown or missing card type
                // clears it to null.
                handleCreditCardTypeDrawable(createSubscriptionRoot.cwmsTenders?.cardType)
                subscriptionStatus = createSubscriptionRoot.status ?: ""
                // cardDetails shows the card type and the last four characters of the token, and
                // is left unchanged when the response has no tender.
                createSubscriptionRoot.cwmsTenders?.let { paymentTenders ->
                    cardDetails = String.format(
                        getString(R.string.subscription_card_details),
                        paymentTenders.cardType,
                        paymentTenders.token?.substring(paymentTenders.token!!.length - 4)
                    )
                }
                // Depends on subscriptionStatus having been assigned just above; the plan title
                // choice that follows depends on this flag in turn.
                isSubscriptionStatusTrial = subscriptionStatus.equals(other = "TRIAL", ignoreCase = true)
                currentSubscriptionPlanTitle =
                    if (isSubscriptionStatusTrial) getString(R.string.subscription_trail_users_plan_title) else getString(
                        R.string.subscription_active_users_title
                    )
                showUserRegisteredMessage = true
                subscriptionRenewalDetails = setSubscriptionRenewalDetails(
                    createSubscriptionRoot.renewalDate,
                    if (isSwitchPlan == true) createSubscriptionRoot.pendingFee else createSubscriptionRoot.fee,
                    createSubscriptionRoot.subscriptionType
                )
                subscriptionHeader =
                    if (isSwitchPlan == true) getString(R.string.subscription_change_plan_header) else getString(
                        R.string.you_are_all_set
                    )

                // Kept as a formatted string so the sub-text builders can drop it straight into
                // their templates.
                renewalDate = createSubscriptionRoot.renewalDate?.let {
                    TimeUtil.formattedDate(
                        it,
                            inputDateFormat,
                        outputTimeFormat_with_month
                    )
                }
                currentPlanExpiryDate = createSubscriptionRoot.curentPlanExpiryDate?.let {
                    TimeUtil.formattedDate(
                        it,
                            inputDateFormat,
                        outputTimeFormat_with_month
                    )
                }
                // Checked in order: a payment update wins, then a plan switch, which appends the
                // bold current-plan expiry date (empty when absent) after the change-plan text,
                // and otherwise the registration thanks message.
                subHeaderMessage = when {
                    isPaymentUpdated -> getString(R.string.payment_update_msg)
                    isSwitchPlan == true -> {
                        val text =
                            createSubscriptionRoot.curentPlanExpiryDate?.let {
                                TimeUtil.formattedDate(
                                    it,
                                    inputDateFormat,
                                    outputTimeFormat_with_month
                                )
                            } ?: ""
                        getString(R.string.subscription_change_plan_text).asSpannableString()
                            .plus(" $text.".bold())
                    }
                    else -> getString(R.string.thank_you_registering_msg)
                }
            }
        }
    }


    /**
     * Null when no cancellation data is loaded. Trial users get the annual trial header if
     * subscriptionType contains "ANNUAL" in any case, or the monthly trial header otherwise;
     * others get the active header.
     */
    @get:Bindable
    val ccSubscriptionHeader: String?
        get() = cancelSubscriptionData?.let {
            if (isSubscriptionStatusTrial) (if(it.subscriptionType?.contains(other = annual, ignoreCase = true) == true) getString(R.string.subscription_trail_users_header) else  getString(R.string.subscription_month_trail_users_header))
            else getString(R.string.subscription_active_users_header)
        }

    /**
     * Null without cancellation data. Trial users get the free-trial end message formatted with
     * the expiry date. Other users get the cancel message followed by the bold expiry date and a
     * full stop, with an empty date when none is given.
     */
    @get:Bindable
    val subscriptionCancelMessage: CharSequence?
        get() {
            return cancelSubscriptionData?.let {
                if (isSubscriptionStatusTrial) String.format(
                    getString(R.string.free_trials_end_message),
                    cancelSubscriptionData?.curentPlanExpiryDate?.let { renewalDate ->
                        TimeUtil.formattedDate(
                            renewalDate,
                                inputDateFormat, outputTimeFormat_with_month)
                    }
                ).asSpannableString()
                    else
                        (cancelSubscriptionData?.curentPlanExpiryDate?.let { renewalDate ->
                            TimeUtil.formattedDate(
                                renewalDate,
                                inputDateFormat, outputTimeFormat_with_month)
                        } ?: "").let {
                            getString(R.string.subscription_cancel_message)
                                .asSpannableString().plus(" $it.".bold())
                        }
                }
            }

    @get:Bindable
    val ccCurrentSubscriptionPlanTitle: String?
        get() = cancelSubscriptionData?.let {
            if (isSubscriptionStatusTrial) getString(R.string.subscription_trail_users_plan_title)
            else getString(R.string.subscription_active_users_title)

        }

    @get:Bindable
    val ccSubscriptionRenewalDetails: String?
        get() = cancelSubscriptionData?.let {
            Settings.GetSingltone().getAppContext().getString(
                R.string.cancel_subscription_end_text,
                    if (cancelSubscriptionData?.subscriptionType?.contains(other = annual, ignoreCase = true) == true) getString(R.string.annual_text) else getString(R.string.monthly_text),
                cancelSubscriptionData?.curentPlanExpiryDate?.let { renewalDate ->
                    TimeUtil.formattedDate(renewalDate, inputDateFormat,outputTimeFormat_with_month)
                },
                cancelSubscriptionData?.fee?.toDouble(),
                    if (cancelSubscriptionData?.subscriptionType?.contains(other = annual, ignoreCase = true) == true) getString(R.string.year_text) else getString(R.string.month_text),
            )
        }


    /**
     * The liveData block runs when the returned LiveData first gets an active observer. It reads
     * subscriptionPlanId at that moment, so the subscription data must be set before anything
     * observes; each call creates a new LiveData and a new request.
     */
    fun deliverySubscriptionChangePlanDetails(): LiveData<DataWrapper<SubscriptionsList>> = liveData {
        val response = fPRepository.fetchDeliverySubscriptionChangePlan(subscriptionPlanId)
        emit(response)
    }

    /**
     * Sorts the plans by caption into a copy, with null captions first, and may append the snap
     * plan to that copy. The copy is then written back into the response's own list before
     * emitting, so for example captions Monthly and Annual come out as Annual, Monthly and then
     * the snap plan.
     */
    fun fetchDeliverySubscriptionPlans(): LiveData<DataWrapper<SubscriptionPlansResponse>> = liveData {
        val response = fPRepository.fetchDeliverySubscriptionPlans()
        val subscription =
            response.data?.plansDetails?.subscriptions?.sortedBy { it.caption }?.toMutableList()
                ?: mutableListOf()

        // isSheerVerified and the header title change only while the snap flag is on; otherwise
        // both keep their previous values.
        if (isFpSnapV1FlagEnabled()) {

            isSheerVerified =
                response.data?.plansDetails?.let { with(Util) { it.isSheerVerified() } } == true
            sheerPlanHeaderTitle =
                String.format(
                    getString(R.string.select_fp_plan),
                    (response.data?.plansDetails?.title
                        ?: "").lowercase(Locale.ROOT)
                )
        }

        // Only the first promotion plan's details are turned into a snap plan, and only for the
        // subclasses listed in shouldAddSnapPlan.
        if (shouldAddSnapPlan()) response.data?.plansDetails?.promotionPlans?.firstOrNull()?.planDetails?.let { planDetails ->
            subscription.add(getSnapSubscriptionPlan(planDetails))
        }

        // toMutableList made an independent copy, so clearing the original here doesn't empty the
        // sorted list. When the response has no subscriptions list, nothing is written back and
        // the snap plan is not included either.
        response.data?.plansDetails?.subscriptions?.apply {
            clear()
            addAll(subscription)
        }

        emit(response)
    }

    fun shouldAddSnapPlan() =
        isFpSnapV1FlagEnabled() && (this is FPViewModel || this is FPPrebookPlansViewModel || this is FPChangePlanViewModel)

    /**
     * Builds a plan entry from promotion details: the caption is the title followed by " plans",
     * discountText fills both the savings and the campaign heading, and the trial length comes
     * from the first available plan. isGovAssistedPlan is true, so getGovAssistedPlan and
     * getFPPlanOptionsUiModel treat it as the gov assisted pod.
     */
    fun getSnapSubscriptionPlan(planDetails: PlanDetails): SubscriptionsList = SubscriptionsList(
        caption = "${planDetails.title} plans",
        monthlySavingsPercent = planDetails.discountText,
        isFreeTrialEligible = false,
        campaignHeading = planDetails.discountText,
        regularTrialDuration = planDetails.availablePlans?.get(0)?.regularTrialDuration,
        isGovAssistedPlan = true,
        verificationDisplayText = planDetails.verificationDisplayText ?: "",
        discountDisclaimer = planDetails.discountDisclaimer ?: "",
    )


    fun fetchDeliverySubscriptionPaymentWalletDetails(): LiveData<DataWrapper<PaymentWalletDetailsResponse>> =
        liveData {
            val response = fPRepository.fetchDeliverySubscriptionPaymentWalletDetails(fpPaymentApiConfigModel)
            emit(response)
        }

    /**
     * Rebuilt on every read from the current customer guid in UserPreferences, the fixed store id,
     * the "FRESH_PASS" key and a GET method.
     */
    val fpPaymentApiConfigModel: FpPaymentApiConfigModel
        get() {
            return Util.getFpPaymentApiConfigModel(
                UserPreferences(Settings.GetSingltone().appContext).safeCustGuID,
                storeIdValue,
                "FRESH_PASS",
                NetworkModuleHttpMethods.GET)
        }


    fun fetchUserEnrollmentDetails(planId: String): LiveData<DataWrapper<UserEnrollmentDetails>> =
        liveData {
            val response = fPRepository.fetchUserEnrollmentDetails(planId)
            emit(response)
        }

    @get:Bindable
    var isUpdatingPaymentDetails: Boolean = false
        set(value) {
        field = value
        notifyPropertyChanged(1845)
    }

    /**
     * creditCardDrawable changes only through setCreditCardDrawable, which
     * handleCreditCardTypeDrawable calls.
     */
    @Bindable
    fun getCreditCardDrawable(): Drawable? {
        return creditCardDrawable
    }
    private var creditCardDrawable: Drawable? = null

    @Bindable
    fun getInvalidCardTextEnabled(): Boolean {
        return invalidCardTextEnabled
    }

    @Bindable
    fun getCvvTextVisibility(): Boolean {
        return cvvTextVisibility
    }

    @Bindable
    fun getCardError(): Boolean {
        return cardError
    }

    @Bindable
    fun getGenericErrorMessage(): String {
        return genericErrorMessage
    }

    /**
     * Like the invalid-card, CVV and generic-error setters below, this notifies binding only when
     * the value changes. None of them recomputes enableActionBtn; updateConfirmButtonStatus does
     * that.
     */
    fun setCardError(cardError: Boolean) {
        if (this.cardError != cardError) {
            this.cardError = cardError
            notifyPropertyChanged(165)
        }
    }

    fun setCreditCardDrawable(creditCardDrawable: Drawable?) {
        this.creditCardDrawable = creditCardDrawable
        notifyPropertyChanged(331)
    }

    fun setInvalidCardTextEnabled(isInvalidCard: Boolean) {
        if (this.invalidCardTextEnabled != isInvalidCard) {
            this.invalidCardTextEnabled = isInvalidCard
            notifyPropertyChanged(764)
        }
    }

    fun setCvvTextVisibility(cvvTextVisibility: Boolean) {
        if (this.cvvTextVisibility != cvvTextVisibility) {
            this.cvvTextVisibility = cvvTextVisibility
            notifyPropertyChanged(358)
        }
    }

    fun setGenericErrorMessage(errorMessage: String) {
        if (this.genericErrorMessage != errorMessage) {
            this.genericErrorMessage = errorMessage
            notifyPropertyChanged(699)
        }
    }

    @Bindable
    fun getDisclaimerChecked(): Boolean = disclaimerChecked

    /**
     * Notifies on every call, changed or not; the confirm button follows only after
     * updateConfirmButtonStatus runs.
     */
    fun setDisclaimerChecked(disclaimerChecked: Boolean) {
        this.disclaimerChecked = disclaimerChecked
        notifyPropertyChanged(437)
    }

    var disableChangePlan = false

    /**
     * Evaluated on each call: fields are clickable only while accessibility is off.
     */
    @Bindable
    fun isFieldClickable() = !Utils.isAccessibilityEnabled(Settings.GetSingltone().getAppContext())

    var isFreeTrialEligible: Boolean? = false

    var isDiscountedPrice: Boolean? = false
    var isAnnualDiscountedUser: Boolean? = false
    var isAnnualOrMonthlyDiscounted: Boolean?= false
    /**
     * Compared with == false or == true in getFPPlanOptionsUiModel, so null counts as neither: a
     * null value hides the unsubscribed trial state and the prebook marker alike.
     */
    var isReturningCustomer : Boolean?= false
    var isExtendedTrialDuration : Boolean?= false
    var discountType: String? = null
    var flowType: String? = ""
    var trialDuration: Int?= null
    var isPrebookFlow: Boolean = false

    var freeTrialText: String? = ""
    var planSubText: String? = ""
    /**
     * The terms id is sent only when campaignType is non-empty, and 0 otherwise. The flow type is
     * forwarded only for an exact CREATE activation; a reinstate always passes an empty flow type.
     * No discount code is sent.
     */
    fun createOrReinstateSubscription(planId: String?, activationType: String ,flowType: String?= ""): LiveData<DataWrapper<CreateSubscriptionResponse>> =
        liveData {
            val userPreferences= UserPreferences(Settings.GetSingltone().appContext)
            val request =
                CreateSubscriptionRequest(
                subscriptionCode = planId,
                termsVersionId = if (campaignType.isNullOrEmpty()) 0 else subscriptionTermsId,
                gid= userPreferences.safeCustGuID,
                activationType = activationType,
                discountCode = null
                )
            val response =
                if (activationType == ActivationType.CREATE.name) {
                   fPRepository.createOrReinstateSubscription(request,flowType.orEmpty())
            } else {
                fPRepository.createOrReinstateSubscription(request ,"")
            }
            emit(response)
        }

    /**
     * Always sends the stored terms id with the given discount code, and passes a null flowType on
     * as an empty string.
     */
    fun createDiscountedSubscription(planId: String?, discountCode: String? ,flowType: String?= ""): LiveData<DataWrapper<CreateDiscountedSubscriptionResponse>> =
        liveData {
            val userPreferences= UserPreferences(Settings.GetSingltone().appContext)
            val request =
                CreateSubscriptionRequest(subscriptionCode = planId, termsVersionId = subscriptionTermsId, gid = userPreferences.safeCustGuID, discountCode = discountCode)
            val response = fPRepository.createDiscountSubscription(request, flowType.orEmpty())
            emit(response)
        }

    /**
     * True as soon as any plan has discountedPrice set to true; a null or empty list gives false.
     */
    fun isDiscountedPriceUser(response: ArrayList<SubscriptionsList>?): Boolean {
        var isDiscountedPriceUser = false
        response?.forEach {
            if (it.discountedPrice == true) {
                isDiscountedPriceUser = true
            }
        }
        return isDiscountedPriceUser
    }

    /**
     * Only ever sets the field to true, when a plan captioned as the annual plan (in any case) is
     * discounted. A call that finds no such plan returns whatever the field already held, and a
     * null field reads as false.
     */
    fun isAnnualDiscountedUser(response: ArrayList<SubscriptionsList>?): Boolean {
        response?.forEach {
            if (getString(R.string.fp_annual_plan).equals(
                    it.caption ?: "", ignoreCase = true) && it.discountedPrice == true
            ) {
                isAnnualDiscountedUser = true
            }
        }
        return isAnnualDiscountedUser ?: false
    }

    /**
     * The change direction comes from the caption of the first plan in the response list: Monthly
     * there means a monthly-to-annual change, Annual there means annual-to-monthly. Discount flags
     * are derived from the whole list, and the pricing line uses the current plan's fee and detail
     * when a current plan is given.
     */
    fun getDiscountedPlansUiModel(
        response: DataWrapper<SubscriptionPlansResponse>,
        subscriptionObject: SubscriptionsList,
        currentPlan: FPSubscriptionData? = null,
    ): FPPlanOptionsUiModel {
        val monthlyPlan =
            response.data.plansDetails?.subscriptions?.get(
                0)?.caption.equals(getString(R.string.fp_monthly_plan), true)
        val annualPlan =
            response.data.plansDetails?.subscriptions?.get(
                0)?.caption.equals(getString(R.string.fp_annual_plan), true)
        return getFPPlanOptionsUiModel(
            subscriptionObject = subscriptionObject,
            isUnSubscribedUser = false,
            showMonthlyCreditValuePod = true,
            isMonthlyToAnnualChange = monthlyPlan,
            isAnnualToMonthlyChange = annualPlan,
            isDiscountedPriceUser = isDiscountedPriceUser(response.data.plansDetails?.subscriptions),
            isManagePlanFlow = true,
            isAnnualDiscountedUser = isAnnualDiscountedUser(response.data.plansDetails?.subscriptions),
            isPromoExpired = currentPlan?.isPromoExpired,
            pricingDetailForSnap = if (currentPlan != null) getCurrentPlanPricingDetail(currentPlan) else subscriptionObject.pricingDetailLine1,
            currentPlanFeeForSnap = currentPlan?.fee ?: "",
            currentPlanPricingDetailForSnap = currentPlan?.pricingDetail?:"",
            currentPlanRegularPlanPriceForSnap = currentPlan?.regularPlanPrice ?: "")
    }

    /**
     * Prefixes the fee with a dollar sign and glues on a pricing detail that starts with "/", or
     * adds a space before any other detail; for example fee 4.99 with "/mo" gives "$4.99/mo", and
     * with "per month" gives "$4.99 per month".
     */
    private fun getCurrentPlanPricingDetail(currentPlan: FPSubscriptionData) =
        if(currentPlan.pricingDetail?.startsWith("/") == true) String.format("\$%s", "${currentPlan.fee}${currentPlan.pricingDetail}") else String.format("\$%s", "${currentPlan.fee} ${currentPlan.pricingDetail}")

    /**
     * The choose-plan screen's form: its pods are selectable plans for a user without a plan,
     * shown at the discounted price only when discounts are on and the user has one.
     */
    fun getFPPlanOptionsUiModel(
        subscriptionObject: SubscriptionsList,
        isDiscountEnabled: Boolean,
        isPlanSelectable: Boolean,
        isDiscountEnabledUser: Boolean,
        isAnnualDiscountedUser: Boolean = false,
    ): FPPlanOptionsUiModel =
        getFPPlanOptionsUiModel(
            subscriptionObject = subscriptionObject,
            isUnSubscribedUser = isPlanSelectable,
            showMonthlyCreditValuePod = true,
            isDiscountedPriceUser = isDiscountEnabled && isDiscountEnabledUser,
            isAnnualDiscountedUser = isDiscountEnabled && isAnnualDiscountedUser,
        )

    /**
     * Besides building the pod, this writes this.isManagePlanFlow, sets the status bar colour in
     * manage flow and overwrites isOneCampaignAvailable, so calling it has side effects on shared
     * state. The sub-text is picked first by change direction, then by the plan's caption.
     */
    fun getFPPlanOptionsUiModel(
        subscriptionObject: SubscriptionsList,
        isUnSubscribedUser: Boolean,
        showMonthlyCreditValuePod: Boolean,
        isMonthlyToAnnualChange: Boolean = false,
        isAnnualToMonthlyChange: Boolean = false,
        isDiscountedPriceUser: Boolean = false,
        isPlanTitleVisible: Boolean = false,
        isFpLandingScreen: Boolean = false,
        isFpSignUpFlow: Boolean = false,
        isManagePlanFlow: Boolean = false,
        isAnnualDiscountedUser: Boolean = false,
        isFpNoFreeTrial: Boolean = false,
        isPromoExpired:Boolean? = null,
        pricingDetailForSnap :String? = null,
        currentPlanFeeForSnap: String? = null,
        currentPlanPricingDetailForSnap: String? = null,
        currentPlanRegularPlanPriceForSnap: String? = null,
    ): FPPlanOptionsUiModel {
        var planSubTitleText = ""
        this.isManagePlanFlow = isManagePlanFlow
        // Reads the feature flag live rather than through the cached isFpSnapV1FlagEnabled; a plan
        // counts as snap when it is sheer verified or gov assisted.
        val isSnapPlan = (subscriptionObject.isSheerVerified == true || subscriptionObject.isGovAssistedPlan) && UtilFeatureFlagRetriever.isFpSnapV1()
        // The colour is applied only when the current UI context is a MainActivity; otherwise the
        // cast yields null and nothing happens.
        if(isManagePlanFlow) {
            (Settings.GetSingltone().uiContext as? MainActivity)?.setFPStatusBarColor(true, false)
        }
        planSubTitleText = when {
            isMonthlyToAnnualChange -> {
                if (getString(R.string.fp_monthly_plan).equals(subscriptionObject.caption, true)) {
                    // For the monthly pod in a monthly-to-annual change the branches are tried in
                    // order: sheer non-trial, sheer trial (expiry date and plan price), an
                    // unexpired promo (current fee) and finally the plain renewal date.
                    when {
                        (isSheerVerified && isPromoExpired == null && !isSubscriptionStatusTrial && isFpSnapV1FlagEnabled()) -> {
                            String.format(getString(R.string.fp_rebrand_monthly_auto_renew_sub_text), subscriptionObject.planPrice)
                        }

                        (isSheerVerified && isPromoExpired == null && isSubscriptionStatusTrial && isFpSnapV1FlagEnabled()) -> {
                            String.format(
                                getString(R.string.fp_discounts_free_trial_user_sub_text_sheer_monthly), currentPlanExpiryDate, subscriptionObject.planPrice
                            )
                        }

                        isPromoExpired == false && isFpSnapV1FlagEnabled() -> {
                            String.format(getString(R.string.fp_sheer_monthly_plan_subtext), currentPlanFeeForSnap)
                        }
                        else -> {
                            String.format(getString(R.string.fp_annual_monthly_end_date), renewalDate)
                        }
                    }
                } else {
                    getMonthlyToAnnualChangeSubText(subscriptionObject, isAnnualDiscountedUser)
                }
            }

            isAnnualToMonthlyChange -> {
                if (getString(R.string.fp_monthly_plan).equals(subscriptionObject.caption, true)) {
                    // Sheer verified users on the flag with a promo that isn't expired get the
                    // sheer monthly text; everyone else gets the plain monthly pod text, both
                    // filled with the plan price.
                    when {
                        (isSheerVerified && isFpSnapV1FlagEnabled() && (isPromoExpired == null || isPromoExpired == false)) -> {
                            String.format(getString(R.string.fp_sheer_monthly_plan_subtext), subscriptionObject.planPrice)
                        }
                        else -> {
                            String.format(getString(R.string.fp_discounts_monthly_plan_pod_sub_text), subscriptionObject.planPrice)
                        }
                    }
                } else {
                    getAnnualToMonthlyChangeSubText(subscriptionObject, isAnnualDiscountedUser, isPromoExpired)
                }
            }

            else -> {
                // Neither change direction applies, so this is the sign-up or landing case; every
                // caption other than the monthly plan counts as annual here.
                getPlanSubText(
                    subscriptionObject.planPrice,
                    subscriptionObject.regularPlanPrice,
                    subscriptionObject.monthlyCost,
                    (!getString(R.string.fp_monthly_plan).equals(subscriptionObject.caption, true)),
                    isUnSubscribedUser = isUnSubscribedUser,
                    sheerVerifiedWithFlagEnabled = isSnapPlan
                )
            }
        }

        // Subscribed users see "current plan selected", "upgrade to annual" or "select monthly".
        // Unsubscribed users see "current plan" for the selected pod or "select" plus the plan's
        // own caption.
        val planSelectBtnText = if (!isUnSubscribedUser) if (subscriptionObject.selected == true)
            getString(R.string.fp_ada_current_plan_btn_selected)
        else if (getString(R.string.fp_annual_plan).equals(subscriptionObject.caption, true))
            getString(R.string.fp_ada_upgrade_to_annual_plan)
        else
            String.format(getString(R.string.fp_ada_select_plan_button), getString(R.string.fp_monthly_plan))
        else if (subscriptionObject.selected == true) getString(R.string.fp_ada_current_plan_btn) else String.format(getString(R.string.fp_ada_select_plan_button), subscriptionObject.caption)
        isOneCampaignAvailable = Util.isFpOnePlanCampaignAvailable(subscriptionObject)
        // A CANCELLED status in any case hides the monthly value pod regardless of whether the
        // user is unsubscribed.
        return FPPlanOptionsUiModel(
            showMonthlyValuePod = if ("CANCELLED".equals(
                    subscriptionStatus,
                    ignoreCase = true,
                )
            ) false else isUnSubscribedUser,
            code = subscriptionObject.code,
            caption = subscriptionObject.caption,
            campaignSavings = when {
                // A single campaign plan shows campaign savings; otherwise only the annual plan
                // shows its monthly savings percent, and other plans show none.
                isOneCampaignAvailable -> subscriptionObject.campaignSavings
                getString(R.string.fp_annual_plan).equals(
                    subscriptionObject.caption,
                    true) -> subscriptionObject.monthlySavingsPercent
                else -> null
            },
            pricingDetailLine1 = if(isSheerVerified && isFpSnapV1FlagEnabled()) pricingDetailForSnap else subscriptionObject.pricingDetailLine1,
            govAssistedPlanDisclaimerForPod = if(subscriptionObject.isGovAssistedPlan)subscriptionObject.discountDisclaimer else planSubTitleText,
            isSelectedCartType = subscriptionObject.selected,
            pricingDetail2 = subscriptionObject.pricingDetailLine2,
            showMonthlyCreditValuePod = showMonthlyCreditValuePod && (subscriptionObject.caption.equals(
                getString(R.string.fp_annual_plan), ignoreCase = true)),
            regularPlanPrice = subscriptionObject.regularPlanPrice,
            discountedPrice = subscriptionObject.discountedPrice,
            shouldShowPlanTitle = (isOneCampaignAvailable || getString(R.string.fp_annual_plan).equals(
                subscriptionObject.caption,
                true)) && isPlanTitleVisible,
            planName = when {
                (isSheerVerified && isFpSnapV1FlagEnabled() && !isPrebookFlow) -> sheerPlanHeaderTitle
                isOneCampaignAvailable -> getString(R.string.plan_details)
                else -> getString(R.string.select_plan)
            },
            pluSelectButtonText = planSelectBtnText,
            isUnSubscribedUser = (isUnSubscribedUser && (isReturningCustomer == false && !isFpNoFreeTrial)),
            extendedFreeTrialText = getFreeTrialText(subscriptionObject, isManagePlanFlow),
            shouldShowExtendedFreeTrial = (isUnSubscribedUser && isReturningCustomer == false || subscriptionObject.isExtendedTrialDuration == true) && !isFpNoFreeTrial,
            isAnnualDiscountedUser = isAnnualDiscountedUser,
            trialDuration = if(subscriptionObject.isExtendedTrialDuration != true){
                if (subscriptionObject.trialDuration == 0) subscriptionObject.trialDuration else subscriptionObject.regularTrialDuration
            }else{
                subscriptionObject.trialDuration
            },
            isDiscountedPrice = isDiscountedPriceUser,
            isFpLandingScreen =  isFpLandingScreen,
            isFpSignUpFlow = isFpSignUpFlow,
            isManagePlanFlow = isManagePlanFlow,
            isPrebookFlow = isPrebookFlow,
            isPrebookVisible = (isReturningCustomer == true && subscriptionObject.isExtendedTrialDuration == true && !isFpNoFreeTrial),
            trialDurationTemp = subscriptionObject.trialDuration,
            isExtendedTrialInitial = subscriptionObject.isExtendedTrialDuration ?: false,
            isOneCampaignAvailable = isOneCampaignAvailable,
            isGovAssistedPlan = subscriptionObject.isGovAssistedPlan,
            govAssistedPlanButtonText = subscriptionObject.govAssistedPlanButtonText,
            isSheerVerified = subscriptionObject.isSheerVerified?:false,
            planPrice = subscriptionObject.planPrice ?: "",
            planPriceDetail = subscriptionObject.planPriceDetail ?: "",
            isReturningCustomer = isReturningCustomer == true,
            isPromoExpired = isPromoExpired,
            currentPlanPricingDetailForSnap =currentPlanPricingDetailForSnap,
            currentPlanFeeForSnap = currentPlanFeeForSnap,
            currentPlanRegularPlanPriceForSnap = currentPlanRegularPlanPriceForSnap)
    }

    /**
     * The review screens' form: isSheerVerifiedWithoutSnap tells that the user is sheer verified
     * with the snap flag on, which the pod prices as a snap plan.
     */
    fun getPlanSubText(
        planPrice: String?,
        regularPlanPrice: String?,
        monthlyCost: String? = "",
        isAnnualPlan: Boolean,
        isSheerVerifiedWithoutSnap: Boolean,
        isFpSnapV1: Boolean = isFpSnapV1FlagEnabled(),
    ): String = getPlanSubText(
        planPrice = planPrice,
        regularPlanPrice = regularPlanPrice,
        monthlyCost = monthlyCost,
        isAnnualPlan = isAnnualPlan,
        sheerVerifiedWithFlagEnabled = isSheerVerifiedWithoutSnap && isFpSnapV1,
    )

    /**
     * Subscribed users on a non-sheer annual plan outside the payments screen get one fixed text.
     * Otherwise the result is the price-plus-tax text, an annual prefix with the monthly cost, the
     * auto-renew template filled with the price, and a re-verification note for sheer users.
     */
    fun getPlanSubText(planPrice: String? = "", regularPlanPrice: String?, monthlyCost: String? = "", isAnnualPlan: Boolean,  isUnSubscribedUser: Boolean = false, sheerVerifiedWithFlagEnabled: Boolean = false, isFromFpPaymentsScreen: Boolean = false) : String {
            return if (!isUnSubscribedUser && isAnnualPlan && !sheerVerifiedWithFlagEnabled && !isFromFpPaymentsScreen) {
                 getString(R.string.fp_annual_plan_pod_sub_text_)
            } else {
            var price = planPrice
            var substringOperator = ""
            // Sheer users keep planPrice; everyone else is priced from regularPlanPrice, which
            // stringDoubleToStringInt converts for annual plans.
            if (!sheerVerifiedWithFlagEnabled) price = if(isAnnualPlan) regularPlanPrice?.stringDoubleToStringInt() else regularPlanPrice

            val annualPlanPrefix = if (isAnnualPlan && !sheerVerifiedWithFlagEnabled ) String.format(
                getString(R.string.fp_rebrand_annual_price_sub_text),
                monthlyCost
            ) else ""

            // Sheer annual yields an empty template, so formatting it leaves no price. Sheer
            // monthly lowercases the monthly template. Non-sheer annual picks the discounted
            // renewal text only when isAnnualDiscountedUser is true.
            val planAutoRenew = when {
                (sheerVerifiedWithFlagEnabled && isAnnualPlan) -> ""
                (sheerVerifiedWithFlagEnabled && !isAnnualPlan) -> getString(
                    R.string.fp_rebrand_monthly_auto_renew_sub_text
                ).lowercase(Locale.ROOT)

                (!sheerVerifiedWithFlagEnabled && isAnnualPlan && isAnnualDiscountedUser != true) -> getString(
                    R.string.fp_rebrand_annual_auto_renew_sub_text
                )

                (!sheerVerifiedWithFlagEnabled && isAnnualDiscountedUser == true && isAnnualPlan) -> getString(
                    R.string.fp_discounts_renewal_annual_price
                )

                else -> getString(
                    R.string.fp_rebrand_monthly_auto_renew_sub_text
                )
            }
            val planPriceSubText = getString(R.string.fp_rebrand_price_plus_tax)

                substringOperator = if (sheerVerifiedWithFlagEnabled) {
                    getString(R.string.fp_sheer_verified_re_verification_subtext)
                } else {
                    ""
                }

        planPriceSubText + annualPlanPrefix + String.format(
            planAutoRenew, price
        ) + substringOperator
            }

    }

    /**
     * Extended trials use trialDuration. In manage flow a gov assisted plan with button text has
     * no trial text, giving "". All other plans use regularTrialDuration, and a null duration also
     * gives "".
     */
    protected fun getFreeTrialText(subscriptionData: SubscriptionsList, isManagePlanFlow:Boolean = false): String {
        val actualTrialDuration = when{
        subscriptionData.isExtendedTrialDuration == true -> subscriptionData.trialDuration
        subscriptionData.isGovAssistedPlan && subscriptionData.govAssistedPlanButtonText.isNotNullOrEmpty() && isManagePlanFlow ->  null
        else -> subscriptionData.regularTrialDuration
        }
        return actualTrialDuration?.let { trialDuration -> String.format(getString(R.string.fp_extended_free_trail_txt), trialDuration) }?:""
    }

    /**
     * Sheer verified plans on the snap flag get the sheer annual text; annual discounted users see
     * the regular plan price; everyone else sees the stored renewalDate.
     */
    fun getMonthlyToAnnualChangeSubText(subscriptionObject: SubscriptionsList, isAnnualDiscountedUser: Boolean): String =
        if (subscriptionObject.isSheerVerified == true && isFpSnapV1FlagEnabled()) {
            getString(R.string.fp_sheer_annual_plan_subtext)
        } else if (isAnnualDiscountedUser) {
            String.format(getString(R.string.fp_discounts_renewal_annual_price), subscriptionObject.regularPlanPrice)
        } else {
            String.format(getString(R.string.fp_discounts_renew_date), renewalDate)
        }

    /**
     * Tried in order. An unexpired promo on the snap flag gives the sheer annual text, trial or
     * not. A null promo state with annual discount then splits on trial (expiry date and plan
     * price) or, when sheer verified, non-trial (plan price). After that, discounted trial and
     * discounted active texts use the regular plan price.
     */
    fun getAnnualToMonthlyChangeSubText(subscriptionObject: SubscriptionsList,
                                        isAnnualDiscountedUser: Boolean, isPromoExpired: Boolean? = null): String = when {
        isPromoExpired == false && isFpSnapV1FlagEnabled() && isSubscriptionStatusTrial -> getString(R.string.fp_sheer_annual_plan_subtext)
        isPromoExpired == false && isFpSnapV1FlagEnabled() && !isSubscriptionStatusTrial -> getString(R.string.fp_sheer_annual_plan_subtext)
        isPromoExpired == null && isFpSnapV1FlagEnabled() && isSubscriptionStatusTrial && isAnnualDiscountedUser
         -> String.format(getString(R.string.fp_discounts_free_trial_user_sub_text_sheer), currentPlanExpiryDate, subscriptionObject.planPrice)
        isPromoExpired == null && isFpSnapV1FlagEnabled() && !isSubscriptionStatusTrial && isAnnualDiscountedUser && isSheerVerified
        -> String.format( getString(R.string.fp_rebrand_annual_auto_renew_sub_text), subscriptionObject.planPrice)
        isAnnualDiscountedUser && isSubscriptionStatusTrial
        -> String.format(getString(R.string.fp_discounts_free_trial_user_sub_text), currentPlanExpiryDate, subscriptionObject.regularPlanPrice)
        isAnnualDiscountedUser && !isSubscriptionStatusTrial
        -> String.format(getString(R.string.fp_discounts_active_user_sub_text), subscriptionObject.regularPlanPrice, renewalDate)
        else -> String.format(getString(R.string.fp_annual_monthly_end_date), renewalDate)
    }

    /**
     * Builds landing pods in a fixed order: annual, monthly, then the first gov assisted plan,
     * each only if found. A null list gives an empty result. The discount and no-free-trial flags
     * are computed from the whole list for each pod.
     */
    fun getFpPlans(subscriptionPlans: ArrayList<SubscriptionsList>? = null): List<BaseUiModel>{
        val fpPlansList = mutableListOf<BaseUiModel>()
        subscriptionPlans?.let {
            val annualPlan = getAnnualPlan(it)
            annualPlan?.let { plan -> getFPPlanOptionsUiModel(
                plan,
                isUnSubscribedUser = true,
                showMonthlyCreditValuePod = true,
                isDiscountedPriceUser = isDiscountedPriceUser(it),
                isPlanTitleVisible = true,
                isFpLandingScreen = true,
                isFpSignUpFlow = true,
                isAnnualDiscountedUser = isAnnualDiscountedUser(it),
                isFpNoFreeTrial = Util.isFpNoFreeTrial(it)
            ) }?.let { planUiModel -> fpPlansList.add(planUiModel) }
            val monthlyPlan = getMonthlyPlan(it)
            monthlyPlan?.let { plan -> getFPPlanOptionsUiModel(
                plan,
                isUnSubscribedUser = true,
                showMonthlyCreditValuePod = true,
                isDiscountedPriceUser = isDiscountedPriceUser(it),
                isPlanTitleVisible = true,
                isFpLandingScreen = true,
                isFpSignUpFlow = true,
                isAnnualDiscountedUser = isAnnualDiscountedUser(it),
                isFpNoFreeTrial = Util.isFpNoFreeTrial(it)
            ) }?.let { planUiModel -> fpPlansList.add(planUiModel) }
            val govAssistedPlan = getGovAssistedPlan(it)
            govAssistedPlan?.let { plan -> getFPPlanOptionsUiModel(
                plan,
                isUnSubscribedUser = true,
                showMonthlyCreditValuePod = true,
                isDiscountedPriceUser = isDiscountedPriceUser(it),
                isPlanTitleVisible = true,
                isFpLandingScreen = true,
                isFpSignUpFlow = true,
                isAnnualDiscountedUser = isAnnualDiscountedUser(it),
                isFpNoFreeTrial = Util.isFpNoFreeTrial(it)
            ) }?.let { planUiModel -> fpPlansList.add(planUiModel) }
        }
        return fpPlansList
    }

    /**
     * Prices, savings and monthly cost come from the first plan captioned as annual and the
     * monthly price from the monthly plan. Fields keep their old values when a plan is missing.
     */
    fun setPlansData(subscriptions: ArrayList<SubscriptionsList>?) {
        subscriptions?.let {
            subscriptions.firstOrNull { it.caption.equals(getString(R.string.fp_annual_plan), ignoreCase = true) }?.let { subscriptionsList ->
                this.monthlySavingsPercent = subscriptionsList.monthlySavingsPercent
                this.monthlyCost = subscriptionsList.monthlyCost
                this.annualPlanPrice = subscriptionsList.planPrice
            }
            val monthlyPlan = getMonthlyPlan(subscriptions)
            monthlyPlan?.let {
                this.monthlyPlanPrice = it.planPrice
            }
        }
    }

    /**
     * Returns the first plan whose caption equals the annual plan string in any case, or null for
     * a null list or no match; getMonthlyPlan does the same for the monthly caption.
     */
    fun getAnnualPlan(plans: ArrayList<SubscriptionsList>?): SubscriptionsList? {
        var annualPlan:SubscriptionsList?=null
        plans?.let {
            for(subscriptions in plans){
                if(getString(R.string.fp_annual_plan).equals(subscriptions.caption,true)){
                    annualPlan = subscriptions
                    break
                }
            }
        }
        return annualPlan
    }

    fun getMonthlyPlan(plans: ArrayList<SubscriptionsList>?): SubscriptionsList? {
        var monthlyPlan:SubscriptionsList?=null
        plans?.let {
            for(subscriptions in plans){
                if(getString(R.string.fp_monthly_plan).equals(subscriptions.caption,true)){
                    monthlyPlan = subscriptions
                    break
                }
            }
        }
        return monthlyPlan
    }

    /**
     * Returns the first plan flagged as gov assisted, such as the one built by
     * getSnapSubscriptionPlan, or null.
     */
    fun getGovAssistedPlan(plans: ArrayList<SubscriptionsList>?): SubscriptionsList? {
        var govAssistedPlan:SubscriptionsList?=null
        plans?.let {
            for(subscriptions in plans){
                if(subscriptions.isGovAssistedPlan){
                    govAssistedPlan = subscriptions
                    break
                }
            }
        }
        return govAssistedPlan
    }

    open fun onActionButtonClick() {}
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}


    /**
     * Funnel and status receive the same value, for example "freshpass-trial-annual" for an annual
     * plan, together with a fixed impressions tag.
     */
    fun trackStateForTrialUser(isAnnualPlan: Boolean): HashMap<DataKeys, Any> {
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            if (isAnnualPlan) FP_SUB_FUNNEL_TRAIL_ANNUAL else FP_SUB_FUNNEL_TRAIL_MONTHLY
        map[DataKeys.FP_SUBSCRIPTION_STATUS] =
            if (isAnnualPlan) FP_SUB_FUNNEL_TRAIL_ANNUAL else FP_SUB_FUNNEL_TRAIL_MONTHLY
        map[DataKeys.IMPRESSIONS] = "fp-cc-dc"
        return map
    }

    /**
     * Embeds the current trialDuration, so a 60-day annual trial gives
     * "prebook:freshpass-60-extd-trial-annual" for both funnel and status.
     */
    fun trackStateForExtTrialUser(isAnnualPlan: Boolean): HashMap<DataKeys, Any> {
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            "prebook:freshpass-${trialDuration}-${if (isAnnualPlan) "extd-trial-annual" else "extd-trial-monthly"}"
        map[DataKeys.FP_SUBSCRIPTION_STATUS] =
            "prebook:freshpass-${trialDuration}-${if (isAnnualPlan) "extd-trial-annual" else "extd-trial-monthly"}"
        map[DataKeys.IMPRESSIONS] = "fp-cc-dc"
        return map
    }

    fun trackStateForNonTrialUser(isAnnualPlan: Boolean): HashMap<DataKeys, Any> {
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            if (isAnnualPlan) FP_SUB_FUNNEL_ANNUAL else FP_SUB_FUNNEL_MONTHLY
        map[DataKeys.FP_SUBSCRIPTION_STATUS] =
            if (isAnnualPlan) FP_SUB_FUNNEL_ANNUAL else FP_SUB_FUNNEL_MONTHLY
        map[DataKeys.IMPRESSIONS] = "fp-cc-dc"
        return map
    }
    // error text for an ineligible, expired or invalid card
    fun getCardErrorStatusMsg(selectedCardUiModel: FPSelectedCardUiModel?): String? {
        // Checked in priority order: ineligible card, expired, invalid, then the CVV prompt, which
        // is shown only when the card is also the default account. Null when none applies.
        var errorDesText: String? = null
        if(selectedCardUiModel != null && selectedCardUiModel.isInEligibleForFreshPass){
            errorDesText = getString(R.string.ineligible_for_fp)
        } else if (cardExpired == true) {
            errorDesText = getString(R.string.fp_card_expired)
        } else if (cardInvalid == true) {
            errorDesText = getString(R.string.fp_invalid_card)
        } else if (displayCVV == true && defaultAccount == true) {
            errorDesText = getString(R.string.fp_confirm_cvv)
        }
        return errorDesText
    }

    /**
     * Reads ccType and the last four characters of ccToken, so onPaymentSuccess must have stored a
     * card first.
     */
    fun getCardContentDescription(cardErrorStatusMsg : String): String {
        val cardContentDescription: String = String.format(
            getString(R.string.fresh_pass_card_content_desc),
            ccType, ccToken.substring(ccToken.length - 4),
            cardErrorStatusMsg
        )
        return cardContentDescription
    }

    /**
     * Trims the suspended-user message and turns the part matching the gov_assistance_eligibility
     * string into a coloured span.
     */
    fun getFPSheerSuspendedEligibleText(): SpannableStringBuilder{
     val  fpSheerSuspendedEligibleText = getString(R.string.fp_suspended_reverify_gov_assistance_eligibility).trim()
            .asClickableSpan(getString(R.string.gov_assistance_eligibility), 0, com.dornerel.pharmacy.R.color.hp_edit_text_color,false, clickHandler = {})
        return fpSheerSuspendedEligibleText
    }

    fun integrateProtoTypeOffersFromDataBaseForAEMZoneUiModels(
        dataList: List<BaseUiModel>,
        updateFunction: (List<BaseUiModel>) -> Unit = {}
    ) {
        // Passes dataList unchanged to updateFunction inside viewModelScope, so the work is
        // cancelled with the view model; the default function does nothing.
        viewModelScope.launch {
            updateFunction(dataList)
        }
    }

    /**
     * Clears the zone map first, then fetches the deals zone for the given number. A success with
     * data fills the list; a failure or empty data publishes an empty wrapper and logs the
     * message. A null result leaves the LiveData as it was.
     */
    fun getZonesData(zoneNumber: Int) {
        viewModelScope.launch {
            deleteZoneMap()
            val result = fetchZonesData(
                HandleFetchAEMZone.ScreenName.DEALS,
                zoneNumber,
                null,
                DEALS_FP,
                false,
                null,
                null,
                false,
                null,
                true
            )
            result?.let { wrapper ->
                val aemZone = (if (wrapper.isSuccess) wrapper else null)?.data
                if (aemZone != null) {
                    addZoneUiOnList(aemZone)
                } else {
                    _aemZoneLiveData.value = RecyclerDataWrapper(emptyList())
                    ZoneLogger.log(
                        "Failed ${wrapper.message}",
                        ZoneLogger.getTag(
                            1,
                            CoroutineScope::class.java.simpleName,
                            "fetchZonesData",
                            HandleFetchAEMZone.ScreenName.DEALS.screenName
                        )
                    )
                }
            }
        }
    }

    /**
     * A zone with no models changes neither the list nor the LiveData, so the previous zones stay
     * visible.
     */
    private fun addZoneUiOnList(aemZone: AEMZone?) {
        aemZone?.let {
            val aemZoneUiModels = it.aemZoneUiModels
            if (!aemZoneUiModels.isNullOrEmpty()) {
                aemZoneList.clear()
                aemZoneList.addAll(aemZoneUiModels)
                _aemZoneLiveData.value = RecyclerDataWrapper(aemZoneList)
            }
        }
    }

    /**
     * The trial check needs optStatus to be exactly "TRIAL", and a missing subscription status
     * defaults to "Active". subscriptionStatus must be assigned before showChange, because
     * isEnableChangePlanOption reads it when the pre-churn flag is off.
     */
    fun setSubscriptionDetailsData(res: FPSubscriptionData?) {
            res?.let {
                isSubscriptionStatusTrial = res.status?.optStatus == "TRIAL"
                subscriptionStatus = res.status?.subscriptionStatus ?: "Active"
                if(isFpSnapV1FlagEnabled()) {
                    fpGovVerificationText = res.promoInfo ?: ""
                    isFPSheerSuspendedUser = isFpSnapV1FlagEnabled() && res.isPromoExpired == true
                    isPromoExpired = res.isPromoExpired
                    // True only when the promo state is null, the user is sheer verified and a
                    // verification text is present.
                    isSnapGovVerificationSuccess =
                        isPromoExpired.isNull() && res.isSheerVerified == true && fpGovVerificationText.isNotNullOrEmpty()
                }
                // Only the exact type "ANNUAL" selects the annual wording; any other value,
                // including null, is shown as monthly.
                subscriptionPlanType = getString(if(res.subscriptionType?.type == "ANNUAL") R.string.fp_annual_plan else R.string.fp_monthly_plan)
                val pricingDetail = res.pricingDetail
                // Same dollar formatting as getCurrentPlanPricingDetail, except that the "/" join
                // applies only while the snap flag is on.
                subscriptionPlanAmount = if (isFpSnapV1FlagEnabled() && pricingDetail?.startsWith("/") == true) String.format("\$%s", "${res.fee}${res.pricingDetail}") else String.format("\$%s", "${res.fee} ${res.pricingDetail}")
                showChange = isEnableChangePlanOption(res)
                subscriptionPlanTaxType = getString(if(res.subscriptionType?.type == "ANNUAL") R.string.fp_yearly_tax else R.string.fp_monthly_tax)
                // Trials split on annual with a discount end date (sheer on flag or not), plain
                // annual and monthly, all showing the expiry date. Non-trial discounted annual
                // plans that aren't sheer on the flag show the renewal date in the discounted
                // text; all others use the plain end-date text.
                subscriptionPlanDate = when {
                    isSubscriptionStatusTrial ->
                        if (res.subscriptionType?.type == "ANNUAL" && res.discountEndDate.isNotNullOrEmpty()) {
                            if(isFpSnapV1FlagEnabled() && res.isSheerVerified == true) {
                                // Prefers the pending fee over the current fee, each with a dollar
                                // sign added by FPUtils.
                                val pricFee = res.pendingFee?.let { with(FPUtils) { it.appendDollar() } } ?: res.fee?.let { with(FPUtils) { it.appendDollar() } }

                                String.format(getString(R.string.fp_snap_annual_freetrail_discounted_end_date), res.curentPlanExpiryDate?.let { renewalDate ->
                                    TimeUtil.formattedDate(
                                        renewalDate,
                                        inputDateFormat, outputTimeFormat_with_month)
                                }, pricFee)
                            } else {
                                String.format(getString(R.string.fp_annual_freetrail_discounted_end_date), res.curentPlanExpiryDate?.let { renewalDate ->
                                    TimeUtil.formattedDate(
                                        renewalDate,
                                        inputDateFormat, outputTimeFormat_with_month)
                                })
                            }
                        }  else if (res.subscriptionType?.type == "ANNUAL"){
                            String.format(getString(R.string.fp_annual_freetrail_end_date), res.curentPlanExpiryDate?.let { renewalDate ->
                                TimeUtil.formattedDate(
                                    renewalDate,
                                    inputDateFormat, outputTimeFormat_with_month)
                            })
                            }  else {
                            String.format(getString(R.string.fp_monthly_freetrail_end_date), res.curentPlanExpiryDate?.let { renewalDate ->
                                TimeUtil.formattedDate(
                                    renewalDate,
                                    inputDateFormat, outputTimeFormat_with_month)
                            })
                        }
                    res.subscriptionType?.type == "ANNUAL" && res.discountEndDate.isNotNullOrEmpty() && !(isFpSnapV1FlagEnabled() && res.isSheerVerified == true) ->
                        String.format(getString(R.string.fp_annual_discounted_text), res.renewalDate?.let { renewalDate ->
                            TimeUtil.formattedDate(
                                renewalDate,
                                inputDateFormat, outputTimeFormat_with_month)
                        })
                    else ->
                        String.format(getString(R.string.fp_annual_monthly_end_date), res.renewalDate?.let { renewalDate ->
                            TimeUtil.formattedDate(
                                renewalDate,
                                inputDateFormat, outputTimeFormat_with_month)
                        })
                }
                subscriptionPlanId = res.subscriptionCode ?: ""
                // Reads subscriptionStatus.optStatus, a different field from the status used
                // above; pending activation or suspended turns change-plan off.
                isChangePlanOptionAvailable = res.subscriptionStatus?.optStatus != "PENDING_ACTIVATION" && res.subscriptionStatus?.optStatus != "SUSPENDED"
                renewalDate =
                    res.renewalDate?.let {
                        TimeUtil.formattedDate(
                            it,
                            inputDateFormat,
                            outputTimeFormat_with_month
                        )
                    }
                currentPlanExpiryDate = res.curentPlanExpiryDate?.let {
                    TimeUtil.formattedDate(
                        it,
                        inputDateFormat,
                        outputTimeFormat_with_month
                    )
                }
                // A missing campaign rule leaves change-plan enabled.
                disableChangePlan = res.campaignRules?.disableChangePlan ?: false
            }
        }

    /**
     * With the pre-churn v2 flag on, a Boolean is used as is, a String counts as true for "true"
     * or "null" in any case, and anything else, including null data, gives true; for example
     * "false" gives false. With the flag off, only a non-Suspended status allows it.
     */
    fun isEnableChangePlanOption(fpSubscriptionData: FPSubscriptionData? = null): Boolean{
        if(UtilFeatureFlagRetriever.isFpPreChurnV2Enabled()){
            var isEnabled = false
            val isPlanChangeValue = fpSubscriptionData?.isPlanChangeAvailable
            when(isPlanChangeValue){
                is Boolean -> { isEnabled =  isPlanChangeValue }
                is String -> { isEnabled = isPlanChangeValue.equals("true", true) || isPlanChangeValue.equals("null", true) }
                else -> { isEnabled = true }
            }
            return isEnabled
        } else {
            return  (!subscriptionStatus.equals(other = "Suspended", ignoreCase = true))
        }
    }

    /**
     * The button is enabled only with the disclaimer checked, no card error, no generic error
     * message and no invalid-card text; call this after changing any of those.
     */
    fun updateConfirmButtonStatus() {
        val canActivateConfirmButton = disclaimerChecked && !cardError && genericErrorMessage.isEmpty() && !invalidCardTextEnabled
        enableActionBtn = canActivateConfirmButton
    }

    /**
     * Looks the type up in CardView; an unknown or null type sets a null drawable, which clears
     * any earlier logo.
     */
    private fun handleCreditCardTypeDrawable(cardType: String?) {
        //manual data mapping for setting credit card drawable
        var creditCardImage: Drawable? = null
        val resourceId = cardType?.let { CardView.fromValue(it) }
        if (resourceId != null) {
            creditCardImage = Settings.GetSingltone().getAppContext().getDrawable(resourceId)
        }
        setCreditCardDrawable(creditCardImage)
    }


    /**
     * Builds navigation to the web view destination, passing the URL, title and a white colour
     * inside a WebviewData under "url".
     */
    fun getWebViewScreenNavigation(url:String,toolbarTitle:String): ScreenNavigation {
        val navId = R.id.umaWebview
        val args = Bundle()
        args.putParcelable("url",
            WebviewData(url,toolbarTitle,com.obrelia.sdk.R.color.white))
        return ScreenNavigation(navId, args)
    }

    /**
     * An "aisles" link type, matched case-sensitively, with an empty landing title gets the
     * shop-by-aisle title written into the passed model itself. Navigation is posted with
     * postValue, so this can run off the main thread.
     */
    fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel?) {
        if (dataModel?.ctaLinkType.equals("aisles")) {
            if (dataModel?.ctaLandingPgTitle.isNullOrEmpty() && dataModel != null) {
                dataModel.ctaLandingPgTitle = Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
            }
        }
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                Bundle().apply {
                    // App-screen links pass the link's query as the push section, while other
                    // types pass the link type itself; a null model gives an empty section.
                    if (dataModel?.ctaLinkType.equals("appscreen", ignoreCase = true)) {
                        putString("pushsection", dataModel?.ctaLink?.query ?: "")
                    }else{
                        putString("pushsection", dataModel?.ctaLinkType ?: "")
                    }
                    putParcelable("productModel", dataModel)
                    putString("aemZoneAnalytics", dataModel?.aemZoneAnalytics)
                    putString("data_model", dataModel?.ctaLink?.query)
                    putString("tab_name", "uma_add_all_coupons")
                }))
    }


    @get:Bindable
    var showActionBtn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1479)
        }

    @get:Bindable
    var enableActionBtn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(530)
        }

    @get:Bindable
    var actionBtnText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @get:Bindable
    var actionBtnSpannableText: SpannableStringBuilder = SpannableStringBuilder("")
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    /**
     * Runs the details request when the returned LiveData first becomes active; each call makes a
     * fresh request.
     */
    fun fetchDeliverySubscriptionLiveData(): LiveData<DataWrapper<SubscriptionsDetails>> =
        liveData {
            val response = fPRepository.fetchDeliverySubscriptionDetailsV2()
            emit(response)
        }

    @Bindable
    fun getSubscriptionTermsId(): Int = subscriptionTermsId

    fun setSubscriptionTermsId(subscriptionTermsId: Int) {
        this.subscriptionTermsId = subscriptionTermsId
        notifyPropertyChanged(1755)
    }


    @Bindable
    fun getCcToken(): String = ccToken

    /**
     * This and the other card setters notify binding on every call, changed or not;
     * onPaymentSuccess calls them in one batch.
     */
    fun setCcToken(ccToken: String) {
        this.ccToken = ccToken
        notifyPropertyChanged(218)
    }

    @Bindable
    fun getCustomerFullName(): String = customerFullName

    fun setCustomerFullName(customerFullName: String) {
        this.customerFullName = customerFullName
        notifyPropertyChanged(355)
    }

    @Bindable
    fun getCcType(): String = ccType

    fun setCcType(ccType: String) {
        this.ccType = ccType
        notifyPropertyChanged(219)
    }

    @Bindable
    fun getCcExpiryDate(): String = ccExpiryDate

    fun setCcExpiryDate(ccExpiryDate: String) {
        this.ccExpiryDate = ccExpiryDate
        notifyPropertyChanged(215)
    }

    @Bindable
    fun getCcZipCode(): String = ccZipCode

    fun setCcZipCode(ccZipCode: String) {
        this.ccZipCode = ccZipCode
        notifyPropertyChanged(220)
    }

    @Bindable
    fun getTenderId(): String = tenderId

    fun setTenderId(tenderId: String) {
        this.tenderId = tenderId
        notifyPropertyChanged(1779)
    }

   @Bindable
   fun getCardExpired():Boolean? = cardExpired

    fun setCardExpired(cardExpired: Boolean?) {
        this.cardExpired = cardExpired
        notifyPropertyChanged(166)
    }

    @Bindable
    fun getCardInvalid():Boolean? = cardInvalid

    fun setCardInvalid(cardInvalid: Boolean?) {
        this.cardInvalid = cardInvalid
        notifyPropertyChanged(172)
    }

    /**
     * displayCVV and defaultAccount together decide whether getCardErrorStatusMsg asks for the
     * CVV.
     */
    @get:Bindable
    var displayCVV : Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(443)
        }

    @get:Bindable
    var defaultAccount : Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(381)
        }

    /**
     * Consolidated block for create/reinstate subscription API calls.
     * Creates the request object, calls the API, and emits the result.
     */
    internal suspend fun LiveDataScope<DataWrapper<CreateSubscriptionResponse>>
            .createOrReinstateSubscriptionBlock(
        activationType: String,
        viewModel: FPBaseViewModel,
        planId: String,
        flowType: String
    ) {
        // A log entry is written before the duplicate check, so skipped calls are logged too.
        FPUtils.trackAppDLogsForCreateOrReinstateApi("Before", activationType)

        val preferences = UserPreferences(Settings.GetSingltone().getAppContext())

        // Prevent duplicate reinstate API calls
        if (FPUtils.isCreateOrReinstateInProgress) {
            FPUtils.trackAppDLogsForCreateOrReinstateApi("Duplicate Reinstate Avoided", activationType)
            return
        }

        // The flag is set before the request is built, so any call that reaches the check while
        // this one is running returns early.
        FPUtils.isCreateOrReinstateInProgress = true

        // Unlike createOrReinstateSubscription, this always sends the view model's terms id, and
        // it also passes the view model's discountType and campaignType.
        val request = CreateSubscriptionRequest(
            planId,
            viewModel.getSubscriptionTermsId(),
            preferences.safeCustGuID,
            activationType,
            null,
            viewModel.discountType,
            viewModel.campaignType
        )
        // Uses the repository of the view model passed in, not necessarily this one, and emits its
        // response straight to the LiveData scope.
        emit(viewModel.fPRepository.createOrReinstateSubscription(request, flowType))
    }
}
