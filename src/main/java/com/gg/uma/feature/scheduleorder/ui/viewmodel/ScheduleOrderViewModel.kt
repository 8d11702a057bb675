/*
 * Backs the schedule-and-save order screen by turning the shared SNSOrderPreference state (slot,
 * address or store, payment, contact profile) and the CVV held in PaymentPreferences into
 * data-binding properties, each recomputed on every read rather than cached. After that shared
 * state changes, callers invoke updateProperties or an updateScheduleOrderViewModel overload so
 * bound views re-read the getters. Network work (terms, store lookup, subscription creation) runs
 * through the use case inside doInIo and reports back by posting to LiveData. Subscription
 * creation reads the terms version loaded by getTermsAndConditions and the product and frequency
 * fields set on this instance, so those must be filled in before createSubscription is called.
 */
package com.gg.uma.feature.scheduleorder.ui.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberUtils

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.PaymentUrl
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.gg.uma.feature.scheduleorder.model.Payments
import com.gg.uma.feature.scheduleorder.model.Profile
import com.gg.uma.feature.scheduleorder.model.SNSDeliveryStoreLocatorResponse
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.gg.uma.feature.scheduleorder.model.SnsAddress
import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.gg.uma.feature.scheduleorder.preference.ScheduleOrderPreference
import com.gg.uma.feature.scheduleorder.util.SNSPurposeARDeliveryUtil
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CartItems
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.Preferences
import com.gg.uma.feature.subscriptions.model.SaveScheduleFrequency
import com.gg.uma.feature.subscriptions.model.SaveScheduleStore
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptions.model.Subscription
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecase
import com.gg.uma.util.DateConversionUtils
import com.dornerel.coreui.util.CoreUiCardUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduleOrderViewModel(private val mContext: Context, private val mAccountRepository: AccountRepository, private var saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecase) : BaseViewModel(), PaymentUrl {
    val preferences = ScheduleOrderPreference(mContext)
    var scheduleOrderErrorStatus = false
    /**
     * Bitmask of finished progressive-flow steps; updateProgressiveSteps only ORs flags into it,
     * so flags set by earlier calls stay set.
     */
    var progressiveStepsCompleted = ProgressiveFlowSteps.NONE.progressiveFlowOrder
    /**
     * Fired by startProgressiveFlowDelayTimer; as a single-shot event it is not redelivered to a
     * new observer after it has been consumed.
     */
    val launchProgressiveFlow: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * The frequency, product and start-time fields are copied as-is into the cart item and
     * frequency of the subscription request, so they must be set before createSubscription.
     */
    var frequencyCount = 1

    var frequencyUnit = ""
    var productId = ""
    var productCount = 1
    var startTime = ""
    /**
     * Written only from createSubscription with postValue, which is safe from the IO worker; views
     * observe the read-only createSubscriptionApiOberver.
     */
    var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>> = MutableLiveData()
    val createSubscriptionApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes>>
        get() = _createSubscriptionApiOberver

    /**
     * Carries only a status (and a message on failure) from fetchSNSDeliveryStoreLocator; the
     * payload is always null.
     */
    val snsDeliveryStoreLocatorApiObserver: MutableLiveData<DataWrapper<String>> = MutableLiveData()
    val scheduleOrderLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the last successful terms response; its version is stamped into the payment preference
     * when the subscription request is built.
     */
    var termsAndConditionsLiveData: MutableLiveData<TermsAndConditionsResponse> = MutableLiveData()

    /**
     * Uses setValue, so this must be called on the main thread; emits true when a saved schedule
     * order exists and false otherwise.
     */
    fun getScheduleOrderPreference() {
        val scheduleOrderPreference = SNSOrderPreference.getSavedScheduleOrder()
        scheduleOrderLiveData.value = !scheduleOrderPreference.isNull()
    }

    @get:Bindable
    var dateAndTimeError = false
        get() {
            // True when there is no slot at all, or when any of day, start or end is null or
            // empty; the assigned backing value is never returned.
            return if (SNSOrderPreference.slotPreference.isNull()) {
                true
            } else {
                SNSOrderPreference.slotPreference?.let {
                    it.fulfillmentDay.isNullOrEmpty() || it.slotStartTS.isNullOrEmpty() || it.slotEndTS.isNullOrEmpty()
                } ?: false
            }
        }

    @get:Bindable
    val dateAndTime: String?
        get() = if (dateAndTimeError) {
            // Placeholder prompt shown instead of a slot while dateAndTimeError holds.
            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_select_date)
        } else {
            // For day "Monday", start "a" and end "b" this yields "Monday, a-b".
            SNSOrderPreference.slotPreference?.let {
                "${it.fulfillmentDay}, ${it.slotStartTS}-${it.slotEndTS}"
            }
        }

    @get:Bindable
    val address: String
        get() = if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) {
            SNSOrderPreference.deliveryAddress?.let {
                // address1 wins over address2; only when address1 is null is address2 used, and a
                // missing city leaves a trailing ", ".
                val address = it.address1 ?: it.address2 ?: ""
                val city = it.city ?: ""
                "$address, $city"
            } ?: Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
        } else {
            if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("", true)) {
                SNSOrderPreference.store?.let {
                    // A store without an address makes this let yield null, which falls through to
                    // the enter-address prompt.
                    it.address?.let { storeAddress ->
                        val address = storeAddress.address1 ?: storeAddress.address2 ?: ""
                        val city = storeAddress.city ?: ""
                        "$address, $city"
                    }
                } ?: Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
            } else {
                Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
            }
        }

    val serviceType: String
        @Bindable
        get() {
            // Raw fulfillment type value; it is uppercased when placed in the subscription
            // request.
            return SNSOrderPreference.getDeliveryFulfillmentType()?.value ?: ""
        }

    @get:Bindable
    val orderAddress: String?
        get() = if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) {
            SNSOrderPreference.deliveryAddress?.let {
                it.run {
                    "${address1.orEmpty()} ${address2.orEmpty()}\n${city.orEmpty()}, ${state.orEmpty()} ${zipCode.orEmpty()}"
                }
            }
        } else {
            if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("", true)) {
                SNSOrderPreference.store?.let {
                    it.address?.run {
                        "${address1.orEmpty()} ${address2.orEmpty()}\n${city.orEmpty()}, ${state.orEmpty()} ${zipCode.orEmpty()}"
                    }
                }
            } else {
                Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
            }
        }

    @get:Bindable
    var addressErrorStatus = false
        get() {
            // Only a delivery order can be in error: true when there is no delivery address or its
            // zip is null or empty; pickup is never flagged.
            return if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) {
                SNSOrderPreference.deliveryAddress?.zipCode.isNullOrEmpty()
            } else
                false
        }

    @get:Bindable
    var zipCode = ""
        get() {
            // Like city below, the getter re-derives the value from the delivery address or pickup
            // store on every read and ignores anything assigned.
            return if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) {
                SNSOrderPreference.deliveryAddress?.let {
                    it.zipCode ?: ""
                } ?: ""
            } else {
                if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("", true)) {
                    SNSOrderPreference.store?.let {
                        it.address?.let {
                            it.zipCode ?: ""
                        }
                    } ?: ""
                } else {
                    ""
                }
            }
        }

    @get:Bindable
    var city = ""
        get() {
            return if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) {
                SNSOrderPreference.deliveryAddress?.let {
                    it.city ?: ""
                } ?: ""
            } else {
                if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("", true)) {
                    SNSOrderPreference.store?.let {
                        it.address?.let {
                            it.city ?: ""
                        }
                    } ?: ""
                } else {
                    ""
                }
            }
        }

    @get:Bindable
    var addressError = true
        get() {
            // Address is considered missing exactly when address fell back to the enter-address
            // prompt, so this tracks every fallback branch of that getter.
            return address == Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
        }

    val addressIcon: Int
        @Bindable
        get() {
            // Anything other than delivery, including a null type, shows the pickup icon.
            return if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) R.drawable.ic_delivery else R.drawable.ic_uma_pickup
        }

    val addressHeader: String
        @Bindable
        get() {
            // Delivery gets the delivery header, an empty type value the pickup header, and other
            // values an empty header.
            return if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) {
                Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_delivery_header)
            } else
                if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("", true)) {
                    Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_pickup_header)
                } else ""
        }

    val confirmCvvVisibility: Boolean
        @Bindable
        get() {
            val payments = SNSOrderPreference.payments
            var visiblity = false
            payments?.let {
                // Card saved but CVV not yet entered in this session; no payments at all keeps
                // this false.
                visiblity = !it.token.isNullOrEmpty() && PaymentPreferences.instance.cvv.isNullOrEmpty()
            }
            return visiblity
        }

    @get:Bindable
    var tokenValue: String? = ""
        get() {
            // Returns null when there are no payments, an empty string when the token is empty,
            // and the token itself otherwise.
            val payments = SNSOrderPreference.payments
            return payments?.let {
                if (!it.token.isNullOrEmpty()) {
                    it.token
                } else ""
            }
        }

    val last4: String?
        @Bindable
        get() = try {
            // Takes the final four characters, e.g. token "abcd1234" gives "1234"; a token shorter
            // than four characters makes the start index negative, the substring throws, and the
            // catch returns an empty string.
            if (!tokenValue.isNullOrBlank()) {
                tokenValue?.substring(
                    tokenValue?.let { it.length - 4 } ?: 0
                )
            } else tokenValue
        } catch (e: Exception) {
            ""
        }

    val cardType: String?
        @Bindable
        get() {
            return try {
                val payments = SNSOrderPreference.payments
                // Null when no payment exists, empty when the card type is blank, otherwise the
                // PaymentPreferences formatting; any exception yields an empty string.
                if (payments == null) {
                    null
                } else if (payments.cardType.isNullOrBlank()) {
                    ""
                } else PaymentPreferences.instance.formatCardType(payments.cardType)
            } catch (e: Exception) {
                ""
            }
        }

    val paymentTitle: String
        @Bindable
        get() {
            // With a token, the title is just its last four characters.
            return if (tokenValue.isNullOrEmpty()) Settings.GetSingltone().appContext.getString(R.string.checkout_enter_payment_method)
            else last4 ?: ""
        }

    /**
     * A card counts as present only when the stored payment has a non-empty token; several payment
     * getters below switch on this.
     */
    fun isCardInfoPresent() = !SNSOrderPreference.payments?.token.isNullOrEmpty()

    val paymentTextColor: Int
        @Bindable
        get() {
            return if (isCardInfoPresent()) R.color.neutral_brown_text_color else R.color.app_theme_primary
        }

    val paymentMessageIcon: Int?
        @Bindable
        get() {
            // The card image is chosen from the formatted cardType; without a card the
            // unknown-card drawable is used.
            return if (isCardInfoPresent()) CoreUiCardUtils.getCardImage(cardType) else com.dornerel.andztp.R.drawable.ic_unknown_card
        }

    val paymentAlertVisibility: Boolean
        @Bindable
        get() {
            // Same condition as confirmCvvVisibility: token present and CVV missing.
            return SNSOrderPreference.payments?.token.isNullOrEmpty().not() && PaymentPreferences.instance.cvv.isNullOrEmpty()
        }

    val contactName: String
        @Bindable
        get() = SNSOrderPreference.profile?.name?.run {
            "${firstName?.lowercase(Locale.getDefault())?.capitalize()} ${lastName?.lowercase(Locale.getDefault())?.capitalize()}"
        } ?: ""

    val contactNameRedesign: String?
        @Bindable
        get() = if (contactNameRedesignError)
            Settings.GetSingltone().appContext.getString(R.string.checkout_contact_preview_enter_name)
        else contactName

    @get:Bindable
    var contactNameRedesignError = false
        get() {
            // Flags the name when the name utility reports it missing or when the joined result is
            // blank.
            return contactNameError || contactName.isNullOrBlank()
        }

    val contactNameError: Boolean
        @Bindable
        get() = SNSOrderPreference.profile?.name?.run {
            // Without a profile name this is false, and the blank check in
            // contactNameRedesignError covers that case instead.
            Utils.isNameNull(firstName, lastName)
        } ?: false

    val contactPhoneNumber: String
        @Bindable
        get() = SNSOrderPreference.profile?.phone?.number?.let { PhoneNumberUtils.formatNumber(it, "") }
            ?: UserPreferences(mContext).phoneNumber?.let { PhoneNumberUtils.formatNumber(it, "") } ?: ""

    val contactPhoneRedesign: String
        @Bindable
        get() = if (contactPhoneRedesignError)
            Settings.GetSingltone().appContext.getString(R.string.checkout_contact_preview_enter_phone)
        else contactPhoneNumber

    @get:Bindable
    var contactPhoneRedesignError = false
        get() {
            // Only a blank number counts as an error; the format of the number is not checked.
            return contactPhoneNumber.isNullOrBlank()
        }

    val contactEmailRedesign: String
        @Bindable
        get() = if (contactEmailRedesignError)
            Settings.GetSingltone().appContext.getString(R.string.checkout_contact_preview_enter_email)
        else contactEmail

    @get:Bindable
    var contactEmailRedesignError = false
        get() {
            // The blank check runs first, so an empty email never reaches the '@' split in
            // checkEmailHasDummyAddress.
            return (contactEmail.isNullOrBlank() || checkEmailHasDummyAddress(contactEmail))
        }

    val contactEmail: String
        @Bindable
        get() = SNSOrderPreference.profile?.email?.let {
            it.emailAddress
        } ?: ""

    val smsAlert: String
        @Bindable
        get() = SNSOrderPreference.profile?.textMe?.let {
            // Shows the subscribed text when the profile's text-me setting says messages will be
            // sent; no text-me setting shows the alert text.
            if (it.isMessageToBeSent())
                BannerUtils.getString(R.string.checkout_contact_preview_sms_subscribed)
            else BannerUtils.getString(R.string.checkout_contact_preview_sms_alert)
        } ?: BannerUtils.getString(R.string.checkout_contact_preview_sms_alert)

    val smsAlertIcon: Drawable?
        @Bindable
        get() = SNSOrderPreference.profile?.textMe?.let {
            // Green icon when subscribed, yellow when not, and an empty-margin drawable when there
            // is no text-me setting.
            if (it.isMessageToBeSent())
                Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_alert_green)
            else Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_alert_yellow)
        } ?: Settings.GetSingltone().appContext.getDrawable(R.drawable.empty_margin)

    val paymentError: Boolean
        @Bindable
        get() {
            // A payment counts as incomplete until both a payment record and a session CVV exist.
            return if (SNSOrderPreference.payments.isNull() || PaymentPreferences.instance.cvv.isNullOrEmpty()) true else false
        }

    val slotsError: Boolean
        /**
         * Only a missing slot counts here; a slot with empty fields passes this check although
         * dateAndTimeError reports it.
         */
        @Bindable
        get() = SNSOrderPreference.slotPreference.isNull()

    @get:Bindable
    var scheduleOrderError = true
        get() {
            // True when any one of the six checks fails; addressErrorStatus and dateAndTimeError
            // are not part of it.
            if (slotsError || (addressError) || (contactPhoneRedesignError) || (paymentError) || (contactNameError) || (contactEmailRedesignError)) {
                return true
            }
            return false
        }

    val slotAddressContentDesc: String
        @Bindable
        get() {
            // Accessibility text joining the label, header, address and slot text with spaces.
            return BannerUtils.getString(R.string.checkout_address_slot_content_description) + " " + addressHeader + " " + address + " " + dateAndTime
        }

    val paymentMessage: String
        @Bindable
        get() {
            // No token asks for a card, a token without CVV asks to confirm it, and a complete
            // payment shows nothing.
            return if (tokenValue.isNullOrEmpty()) {
                BannerUtils.getString(R.string.checkout_enter_credit_card)
            } else {
                if (PaymentPreferences.instance.cvv.isNullOrEmpty()) {
                    BannerUtils.getString(R.string.checkout_confirm_card_confirm)
                } else ""
            }
        }

    val paymentContentDesc: String
        @Bindable
        get() {
            if (isCardInfoPresent()) {
                val summaryText =
                    BannerUtils.getString(R.string.payment_title) + " " + BannerUtils.getString(R.string.ada_announce_button)
                // Fills the selected-card format string with the card type and the last-four
                // title, then appends the payment message.
                val contentDesc = String.format(BannerUtils.getString(R.string.sns_cc_selected), cardType, paymentTitle)
                return "$summaryText, $contentDesc, $paymentMessage"
            } else {
                val summaryText =
                    BannerUtils.getString(R.string.payment_title) + " " + BannerUtils.getString(R.string.ada_announce_button)
                return "$summaryText, $paymentMessage"
            }
        }

    val contactInfoContentDesc: String
        @Bindable
        get() {
            // Accessibility text built from the redesigned contact values, so prompts appear in
            // place of missing fields.
            return BannerUtils.getString(R.string.checkout_contact_info_content_description) + " " + contactNameRedesign + " " + contactEmailRedesign + " " + contactPhoneRedesign + " " + smsAlert
        }

    private fun checkEmailHasDummyAddress(emailAddress: String): Boolean {
        val domainName = emailAddress.split('@').get(1)
        val name = domainName.split('.').get(0)
        return name.lowercase(Locale.getDefault()).contains("dummy")
    }

    fun updateProgressiveSteps() {
        // CDP is always marked; each following flag is added only when its section has no error.
        progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.CDP.progressiveFlowOrder
        if (!addressErrorStatus) {
            progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.ADDRESS.progressiveFlowOrder
        }
        if (!dateAndTimeError) {
            progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.SLOT.progressiveFlowOrder
        }
        if (!tokenValue.isNullOrEmpty()) {
            // The CVV step is marked only when a card exists and the CVV prompt is not shown.
            progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.PAYMENT_CREDITCARD.progressiveFlowOrder
            if (!confirmCvvVisibility) {
                progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.PAYMENT_CVV.progressiveFlowOrder
            }
        }
        // Contact needs both phone and email to pass; the name is not checked here.
        if (!contactPhoneRedesignError && !contactEmailRedesignError) {
            progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.CONTACT.progressiveFlowOrder
        }
    }

    fun startProgressiveFlowDelayTimer() {
        // Runs in viewModelScope, so the one-second wait and the event are dropped if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            delay(1000)
            launchProgressiveFlow.call()
        }
    }

    fun updateScheduleOrderViewModel() {
        updateProperties()
    }

    fun updateScheduleOrderViewModel(updatedScheduleOrder: ScheduleOrderResponse?) {
        // Saves the new order before notifying, so the getters read the updated data when bound
        // views re-query them.
        SNSOrderPreference.saveScheduleOrder(updatedScheduleOrder)
        updateProperties()
    }

    // Ids are the generated BR values of the bound payment properties
    private fun updatePayment() {
        notifyPropertyChanged(1779)
        notifyPropertyChanged(873)
        notifyPropertyChanged(1127)
        notifyPropertyChanged(1126)
        notifyPropertyChanged(180)
        notifyPropertyChanged(1123)
        notifyPropertyChanged(1116)
    }

    // Ids are the generated BR values of the bound properties
    fun updateProperties() {
        notifyPropertyChanged(45)
        notifyPropertyChanged(44)
        notifyPropertyChanged(42)
        notifyPropertyChanged(41)
        notifyPropertyChanged(34)
        notifyPropertyChanged(379)
        notifyPropertyChanged(378)
        updatePayment()
        notifyPropertyChanged(296)
        notifyPropertyChanged(298)
        notifyPropertyChanged(297)
        notifyPropertyChanged(312)
        notifyPropertyChanged(316)
        notifyPropertyChanged(315)
        notifyPropertyChanged(286)
        notifyPropertyChanged(1655)
        notifyPropertyChanged(1656)
        notifyPropertyChanged(309)
        notifyPropertyChanged(310)
        notifyPropertyChanged(1906)
        notifyPropertyChanged(258)
        notifyPropertyChanged(1061)
        notifyPropertyChanged(1436)
        notifyPropertyChanged(1121)
        notifyPropertyChanged(1654)
        notifyPropertyChanged(1376)
        notifyPropertyChanged(1647)
    }

    fun updateScheduleOrder() {
        // With a delivery address, the same address is assigned back to the preference and
        // properties are notified twice; without one they are notified once.
        SNSOrderPreference.deliveryAddress?.run {
            SNSOrderPreference.deliveryAddress = arrayListOf(this).first()
            updateProperties()
        }
        updateProperties()
    }

    /**
     * Only a successful response with data is posted; failures leave the previous terms value in
     * place.
     */
    fun getTermsAndConditions() = doInIo {
        val response = saveScheduleSubscriptionUsecase.getTermsAndConditions()
        if (response.status == Status.SUCCESS) {
            response.data?.let {
                termsAndConditionsLiveData.postValue(it)
            }
        }
    }

    fun scheduleAddress(): SnsAddress? {
        // Returns null for any non-delivery order, an empty SnsAddress when delivery has no saved
        // address, and otherwise a copy of the delivery address.
        val deliveryType = SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)
        var snsAddress: SnsAddress? = null
        if (deliveryType) {
            val deliveryAddress = SNSOrderPreference.deliveryAddress
            if (deliveryAddress != null) {
                deliveryAddress.apply {
                    snsAddress = SnsAddress(
                        address1 = address1,
                        address2 = address2,
                        addressName = addressName,
                        zipCode = zipCode,
                        city = city,
                        state = state,
                        selectedBanner = selectedBanner,
                        notes = notes,
                        addressId = if (SNSPurposeARDeliveryUtil.isPurposeARDelivery(purposes)) {
                            // The address id is kept only when the address purposes already mark
                            // it for the AR delivery purpose; otherwise it is sent as null.
                            addressId ?: null
                        } else null,
                        addressType = addressType,
                        purposes = arrayListOf(
                            Purpose(
                                name = "AR_DELIVERY"
                            )
                        ),
                        isSelectedAddress = isSelectedAddress,

                        )
                }
            } else {
                snsAddress = SnsAddress()
            }

        }
        return snsAddress
    }

    fun createSubscription() {
        // Builds the request and calls the use case on the IO dispatcher; the response is posted
        // whether or not it succeeded.
        doInIo {
            val response = saveScheduleSubscriptionUsecase.fetchSaveScheduleSubscriptionList(
                SaveScheduleSubscriptionMethod.CREATE_SUBSCRIPTION, createSubscriptionRequestSaveAndScheduled()
            )
            response.data?.let {
                UserPreferences(Settings.GetSingltone().appContext).apply {
                    // On returned data, the subscription list is saved and the store id is taken
                    // from the first delivery store, or from the pickup store when not delivering.
                    setSaveScheduleSubscriptionsList(it)

                    arStoreId = (if (SNSOrderPreference.isDelivery()) SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId else SNSOrderPreference.store?.storeId).toString()

                }

            }
            _createSubscriptionApiOberver.postValue(response)
        }
    }

    private fun createSubscriptionRequestSaveAndScheduled(): CreateSubscriptionSaveScheduleRequest {
        // Modifies the Payments instance returned by the preference in place, since also returns
        // its receiver, adding the session CVV.
        val payments = SNSOrderPreference.payments?.also {
            it.cvv = PaymentPreferences.instance.cvv
        }

        // The chained also calls stamp the loaded terms version, the current time in the
        // yyyy-MM-dd'T'HH:mm:ss pattern, and the AUTO_REPLENISHMENT purpose onto that same payment
        // object.
        val saveOrderPreference = payments?.also { openedPref ->
            openedPref.termsVersionId = termsAndConditionsLiveData.value?.version
        }?.also { openedPref ->
            openedPref.termsVersionTS = TimeUtil.getFormattedDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss")
        }?.also { openedPref ->
            openedPref.primaryPurpose = "AUTO_REPLENISHMENT"
        }

        var contactProfile: Profile = Profile()

        contactProfile?.phone = SNSOrderPreference.profile?.phone
        // The phone number is reduced to digits only before sending.
        contactProfile?.phone?.number = StringUtils.getNumbersOnlyFromPhoneNumber(SNSOrderPreference.profile?.phone?.number)
        // Text-me settings are included only when the user changed the choice.
        if (SNSOrderPreference.profile?.textMe != null && SNSOrderPreference.profile?.textMe?.isChoiceChanged() == true) {
            contactProfile?.textMe = SNSOrderPreference.profile?.textMe
        }
        // Email is sent only when the saved order's email address is an empty string; a null
        // address in the saved order leaves it out.
        if (SNSOrderPreference.getSavedScheduleOrder()?.profile?.email?.emailAddress?.isEmpty() == true) {
            contactProfile?.email = SNSOrderPreference.profile?.email
        }
        contactProfile?.name = SNSOrderPreference.profile?.name
        val storeID: String? = if (SNSOrderPreference.isDelivery()) SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId else SNSOrderPreference.store?.storeId
        val banner: String? = if (SNSOrderPreference.isDelivery()) SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.banner else SNSOrderPreference.store?.banner
        // Without both a store id and a banner the request has no preferences at all; otherwise
        // store, address, type, slot and payment are all filled in.
        val preferences = if (storeID != null && banner != null) Preferences(
            store = SaveScheduleStore(
                storeId = storeID,
                banner = banner,
            ),
            address = scheduleAddress(),
            fulfillmentType = FulfillmentType(value = serviceType.uppercase()),
            slotPreference = slotPreference(),
            payment = saveOrderPreference ?: Payments(),
        ) else null
        // Start time, count, product id and frequency come straight from the mutable fields of
        // this ViewModel.
        val cartItems: CartItems = CartItems(startTime, productCount, productId, true, frequency = SaveScheduleFrequency(frequencyCount, frequencyUnit))
        val subscription = Subscription(cartItems = arrayListOf(cartItems))
        return CreateSubscriptionSaveScheduleRequest(isSchedule = true, preferences = preferences, subscription = subscription, profile = contactProfile)
    }

    fun getPaymentUrl(): String? {
        // Delegates to the PaymentUrl implementation with the auto-replenishment purpose.
        return getPaymentUrl(mAccountRepository, "AUTO_REPLENISHMENT")
    }

    /**
     * Converts the stored display slot into request form: the day is capitalised, times go through
     * getFormattedSlotTime and the slot length through getFormattedSlotType.
     */
    private fun slotPreference(): SlotPreference = SlotPreference(
        fulfillmentDay = SNSOrderPreference.slotPreference?.fulfillmentDay?.capitalize(),
        slotStartTS = getFormattedSlotTime(SNSOrderPreference.slotPreference?.slotStartTS),
        slotType = getFormattedSlotType(SNSOrderPreference.slotPreference?.slotType),
        slotEndTS = getFormattedSlotTime(SNSOrderPreference.slotPreference?.slotEndTS),
    )


    private fun getFormattedSlotType(slotType: String?): String {
        // Maps display lengths to request codes, e.g. "2-hours" gives "TWOHR"; a null or unlisted
        // value gives "ZEROHR".
        return when (slotType) {
            "1-hours" -> "ONEHR"
            "2-hours" -> "TWOHR"
            "4-hours" -> "FOURHR"
            else -> "ZEROHR"
        }
    }

    private fun getFormattedSlotTime(displayTime: String?): String {
        return try {
            // Parses the 12-hour display time and reformats it as 24-hour hours-minutes-seconds; a
            // null or unparsable time gives an empty string.
            val timeZone = DateConversionUtils.outputTime12hrFormat.parse(displayTime)
            DateConversionUtils.outputTime24hrFormat_HHMMSS.format(timeZone)
        } catch (exception: Exception) {
            ""
        }
    }

    fun fetchSNSDeliveryStoreLocator(zipCode: String) = doInIo {
        val response = saveScheduleSubscriptionUsecase.fetchSnsDeliveryStoreLocator(zipCode = zipCode)
        // Success with data branches on the store's auto-replenishment flag, success without data
        // clears the delivery address, and failure posts FAILED with the response message.
        if (response.status == Status.SUCCESS) {
            response.data?.let { data ->
                data.stores?.ecomStore?.storeFeatures?.isAutoReplenishmentEnabled?.let { isAutoReplenishmentEnable ->
                    if (isAutoReplenishmentEnable) {
                        // When auto-replenishment is enabled, the store from the response is
                        // attached to the delivery address; otherwise the address is cleared.
                        updateStore(data)
                        snsDeliveryStoreLocatorApiObserver.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                    } else {
                        updateDeliveryAddress()
                        snsDeliveryStoreLocatorApiObserver.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                    }
                }
            } ?: run {
                updateDeliveryAddress()
                snsDeliveryStoreLocatorApiObserver.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
            }
        } else {
            snsDeliveryStoreLocatorApiObserver.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, response.message))
        }
    }

    fun updateDeliveryAddress() {
        // Clearing the address makes the delivery address getters fall back to their prompts, and
        // makes addressErrorStatus true.
        SNSOrderPreference.deliveryAddress = null
    }

    fun updateStore(storeLocatorResponse: SNSDeliveryStoreLocatorResponse) {
        // Replaces the stores of the current delivery address with one delivery store built from
        // the response; it does nothing when no delivery address is set.
        SNSOrderPreference.deliveryAddress?.let {
            it.stores = arrayListOf(
                Store(
                    storeId = storeLocatorResponse.stores?.locationId,
                    storePreference = "Delivery",
                    banner = storeLocatorResponse.stores?.banner
                )
            )
        }
    }

}
