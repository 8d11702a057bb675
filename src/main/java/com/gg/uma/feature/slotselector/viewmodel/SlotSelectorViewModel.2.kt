package com.gg.uma.feature.slotselector.viewmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.slotselector.SlotSelectorDataMapper
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerModel
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Backs the slot selector screen. Screen state lives in public vars and LiveData, and one-shot
 * navigation or error signals go through SingleLiveEvent. The constructor takes two FPRepository
 * types from different packages, and fpRepository and fPRepository differ only in letter case, so
 * check the import before using either.
 */
class SlotSelectorViewModel(
    private val slotSelectorUseCase: SlotSelectorUseCase,
    private val UCAandStoreUseCase: UCAandStoreUseCase,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val cartPreferences: CartPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val orderPreferences: OrderPreferences,
    private val userPreferences: UserPreferences,
    private val slotSelectorDataMapper: SlotSelectorDataMapper,
    private var fpRepository: FPRepository,
    private var bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private var fPRepository: com.dornerel.mcommerce.android.repository.FPRepository


) : BaseViewModel(),
    OnClick<Any> {

    /**
     * The pill chosen in the "more times" section. selectedMorePill defaults to STANDARD. This
     * enum is separate from the PREMIUM and STANDARD string constants in the companion.
     */
    enum class MoreOptionSlotMode {
        STANDARD,
        PREMIUM
    }

    enum class AlcoholDataState {
        LOADING,
        RESTRICTED,
        NOT_RESTRICTED
    }

    /**
     * Copies the stored DUG preference into the DUG-selected flag whenever the screen starts.
     * onCleared does the same, so any change made while this view model is alive is undone when it
     * ends.
     */
    init {
        deliveryTypePreferences.setFulfillmentTypeDugSelected(deliveryTypePreferences.isDugPreference())
    }

    private val _daysList = MutableLiveData<List<OrderSlotDate>>()
    val daysList: LiveData<List<OrderSlotDate>> = _daysList

    private val _slotTimesList = MutableLiveData<List<OrderSlotTime>>()
    val slotTimesList: LiveData<List<OrderSlotTime>> = _slotTimesList
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    private val _showSnackbarToast = MutableLiveData<String>()
    val showSnackbarToast: LiveData<String> = _showSnackbarToast

    private val _errorMsg = SingleLiveEvent<Pair<String, String>>()
    val errorMsg: LiveData<Pair<String, String>> get() = _errorMsg

    private val _retryFetchSlotsErrorMsg = SingleLiveEvent<Pair<String, String>>()
    val retryFetchSlotsErrorMsg: LiveData<Pair<String, String>> get() = _retryFetchSlotsErrorMsg

    private val _stopFPCheckoutTimer = SingleLiveEvent<OrderType>()
    val stopFPCheckoutTimer: LiveData<OrderType> get() = _stopFPCheckoutTimer

    private val _slotReserved = SingleLiveEvent<Boolean>()
    val slotReserved: LiveData<Boolean> get() = _slotReserved
    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    private val _updateServiceTypeComplete = SingleLiveEvent<Boolean>()
    val updateServiceTypeComplete: LiveData<Boolean> get() = _updateServiceTypeComplete
    private val _launchStorePicker = SingleLiveEvent<Any>()
    val launchStorePicker: LiveData<Any> get() = _launchStorePicker

    private val _launchAddressForm = SingleLiveEvent<Any>()
    val launchAddressForm: LiveData<Any> get() = _launchAddressForm

    private val _launchAddressBook = SingleLiveEvent<Any>()
    val launchAddressBook: LiveData<Any> get() = _launchAddressBook

    private val _launchFPCheckout = SingleLiveEvent<Any>()
    val launchFPCheckout: LiveData<Any> get() = _launchFPCheckout

    private val _launchGoBack = SingleLiveEvent<Any>()
    val launchGoBack: LiveData<Any> get() = _launchGoBack

    private val _handleSlotReservation = SingleLiveEvent<Any>()
    val handleSlotReservation: LiveData<Any> get() = _handleSlotReservation

    private val _handleInfoIconClick = SingleLiveEvent<Any>()
    val handleInfoIconClick: LiveData<Any> get() = _handleInfoIconClick

    private val _updatePrefsErrorMsg = SingleLiveEvent<Pair<String, String>>()

    private var hasSubscription: Boolean? = false

    private val _eliteSlotAvailability = MutableLiveData<Boolean>()
    val eliteSlotAvailability: LiveData<Boolean> get() = _eliteSlotAvailability

    private val _eliteSlotSelected = MutableLiveData<Boolean>()
    val eliteSlotSelected: LiveData<Boolean> get() = _eliteSlotSelected

    private val _eliteSlotsApiErrorMsg = SingleLiveEvent<Pair<String, String>>()
    val eliteSlotsApiErrorMsg: LiveData<Pair<String, String>> get() = _eliteSlotsApiErrorMsg

    private val _navigateToFpPrebookPlans = SingleLiveEvent<Any>()
    val navigateToFpPrebookPlans: LiveData<Any> get() = _navigateToFpPrebookPlans

    private val _dugCutOffTime = MutableLiveData<String>()
    val dugCutOffTime: LiveData<String> = _dugCutOffTime

    private var orderId: String = ""
    private var storeId: String = ""
    /**
     * The cart total is read once when the view model is created. A later change to the cart is
     * not reflected here unless this is reassigned.
     */
    var cartTotal = Settings.getCartTotal()
    private var releaseCurrentReservation: Boolean? = false
    private var showDUGEndTime: Boolean? = false
    private var pageStyle = PageStyle.ORIGINAL
    /**
     * This is captured at construction and never refreshed here, so a screen kept open past
     * midnight still holds the earlier day.
     */
    private var todaysDate: Date = Calendar.getInstance().time

    var isExistingFpUser = ObservableField<Boolean>(false)
    private val _fpPrebookBannerVisibility = MutableLiveData<Boolean>()

    var orderType = 1

    lateinit var itemRetailSect: String

    /**
     * Evaluated on first read only. Later changes to the flag's source are not picked up for this
     * instance.
     */
    private val isCheckoutAlcoholRestrictionFlagEnabled by lazy { loadCheckoutAlcoholRestrictionFlagEnabled() }

    /**
     * Starts as LOADING until the restriction is known, so a check must treat LOADING differently
     * from NOT_RESTRICTED.
     */
    private var alcoholRestricted = AlcoholDataState.LOADING

    private var unAvailableFlashSlotIdForMoreDelivery: String = ""

    var deliveryType = DUG

    var mode = UNATTENDED

    var nonFormattedReservedSlotDateTime = ""

    var initialServiceType: String? = null
    var serviceTypeUpdated = false
    var preselectBestSlot = false

    var pickupStore: DugObject? = null
    var deliveryAddress: String? = null
    var deliveryStoreId: String? = null
    var addressToDisplay: String? = null
    var addOrEditAddressString: String? = null
    var addOrEditAddressADAString: String? = null
    private var pickupOrDeliveryUnavailableForZipErrorText = ""

    var isPickupOrDeliveryUnavailableForZip = false

    var isReserveSlotFirstTime = false
    var isReturningCustomer = false

    var showSlotHeader = false

    /**
     * This is evaluated once at construction, before _slotTimesList has a value, so it always
     * starts false. It does not follow later list updates and must be set explicitly.
     */
    var slotSelected = slotTimesList.value?.isNotEmpty() ?: false
    var orderRescheduleTitle: String = ""
    var showEditStore: Boolean = true

    var ctaButtonVisibile = true

    var fpUserSubscriptionText = ""

    var fpContextualBannerVisibility: Boolean? = false
    var fpContextualBannerLogo: Drawable? = null
    var fpContextualBannerTitle: String? = null
    var fpContextualBannerDesc: String? = null
    var fpContextualBannerContentDesc: String? = null
    var fpContextualBannerBg: Drawable? = null
    var fpEnrolledBannerVisibility: Boolean? = false
    var fPBenefitsData: Benefits? = null
    private var bannerVisibility: Boolean? = false
    private var planDuration: String = ""
    var isFpSignUpFlow = false
    var fpCheckoutFlowABTestFlag = true

    private val flashDugMarketingBannerAvailable = SingleLiveEvent<FlashMarketingBannerModel>()
    private val flashDeliveryMarketingBannerAvailable = SingleLiveEvent<FlashMarketingBannerModel>()

    var zipCode: String? = null

    var bestValueSlotForMoreDelivery = false
    var premiumSlotForMoreDelivery = false
    var flashSlotForMoreDelivery = false
    var fastestSlotForMoreDelivery = false

    var isMoreDeliveryTimes = false
    var sendScreenLoadAfterMoreDeliveryClick = false

    private var showFlashSlot = false
    private var showFastestSlot = false
    var premiumReservedSlot = false
    var showBestSlot = false
    private var showPremiumSlot = false
    var showSlotPills = false

    var selectedDate: OrderSlotDate? = null
    /**
     * "--" is the placeholder shown until a real date, time or fee is filled in.
     */
    var fastestSlotDateTime = "--"
    private var flashSlotDateTime = "--"
    var bestSlotDateTime = "--"
    var premiumSlotDateTime = "--"
    private var flashSlotFee = "--"
    var flashSlotFpSubscriptionDeliveryFee = "--"
    var fastestSlotFee = "--"
    var bestSlotFee = "--"
    var premiumSlotFee = "--"
    private var reservedSlotFee = "--"
    var flashSlotFeeDetails = "--"


    var fastestSlot: OrderSlotTime? = null
    var flashSlot: OrderSlotTime? = null
    var flashUnavailableSlot: OrderSlotTime? = null
    var bestValueSlot: OrderSlotTime? = null
    var premiumSlot: OrderSlotTime? = null
    var reservedSlot: SlotDetails? = null

    var reservedSlotActiveFPUser = false
    var premiumSlotActiveFPUser = false
    var fastestSlotActiveFPUser = false
    var flashSlotActiveFPUser = false
    var bestSlotActiveFPUser = false


    private var flashContentDescription = "--"

    var subscriptionDetails: SubscriptionPlansDetails? = null
    var cartId: String? = null

    var savedSlotSelection: OrderSlotTime? = null
    var selectedEliteSlot: OrderSlotTime? = null
    var flashVisibility = false

    var hybridStore = false
    var isDugCutOffShown = false
    var isFPCheckoutShown = false
    private var showFlashDugLegalDisclaimer = false
    private var flashSlotOneHourDugLegalMessage = false
    var hasOneHourDugTextShown = false
    var isFlashSlotUnavailable = false
    var headerWithSavingDUGTitle: String? = null
    var headerWithSavingDUGSubTitle: String? = null
    var isFlashUnavailableAfterHours = false
    var isInitialDeliveryPage = false

    var oversizedCart = false
    var preselectFastestSlot = false
    var preselectFlashSlot = false

    var premiumPillIsClicked = false

    var preselectPremiumSlot = false
    var isPremiumSmallBannerShown = false


    var refreshCart = false
    private var isPremiumSlotReserved: Boolean? = null


    private var slotSelectorTitle: String? = null

    var preselectReserveSlot = false

    var validateZipCode: ZipValidationResponse? = null

    var hasAlcohol: Boolean? = null
    var hasRestrictedItems = false
    /**
     * Read from preferences once, during construction.
     */
    private val flashText = bannerDisclaimerPreferences.getFlashTitle()

    var selectedMorePill = MoreOptionSlotMode.STANDARD
    var slotFullDayContentDescription = ""

    var flashUnavailableSlotFullDay = ""
    private var shouldShowNewAlcoholRestrictionMessage = false
    var showMoreTimesReserveSlot = false
    var reservedSlotResponse: DataWrapper<List<Promotion>>? = null

    private var reservedSlotString: String? = null

    var checkoutData: Checkout? = null

    var isFpNoFreeTrialUser = false
    var isExtendedTrialDuration = false

    /**
     * The slot window starts at the 7-day minimum. DEFAULT_MAX_SLOT_DAYS (21) is the upper
     * default.
     */
    var maxSlotDays: Int = DEFAULT_MIN_SLOT_DAYS

    var shouldDisableBottomSheetDrag = false


    var premiumDeliveryBannerVisibility = false

    var unAvailableFlashDugSlotForMoreDelivery = false

    var unAvailableFlashDeliverySlotForMoreDelivery = false

    var reservedSlotFeeWaived = false

    var premiumDiscountedSlotFee = "--"
    var reservedSlotDiscountedFee = "--"
    var flashUnavailableErrorMessage = "--"
    var restrictedItemsMessageVisibility = false

    var unAvailableFlashSlotForMoreSection = false
    var unAvailableFlashSlotReleaseCode = false

    var premiumOnly = false

    var flashUnavaialbleSlotDateTime = "--"

    /**
     * Restores the fulfillment flag before the base class tears down.
     */
    override fun onCleared() {
        deliveryTypePreferences.setFulfillmentTypeDugSelected(deliveryTypePreferences.isDugPreference())
        super.onCleared()
    }

    companion object {

        /**
         * These formatters live in the companion and are shared by every instance.
         * SimpleDateFormat is not thread-safe, so use them from one thread at a time. Locale.US
         * keeps English month and day names and AM/PM whatever the device locale is. For example,
         * "h:mm a" gives "9:30 AM", "h aa" gives "9 AM" and "EEE" gives "Mon".
         */
        private val requestFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        internal val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        private val outputDateFormat = SimpleDateFormat("MMM d", Locale.US)
        private val outputDayFormat = SimpleDateFormat("EEE", Locale.US)
        private val outputDayFullFormat = SimpleDateFormat("EEEE", Locale.US)
        private val outputTimeFormat = SimpleDateFormat("h aa", Locale.US)
        private val outputMinutesTimeFormat = SimpleDateFormat("h:mm a", Locale.US)
        /**
         * These two are pattern strings, not formatters. A SimpleDateFormat has to be built from
         * them before use.
         */
        private val dateExpirationOutputFormat = "yyyyMMdd"
        private val dateOutputFormat = "MMM dd"
        /**
         * UNATTENDED and ATTENDED are values for mode. DELIVERY and DUG are values for
         * deliveryType. They reuse the same integers, so compare each only against its own field.
         */
        const val UNATTENDED = 1
        const val ATTENDED = 2
        const val PREMIUM = "PREMIUM"
        const val STANDARD = "STANDARD"
        const val DELIVERY = 1
        const val DUG = 2
        const val NONE = 0
        /**
         * Screen modes, from 1 to 5. NONE (0) sits outside this range.
         */
        const val CHECKOUT_MODE = 1
        const val PREBOOK_MODE = 2
        const val ORDER_MODE = 3
        const val RESCHEDULE_ORDER_MODE = 4
        const val FP_CHECKOUT_MODE = 5
        const val DEFAULT_MIN_SLOT_DAYS = 7
        const val DEFAULT_MAX_SLOT_DAYS = 21
        private val AT_SIGN = "%@"

        /**
         * These are string keys for the four FP checkout variants, monthly or annual, each with
         * and without a trial.
         */
        const val FP_CHECKOUT_MONTHLY = "checkout-monthly"
        const val FP_CHECKOUT_TRAIL_MONTHLY = "checkout-trial-monthly"
        const val FP_CHECKOUT_TRAIL_ANNUAL = "checkout-trial-annual"
        const val FP_CHECKOUT_ANNUAL = "checkout-annual"

        enum class PageStyle {
            ONBOARDING,
            ORIGINAL
        }
    }

    enum class OrderType {
        PLACE_ORDER,
        MODIFY_DELIVERY,
        MODIFY_DUG
    }

    /**
     * Only the two flash info icons respond. A null view, or any other id, is ignored.
     */
    override fun onClick(view: View?, bindingObject: Any?) {
        when (view?.id) {
            R.id.flashInfoIcon, R.id.flashDeliveryInfoIcon -> {
                // Posts the clicked id so the observer can tell the pickup icon from the delivery
                // icon. view is non-null here because its id matched.
                _handleInfoIconClick.setValue(view.id)
            }
        }
    }

}

/**
 * A closed set of slot kinds, so a when over SlotType can be exhaustive without an else branch.
 */
sealed class SlotType {
    object BIRTHDAY_CLUB_TYPE : SlotType()
    object FREE_FREEZER_TYPE : SlotType()
}
