package com.gg.uma.feature.slotselector.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.DugHour
import com.dornerel.mcommerce.android.model.order.Pharmacy
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerModel
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import java.util.Date

// This file shows one part of the SlotSelectorViewModel class. This part covers the
// slot fields and their accessors, the slot plan and pharmacy helpers, and the click handler.
// Members declared in other parts that this part uses:
// private var addOrEditAddressADAString: String?
// private var addOrEditAddressString: String?
// private var addressToDisplay: String?
// private var bestValueSlotForMoreDelivery: Boolean
// private var isDugCutOffShown: Boolean
// private var isExtendedTrialDuration: Boolean
// private var isFPCheckoutShown: Boolean
// private var isFlashSlotUnavailable: Boolean
// private var isFlashUnavailableAfterHours: Boolean
// private var isFpNoFreeTrialUser: Boolean
// private var isFpSignUpFlow: Boolean
// private var isPremiumSlotReserved: Boolean?
// private var isPremiumSmallBannerShown: Boolean
// private var isReserveSlotFirstTime: Boolean
// private var isReturningCustomer: Boolean
// private var validateZipCode: ZipValidationResponse?
// private val _slotTimesList: MutableLiveData<List<OrderSlotTime>>
// private val updateUCAPref: MutableLiveData<DataWrapper<ProfileResponse>>
// private var isExistingFpUser: ObservableField<Boolean>
// private var ctaButtonVisibile: Boolean
// fun getPrescriptionRefillsDugText(): String
// companion object (Companion)
class SlotSelectorViewModel : BaseViewModel(), OnClick<Any> {
    @get:Bindable
    var orderType: Int = 0
    val daysList: LiveData<List<OrderSlotDate>>
    val slotTimesList: LiveData<List<OrderSlotTime>>
    private var initialServiceType: String? = null
    private var pickupStore: DugObject? = null
    var reservedSlotResponse: DataWrapper<List<Promotion>>? = null
    var premiumSlot: OrderSlotTime? = null
    var bestValueSlot: OrderSlotTime? = null
    var fastestSlot: OrderSlotTime? = null
    var flashSlot: OrderSlotTime? = null
    var flashUnavailableSlot: OrderSlotTime? = null
    var deliveryAddress: String? = null
        private set
    var savedSlotSelection: OrderSlotTime? = null
        private set
    var reservedSlot: SlotDetails? = null
        private set
    private var selectedEliteSlot: OrderSlotTime? = null
    private var hybridStore: Boolean = false
    var hasRestrictedItems: Boolean = false
        private set
    private var zipCode: String? = null
    private var storeId: String? = null
    private var deliveryStoreId: String? = null
    /**
     * The private setters on this and the following flags mean only this class changes them, while
     * views and fragments read them.
     */
    var shouldDisableBottomSheetDrag = false
        private set
    var refreshCart = false
        private set
    var sendScreenLoadAfterMoreDeliveryClick = false
        private set
    val showProgressBar: LiveData<Boolean>

    val showSnackbarToast: LiveData<String>
    var reservedSlotString: String? = null
        private set
    /**
     * The LiveData properties without initializers are assigned while the object is built. They
     * are exposed read-only.
     */
    val dugCutOffTime: LiveData<String>
    var cartId: String? = null

    /**
     * Has no initializer here, so a value has to be assigned while the object is built.
     */
    var alcoholRestricted: AlcoholDataState

    @get:Bindable
    var checkoutData: Checkout? = null
        private set

    private var oversizedCart = false
    private var premiumOnly = false
    private var premiumPillIsClicked = false

    var itemRetailSect: String? = null
        private set
    var orderId: String? = null
        private set
    /**
     * Stays 0.0 until a cart total is stored, so a zero can mean either "not loaded" or an empty
     * cart.
     */
    var cartTotal: Double = 0.0

    var hasAlcohol: Boolean? = null
        private set

    var showDUGEndTime: Boolean? = null
        private set
    var pageStyle: PageStyle? = null

