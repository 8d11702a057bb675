package com.gg.uma.feature.slotselector.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlin.Pair

class SlotSelectorViewModel : BaseViewModel(), OnClick<Any> {

    /**
     * Whether the checkout alcohol restriction flag is enabled; resolved once on first use.
     */
    private val isCheckoutAlcoholRestrictionFlagEnabledLazy = lazy {
        Utils.isCheckoutAlcoholRestrictionFlagEnabled()
    }

    // list of live events for LiveData observed on the client
    private lateinit var slotTimesList: LiveData<List<OrderSlotTime>>
    /**
     * Every lateinit here must be assigned before the layout reads a bindable getter;
     * isDugCutOffShown and the slot-type getters read slotTimesList and _showProgressBar and would
     * throw UninitializedPropertyAccessException otherwise.
     */
    internal lateinit var _showProgressBar: MutableLiveData<Boolean>
    internal lateinit var _slotReserved: SingleLiveEvent<Boolean>
    private lateinit var _updateServiceTypeComplete: SingleLiveEvent<Boolean>
    private lateinit var _launchStorePicker: SingleLiveEvent<Any>
    private lateinit var _launchAddressForm: SingleLiveEvent<Any>
    private lateinit var _launchAddressBook: SingleLiveEvent<Any>
    private lateinit var _launchFPCheckout: SingleLiveEvent<Any>
    private lateinit var _launchGoBack: SingleLiveEvent<Any>
    private lateinit var _handleSlotReservation: SingleLiveEvent<Any>
    private lateinit var _handleInfoIconClick: SingleLiveEvent<Any>
    private lateinit var _updatePrefsErrorMsg: SingleLiveEvent<Pair<String, String>>
    private lateinit var _eliteSlotAvailability: MutableLiveData<Boolean>
    private lateinit var _eliteSlotSelected: MutableLiveData<Boolean>
    private lateinit var _eliteSlotsApiErrorMsg: SingleLiveEvent<Pair<String, String>>
    private lateinit var _navigateToFpPrebookPlans: SingleLiveEvent<Any>
    private lateinit var _fpPrebookBannerVisibility: MutableLiveData<Boolean>

    val slotReserved: LiveData<Boolean> get() = _slotReserved
    val updateServiceTypeComplete: LiveData<Boolean> get() = _updateServiceTypeComplete
    val launchStorePicker: LiveData<Any> get() = _launchStorePicker
    val launchAddressForm: LiveData<Any> get() = _launchAddressForm
    val launchAddressBook: LiveData<Any> get() = _launchAddressBook
    val launchFPCheckout: LiveData<Any> get() = _launchFPCheckout
    val launchGoBack: LiveData<Any> get() = _launchGoBack
    val handleSlotReservation: LiveData<Any> get() = _handleSlotReservation
    val handleInfoIconClick: LiveData<Any> get() = _handleInfoIconClick
    val updatePrefsErrorMsg: LiveData<Pair<String, String>> get() = _updatePrefsErrorMsg
    val eliteSlotAvailability: LiveData<Boolean> get() = _eliteSlotAvailability
    val eliteSlotSelected: LiveData<Boolean> get() = _eliteSlotSelected
    val eliteSlotsApiErrorMsg: LiveData<Pair<String, String>> get() = _eliteSlotsApiErrorMsg
    val navigateToFpPrebookPlans: LiveData<Any> get() = _navigateToFpPrebookPlans
    val fpPrebookBannerVisibility: LiveData<Boolean> get() = _fpPrebookBannerVisibility

    private var pageStyle: PageStyle? = null
    private var orderType: Int = 0
    private var alcoholRestricted: AlcoholDataState? = null
    private var mode = 0
    private var ctaButtonVisibile: Boolean = false
    private var isFPCheckoutShown = false
    private var fpUserSubscriptionText: String? = null
    private var hasOneHourDugTextShown = false
    private var flashSlotOneHourDugLegalMessage = false
    private var unAvailableFlashSlotReleaseCode = false
    private var isDugCutOffShown = false
    private var selectedEliteSlot: OrderSlotTime? = null

    private var slotSelected = false
    private var isInitialDeliveryPage = false
    private var showSlotPills = false
    private var isMoreDeliveryTimes = false

