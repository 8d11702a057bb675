/*
 * Drives the fulfillment slot picker: it resolves the delivery address or pickup store, fetches
 * either the featured slot tiles (flash, fastest, best value, premium) or a day strip plus per-day
 * slot rows, and exposes the results as LiveData and @Bindable properties for data binding.
 * loadData starts the shared loadSlotData extension, which calls setAddresses and then
 * fetchEliteSlots or loadDeliverySlots; loadDeliverySlots runs getSlotAvailabilityForecast,
 * setDays and fetchAvailableMoreSlots, which ends in fetchAvailableSlotsByDate publishing
 * _slotTimesList. orderType (1 delivery, 2 DUG), mode, pageStyle, selectedEliteSlot and
 * slotSelected are read by most getters. Many getters compute their value on every read, so each
 * write to their inputs must be followed by notifyPropertyChanged for the affected BR ids.
 * Reserving a slot may first update the stored fulfillment preferences when the order type differs
 * from initialServiceType, and only then continue to the reservation.
 */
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
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.util.Utils
import kotlin.Pair
import android.text.SpannableStringBuilder
import com.gg.uma.api.model.fp.CheckoutBanner
import com.gg.uma.api.model.fp.CheckoutBannerType
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.textToBoldSpan
import androidx.lifecycle.viewModelScope
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch
import com.dornerel.mcommerce.android.model.slot.SubscriptionDetailsPrebook
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.gg.uma.feature.checkout.model.FlashReleaseCode
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerType
import com.dornerel.mcommerce.android.util.formatPrice
import android.text.format.DateUtils
import androidx.lifecycle.liveData
import com.gg.uma.api.model.fp.BenefitsResponse
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.model.slot.Slot
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.slot.DeliveryWindowAvailability
import com.dornerel.mcommerce.android.util.AddressUtils
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.gg.uma.util.DateConversionUtils.formatDate
import com.gg.uma.util.DateConversionUtils.parseDateWithFormat
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import java.util.HashMap
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.model.order.DugHour
import com.dornerel.mcommerce.android.model.order.Pharmacy
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import android.app.Application
import com.gg.uma.feature.slotselector.viewmodel.loadData as loadSlotData

private const val SIGN_PERCENTAGE_AT = "%@"
private const val EMPTY_STRING_HYPHEN = "--"
/**
 * Lifetime limit on how often the flash DUG marketing banner may appear;
 * isFlashDugMarketingBannerNeedsToBeShown compares the stored display count in userPreferences
 * against it, so a count of 3 or more suppresses the banner for good.
 */
private const val FLASH_DUG_MARKETING_BANNER_DISPLAY_COUNT = 3
const val SLOT_TYPE_FLASH = "FLASH"

/**
 * Receives layout clicks through OnClick<Any> and implements both overloads further down. Two
 * repositories of different types are injected: fpRepository feeds the benefits banners through
 * getFPCheckoutBanner, and fPRepository feeds fetchDeliverySubscriptionPlans.
 */