    var todaysDate: Date? = null
    var selectedDate: OrderSlotDate? = null
        private set
    var mode: Int = 0
        private set
    var deliveryType: Int = 0
    var nonFormattedReservedSlotDateTime: String? = null
        private set

    private var subscriptionDetails: SubscriptionPlansDetails? = null

    @get:Bindable
    var fpContextualBannerVisibility: Boolean? = null
        private set
    @get:Bindable
    var fpEnrolledBannerVisibility: Boolean? = null
        private set
    @get:Bindable
    var fpUserSubscriptionText: String? = null
        private set
    @get:Bindable
    var fPBenefitsData: Benefits? = null
        private set

    private var planDuration: String? = null

    //preselect and show variables
    @get:Bindable
    var preselectPremiumSlot = false
        private set
    @get:Bindable
    var preselectFlashSlot = false
        private set
    @get:Bindable
    var showFlashSlot = false
        private set
    @get:Bindable
    var preselectReserveSlot = false
        private set
    @get:Bindable
    var showMoreTimesReserveSlot = false
        private set
    @get:Bindable
    var reservedSlotFeeWaived = false
        private set
    @get:Bindable
    var preselectBestSlot = false
        private set
    @get:Bindable
    var preselectFastestSlot = false
        private set
    @get:Bindable
    var showBestSlot = false
        private set
    @get:Bindable
    var showFastestSlot = false
        private set
    @get:Bindable
    var showPremiumSlot = false
        private set
    @get:Bindable
    var showSlotPills = false
        private set

    // Only reported for an active FP user while the reserved slot is preselected
    @get:Bindable
    var reservedSlotActiveFPUser = false
        get() = if (preselectReserveSlot) field else false
        /**
         * The stored value survives while the reserved slot is not preselected. Preselecting it
         * again brings back the earlier value without a new assignment.
         */
        private set

    @get:Bindable
    var bestSlotActiveFPUser = false
        private set
    @get:Bindable
    var fastestSlotActiveFPUser = false
        private set
    @get:Bindable
    var flashSlotActiveFPUser = false
        private set
    @get:Bindable
    var premiumSlotActiveFPUser = false
        private set
    @get:Bindable
    var premiumDeliveryBannerVisibility = false
        private set
    @get:Bindable
    var unAvailableFlashSlotReleaseCode = false
        private set
    @get:Bindable
    var slotSelected = false
        private set

    private var serviceTypeUpdated = false

    val deliveryTypePreferences: DeliveryTypePreferences
    var fPRepository: com.dornerel.mcommerce.android.repository.FPRepository? = null

    private var premiumReservedSlot: Boolean = false

    @get:Bindable
    var showFlashDugLegalDisclaimer = false
        private set

    @get:Bindable
    var flashSlotOneHourDugLegalMessage = false
    @get:Bindable
    var hasOneHourDugTextShown = false

    val flashDugMarketingBannerAvailable = SingleLiveEvent<FlashMarketingBannerModel>()
    val flashDeliveryMarketingBannerAvailable = SingleLiveEvent<FlashMarketingBannerModel>()

    @get:Bindable
    var fastestSlotDateTime: String? = null
        private set
    @get:Bindable
    var flashSlotDateTime: String? = null
        private set
    @get:Bindable
    var bestSlotDateTime: String? = null
        private set
    @get:Bindable
    var flashSlotFee: String? = null
        private set
    var flashSlotFpSubscriptionDeliveryFee: String? = null
        private set
    @get:Bindable
    var fastestSlotFee: String? = null
        private set
    @get:Bindable
    var bestSlotFee: String? = null
        private set
    @get:Bindable
    var reservedSlotFee: String? = null
        private set
    val flashText: String
    @get:Bindable
    var premiumSlotDateTime: String? = null
        private set
    @get:Bindable
    var premiumSlotFee: String? = null
        private set
    var slotFullDayContentDescription: String? = null
        private set
    var flashUnavailableSlotFullDay: String? = null
        private set
    /**
     * Stays 0 until set, and 0 allows no days.
     */
    var maxSlotDays: Int = 0
        private set