    private var selectedMorePill: MoreOptionSlotMode? = null

    enum class MoreOptionSlotMode {
        STANDARD,
        PREMIUM
    }

    /**
     * LOADING counts as neither restricted nor known-clear, so getRestrictedItemsMessageVisibility
     * hides the restricted-items message while loading unless the state is already RESTRICTED.
     */
    enum class AlcoholDataState { LOADING, RESTRICTED, NOT_RESTRICTED }

    private var deliveryAddress: String? = null
    private var pickupStore: DugObject? = null
    private var showFlashSlot = false
    private var isFlashSlotUnavailable = false
    private var savedSlotSelection: OrderSlotTime? = null
    private var fPBenefitsData: Benefits? = null
    private var isPickupOrDeliveryUnavailableForZip = false
    private var hasRestrictedItems: Boolean = false

    @Bindable
    fun isMoreDeliveryTimes(): Boolean {
        // orderType 1 is the delivery type (setDeliveryAddress only notifies for it). Mode 3
        // qualifies only when premium delivery is enabled; modes 1 and 2 always qualify.
        return pageStyle == PageStyle.MORE_DELIVERY &&
               orderType == 1 &&
               (mode == 2 ||
                mode == 1 ||
                (isPremiumDeliveryEnabled() && mode == 3))
    }

    @Bindable
    fun isInitialDeliveryPage(): Boolean {
        return pageStyle == PageStyle.DELIVERY_ELITE &&
                orderType == 1 &&
                (mode == 2 || mode == 1)
    }

    fun isCheckoutAlcoholRestrictionFlagEnabled(): Boolean =
        isCheckoutAlcoholRestrictionFlagEnabledLazy.value

    @Bindable
    fun getShouldShowNewAlcoholRestrictionMessage(): Boolean {
        // The new restriction message should be displayed only if the feature flag is enabled
        // and alcohol is restricted.
        return isCheckoutAlcoholRestrictionFlagEnabled() && isAlcoholRestricted()
    }

    fun isAlcoholRestricted(): Boolean = alcoholRestricted == AlcoholDataState.RESTRICTED

    @Bindable
    fun getRestrictedItemsMessageVisibility(): Boolean {
        // With the flag on, restricted items are shown only after loading ends, but a RESTRICTED
        // state shows the message even without restricted items. With the flag off, only
        // hasRestrictedItems counts.
        return if(isCheckoutAlcoholRestrictionFlagEnabled()) {
            (alcoholRestricted != AlcoholDataState.LOADING && hasRestrictedItems) || isAlcoholRestricted()
        }else hasRestrictedItems
    }

    /**
     * Re-notifies every binding that depends on orderType or the address, since the setters below
     * only notify for the order type current at the time of the call.
     */
    fun notifyOrderMessages() {
        notifyPropertyChanged(BR.addressToDisplay)
        notifyPropertyChanged(BR.addressToDisplayAdaText)
        notifyPropertyChanged(1671)
        notifyPropertyChanged(28)
        notifyPropertyChanged(27)
        notifyPropertyChanged(475)
        notifyPropertyChanged(1470)
        notifyPropertyChanged(1469)
        notifyPropertyChanged(BR.pickupOrDeliveryUnavailableForZip)
        notifyPropertyChanged(BR.pickupOrDeliveryUnavailableForZipErrorText)
        notifyPropertyChanged(BR.fPCheckoutShown)
    }

    /**
     * Pickup only (orderType 2), needs at least one slot, and a null progress value counts as not
     * loading.
     */
    @Bindable
    fun isDugCutOffShown() = orderType == 2 && slotTimesList.value?.isNotEmpty() == true && _showProgressBar.value != true

    fun setHasOneHourDugTextShown(value: Boolean) {
        hasOneHourDugTextShown = value
        notifyPropertyChanged(722)
    }

    fun setFlashSlotOneHourDugLegalMessage(value: Boolean) {
        flashSlotOneHourDugLegalMessage = value
        notifyPropertyChanged(BR.flashSlotOneHourDugLegalMessage)
    }

    //This method will be used in layout file using binding data variable
    @Bindable
    fun getFlashSlotForMoreDelivery(): Boolean =
        !slotTimesList.value?.find { it.type == EliteSlotType.FLASH.toString() }.isNull