class SlotSelectorViewModel(
    internal val slotSelectorUseCase: SlotSelectorUseCase,
    val UCAandStoreUseCase: UCAandStoreUseCase,
    val deliveryTypePreferences: DeliveryTypePreferences,
    private val cartPreferences: CartPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val orderPreferences: OrderPreferences,
    private val userPreferences: UserPreferences,
    private val slotSelectorDataMapper: SlotSelectorDataMapper,
    private var fpRepository: FPRepository,
    private var bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private var fPRepository: com.dornerel.mcommerce.android.repository.FPRepository,
    application: Application


) : BaseViewModel(),
    OnClick<Any> {

    /**
     * The pill picked on the more-delivery view; fetchAvailableSlotsByDate passes it to
     * getAvailableSlots and marks every mapped row as premium when slot pills are visible and
     * PREMIUM is selected.
     */
    enum class MoreOptionSlotMode {
        STANDARD,
        PREMIUM
    }

    /**
     * LOADING is set before each forecast or featured-slot request; while the checkout alcohol
     * flag is on, restrictedItemsMessageVisibility keeps the restricted-items message hidden in
     * this state unless the state is RESTRICTED.
     */
    enum class AlcoholDataState {
        LOADING,
        RESTRICTED,
        NOT_RESTRICTED
    }

    /**
     * Re-copies the stored DUG preference into the DUG-selected flag on creation; onCleared does
     * the same, so the flag matches the stored preference both when the screen opens and when it
     * goes away.
     */
    init {
        deliveryTypePreferences.setFulfillmentTypeDugSelected(deliveryTypePreferences.isDugPreference())
    }

    /**
     * The day strip; only loadDeliverySlots writes it, and only after each day's availability has
     * been merged in and the slots for the chosen day fetched.
     */
    private val _daysList = MutableLiveData<List<OrderSlotDate>>()
    val daysList: LiveData<List<OrderSlotDate>> = _daysList

    /**
     * Rows for the currently selected day. Several bindable getters read its value directly
     * instead of a stored field, so they change on screen only after their BR ids are notified.
     */
    private val _slotTimesList = MutableLiveData<List<OrderSlotTime>>()
    val slotTimesList: LiveData<List<OrderSlotTime>> = _slotTimesList
    /**
     * Internal so the loadData extension in the same module can switch the spinner on and off
     * around a whole load.
     */
    internal val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    private val _showSnackbarToast = MutableLiveData<String>()
    val showSnackbarToast: LiveData<String> = _showSnackbarToast

    val _errorMsg = SingleLiveEvent<Pair<String, String>>()
    val errorMsg: LiveData<Pair<String, String>> get() = _errorMsg

    /**
     * Carries the error code and message of a failed per-day slot request; the old rows in
     * _slotTimesList are left as they were.
     */
    private val _retryFetchSlotsErrorMsg = SingleLiveEvent<Pair<String, String>>()
    val retryFetchSlotsErrorMsg: LiveData<Pair<String, String>> get() = _retryFetchSlotsErrorMsg

    /**
     * Fires DELIVERY after every featured-slot request and DUG after every per-day slot request,
     * on success and on failure alike.
     */
    private val _stopFPCheckoutTimer = SingleLiveEvent<OrderType>()
    val stopFPCheckoutTimer: LiveData<OrderType> get() = _stopFPCheckoutTimer

    val _slotReserved = SingleLiveEvent<Boolean>()
    val slotReserved: LiveData<Boolean> get() = _slotReserved
    /**
     * Target of updateUCAFulfillmentPrefsV2; handleReserveServiceType reads the error code and
     * message back from it when the update failed.
     */
    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    /**
     * Posted true when the preference update in reserveServiceType succeeds, and false when
     * reserveSlot updated the order type or handleReserveSlotAndDoNotQuitSlotSelection is called.
     */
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

    private val _handleSlotReservation = SingleLiveEvent<Any?>()
    val handleSlotReservation: LiveData<Any?> get() = _handleSlotReservation

    /**
     * Carries the clicked view id when raised from onClick, and no value when raised from
     * handleInfoIconClick.
     */
    private val _handleInfoIconClick = SingleLiveEvent<Any>()
    val handleInfoIconClick: LiveData<Any> get() = _handleInfoIconClick

    private val _updatePrefsErrorMsg = SingleLiveEvent<Pair<String, String>>()

    /**
     * hasSubscription from the last successful featured-slot response; the flash, premium and
     * reserved tiles count as subscription-priced only when it is true and the slot has a
     * subscription delivery charge.
     */
    private var hasSubscription: Boolean? = false

    private val _eliteSlotAvailability = MutableLiveData<Boolean>()
    val eliteSlotAvailability: LiveData<Boolean> get() = _eliteSlotAvailability

    private val _eliteSlotSelected = MutableLiveData<Boolean>()
    val eliteSlotSelected: LiveData<Boolean> get() = _eliteSlotSelected

    /**
     * Error code and message of a failed featured-slot request; on that failure every featured
     * tile is hidden and only the more-times tile stays.
     */
    private val _eliteSlotsApiErrorMsg = SingleLiveEvent<Pair<String, String>>()
    val eliteSlotsApiErrorMsg: LiveData<Pair<String, String>> get() = _eliteSlotsApiErrorMsg

    private val _navigateToFpPrebookPlans = SingleLiveEvent<Any>()
    val navigateToFpPrebookPlans: LiveData<Any> get() = _navigateToFpPrebookPlans

    /**
     * Pickup cut-off line built from the day's last pickup time; set to "" while the one-hour DUG
     * end time is in effect.
     */
    private val _dugCutOffTime = MutableLiveData<String>()
    val dugCutOffTime: LiveData<String> = _dugCutOffTime

    var orderId: String? = null
    /**
     * Read by computeStoreId in reschedule mode and by the pickup preference updates when
     * pickupStore has no roNo; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storeId: String
    /**
     * Read once when the view model is built; getDeliveryFee compares it with each slot's minimum
     * basket size and the data mapper receives it when building featured slots.
     */
    var cartTotal = Settings.getCartTotal()
    private var releaseCurrentReservation: Boolean? = false
    var showDUGEndTime: Boolean? = null
    var pageStyle: PageStyle? = null

    /**
     * Captured once at construction, so featured tile labels call a slot "today" only when its
     * "MMM d" text matches the construction day.
     */
    private var todaysDate: Date = Calendar.getInstance().time

    /**
     * Becomes true when any returned subscription plan is marked selected; nothing in this class
     * sets it back to false.
     */
    var isExistingFpUser = ObservableField<Boolean>(false)
    private val _fpPrebookBannerVisibility = MutableLiveData<Boolean>()

    /**
     * 1 is delivery and 2 is DUG, matching OrderType codes. Change it through setFulfillmentType
     * so dependent bindings refresh and slots reload.
     */
    var orderType = 1

    var itemRetailSect: String? = null

    /**
     * The lazy initializer runs once, on first access, and the result is cached for the life of
     * the view model.
     */
    private val isCheckoutAlcoholRestrictionFlagEnabled by lazy(CheckoutAlcoholRestrictionFlag)

    /**
     * Changed only through updateAlcoholRestricted, which also refreshes the two bindings that
     * read it.
     */
    private var alcoholRestricted = AlcoholDataState.LOADING

    /**
     * slotId of the first FLASH_UNAVAILABLE row in the current list, or "" when there is no such
     * row or no list yet.
     */
    @get:Bindable
    val unAvailableFlashSlotIdForMoreDelivery: String
        get() =
            slotTimesList.value?.firstOrNull { it.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }?.slotId
                ?: ""
    /**
     * Holds UNATTENDED (1) or ATTENDED (2): 1 sends the UNATTENDED filter to the forecast, any
     * other value ATTENDED, and 2 makes isSlotAvailable read attended availability. It starts as
     * DUG, whose value 2 equals ATTENDED.
     */
    var deliveryType = DUG

    /**
     * Holds one of the *_MODE constants (1 checkout, 2 prebook, 3 order, 4 reschedule, 5 checkout
     * variant). It starts at UNATTENDED, whose value 1 equals CHECKOUT_MODE.
     */
    var mode = UNATTENDED

    /**
     * Written by formatReservedSlotDateTimeText; getReservedSlotDateTime shows it only while the
     * reserved tile is preselected.
     */
    var nonFormattedReservedSlotDateTime = ""

    /**
     * "Delivery" or "DUG" service type the screen opened with, compared case-insensitively;
     * isOrderTypeChanged compares the current orderType against it to decide whether preferences
     * must be updated before reserving.
     */
    var initialServiceType: String? = null
    var serviceTypeUpdated = false
    var preselectBestSlot = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.preselectBestSlot)
            }
        }

    /**
     * Address bindings are notified only for pickup orders, because for delivery they are derived
     * from deliveryAddress instead.
     */
    var pickupStore: DugObject? = null
        set(value) {
            field = value
            if (orderType == 2) {
                notifyPropertyChanged(BR.addressToDisplay)
                notifyPropertyChanged(BR.addressToDisplayAdaText)
                notifyPropertyChanged(BR.addOrEditAddressString)
                notifyPropertyChanged(BR.addOrEditAddressADAString)
            }
        }
    /**
     * Address bindings are notified only for delivery orders; pickup orders derive them from
     * pickupStore.
     */
    var deliveryAddress: String? = null
        set(value) {
            field = value
            if (orderType == 1) {
                notifyPropertyChanged(BR.addressToDisplay)
                notifyPropertyChanged(BR.addressToDisplayAdaText)
                notifyPropertyChanged(BR.addOrEditAddressString)
                notifyPropertyChanged(BR.addOrEditAddressADAString)
            }
        }
    /**
     * Store id from zip validation; null means the delivery address has no delivery-enabled store,
     * which marks the zip as unavailable.
     */
    var deliveryStoreId: String? = null
    /**
     * Joins address lines into one line and drops the last segment. Example: "12 Main St
     * \nTown\n12345" becomes "12 Main St, Town, 12345", and substringBeforeLast(",") leaves "12
     * Main St, Town". For pickup a missing store gives ""; for delivery a missing address gives
     * null.
     */
    @get:Bindable
    var addressToDisplay: String? = null
        get() =
            if (orderType == 2) {
                pickupStore?.fullAddress?.run {
                    Regex(" *\n").replace(this, ", ")
                        .substringBeforeLast(",")
                } ?: ""
            } else {
                deliveryAddress?.run {
                    Regex(" *\n").replace(this, ", ")
                        .substringBeforeLast(",")
                }
            }
    /**
     * "Edit" text once isDeliveryAddressSet is true, which holds for every non-delivery order
     * type; otherwise the add-address text.
     */
    @get:Bindable
    val addOrEditAddressString: String
        get() = if (isDeliveryAddressSet())
            Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_edit)
        else Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_add_address)

    /**
     * Pickup orders with an address get a pickup-specific edit label for screen readers; every
     * other case reuses the visible label.
     */
    @get:Bindable
    val addOrEditAddressADAString: String
        get() {
            val addOrEditAddressString = addOrEditAddressString
            return if (isDeliveryAddressSet() && orderType == 2)
                BannerUtils.getString(R.string.edit_pick_up_address)
            else addOrEditAddressString
        }
    private var pickupOrDeliveryUnavailableForZipErrorText = ""

    /**
     * The stored flag counts only while the order type differs from the initial service type;
     * otherwise the getter returns false, so loadSlotData never skips loading slots for the
     * initial type.
     */
    @get:Bindable
    var isPickupOrDeliveryUnavailableForZip = false
        get() =
            if (isOrderTypeChanged()) {
                field
            } else {
                false
            }
        set(value) {
            field = value
            notifyPropertyChanged(BR.pickupOrDeliveryUnavailableForZip)
        }

    var isReserveSlotFirstTime = false
    var isReturningCustomer = false
        set(isReturningCustomer) {
            field = isReturningCustomer
            notifyPropertyChanged(BR.returningCustomer)
        }

    /**
     * Shown for the more-delivery list, in reschedule mode, or whenever Utils reports delivery as
     * unavailable.
     */
    @get:Bindable
    var showSlotHeader = false
        get() {
            return isMoreDeliveryTimes || isRescheduleOrderMode() || !Utils.isDeliveryAvailableHA()
        }

    /**
     * The initial value is taken when _slotTimesList has no value yet, so it starts false. The
     * setter refreshes every binding that combines selection with the checkout-by time or the
     * prescription text.
     */
    var slotSelected = slotTimesList.value?.isNotEmpty() ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotSelected)
            notifyPropertyChanged(BR.showDisplayCheckoutByTimeTS)
            notifyPropertyChanged(BR.showDisplayCheckoutByTimeTSWithBackground)
            notifyPropertyChanged(BR.shouldElevateConfirmButtonContainer)
            notifyPropertyChanged(BR.selectedEliteSlot)
            notifyPropertyChanged(BR.checkoutByTimeTS)
            notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugSlotSelectedText)
        }
    /**
     * Empty outside reschedule mode, and also when the initial service type is neither delivery
     * nor DUG.
     */
    @get:Bindable
    var orderRescheduleTitle: String = ""
        get() {
            var rescheduleTitle = ""
            if (isRescheduleOrderMode()) {
                rescheduleTitle = if (isInitialServiceTypeDelivery()) {
                    BannerUtils.getString(R.string.new_reschedule_order_date_time_delivery_title)
                } else if (isInitialServiceTypePickup()) {
                    BannerUtils.getString(R.string.new_reschedule_order_date_time_pickUp_title)
                } else ""
            }
            return rescheduleTitle
        }
    /**
     * Computed on each read; the edit-store link is hidden on the more-delivery list and in
     * reschedule mode.
     */
    @get:Bindable
    var showEditStore: Boolean = true
        get() = !isMoreDeliveryTimes && !isRescheduleOrderMode()

    /**
     * The stored value counts only while the order type differs from the initial one; otherwise
     * the button is always visible.
     */
    @get:Bindable
    var ctaButtonVisibile = true
        get() =
            if (isOrderTypeChanged()) {
                field
            } else {
                true
            }

    /**
     * Set by the setFpBanner* helpers to the chosen banner title; it becomes null when no banner
     * of the wanted type is present in the list.
     */
    var fpUserSubscriptionText: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpUserSubscriptionText)
        }

    var fpContextualBannerVisibility: Boolean? = false
        set(fpContextualBannerVisibility) {
            field = fpContextualBannerVisibility
            notifyPropertyChanged(BR.fpContextualBannerVisibility)
        }
    /**
     * The getter always loads the drawable from resources, so a value assigned here only triggers
     * a rebind and is not returned.
     */
    @get:Bindable
    var fpContextualBannerLogo: Drawable? = null
        get() {
            return ContextCompat.getDrawable(
                Settings.GetSingltone().appContext,
                com.dornerel.mcommerce.android.R.drawable.fp_contextual_banner_logo
            )
        }
        set(fpContextualBannerLogo) {
            field = fpContextualBannerLogo
            notifyPropertyChanged(BR.fpContextualBannerLogo)
        }
    /**
     * Read from the delivery header of fPBenefitsData on each access; fPBenefitsData's setter
     * notifies this binding.
     */
    @get:Bindable
    var fpContextualBannerTitle: String? = null
        get() {
            return fPBenefitsData?.contextualMsgBenefits?.headerWithSavingsDelivery?.title
        }
        set(fpContextualBannerTitle) {
            field = fpContextualBannerTitle
            notifyPropertyChanged(BR.fpContextualBannerTitle)
        }
    @get:Bindable
    var fpContextualBannerDesc: String? = null
        get() {
            return fPBenefitsData?.contextualMsgBenefits?.headerWithSavingsDelivery?.subtitle
        }
        set(fpContextualBannerDesc) {
            field = fpContextualBannerDesc
            notifyPropertyChanged(BR.fpContextualBannerDesc)
        }
    /** Accessibility text: title, description and the button description joined together. */
    @get:Bindable
    var fpContextualBannerContentDesc: String? = null
        get() {
            return fpContextualBannerTitle + fpContextualBannerDesc + Settings.GetSingltone().appContext
                .getString(com.dornerel.mcommerce.android.R.string.button_description)
        }
        set(fpContextualBannerContentDesc) {
            field = fpContextualBannerContentDesc
            notifyPropertyChanged(BR.fpContextualBannerContentDesc)
        }
    @get:Bindable
    var fpContextualBannerBg: Drawable? = null
        get() {
            return ContextCompat.getDrawable(
                Settings.GetSingltone().appContext,
                com.dornerel.mcommerce.android.R.drawable.bg_fp_prebook_contextual_banner
            )
        }
        set(fpContextualBannerBg) {
            field = fpContextualBannerBg
            notifyPropertyChanged(BR.fpContextualBannerBg)
        }
    /**
     * Set true by handleFpContextualBannerVisibility for subscribers in prebook mode; nothing in
     * this class sets it back to false.
     */
    var fpEnrolledBannerVisibility: Boolean? = false
        set(fpEnrolledBannerVisibility) {
            field = fpEnrolledBannerVisibility
            notifyPropertyChanged(BR.fpEnrolledBannerVisibility)
        }
    /**
     * Filled from the benefits response or, on failure, from the bundled asset. The setter
     * notifies every binding derived from it, including the pickup headers and the banner
     * visibility.
     */
    var fPBenefitsData: Benefits? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fPBenefitsData)
            notifyPropertyChanged(BR.headerWithSavingDUGTitle)
            notifyPropertyChanged(BR.headerWithSavingDUGSubTitle)
            notifyPropertyChanged(BR.bannerVisibility)
            notifyPropertyChanged(BR.fpContextualBannerTitle)
            notifyPropertyChanged(BR.fpContextualBannerDesc)
            notifyPropertyChanged(BR.fpContextualBannerContentDesc)
        }
    private var bannerVisibility: Boolean? = false
    private var planDuration: String? = ""
    /**
     * One-shot: trackStateAnalyticsCall adds the subscription funnel to the next screen event and
     * then clears it.
     */
    var isFpSignUpFlow = false
    /**
     * Stays true until the A/B callback in getFpCheckoutFlowABTestValue arrives; showFPCheckout
     * shows no banner while it is false.
     */
    var fpCheckoutFlowABTestFlag = true

    val flashDugMarketingBannerAvailable = SingleLiveEvent<FlashMarketingBannerModel>()
    val flashDeliveryMarketingBannerAvailable = SingleLiveEvent<FlashMarketingBannerModel>()

    /**
     * Fallback zip for the closest pickup store lookup, for address matching and for the flash
     * delivery zip.
     */
    var zipCode: String? = null

    /**
     * True when the current slot list holds a BEST row; false when no list has been loaded yet.
     */
    var bestValueSlotForMoreDelivery = false
        get() =
            !slotTimesList.value?.find { it.type == EliteSlotType.BEST.toString() }.isNull()
    /**
     * Also true whenever the PREMIUM pill is selected, even before any PREMIUM row has loaded.
     */
    @get:Bindable
    var premiumSlotForMoreDelivery = false
        get() =
            selectedMorePill == MoreOptionSlotMode.PREMIUM ||
                    !slotTimesList.value?.find { it.type == EliteSlotType.PREMIUM.toString() }.isNull()
    //This method will be used in layout file using binding data variable
    @get:Bindable
    var flashSlotForMoreDelivery = false
        get() =
            !slotTimesList.value?.find { it.type == EliteSlotType.FLASH.toString() }.isNull()
    var fastestSlotForMoreDelivery = false
        get() =
            !slotTimesList.value?.find { it.type == EliteSlotType.FASTEST.toString() }.isNull()

    /**
     * True for the more-delivery list of a delivery order in checkout or prebook mode, and in
     * order mode (3) only when premium delivery is enabled.
     */
    @get:Bindable
    var isMoreDeliveryTimes = false
        get() {
            return pageStyle == PageStyle.MORE_DELIVERY &&
                   orderType == 1 &&
                   (mode == 2 ||
                    mode == 1 ||
                    (isPremiumDeliveryEnabled() && mode == 3))
        }
    var sendScreenLoadAfterMoreDeliveryClick = false

    /**
     * Change it through setShowFlashSlot so shouldShowFlashSlot is rebound; hideAllEliteSlots
     * writes it directly.
     */
    private var showFlashSlot = false
    private var showFastestSlot = false
    var premiumReservedSlot = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.premiumReservedSlot)
            }
        }
    var showBestSlot = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.showBestSlot)
            }
        }
    /**
     * Written both directly and through setShowPremiumSlot; only the setter notifies
     * shouldShowPremiumSlot.
     */
    private var showPremiumSlot = false
    /**
     * True when the forecast reports premium slots, or when showPremiumAndStandardPills turns the
     * pills on.
     */
    var showSlotPills = false

    /**
     * Last date passed to fetchAvailableSlotsByDate; fetchAvailableMoreSlots reuses it when no
     * reservation exists, and getReserveSlotDayIndex prefers it over the reservation day.
     */
    var selectedDate: OrderSlotDate? = null
    /**
     * "--" until a featured-slot response has been formatted; the setter notifies only on an
     * actual change.
     */
    var fastestSlotDateTime = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.fastestSlotDateTime)
            }
        }
    /**
     * Changed only through setFlashSlotDateTime, which notifies the binding.
     */
    var flashSlotDateTime = "--"
        private set
    var bestSlotDateTime = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.bestSlotDateTime)
            }
        }
    var premiumSlotDateTime = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.premiumSlotDateTime)
            }
        }
    /**
     * Changed only through setFlashSlotFee, which also refreshes the fee details binding.
     */
    var flashSlotFee = "--"
        private set
    /**
     * Subscriber price of the flash slot: "$" plus the price when the subscription charge is above
     * 0, the free text at 0 or below, and "" when there is no charge.
     */
    var flashSlotFpSubscriptionDeliveryFee = "--"
    var fastestSlotFee = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.fastestSlotFee)
            }
        }
    var bestSlotFee = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.bestSlotFee)
            }
        }
    var premiumSlotFee = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.premiumSlotFee)
            }
        }
    /**
     * Changed through setReservedSlotFee so the reserved tile's fee binding refreshes.
     */
    private var reservedSlotFee = "--"
    var flashSlotFeeDetails = "--"


    /**
     * Featured slots from the last response; formatEliteSlotDateTime overwrites all five each
     * time, leaving null for any type the response lacks.
     */
    var fastestSlot: OrderSlotTime? = null
    var flashSlot: OrderSlotTime? = null
    var flashUnavailableSlot: OrderSlotTime? = null
    var bestValueSlot: OrderSlotTime? = null
    var premiumSlot: OrderSlotTime? = null
    /**
     * Reserved slot returned with the per-day slot list; its display start time also becomes
     * reservedSlotString.
     */
    var reservedSlot: SlotDetails? = null

    /**
     * True when the reserved slot's fee is waived, or when the user is subscribed and the slot
     * carries a subscription charge.
     */
    var reservedSlotActiveFPUser = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.reservedSlotActiveFPUser)
            }
        }
    var premiumSlotActiveFPUser = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.premiumSlotActiveFPUser)
            }
        }
    var fastestSlotActiveFPUser = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.fastestSlotActiveFPUser)
            }
        }
    var flashSlotActiveFPUser = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.flashSlotActiveFPUser)
                notifyPropertyChanged(BR.flashSlotFeeDetails)
            }
        }
    var bestSlotActiveFPUser = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.bestSlotActiveFPUser)
            }
        }


    private var flashContentDescription = "--"

    var subscriptionDetails: SubscriptionPlansDetails? = null
        set(subscriptionDetails) {
            field = subscriptionDetails
            notifyPropertyChanged(BR.subscriptionDetails)
            notifyPropertyChanged(BR.bannerVisibility)
            notifyPropertyChanged(BR.planDuration)
        }
    /**
     * Falls back to cartPreferences.cartId whenever it is null.
     */
    var cartId: String? = null

    /**
     * Cleared at the start of each per-day fetch and then set to the response's reserved slot;
     * saveSelectedSlot replaces it with the row the user taps.
     */
    var savedSlotSelection: OrderSlotTime? = null
    /**
     * The highlighted featured tile or reserved slot. preselectSlot keeps it highlighted across
     * refreshes by matching slotId, and refreshData clears it first.
     */
    var selectedEliteSlot: OrderSlotTime? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.showDisplayCheckoutByTimeTS)
            notifyPropertyChanged(BR.showDisplayCheckoutByTimeTSWithBackground)
            notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugSlotSelectedText)
            notifyPropertyChanged(BR.shouldElevateConfirmButtonContainer)
            notifyPropertyChanged(BR.selectedEliteSlot)
            notifyPropertyChanged(BR.checkoutByTimeTS)
        }
    var flashVisibility = false

    /**
     * Together with oversizedCart it selects the PREMIUM slot plan for the forecast and the
     * per-day requests.
     */
    var hybridStore = false
    /**
     * Computed from state: shown only for pickup with rows loaded and no fetch in progress; the
     * setter has no effect on what the getter returns.
     */
    @get:Bindable
    var isDugCutOffShown = false
        get() = orderType == 2 && slotTimesList.value?.isNotEmpty() == true && _showProgressBar.value != true
        set(isDugCutOffShown) {
            field = isDugCutOffShown
        }
    var isFPCheckoutShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fPCheckoutShown)
        }
    /**
     * Changed through setShowFlashDugLegalDisclaimer, which notifies the binding.
     */
    @get:Bindable
    var showFlashDugLegalDisclaimer = false
        private set

    private var flashSlotOneHourDugLegalMessage = false
    var hasOneHourDugTextShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasOneHourDugTextShown)
        }
    /**
     * True when the featured list or the DUG day list contains a FLASH_UNAVAILABLE row;
     * showFlashSlotMessage writes error text only while it is true and shows a toast otherwise.
     */
    var isFlashSlotUnavailable = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.flashSlotUnavailable)
                notifyPropertyChanged(BR.shouldShowFlashUnavailableSlot)
            }
        }
    @get:Bindable
    var headerWithSavingDUGTitle: String? = null
        get() {
            return fPBenefitsData?.contextualMsgBenefits?.headerWithSavingsDUG?.title
        }
        set(headerWithSavingDUGTitle) {
            field = headerWithSavingDUGTitle
            notifyPropertyChanged(BR.headerWithSavingDUGTitle)
        }
    @get:Bindable
    var headerWithSavingDUGSubTitle: String? = null
        get() {
            return fPBenefitsData?.contextualMsgBenefits?.headerWithSavingsDUG?.subtitle
        }
        set(headerWithSavingDUGSubTitle) {
            field = headerWithSavingDUGSubTitle
            notifyPropertyChanged(BR.headerWithSavingDUGSubTitle)
        }
    /**
     * Set true only for the UNAVAILABLE release code; hideAllEliteSlots resets it before each
     * featured-slot request.
     */
    var isFlashUnavailableAfterHours = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.flashUnavailableAfterHours)
            }
        }
    /**
     * Featured-tile page of a delivery order in checkout or prebook mode; the flash, premium and
     * checkout-by bindings all require it.
     */
    @get:Bindable
    var isInitialDeliveryPage = false
        get() {
            return pageStyle == PageStyle.DELIVERY_ELITE &&
                    orderType == 1 &&
                    (mode == 2 || mode == 1)
        }

    var oversizedCart = false
    var preselectFastestSlot = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.preselectFastestSlot)
            }
        }
    var preselectFlashSlot = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.preselectFlashSlot)
            }
        }

    /**
     * One-shot: the next per-day fetch sends pill analytics and then clears it.
     */
    var premiumPillIsClicked = false

    var preselectPremiumSlot = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.preselectPremiumSlot)
            }
        }
    /**
     * Limits the premium banner notification in fetchAvailableSlotsByDate to one;
     * handleMoreDeliveryTimesCtaClick resets it.
     */
    var isPremiumSmallBannerShown = false


    var refreshCart = false
    /**
     * Also exposed through premiumSlotReserved; when true, with pills shown and a reservation
     * present, fetchAvailableMoreSlots switches the pill to PREMIUM.
     */
    private var isPremiumSlotReserved: Boolean? = null


    private var slotSelectorTitle: String? = null

    var preselectReserveSlot = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.preselectReserveSlot)
            }
        }

    var validateZipCode: ZipValidationResponse? = null

    /**
     * Passed unchanged to the availability forecast request.
     */
    var hasAlcohol: Boolean? = null
    var hasRestrictedItems = false
    /**
     * Read once at construction from preferences and inserted into the flash labels and
     * accessibility texts.
     */
    val flashText = bannerDisclaimerPreferences.getFlashTitle()

    var selectedMorePill = MoreOptionSlotMode.STANDARD
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.selectedMorePill)
            }
        }
    /**
     * Full weekday name of the premium slot; getSlotDateDayFullContentDescription uses it as its
     * default prefix.
     */
    var slotFullDayContentDescription = ""

    var flashUnavailableSlotFullDay = ""
    private var shouldShowNewAlcoholRestrictionMessage = false
    var showMoreTimesReserveSlot = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.showMoreTimesReserveSlot)
            }
        }
    /**
     * Read by getExpiredPromoCodes; this class does not assign it.
     */
    var reservedSlotResponse: DataWrapper<List<Promotion>>? = null

    /**
     * Display start timestamp of the reserved slot in inputDateFormat; when it is non-empty, the
     * day strip opens on that day. showFlashReleaseReasonToast clears it.
     */
    var reservedSlotString: String? = ""

    var checkoutData: Checkout? = null
        set(checkoutData) {
            field = checkoutData
            notifyPropertyChanged(BR.checkoutData)

        }

    var isFpNoFreeTrialUser = false
        set(isFpNoFreeTrialUser) {
            field = isFpNoFreeTrialUser
            notifyPropertyChanged(BR.fpNoFreeTrialUser)
        }
    var isExtendedTrialDuration = false
        set(isExtendedTrialDuration) {
            field = isExtendedTrialDuration
            notifyPropertyChanged(BR.extendedTrialDuration)
        }

    /**
     * Number of days in the strip. The forecast clamps it to 7..21 and resets it to 7 on failure.
     */
    var maxSlotDays: Int = DEFAULT_MIN_SLOT_DAYS

    /**
     * Set true while a reservation runs; each load and each per-day fetch sets it back to false.
     */
    var shouldDisableBottomSheetDrag = false


    var premiumDeliveryBannerVisibility = false

    /**
     * Pickup flash-unavailable row: requires the flash DUG flag for the DUG service type, checkout
     * or prebook mode, and a FLASH_UNAVAILABLE row in the list.
     */
    @get:Bindable
    var unAvailableFlashDugSlotForMoreDelivery = false
        get() =
            isFlashDugFlagEnabled(getServiceTypeValue())
                    && (mode == 2 || mode == 1)
                    && !slotTimesList.value?.find { it.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }.isNull()

    /**
     * Delivery counterpart of the flag above, gated by the flash-unavailable v2 switch.
     */
    @get:Bindable
    var unAvailableFlashDeliverySlotForMoreDelivery = false
        get() {
            return orderType == 1 &&
                    (mode == 2 || mode == 1) &&
                    Utils.isFlashUnavailableSlotV2Enabled() &&
                    !slotTimesList.value?.find { it.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }.isNull()
        }

    var reservedSlotFeeWaived = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.reservedSlotFeeWaived)
            }
        }

    var premiumDiscountedSlotFee = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.premiumDiscountedSlotFee)
            }
        }
    var reservedSlotDiscountedFee = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.reservedSlotDiscountedFee)
            }
        }
    /**
     * "--" means no message; getRequiredTrackStateData adds the unavailable reason to analytics
     * only when it holds real text.
     */
    var flashUnavailableErrorMessage = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.flashUnavailableErrorMessage)
            }
        }
    /**
     * With the flag on: LOADING with restricted items gives false, NOT_RESTRICTED with restricted
     * items gives true, and RESTRICTED gives true whatever the items. With the flag off it follows
     * hasRestrictedItems alone.
     */
    @get:Bindable
    var restrictedItemsMessageVisibility = false
        get() {
            return if(isCheckoutAlcoholRestrictionFlagEnabled) {
                (alcoholRestricted != AlcoholDataState.LOADING && hasRestrictedItems) || isAlcoholRestricted()
            }else hasRestrictedItems
        }

    @get:Bindable
    var unAvailableFlashSlotForMoreSection = false
        get() =
            unAvailableFlashDeliverySlotForMoreDelivery || unAvailableFlashDugSlotForMoreDelivery
    /**
     * True when the last DUG release code was UNAVAILABLE; reset at the start of each DUG
     * release-reason check.
     */
    var unAvailableFlashSlotReleaseCode = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.unAvailableFlashSlotReleaseCode)
        }

    var premiumOnly = false

    var flashUnavaialbleSlotDateTime = "--"
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.flashUnavaialbleSlotDateTime)
            }
        }

    /**
     * Restores the DUG-selected flag from the stored preference before the view model is
     * discarded, mirroring the init block.
     */
    override fun onCleared() {
        deliveryTypePreferences.setFulfillmentTypeDugSelected(deliveryTypePreferences.isDugPreference())
        super.onCleared()
    }

    companion object {

        /**
         * Every pattern uses Locale.US, so day and month names come out in English whatever the
         * device locale. "h aa" gives text like "9 AM" and "h:mm a" text like "9:30 AM".
         */
        var requestFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            private set
        internal val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        var inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            private set
        var outputDateFormat = SimpleDateFormat("MMM d", Locale.US)
            private set
        private val outputDayFormat = SimpleDateFormat("EEE", Locale.US)
        private val outputDayFullFormat = SimpleDateFormat("EEEE", Locale.US)
        var outputTimeFormat = SimpleDateFormat("h aa", Locale.US)
            private set
        var outputMinutesTimeFormat = SimpleDateFormat("h:mm a", Locale.US)
            private set
        private val dateExpirationOutputFormat = "yyyyMMdd"
        private val dateOutputFormat = "MMM dd"
        /**
         * Values for deliveryType; mode also starts at UNATTENDED.
         */
        const val UNATTENDED = 1
        const val ATTENDED = 2
        const val PREMIUM = "PREMIUM"
        const val STANDARD = "STANDARD"
        /**
         * Match the orderType codes 1 and 2.
         */
        const val DELIVERY = 1
        const val DUG = 2
        const val NONE = 0
        /**
         * Values for mode; isPrebookMode and isRescheduleOrderMode compare against them, while
         * much of the class uses the literals 1, 2, 3 and 4.
         */
        const val CHECKOUT_MODE = 1
        const val PREBOOK_MODE = 2
        const val ORDER_MODE = 3
        const val RESCHEDULE_ORDER_MODE = 4
        const val FP_CHECKOUT_MODE = 5
        /**
         * Bounds for maxSlotDays when the forecast gives no usable day count.
         */
        const val DEFAULT_MIN_SLOT_DAYS = 7
        const val DEFAULT_MAX_SLOT_DAYS = 21
        /**
         * Placeholder in banner titles, filled with replaceFirst, so successive replacements fill
         * the placeholders left to right.
         */
        private val AT_SIGN = "%@"

        /**
         * Funnel labels; getSfSubscriptionFunnel returns the same values as string literals.
         */
        const val FP_CHECKOUT_MONTHLY = "checkout-monthly"
        const val FP_CHECKOUT_TRAIL_MONTHLY = "checkout-trial-monthly"
        const val FP_CHECKOUT_TRAIL_ANNUAL = "checkout-trial-annual"
        const val FP_CHECKOUT_ANNUAL = "checkout-annual"

        /**
         * DELIVERY_ELITE shows the featured tiles, MORE_DELIVERY the full delivery list, PICKUP
         * the DUG list, and ORIGINAL covers any other order type; pageStyleChange picks it from
         * orderType.
         */
        enum class PageStyle {
            DELIVERY_ELITE, PICKUP, MORE_DELIVERY, ORIGINAL
        }
    }

    /**
     * code is the orderType value, deliveryPreferenceCode the preference number sent with prefs
     * updates (2 delivery, 6 pickup), apiText the lowercase request text, and displayText the
     * label, "pickup" for DUG.
     */
    enum class OrderType(val code: Int, val deliveryPreferenceCode: Int, val apiText: String, var displayText: String = apiText) {
        NONE(0, 0, ""),
        DELIVERY(1, 2, "Delivery".lowercase()),
        DUG(2, 6, "DUG".lowercase(), "pickup".lowercase());

        companion object {

            /**
             * Lookup maps built once. Unknown keys resolve to NONE, e.g. fromText(" DUG ") trims
             * and lowercases to "dug" and returns DUG, while fromCode(7) returns NONE.
             */
            private val codeMap = values().associateBy(OrderType::code)
            private val prefCodeMap = values().associateBy(OrderType::deliveryPreferenceCode)
            private val txtMap = values().associateBy(OrderType::apiText)

            fun fromCode(code: Int) = codeMap[code] ?: NONE

            fun fromDeliveryPreferenceCode(code: Int) = prefCodeMap[code] ?: NONE

            fun fromText(text: String) = txtMap[text.trim().lowercase()] ?: NONE
        }
    }

    val updatePrefsErrorMsg: LiveData<Pair<String, String>> get() = _updatePrefsErrorMsg

    val fpPrebookBannerVisibility: LiveData<Boolean> get() = _fpPrebookBannerVisibility

    @Bindable
    fun getShouldShowNewAlcoholRestrictionMessage(): Boolean {
        // The new restriction message should be displayed only if the feature flag is enabled
        // and alcohol is restricted.
        return isCheckoutAlcoholRestrictionFlagEnabled && isAlcoholRestricted()
    }

    fun isAlcoholRestricted(): Boolean = alcoholRestricted == AlcoholDataState.RESTRICTED

    /**
     * Rebinds everything derived from orderType or the address; setFulfillmentType calls it after
     * switching types.
     */
    fun notifyOrderMessages() {
        notifyPropertyChanged(BR.addressToDisplay)
        notifyPropertyChanged(BR.addressToDisplayAdaText)
        notifyPropertyChanged(BR.slotSelectorIcon)
        notifyPropertyChanged(BR.addOrEditAddressString)
        notifyPropertyChanged(BR.addOrEditAddressADAString)
        notifyPropertyChanged(BR.dugCutOffShown)
        notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugText)
        notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugSlotSelectedText)
        notifyPropertyChanged(BR.pickupOrDeliveryUnavailableForZip)
        notifyPropertyChanged(BR.pickupOrDeliveryUnavailableForZipErrorText)
        notifyPropertyChanged(BR.fPCheckoutShown)
    }

    fun setFlashSlotOneHourDugLegalMessage(value: Boolean) {
        flashSlotOneHourDugLegalMessage = value
        notifyPropertyChanged(BR.flashSlotOneHourDugLegalMessage)
    }

    /**
     * Rebinds the getters that read _slotTimesList directly; call it after the slot list has been
     * replaced.
     */
    fun addSlotListFooter()
    {
        notifyPropertyChanged(BR.dugCutOffShown)
        notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugText)
        notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugSlotSelectedText)
        notifyPropertyChanged(BR.flashSlotForMoreDelivery)
        notifyPropertyChanged(BR.unAvailableFlashSlotIdForMoreDelivery)
        notifyPropertyChanged(BR.unAvailableFlashDeliverySlotForMoreDelivery)
        notifyPropertyChanged(BR.unAvailableFlashDugSlotForMoreDelivery)
        notifyPropertyChanged(BR.unAvailableFlashSlotForMoreSection)
    }

    /**
     * Only on the featured-tile page, with a selected tile that has a non-empty checkout-by time.
     */
    @Bindable
    fun getShowDisplayCheckoutByTimeTS(): Boolean =
        if (isInitialDeliveryPage) {
            selectedEliteSlot?.displayCheckoutByTimeTS?.isEmpty() == false && slotSelected == true
        } else {
            false
        }

    /**
     * The saved row's time takes precedence over the featured tile's time; "" when neither
     * applies.
     */
    @Bindable
    fun getCheckoutByTimeTS(): String =
        if (getShowDisplayCheckoutByTimeTSWithBackground()) {
            savedSlotSelection?.displayCheckoutByTimeTS ?: ""
        } else if (getShowDisplayCheckoutByTimeTS()) {
            selectedEliteSlot?.displayCheckoutByTimeTS ?: ""
        } else {
            ""
        }

    /**
     * Outside the featured-tile page: needs a saved row with a checkout-by time, a selection and a
     * visible CTA.
     */
    @Bindable
    fun getShowDisplayCheckoutByTimeTSWithBackground(): Boolean =
        if (isInitialDeliveryPage) {
            false
        } else {
            savedSlotSelection?.displayCheckoutByTimeTS?.isEmpty() == false && slotSelected && ctaButtonVisibile
        }

    /**
     * && binds before ||, so this reads (background time shown and no pills) or the prescription
     * text shown.
     */
    @Bindable
    fun getShouldElevateConfirmButtonContainer(): Boolean {
        return getShowDisplayCheckoutByTimeTSWithBackground() && showSlotPills == false || shouldShowPrescriptionRefillsDugSlotSelectedText
    }

    @Bindable
    fun getAddressToDisplayAdaText(): String =
        String.format(Settings.GetSingltone().appContext.getString(R.string.address_to_display_ada_text), addressToDisplay)

    @Bindable
    fun getSlotSelectorIcon(): Drawable? =
        ContextCompat.getDrawable(
            Settings.GetSingltone().appContext, when(orderType) {
                2 -> R.drawable.ic_slot_selector_store
                else -> R.drawable.ic_slot_selector_pin
            })

    /**
     * Delivery gets a fixed message; pickup fills the cross-banner error with the display text,
     * "pickup".
     */
    @Bindable
    fun getPickupOrDeliveryUnavailableForZipErrorText(): String =
        if (orderType == 1) {
            Settings.GetSingltone().appContext.getString(R.string.delivery_address_unavailable)
        } else {
            String.format(
                Settings.GetSingltone().appContext.getString(R.string.checkout_zip_cross_banner_fulfillment_error),
                OrderType.fromCode(orderType).displayText
            )
        }

    /**
     * The flash tile needs an available flash slot, the featured-tile page and a cart small enough
     * for the slot.
     */
    @Bindable
    fun getShouldShowFlashSlot(): Boolean =
        !isFlashSlotUnavailable && isInitialDeliveryPage && showFlashSlot

    fun setBannerVisibility(bannerVisibility: Boolean?) {
        this.bannerVisibility = bannerVisibility
        notifyPropertyChanged(BR.bannerVisibility)
    }

    fun setPlanDuration(planDuration: String?) {
        this.planDuration = planDuration
        notifyPropertyChanged(BR.planDuration)
    }

    /** Also publishes the computed visibility to the prebook banner LiveData. */
    @Bindable
    fun getBannerVisibility(): Boolean? {
        // Requires benefits, delivery as the initial service type and loaded subscription details;
        // each read also posts the result to _fpPrebookBannerVisibility.
        val isVisible = fPBenefitsData != null && isInitialServiceTypeDelivery() && subscriptionDetails != null
        _fpPrebookBannerVisibility.postValue(isVisible)
        return isVisible
    }

    /**
     * Chooses the CTA label for the subscription banner from the customer's trial status.
     */
    fun getCTAText(
        planDuration: String,
        returningCustomer: Boolean,
        extendedTrialUser: Boolean,
        isFpNoFreeTrialUser: Boolean
    ): SpannableStringBuilder {
        // Precedence is (returning and not extended) or no free trial; that case gets the plain
        // get-started text, all others the trial text with planDuration and the free label in
        // bold.
        return if (returningCustomer && !extendedTrialUser || isFpNoFreeTrialUser) {
            SpannableStringBuilder().append(
                Settings.GetSingltone().appContext
                    .getString(com.dornerel.mcommerce.android.R.string.freshpass_unsubscribe_get_started)
            )
        } else {
            java.lang.String.format(
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.start_free_trial_txt),
                planDuration
            ).textToBoldSpan(
                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.all_caps_free_txt),
                com.dornerel.andztp.R.font.nunito_sans_bold
            )
        }
    }

    fun getEnrolledBannerText(): SpannableStringBuilder {
        return Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.enrolled_user_message)
            .textToBoldSpan(
                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.fresh_pass_txt),
                com.dornerel.andztp.R.font.nunito_sans_bold
            )
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the loaded list; stores null when no
     * list is loaded.
     */
    fun saveSelectedSlot(index: Int) {
        savedSlotSelection = slotTimesList.value?.get(index)
    }

    /**
     * Decides whether the subscription banner shows at checkout and which text it carries. It
     * needs a non-null showSubscriptionPlans, banner eligibility, the A/B flag and slot data; then
     * no-trial users, subscribers and everyone else take separate paths. Every dead end, including
     * missing banner data, sets isFPCheckoutShown back to false.
     */
    fun showFPCheckout(checkout: Checkout?) {
        checkout?.let { checkoutResponse ->
            checkoutResponse.showSubscriptionPlans?.let {
                if (isFPCheckoutBannerShown(checkoutResponse) && fpCheckoutFlowABTestFlag) {
                    // Set before the branches below, which reset it to false when banner data
                    // turns out to be missing.
                    isFPCheckoutShown = true
                    checkoutResponse.slots?.let { slots ->
                        if (isNoFreeTrialUser(checkoutResponse.subscriptionPreference?.subscriptionPlans)) {
                            setFPBannerForNoFreeTrialUser(
                                getFPCheckoutBannerData(),
                                hasSubscription = slots.hasSubscription == true
                            )
                        } else {
                            if (slots.hasSubscription == true) {
                                getFPCheckoutBannerData()?.let {
                                    setFpBannerForDiscountedUser(
                                        checkoutResponse, it, hasSubscription = true, ""
                                    )
                                } ?: run { isFPCheckoutShown = false }
                            } else {
                                checkoutResponse.subscriptionPreference?.returningCustomer?.let { isReturningCustomer ->
                                    var type = if (UtilFeatureFlagRetriever.isFpDug5() && mode == 1) {
                                        if (getServiceTypeDisplayText().equals(
                                                "pickup", ignoreCase = true
                                            )
                                        ) {
                                            if (isReturningCustomer) CheckoutBannerType.REENROLLING.value else CheckoutBannerType.TRIAL.value
                                        } else {
                                            if (planTypeReEnrollingUser(isReturningCustomer, slots)) {
                                                CheckoutBannerType.FLASH_REENROLLING.value
                                            } else if (planTypeReEnrollingUser(isReturningCustomer.not(), slots)) {
                                                CheckoutBannerType.FLASH_TRIAL.value
                                            } else {
                                                if (isReturningCustomer) CheckoutBannerType.REENROLLING.value else CheckoutBannerType.TRIAL.value
                                            }
                                        }
                                    } else {
                                        if (planTypeReEnrollingUser(isReturningCustomer, slots)) {
                                            CheckoutBannerType.FLASH_REENROLLING.value
                                        } else if (planTypeReEnrollingUser(isReturningCustomer.not(), slots)) {
                                            CheckoutBannerType.FLASH_TRIAL.value
                                        } else {
                                            if (isReturningCustomer) CheckoutBannerType.REENROLLING.value else CheckoutBannerType.TRIAL.value
                                        }
                                    }
                                    getFPCheckoutBannerData()?.let {
                                        setFpBannerForDiscountedUser(
                                            checkoutResponse, it, hasSubscription = false, type
                                        )
                                    } ?: run { isFPCheckoutShown = false }
                                } ?: run { isFPCheckoutShown = false }
                            }
                        }
                    } ?: run { isFPCheckoutShown = false }
                } else {
                    isFPCheckoutShown = false
                }
            }
        } ?: run { isFPCheckoutShown = false }
    }

    /** Function returns the checkout banner part of FP BE response */
    fun getFPCheckoutBannerData(): List<CheckoutBanner>? {
        // Compares displayText, so DUG matches "pickup"; NONE has an empty text and yields null.
        return if (getServiceTypeDisplayText().equals("Delivery", true)) {
            fPBenefitsData?.newBenefitsCard?.checkoutBanner
        } else if (getServiceTypeDisplayText().equals("pickup", true)) {
            fPBenefitsData?.newBenefitsCard?.checkoutDugBanner
        } else {
            null
        }
    }

    fun isFPCheckoutBannerShown(checkout: Checkout?): Boolean {
        // Both the hide timer must have run out and the plans flag must allow the current service
        // type.
        return FPUtils.fpCheckoutBannerHiddenTimeOver() && isShowSubscriptionPlans(
            checkout?.showSubscriptionPlans
        )
    }

    fun isShowSubscriptionPlans(showSubscriptionPlans: Boolean?): Boolean {
        // && binds before ||: true needs the flag, and then either delivery, or pickup with FpDug5
        // on.
        return showSubscriptionPlans == true && (getServiceTypeDisplayText().equals(
            "Delivery", true
        ) || getServiceTypeDisplayText().equals(
            "pickup", true
        ) && UtilFeatureFlagRetriever.isFpDug5())
    }

    fun planTypeReEnrollingUser(returningCustomer: Boolean, slotInfo: Slots): Boolean {
        return (returningCustomer && slotInfo.isFlashStore == true)
    }

    fun isNoFreeTrialUser(data: List<SubscriptionPlans>?): Boolean {
        // True as soon as any plan's rules mark no trial; a null or empty list gives false.
        data?.forEach {
            if (it.campaignRules?.isNoTrial == true) return true
        }
        return false
    }

    /**
     * Picks the banner text in priority order: annual extended trial, monthly extended trial (both
     * only without a subscription), annual discount, monthly discount without a subscription, and
     * finally the default plan-type text.
     */
    private fun setFpBannerForDiscountedUser(
        checkoutResponse: Checkout,
        checkoutBanner: List<CheckoutBanner>,
        hasSubscription: Boolean,
        planType: String
    ) {
        val subscriptionPlans = checkoutResponse.subscriptionPreference?.subscriptionPlans
        if (FPUtils.isAnnualExtendedFreeTrialUser(subscriptionPlans).first && !hasSubscription) {
            setFpBannerForExtendedFreeTrialUser(
                FPUtils.isAnnualExtendedFreeTrialUser(subscriptionPlans).second,
                checkoutBanner
            )
        } else if (FPUtils.isMonthlyExtendedFreeTrialUser(subscriptionPlans).first && !hasSubscription) {
            // extended trail user with No Subscription
            setFpBannerForExtendedFreeTrialUser(
                FPUtils.isMonthlyExtendedFreeTrialUser(subscriptionPlans).second,
                checkoutBanner
            )
        } else if (isAnnualDiscountedUser().first) {
            // Annual Discounted user
            val subscriptionPlanData = isAnnualDiscountedUser().second
            // With FpDug5, non-subscribers see the discount banner; otherwise the plan-type text
            // wins when a plan is already selected or the order is delivery from a flash store.
            if (UtilFeatureFlagRetriever.isFpDug5() && !hasSubscription) {
               setFpBannerForAnnualDiscountedUser(subscriptionPlanData, checkoutBanner)
            } else {
                if (Util.isFpPlanSelected(checkoutResponse) || (checkoutResponse.slots?.isFlashStore == true && getServiceTypeDisplayText().equals(
                        "Delivery", true
                    ))
                ) {
                    setBannerTextWithDiscountFlagDisable(checkoutBanner, hasSubscription, planType)
                } else {
                    setFpBannerForAnnualDiscountedUser(subscriptionPlanData, checkoutBanner)
                }
            }
        } else if (isMonthlyDiscountedUser().first && !hasSubscription) {
            // Monthly Discounted with no subscription
            if (UtilFeatureFlagRetriever.isFpDug5()) {
                // Under FpDug5 the monthly discount reuses the annual-discount builder, so it
                // draws from the DISCOUNT_WITH and DISCOUNT_WITHOUT_EXPIRATION banner types.
                setFpBannerForAnnualDiscountedUser(isMonthlyDiscountedUser().second, checkoutBanner)
            } else {
                setFpBannerForMonthlyDiscountUser(isMonthlyDiscountedUser().second, checkoutBanner)
            }
        } else {
            setBannerTextWithDiscountFlagDisable(checkoutBanner, hasSubscription, planType, subscriptionPlans)
        }
    }

    private fun setFpBannerForExtendedFreeTrialUser(subscriptionPlanData: SubscriptionPlans?, checkoutBanner: List<CheckoutBanner>?) {
        val text = run {
            // Falls back to the first plan in checkoutData that has a sign-up-before date.
            val trialEndDate = subscriptionPlanData?.signUpBeforeDate ?: getSignUpBeforeDate()
            // With a date, the first placeholder takes the trial duration and the second the date
            // as "MM/dd/yy" under FpDug5, else "M/d/yy"; without a date the no-expiration banner
            // gets only the duration.
            if (trialEndDate.isNotNullOrEmpty()) {
                checkoutBanner?.firstOrNull {
                    CheckoutBannerType.EXTENDED_FREE_TRIAL_WITH_EXPIRATION.value == it.type
                }?.let { banner ->
                    val bannerTxt = banner.title
                        ?.replaceFirst(AT_SIGN, subscriptionPlanData?.trialDuration.toString())
                    bannerTxt.toString().replaceFirst(
                        AT_SIGN, trialEndDate?.let {
                            TimeUtil.getFormattedDate(
                                it,
                                "yyyy-MM-dd'T'hh:mm:ss",
                                if (UtilFeatureFlagRetriever.isFpDug5()) "MM/dd/yy" else "M/d/yy"
                            )
                        } ?: ""
                    )
                }
            } else {
                checkoutBanner?.firstOrNull {
                    CheckoutBannerType.EXTENDED_FREE_TRIAL_WITH_OUT_EXPIRATION.value == it.type
                }?.title?.replaceFirst(AT_SIGN, subscriptionPlanData?.trialDuration.toString())
            }
        }
        fpUserSubscriptionText = text

    }

    private fun setFpBannerForMonthlyDiscountUser(subscriptionPlanData: SubscriptionPlans?, checkoutBanner: List<CheckoutBanner>?) {
        // Fills the monthly discount banner's placeholder with the plan's first pricing line, or
        // "" when the plan has none.
        val text = checkoutBanner?.firstOrNull {
            CheckoutBannerType.MONTHLY_DISCOUNT.value == it.type
        }?.title
            ?.replaceFirst(AT_SIGN, subscriptionPlanData?.pricingDetailLine1 ?: "")
        fpUserSubscriptionText = text

    }

    private fun setFpBannerForAnnualDiscountedUser(subscriptionPlanData: SubscriptionPlans, checkoutBanner: List<CheckoutBanner>?) {
        // The first placeholder takes the pricing line and the second the sign-up date as
        // "MM/dd/yy" under FpDug5, otherwise "MMM dd".
        val text = if (subscriptionPlanData.signUpBeforeDate.isNullOrEmpty().not()) {
            checkoutBanner?.firstOrNull {
                CheckoutBannerType.DISCOUNT_WITH_EXPIRATION.value == it.type
            }?.let { banner ->
                val bannerTxt = banner.title
                    ?.replaceFirst(AT_SIGN, subscriptionPlanData.pricingDetailLine1 ?: "")
                bannerTxt.toString().replaceFirst(
                    AT_SIGN, subscriptionPlanData.signUpBeforeDate?.let {
                        TimeUtil.getFormattedDate(
                            it,
                            "yyyy-MM-dd'T'hh:mm:ss",
                            if (UtilFeatureFlagRetriever.isFpDug5()) "MM/dd/yy" else dateOutputFormat
                        )
                    } ?: ""
                )
            }

        } else {

            checkoutBanner?.firstOrNull {
                CheckoutBannerType.DISCOUNT_WITHOUT_EXPIRATION.value == it.type
            }?.title?.replaceFirst(AT_SIGN, subscriptionPlanData.pricingDetailLine1 ?: "")

        }
        fpUserSubscriptionText = text
        // Sends the discount funnel to analytics every time this banner is built.
        trackDiscountedUser(subscriptionPlanData)
    }

    private fun setFPBannerForNoFreeTrialUser(checkoutBanner: List<CheckoutBanner>?, hasSubscription: Boolean) {
        // Subscribers see the plan-added title and everyone else the re-enrolling title; a missing
        // banner gives "".
        val text = if (hasSubscription) {

            checkoutBanner?.firstOrNull {
                CheckoutBannerType.PLAN_ADDED.value == it.type
            }?.title ?: ""

        } else {
            checkoutBanner?.firstOrNull {
                CheckoutBannerType.REENROLLING.value == it.type
            }?.title ?: ""
        }
        fpUserSubscriptionText = text
    }

    private fun setBannerTextWithDiscountFlagDisable(checkoutBanner: List<CheckoutBanner>?, hasSubscription: Boolean, planType: String, subscriptionPlans: List<SubscriptionPlans>? = null) {
        val text = if (hasSubscription) {

            // Subscribers get the flash plan-added title for checkout delivery from a flash store,
            // and the plain plan-added title otherwise.
            checkoutBanner?.firstOrNull {
                // Flash store deliveries use their own plan-added banner
                if (getServiceTypeDisplayText().equals("Delivery", ignoreCase = true)
                    && mode == 1
                    && checkoutData?.slots?.isFlashStore == true) {
                    CheckoutBannerType.FLASH_PLAN_ADDED.value == it.type
                } else {
                    CheckoutBannerType.PLAN_ADDED.value == it.type
                }
            }?.title

        } else {
            // Non-subscribers get the banner whose type equals planType, preferring titleV1 with
            // the first plan's regular trial duration in its placeholder.
            checkoutBanner?.firstOrNull {
                planType == it.type
            }?.let {
                if (it.titleV1.isNotNullOrEmpty()) {
                    val trialDuration =
                        subscriptionPlans?.get(0)?.regularTrialDuration?.toString()
                    it.titleV1?.replaceFirst(AT_SIGN, trialDuration ?: "")
                } else {
                    it.title
                }
            }
        }
        fpUserSubscriptionText = text
    }

    /**
     * Of the ids, only the two flash info icons respond; the tag and the model are checked as
     * well.
     */
    override fun onClick(view: View, dataModel: Any?) {
        // Runs the base handling first; the checks below are independent, so a single click can
        // raise more than one event.
        super.onClick(view, dataModel)
        when (view.id) {
            R.id.flashInfoIcon, R.id.flashDeliveryInfoIcon -> {
                // Posts the clicked id so the observer can tell the pickup icon from the delivery
                // icon.
                _handleInfoIconClick.setValue(view.id)
            }
        }
        // Views tagged with the subscription tag string open subscription checkout whatever their
        // id.
        if (view.tag == Settings.GetSingltone().getAppContext().getString(R.string.fresh_pass_subscription_tag)){
            _launchFPCheckout.call()
        }
        // A data model equal to this string opens the prebook plan list.
        if((dataModel as? String) == "FP_PREBOOK_SELECT_PLAN"){
            _navigateToFpPrebookPlans.call()
        }
    }

    /**
     * Clearing the featured selection first makes preselectSlot fall back to the reservation rules
     * on the next load.
     */
    fun refreshData(isViewPillsOnAndIsFromError: Boolean = false) {
        selectedEliteSlot = null
        loadData(isViewPillsOnAndIsFromError = isViewPillsOnAndIsFromError)
    }

    /**
     * Every call launches a new coroutine; a load already running is not cancelled, so two loads
     * can overlap.
     */
    fun loadData(initialize: Boolean = false, shouldSkipSetAddresses: Boolean = false, isViewPillsOnAndIsFromError: Boolean = false, isFromOnHiddenChange: Boolean = false, isFromOrderTypeChange: Boolean = false) {
        viewModelScope.launch {
            loadSlotData(
                initialize = initialize,
                shouldSkipSetAddresses = shouldSkipSetAddresses,
                isFromOrderTypeChange = isFromOrderTypeChange,
                isViewPillsOnAndIsFromError = isViewPillsOnAndIsFromError,
                isFromOnHiddenChange = isFromOnHiddenChange
            )
        }
    }

    /**
     * Fetches the forecast first because it can change maxSlotDays, builds a strip of that many
     * days, and marks each day available when a forecast entry has the same date text. Slots for
     * the chosen day are fetched before the strip is published.
     */
    internal suspend fun loadDeliverySlots() {

        val availabilityForecast = getSlotAvailabilityForecast()
        val slotSelectorDayList = setDays(maxSlotDays)
        // map is used only for its side effect: apply changes each day in place and the mapped
        // list is dropped.
        slotSelectorDayList.map { day ->
            val foundDate = availabilityForecast.firstOrNull { it.date == day.date }
            day.apply {
                slotAvailable = foundDate?.slotAvailable?:false
            }
        }
        fetchAvailableMoreSlots(slotSelectorDayList)
        _daysList.value = slotSelectorDayList
    }

    /**
     * Chooses which day's slots to load: the reservation's day when one exists, otherwise the
     * previously selected date, the first available day, or the first day.
     */
    private suspend fun fetchAvailableMoreSlots(days: List<OrderSlotDate>) {
        if (!reservedSlotString.isNullOrEmpty()) {
            if (showSlotPills && isPremiumSlotReserved == true && selectedMorePill != MoreOptionSlotMode.PREMIUM) {
                selectedMorePill = MoreOptionSlotMode.PREMIUM
            }
            var currentSlotSelectedDate = getReservedSlotDate()
            // With flash DUG on, the reserved day takes its availability from the strip; an
            // unavailable reserved day is replaced by the first available day, or by the first day
            // when none is available.
            if (slotSelectorUseCase.isFlashDugEnabled()) {
                //Correct reserved day slot availability using the day list
                currentSlotSelectedDate.slotAvailable = days.firstOrNull { it.date == currentSlotSelectedDate.date }?.slotAvailable == true
                //Force select available day if selected day is not available
                currentSlotSelectedDate = if (currentSlotSelectedDate.slotAvailable) {
                    currentSlotSelectedDate
                } else {
                    days.firstOrNull { it.slotAvailable } ?: days[0]
                }
                //Refresh Slots
                fetchAvailableSlotsByDate(currentSlotSelectedDate)
            } else {
                fetchAvailableSlotsByDate(currentSlotSelectedDate)
            }
        } else {
            // An empty strip loads nothing, leaving the previous rows in place.
            if (days.isNotEmpty()) {
                val defaultDate = selectedDate ?: (days.firstOrNull { it.slotAvailable } ?: days[0])
                fetchAvailableSlotsByDate(defaultDate)
            }
        }
    }

    // Falls back to the stored zip code when no usable cached delivery zip exists
    private suspend fun getZipCodeForFlashDelivery(): String? {
        return slotSelectorUseCase.getCachedDeliveryZip()?.takeIf { it.isNotBlank() } ?: zipCode
    }

    /**
     * Loads the featured delivery tiles. Tiles, selection and alcohol state are reset first so
     * stale values do not show during the request; a zip is sent only for flash-enabled delivery.
     */
    internal suspend fun fetchEliteSlots(isViewPillsOnAndIsFromError: Boolean = false) {
        selectedEliteSlot = null
        hideAllEliteSlots()
        slotSelected = false
        showPremiumAndStandardPills(isViewPillsOnAndIsFromError)
        updateAlcoholRestricted(AlcoholDataState.LOADING) //Different loading state
        val eliteSlotsWrapper = slotSelectorUseCase.getEliteSlots(
            storeId = computeStoreId(),
            serviceType = OrderType.fromCode(orderType).apiText.uppercase(Locale.US),
            cartId = cartId ?: cartPreferences.cartId.toString(),
            deliveryZipcode = if (slotSelectorUseCase.isFlashEnabled() && orderType == DELIVERY) {
                getZipCodeForFlashDelivery()
            } else null
        )
        if (eliteSlotsWrapper.isSuccess()) {
            hasSubscription = (eliteSlotsWrapper.data as? Slots)?.hasSubscription
            val fulfillmentMap = (eliteSlotsWrapper.data as? Slots)?.fulfillmentType ?: mapOf()
            // Only the "delivery" entry of the fulfillment map becomes tiles.
            val eliteList = slotSelectorDataMapper.getOrderSlotTimeList(fulfillmentMap["delivery"], cartTotal)
            _eliteSlotAvailability.value = eliteList.isNullOrEmpty().not()
            val reserved = (eliteSlotsWrapper.data as? Slots)?.reservedSlot
                ?.let { slotSelectorDataMapper.transformToOrderSlotTime(it,cartTotal) }
            // Premium counts as reserved only while premium delivery is enabled and the reserved
            // slot is flagged premium.
            premiumReservedSlot = isPremiumDeliveryEnabled() && reserved != null && reserved.premium
            reservedSlotString = reserved?.displayStartTime
            isPremiumSlotReserved = premiumReservedSlot
            // Order matters: formatEliteSlotDateTime sets the premiumSlot field and the
            // preselection that formatEliteFees and the marketing check read afterwards.
            formatEliteSlotDateTime(eliteList, reserved)
            formatEliteFees(eliteList, reserved)
            setFlashMarketingMessage(eliteList, reserved, (eliteSlotsWrapper.data as? Slots)?.hasSubscription)
            notifyPropertyChanged(BR.contentDescriptionFlashSlot)
            notifyPropertyChanged(BR.contentDescriptionFastestSlot)
            notifyPropertyChanged(BR.contentDescriptionBestSlot)
            notifyPropertyChanged(BR.contentDescriptionReservedSlot)
            notifyPropertyChanged(BR.contentDescriptionPremiumSlot)
            notifyPropertyChanged(BR.flashContentDescription)
            (eliteSlotsWrapper.data as? Slots)?.let {
                // The response's release reason is shown with mode 2, so its toast can only appear
                // while the screen is in prebook mode.
                it.flashReleaseReason?.let { releaseReason ->
                    showFlashSlotMessage(
                        releaseReason, 2,
                        it.displayFlashStoreStartTS,
                        it.displayFlashStoreEndTS
                    )
                }
            }
            handleFpContextualBannerVisibility((eliteSlotsWrapper.data as? Slots)?.subscriptionDetails)
            // A missing restriction flag in the response counts as NOT_RESTRICTED.
            if ((eliteSlotsWrapper.data as? Slots)?.isAlcoholRestriction != null)
                updateAlcoholRestricted(
                    if ((eliteSlotsWrapper.data as Slots).isAlcoholRestriction == true) AlcoholDataState.RESTRICTED else AlcoholDataState.NOT_RESTRICTED
                )

            else
                updateAlcoholRestricted(AlcoholDataState.NOT_RESTRICTED)

        } else {
            // On failure every featured tile is hidden but the more-times tile stays, so the full
            // list is still reachable.
            _eliteSlotAvailability.value = false
            _eliteSlotsApiErrorMsg.value = Pair(eliteSlotsWrapper.errorCode ?: "", eliteSlotsWrapper.message ?: "")
            setShowFastestSlot(false)
            setShowFlashSlot(false)
            showBestSlot = false
            setShowPremiumSlot(false)
            showMoreTimesReserveSlot = true
        }

        // A release code handed over from checkout is cleared before use so it is shown once, with
        // mode 1.
        val flashReason=checkoutData?.flashReleaseCode
        if(flashReason !=null){
            checkoutData?.flashReleaseCode = null
            showFlashSlotMessage(flashReason, 1,
                (eliteSlotsWrapper.data as? Slots)?.displayFlashStoreStartTS,
                (eliteSlotsWrapper.data as? Slots)?.displayFlashStoreEndTS
            )
        }
        _stopFPCheckoutTimer.value = OrderType.DELIVERY

    }

    /**
     * Only in prebook mode with subscription details; suspended plans get neither banner.
     * Subscribers get the enrolled banner and others the contextual one, and neither is ever set
     * back to false here.
     */
    fun handleFpContextualBannerVisibility(subscriptionDetails: SubscriptionDetailsPrebook? = null) {
        if (subscriptionDetails != null && isPrebookMode()) {
            val currentPlan = subscriptionDetails.currentPlan
            if (!currentPlan?.subscriptionStatus.equals("Suspended", ignoreCase = true)) {
                if (subscriptionDetails.enrolledToFreshpass == true) {
                    fpEnrolledBannerVisibility = true
                    notifyPropertyChanged(BR.fpEnrolledBannerVisibility)
                } else {
                    fpContextualBannerVisibility = true
                    notifyPropertyChanged(BR.fpContextualBannerVisibility)
                }
            }
        }
    }

    private fun getRequiredTrackStateData(mode: Int): HashMap<DataKeys, Any?> {
        // Builds the impression list from the visible tiles; a flash-unavailable reason is added
        // only while that row shows with real message text.
        val impressionString = getSlotTypeImpressionAfterEliteApiCAll(getShouldShowFlashSlot(), getShouldShowPremiumSlot(), showBestSlot, showFastestSlot, mode)
        val eliteDataMap = HashMap<DataKeys, Any?>()
        eliteDataMap[DataKeys.IMPRESSIONS] = impressionString
        if (isFlashSlotUnavailable && flashUnavailableErrorMessage != "--") {
            eliteDataMap[DataKeys.RESERVE_SLOT_FLASH_UNAVAILABLE] =
                String.format(
                    BannerUtils.getString(if (mode == 2) R.string.flash_unavailable_analytics_tracking_prebook else R.string.flash_unavailable_analytics_tracking_checkout),
                    flashUnavailableErrorMessage.lowercase(Locale.getDefault())
                )
        }

        return eliteDataMap
    }

    internal fun trackStateAnalyticsCall() {
        // Prebook sends tile impressions only for delivery; the checkout entry screen gets
        // impressions for delivery, and the one-shot subscription funnel in both checkout
        // branches.
        when {
            isPrebookMode() ->{
                if (orderType == DELIVERY) {
                    AnalyticsReporter.trackState(AnalyticsScreen.PRE_BOOK, getRequiredTrackStateData(2))
                } else
                    AnalyticsReporter.trackState(AnalyticsScreen.PRE_BOOK)
            }
            orderType==DELIVERY ->{
                val impressionDataMap = getRequiredTrackStateData(1)
                if (isFpSignUpFlow) {
                    impressionDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = getSfSubscriptionFunnel(checkoutData)
                    isFpSignUpFlow = false
                }
                AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_ENTRY, impressionDataMap)
            }

            else ->{
                val impressionDataMap: HashMap<DataKeys, Any?> = hashMapOf()
                if (isFpSignUpFlow) {
                    impressionDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = getSfSubscriptionFunnel(checkoutData)
                    isFpSignUpFlow = false
                }
                AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_ENTRY, impressionDataMap)
            }

        }

    }

    fun getImpressionDataForFlashAndPremium(slotTypeAvailable: Boolean, impression: String): HashMap<DataKeys, Any?> {
        val impressionMap: HashMap<DataKeys, Any?> = hashMapOf()
        // An unavailable slot type sends an empty map, with no impressions key.
        if (slotTypeAvailable)
            impressionMap[DataKeys.IMPRESSIONS] = impression
        return impressionMap
    }

    /**
     * Example in checkout mode with flash, best and fastest shown: "checkout-slot-flash" then ",
     * checkout-slot-best-value"; fastest is dropped because flash is present. Without flash, the
     * first entry keeps its leading space, as in " checkout-slot-best-value".
     */
    fun getSlotTypeImpressionAfterEliteApiCAll(isFlashSlot: Boolean, isPremiumSlot: Boolean, isBestSlot: Boolean, isFastest: Boolean, mode: Int): String {
        var impressionString = ""
        if (isFlashSlot) {
            impressionString = if (mode == 2)
                "prebook-slot-flash" else "checkout-slot-flash"
        }
        if (isPremiumSlot) {
            impressionString += if (impressionString.isNotEmpty())
                ",${if (mode == 2) " prebook-slot-premium" else " checkout-slot-premium"}"
            else if (mode == 2) " prebook-slot-premium" else " checkout-slot-premium"
        }
        if (isBestSlot) {
            impressionString += if (impressionString.isNotEmpty())
                ",${if (mode == 2) " prebook-slot-best-value" else " checkout-slot-best-value"}"
            else if (mode == 2) " prebook-slot-best-value" else " checkout-slot-best-value"
        }
        if (isFastest && !isFlashSlot) {
            impressionString += if (impressionString.isNotEmpty())
                ",${if (mode == 2) " prebook-slot-fastest" else " checkout-slot-fastest"}"
            else if (mode == 2) " prebook-slot-fastest" else " checkout-slot-fastest"
        }
        return impressionString
    }

    fun getStandardSlotType() = flashSlotForMoreDelivery || bestValueSlotForMoreDelivery || fastestSlotForMoreDelivery

    /**
     * With pills on, the standard pill reports its tile impressions while the premium pill always
     * reports a fixed premium impression; with pills off, the plain screen names are used.
     */
    fun callAnalyticsForMoreDeliveryLoad(mode: Int) {
        if (showSlotPills) {
            if (selectedMorePill == MoreOptionSlotMode.STANDARD) {
                val impressionString = getSlotTypeImpressionAfterEliteApiCAll(flashSlotForMoreDelivery, false, bestValueSlotForMoreDelivery, fastestSlotForMoreDelivery, mode)
                moreDeliveryTrackStateCall(
                    if (mode == 2)
                        AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_STANDARD else AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY_STANDARD,
                    getStandardSlotType(), impressionString
                )
            } else {
                val impressionString = if (mode == 2) "prebook-slot-premium" else "checkout-slot-premium"
                moreDeliveryTrackStateCall(
                    if (mode == 2)
                        AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_PREMIUM else AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY_PREMIUM,
                    true, impressionString
                )
            }
        } else {
            val impressionString = getSlotTypeImpressionAfterEliteApiCAll(flashSlotForMoreDelivery, false, bestValueSlotForMoreDelivery, fastestSlotForMoreDelivery, mode)
            moreDeliveryTrackStateCall(
                if (mode == 2)
                    AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES else AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY,
                getStandardSlotType(), impressionString
            )

        }
    }

    fun moreDeliveryTrackStateCall(screenType: AnalyticsScreen, slotType: Boolean, impression: String) {
        AnalyticsReporter.trackState(screenType, getImpressionDataForFlashAndPremium(slotType, impression))
    }

    /**
     * Shows a toast only when flash or flash DUG is on, the mode matches and the code is known and
     * not UNAVAILABLE. Clearing reservedSlotString means the next day load no longer jumps to the
     * released reservation.
     */
    fun showFlashReleaseReasonToast(modeType: Int, code: FlashReleaseCode?) {
        if ((slotSelectorUseCase.isFlashEnabled() || slotSelectorUseCase.isFlashDugEnabled()) && mode == modeType
                && code != FlashReleaseCode.UNKNOWN && code != FlashReleaseCode.UNAVAILABLE && code != null) {
            reservedSlotString = ""
            _showSnackbarToast.value = bannerDisclaimerPreferences.flashReleaseMessage(code.name)
        }
    }

    /**
     * Caches the featured slots, derives their day and date texts, preselects a tile, and writes
     * the date-time labels and visibility flags.
     */
    private fun formatEliteSlotDateTime(eliteList: List<OrderSlotTime>?, reservedOrderSlot: OrderSlotTime?){
        fastestSlot = eliteList?.find { it.type == EliteSlotType.FASTEST.toString() }
        bestValueSlot = eliteList?.find { it.type == EliteSlotType.BEST.toString() }
        flashSlot = eliteList?.find { it.type == EliteSlotType.FLASH.toString() }
        premiumSlot = eliteList?.find { it.type == EliteSlotType.PREMIUM.toString() }
        flashUnavailableSlot = eliteList?.find { it.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }
        isFlashSlotUnavailable = flashUnavailableSlot != null
        slotSelected = false
        // Dates are compared as "MMM d" text, so a slot on the same day and month counts as today.
        val currentDate = outputDateFormat.format(todaysDate)

        /*set best value slot*/
        var bestSlotDay: String? = null
        var bestSlotDate: String? = null
        bestValueSlot?.let { bestSlot ->
            showBestSlot = true
            bestSlotActiveFPUser = bestSlot.feeWaved
            bestSlot.displayStartTime?.let {
                bestSlotDay = DateConversionUtils.getFormattedDate(it, inputDateFormat,
                    outputDayFormat,false)
                bestSlotDate = DateConversionUtils.getFormattedDate(it, inputDateFormat,
                    outputDateFormat,false)
                if(bestSlotDate == currentDate){
                }
            }
        }

        /*set fastest slot*/
        var fastestSlotDate: String?= null
        var fastestSlotDay: String? = null

        fastestSlot?.let {
            showFastestSlot = true
            fastestSlotActiveFPUser = it.feeWaved
            it.displayStartTime?.let { fastestSlot1 ->
                fastestSlotDay = DateConversionUtils.getFormattedDate(fastestSlot1,
                    inputDateFormat,
                    outputDayFormat,false)
                fastestSlotDate = DateConversionUtils.getFormattedDate(fastestSlot1,
                    inputDateFormat,
                    outputDateFormat,false)
            }
        }

        var flashSlotDate : String? = null
        var flashSlotDay : String? = null

        flashSlot?.run {
            flashSlotActiveFPUser = hasSubscription==true && this.subscriptionDeliveryCharge!=null
            //hide flash tile if the cart holds more items than the flash slot allows.
            setShowFlashSlot(if(mode == 1) cartPreferences.cartItemsCount <= (this.maxItemCount?.toInt() ?: 0) else true)
            displayStartTime?.let {
                flashSlotDay = DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDayFormat,false)
                flashSlotDate = DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDateFormat,false)
            }
        }

        var flashUnavailableSlotDay: String? = null
        var flashUnavailableSlotDate: String?= null
        flashUnavailableSlot?.run {
            displayStartTime?.let {
                flashUnavailableSlotDay =
                    DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDayFormat,false)
                flashUnavailableSlotDate =
                    DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDateFormat,false)
                val time =  getPremiumSlotDateDay(it ,outputDayFullFormat)
                flashUnavailableSlotFullDay =  ( if (time == null) "" else time)
            }

        }

        var premiumSlotDay: String? = null
        var premiumSlotDate: String? = null
        premiumSlot?.run {
            // Premium shows only when the premium flag allows delivery and the featured-tile page
            // is active.
            showPremiumSlot =
                slotSelectorUseCase.isPremiumFlagEnabledForDelivery(orderType == 1) && isInitialDeliveryPage
            premiumSlotActiveFPUser = hasSubscription==true && this.subscriptionDeliveryCharge!=null
            displayStartTime?.let {
                val time = getPremiumSlotDateDay(it ,outputDayFullFormat)
               slotFullDayContentDescription = (if (time == null) "" else time)
                  premiumSlotDay = getPremiumSlotDateDay(it ,outputDayFormat)
                premiumSlotDate = getPremiumSlotDateDay(it ,outputDateFormat)
            }
        }

        //set reservedslot
        var reservedSlotDate: String?= null
        var reservedSlotDay: String? = null


        reservedOrderSlot?.run {
            reservedSlotActiveFPUser = this.feeWaved || (hasSubscription==true && this.subscriptionDeliveryCharge!=null)
            reservedSlotFeeWaived = this.feeWaved
            displayStartTime?.let {
                reservedSlotDay = DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDayFormat,false)
                reservedSlotDate = DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDateFormat,false)
            }
        }

        //highlight tile based on previous selected slot
        togglePreselectionFieldsOff()
        preselectSlot(reservedOrderSlot)
        formatFastestSlotDateTimeText(currentDate!!,fastestSlotDate,fastestSlotDay,fastestSlot)
        formatBestSlotDateTimeText(currentDate,bestSlotDate,bestSlotDay,bestValueSlot)
        formatReservedSlotDateTimeText(currentDate,reservedSlotDate,reservedSlotDay,reservedOrderSlot)
        formatFlashSlotDateTimeText(currentDate,flashSlotDate,flashSlotDay,flashSlot)
        formatFlashUnavailableSlotDateTimeText(currentDate,flashUnavailableSlotDate,flashUnavailableSlotDay,flashUnavailableSlot)
        showPremiumSlotDateTime(premiumSlotDate,premiumSlotDay,currentDate,premiumSlot)
        notifyPropertyChanged(BR.reservedSlotDateTime)
        notifyPropertyChanged(BR.reservedSlotDateTimeStyle)
        notifyPropertyChanged(BR.flashVisibility)

        // Final visibility pass. showPremiumSlot becomes true whenever a premium slot exists,
        // while getShouldShowPremiumSlot still checks the flag and page; the label formatting
        // above has already used the earlier values.
        fastestSlot?.let {
            showFastestSlot = true
        }?: kotlin.run {
            showFastestSlot = false
        }

        flashSlot?.let {
            //hide flash tile if the cart holds more items than the flash slot allows.
            setShowFlashSlot(if(mode == 1) cartPreferences.cartItemsCount <= (it.maxItemCount?.toInt() ?: 0) else true)
        }?:kotlin.run {
            setShowFlashSlot(false)
        }
        bestValueSlot?.let {
            showBestSlot = true
        }?: kotlin.run {
            showBestSlot = false
        }
        premiumSlot?.let {
            showPremiumSlot = true
        }?: kotlin.run {
            showPremiumSlot = false
        }

        // The more-times tile is always offered after a successful response.
        showMoreTimesReserveSlot = true
    }

    /**
     * Writes the backing fields of the fastest, flash and premium flags directly, so no binding is
     * notified for them here.
     */
    fun hideAllEliteSlots(){
        showFastestSlot = false
        showBestSlot = false
        showFlashSlot = false
        showPremiumSlot = false
        showMoreTimesReserveSlot = false
        isFlashSlotUnavailable = false
        isFlashUnavailableAfterHours = false
    }

    /**
     * Without a prior pick the priority is: flash matching the reservation; fastest matching it,
     * or in checkout with no reservation, flash off and no best tile; best matching it, or in
     * checkout with no reservation and flash off; premium matching it; the reserved slot itself;
     * otherwise nothing. Example: checkout, no reservation, flash off, fastest and best present
     * gives best.
     */
    private fun preselectSlot(reservedOrderSlot: OrderSlotTime?) {
        if (selectedEliteSlot == null) {
            if ((flashSlot != null && flashSlot?.slotId == reservedOrderSlot?.slotId)) {
                flashSlot?.let {
                    preselectionEliteSlot(it, false)
                }
            } else if (fastestSlot != null && (fastestSlot?.slotId == reservedOrderSlot?.slotId || (reservedOrderSlot == null && !slotSelectorUseCase.isFlashEnabled() && bestValueSlot == null && mode == 1))) {
                fastestSlot?.let {
                    preselectionEliteSlot(it, false)
                }
            } else if (bestValueSlot != null && (bestValueSlot?.slotId.equals(reservedOrderSlot?.slotId) || (reservedOrderSlot == null && !slotSelectorUseCase.isFlashEnabled() && mode == 1))) {
                bestValueSlot?.let {
                    preselectionEliteSlot(it, false)
                }
            } else if (premiumSlot != null && premiumSlot?.slotId == reservedOrderSlot?.slotId) {
                premiumSlot?.let {
                    preselectionEliteSlot(it, false)
                }
            } else if (reservedOrderSlot != null && reservedOrderSlot.slotId?.isNotEmpty() == true
            ) {//pre-select reserve slot,if present and non-empty.
                preselectionEliteSlot(reservedOrderSlot,true)
            } else {
                _eliteSlotSelected.value = false
            }
        } else {
            // With a prior pick, the same tile is reselected by slotId; a pick not among the tiles
            // falls back to the reservation.
            when (selectedEliteSlot?.slotId) {
                flashSlot?.slotId -> {
                    flashSlot?.let {
                        preselectionEliteSlot(it, false)
                    }
                }
                fastestSlot?.slotId -> {
                    fastestSlot?.let {
                        preselectionEliteSlot(it, false)
                    }
                }
                bestValueSlot?.slotId -> {
                    bestValueSlot?.let {
                        preselectionEliteSlot(it, false)
                    }
                }
                premiumSlot?.slotId -> {
                    premiumSlot?.let {
                        preselectionEliteSlot(it, false)
                    }
                }
                else -> {
                    reservedOrderSlot?.let {
                        preselectionEliteSlot(it,true)
                    } ?: kotlin.run {
                        _eliteSlotSelected.value = false
                    }
                }
            }
        }
    }

    /**
     * Non-reserved picks set exactly one tile flag from the slot type; reserved picks set only the
     * reserve flag.
     */
    private fun preselectionEliteSlot(slotToSelect: OrderSlotTime, selectReservedSlot: Boolean) {
        if (!selectReservedSlot) {
            preselectBestSlot = slotToSelect.type == EliteSlotType.BEST.toString()
            preselectFastestSlot = slotToSelect.type == EliteSlotType.FASTEST.toString()
            preselectFlashSlot = slotToSelect.type == EliteSlotType.FLASH.toString()
            preselectPremiumSlot = slotToSelect.type == EliteSlotType.PREMIUM.toString()
            preselectReserveSlot = false
        } else {
            preselectReserveSlot = true
        }
        selectedEliteSlot = slotToSelect
        slotSelected = true
        _eliteSlotSelected.value = true
    }

    private fun togglePreselectionFieldsOff() {
        preselectFastestSlot = false
        preselectFlashSlot = false
        preselectBestSlot = false
        preselectReserveSlot = false
        preselectPremiumSlot = false
    }

    private fun formatEliteFees(
        eliteList: List<OrderSlotTime>?,
        reservedSlot: OrderSlotTime?
    ) {
        val fastestSlot = eliteList?.firstOrNull { it.type == EliteSlotType.FASTEST.toString() }
        val flashSlot = eliteList?.firstOrNull { it.type == EliteSlotType.FLASH.toString() }
        val bestSlot = eliteList?.firstOrNull { it.type == EliteSlotType.BEST.toString() }
        // Each fee text is "$" followed by the formatted price.
        fastestSlotFee = ("$" + fastestSlot?.fee.formatPrice())
        setFlashSlotFee(("$" + flashSlot?.fee.formatPrice()))
        flashSlotFpSubscriptionDeliveryFee = showSubscribedFpFlashAndPremiumText(flashSlot)
        bestSlotFee = ("$" + bestSlot?.fee.formatPrice())
        premiumSlotFee = ("$" + premiumSlot?.fee.formatPrice())
        premiumDiscountedSlotFee = showSubscribedFpFlashAndPremiumText(premiumSlot)
        setReservedSlotFee(("$" + reservedSlot?.fee.formatPrice()))
        // A premium reservation shows its subscriber price; any other reservation shows the free
        // text.
        if (premiumReservedSlot ){
            reservedSlotDiscountedFee = showSubscribedFpFlashAndPremiumText(reservedSlot)
        } else {
            reservedSlotDiscountedFee = BannerUtils.getString(com.dornerel.pharmacy.R.string.free)
        }
    }

    /**
     * Posts the flash delivery marketing banner when the cart fits the flash slot. A reserved
     * flash slot gives -1, so no banner shows; e.g. a maximum of 10 with 8 items shows it if the
     * banner is due.
     */
    private fun setFlashMarketingMessage(
        eliteList: List<OrderSlotTime>?,
        reservedSlot: OrderSlotTime?,
        hasSubscription: Boolean? = false
    ) {
        val maxItemCount = if (reservedSlot?.type == EliteSlotType.FLASH.toString()) {
            -1
        } else {
            eliteList?.firstOrNull { it.type == EliteSlotType.FLASH.toString() }?.maxItemCount
        } ?: -1
        if (maxItemCount >= 0 && maxItemCount >= cartPreferences.cartItemsCount) {
            if (isFlashDeliveryMarketingBannerNeedsToBeShown()) {
                flashDeliveryMarketingBannerAvailable.postValue(
                    FlashMarketingBannerModel(
                        FlashMarketingBannerType.FLASH_DELIVERY,
                        maxItemCount,
                        hasSubscription ?: false
                    )
                )
            }
        }
    }

    /**
     * A reserved flash row decides subscription status and item limit, a reserved non-flash row
     * suppresses the banner through -1, and without a reservation the available flash slot is
     * used; limits below 1 stop here.
     */
    private fun setDugFlashMarketingMessage(
        time: OrderSlotTime?,
        availableSlot: OrderSlotTime
    ) {
        val hasFP: Boolean
        val maxItems: Int

        if (time != null) {
            if (time.type?.equals(EliteSlotType.FLASH.toString(), ignoreCase = true) == true) {
                hasFP = (time.subscriptionDeliveryCharge ?: 0.0) > 0.0 || time.feeWaved
                maxItems = time.maxItemCount ?: -1
            } else {
                hasFP = false
                maxItems = -1
            }
        } else {
            hasFP = (availableSlot.subscriptionDeliveryCharge ?: 0.0) > 0.0 || availableSlot.feeWaved
            maxItems = availableSlot.maxItemCount ?: -1
        }
        if(maxItems<1){
            return
        }
        // Show only if the banner was shown less than 3 times in total
        // and not yet in the current session
        if (isFlashDugMarketingBannerNeedsToBeShown()) {

            flashDugMarketingBannerAvailable.postValue(
                FlashMarketingBannerModel(
                    FlashMarketingBannerType.FLASH_DUG,
                    maxItems,
                    hasFP
                )
            )
        }
    }

    /**
     * Prebook only, shown fewer than three times in total, and no flash or flash DUG marketing
     * shown this session.
     */
    private fun isFlashDugMarketingBannerNeedsToBeShown() =
        mode == 2 && userPreferences.flashDugMarketingBannerDisplayCount < FLASH_DUG_MARKETING_BANNER_DISPLAY_COUNT &&
                userPreferences.hasFlashDugMarketingBannerDisplayedForCurrentSession != true &&
                !(isMarketBannerShownForFlashOrFlashDug())

    /**
     * @return   true if the flash DUG marketing banner was displayed in the current session
     * or the flash marketing was displayed, else false.
     */
    private fun isMarketBannerShownForFlashOrFlashDug() =
        userPreferences.hasFlashDugMarketingBannerDisplayedForCurrentSession == true ||
                userPreferences.hasDisplayedFlashMarketing == true

    /**
     * Prebook only, when Utils allows the flash marketing drawer and no flash marketing has been
     * shown this session.
     */
    fun isFlashDeliveryMarketingBannerNeedsToBeShown() =
        mode == 2 && Utils.showFlashMarketingDrawer(true) && !(isMarketBannerShownForFlashOrFlashDug())

    fun setFlashSlotDateTime(value: String) {
        if (value != flashSlotDateTime) {
            flashSlotDateTime = value
            notifyPropertyChanged(BR.flashSlotDateTime)
        }
    }

    fun setFlashSlotFee(value: String) {
        if (value != flashSlotFee) {
            flashSlotFee = value
            notifyPropertyChanged(BR.flashSlotFee)
            notifyPropertyChanged(BR.flashSlotFeeDetails)
        }
    }

    @Bindable
    fun getReservedSlotDateTime(): String? {
        return if (preselectReserveSlot) {
            nonFormattedReservedSlotDateTime
        } else {
            BannerUtils.getString(R.string.new_prebook_more_delivery_times_cta)
        }
    }

    fun setReservedSlotFee(value: String) {
        if (value != reservedSlotFee) {
            reservedSlotFee = value
            notifyPropertyChanged(BR.reservedSlotFee)
        }
    }

    fun setShowFastestSlot(value: Boolean) {
        if (value != showFastestSlot) {
            showFastestSlot = value
            notifyPropertyChanged(BR.showFastestSlot)
        }
    }

    fun setShowFlashSlot(value: Boolean) {
        if (value != showFlashSlot) {
            showFlashSlot = value
            notifyPropertyChanged(BR.showFlashSlot)
            notifyPropertyChanged(BR.shouldShowFlashSlot)
        }
    }

    @Bindable
    fun getContentDescriptionFastestSlot(): String {
        // Uses contains with ignoreCase, so "FLASH" also matches a FLASH_UNAVAILABLE selection in
        // the flash description.
        val isCurrentSlot = selectedEliteSlot?.type?.contains(EliteSlotType.FASTEST.toString(), ignoreCase = true) == true
        val prefixString = if (isCurrentSlot == true) BannerUtils.getString(R.string.new_prebook_reserved_slot_cd) else BannerUtils.getString(R.string.new_prebook_reserved_slot_cd_unselected)

        val slotDateTimeString = "${getSlotDateDayFullContentDescription(fastestSlotDateTime)} "
        val slotSuffixString = "${BannerUtils.getString(R.string.new_prebook_fastest_slot_label)} "
        // Subscribers hear the regular fee read as the original price followed by the free text.
        val fastestSlotFeeString = if (fastestSlotActiveFPUser) {
            val fpFastesSlotStringFormat = BannerUtils.getString(R.string.ss_delivery_fee_free_content_description)
            String.format(fpFastesSlotStringFormat, fastestSlotFee) + " " + BannerUtils.getString(com.dornerel.pharmacy.R.string.free)
        } else {
            "$fastestSlotFee "
        }
        return "$prefixString $slotDateTimeString$slotSuffixString$fastestSlotFeeString"
    }

    @Bindable
    fun getContentDescriptionFlashSlot(): String {
        val isCurrentSlot =
            selectedEliteSlot?.type?.contains(EliteSlotType.FLASH.toString(), ignoreCase = true) == true
        val prefixString = if (isCurrentSlot== true) BannerUtils.getString(R.string.new_prebook_reserved_slot_cd) else BannerUtils.getString(
            R.string.new_prebook_reserved_slot_cd_unselected
        )
        val slotDateTimeString = "${getSlotDateDayFullContentDescription(flashSlotDateTime)} "
        val slotSuffixString =
            "${String.format(BannerUtils.getString(R.string.new_prebook_flash_slot_label),flashText)} "
        val flashSlotFeeString = if (flashSlotActiveFPUser) {
            val fpFastesSlotStringFormat = BannerUtils.getString(R.string.ss_delivery_fee_free_content_description)
            String.format(fpFastesSlotStringFormat, flashSlotFee) + " " + flashSlotFpSubscriptionDeliveryFee
        } else {
            "$flashSlotFee"
        }
        return "$prefixString $slotDateTimeString$slotSuffixString$flashSlotFeeString "
    }

    @Bindable
    fun getContentDescriptionBestSlot(): String {
        val isCurrentSlot = selectedEliteSlot?.type?.contains(EliteSlotType.BEST.toString(), ignoreCase = true) == true
        val prefixString = if (isCurrentSlot== true) BannerUtils.getString(R.string.new_prebook_reserved_slot_cd) else BannerUtils.getString(R.string.new_prebook_reserved_slot_cd_unselected)
        val slotDateTimeString = "${getSlotDateDayFullContentDescription(bestSlotDateTime)} "
        val slotSuffixString = "${BannerUtils.getString(R.string.new_prebook_best_slot_label)} "
        val bestSlotFeeString = if (bestSlotActiveFPUser) {
            val fpFastesSlotStringFormat = BannerUtils.getString(R.string.ss_delivery_fee_free_content_description)
            String.format(fpFastesSlotStringFormat, bestSlotFee) + BannerUtils.getString(com.dornerel.pharmacy.R.string.free)
        } else {
            "$bestSlotFee "
        }
        return "$prefixString $slotDateTimeString$slotSuffixString$bestSlotFeeString"
    }

    /**
     * Starts as the constructor-supplied use case; every prefs update and zip validation in this
     * class goes through this var.
     */
    var ucaAndStoreUseCase: UCAandStoreUseCase = UCAandStoreUseCase

    @Bindable
    fun getContentDescriptionReservedSlot(): String? {
        // With the reserved tile preselected, the description combines the reserved label,
        // full-day date, edit text and fee; otherwise it is the same as the visible CTA text.
        return if (preselectReserveSlot) {
            BannerUtils.getString(R.string.new_prebook_reserved_slot_cd) + " " + getSlotDateDayFullContentDescription(
                getReservedSlotDateTime().orEmpty()
            ) + " " + BannerUtils.getString(
                R.string.uma_checkout_slots_edit
            ) + " " + (if (reservedSlotActiveFPUser) String.format(
                BannerUtils.getString(R.string.ss_delivery_fee_free_content_description),
                reservedSlotFee
            ) + BannerUtils.getString(com.dornerel.pharmacy.R.string.free) else "$reservedSlotFee ") + BannerUtils.getString(
                R.string.new_prebook_reserved_slot_cd
            )
        } else {
            getReservedSlotDateTime()
        }
    }

    /**
     * Turns reservedSlotString into a day entry whose "MMM d" text matches the day strip, so
     * fetchAvailableMoreSlots can look it up there.
     */
    private fun getReservedSlotDate(): OrderSlotDate {

        val date = DateConversionUtils.parseDateWithFormat(inputDateFormat, reservedSlotString)

        val formattedDate =
            DateConversionUtils.formatDate(
                outputDateFormat, date
            )

        return OrderSlotDate(
            date,
            DateConversionUtils.formatDate(outputDayFormat, date) ?: "",
            formattedDate
        )
    }

    /**
     * Uses the cached pickup store first; without one it looks up the closest store by zipCode,
     * marking the zip unavailable on failure and clearing the store when there is no zip.
     */
    internal suspend fun setPickupAddress() {
        pickupStore = slotSelectorUseCase.getCachedPickupStore()
        if (pickupStore.isNull()) {
            zipCode?.let {
                val pickupResponse = slotSelectorUseCase.getClosestPickupStore(
                    it,
                    Settings.GetSingltone().appBanner
                )
                if (pickupResponse.isSuccess()) {
                    isPickupOrDeliveryUnavailableForZip = false
                    pickupStore = pickupResponse.data
                } else {
                    isPickupOrDeliveryUnavailableForZip = true
                    pickupStore = null
                }

            } ?: run {
                pickupStore = null
            }

        }
    }

    fun callStoreDetails(
        storeId: String?,
        storeZipCode: String?
    ) {
        // Launches a separate coroutine, so the caller carries on before the store details arrive.
        viewModelScope.launch {
            loadStoreDetails(storeId, storeZipCode)
        }
    }

    /**
     * Compares the delivery store id with the pickup store number; both missing also counts as the
     * same store.
     */
    fun checkDeliveryAndPickupSameStore() = deliveryStoreId == pickupStore?.roNo

    /**
     * Fills a blank delivery address and then validates its zip. Example: zipCode "12345" with a
     * cached address ending "12345" is accepted; otherwise the address becomes the home zip or
     * zipCode, so it holds only a zip code.
     */
    internal suspend fun setDeliveryAddress() {
        if (deliveryAddress.isNullOrBlank()) {
            slotSelectorUseCase.getCachedDeliveryAddress().also {
                if (!isInitialServiceTypePickup()) {
                    // the last five characters of the address hold its zip code
                    if (zipCode.equals(it?.trim()?.takeLast(5))) {
                        deliveryAddress = it
                    }
                } else {
                    deliveryAddress = it
                }
                if (deliveryAddress.isNullOrBlank()) {
                    deliveryTypePreferences.getHomeAddressZipCode()
                        .let { homeZipCode ->
                            deliveryAddress =
                                when {
                                    homeZipCode.isNotNullOrEmpty() ->
                                        deliveryTypePreferences.getHomeAddressZipCode()
                                    else -> zipCode
                                }
                            
                        }

                }
            }
        }
        // Partial coverage skips validation, leaving deliveryStoreId and the unavailable flag as
        // they were.
        if (deliveryTypePreferences.getDeliveryAddressZipCoverage() == "PARTIAL") {
            return
        }
        deliveryAddress?.let {

            // Validation takes the last five characters of the address as the zip.
            validateZipCode =
                ucaAndStoreUseCase.getDeliveryStoreID(it.trim().takeLast(5))
            deliveryStoreId = validateZipCode?.let { zipCode ->
                when {
                    !zipCode.isNull() && zipCode.deliveryEnabled -> zipCode.storeId
                    else -> null
                }
            }
            // No delivery-enabled store marks the address as unavailable, which makes loadSlotData
            // skip slot loading while the order type differs from the initial one.
            isPickupOrDeliveryUnavailableForZip = deliveryStoreId.isNull()
        }
    }

    fun isInitialServiceTypeDelivery() =
        initialServiceType.equals("Delivery", true)

    fun isInitialServiceTypePickup() =
        initialServiceType.equals("DUG", true)

    internal suspend fun setAddresses(isFromOrderTypeChange: Boolean) {

        // Zip handed to the store-detail loads: the home zip for delivery, the selected DUG store
        // zip for pickup.
        val orderZipCode: String? = when (orderType) {
            DELIVERY -> deliveryTypePreferences.getHomeAddressZipCode()
            DUG -> deliveryTypePreferences.getSelectedDugStoreZip()
            else -> null
        }
        when {

            isInitialServiceTypeDelivery() -> {
                // Resets the delivery store to the profile store before revalidating the address.
                deliveryStoreId = userPreferences.storeId
                setDeliveryAddress()
                afterDeliveryCheck(isFromOrderTypeChange, orderZipCode)
            }
            isInitialServiceTypePickup() -> {


                // A pickup flow without a zip takes the last five characters of the store address.
                if (zipCode.isNullOrBlank()) {
                    zipCode = pickupStore?.fullAddress?.trim()?.takeLast(5)
                }
                setDeliveryAddress()
                afterPickupCheck(isFromOrderTypeChange, orderZipCode)
            }
        }
    }

    /**
     * Reloads store details when the type was switched and the delivery and pickup stores differ;
     * a missing pickup store is looked up first.
     */
    private suspend fun afterDeliveryCheck(
        isFromOrderTypeChange: Boolean,
        zipCode: String?
    ) {
        if (orderType == OrderType.DELIVERY.code && isFromOrderTypeChange && !checkDeliveryAndPickupSameStore()) {
            callStoreDetails(
                deliveryStoreId,
                zipCode
            )
        }
        if (orderType == OrderType.DUG.code && (pickupStore.isNull())) {
            setPickupAddress()
            if (!checkDeliveryAndPickupSameStore()) {
                callStoreDetails(
                    pickupStore?.roNo,
                    zipCode
                )
            }
        } else if (orderType == OrderType.DUG.code && isFromOrderTypeChange && !checkDeliveryAndPickupSameStore()) {
            callStoreDetails(
                pickupStore?.roNo,
                zipCode
            )
        }
    }

    private suspend fun afterPickupCheck(
        isFromOrderTypeChange: Boolean,
        zipCode: String?
    ) {
        if (orderType == OrderType.DELIVERY.code && isFromOrderTypeChange && !checkDeliveryAndPickupSameStore()) {
            callStoreDetails(
                deliveryStoreId,
                zipCode
            )
        }
        // reload the pickup store when its address or its store number is empty
        if (orderType == OrderType.DUG.code && (pickupStore?.fullAddress.isNullOrEmpty() || pickupStore?.roNo?.isEmpty() == true)) {
            setPickupAddress()
            if (!checkDeliveryAndPickupSameStore()) {
                callStoreDetails(
                    pickupStore?.roNo,
                    zipCode
                )
            }
        } else if (orderType == OrderType.DUG.code && isFromOrderTypeChange && !checkDeliveryAndPickupSameStore()) {
            callStoreDetails(
                pickupStore?.roNo,
                zipCode
            )
        }
    }

    /**
     * The codes of the reserved slot's promotions that carry an expiry date. Two expired codes
     * "A" and "B" give "A,\nB". No response, no data or no expired code gives "".
     */
    fun getExpiredPromoCodes(): String {
        return reservedSlotResponse?.let { response ->
            response.data?.asSequence()
                ?.filterNotNull()
                ?.filter { !it.expiredDate.isNullOrEmpty() }
                ?.map { promo ->
                    promo.code
                }
                ?.filter { !it.isNullOrEmpty() }
                ?.joinToString(",\n")
                ?.ifBlank { "" } ?: ""
        } ?: ""
    }

    fun setFulfillmentType(type: Int) {
        // Switching to the current type does nothing. Otherwise bindings refresh, the page style
        // follows the type, and slots reload with isFromOrderTypeChange set.
        if (this.orderType != type) {
            this.orderType = type
            notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugText)
            notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugSlotSelectedText)
            notifyOrderMessages()
            pageStyleChange()
            notifyPageStyleChange()
            loadData(isFromOrderTypeChange = true)
        }
    }

    /**
     * Fetches the available slots for the given date.
     */
    fun fetchAvailableSlots(slotDate: OrderSlotDate) {
        // Each call launches a separate fetch; an earlier fetch for another date is not cancelled.
        viewModelScope.launch {
            fetchAvailableSlotsByDate(slotDate = slotDate)
        }
    }

    /**
     * Example with 3 days: today is labelled "Today", the next two get weekday abbreviations, the
     * dates are "MMM d" and the indexes run 0 to 2.
     */
    private fun setDays(maxSlotDays: Int): List<OrderSlotDate> {

        val days: MutableList<OrderSlotDate> = ArrayList()
        val calendar = Calendar.getInstance()

        for (i in 0 until maxSlotDays) {
            val day = if (DateUtils.isToday(calendar.timeInMillis)) "Today"
            else outputDayFormat.format(calendar.time)
            val orderSlotDate = OrderSlotDate(
                calendar.time,
                day,
                outputDateFormat.format(calendar.time),
                index = i
            )
            days.add(orderSlotDate)
            calendar.add(Calendar.DAY_OF_YEAR, 1)

        }
        return days
    }

    private suspend fun getSlotAvailabilityForecast(): List<OrderSlotDate> {

        var schedulerSlots: List<OrderSlotDate> = emptyList()

        // Request values are the uppercase texts "DUG" or "DELIVERY", and "UNATTENDED" or
        // "ATTENDED" from deliveryType.
        val deliveryType = if (orderType == 2)
            "DUG".uppercase(Locale.US)
        else
            "Delivery".uppercase(Locale.US)

        val filterByFeature = if (this.deliveryType == 1)
            "Unattended".uppercase(Locale.US)
        else
            "Attended".uppercase(Locale.US)

        updateAlcoholRestricted(AlcoholDataState.LOADING)

        val response = slotSelectorUseCase.getAvailabilityForecast(
            deliveryType,
            filterByFeature,
            slotPlan,
            computeStoreId().orEmpty(),
            aemSupportPreferences.getMaxSlotDays(),
            getZipCode(deliveryType, isFromCheckout = false, shouldFetch = true),
            isFulfillmentTypeDelivery = orderType == 1,
            hasAlcohol = hasAlcohol,
            itemRetailSect = itemRetailSect
        )

        // A failed forecast gives an empty list and 7 days, so loadDeliverySlots marks every day
        // unavailable.
        if (!response.isSuccess()) {
            updateAlcoholRestricted(AlcoholDataState.NOT_RESTRICTED)
            maxSlotDays = 7
            return schedulerSlots
        }

        val availableSlotsForecastResponse = response.data

        // With flash enabled the use case prepares the forecast list instead of the raw available
        // slots.
        val finalSlots =
            if (availableSlotsForecastResponse == null)
                null
            else if (!slotSelectorUseCase.isFlashEnabled())
                availableSlotsForecastResponse.availableSlots
            else
                slotSelectorUseCase.getAvailableSlotsForecast(
                    availableSlotsForecastResponse,
                    orderType == 1
                )
        schedulerSlots = getFilteredSortedList(finalSlots)

        // Pills need premium delivery enabled, the response flag and a non-empty first premium
        // map; the banner then shows only on the more-delivery list.
        if (isPremiumDeliveryEnabled() && availableSlotsForecastResponse?.isWGDEnabled == true) {
            val hasPremiumSlots: Boolean =
                !availableSlotsForecastResponse.availablePremiumSlots?.firstOrNull().isNullOrEmpty()

            showSlotPills = hasPremiumSlots
            premiumDeliveryBannerVisibility = isMoreDeliveryTimes && showSlotPills
        }

        val maxSlotDays =
            availableSlotsForecastResponse?.slotDisplayDays

        // Display at most 21 days; missing or non-positive values fall back to 7
        this.maxSlotDays = when {
            // Examples: 30 becomes 21, 0 becomes 7, 14 stays 14.
            maxSlotDays == null -> DEFAULT_MIN_SLOT_DAYS
            maxSlotDays > DEFAULT_MAX_SLOT_DAYS -> DEFAULT_MAX_SLOT_DAYS
            maxSlotDays <= 0 -> DEFAULT_MIN_SLOT_DAYS
            else -> maxSlotDays
        }

        // A missing restriction flag counts as NOT_RESTRICTED.
        val isAlcoholRestrictive = availableSlotsForecastResponse?.isAlcoholRestriction
        isAlcoholRestrictive?.let { updateAlcoholRestricted(if (isAlcoholRestrictive) AlcoholDataState.RESTRICTED else AlcoholDataState.NOT_RESTRICTED) }
            ?: updateAlcoholRestricted(AlcoholDataState.NOT_RESTRICTED)

        return schedulerSlots
    }

    /**
     * The liveData builder runs the fetch when the result is first observed and emits one value.
     */
    fun getFPCheckoutBanner(): LiveData<DataWrapper<BenefitsResponse>> = liveData {
        emit(fpRepository.fetchFPBenefitsV2())
    }

    /**
     * Under FpDug5 both banner lists must be non-empty; otherwise a non-empty delivery banner list
     * is enough, and anything less loads the bundled asset. The banner is re-evaluated afterwards
     * in every case.
     */
    fun handleFPBenefitsResponse(response: DataWrapper<BenefitsResponse>?) {
        when {
            response != null && response.isSuccess() -> {
                val checkoutBanner =
                    response.data?.benefits?.newBenefitsCard?.checkoutBanner
                val checkoutDugBanner =
                    response.data?.benefits?.newBenefitsCard?.checkoutDugBanner
                if (UtilFeatureFlagRetriever.isFpDug5() && checkoutBanner != null && checkoutBanner.size > 0 && (checkoutDugBanner != null && checkoutDugBanner.size > 0)) {
                    fPBenefitsData = response.data?.benefits
                } else {
                    if (checkoutBanner != null && checkoutBanner.size > 0) {
                        fPBenefitsData = response.data?.benefits
                    } else {
                        getDataFromAssetsForErrorCase()
                    }
                }
            }

            else -> {
                getDataFromAssetsForErrorCase()
            }
        }
        showFPCheckout(checkoutData)
    }

    /**
     * Fallback benefits from a bundled JSON asset; any exception is printed and fPBenefitsData
     * keeps its previous value.
     */
    private fun getDataFromAssetsForErrorCase() {
        try {
            val context = Settings.GetSingltone().appContext
            val jsonData = AssetUtils.getJsonDataFromAsset(context, "FreshPassBenefits.json")
            jsonData?.let {
                val benefitsJson = Gson().fromJson(it, BenefitsResponse::class.java)
                fPBenefitsData = benefitsJson.benefits
            }
        } catch (ex: Exception) {
            print(ex.message)
        }
    }

    fun getServiceTypeValue(): String =
        if (orderType == DUG) {
            "DUG".uppercase(Locale.US)
        } else {
            "Delivery".uppercase(Locale.US)
        }

    /**
     * Loads the slot rows for one day. The spinner and DUG text bindings change before and after
     * the request; success updates the cut-off text, the reservation, flash messages, the rows and
     * the alcohol state, while failure only emits a retry error.
     */
    private suspend fun fetchAvailableSlotsByDate(slotDate: OrderSlotDate) {
        shouldDisableBottomSheetDrag = false
        _showProgressBar.value = true
        notifyPropertyChanged(BR.dugCutOffShown)
        notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugText)
        notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugSlotSelectedText)

        this.selectedDate = slotDate
        this.savedSlotSelection = null

        // A new random id is sent with every request.
        val randomId = Utils.getRandomID()
        val getAvailableSlotsResponse = slotSelectorUseCase.getAvailableSlots(
            orderType,
            slotDate,
            deliveryType,
            slotPlan,
            randomId,
            this.orderId.orEmpty(),
            computeStoreId().orEmpty(),
            if (mode == 4) "true" else null,
            getZipCode(
                serviceType = getServiceTypeValue(),
                fetchFromLocusFirst = false,
                needDefaultValueIfEmpty = true
            ),
            orderType == 1,
            selectedMorePill,
            cartId ?: cartPreferences.cartId.toString()
        )
        if (getAvailableSlotsResponse.isSuccess) {
            releaseCurrentReservation = getAvailableSlotsResponse.data?.releaseCurrentReservation
            val availableSlot =
                getAvailableSlotsResponse.data?.availableSlots?.firstOrNull()?.values?.toTypedArray()
                    ?.firstOrNull()
            showDUGEndTime = getAvailableSlotsResponse.data?.showDUGEndTime ?: false
            // When the one-hour DUG end time applies, the one-hour text and legal message are
            // reset and the cut-off text below is blank.
            if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()) {
                hasOneHourDugTextShown = false
                setFlashSlotOneHourDugLegalMessage(false)
            }
            availableSlot?.displayLastPickupTime?.let {
                // The "T" is replaced by a space so the "yyyy-MM-dd HH:mm:ss" pattern can parse
                // the time.
                val time = TimeUtil.getTimeOnly(
                    it.replace('T', ' '),
                    "yyyy-MM-dd HH:mm:ss"
                )
                if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()) {
                    _dugCutOffTime.value = ""
                } else if (time.isNotNullOrEmpty()) {
                    _dugCutOffTime.value =
                        Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_dug_cutoff_dynamic, time)
                } else {
                    _dugCutOffTime.value =
                        Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_dug_cutoff)
                }
            }
            reservedSlot = getAvailableSlotsResponse.data?.reservedSlot
            reservedSlotString = reservedSlot?.displayStartTS

            // Release messages are evaluated only for days the strip marks as available.
            if (slotDate.slotAvailable) {
                showFlashReleaseReasonMessageForDug(
                    getAvailableSlotsResponse,
                    availableSlot
                )
            }

            //Drop flash slots unless flash is enabled
            val flashAndNonFlashSlots = availableSlot?.slots?.filterNotNull()?.filter {
                slotSelectorUseCase.isFlashEnabled() || it.type != EliteSlotType.FLASH.toString()
            }
            /** Set reservedSlot instead of selected slot if reservedSlot is not null */

            savedSlotSelection = reservedSlot?.let {

                OrderSlotTime(
                    slotId = it.slotId.orEmpty(),
                    time = getFormattedSlotTimeText(it),
                    fee = getDeliveryFee(it),
                    slotWindow = it.slotType,
                    feeWaved = it.deliveryFeeWaived ?: false,
                    serviceType = it.serviceType.orEmpty(),
                    deliveryType = it.deliveryType ?: "Attended".uppercase(),
                    currentlyReserved = it.reservedByCurrentUser ?: false,
                    currentlySavedSelection = if (!showSlotPills) {
                        it.slotId == savedSlotSelection?.slotId
                    } else false,
                    startTime = it.slotStartTS,
                    endTime = it.slotEndTS,
                    slotType = it.slotType,
                    displayStartTime = it.displayStartTS,
                    displayEndTime = it.displayEndTS,
                    displayCheckoutByTimeTS = it.displayCheckoutByTimeTS?.takeIf { it.isNotBlank() }
                        ?.let { slotSelectorDataMapper.getDisplayCheckoutByTimeTSText(it) },
                    maxItemCount = it.maxItemCount,
                    type = it.type,
                    subscriptionDeliveryCharge = it.subscriptionDeliveryCharge,
                    premium = showSlotPills && selectedMorePill == MoreOptionSlotMode.PREMIUM
                )
            }

            val slotsList = flashAndNonFlashSlots?.map {
                OrderSlotTime(
                    slotId = it.slotId.orEmpty(),
                    time = getFormattedSlotTimeText(it),
                    fee = getDeliveryFee(it),
                    slotWindow = it.slotType,
                    feeWaved = it.deliveryFeeWaived ?: false,
                    serviceType = it.serviceType.orEmpty(),
                    deliveryType = it.deliveryType ?: "Attended".uppercase(),
                    currentlyReserved = it.reservedByCurrentUser ?: false,
                    currentlySavedSelection = if (!showSlotPills) {
                        it.slotId == savedSlotSelection?.slotId
                    } else false,
                    startTime = it.slotStartTS,
                    endTime = it.slotEndTS,
                    slotType = it.slotType,
                    displayStartTime = it.displayStartTS,
                    displayEndTime = it.displayEndTS,
                    displayCheckoutByTimeTS = it.displayCheckoutByTimeTS?.takeIf { it.isNotBlank() }
                        ?.let { slotSelectorDataMapper.getDisplayCheckoutByTimeTSText(it) },
                    maxItemCount = it.maxItemCount,
                    type = it.type,
                    subscriptionDeliveryCharge = it.subscriptionDeliveryCharge,
                    premium = showSlotPills && selectedMorePill == MoreOptionSlotMode.PREMIUM
                )
            }
            // Replaces the rows only on success; the alcohol state changes only when the response
            // carries the flag.
            _slotTimesList.value = slotsList

            getAvailableSlotsResponse.data?.isAlcoholRestriction?.let { restricted ->
                updateAlcoholRestricted(
                    if (restricted) AlcoholDataState.RESTRICTED else AlcoholDataState.NOT_RESTRICTED
                )
            }
        } else {
            _retryFetchSlotsErrorMsg.value = Pair(
                getAvailableSlotsResponse.errorCode.orEmpty(),
                getAvailableSlotsResponse.message.orEmpty(),
            )
        }

        // The premium banner binding is notified once, until handleMoreDeliveryTimesCtaClick
        // resets isPremiumSmallBannerShown.
        if(isPremiumDeliveryEnabled()) {
            notifyPropertyChanged(BR.showSlotPills)
            notifyPropertyChanged(BR.shouldElevateConfirmButtonContainer)
            if(!isPremiumSmallBannerShown) {
                notifyPropertyChanged(BR.premiumDeliveryBannerVisibility)
                isPremiumSmallBannerShown = true
            }
        }

        shouldDisableBottomSheetDrag = false
        _showProgressBar.value = false
        notifyPropertyChanged(BR.dugCutOffShown)
        notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugText)
        notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugSlotSelectedText)
        // Pill analytics go out once, after the fetch the pill click triggered.
        if (premiumPillIsClicked) {
            callAnalyticsForMoreDeliveryLoad(
                if(isPrebookMode()) {
                    2
                } else {
                    1
                }
            )
            premiumPillIsClicked = false
        }
        _stopFPCheckoutTimer.value = OrderType.DUG
    }

    // Stores the alcohol restriction state and refreshes the bindings that depend on it.
    private fun updateAlcoholRestricted(state: AlcoholDataState) {
        alcoholRestricted = state
        notifyPropertyChanged(BR.restrictedItemsMessageVisibility)
        notifyPropertyChanged(BR.shouldShowNewAlcoholRestrictionMessage)
    }

    /*
    * If flash DUG is enabled, decides whether the flash DUG legal disclaimer is shown and
    * sets the marketing message for the available flash slot.
    * */
    fun checkAndInitializeFlashDugMarketingBannerFlow() {
        // Runs only with flash DUG on; a flash row enables the legal disclaimer unless the
        // one-hour end time applies, and otherwise hides it.
        if (slotSelectorUseCase.isFlashDugEnabled()) {
            val availableSlot = checkForFlashDugSlotAvailable()

            if (availableSlot != null) {
                setShowFlashDugLegalDisclaimer(!(UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()))

                if (isFlashDugMarketingBannerNeedsToBeShown()) {
                    // Currently reserved flash slot, if any.
                    val selectedSlot =
                        _slotTimesList.value?.firstOrNull { it.currentlyReserved && it.type.equals(
                            EliteSlotType.FLASH.toString(), true,
                        ) }

                    setDugFlashMarketingMessage(selectedSlot, availableSlot)
                }
            } else setShowFlashDugLegalDisclaimer(false)

        }
    }

    /**
     * Besides returning the first flash row, it switches the one-hour legal message on or off when
     * the one-hour end time applies.
     */
    private fun checkForFlashDugSlotAvailable(): OrderSlotTime? {
        val slotTimes = _slotTimesList.value ?: return null
        val availableSlot = slotTimes.firstOrNull { it.type.equals(EliteSlotType.FLASH.toString(), true) }
        if (availableSlot == null) {
            if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()) {
                setFlashSlotOneHourDugLegalMessage(false)
            }
            return null
        } else {
            if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()) {
                setFlashSlotOneHourDugLegalMessage(true)
            }
            return availableSlot
        }
    }

    /**
     * Resets the release-code flag, then returns unless the flash DUG flag holds for the current
     * service type. Prebook uses the response's reason; checkout prefers the code handed over in
     * checkoutData, which is not cleared here.
     */
    fun showFlashReleaseReasonMessageForDug(
        response: DataWrapper<Slots>,
        availableSlot: Slot?,
    ) {
        unAvailableFlashSlotReleaseCode = false
        if (!isFlashDugFlagEnabled(getServiceTypeValue()))
            return

        val tempFlash =
            availableSlot?.slots?.firstOrNull { it?.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }
        // A FLASH_UNAVAILABLE row becomes flashUnavailableSlot, which showFlashSlotMessage reads
        // for the item limit.
        if (null != tempFlash) {
            flashUnavailableSlot = slotSelectorDataMapper.transformToOrderSlotTime(tempFlash, cartTotal)
            isFlashSlotUnavailable = true
        } else isFlashSlotUnavailable = false
        if (mode == 2) {
            response.data?.flashReleaseReason?.let {
                callShowFlashSlotMessage(
                    it,
                    response.data?.displayFlashStoreStartTS,
                    response.data?.displayFlashStoreEndTS
                )
            }
        } else if (mode == 1) {
            val code =
                checkoutData?.flashReleaseCode?.let { it } ?: response.data?.flashReleaseReason
            code?.let {
                callShowFlashSlotMessage(
                    it,
                    response.data?.displayFlashStoreStartTS,
                    response.data?.displayFlashStoreEndTS
                )
            }
        }
    }

    fun callShowFlashSlotMessage(
        flashReleaseCode: FlashReleaseCode,
        displayFlashStoreStartTS: String?,
        displayFlashStoreEndTS: String?
    ) {
        // Only UNAVAILABLE sets the flag; every other code clears it.
        unAvailableFlashSlotReleaseCode = flashReleaseCode == FlashReleaseCode.UNAVAILABLE
        showFlashSlotMessage(
            code = flashReleaseCode,
            mode = mode,
            flashWindowStartTime = displayFlashStoreStartTS,
            flashWindowEndTime = displayFlashStoreEndTS
        )
    }

    fun isReleaseCurrentReservationEnabled(): Boolean = (releaseCurrentReservation == true)

    fun isShowDUGEndTime(): Boolean = (showDUGEndTime == true)

    /**
     * The v2 path writes its result into updateUCAPref rather than returning it, and
     * handleReserveServiceType reads failures from there; the spinner is switched off here only on
     * a failed v1 update.
     */
    fun reserveServiceType() {
        _showProgressBar.value = true
        viewModelScope.launch {
            if (UtilFeatureFlagRetriever.isCheckoutGeo2Enabled()) {
                updateUCADeliveryPrefsV2()
            } else {
                val response = updateUCADeliveryPrefs()
                if (null != response && response.isSuccess()) {
                    _updateServiceTypeComplete.postValue(true)
                } else {
                    _updatePrefsErrorMsg.value = Pair(response?.errorCode ?: "", response?.message ?: "")
                    _showProgressBar.value = false
                }
            }
        }
    }

    fun handleReserveServiceType(isSuccess: Boolean) {
        if (isSuccess) {
            _updateServiceTypeComplete.postValue(true)
        } else {
            _updatePrefsErrorMsg.value =
                Pair(updateUCAPref.value?.errorCode ?: "", updateUCAPref.value?.message ?: "")
            _showProgressBar.value = false
        }
    }

    fun handleReserveSlotAndDoNotQuitSlotSelection() {
        _updateServiceTypeComplete.postValue(false)
    }

    /**
     * Pickup sends the store number (or storeId), banner host, zip and preference 6; delivery
     * sends the delivery store (or profile store), banner host, the address's last five characters
     * as zip, and preference 2. Other order types return null.
     */
    private suspend fun updateUCADeliveryPrefs(): DataWrapper<ProfileResponse>? {
        if (orderType == 2) {
            // Falls back to storeId, which must be assigned before this point.
            val pickUpRoNo = if (pickupStore?.roNo.isNotNullOrEmpty()) pickupStore?.roNo ?: "" else storeId
            val pickUpBanner = pickupStore?.banner ?: Settings.GetSingltone().appBanner.hostName
            val pickUpZipCode = pickupStore?.zipCode ?: zipCode ?: ""
            return ucaAndStoreUseCase.updateUCADeliveryPrefs(
                pickUpRoNo,
                pickUpBanner,
                pickUpZipCode,
                pickupStore?.fullAddress.orEmpty(),
                6
            )
        } else if (orderType == 1) {
            val storeId = deliveryStoreId ?: userPreferences.storeId
            val shipAddrsssBanner = Settings.GetSingltone().appBanner.hostName
            // The last five characters of the delivery address hold its zip code.
            val shipAddrsssZipCode =
                deliveryAddress?.trim()?.takeLast(5)
                    ?: zipCode ?: ""
            return ucaAndStoreUseCase.updateUCADeliveryPrefs(
                storeId,
                shipAddrsssBanner,
                shipAddrsssZipCode,
                fullAddress = deliveryAddress.orEmpty(),
                deliveryPreference = 2
            )
        }
        return null
    }

    /**
     * Same values as updateUCADeliveryPrefs, but the result is written into updateUCAPref instead
     * of being returned.
     */
    private suspend fun updateUCADeliveryPrefsV2(reserveSlotFirstTime: Boolean = false) {
        isReserveSlotFirstTime = reserveSlotFirstTime
        if (orderType == 2) {
            val pickUpRoNo =
                if (pickupStore?.roNo.isNotNullOrEmpty()) pickupStore?.roNo ?: "" else storeId
            val pickUpBanner = pickupStore?.banner ?: Settings.GetSingltone().appBanner.hostName
            val pickUpZipCode = pickupStore?.zipCode ?: zipCode ?: ""
            ucaAndStoreUseCase.updateUCAFulfillmentPrefsV2(
                updateUCAPref,
                pickUpRoNo,
                pickUpBanner,
                pickUpZipCode,
                fullAddress = pickupStore?.fullAddress.orEmpty(),
                deliveryPreference = 6,
                requestData = null
            )
        } else if (orderType == 1) {
            val storeId: String = deliveryStoreId ?: userPreferences.storeId
            val shipAddrsssBanner = Settings.GetSingltone().appBanner.hostName
            val shipAddrsssZipCode =
                deliveryAddress?.trim()?.takeLast(5)
                    ?: zipCode ?: ""
            ucaAndStoreUseCase.updateUCAFulfillmentPrefsV2(
                updateUCAPref,
                storeId,
                shipAddrsssBanner,
                shipAddrsssZipCode,
                fullAddress = deliveryAddress.orEmpty(),
                deliveryPreference = 2,
                requestData = null
            )
        }
    }

    /**
     * With the default null serviceType this is always false, so callers must pass "DUG".
     */
    fun isFlashDugFlagEnabled(serviceType: String? = null) =
        orderType == 2 && slotSelectorUseCase.isFlashDugEnabled() &&
                serviceType?.equals("DUG", ignoreCase = true) == true

    fun isFlashDugEnabledAndTypeIsFlash(
        serviceType: String? = null,
        type: String? = null
    ) =
        isFlashDugFlagEnabled(serviceType) && type?.equals(
            "FLASH",
            true
        ) == true

    /**
     * Delivery orders pass a zip when flash is enabled, and also for premium unless
     * checkForPremium is false.
     */
    fun isZipcodeNeedToBePassed(
        checkForPremium: Boolean = true
    ) = if (checkForPremium)
        orderType == 1 && (slotSelectorUseCase.isFlashEnabled() || slotSelectorUseCase.isPremiumFlagEnabledForDelivery(orderType == 1))
    else orderType == 1 && (slotSelectorUseCase.isFlashEnabled())

    /**
     * Returns the zip code for flash delivery when one has to be passed, otherwise the
     * selected DUG store's zip code for flash DUG, or null.
     */
    /**
     * shouldFetch and needDefaultValueIfEmpty: when no branch gives a zip, the cached delivery zip
     * (else this view model's zipCode) is returned instead of null or blank.
     * isFromCheckout and fetchFromLocusFirst are accepted from the callers; this view model has no
     * checkout-specific zip nor a location lookup to try first, so nothing reads them.
     */
    suspend fun getZipCode(
        serviceType: String? = null,
        type: String? = null,
        checkForPremium: Boolean = true,
        ignoreFlashDugType: Boolean = false,
        isFromCheckout: Boolean = false,
        shouldFetch: Boolean = false,
        fetchFromLocusFirst: Boolean = false,
        needDefaultValueIfEmpty: Boolean = false
    ): String? {
        // Priority: the flash delivery zip; the selected DUG store zip when the type is FLASH; the
        // DUG store zip for any type when ignoreFlashDugType is set; otherwise null. Example:
        // delivery with flash on returns the cached delivery zip, or zipCode when that is blank.
        val zip = when {
            isZipcodeNeedToBePassed(checkForPremium) -> {
                getZipCodeForFlashDelivery()
            }

            !ignoreFlashDugType && isFlashDugEnabledAndTypeIsFlash(serviceType, type) -> {
                getSelectedDugStoreZipCode()
            }

            ignoreFlashDugType && isFlashDugFlagEnabled(serviceType) ->
                getSelectedDugStoreZipCode()

            else -> null
        }
        // A blank result is replaced by the flash delivery zip when shouldFetch or
        // needDefaultValueIfEmpty is set.
        return if ((shouldFetch || needDefaultValueIfEmpty) && zip.isNullOrBlank()) {
            getZipCodeForFlashDelivery()
        } else {
            zip
        }
    }

    private fun getSelectedDugStoreZipCode(): String {
        // A blank stored DUG zip falls back to the pickup store's zip, or "".
        return deliveryTypePreferences.selectedDugStoreZip?.takeIf { it.isNotBlank() } ?: run {
            pickupStore?.zipCode.orEmpty()
        }
    }

    fun isSlotTypeNeedToBePassed(serviceType: String? = null, type: String? = null): Boolean {
        // Delivery always passes a slot type; pickup only for flash rows with the flash DUG flag.
        return orderType == 1 || isFlashDugEnabledAndTypeIsFlash(
            serviceType,
            type
        )
    }

    /**
     * When the order type differs from the initial one, the fulfillment preferences are updated
     * first. The v1 update continues straight to the reservation, while the v2 update stops here
     * and leaves the result in updateUCAPref. Drag stays disabled and the spinner stays on until
     * later steps clear them.
     */
    fun reserveSlot(
        selectedSlotIndex: Int = RecyclerView.NO_POSITION,
        passedSlot: OrderSlotTime? = null,
        orderId: String = "",
        isEditOrder: Boolean = false
    ) {
        shouldDisableBottomSheetDrag = true
        _showProgressBar.value = true
        viewModelScope.launch {
            var selectServiceTypeResponse: DataWrapper<ProfileResponse>? = null
            val shouldUpdateCheckoutGeo2Type = UtilFeatureFlagRetriever.isCheckoutGeo2Enabled()
            if (isOrderTypeChanged()) {
                if (shouldUpdateCheckoutGeo2Type) {
                    updateUCADeliveryPrefsV2(isOrderTypeChanged())
                } else {
                    selectServiceTypeResponse = updateUCADeliveryPrefs()
                    if (selectServiceTypeResponse != null &&
                        selectServiceTypeResponse.isSuccess
                    ) {
                        serviceTypeUpdated = true
                        _updateServiceTypeComplete.postValue(false)
                    }
                }
            }

            if (!shouldUpdateCheckoutGeo2Type || !isOrderTypeChanged()) {
                handleReserveSlot(
                    selectServiceTypeResponse,
                    selectedSlotIndex,
                    passedSlot,
                    isEditOrder
                )
            }
        }
    }

    /**
     * Launches handleReserveSlotSuspend in a new coroutine and returns at once.
     */
    fun handleReserveSlot(
        selectServiceTypeResponse: DataWrapper<ProfileResponse>?,
        selectedSlotIndex: Int = RecyclerView.NO_POSITION,
        passedSlot: OrderSlotTime? = null,
        isEditOrder: Boolean = false
    ) {
        viewModelScope.launch {
            handleReserveSlotSuspend(
                selectServiceTypeResponse,
                isEditOrder,
                selectedSlotIndex,
                passedSlot
            )
        }
    }

    /**
     * Example: cart 40 against a minimum of 35 gives the reduced charge, while a cart below the
     * minimum pays the full charge; a missing minimum counts as 0, so the reduced charge applies.
     */
    private fun getDeliveryFee(slotDetails: SlotDetails): Double {
        return if (cartTotal >= (slotDetails.minimumBasketSize ?: 0)) {
            slotDetails.reducedDeliveryCharge ?: 0.0
        } else {
            slotDetails.deliveryCharge ?: 0.0
        }
    }

    /**
     * Flash rows, and flash-unavailable rows when that feature is on, show minutes, as in "9:30 AM
     * - 10:00 AM"; other rows show hours, as in "9 AM - 11 AM".
     */
    private fun getFormattedSlotTimeText(slotDetails: SlotDetails): String {
        val format = if (slotDetails.type == EliteSlotType.FLASH.toString()) {
            outputMinutesTimeFormat
        } else if ((Utils.isFlashUnavailableSlotV2Enabled() ||
                    slotSelectorUseCase.isFlashDugEnabled()) &&
            slotDetails.type == EliteSlotType.FLASH_UNAVAILABLE.toString()
        ) {
            outputMinutesTimeFormat
        } else {
            outputTimeFormat
        }

        val startTime =
            DateConversionUtils.getFormattedDate(
                slotDetails.displayStartTS,
                inputDateFormat, format, false
            )
        val endTime =
            DateConversionUtils.getFormattedDate(
                slotDetails.displayEndTS,
                inputDateFormat, format, false
            )
        return "$startTime - $endTime"
    }

    internal fun trackReserveAction() {
        if (mode == 2) {
            AnalyticsReporter.reportAction(
                if (orderType == 1)
                    AnalyticsAction.PRE_BOOK_RESERVE_DELIVERY_SLOT
                else
                    AnalyticsAction.PRE_BOOK_RESERVE_DUG_SLOT
            )
        }
    }

    /**
     * Priority: storeId in reschedule mode, the order's store while modifying an order, the pickup
     * store number for DUG (else the profile store), and otherwise the delivery store or the
     * profile store.
     */
    internal fun computeStoreId(): String? {
        return when {
            mode == 4 -> {
                storeId
            }
            orderPreferences.isInModifyOrderMode -> {
                orderPreferences.modifyOrderStoreId
            }
            orderType == 2 -> {
                // Prefer explicit roNo if valid
                val roNo = pickupStore?.roNo
                if (roNo.isNotNullOrEmpty()) pickupStore?.roNo ?: ""
                else userPreferences.storeId
            }
            else -> {
                deliveryStoreId ?: userPreferences.storeId
            }
        }
    }

    /**
     * Uses only the first map. Entries without attended availability are dropped, the rest are
     * sorted by key text, and each key is parsed as "MM/dd/yyyy"; a key that does not parse
     * becomes today's date.
     */
    private fun getFilteredSortedList(list: List<Map<String, Slot?>>?): List<OrderSlotDate> {
        if (list.isNullOrEmpty()) return emptyList()

        val firstMap = list.firstOrNull() ?: return emptyList()

        return firstMap.filterNot { (_, slot) ->
            slot?.attendedSlotAvailability == null
        }.toList().sortedBy { it.first }.mapIndexed { index, pair ->
            val calendar: Calendar = Calendar.getInstance()
            val date = DateConversionUtils.parseDateWithFormat(dateFormat, pair.first)
            date?.let { calendar.time = it }
            OrderSlotDate(
                ts = calendar.time,
                day = if (DateUtils.isToday(calendar.timeInMillis)) "Today"
                else outputDayFormat.format(calendar.time),
                date = outputDateFormat.format(calendar.time),
                selected = false,
                index = index,
                slotAvailable = isSlotAvailable(pair.second)
            )
        }
    }

    private fun isSlotAvailable(slot: Slot?): Boolean {
        val availability: DeliveryWindowAvailability? =
            when {
                // DUG orders, or a deliveryType of 2, read attended availability; all others read
                // unattended availability.
                deliveryType == 2 || orderType == 2 -> {
                    slot?.attendedSlotAvailability
                }

                else -> {
                    slot?.unattendedSlotAvailability
                }
            }
        // && binds before ||: a one-, two- or four-hour window makes the day available, and so
        // does the flash window when flash is enabled.
        return availability != null &&
                (availability.oneHour == true ||
                        availability.twoHour == true ||
                        availability.fourHour == true) ||
                (slotSelectorUseCase.isFlashEnabled() && availability?.flashMlp == true)
    }

    private fun isDeliveryAddressSet(): Boolean {
        val deliveryAddress = deliveryAddress
        // Any non-delivery order counts as set; delivery needs an address that is not only a zip
        // code.
        return (deliveryAddress != null && !with(AddressUtils) { deliveryAddress.isZipCode() }) ||
                orderType != 1
    }

    fun isOrderTypeChanged(): Boolean {
        // False only when the current type equals the initial one. Example: initial "Delivery"
        // with orderType 2 gives true, and a missing initial type gives true for every order type.
        return !(orderType == 1 && initialServiceType.equals(
            "Delivery",
            ignoreCase = true
        ) ||
                orderType == 2 && initialServiceType.equals(
            "DUG",
            ignoreCase = true
        )
                )
    }

    fun handleEditAddLabelClick() {
        when {
            // Delivery without a full address opens the address book in prebook when saved
            // addresses exist, and the address form otherwise.
            orderType == 1 && !isDeliveryAddressInitialized() -> {
                if (userPreferences.hasAddresses && mode == 2)
                    _launchAddressBook.call()
                else _launchAddressForm.call()
            }

            orderType == 1 && isDeliveryAddressInitialized() ->
                _launchAddressBook.call()

            orderType == 2 -> _launchStorePicker.call()
        }
    }

    fun handleBackClick() {
        // Hides the premium banner and the pills before going back.
        showPremiumDeliverySmallBanner(false)
        showPremiumAndStandardPills(false)
        _launchGoBack.call()
    }

    /**
     * Reloads the featured tiles with the spinner on; the spinner is switched off again only after
     * the request completes.
     */
    fun switchStyleFromMoreDeliveryToDeliveryElite() {
        pageStyle = PageStyle.DELIVERY_ELITE
        notifyPropertyChanged(BR.ctaButtonVisibile)
        notifyPageStyleChange()
        viewModelScope.launch {
            _showProgressBar.value = true
            fetchEliteSlots()
            _showProgressBar.value = false
        }
    }

    /**
     * Switches to the full list and resets the banner flag so the premium banner can be announced
     * again.
     */
    fun handleMoreDeliveryTimesCtaClick() {
        viewModelScope.launch {
            pageStyle = PageStyle.MORE_DELIVERY
            sendScreenLoadAfterMoreDeliveryClick = true
            isPremiumSmallBannerShown = false
            showPremiumDeliverySmallBanner(false)
            showPremiumAndStandardPills(false)
            loadDeliverySlots()
            notifyPageStyleChange()
        }
    }

    /**
     * Tile taps set the selection without changing the preselect flags, which only preselectSlot
     * writes.
     */
    fun handleFastestPillClick() {
        selectedEliteSlot = fastestSlot
        slotSelected = true
        _eliteSlotSelected.value = true
        notifyEliteContentDescs()
    }

    fun handleFlashPillClick() {
        selectedEliteSlot = flashSlot
        slotSelected = true
        _eliteSlotSelected.value = true
        notifyEliteContentDescs()
    }

    fun handleBestPillClick() {
        selectedEliteSlot = bestValueSlot
        slotSelected = true
        _eliteSlotSelected.value = true
        notifyEliteContentDescs()
    }

    fun handlePremiumPillClick() {
        selectedEliteSlot = premiumSlot
        slotSelected = true
        _eliteSlotSelected.value = true
        notifyEliteContentDescs()
    }

    fun handleReservationClick() {
        _handleSlotReservation.call()
    }

    fun handleInfoIconClick() {
        _handleInfoIconClick.call()
    }

    private fun notifyEliteContentDescs() {
        notifyPropertyChanged(BR.contentDescriptionFastestSlot)
        notifyPropertyChanged(BR.contentDescriptionBestSlot)
        notifyPropertyChanged(BR.contentDescriptionFlashSlot)
        notifyPropertyChanged(BR.flashContentDescription)
        notifyPropertyChanged(BR.contentDescriptionFlashSlotUnavailable)
        notifyPropertyChanged(BR.contentDescriptionReservedSlot)
        notifyPropertyChanged(BR.contentDescriptionPremiumSlot)
    }

    /**
     * Delivery maps to the featured-tile page, DUG to pickup, and any other type to ORIGINAL.
     */
    private fun pageStyleChange() {
        pageStyle = when (orderType) {
            1 -> PageStyle.DELIVERY_ELITE
            2 -> PageStyle.PICKUP
            else -> PageStyle.ORIGINAL
        }
    }

    fun notifyPageStyleChange() {
        notifyPropertyChanged(BR.showEditStore)
        notifyPropertyChanged(BR.showSlotHeader)
        notifyPropertyChanged(BR.moreDeliveryTimes)
        notifyPropertyChanged(BR.initialDeliveryPage)
        notifyPropertyChanged(BR.slotSelectorTitle)
        notifyPropertyChanged(BR.shouldShowFlashSlot)
        notifyPropertyChanged(BR.showDisplayCheckoutByTimeTS)
        notifyPropertyChanged(BR.showDisplayCheckoutByTimeTSWithBackground)
        notifyPropertyChanged(BR.shouldShowPremiumSlot)
        notifyPropertyChanged(BR.fPCheckoutShown)
        notifyPropertyChanged(BR.showSlotPills)
        notifyPropertyChanged(BR.shouldElevateConfirmButtonContainer)
        notifyPropertyChanged(BR.selectedMorePill)
        notifyPropertyChanged(BR.flashContentDescription)
        notifyPropertyChanged(BR.flashSlotUnavailable)
        notifyPropertyChanged(BR.flashVisibility)
        notifyPropertyChanged(BR.checkoutByTimeTS)
        // The CTA binding is refreshed only in checkout and prebook modes.
        if (mode == 2 || mode == 1) {
            notifyPropertyChanged(BR.ctaButtonVisibile)
        }
        notifyPropertyChanged(BR.showFlashDugLegalDisclaimer)
    }

    fun isDeliveryAddressInitialized(): Boolean {
        val deliveryAddress = this.deliveryAddress
        return deliveryAddress != null && !with(AddressUtils) { deliveryAddress.isZipCode() }
    }

    fun getServiceTypeDisplayText(): String {
        return OrderType.fromCode(orderType).displayText
    }

    /**
     * Returns the strip index of the selected date, else of the reserved day. indexOfFirst gives
     * -1 when the date is not in the strip, and 0 is returned when neither exists.
     */
    fun getReserveSlotDayIndex(): Int {
        var selectedSlotDayIndex = 0
        val reservedSlotString = this.reservedSlotString
        if (!reservedSlotString.isNullOrEmpty()) {
            val reservedSlotDate = parseDateWithFormat(inputDateFormat, reservedSlotString)
            if (reservedSlotDate != null) {
                val date = outputDateFormat.format(reservedSlotDate)
                daysList.value?.let {
                    selectedSlotDayIndex = it
                        .indexOfFirst { orderSlotDate ->
                            orderSlotDate.date == date
                        }
                }
            }
        }
        selectedDate?.let {
            daysList.value?.let { list ->
                selectedSlotDayIndex = list
                    .indexOfFirst { orderSlotDate ->
                        orderSlotDate.date == it.date
                    }
            }
        }
        return selectedSlotDayIndex
    }

    fun updateReserveSlotDetailsInAnalytics(
        selectedSlotDayIndex: Int,
        selectedSlotTimeIndex: Int,
        isEditOrderFlow: Boolean,
        isProgressiveFlow: Boolean
    ) {
        val today = Calendar.getInstance()
        // "Today" is replaced by the weekday abbreviation so the analytics text always names a
        // weekday.
        val dayOfWeek = daysList.value?.get(selectedSlotDayIndex)?.day.let {
            if (it.equals("Today")) outputDayFormat.format(today.time) else it
        }
        val dateString = daysList.value?.get(selectedSlotDayIndex)?.date
        var displayStartTime = formatDate(
            outputMinutesTimeFormat,
            parseDateWithFormat(
                inputDateFormat,
                slotTimesList.value?.get(selectedSlotTimeIndex)?.displayStartTime ?: ""
            )
        )
        displayStartTime = displayStartTime ?: ""
        val displayEndTime = formatDate(
            outputMinutesTimeFormat,
            parseDateWithFormat(
                inputDateFormat,
                slotTimesList.value?.get(selectedSlotTimeIndex)?.displayEndTime ?: ""
            )
        ) ?: ""
        val deliveryTime = "$dayOfWeek $dateString $displayStartTime - $displayEndTime"
        // Day indexes are sent 1-based.
        sendReserveSlotDetailsInAnalytics(
            deliveryTime,
            slotTimesList.value?.get(selectedSlotTimeIndex),
            selectedSlotDayIndex + 1,
            isEditOrderFlow,
            isProgressiveFlow
        )
    }

    fun sendReservedEliteSlotDetailsInAnalytics(progressiveFlow: Boolean = false) {
        selectedEliteSlot?.let {
            val eliteSlotDate = parseDateWithFormat(inputDateFormat, it.displayStartTime)
            val eliteSlotDay = formatDate(outputDayFormat, eliteSlotDate) ?: ""
            val eliteSlotDayMonth = formatDate(outputDateFormat, eliteSlotDate) ?: ""
            val eliteStartSlotTime = formatDate(outputMinutesTimeFormat, eliteSlotDate) ?: ""
            val eliteEndSlotTime = formatDate(
                outputMinutesTimeFormat,
                parseDateWithFormat(inputDateFormat, it.displayEndTime)
            ) ?: ""
            val deliveryTime =
                "$eliteSlotDay $eliteSlotDayMonth $eliteStartSlotTime - $eliteEndSlotTime"
            // Featured tiles report fixed day slots: 2 for best value, 1 for fastest or flash, 0
            // otherwise.
            val selectedSlotDayIndex =
                getDaySlot(selectedEliteSlot)
            sendReserveSlotDetailsInAnalytics(
                deliveryTime,
                it,
                selectedSlotDayIndex,
                false,
                progressiveFlow
            )
        }
    }

    private fun sendReserveSlotDetailsInAnalytics(
        deliveryTime: String,
        orderSlotTime: OrderSlotTime?,
        daySlot: Int,
        isEditOrderFlow: Boolean = false,
        isProgressiveFlow: Boolean
    ) {
        var slotTime = orderSlotTime?.slotType
        slotTime?.let {
            // Maps slot window codes to readable lengths; unknown codes pass through unchanged.
            slotTime = when (it) {
                "TWOHR" -> "2-hours"
                "ONEHR" -> "1-hours"
                "FOURHR" -> "4-hours"
                "FLASH_MLP" -> "30-minutes"
                else -> it
            }
        }
        val adobeDataMap = HashMap<DataKeys, Any>()
        adobeDataMap[DataKeys.DELIVERY_TIME] = deliveryTime.lowercase()
        adobeDataMap[DataKeys.DELIVERY_WINDOW] = "$daySlot|$slotTime"
        // Slot type is sent only in prebook and checkout; an "fp:" prefix marks
        // subscription-priced or fee-waived slots.
        if (isPrebookMode() || mode == 1) {
            val feePrefix = if ((orderSlotTime?.subscriptionDeliveryCharge
                    ?: 0.0) > 0.0 || orderSlotTime?.feeWaved == true) {
                "fp:"
            } else {
                ""
            }
            adobeDataMap[DataKeys.DELIVERY_SLOT_TYPE] =
                "$feePrefix${getDeliverySlotType(orderSlotTime)}"
        }

        // The first matching flow wins: edit order, then prebook, then the progressive payment
        // step, then a plain save.
        if (isEditOrderFlow) {
            AdobeAnalytics.trackAction(
                "edit-order|slot-changed", adobeDataMap
            )
        } else if (isPrebookMode()) {
            AdobeAnalytics.trackAction(
                "prebook-update", adobeDataMap
            )
        } else if (isProgressiveFlow) {
            AdobeAnalytics.trackAction(
                "checkout:fulfillment|payment", adobeDataMap
            )
        } else {
            AdobeAnalytics.trackAction(
                "checkout:fulfillment|save", adobeDataMap
            )
        }
    }

    /**
     * Matches types case-insensitively; anything not featured counts as more-delivery-times.
     */
    fun getDeliverySlotType(slotTime: OrderSlotTime?): String {
        val slotType = slotTime?.type ?: ""
        return when {
            slotType.equals(EliteSlotType.FLASH.toString(), true) -> "flash"
            slotType.equals(
                EliteSlotType.PREMIUM.toString(),
                true
            ) -> "premium"
            slotType.equals(
                EliteSlotType.BEST.toString(),
                true
            ) -> "best-value"
            slotType.equals(
                EliteSlotType.FASTEST.toString(),
                true
            ) -> "fastest"
            else -> "more-delivery-times"
        }
    }

    private fun getDaySlot(slotTime: OrderSlotTime?): Int {
        val slotType = slotTime?.type ?: ""
        return if (slotType.equals(EliteSlotType.BEST.toString(), true)) 2
        else if (slotType.equals(EliteSlotType.FASTEST.toString(), true) || slotType.equals(EliteSlotType.FLASH.toString(), true)) 1
        else 0
    }

    fun getSfSubscriptionFunnel(checkout: Checkout?): String {
        // The caption is compared with the localized monthly-plan text; anything else counts as
        // annual, and returning customers skip the trial label.
        if (checkout?.subscriptionPreference?.subscriptionPlan?.caption != null) {
            if (checkout.subscriptionPreference.subscriptionPlan?.caption.equals(BannerUtils.getString(R.string.fp_monthly_plan),true)) {
                return if (checkout.subscriptionPreference.returningCustomer == true) "checkout-monthly"
                else "checkout-trial-monthly"
            } else {
                return if (checkout.subscriptionPreference.returningCustomer == true) "checkout-annual"
                else "checkout-trial-annual"
            }
        }
        return ""
    }

    @Bindable
    fun getSlotSelectorTitle(): String {
        return when {
            !Utils.isDeliveryAvailableHA() -> {
                return BannerUtils.getString(R.string.select_pickup_time)
            }

            isRescheduleOrderMode() -> {
                return orderRescheduleTitle
            }
            isMoreDeliveryTimes -> {
                return BannerUtils.getString(R.string.new_prebook_more_delivery_times_title)
            }

            orderType == 2 -> {
                Settings.GetSingltone().appContext.getString(R.string.edit_pick_up_time_txt)}
            else ->
                Settings.GetSingltone().appContext.getString(R.string.edit_delivery_time_txt)
        }}

    @Bindable
    fun getFlashLegalText(): String =
        String.format(getString(R.string.flash_legal), flashText)

    val isFlashSlotRedesignEnabled get() = UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()

    /**
     * "$" plus the price for a positive subscription charge, the free text at 0 or below, and ""
     * without a charge.
     */
    private fun showSubscribedFpFlashAndPremiumText(slot: OrderSlotTime?): String {
        return slot?.subscriptionDeliveryCharge?.let {
            if (it > 0.0) "\$${it.formatPrice()}" else getString(com.dornerel.pharmacy.R.string.free)
        } ?: ""
    }

    /**
     * Example: price "4.99" with a sign-up date gives "disc:4.99:" followed by that date as
     * "yyyyMMdd"; without plan data, an empty map is still sent.
     */
    fun trackDiscountedUser(
        subscriptionPlanData: SubscriptionPlans? = null
    ) {
        val dataMap = hashMapOf<DataKeys, Any>()

        subscriptionPlanData?.let { plans ->
            dataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                "disc:${getSfPlanPrice(plans.planPrice)}${getSfSignUpBeforeDate(plans.signUpBeforeDate)}"
            dataMap[DataKeys.SUB_PAGE3] = "reserve-time"
            AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_ENTRY, dataMap)
        } ?: AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_ENTRY, dataMap)
    }

    /**
     * Returns ":" plus the date reformatted as "yyyyMMdd", or "" when there is no date.
     */
    fun getSfSignUpBeforeDate(expiryDate: String? = null): String {
        return if (expiryDate != null) ":${
            TimeUtil.getFormattedDate(
                expiryDate,
                "yyyy-MM-dd'T'hh:mm:ss",
                dateExpirationOutputFormat
            )
        }" else ""
    }

    private fun showPremiumSlotDateTime(
        premiumSlotDate: String?,
        premiumSlotDay: String?,
        currentDate: String?,
        premiumSlot: OrderSlotTime?
    ) {
        // Writes a label only while the premium tile is visible, so a hidden tile keeps its old
        // text.
        if (showPremiumSlot) {
            val premiumSlotDateTime =
                if (premiumSlotDate == currentDate) {
                    String.format(
                        getString(R.string.new_prebook_today_date_label),
                        premiumSlot?.time
                    )
                } else {
                    String.format(
                        getString(R.string.new_prebook_future_date_label),
                        premiumSlotDay,
                        premiumSlotDate,
                        premiumSlot?.time
                    )
                }
            this.premiumSlotDateTime = premiumSlotDateTime
        }
    }

    private fun getPremiumSlotDateDay(displayStartTime: String, outputFormat: SimpleDateFormat) =
        DateConversionUtils.getFormattedDate(
            displayStartTime,
            inputDateFormat,
            outputFormat,
            false
        )

    /**
     * Replaces the first three characters, the weekday abbreviation, with the full weekday; e.g.
     * with slotFullDay "Tuesday", text beginning "Tue" comes back beginning "Tuesday". Today
     * labels are returned unchanged, and any exception returns the input.
     */
    private fun getSlotDateDayFullContentDescription(
        slotDateTime: String,
        slotFullDay: String = slotFullDayContentDescription
    ) =
        try {
            if (!slotDateTime.contains(getString(R.string.new_prebook_today_label)))
                slotFullDay + slotDateTime.substring(3, slotDateTime.length)
            else slotDateTime
        } catch (exception: Exception) {
            slotDateTime
        }

    @Bindable
    fun getShouldShowPremiumSlot() =
        slotSelectorUseCase.isPremiumFlagEnabledForDelivery(orderType == 1) &&
                isInitialDeliveryPage &&
                showPremiumSlot

    fun setShowPremiumSlot(value: Boolean) {
        if (value != showPremiumSlot) {
            showPremiumSlot = value
            notifyPropertyChanged(BR.shouldShowPremiumSlot)
        }
    }

    /**
     * Subscribers hear the regular fee as the original price followed by the discounted text;
     * others hear only the fee.
     */
    private fun getPremiumSlotPriceStrikeThroughDescription() = (if (premiumSlotActiveFPUser) "${
        String.format(
            getString(R.string.ss_delivery_fee_free_content_description),
            premiumSlotFee
        )
    } $premiumDiscountedSlotFee"
    else " $premiumSlotFee") + " "

    @Bindable
    fun getContentDescriptionPremiumSlot(): String =
        (if (selectedEliteSlot?.type?.contains(
                EliteSlotType.PREMIUM.toString(),
                true
            ) == true
        ) R.string.new_prebook_reserved_slot_cd else R.string.new_prebook_reserved_slot_cd_unselected).let {
            getString(it)
        } + " " +
                getSlotDateDayFullContentDescription(premiumSlotDateTime) +
                " " + getString(R.string.new_prebook_premium_slot_label) + " " + "${
            getString(
                R.string.new_prebook_premium_new_label

            )
        }${getPremiumSlotPriceStrikeThroughDescription()}" + getString(R.string.new_prebook_premium_slot_info)

    /**
     * Reloads the slots for the selected or reserved day with the new pill and marks the click for
     * analytics.
     */
    fun onPremiumPillClick(selectedPill: MoreOptionSlotMode) {
        selectedMorePill = selectedPill
        premiumPillIsClicked = true
        // getReserveSlotDayIndex gives -1 when the date is not in the strip; List.get(-1) then
        // throws IndexOutOfBoundsException.
        daysList.value?.get(getReserveSlotDayIndex())?.let { fetchAvailableSlots(it) }
    }

    private fun formatFastestSlotDateTimeText(
        currentDate: String?,
        fastestSlotDate: String?,
        fastestSlotDay: String?,
        fastestSlot: OrderSlotTime?
    ) {
        // Writes a label only while the tile is visible: the today label when the date text
        // matches, else weekday, date and time.
        if (showFastestSlot) {
            val fastestDateTime =
                if (fastestSlotDate == currentDate) {
                    String.format(getString(R.string.new_prebook_today_date_label), fastestSlot?.time)
                } else {
                    String.format(
                        getString(R.string.new_prebook_future_date_label),
                        fastestSlotDay,
                        fastestSlotDate,
                        fastestSlot?.time
                    )
                }
            fastestSlotDateTime = fastestDateTime
        }
    }

    private fun formatBestSlotDateTimeText(
        currentDate: String?,
        bestSlotDate: String?,
        bestSlotDay: String?,
        bestSlot: OrderSlotTime?
    ) {
        if (showBestSlot) {
            val bestDateTime = if (bestSlotDate == currentDate) {
                String.format(getString(R.string.new_prebook_today_date_label), bestSlot?.time)
            } else {
                String.format(
                    getString(R.string.new_prebook_future_date_label),
                    bestSlotDay,
                    bestSlotDate,
                    bestSlot?.time
                )
            }
            bestSlotDateTime = bestDateTime
        }
    }

    private fun formatReservedSlotDateTimeText(
        currentDate: String?,
        reservedSlotDate: String?,
        reservedSlotDay: String?,
        reservedSlot: OrderSlotTime?,
    ) {
        // Always written: the today or future label when a reserved date exists, otherwise the
        // more-times CTA text.
        nonFormattedReservedSlotDateTime = if (reservedSlotDate.isNullOrEmpty().not()) {
            if (reservedSlotDate == currentDate)
                String.format(getString(R.string.new_prebook_today_date_label), reservedSlot?.time)
            else String.format(
                getString(R.string.new_prebook_future_date_label),
                reservedSlotDay,
                reservedSlotDate,
                reservedSlot?.time
            )
        } else getString(R.string.new_prebook_more_delivery_times_cta)
    }

    private fun formatFlashSlotDateTimeText(
        currentDate: String?,
        flashSlotDate: String?,
        flashSlotDay: String?,
        flashSlot: OrderSlotTime?
    ) {
        if (showFlashSlot) {
            val flashDateTime =
                if (flashSlotDate == currentDate) {
                    String.format(getString(R.string.new_prebook_today_date_label), flashSlot?.time)
                } else {
                    String.format(
                        getString(R.string.new_prebook_future_date_label),
                        flashSlotDay,
                        flashSlotDate,
                        flashSlot?.time
                    )
                }
            setFlashSlotDateTime(flashDateTime)
        }
    }

    /**
     * Premium requires the delivery premium flag and checkout, prebook or order mode.
     */
    fun isPremiumDeliveryEnabled(): Boolean =
        slotSelectorUseCase.isPremiumFlagEnabledForDelivery(orderType == 1) && (mode == 2 || mode == 1 || mode == 3)

    fun selectedPremiumPill(): Boolean =
        isPremiumDeliveryEnabled() && showSlotPills && selectedMorePill == MoreOptionSlotMode.PREMIUM

    fun showPremiumDeliverySmallBanner(status: Boolean = true) {
        if (isPremiumDeliveryEnabled()) {
            premiumDeliveryBannerVisibility = status
            notifyPropertyChanged(BR.premiumDeliveryBannerVisibility)
        }
    }

    @Bindable
    fun getGetPremiumSmallBannerDescription() =
        "${getString(R.string.premium_get_delivery)}. ${getString(R.string.premium_info_small_description)} ${getString(R.string.how_it_works)}"

    /**
     * Calling with no argument hides the pills; nothing happens while premium delivery is
     * disabled.
     */
    fun showPremiumAndStandardPills(status: Boolean = false) {
        if (isPremiumDeliveryEnabled()) {
            showSlotPills = status
            notifyPropertyChanged(BR.showSlotPills)
            notifyPropertyChanged(BR.shouldElevateConfirmButtonContainer)
        }
    }

    /**
     * While the flash slot is unavailable and the code is known, it builds the tile's error text;
     * otherwise the code goes to the toast path.
     */
    fun showFlashSlotMessage(
        code: FlashReleaseCode,
        mode: Int,
        flashWindowStartTime: String?,
        flashWindowEndTime: String?
    ) {
        if (isFlashSlotUnavailable && code != FlashReleaseCode.UNKNOWN) {
            var errMsg = bannerDisclaimerPreferences.flashUnavailableReleaseMessage(code.name)

            when (code) {
                FlashReleaseCode.ITEM_COUNT_EXCEEDED -> {
                    // Example: a maximum of 10 replaces every "%@" with "10"; a missing maximum
                    // gives "0".
                    errMsg = errMsg.replace("%@", (flashUnavailableSlot?.maxItemCount ?: 0).toString(), ignoreCase = true)
                }

                FlashReleaseCode.UNAVAILABLE -> {
                    // Window start and end are formatted "h a" and fill the first and second
                    // placeholders; the after-hours flag is set.
                    val windowStart = flashWindowStartTime?.let {
                        DateConversionUtils.getFormattedDate(it, "yyyy-MM-dd'T'HH:mm:ss", "h a", false)
                    } ?: ""

                    val windowEnd = flashWindowEndTime?.let {
                        DateConversionUtils.getFormattedDate(it, "yyyy-MM-dd'T'HH:mm:ss", "h a", false)
                    } ?: ""

                    isFlashUnavailableAfterHours = true
                    errMsg =
                        errMsg.replaceFirst("%@", windowStart).replaceFirst("%@", windowEnd)
                }

                FlashReleaseCode.NO_CAPACITY -> {
                    // With flash DUG on, the DUG-specific no-capacity message replaces the generic
                    // one.
                    if (slotSelectorUseCase.isFlashDugEnabled()) {
                        errMsg =
                            bannerDisclaimerPreferences.flashUnavailableReleaseMessage("NO_CAPACITY_DUG")
                    }
                }

                else -> {
                    // nothing to do
                }
            }

            flashUnavailableErrorMessage = errMsg
        } else {
            showFlashReleaseReasonToast(mode, code)
        }
    }

    @get:Bindable
    val shouldShowFlashUnavailableSlot: Boolean
        get() = isFlashSlotUnavailable && isInitialDeliveryPage

    @get:Bindable
    val contentDescriptionFlashSlotUnavailable: String
        get() {
            // Combines the unavailable label, the full-day date text and the current error
            // message.
            var unavailableDescription = BannerUtils.getString(R.string.unavailable_description)
            var description =
                String.format(unavailableDescription, flashText)
            description += getSlotDateDayFullContentDescription(
                flashUnavaialbleSlotDateTime, flashUnavailableSlotFullDay
            )
            description += flashUnavailableErrorMessage
            return description
        }

    fun setShowFlashDugLegalDisclaimer(value: Boolean) {
        showFlashDugLegalDisclaimer = value
        notifyPropertyChanged(BR.showFlashDugLegalDisclaimer)
    }

    private fun formatFlashUnavailableSlotDateTimeText(
        currentDate: String, flashUnavailableSlotDate: String?, flashSlotDay: String?, flashUnavailableSlot: OrderSlotTime?
    ) {
            // Writes a label only while the flash slot is unavailable.
            if (isFlashSlotUnavailable) {
                val slotUnavailableDateTime: String = if (flashUnavailableSlotDate == currentDate) {
                    val newPreBookTodayDateLabel = BannerUtils.getString(R.string.new_prebook_today_date_label)
                    String.format(newPreBookTodayDateLabel, flashUnavailableSlot?.time)
                } else {
                    val preBookCalenderText = BannerUtils.getString(R.string.new_prebook_future_date_label)
                    String.format(
                        preBookCalenderText,
                        flashSlotDay,
                        flashUnavailableSlotDate,
                        flashUnavailableSlot?.time
                    )
                }
                flashUnavaialbleSlotDateTime = slotUnavailableDateTime
            }
    }

    /**
     * Returns the first plan whose caption matches the localized annual text and whose price is
     * discounted; otherwise false with an empty plan.
     */
    private fun isAnnualDiscountedUser(): Pair<Boolean, SubscriptionPlans> {
        var isAnnualDiscountedUser = false
        val annualPlan = SubscriptionPlans()
        checkoutData?.let { checkOutFP ->
            checkOutFP.subscriptionPreference?.let { it ->
                it.subscriptionPlans?.let { plansList ->
                    for (plan in plansList) {
                        if (plan.caption?.equals(
                                BannerUtils.getString(R.string.annual_plan),
                                ignoreCase = true
                            ) == true && plan.isDiscountedPrice == true
                        ) {
                            isAnnualDiscountedUser = true
                            return Pair(isAnnualDiscountedUser, plan)
                        }
                    }
                }
            }

        }

        return Pair(isAnnualDiscountedUser, annualPlan)

    }

    /**
     * Same search as the annual check, using the localized monthly caption.
     */
    private fun isMonthlyDiscountedUser(): Pair<Boolean, SubscriptionPlans> {
        var isMonthlyDiscounted = false
        val monthlyPlan = SubscriptionPlans()
        checkoutData?.let { checkOutFP ->
            checkOutFP.subscriptionPreference?.let { pref ->
                pref.subscriptionPlans?.let { plans ->
                    for (plan in plans) {
                        if (plan.caption?.equals(
                                BannerUtils.getString(R.string.monthly_plan),
                                ignoreCase = true
                            ) == true && plan.isDiscountedPrice == true
                        ) {
                            isMonthlyDiscounted = true
                            return Pair(isMonthlyDiscounted, plan)
                        }
                    }
                }
            }

        }

        return Pair(isMonthlyDiscounted, monthlyPlan)
    }

    /**
     * Returns the first non-empty sign-up-before date among the checkout plans, or "".
     */
    private fun getSignUpBeforeDate(): String {
        checkoutData?.let { checkOutFP ->
            checkOutFP.subscriptionPreference?.let { it ->
                it.subscriptionPlans?.let { plansList ->
                    for (plan in plansList) {
                        if (plan.signUpBeforeDate.isNotNullOrEmpty()) {
                            return@getSignUpBeforeDate plan.signUpBeforeDate.orEmpty()
                        }
                    }
                }
            }
        }
        return ""
    }

    // Fetches the delivery subscription plans and emits them with the subscriptions sorted
    fun fetchDeliverySubscriptionPlans(): LiveData<DataWrapper<SubscriptionPlansResponse>> {
        return liveData {
            val response = fPRepository.fetchDeliverySubscriptionPlans(isPrebookMode())
            response.getData()?.plansDetails?.subscriptions?.let { subscriptions ->
                if (subscriptions.size > 1) {
                    // Sorting changes the subscriptions list in place before the response is
                    // emitted.
                    subscriptions.sortWith(SelectedFirstComparator())
                }
            }
            emit(response)

        }
    }

    /**
     * Goes through every subscription, so the last one with a trial duration decides planDuration;
     * the banner timer is stopped only on failure.
     */
    fun handleSubscriptionPlansResponse(response: DataWrapper<SubscriptionPlansResponse>) {
        if (response.isSuccess) {
            response.getData()?.let { data ->
                subscriptionDetails = data.plansDetails
                isReturningCustomer = data.plansDetails?.returningCustomer == true
                subscriptionDetails?.subscriptions?.let { subscriptions ->
                    for (subscription in subscriptions) {
                        if (subscription.selected == true) {
                            isExistingFpUser.set(true)
                        }
                        subscription.trialDuration?.let { duration ->
                            setPlanDuration(
                                duration.toInt().toString()
                            )
                        }
                        subscription.isExtendedTrialDuration?.let { extendedTrialDuration ->
                            isExtendedTrialDuration = 
                                extendedTrialDuration
                            
                        }
                    }
                    isFpNoFreeTrialUser = Util.isFpNoFreeTrial(subscriptions)
                }
            }
        } else {
            fpPrebookBannerLoadingTimer(false)
        }
    }

    /**
     * Starts or stops the same named performance timer.
     */
    fun fpPrebookBannerLoadingTimer(start: Boolean) {
        if (start) { startTimer("FPContextualMessagingBanner View Metric", TimerType.APPDYNAMICS_NAME_ONLY) }
        else { stopTimer("FPContextualMessagingBanner View Metric", TimerType.APPDYNAMICS_NAME_ONLY) }
    }

    /**
     * The flag becomes true only for variant A; any other response sets it to false, and it stays
     * true until the callback arrives.
     */
    fun getFpCheckoutFlowABTestValue() {
                ABTestingHelper.performAdobeTargetRetrieveWithCallback(ABTestingHelper.PrefetchLocation.PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT.campaignId,
                    "", true, object :
                        AbTestingCallBack {
                        override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                            val abTestA =
                                responseV2 is ABTestingResponseV2.PrefetchFpCheckoutFlowPlacement && responseV2.abTestValue
                                    .equals(
                                        Settings.GetSingltone().appContext.getString(R.string.mbox_content_a), ignoreCase = true
                                    )
                            fpCheckoutFlowABTestFlag = abTestA
                        }
                    })
    }

    fun checkOneHourDugText(){
        // The one-hour DUG text shows only for pickup orders while the end time applies.
        if(UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()){
            hasOneHourDugTextShown = orderType == 2}
        else {
            hasOneHourDugTextShown = false
        }
    }

    @get:Bindable
    val shouldShowPrescriptionRefillsDugText: Boolean
        get() {
            // Needs the messaging flag, loaded rows, no fetch in progress and a pickup order.
            if(UtilFeatureFlagRetriever.isRxDugMessagingEnabled()){
                if (slotTimesList.value.isNullOrEmpty() || _showProgressBar.value == true) return false
                if (orderType == 2) return true
            }
            return false
        }

    @get:Bindable
    val shouldShowPrescriptionRefillsDugSlotSelectedText: Boolean
        get() {
            // Also needs a selection, and is hidden when the saved row is a flash slot.
            return shouldShowPrescriptionRefillsDugText && slotSelected
                    && !EliteSlotType.FLASH.toString().equals(savedSlotSelection?.type)
        }

    /**
     * Appends each pickup window after the base text, joining later windows with " or ", and ends
     * with a period.
     */
    fun getPrescriptionRefillsDugText(): String {
        return StringBuilder().apply {
            append(BannerUtils.getString(R.string.uma_slots_prescription_refill_dug_text))

            pharmacyOrderDetailsResponse.pharmacy?.dugHours?.forEachIndexed { index, it ->
                append(
                    if (index == 0) {
                        " ${DateConversionUtils.getFormattedTimeRange(it.openTime, it.closeTime)}"
                    } else {
                        " or ${DateConversionUtils.getFormattedTimeRange(it.openTime, it.closeTime)}"
                    }
                )
            }
            append(".")
        }.toString()
    }

    val prescriptionRefillsDugSlotSelectedText: String
        get() = BannerUtils.getString(R.string.uma_slots_prescription_refill_dug_slot_selected_text)

    val prescriptionRefillsDugTextContentDescription: String
        get() = getPrescriptionRefillsDugText().replace("-", "and")

    /**
     * Builds two fixed pickup windows from string resources on every access.
     */
    private val pharmacyOrderDetailsResponse
        get() = PharmacyOrderDetailsResponse(pharmacy = Pharmacy(
            dugHours = listOf(
                DugHour(
                    openTime = BannerUtils.getString(R.string.nine_am_24_hours),
                    closeTime = BannerUtils.getString(R.string.one_pm_24_hours),
                ),
                DugHour(
                    openTime = BannerUtils.getString(R.string.one_forty_five_pm_24_hours),
                    closeTime = BannerUtils.getString(R.string.eight_pm_24_hours),
                )
            )
        ))

    // Premium plan for premium-only stores or oversized carts at hybrid stores
    private val slotPlan: String
        get() = if (!premiumOnly && (!hybridStore || !oversizedCart)) "STANDARD" else "PREMIUM"

    /**
     * Semi-bold while the reserved tile is preselected, regular otherwise.
     */
    @get:Bindable
    val reservedSlotDateTimeStyle: Int
        get() = if (preselectReserveSlot) com.dornerel.andztp.R.font.nunito_sans_semi_bold
        else com.dornerel.andztp.R.font.nunito_sans_regular

    @Bindable
    fun getPlanDuration(): String {
        return planDuration ?: ""
    }

    fun getSfPlanPrice(planPrice: String?): String {
        return planPrice ?: ""
    }

    fun isPrebookMode(): Boolean {
        return mode == PREBOOK_MODE
    }

    fun isRescheduleOrderMode(): Boolean {
        return mode == RESCHEDULE_ORDER_MODE
    }

    fun isPremiumSlotReserved(): Boolean? {
        return this.isPremiumSlotReserved
    }

    /** Set from the slot selector arguments when a premium slot is already reserved. */
    var premiumSlotReserved: Boolean?
        get() = this.isPremiumSlotReserved
        set(value) {
            // Writes the same backing field that isPremiumSlotReserved() returns.
            this.isPremiumSlotReserved = value
        }

    /**
     * Hands out the mutable list, so callers can replace the slot rows directly.
     */
    fun get_slotTimesList(): MutableLiveData<List<OrderSlotTime>> {
        return _slotTimesList
    }

    fun getUpdateUCAPref(): MutableLiveData<DataWrapper<ProfileResponse>> {
        return updateUCAPref
    }

    /**
     * This overload ignores its arguments; clicks are handled by the view-based overload.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    enum class ShoppingMode {
        DEFAULT, PREBOOK, CHECKOUT, FULFILLMENT
    }
}