    enum class MoreOptionSlotMode {
        STANDARD, PREMIUM
    }

    /**
     * Starts on the standard pill until a premium choice moves it.
     */
    @get:Bindable
    var selectedMorePill: MoreOptionSlotMode = MoreOptionSlotMode.STANDARD
        private set

    @get:Bindable
    var premiumDiscountedSlotFee: String? = null
        private set

    @get:Bindable
    var reservedSlotDiscountedFee: String? = null
        private set

    @get:Bindable
    var flashUnavailableErrorMessage: String? = null
        private set

    @get:Bindable
    var flashUnavaialbleSlotDateTime: String? = null
        private set

    var fpCheckoutFlowABTestFlag = false
        private set

    /**
     * LOADING covers the time before the restriction is known. Treat it as neither allowed nor
     * restricted.
     */
    enum class AlcoholDataState {
        LOADING, RESTRICTED, NOT_RESTRICTED
    }

    /**
     * Read from resources on each access, so it follows the current resources.
     */
    val prescriptionRefillsDugSlotSelectedText: String
        get() = BannerUtils.getString(R.string.uma_slots_prescription_refill_dug_slot_selected_text)

    /**
     * Every hyphen becomes "and" with no spaces added. "A - B" reads "A and B", but "A-B" becomes
     * "AandB", so the source text must carry its own spaces.
     */
    val prescriptionRefillsDugTextContentDescription: String
        get() = getPrescriptionRefillsDugText().replace("-", "and")

    /**
     * A getter, so every read builds a new response and reads the four hour strings again. It
     * holds two pickup windows, and the gap between the first window's end and the second's start
     * is not offered.
     */
    private val pharmacyOrderDetailsResponse
        get() = PharmacyOrderDetailsResponse(pharmacy = Pharmacy(
            dugHours = listOf(
                DugHour(
                    fromTime = BannerUtils.getString(R.string.nine_am_24_hours),
                    toTime = BannerUtils.getString(R.string.one_pm_24_hours),
                ),
                DugHour(
                    fromTime = BannerUtils.getString(R.string.one_forty_five_pm_24_hours),
                    toTime = BannerUtils.getString(R.string.eight_pm_24_hours),
                )
            )
        ))

    // Premium plan for premium-only stores or oversized carts at hybrid stores
    private val slotPlan: String
        get() = if (!premiumOnly && (!hybridStore || !oversizedCart)) "STANDARD" else "PREMIUM"

    @get:Bindable
    val flashSlotFeeDetails: String?
        get() = if (flashSlotActiveFPUser) flashSlotFpSubscriptionDeliveryFee else flashSlotFee

    /**
     * Semi-bold marks the reserved slot as chosen. This must flip together with
     * preselectReserveSlot, or the text weight and the selection state disagree.
     */
    @get:Bindable
    val reservedSlotDateTimeStyle: Int
        get() = if (preselectReserveSlot) com.dornerel.andztp.R.font.nunito_sans_semi_bold
        else com.dornerel.andztp.R.font.nunito_sans_regular

    /**
     * Null becomes an empty string, so a binding never receives null.
     */
    @Bindable
    fun getPlanDuration(): String {
        return planDuration ?: ""
    }

    /**
     * Passes the given price through and maps null to an empty string. It reads no state of this
     * class.
     */
    fun getSfPlanPrice(planPrice: String?): String {
        return planPrice ?: ""
    }

    /**
     * mode is a single Int, so prebook (2) and reschedule (4) can never both be true.
     */
    fun isPrebookMode(): Boolean {
        return mode == 2
    }

    fun isRescheduleOrderMode(): Boolean {
        return mode == 4
    }

    @Bindable
    fun getSelectedEliteSlot(): OrderSlotTime? {
        return this.selectedEliteSlot
    }

    @Bindable
    fun isReturningCustomer(): Boolean {
        return this.isReturningCustomer
    }