    fun getBestValueSlotForMoreDelivery(): Boolean =
        !slotTimesList.value?.find { it.type == EliteSlotType.BEST.toString() }.isNull

    fun getFastestSlotForMoreDelivery(): Boolean =
        !slotTimesList.value?.find { it.type == EliteSlotType.FASTEST.toString() }.isNull

    @Bindable
    fun getPremiumSlotForMoreDelivery(): Boolean =
        selectedMorePill == MoreOptionSlotMode.PREMIUM ||
                !slotTimesList.value?.find { it.type == EliteSlotType.PREMIUM.toString() }.isNull

    @Bindable
    fun getUnAvailableFlashDeliverySlotForMoreDelivery(): Boolean {
        return orderType == 1 &&
                (mode == 2 || mode == 1) &&
                Utils.isFlashUnavailableSlotV2Enabled() &&
                !slotTimesList.value?.find { it.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }.isNull
    }

    @Bindable
    fun getUnAvailableFlashSlotIdForMoreDelivery(): String =
        slotTimesList.value?.firstOrNull { it.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }?.slotId
            ?: ""

    @Bindable
    fun getUnAvailableFlashDugSlotForMoreDelivery(): Boolean =
        isFlashDugFlagEnabled(getServiceTypeValue())
                && (mode == 2 || mode == 1)
                && !slotTimesList.value?.find { it.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }.isNull

    @Bindable
    fun getUnAvailableFlashSlotForMoreSection(): Boolean =
        getUnAvailableFlashDeliverySlotForMoreDelivery() || getUnAvailableFlashDugSlotForMoreDelivery()

    fun setUnAvailableFlashSlotReleaseCode(value: Boolean) {
        unAvailableFlashSlotReleaseCode = value
        notifyPropertyChanged(BR.unAvailableFlashSlotReleaseCode)
    }

    fun addSlotListFooter()
    {
        notifyPropertyChanged(475)
        notifyPropertyChanged(1470)
        notifyPropertyChanged(1469)
        notifyPropertyChanged(BR.flashSlotForMoreDelivery)
        notifyPropertyChanged(BR.unAvailableFlashSlotIdForMoreDelivery)
        notifyPropertyChanged(BR.unAvailableFlashDeliverySlotForMoreDelivery)
        notifyPropertyChanged(BR.unAvailableFlashDugSlotForMoreDelivery)
        notifyPropertyChanged(BR.unAvailableFlashSlotForMoreSection)
    }
    fun setSelectedEliteSlot(value: OrderSlotTime?) {
        selectedEliteSlot = value
        notifyPropertyChanged(BR.showDisplayCheckoutByTimeTS)
        notifyPropertyChanged(BR.showDisplayCheckoutByTimeTSWithBackground)
        notifyPropertyChanged(1469)
        notifyPropertyChanged(1454)
        notifyPropertyChanged(1414)
        notifyPropertyChanged(245)
    }

    @Bindable
    fun getShowDisplayCheckoutByTimeTS(): Boolean =
        if (isInitialDeliveryPage()) {
            // Only on the initial delivery page, and only once a slot is selected that has a
            // non-empty checkout-by text.
            selectedEliteSlot?.displayCheckoutByTimeTS?.isEmpty() == false && slotSelected == true
        } else {
            false
        }

    @Bindable
    fun getCheckoutByTimeTS(): String =
        if (getShowDisplayCheckoutByTimeTSWithBackground()) {
            savedSlotSelection?.displayCheckoutByTimeTS ?: ""
        } else if (getShowDisplayCheckoutByTimeTS()) {
            selectedEliteSlot?.displayCheckoutByTimeTS ?: ""
        } else {
            ""
        }

    @Bindable
    fun getShowDisplayCheckoutByTimeTSWithBackground(): Boolean =
        if (isInitialDeliveryPage()) {
            false
        } else {
            // getCtaButtonVisibile is always true while the order type is unchanged, so only a
            // type change can hide this.
            savedSlotSelection?.displayCheckoutByTimeTS?.isEmpty() == false && slotSelected && getCtaButtonVisibile()
        }

