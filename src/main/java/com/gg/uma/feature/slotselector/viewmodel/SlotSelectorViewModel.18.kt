package com.gg.uma.feature.slotselector.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class SlotSelectorViewModel @Inject constructor(application: Application) : BaseViewModel(application), OnClick<Any> {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fPRepository: FPRepository

    var reservedSlot: SlotDetails? = null

    lateinit var todaysDate: Date

    lateinit var isExistingFpUser: ObservableField<Boolean>

    lateinit var storeId: String
    lateinit var orderId: String
    lateinit var pageStyle: PageStyle
    lateinit var slotFullDayContentDescription: String
    lateinit var flashUnavailableSlotFullDay: String
    lateinit var flashContentDescription: String

    var maxSlotDays: Int = 0

    var flashVisibility: Boolean = false

    var zipCode: String? = null
    var savedSlotSelection: OrderSlotTime? = null
    var isInitialDeliveryPage: Boolean = false
    var showEditStore = false
    var serviceTypeUpdated = false
    var refreshCart = false


    var fpCheckoutFlowABTestFlag: Boolean = false

    var isFpSignUpFlow: Boolean = false

    var orderType: Int = 0

    var sendScreenLoadAfterMoreDeliveryClick = false
    var selectedDate: OrderSlotDate? = null
    var isMoreDeliveryTimes = false
    var premiumPillIsClicked = false
        set(value) {
            if (value != field) {
                field = value
            }
        }

    var pickupOrDeliveryUnavailableForZipErrorText = ""

    var premiumDeliveryBannerVisibility: Boolean = false
        set(value) {
            if (value != field) {
                field = value
            }
        }

    var showSlotPills: Boolean = false
        set(value) {
            if (value != field) {
                field = value
            }
        }

    var oversizedCart: Boolean = false
    var itemRetailSect: String? = null
    var hybridStore: Boolean = false
    var flashSlotFpSubscriptionDeliveryFee: String = ""
    var orderRescheduleTitle: String? = null
    var isPremiumSmallBannerShown: Boolean = false
    var premiumOnly: Boolean = false
    var isPremiumSlotReserved: Boolean? = null
    var flashSlotFeeDetails = ""
    var initialServiceType: String? = null
    var reservedSlotResponse: DataWrapper<MutableList<Promotion>>? = null
    var reservedSlotString: String? = null
    var isReserveSlotFirstTime: Boolean = false
    var shouldDisableBottomSheetDrag: Boolean = false
    var showSlotHeader: Boolean = false
    var fastestSlot: OrderSlotTime? = null
    var fastestSlotForMoreDelivery: Boolean = false
    var premiumSlot: OrderSlotTime? = null
    var premiumSlotForMoreDelivery: Boolean = false
    var flashSlot: OrderSlotTime? = null
    var flashSlotForMoreDelivery: Boolean = false
    var flashUnavailableSlot: OrderSlotTime? = null
    var unAvailableFlashDeliverySlotForMoreDelivery: Boolean = false
    var unAvailableFlashDugSlotForMoreDelivery: Boolean = false
    var unAvailableFlashSlotForMoreSection: Boolean = false
    lateinit var unAvailableFlashSlotIdForMoreDelivery: String
    var slotSelectorTitle: String? = null

    /**
     * Nullable, so null is a third state apart from false and callers must handle it.
     */
    var showDUGEndTime: Boolean? = null

    var hasAlcohol: Boolean? = null


    var validateZipCode: ZipValidationResponse? = null

    var shouldShowNewAlcoholRestrictionMessage: Boolean = false

    var restrictedItemsMessageVisibility: Boolean = false

    var hasRestrictedItems: Boolean = false

    var mode: Int = 0

    var nonFormattedReservedSlotDateTime: String = ""

    /**
     * Shared by every instance. The setters are private, so only this class can assign them, and
     * reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var requestFormat: SimpleDateFormat
            private set
        lateinit var dateFormat: SimpleDateFormat
            private set
        lateinit var inputDateFormat: SimpleDateFormat
            private set
        lateinit var outputDateFormat: SimpleDateFormat
            private set
        lateinit var outputDayFormat: SimpleDateFormat
            private set
        lateinit var outputDayFullFormat: SimpleDateFormat
            private set
        lateinit var outputTimeFormat: SimpleDateFormat
            private set
        lateinit var outputMinutesTimeFormat: SimpleDateFormat
            private set
        lateinit var dateExpirationOutputFormat: String
            private set
        lateinit var dateOutputFormat: String
            private set
        lateinit var AT_SIGN: String
            private set

        enum class PageStyle {
            DELIVERY_ELITE, PICKUP, MORE_DELIVERY, ORIGINAL
        }
    }

    enum class MoreOptionSlotMode {
        STANDARD, PREMIUM
    }

    /**
     * apiText is lowercased when the constant is built, so fromText can match it after lowercasing
     * its input. displayText defaults to apiText but is a var on a shared enum constant, so
     * changing it changes it for every user of that constant.
     */
    enum class OrderType(val code: Int, val deliveryPreferenceCode: Int, val apiText: String, var displayText: String = apiText) {
        NONE(0, 0, ""),
        DELIVERY(1, 2, "Delivery".lowercase()),
        DUG(2, 6, "DUG".lowercase(), "pickup".lowercase());

        companion object {

            /**
             * Each lookup map is keyed on one field, and no two constants share a value within a
             * field, so every key resolves to exactly one constant.
             */
            private val codeMap = values().associateBy(OrderType::code)
            private val prefCodeMap = values().associateBy(OrderType::deliveryPreferenceCode)
            private val txtMap = values().associateBy(OrderType::apiText)

            fun fromCode(code: Int) = codeMap[code] ?: NONE

            /**
             * Preference codes differ from order codes: 2 maps to DELIVERY here but to DUG in
             * fromCode, and 6 maps to DUG here but to NONE in fromCode.
             */
            fun fromDeliveryPreferenceCode(code: Int) = prefCodeMap[code] ?: NONE

            /**
             * Input is trimmed and lowercased first, so " Delivery " gives DELIVERY and "DUG"
             * gives DUG. "pickup" is only a display text, so it gives NONE.
             */
            fun fromText(text: String) = txtMap[text.trim().lowercase()] ?: NONE
        }
    }

    enum class AlcoholDataState {
        LOADING, RESTRICTED, NOT_RESTRICTED
    }

    enum class ShoppingMode {
        DEFAULT, PREBOOK, CHECKOUT, FULFILLMENT
    }
}
