package com.gg.uma.feature.orderdetail.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsProofOfDelivery
import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel
import com.gg.uma.feature.orderdetail.model.PickupInstructionsModel
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiStateImpl
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.util.SingleLiveEvent
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.gms.maps.model.LatLng
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.orderNumberContentDescription
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Job

/**
 * AltPickupPersonUiState calls are forwarded to the injected instance; the default creates a fresh
 * state per view model, so it is not shared unless the caller passes one in.
 */
class OrderDetailsViewModel
    constructor(
        private val orderRepository: OrderRepository,
        private val orderDetailsUseCaseImpl: OrderDetailsUseCaseImpl,
        private val geoRepo: GeoFenceRepository?,
        private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
        private val aemSupportPreferences: AEMSupportPreferences,
        private val altPickupPersonUiState: AltPickupPersonUiState = AltPickupPersonUiStateImpl(),
        private val casSharedPrefWrapper: CasSharedPrefWrapper,
    ) : BaseViewModel(),
        AltPickupPersonUiState by altPickupPersonUiState,
        ImageLoadedListener {
        // Null means the value has not been set yet, which is distinct from false.
        private var showNudgeEffect: Boolean? = null
        private var isFromHome: Boolean? = null
        var showErrorDirectlyInDugArrivalFlow: Boolean = false
        private var isFromReviewSubstitutionFlow: Boolean = false
        var showErrorStateInDugArrivalFlow: Boolean = false
        private var pharmacyLayoutInfoData: PharmacyLayoutInfo? = null
        private var pickupInstructionExpanded: Boolean = false
        var autoDisplayReviewSubs = false
        var autoDisplayDUG = false
        private var homeCtaActionFlow: Boolean = false
        private var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
        private var approvedSubstitutionResponse: UpdateSubstitutionResponse? = null
        private var isPickupInstructionSwipeTracked: Boolean = false
        private var proofOfDeliveryType: OrderDetailsProofOfDelivery? = null
        private var showProofOfDeliveryToggle: Boolean = false
        private var isDataLoadedToUi: Boolean = false
        private var pickInstructionActionPerformed: Boolean = false
        private var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null

        enum class LatLngType {
            CUSTOMER,
            STORE,
            DRIVER,
            DELIVERED,
        }
        private var showProgressView: ObservableBoolean = ObservableBoolean(false)
        private var newUIButtonVisibility: Boolean = false
        private var showPullToRefreshView: ObservableBoolean = ObservableBoolean(false)
        private var showUI: ObservableBoolean = ObservableBoolean(false)
        private var isCoordinatesAvailable: Boolean = false
        private var isApiSuccess: MutableLiveData<Boolean> = MutableLiveData()
        private val cancelOrderLiveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData()
        private var proofOfDeliveryCoordinates: LatLng? = null
        // Lazy, so it holds the model built on first access only; later response changes reach
        // bindings only if this field is set again.
        val progressModelData: ObservableField<OrderProgressDetailsModel> by lazy {
            ObservableField(getOrderDetailModelData())
        }

        // The getter ignores the backing field and rebuilds the list from getPickupInstructions()
        // on every read, so assigning this property has no visible effect.
        @get:Bindable
        var pickupInstructionsModelList: List<PickupInstructionsModel> = ArrayList()
            get() = getPickupInstructions()

        private var _pickupInstructionAnnouncementObserver: MutableLiveData<Boolean> =
            MutableLiveData()
        val pickupInstructionAnnouncementObserver: LiveData<Boolean>
            get() = _pickupInstructionAnnouncementObserver

        // Notifies only on a real change, so repeated calls with the same value do not trigger
        // rebinds of the dependent bindables.
        fun setPickupInstructionExpanded(value: Boolean){
            if (pickupInstructionExpanded != value) {
                pickupInstructionExpanded = value
                notifyPropertyChanged(1177)
                notifyPropertyChanged(80)
            }
        }

        // The flag is flipped before the announcement is posted, so observers receive the new
        // expanded state, not the old one.
        fun togglePickupInstruction() {
            setPickupInstructionExpanded(!pickupInstructionExpanded)
            _pickupInstructionAnnouncementObserver.value = pickupInstructionExpanded
        }

        // The stored "" is never returned; the text always follows pickupInstructionExpanded.
        @get:Bindable
        var announcePickupInstructionHeading = ""
            get() {
                return getString(
                    if (pickupInstructionExpanded)
                        R.string.pickup_ins_collapse_section
                    else
                        R.string.pickup_ins_expand_section
                )
            }

        // Joins the section title and the heading suffix with a single space for the accessibility
        // label.
        fun setPickupInstructionContentDescription() = getString(R.string.title_pickup_instructions) + " " + getString(com.dornerel.andztp.R.string.heading_text)

        private var ctaTrackActionValue: String? = null

        private val _ctaTrackActionValueObserver: MutableLiveData<String?> =
            MutableLiveData(null)

        // Updates the plain field and the LiveData together; isPharmacyReschedule reads the field
        // so it sees the new value at once, without waiting for an observer.
        @JvmName("setCtaTrackActionValue")
        fun setCtaTrackActionValue(value: String?) {
            ctaTrackActionValue = value
            _ctaTrackActionValueObserver.value = value
        }

        fun isPharmacyReschedule(): Boolean {
            // A null action value counts as not a pharmacy reschedule.
            return ctaTrackActionValue?.equals(ORDER_PHARMACY_RESCHEDULE) == true
        }

        val ctaTrackActionValueObserver: LiveData<String?>
            get() = _ctaTrackActionValueObserver

        private val _orderDetailsResponse:
                MutableLiveData<DataWrapper<OrderDetailsObject>> = MutableLiveData()
        private val liveTrackingOrderDetailsResponse:
                MutableLiveData<LiveTrackingOrderDetails> =
            MutableLiveData()
        private var currentEventStatus: OrderDetailsObject.Event? = null
        val orderDetailsResponse: LiveData<DataWrapper<OrderDetailsObject>>
            get() = _orderDetailsResponse
        private var liveTrackingJob: Job? = null
        var isUpdatePaymentAvailable: Boolean = false
        var updatePaymentUrl = ""

        val navigateToBuyItAgainFragment: SingleLiveEvent<Boolean> by lazy {
            SingleLiveEvent()
        }

        val showRefundBlockDialog: SingleLiveEvent<Boolean> by lazy {
            SingleLiveEvent()
        }

        // Lazy, so it keeps whatever the response held when first read; reading it before the
        // response has data pins it to an empty string for the life of the view model.
        val fulfillmentOrderNumber: String by lazy {
            orderDetailsResponse.value?.data?.ossClient?.fulfillmentOrderNumber ?: ""
        }

        private val receiptEnabledButtonList: MutableList<OrderDetailsCTA> = ArrayList()
        private val proofOfDeliveryV2MapZoomEffect: MutableLiveData<Boolean> = MutableLiveData()

        // Same change-only guard as setPickupInstructionExpanded; toShowMap is declared further
        // down but is fully initialized before any method can run.
        fun setToShowMap(value: Boolean) {
            if (toShowMap != value) {
                toShowMap = value
                notifyPropertyChanged(1795)
                notifyPropertyChanged(1567)
            }
        }

        // Reads false until a response with client data is present.
        @Bindable
        fun isPastOrder(): Boolean = orderDetailsResponse.value?.data?.ossClient?.isPastOrder ?: false

        // Each `?: return null` exits the whole function, so a missing or non-numeric latitude or
        // longitude yields null rather than a partial point; for example "12.5" with "abc" gives
        // null. The parameter named customer picks which pair is read.
        fun getLatLngValues(
            coordinates: Coordinates,
            customer: LatLngType,
        ): LatLng? =
            when (customer) {
                LatLngType.CUSTOMER -> {
                    LatLng(
                        coordinates.customerLatitude?.toDoubleOrNull() ?: return null,
                        coordinates.customerLongitude?.toDoubleOrNull() ?: return null
                    )
                }
                LatLngType.STORE -> {
                    LatLng(
                        coordinates.storeLatitude?.toDoubleOrNull() ?: return null,
                        coordinates.storeLongitude?.toDoubleOrNull() ?: return null
                    )
                }
                LatLngType.DRIVER -> {
                    LatLng(
                        coordinates.driverLatitude?.toDoubleOrNull() ?: return null,
                        coordinates.driverLongitude?.toDoubleOrNull() ?: return null
                    )
                }
                LatLngType.DELIVERED -> {
                    LatLng(
                        coordinates.deliveredLatitude?.toDoubleOrNull() ?: return null,
                        coordinates.deliveredLongitude?.toDoubleOrNull() ?: return null
                    )
                }
            }

        private var toShowMap = false
        private var pickupInstructionVisibility: Boolean? = false

        // Parses the order date as yyyy-MM-dd and re-renders it as an abbreviated month, unpadded
        // day and year. A date in another shape throws ParseException to the binding caller; a
        // missing date or response gives an empty string.
        @Bindable
        @Throws(ParseException::class)
        fun getOrderDate(): String {
            val response = orderDetailsResponse.value?.data?.ossClient
            val formattedDate =
                response?.orderDate?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = inputDateFormat.parse(it)
                    outputDateFormat.format(calendar.time)
                }
            return formattedDate ?: ""
        }

        @Bindable
        fun getOrderNumber(): String {
            return orderDetailsResponse.value?.data?.ossClient?.orderNumber ?: ""
        }

        @get:Bindable
        var cartItemsImageList: List<String> = CollectionUtils.listOf()

        @get:Bindable
        var differenceText: String = ""

        @get:Bindable
        var editOrderButtonText = ""

        @get:Bindable
        var buttonVisibility: Boolean? = false

        // Falls back to the empty order number, so the title still renders before data arrives.
        @Bindable
        fun getOrderNumberWithTitle(): String = getString(R.string.order_hash_colon, getOrderNumber())

        @Bindable
        fun getOrderNumberContentDescription(): String = orderNumberContentDescription(orderNumberText = getOrderNumber())

        private val startRTSUFlow: MutableLiveData<Boolean> = MutableLiveData()

        // This wrapper type comes from the core component package, not the repository DataWrapper
        // used by the other responses.
        private var reorderAddItemsToCartResponse: com.dornerel.core.component.data.DataWrapper<ReorderCartItemsResponse> =
            com.dornerel.core.component.data.DataWrapper()
        private val isReorderAddItemsToCartResponseSuccess: MutableLiveData<Boolean> =
            MutableLiveData()

        private var isPHFlow = false
        @get:Bindable
        var navArgumentsForAnalytics: HashMap<DataKeys, Any> = HashMap()

        companion object {
            // Action keys matched against CTA or tracking values; they must stay byte-for-byte
            // equal to the strings those values carry.
            private const val CANCEL_MODAL_LINK = "cancel-order|view"
            private const val CANCEL_ORDER = "cancel-order"
            private const val ORDER_RESCHEDULE = "reschedule"
            private const val ORDER_DELIVERED = "order-delivered"
            private const val ORDER_NOTICE = "order-notice"
            private const val ORDER_CONFIRMED = "order-confirmed"
            const val ORDER_REFUND = "refund"
            private const val ORDER_PHARMACY_RESCHEDULE = "order_pharmacy_reschedule"
            private const val PHARMACY_ON_HOURS_IMPRESSION = "uma-order-details-pharmacy-on-hours"
            private const val PHARMACY_OFF_HOURS_IMPRESSION = "uma-order-details-pharmacy-off-hours"
            private const val PICKUP_INSTRUCTION_NUDGE_EFFECT_IMPRESSION = "uma-dug-pickup-instructions-nudge-effect"
            private const val PICKUP_INSTRUCTION_SWIPE_ACTION = "dug-pickup-instructions-swipe"
            const val CHAT_WITH_US = "chat-with-us"
            private const val REVIEW_SUBSTITUTION = "review-substitutions"
            const val REVIEW_SUBSTITUTION_CHAT_WITH_US = "review-substitutions-chat-with-us"

            private const val CART_PREVIEW_UNIQUE_COUNT = 5

            private const val ADD_ITEMS = "add-items"

            private const val FULFILMENT_METHOD_TYPE_DELIVERY = "DELIVERY"
            private const val CALL_DRIVER = "call-driver"
            private const val ORDER_EDIT_ORDER = "modify-order"

            private const val ORDER_REORDER = "reorder"

            private const val ITEM_DETAILS = "item-details"
            private const val UPDATE_PAYMENT = "update-payment"
            private const val ORDER_CHECK_IN_NOW = "check-in"

            private const val REVIEW_ITEMS = "review-items"

            private const val CANCEL_ORDER_MODAL_YES = "cancel-order|yes-cancel"

            private const val CANCEL_ORDER_MODAL_NO = "cancel-order|no-dont-cancel"

            private const val PAYPAL = "PAYPAL"

            private const val ORDER_READY = "order-ready"
            private const val READY_FOR_DELIVERY = "ready-for-delivery"

            private const val SHIPMENT_LINKS = "shipment-links"
            // Shared by every instance; Locale.US keeps digits and month abbreviations fixed
            // whatever the device language is.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val outputDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
            private const val PHARMACY_SIGN_IN = "pharmacy-sign-in"
        }

    }