    @Bindable
    fun getShouldElevateConfirmButtonContainer(): Boolean {
        // && binds tighter than ||, so this is (background shown and no slot pills) or the
        // prescription refill text.
        return getShowDisplayCheckoutByTimeTSWithBackground() && showSlotPills == false || getShouldShowPrescriptionRefillsDugSlotSelectedText()
    }

    fun setDeliveryAddress(value: String?) {
        deliveryAddress = value
        // Only the address for the current order type is displayed, so a change to the other
        // type's address needs no refresh.
        if (orderType == 1) {
            notifyPropertyChanged(BR.addressToDisplay)
            notifyPropertyChanged(BR.addressToDisplayAdaText)
            notifyPropertyChanged(28)
            notifyPropertyChanged(27)
        }
    }

    fun setPickupStore(value: DugObject?) {
        pickupStore = value
        if (orderType == 2) {
            notifyPropertyChanged(BR.addressToDisplay)
            notifyPropertyChanged(BR.addressToDisplayAdaText)
            notifyPropertyChanged(28)
            notifyPropertyChanged(27)
        }
    }

    @Bindable
    fun getAddressToDisplay() =
        if (orderType == 2) {
            pickupStore?.fullAddress?.run {
                // Each newline and the spaces before it become ", ", then the last comma-separated
                // part is dropped. "1 Main St \nTown\nCA 90000" gives "1 Main St, Town". A string
                // without commas is returned whole.
                Regex(" *\n").replace(this, ", ")
                    .substringBeforeLast(",")
            } ?: ""
        } else {
            // Unlike the pickup branch, this yields null rather than "" when no delivery address
            // is set.
            deliveryAddress?.run {
                Regex(" *\n").replace(this, ", ")
                    .substringBeforeLast(",")
            }
        }

    @Bindable
    fun getAddressToDisplayAdaText(): String =
        String.format(Settings.GetSingltone().appContext.getString(R.string.address_to_display_ada_text), getAddressToDisplay())

    @Bindable
    fun getSlotSelectorIcon(): Drawable? =
        ContextCompat.getDrawable(
            Settings.GetSingltone().appContext, when(orderType) {
                2 -> R.drawable.ic_slot_selector_store
                else -> R.drawable.ic_slot_selector_pin
            })

    @Bindable
    fun getPickupOrDeliveryUnavailableForZipErrorText(): String =
        if (orderType == 1) {
            Settings.GetSingltone().appContext.getString(R.string.delivery_address_unavailable)
        } else {
            // Every non-delivery order type uses the cross-banner text, filled with that type's
            // display text.
            String.format(
                Settings.GetSingltone().appContext.getString(R.string.checkout_zip_cross_banner_fulfillment_error),
                OrderType.fromCode(orderType).displayText
            )
        }

    @Bindable
    fun getShouldShowFlashSlot(): Boolean =
        !isFlashSlotUnavailable && isInitialDeliveryPage() && showFlashSlot

    @Bindable
    fun isPickupOrDeliveryUnavailableForZip() =
        if (isOrderTypeChanged()) {
            isPickupOrDeliveryUnavailableForZip
        } else {
            false
        }

    fun setPickupOrDeliveryUnavailableForZip(value: Boolean) {
        isPickupOrDeliveryUnavailableForZip = value
        notifyPropertyChanged(BR.pickupOrDeliveryUnavailableForZip)
    }

    @Bindable
    fun getCtaButtonVisibile() =
        if (isOrderTypeChanged()) {
            ctaButtonVisibile
        } else {
            true
        }

    fun setFPCheckoutShown(value: Boolean) {
        isFPCheckoutShown = value
        notifyPropertyChanged(BR.fPCheckoutShown)
    }

    fun setFpUserSubscriptionText(value: String?) {
        fpUserSubscriptionText = value
        notifyPropertyChanged(BR.fpUserSubscriptionText)
    }

    fun setFPBenefitsData(value: Benefits?) {
        fPBenefitsData = value
        notifyPropertyChanged(BR.fPBenefitsData)
        notifyPropertyChanged(731)
        notifyPropertyChanged(730)
        notifyPropertyChanged(106)
        notifyPropertyChanged(648)
        notifyPropertyChanged(646)
        notifyPropertyChanged(645)
    }

}