    fun isPremiumSlotReserved(): Boolean? {
        return this.isPremiumSlotReserved
    }

    fun isFpSignUpFlow(): Boolean {
        return this.isFpSignUpFlow
    }

    /**
     * Returns the field object itself, not a snapshot. Callers observe later changes and can also
     * set it.
     */
    fun isExistingFpUser(): ObservableField<Boolean> {
        return this.isExistingFpUser
    }

    @Bindable
    fun isExtendedTrialDuration(): Boolean {
        return this.isExtendedTrialDuration
    }

    @Bindable
    fun isFlashUnavailableAfterHours(): Boolean {
        return this.isFlashUnavailableAfterHours
    }

    @Bindable
    fun isFpNoFreeTrialUser(): Boolean {
        return this.isFpNoFreeTrialUser
    }

    fun isPremiumSmallBannerShown(): Boolean {
        return this.isPremiumSmallBannerShown
    }

    fun isReserveSlotFirstTime(): Boolean {
        return this.isReserveSlotFirstTime
    }

    fun getStoreId(): String? {
        return storeId
    }

    @Bindable
    fun getPremiumPillIsClicked(): Boolean {
        return this.premiumPillIsClicked
    }

    fun getHybridStore(): Boolean {
        return this.hybridStore
    }

    fun getOversizedCart(): Boolean {
        return this.oversizedCart
    }

    fun getPremiumOnly(): Boolean {
        return this.premiumOnly
    }

    fun getZipCode(): String? {
        return this.zipCode
    }

    fun getInitialServiceType(): String? {
        return this.initialServiceType
    }

    fun getPickupStore(): DugObject? {
        return this.pickupStore
    }

    fun getServiceTypeUpdated(): Boolean {
        return this.serviceTypeUpdated
    }

    fun setAddOrEditAddressADAString(addOrEditAddressADAString: String?) {
        this.addOrEditAddressADAString = addOrEditAddressADAString
    }

    fun setAddOrEditAddressString(addOrEditAddressString: String?) {
        this.addOrEditAddressString = addOrEditAddressString
    }

    fun setAddressToDisplay(addressToDisplay: String?) {
        this.addressToDisplay = addressToDisplay
    }

    fun setBestValueSlotForMoreDelivery(bestValueSlotForMoreDelivery: Boolean) {
        this.bestValueSlotForMoreDelivery = bestValueSlotForMoreDelivery
    }

    fun setCtaButtonVisibile(ctaButtonVisibile: Boolean) {
        this.ctaButtonVisibile = ctaButtonVisibile
    }

    fun setDugCutOffShown(isDugCutOffShown: Boolean) {
        this.isDugCutOffShown = isDugCutOffShown
    }

    fun getDeliveryStoreId(): String? {
        return this.deliveryStoreId
    }

    fun setDeliveryStoreId(deliveryStoreId: String?) {
        this.deliveryStoreId = deliveryStoreId
    }

    @Bindable
    fun isFPCheckoutShown(): Boolean {
        return isFPCheckoutShown
    }

    @Bindable
    fun getPremiumReservedSlot(): Boolean {
        return this.premiumReservedSlot
    }

    @Bindable
    fun isFlashSlotUnavailable(): Boolean {
        return isFlashSlotUnavailable
    }

    /**
     * Hands out the mutable holder behind slotTimesList. Anything posted here reaches every
     * observer of the read-only view.
     */
    fun get_slotTimesList(): MutableLiveData<List<OrderSlotTime>> {
        return _slotTimesList
    }

    /**
     * Exposes the mutable holder, so callers can post profile results as well as observe them.
     */
    fun getUpdateUCAPref(): MutableLiveData<DataWrapper<ProfileResponse>> {
        return updateUCAPref
    }
    /**
     * The inferred return type is nullable and is null until a validation result is stored.
     */
    fun getValidateZipCode() = validateZipCode

    @Bindable
    fun getSubscriptionDetails(): SubscriptionPlansDetails? {
        return subscriptionDetails
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }
}
