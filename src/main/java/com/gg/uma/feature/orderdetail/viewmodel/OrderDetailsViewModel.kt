/*
 * Holds the state of the order details screen: fetchOrderDetails loads one order through the use
 * case into orderDetailsResponse, and many bindable properties are getters that re-derive text,
 * visibility or drawables from that response on each read. notifyVariablesChanged and single
 * notifyPropertyChanged calls refresh the bound views, while one-off results leave through
 * LiveData and SingleLiveEvent fields and screen changes go to screenNavigationLiveData.
 * editOrderButtonText picks the main CTA and records its tracking value, which onEditButtonClicked
 * later turns into analytics and a navigation. When the live map flag, an embedded map and an
 * on-the-way event allow it, live tracking is polled every 30 seconds and a status change triggers
 * a full reload. Alternate pickup person state is delegated to an AltPickupPersonUiState.
 */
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
import com.google.android.gms.maps.model.LatLng
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.DugHour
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
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.gg.uma.feature.orderdetail.model.Items
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize
import java.text.NumberFormat
import android.content.Context
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.DELIVERY_COMPLETED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.DRIVER_DELAY_ALERT
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PACKED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PENDING_RESCHEDULE
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PICKUP_READY
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import androidx.lifecycle.viewModelScope
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import kotlinx.coroutines.launch
import androidx.annotation.VisibleForTesting
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.util.BannerUtils
import android.os.Bundle
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import android.net.Uri
import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.util.Utils
import android.text.SpannableStringBuilder
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import android.app.Application
import com.dornerel.mcommerce.android.BR
import com.gg.uma.common.Status
import com.gg.uma.feature.orderhistory.model.LiveOrderDetails
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.util.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import com.gg.uma.feature.orderdetail.model.OrderDetailsAlternatePickerData
import com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AltPickupPersonFormInfoData

/**
 * These public values also appear as string literals in the class body: callAnalytics writes the
 * proof-of-delivery impression texts, trackTrackOrderAction the shipment-links view and
 * handleReviewSubNav the two wismo review values, so editing a constant here does not change what
 * those methods send.
 */
const val ALT_PP_FORM_SAVE_CTA_CLICK = "cta:dug-notifications:alternate-pickup-person|button|save"
const val TRACK_ORDER_MODEL_VIEW = "order-details-shipment-links|view"
const val IMAGE_AVAILABLE_IMPRESSION = "proof-of-delivery|image-available"
const val IMAGE_NOT_AVAILABLE_IMPRESSION = "proof-of-delivery|image-not-available"
const val CAS_WISMO_REVIEW_ITEMS_PICKUP_READY: String =
    "cta:orders|order-details|substitutions-review|button|pickup-ready:wismo-review-items"
const val CAS_WISMO_REVIEW_ITEMS_DELIVERY_READY: String =
    "cta:orders|order-details|substitutions-review|button|ready-for-delivery:wismo-review-items"
/**
 * Several private values below mirror literals the class uses directly, such as "Est.", the 30000
 * ms poll delay, the next-day check-in windows, "AM -", "DUG" and "http"; those methods read the
 * literal text, not these names.
 */
private const val EST = "Est."
private const val ESTIMATED = "Estimated"
private const val HEADER_DESCRIPTION_INDEX = 1
private const val HEADER_MESSAGE_INDEX = 0
private const val ITEM_INDEX_0 = 0
private const val ITEM_INDEX_1 = 1
private const val ITEM_INDEX_2 = 2
private const val ITEM_INDEX_3 = 3
private const val LIVE_MAP_UPDATE_INTERVAL = 30000L
private const val NEXT_DAY_CHECK_IN_TIME_FLASH = "8:00 AM - 8:00 PM"
private const val NEXT_DAY_CHECK_IN_TIME_REGULAR = "8 AM - 8 PM"
private const val PROTOCOL_HTTP = "http"
private const val PROTOCOL_HTTPS = "https"
private const val SERVICE_TYPE_DUG = "DUG"
private const val TIMING_AM_TO = "AM -"
private const val TIMING_PM_TO = "PM -"

class OrderDetailsViewModel
    /**
     * geoRepo may be null; getShouldTakeActionDuringGeo then answers true and checkInNowAction
     * skips the geofence flag. altPickupPersonUiState defaults to a new AltPickupPersonUiStateImpl
     * and also serves as the delegate for the AltPickupPersonUiState interface.
     */
    constructor(
        private val orderRepository: OrderRepository,
        private val orderDetailsUseCaseImpl: OrderDetailsUseCaseImpl,
        private val geoRepo: GeoFenceRepository?,
        private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
        private val aemSupportPreferences: AEMSupportPreferences,
        private val altPickupPersonUiState: AltPickupPersonUiState = AltPickupPersonUiStateImpl(),
        private val casSharedPrefWrapper: CasSharedPrefWrapper
    ) : BaseViewModel(),
        AltPickupPersonUiState by altPickupPersonUiState,
        ImageLoadedListener {
    // Returns true while the pickup instruction animation has never been shown, and as a side
    // effect fixes the initial expanded state once per view model, guarded by
    // pickInstructionActionPerformed. Never shown: expanded. Shown: by pickUpInstructionPosition,
    // where 0 expands only at PICKUP_READY, 1 or 2 expand and anything else collapses. If the
    // event is still null nothing is fixed and a later read tries again. The write bypasses
    // setPickupInstructionExpanded, so no change notification is raised.
    @get:Bindable
    val showNudgeEffect: Boolean?
        get() {
            val shown = orderDetailsUseCaseImpl.isPickupInstructionAnimationShown()
            if (!shown) {
                if (!pickInstructionActionPerformed) {
                    pickupInstructionExpanded = true
                    pickInstructionActionPerformed = true
                }
            } else {
                currentEventStatus?.let {
                    val orderEventStatus = it.pickUpInstructionPosition
                    if (!pickInstructionActionPerformed) {
                        pickupInstructionExpanded = when (orderEventStatus) {
                            0 -> {
                                currentEventStatus == OrderDetailsObject.Event.PICKUP_READY
                            }
                            1, 2 -> {
                                true
                            }
                            else -> {
                                false
                            }
                        }
                        pickInstructionActionPerformed = true
                    }
                }
            }
            return !shown
        }

  var isFromHome: Boolean? = null
        // checkInNowAction sets both DUG arrival error flags to true together.
        var showErrorDirectlyInDugArrivalFlow: Boolean = false
  var isFromReviewSubstitutionFlow = false

        var showErrorStateInDugArrivalFlow: Boolean = false
  // Written only through setPharmacyLayoutInfoData, which also raises the binding change;
  // fetchOrderDetails clears it to null at the start of every load.
  @get:Bindable
  var pharmacyLayoutInfoData: PharmacyLayoutInfo? = null
    private set

  // Starts expanded; showNudgeEffect fixes its first value and setPickupInstructionExpanded
  // changes it afterwards.
  @get:Bindable
  var pickupInstructionExpanded: Boolean = true
    private set

        // Flags read by handleAutoDisplays. handleAutoDisplayReviewSubs recomputes
        // autoDisplayReviewSubs from the order instead of trusting the incoming value and resets
        // it before navigating; handleAutoDisplayDUG and the home CTA path also reset their flags
        // after acting, so each fires once per set.
        var autoDisplayReviewSubs = false
        var autoDisplayDUG = false
  var homeCtaActionFlow = false

  // checkInNowAction posts true here to start the DUG arrival flow.
  var navigateToDugArrivalFlow: MutableLiveData<Boolean> = MutableLiveData()

  var approvedSubstitutionResponse: UpdateSubstitutionResponse? = null
        private var isPickupInstructionSwipeTracked: Boolean = false
        // Active proof of delivery view, set by initProofOfDeliveryV2 and flipped by
        // proofOfDeliveryToggleButtonAction; null means neither image nor coordinates are
        // available.
        private var proofOfDeliveryType: OrderDetailsProofOfDelivery? = null
    // Notifies only when the value really changes, so repeated equal assignments from
    // initProofOfDeliveryV2 do not redraw.
    @Bindable
    var showProofOfDeliveryToggle = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showProofOfDeliveryToggle)
            }
        }

  // Set through setProgressOfApiCall: true after a successful load has finished, including after
  // the pharmacy call, false after a failed one.
  var isDataLoadedToUi = false

  var pickInstructionActionPerformed = false

  // Keeps the last failed response; a later success does not clear it, so getErrorMessage and
  // getOSSErrorMessageDetails read the most recent failure.
  var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null
        // Selects which latitude and longitude pair of a Coordinates object getLatLngValues reads.
        enum class LatLngType {
            CUSTOMER,
            STORE,
            DRIVER,
            DELIVERED,
        }
  // Full-screen progress flag; fetchOrderDetails raises it only when pull-to-refresh is not
  // already showing, and setProgressOfApiCall lowers both.
  var showProgressView: ObservableBoolean = ObservableBoolean()
    // True when any main-area CTA applies; edit order counts only with the order amends phase zero
    // flag on. The V1 buttons and the receipt button layout appear only when this is false.
    @get:Bindable
    val newUIButtonVisibility: Boolean
        get() = (buttonVisibility == true || driverPhoneNumberVisibility ||
            isUpdatePaymentAvailable ||
            showChatWithUsCTA || canShowTrackOrder ||
            (UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled() && canShowEditOrder)
                )

  var showPullToRefreshView: ObservableBoolean = ObservableBoolean()
  var showUI: ObservableBoolean = ObservableBoolean()

  var isCoordinatesAvailable = false

  // setProgressOfApiCall posts here; the value is true after a successful load even when the
  // pharmacy call that follows fails, because fetchPharmacyDetails always reports success.
  var isApiSuccess: MutableLiveData<Boolean> = MutableLiveData()

  // The repository reports the cancel result into this LiveData; cancelOrder itself returns
  // nothing.
  val cancelOrderLiveData = MutableLiveData<DataWrapper<Boolean>>()

  // Cache written as a side effect of every isProofOfDeliveryCoordinatesAvailable call; read it
  // only after that check has run.
  var proofOfDeliveryCoordinates: LatLng? = null

        // Created lazily from getOrderDetailModelData on first read; read before a load it holds
        // the placeholder model, and fetchOrderDetails replaces the value only when the loaded
        // order has an event.
        val progressModelData: ObservableField<OrderProgressDetailsModel> by lazy {
            ObservableField(getOrderDetailModelData())
        }

        // The getter ignores the backing field and rebuilds the three instruction cards on every
        // read, so assigning to this property has no visible effect.
        @get:Bindable
        var pickupInstructionsModelList: List<PickupInstructionsModel> = ArrayList()
            get() = getPickupInstructions()

        // Receives the new expanded state from togglePickupInstruction only.
        private var _pickupInstructionAnnouncementObserver: MutableLiveData<Boolean> =
            MutableLiveData()
        val pickupInstructionAnnouncementObserver: LiveData<Boolean>
            get() = _pickupInstructionAnnouncementObserver

        // Changes the state and raises two binding ids only when the value differs; an equal value
        // is a no-op.
        fun setPickupInstructionExpanded(value: Boolean){
            if (pickupInstructionExpanded != value) {
                pickupInstructionExpanded = value
                notifyPropertyChanged(1177)
                notifyPropertyChanged(80)
            }
        }

        // Unlike setPickupInstructionExpanded alone, a toggle also pushes the new state to
        // pickupInstructionAnnouncementObserver, so only toggles produce an announcement.
        fun togglePickupInstruction() {
            setPickupInstructionExpanded(!pickupInstructionExpanded)
            _pickupInstructionAnnouncementObserver.value = pickupInstructionExpanded
        }

        // Describes what the next tap does: the collapse text while expanded, the expand text
        // while collapsed; the backing field is never used.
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

        // Joins the section title and the heading text with one space into a single content
        // description.
        fun setPickupInstructionContentDescription() = getString(R.string.title_pickup_instructions) + " " + getString(com.dornerel.andztp.R.string.heading_text)

        // Last CTA recorded by editOrderButtonText or by a pharmacy card action;
        // onEditButtonClicked routes on it, so it must be set before a tap reaches that method.
        private var ctaTrackActionValue: String? = null

        private val _ctaTrackActionValueObserver: MutableLiveData<String?> =
            MutableLiveData(null)

        // Updates the plain field and the observable together so readers of either see the same
        // value; setting a LiveData value this way must happen on the main thread.
        @JvmName("setCtaTrackActionValue")
        fun setCtaTrackActionValue(value: String?) {
            ctaTrackActionValue = value
            _ctaTrackActionValueObserver.value = value
        }

        // True only after the out-of-hours pharmacy action has recorded its value.
        fun isPharmacyReschedule(): Boolean {
            return ctaTrackActionValue?.equals(ORDER_PHARMACY_RESCHEDULE) == true
        }

        val ctaTrackActionValueObserver: LiveData<String?>
            get() = _ctaTrackActionValueObserver

        // Only successful responses are stored here; failures go to orderDetailsErrorResponse, so
        // a failed refresh leaves the last good order on screen.
        private val _orderDetailsResponse:
                MutableLiveData<DataWrapper<OrderDetailsObject>> = MutableLiveData()
  // Receives each live tracking poll result that does not change the order status.
  val liveTrackingOrderDetailsResponse = MutableLiveData<LiveTrackingOrderDetails>()
    // Always read from the current response; the getter never reads the backing field, so the
    // value follows orderDetailsResponse.
    @get:Bindable
    var currentEventStatus: OrderDetailsObject.Event? = null
        get() {
            val data: OrderDetailsObject? = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.event
        }
        private set

        val orderDetailsResponse: LiveData<DataWrapper<OrderDetailsObject>>
            get() = _orderDetailsResponse
  // Polling coroutine, replaced by each fetchLiveTrackingOrderDetailsWithTimer call and cancelled
  // when a reload shows polling is no longer needed.
  var liveTrackingJob: Job? = null

        // Nothing in this class assigns these two; isUpdatePaymentAvailable ranks above call
        // driver in editOrderButtonText and updatePaymentUrl is copied into the progress model.
        var isUpdatePaymentAvailable: Boolean = false
        var updatePaymentUrl = ""

        val navigateToBuyItAgainFragment: SingleLiveEvent<Boolean> by lazy {
            SingleLiveEvent()
        }

        val showRefundBlockDialog: SingleLiveEvent<Boolean> by lazy {
            SingleLiveEvent()
        }

        // Evaluated once on first read: a read before the order loads fixes it to an empty string,
        // and later loads never change it.
        val fulfillmentOrderNumber: String by lazy {
            orderDetailsResponse.value?.data?.ossClient?.fulfillmentOrderNumber ?: ""
        }

        // Ordered CTAs for the receipt layout, rebuilt by arrangeReceiptEnabledButtonList;
        // positions 0 to 2 fill the visible slots and the entries after index 2 form the more
        // list.
        private val receiptEnabledButtonList: MutableList<OrderDetailsCTA> = ArrayList()
  // Posted true when the toggle switches to the coordinate view and false when it switches back to
  // the image.
  val proofOfDeliveryV2MapZoomEffect = MutableLiveData<Boolean>()

        // Raises two binding ids only when the value changes.
        fun setToShowMap(value: Boolean) {
            if (toShowMap != value) {
                toShowMap = value
                notifyPropertyChanged(1795)
                notifyPropertyChanged(1567)
            }
        }

        // False when no order is loaded or the past flag is missing.
        @Bindable
        fun isPastOrder(): Boolean = orderDetailsResponse.value?.data?.ossClient?.isPastOrder ?: false

        // Returns null as soon as either value of the chosen pair is missing or not a number; the
        // early return leaves the LatLng constructor unreached. Example: customerLatitude "37.5"
        // with customerLongitude "abc" gives null.
        fun getLatLngValues(
            coordinates: Coordinates,
            customer: LatLngType,
        ): LatLng? {
            return when (customer) {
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
        }

  // Written only through setToShowMap; fetchOrderDetails sets it true for delivery orders with an
  // embedded map and a known event.
  @get:Bindable
  var toShowMap: Boolean = false
    private set

    /** Dug Instruction visibility */
    @get:Bindable
    val pickupInstructionVisibility: Boolean?
        get() {
            // True only for DUG orders (any case) whose event allows showing pickup instructions;
            // no order gives false.
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return (
                ossClient != null &&
                    ossClient.serviceType.equals(
                        "DUG", true
                    ) &&
                    (ossClient.event?.isEventAvailableToDisplayPickupInstruction == true)
                )
        }

        // Parses orderDate as yyyy-MM-dd and formats it as MMM d, yyyy; a missing date gives an
        // empty string and a malformed one throws ParseException from the parser.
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

        // Empty when no order is loaded; analytics maps, deep links and navigation bundles all
        // take the order number from here.
        @Bindable
        fun getOrderNumber(): String {
            return orderDetailsResponse.value?.data?.ossClient?.orderNumber ?: ""
        }

        // Ordered items come first, then substitutes, each mapped to a cart image URL, and
        // getCartItemsCount cuts the list. Example: 3 items and 4 substitutes make 7 URLs, of
        // which the first 4 are kept; with 5 or fewer all are kept.
        @get:Bindable
        val cartItemsImageList: List<String?>
            get() {
                val orderItemImages: List<String?> =
                    (getOrderItems()?.map { getImageUrlFromItemCode(it.bpnNum.orEmpty()) } ?: emptyList())
                val substitutedItems = (getOrderSubstitutedItems().map { getImageUrlFromItemCode(it) })
                val itemsToDisplay = orderItemImages + substitutedItems
                return itemsToDisplay.take(getCartItemsCount(itemsToDisplay.size))
            }

        // Pairs with cartItemsImageList: above 5 items four images are shown and this labels the
        // rest as "+n". Example: 7 items give "+3"; 5 items give "".
        @get:Bindable
        val differenceText: String
            get() {
                val itemsTotalCount = (getOrderItems()?.size ?: 0) + getOrderSubstitutedItems().size
                return if (itemsTotalCount > 5) String.format("+%d", itemsTotalCount - 4) else ""
            }

        // Nothing in this class assigns it; only true counts in newUIButtonVisibility.
        @get:Bindable
        var buttonVisibility: Boolean? = false

        @Bindable
        fun getOrderNumberWithTitle(): String = getString(R.string.order_hash_colon, getOrderNumber())

        // Derived from getOrderNumber; an empty or unusable number yields an empty description.
        @Bindable
        fun getOrderNumberContentDescription(): String = getOrderNumber().orderNumberContentDescription().orEmpty()

  // handleRTSUFlow posts true here.
  val startRTSUFlow = MutableLiveData<Boolean>()

  // lateinit and assigned only when the reorder call returns a result, so reading it before
  // isReorderAddItemsToCartResponseSuccess has emitted throws
  // UninitializedPropertyAccessException.
  lateinit var reorderAddItemsToCartResponse:
    com.dornerel.core.component.data.DataWrapper<ReorderCartItemsResponse>

  val isReorderAddItemsToCartResponseSuccess = MutableLiveData<Boolean>()
        // Selects the purchase history landing state in callAnalytics and adds the order id as
        // USER_MESSAGES.
        var isPHFlow = false
        // Shared map: imageLoaded passes it to callAnalytics, which writes keys into it, and its
        // NAV string is copied into the your-order bundle and the review substitution bundle.
        @get:Bindable
        var navArgumentsForAnalytics: HashMap<DataKeys, Any> = HashMap()

        // ORDER_PHARMACY_RESCHEDULE, PHARMACY_SIGN_IN and the CTA names here must equal the texts
        // passed to setCtaTrackActionValue, because onEditButtonClicked matches on string
        // equality.
        companion object {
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
            // Locale.US keeps month names in English whatever the device locale.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val outputDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
            private const val PHARMACY_SIGN_IN = "pharmacy-sign-in"

        private const val MODIFY_ORDER = "modify-order"

        private const val RESCHEDULE = "reschedule"

        private const val CHECK_IN = "check-in"

        private const val REVIEW_SUBSTITUTIONS = "review-substitutions"

        // CTA values that onEditButtonClicked reports before navigating; ADD_ITEMS is not in the
        // set, so an add items tap navigates without that analytics call.
        private val NEW_ANALYTICS_FLAGS = setOf(
            MODIFY_ORDER, RESCHEDULE, CHECK_IN, CALL_DRIVER,
            CHAT_WITH_US, UPDATE_PAYMENT,
            REVIEW_SUBSTITUTIONS, SHIPMENT_LINKS,
            PHARMACY_SIGN_IN, ORDER_PHARMACY_RESCHEDULE,
            REVIEW_ITEMS
        )
        }

    // Each read rebuilds the title from orderTotal: the estimate wording when the event's
    // estimatedTotalValue is true, the refund order total wording otherwise; the assignment inside
    // the getter stores it in the backing field that is then returned.
    @get:Bindable
    var estimatedTotalWithTitle: String = ""
        get() {
            if (orderDetailsResponse.value?.data?.ossClient?.event?.estimatedTotalValue == true) {
                estimatedTotalWithTitle =
                    getString(R.string.estimate_total_title, orderTotal)
            } else {
                estimatedTotalWithTitle =
                    getString(R.string.refund_order_total_text, orderTotal)
            }
            return field
        }

    // Derived from estimatedTotalWithTitle; for estimated totals "Est." becomes "Estimated" so the
    // spoken description uses the full word, otherwise the title is used unchanged.
    @get:Bindable
    var estimatedTotalContentDescription: String = ""
        get() {
            if (orderDetailsResponse.value?.data?.ossClient?.event?.estimatedTotalValue == true) {
                estimatedTotalContentDescription =
                    estimatedTotalWithTitle.replace("Est.", "Estimated")
            } else {
                estimatedTotalContentDescription = estimatedTotalWithTitle
            }
            return field
        }

    fun getStoreId(): String {
        orderDetailsResponse.value?.data?.ossClient?.storeNumber?.let { return it }
        return ""
    }

    // Formats the total as US currency on every read, with 0.0 when no order is loaded. Example:
    // 12.5 becomes $12.50.
    @get:Bindable
    var orderTotal: String = ""
        get() {
            val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
            val doubleOrderTotal: Double = orderDetailsResponse.value?.data?.ossClient?.orderTotal?.toDouble() ?: 0.0
            orderTotal = format.format(doubleOrderTotal)
            return field
        }

    // A missing itemCount shows the header with 0.
    @get:Bindable
    var itemsCount: String = ""
        get() {
            orderDetailsResponse.value?.data?.itemCount?.let {
                itemsCount = getString(R.string.checkout_cart_preview_header, it.toInt())
            } ?: run {
                itemsCount = getString(R.string.checkout_cart_preview_header, 0)
            }
            return field
        }

    @get:Bindable
    var fullFillMethod: String = ""
        get() {
            fullFillMethod = orderDetailsResponse.value?.data?.ossClient?.fulfillmentMethod ?: ""
            return field
        }

    @get:Bindable
    var notes: String = ""
        get() {
            notes = orderDetailsResponse.value?.data?.ossClient?.instructions ?: ""
            return field
        }

    // Three formats: wine orders show a range from the slot start day and date to the delivery day
    // and date; marketplace orders only the delivery day and date; every other order adds the slot
    // start and end times. With no ossClient the field keeps its last value, which is empty at
    // first.
    @get:Bindable
    var deliveryWindow: String = ""
        get() {
            orderDetailsResponse.value?.data?.ossClient?.let {
                deliveryWindow = if (it.isWine == true) {
                    // full date for wine orders
                    val slotStartDay = TimeUtil.getDayOfWeek(
                        it.slotStartTime ?: "",
                        "yyyy-MM-dd"
                    )
                    val slotStartDate =
                        TimeUtil.getDate(
                            it.slotStartTime ?: "",
                            "yyyy-MM-dd",
                            "MMM d"
                        )
                    val deliveryWindowDay = TimeUtil.getDayOfWeek(
                        it.deliveryDate ?: "",
                        "yyyy-MM-dd"
                    )
                    val deliveryWindowDate =
                        TimeUtil.getDate(
                            it.deliveryDate ?: "",
                            "yyyy-MM-dd",
                            "MMM d"
                        )
                    val range =
                        "$slotStartDay, $slotStartDate - $deliveryWindowDay, $deliveryWindowDate"
                    range
                } else if (it.isMarketPlace == true) {
                    val dayWithoutTimezone = TimeUtil.getDayOfWeek(
                        it.deliveryDate ?: "",
                        "yyyy-MM-dd"
                    )
                    val dateWithoutTimezone =
                        TimeUtil.getDate(
                            it.deliveryDate ?: "",
                            "yyyy-MM-dd",
                            "MMM d"
                        )
                    val range = "$dayWithoutTimezone, $dateWithoutTimezone"
                    range
                } else {
                    // full date and slot time for other orders
                    val deliveryWindowDay = TimeUtil.getDayOfWeek(
                        it.deliveryDate ?: "",
                        "yyyy-MM-dd"
                    )
                    val deliveryWindowDate =
                        TimeUtil.getDate(
                            it.deliveryDate ?: "", "yyyy-MM-dd",
                            "MMM d"
                        )
                    val range = "$deliveryWindowDay, $deliveryWindowDate, ${it.slotStartTimeOnly} - ${it.slotEndTimeOnly}"
                    range
                }

            } ?: ""
            return field
        }

    // Spoken form of deliveryWindow, with the AM and PM hyphen pairs read as the am_to and pm_to
    // strings.
    @Bindable
    fun getDeliveryWindowDescription(): String {
        return updateAnnouncementForTimeWithHyphen(deliveryWindow)
    }

    // Branch order: wine first with the estimated arrival label, then delivery (estimated arrival
    // for marketplace, delivery window otherwise), then pickup or dug with the capitalized pickup
    // window, then any other type by the marketplace flag. A missing service type also falls back
    // to the marketplace flag; comparisons ignore case.
    @get:Bindable
    var deliveryWindowType: String = ""
        get() {
            orderDetailsResponse.value?.data?.ossClient?.serviceType?.let {
                deliveryWindowType = if (orderDetailsResponse.value?.data?.ossClient?.isWine == true
                ) {
                    deliveryWindowTypeLabel(true)
                } else if (it.equals("delivery", ignoreCase = true)){
                    //Estimated Arrival Date for marketplace and delivery windows for normal orders
                    val marketPlace = orderDetailsResponse.value?.data?.ossClient?.isMarketPlace
                    deliveryWindowTypeLabel(marketPlace == true)
                } else if (it.equals("pickup", ignoreCase = true) || it
                        .equals("dug", ignoreCase = true)
                ) {
                    Settings.GetSingltone().getAppContext().getString(R.string.pickup_window).toLowerCaseAndCapitalize()

                } else {
                    deliveryWindowTypeLabel(
                        orderDetailsResponse.value?.data?.ossClient?.isMarketPlace == true
                    )
                }
                return field
            }
            deliveryWindowType =
                deliveryWindowTypeLabel(orderDetailsResponse.value?.data?.ossClient?.isMarketPlace == true)
            return field
        }

    // A null app context yields an empty label.
    private fun deliveryWindowTypeLabel(isMarketPlaceOrWineOrder: Boolean = false): String {
        return Settings.GetSingltone().getAppContext()?.getString(
            if (isMarketPlaceOrWineOrder) R.string.estimated_arrival_date
            else R.string.delivery_window
        ) ?: ""
    }

    @Bindable
    fun getAddress(): String {
        var address = ""
        orderDetailsResponse.value?.data?.address?.let {
            val addressLine1 = it.addressLine1
            val city = it.city
            val state = it.state
            val zipCode = it.zipCode
            var addressLine2 = ""

            val serviceType = orderDetailsResponse.value?.data?.ossClient?.serviceType
            if (serviceType != null && serviceType.equals("delivery", true) && it.addressLine2?.isNotEmpty() == true) {
                addressLine2 = "\n${it.addressLine2}"
            }

            address = "$addressLine1, $city, $state $zipCode $addressLine2"
        }
        return address
    }

    // Only pickup and dug (any case) get the capitalized pickup label; delivery, any other service
    // type and a missing one all get the delivery address label.
    @get:Bindable
    var addressType = ""
        get() {
            orderDetailsResponse.value?.data?.ossClient?.serviceType?.let {
                addressType = if (it.equals("delivery",true)) {
                    Settings.GetSingltone().getAppContext().getString(R.string.delivery_address)
                } else if (it.equals("pickup",true) || it
                        .equals("dug",true)
                ) {
                    Settings.GetSingltone().getAppContext().getString(R.string.pickup_address).toLowerCaseAndCapitalize()
                } else {
                    Settings.GetSingltone().getAppContext().getString(R.string.delivery_address)
                }
            } ?: run {
                addressType = Settings.GetSingltone().getAppContext().getString(R.string.delivery_address)
            }

            return field
        }

    // "dug" (any case) gets the car icon and every other service type the delivery icon; with no
    // service type there is no icon.
    @get:Bindable
    val carIconPickupDeliveryWindow: Drawable?
        get() {
            val serviceType = orderDetailsResponse.value?.data?.ossClient?.serviceType ?: return null
            val drawableResId = when {
                serviceType.equals("dug", true) -> {
                    R.drawable.ic_pickup_car
                }
                else -> {
                    R.drawable.ic_delivery
                }
            }

            return AppCompatResources.getDrawable(Settings.GetSingltone().getAppContext(), drawableResId)
        }

    // Turns an empty item list into null so callers treat empty and missing alike.
    private fun getOrderItems(): List<Items>? {
        return orderDetailsResponse?.value?.data?.items?.let {
            if (it.isNotEmpty()) it
            else null
        }
    }

    // null when no order is loaded.
    val isCCT: Boolean?
        get() {
            orderDetailsResponse?.value?.data?.ossClient?.let { ossClient ->
                return ossClient.isCCT
            }

            return null
        }

    // Item numbers of replaced items; entries without a number are skipped.
    private fun getOrderSubstitutedItems(): List<String> {
        val replacedItemsItemNumbers: MutableList<String> = mutableListOf()
        orderDetailsResponse.value?.data?.replacedItems?.forEach {
            it.bpnNum?.let { bpnNum -> replacedItemsItemNumbers.add(bpnNum) }
        }
        return replacedItemsItemNumbers
    }

    fun getImageUrlFromItemCode(mItemCode: String?): String? {
        return mItemCode?.let { itemCode ->
            ProductImageDimension.CART.getImageUrl(itemCode)
        }
    }

    // Refreshes every bound property of the order details screen.
    fun notifyVariablesChanged() {
        // Each call raises a change for a fixed list of generated binding ids; a bindable property
        // whose id is not listed here is refreshed only by its own notify call.
        notifyPropertyChanged(1072)
        notifyPropertyChanged(1084)
        notifyPropertyChanged(1086)
        notifyPropertyChanged(1085)
        notifyPropertyChanged(567)
        notifyPropertyChanged(563)
        notifyPropertyChanged(1092)
        notifyPropertyChanged(866)
        notifyPropertyChanged(691)
        notifyPropertyChanged(1032)
        notifyPropertyChanged(410)
        notifyPropertyChanged(411)
        notifyPropertyChanged(412)
        notifyPropertyChanged(35)
        notifyPropertyChanged(52)
        notifyPropertyChanged(189)
        notifyPropertyChanged(490)
        notifyPropertyChanged(148)
        notifyPropertyChanged(431)
        notifyPropertyChanged(159)
        notifyPropertyChanged(1123)
        notifyPropertyChanged(1564)
        notifyPropertyChanged(466)
        notifyPropertyChanged(1884)
        notifyPropertyChanged(1531)
        notifyPropertyChanged(467)
        notifyPropertyChanged(468)
        notifyPropertyChanged(1018)
        notifyPropertyChanged(1603)
        notifyPropertyChanged(1607)
        notifyPropertyChanged(1501)
        notifyPropertyChanged(389)
        notifyPropertyChanged(405)
        notifyPropertyChanged(406)
        notifyPropertyChanged(1562)
        notifyPropertyChanged(1302)
        notifyPropertyChanged(1505)
        notifyPropertyChanged(162)
        notifyPropertyChanged(1070)
        notifyPropertyChanged(1524)
        notifyPropertyChanged(1503)
        notifyPropertyChanged(1504)
        notifyPropertyChanged(1345)
        notifyPropertyChanged(1609)
        notifyPropertyChanged(391)
        notifyPropertyChanged(407)
        notifyPropertyChanged(1492)
        notifyPropertyChanged(1306)
        notifyPropertyChanged(1307)
        notifyPropertyChanged(1308)
        notifyPropertyChanged(1608)
        notifyPropertyChanged(1604)
        notifyPropertyChanged(1606)
        notifyPropertyChanged(1502)
        notifyPropertyChanged(1594)
        notifyPropertyChanged(705)
        notifyPropertyChanged(239)
        notifyPropertyChanged(1547)
        notifyPropertyChanged(1548)
        notifyPropertyChanged(1549)
        notifyPropertyChanged(1281)
        notifyPropertyChanged(1593)
        notifyPropertyChanged(1280)
        notifyPropertyChanged(1595)
        notifyPropertyChanged(1567)
        notifyPropertyChanged(474)
        notifyPropertyChanged(1180)
        notifyPropertyChanged(1178)
        notifyPropertyChanged(341)
        notifyPropertyChanged(1177)
        notifyPropertyChanged(1577)
        notifyPropertyChanged(1822)
        notifyPropertyChanged(1823)
        notifyPropertyChanged(1632)
        notifyPropertyChanged(1802)
    }

    /**
     * Whether the "review substitutions" CTA applies: CAS must be enabled and the order must either have
     * approved substitutions, or be a DUG order with out of stock items in the PICKUP_READY, PACKED or
     * DRIVER_DELAY_ALERT event whose CAS screen was not shown before.
     * @return Boolean
     */
    private fun isCasReviewSub(): Boolean {
        // serviceType is compared with "DUG" case-sensitively here, and wasCasShownBefore must
        // answer exactly false; a null answer does not qualify.
        val data = orderDetailsResponse.value?.data
        val ossClient = data?.ossClient
        return if (ossClient != null) {
            val eventType = ossClient.event
            val isCasEnabled = UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()

            isCasEnabled && ((ossClient.isApprovedSubsEnabled == true) || (
                (ossClient.hasOutOfStock == true) &&
                (eventType == OrderDetailsObject.Event.PICKUP_READY || eventType == OrderDetailsObject.Event.PACKED || eventType == OrderDetailsObject.Event.DRIVER_DELAY_ALERT) &&
                (ossClient.serviceType == "DUG") &&
                (casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber) == false)
            ))
        } else {
            false
        }
    }

    /**
     * Whether the "Review Items" CTA applies: for orders on the way it depends on real time substitution,
     * for the CAS events it requires approved substitutions or out of stock items and a CAS screen that
     * was not shown before for that order number.
     *
     * @return Boolean
     */
    private fun displayReviewItemsText(): Boolean {
        val data = orderDetailsResponse.value?.data
        val ossClient = data?.ossClient
        return if (ossClient != null)
            when (ossClient.event) {
                // For orders on the way, real-time substitution decides, or CAS when it is
                // enabled for all delivery events.
                OrderDetailsObject.Event.BEHIND_SCHEDULE, OrderDetailsObject.Event.DELIVERY_ON_THE_WAY,
                OrderDetailsObject.Event.ENROUTE_TO_PICKUP -> {
                    orderDetailsResponse.value?.data?.isRealTimeSub == true ||
                        (UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() &&
                            (ossClient.isApprovedSubsEnabled == true || ossClient.hasOutOfStock == true) &&
                            casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber) == false)
                }
                OrderDetailsObject.Event.PACKED, OrderDetailsObject.Event.DRIVER_DELAY_ALERT,
                OrderDetailsObject.Event.DELIVERY_COMPLETED -> {
                    ((ossClient.isApprovedSubsEnabled == true || ossClient.hasOutOfStock == true) &&
                        casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber) ==
                        false)
                }
                // The on-the-way events are all handled above, so no other event shows the CTA.
                else -> false
            }
        else false
    }

    // Reads the phase two flag sent with the order; when true the add items CTA wins over every
    // other CTA in editOrderButtonText.
    private fun isOrderAmendsPhase2AddItemsEnabled(): Boolean {
        val data = orderDetailsResponse.value?.data
        return data?.ossClient?.isOrderAmendsPhaseTwoEnabled == true
    }

    // Persists that the animation has run; from then on showNudgeEffect returns false and
    // callAnalytics stops adding the nudge impression.
    fun updatePickupInstructionAnimationStatus() {
        orderDetailsUseCaseImpl.setPickupInstructionAnimationShown()
    }

    // Tracks only the first swipe per view model instance; the flag is never reset.
    fun onPickupInstructionSnapChanged() {
        if (!isPickupInstructionSwipeTracked) {
            isPickupInstructionSwipeTracked = true
            AdobeAnalytics.trackAction("dug-pickup-instructions-swipe", HashMap<DataKeys, Any>())
        }
    }

    /** Track Order */
    val canShowTrackOrder: Boolean
        get() {
            // Shown only for current marketplace or wine delivery orders whose event allows
            // tracking and whose first tracking entry has a URL. Example: a wine delivery with no
            // tracking list has an empty URL and gives false.
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                (ossClient.isMarketPlace == true || ossClient.isWine == true) &&
                    ossClient.serviceType.equals("Delivery", true) &&
                    ossClient.event?.showTrackOrder == true &&
                    ossClient.isPastOrder == false &&
                    trackOrderButtonUrl().isNotEmpty()
            } ?: run {
                false
            }
        }

    /** Edit order */
    val canShowEditOrder: Boolean
        get() {
            // isEditEligible must be true and isPastOrder exactly false; a null past flag hides
            // edit order.
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                it.isEditEligible == true && it.isPastOrder == false
            } ?: run {
                false
            }
        }

    /* button1 Visibility */
    private val canShowCheckInNow: Boolean
        get() {
            // Needs DUG arrival enabled, service type exactly "DUG" and a current order; it also
            // gates canDisplayDUG, showNextDayCheckIn and checkForPickupReadyInitialOrderState.
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                ossClient.isDUGArrivalEnabled == true && ossClient.serviceType ==
                    "DUG" && ossClient.isPastOrder == false
            } ?: run {
                false
            }
        }

    private val shouldShowDeliveryCas: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                (ossClient.hasOutOfStock == true || ossClient.isApprovedSubsEnabled == true) &&
                    casSharedPrefWrapper.wasCasShownBefore(it.orderNumber) == false
            } ?: run {
                false
            }
        }

    private val canShowDugArrival2FlowButtons: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                dugArrivalV2Enabled && ossClient.serviceType ==
                    "DUG" && ossClient.isPastOrder == false
            } ?: run {
                false
            }
        }

    private val canShowRescheduleOrder: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                (
                    ossClient.event == PENDING_RESCHEDULE && ossClient.isPastOrder ==
                        false
                    )
            } ?: run {
                false
            }
        }

    // Binding Text
    // The branch order sets priority. Add items beats review items, which beats review
    // substitutions, which beats the event-based CTAs. Every branch also records the CTA
    // tracking value as a side effect, so the tracked action always matches the text shown.
    // Reordering branches changes both.
    @get:Bindable
    val editOrderButtonText: String?
        get() = when {
            isOrderAmendsPhase2AddItemsEnabled() -> {
                setCtaTrackActionValue(ADD_ITEMS)
                getString(com.dornerel.mcommerce.android.R.string.add_items_text)
            }
            displayReviewItemsText() -> {
                setCtaTrackActionValue(REVIEW_ITEMS)
                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.review_items_text)
            }
            // Review substitutions is offered here only while CAS is not enabled for all delivery
            // events; with that flag on, displayReviewItemsText covers the on-the-way cases
            // instead.
            isCasReviewSub() && !UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() -> {
                setCtaTrackActionValue(REVIEW_SUBSTITUTIONS)
                Settings.GetSingltone().appContext.getString(
                    if (dugArrivalV2Enabled) {
                        com.dornerel.mcommerce.android.R.string.review_substitutions_text
                    } else {
                        com.dornerel.mcommerce.android.R.string.review_substitutions
                    }
                )
            }
            else -> {
                // With no ossClient the text is null and no tracking value is recorded, so
                // ctaTrackActionValue keeps what an earlier read set. With DUG arrival V2 the
                // check-in value is recorded even when the event has no button text and the text
                // is null.
                val data = orderDetailsResponse.value?.data
                val ossClient = data?.ossClient
                ossClient?.let {
                    if (dugArrivalV2Enabled) {
                        setCtaTrackActionValue(CHECK_IN)
                        val appContext: Context = Settings.GetSingltone().appContext
                        ossClient.event?.dugArrivalFlowButtonText?.let { appContext.getString(it) }
                    } else {
                        // Without DUG arrival V2 a pending reschedule ranks first, then update
                        // payment, call driver, chat with us and track order, with edit order as
                        // the fallback whose label depends on the phase zero flag.
                        when (ossClient.event) {
                            PENDING_RESCHEDULE -> {
                                setCtaTrackActionValue(RESCHEDULE)
                                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.reschedule)
                            }
                            else -> {
                                when {
                                    isUpdatePaymentAvailable -> {
                                        setCtaTrackActionValue(UPDATE_PAYMENT)
                                        Util.capitalizeFirstCharacter(getString(com.dornerel.mcommerce.android.R.string.update_payment))
                                    }
                                    driverPhoneNumberVisibility -> {
                                        setCtaTrackActionValue(CALL_DRIVER)
                                        Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.call_driver)
                                    }
                                    showChatWithUsCTA -> {
                                        setCtaTrackActionValue(CHAT_WITH_US)
                                        Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.chat_with_us)
                                    }
                                    canShowTrackOrder -> {
                                        setCtaTrackActionValue(SHIPMENT_LINKS)
                                        Util.capitalizeFirstCharacter(getString(com.dornerel.mcommerce.android.R.string.track_order))
                                    }
                                    else -> {
                                        setCtaTrackActionValue(MODIFY_ORDER)
                                        if (UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) {
                                            getString(com.dornerel.mcommerce.android.R.string.edit_order)
                                        } else {
                                            getString(com.dornerel.mcommerce.android.R.string.edit_cart_label)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    // True only for real time substitution orders still in CREATED, CONFIRMED or STARTED.
    private fun getShowReviewSubsForRealTime(): Boolean {
        return when (orderDetailsResponse.value?.data?.ossClient?.event) {
            OrderDetailsObject.Event.CREATED, OrderDetailsObject.Event.CONFIRMED, OrderDetailsObject.Event.STARTED -> orderDetailsResponse.value?.data?.isRealTimeSub == true
            else -> false
        }
    }

    private fun getShouldShowCas(): Boolean {
        val ossClient = orderDetailsResponse.value?.data?.ossClient
        val event = ossClient?.event
        return event != null && ossClient != null && event.isCasEvent() && (ossClient.isApprovedSubsEnabled == true || ossClient.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber) == false)
    }

    // Without an event the run block is skipped and the result is false; otherwise the order must
    // not be cancelled, must be eligible and must not be past, where a null past flag hides the
    // button.
    @Bindable
    fun getCancelOrderButtonVisibility(): Boolean {
        return orderDetailsResponse.value?.data?.ossClient?.event?.run {
            return@run this != OrderDetailsObject.Event.CANCELLED && orderDetailsResponse.value?.data?.ossClient?.eligibleForCancel == true && orderDetailsResponse.value?.data?.ossClient?.isPastOrder == false
        } == true
    }

    // A null id does nothing; the outcome arrives later through cancelOrderLiveData.
    public fun cancelOrder(ordId:String?)
    {
        ordId?.let {
            orderRepository.cancelOrder(cancelOrderLiveData, it)
        }
    }

    /**
     * Enters edit order mode
     * @param orderObject The order to edit
     * @param modifyMode Passed to the order preferences as the modify mode of the order
     */
    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        // Clearing runs first so the modify-order state is written onto empty order preferences;
        // swapping the two calls would wipe the order just set.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    // Shows progress, then stores the response and posts whether it succeeded. When the use case
    // returns null, nothing is stored or posted and progress stays on.
    fun reorderAddItemsToCart(orderNumber: String) {
        showProgressView.set(true)
        viewModelScope.launch {
            val result = orderDetailsUseCaseImpl.reorderAddItemsToCart(orderNumber)
            if (result != null) {
                reorderAddItemsToCartResponse = result
                isReorderAddItemsToCartResponseSuccess.postValue(result.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS)
                showProgressView.set(false)
            }
        }
    }

    fun setPharmacyLayoutInfoData(value: PharmacyLayoutInfo?) {
        pharmacyLayoutInfoData = value
        // Data binding id of the pharmacy layout info property
        notifyPropertyChanged(1153)
    }

    // On success the steps run in order: store and announce the response, decide the map, refresh
    // the progress model, update the alternate pickup state, rebuild the receipt buttons, end
    // progress (directly, or after the pharmacy call for CREATED DUG orders) and start or stop
    // live tracking. Every later step reads orderDetailsResponse, so storing it must stay first.
    fun fetchOrderDetails(orderNumber: String) {
        setPharmacyLayoutInfoData(null)
        // Pull-to-refresh shows its own indicator, so the full progress view is raised only when
        // that one is not active.
        showProgressView.set(!showPullToRefreshView.get())
        viewModelScope.launch {
            orderDetailsUseCaseImpl.getOrderDetails(orderNumber)?.let { dataWrapper ->
                if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    _orderDetailsResponse.value = dataWrapper
                    // Data binding id of the order details response property
                    notifyPropertyChanged(1458)

                    val orderDetailsObject = dataWrapper.data
                    // The map needs a delivery order (any case) with an embedded map and a known
                    // event, the latter through showLayoutProgress.
                    val mShowMap = orderDetailsObject != null &&
                            orderDetailsObject.ossClient != null &&
                            orderDetailsObject.ossClient?.isMapEmbedded == true &&
                            (orderDetailsObject.ossClient?.serviceType?.equals("delivery",
                                true) == true && showLayoutProgress == true)

                    setToShowMap(mShowMap)
                    // An order without an event keeps the previous progress model.
                    if (orderDetailsObject != null && (orderDetailsObject.ossClient)?.event != null) {
                        progressModelData.set(getOrderDetailModelData())
                    }

                    val isAlternativePickupEnabled = orderDetailsObject?.ossClient?.isAltPickUpEnabled
                    val alternativePickupPerson = orderDetailsObject?.ossClient?.altPickUpPerson
                    updateAlternatePickupUiState(
                        isAlternativePickupEnabled, alternativePickupPerson
                    )
                    // The receipt buttons are rebuilt only here, so a binding refresh without a
                    // reload keeps the old list.
                    arrangeReceiptEnabledButtonList()
                    // Only DUG orders in CREATED ask for pharmacy details; that path ends progress
                    // itself after the pharmacy call.
                    if(OrderDetailsObject.Event.CREATED == orderDetailsObject?.ossClient?.event && isPharmacyEnabled()){
                        fetchPharmacyDetails()
                    }
                    else
                        setProgressOfApiCall(dataWrapper.isSuccess, true)

                    // Start live tracking polling when needed, otherwise stop it
                    orderDetailsObject?.ossClient?.let {
                        // When polling is needed the loop restarts with this order number,
                        // cancelling any running loop; otherwise the running loop is cancelled. An
                        // order without a number starts no loop and leaves an old one running.
                        if (shouldPollLiveTracking(it)) {
                            it.orderNumber?.let { ossOrderNumber ->
                                fetchLiveTrackingOrderDetailsWithTimer(ossOrderNumber)
                            }
                        }
                        else {
                            liveTrackingJob?.cancel()
                        }
                    }
                }
                else {
                    // The failed wrapper is kept for the error methods and progress ends with
                    // isApiSuccess false. If the use case returns null, neither branch runs and
                    // both progress indicators stay as set above.
                    orderDetailsErrorResponse = dataWrapper
                    setProgressOfApiCall(false, false)
                }
            }
        }
    }

    // null when no failure has been stored.
    fun getOSSErrorMessageDetails(basicErrorMessage: String?): Triple<String?, String?, Boolean>? {
        val dataWrapper = orderDetailsErrorResponse
        return dataWrapper?.let { data ->
            getOSSErrorMessage(
                dataWrapper.customErrorObject,
                dataWrapper.errorCode,
                dataWrapper.message,
                basicErrorMessage)
        }
    }

    // Ends a load: records whether data reached the UI, posts the success flag and lowers both
    // progress indicators.
    private fun setProgressOfApiCall(isSuccess: Boolean, isDataLoadedToUi: Boolean) {
        this.isDataLoadedToUi = isDataLoadedToUi
        isApiSuccess.postValue(isSuccess)
        showProgressView.set(false)
        showPullToRefreshView.set(false)
    }

    // Sends the pharmacy request for the loaded order with missing fields as empty strings, then
    // ends progress as a success whatever the pharmacy answered; with no order it only ends
    // progress.
    fun fetchPharmacyDetails() {
        viewModelScope.launch{
            orderDetailsResponse.value?.data?.ossClient?.let { ossClient ->
                val pharmacyOrderDetailsResponse =  orderRepository.fetchPharmacyOrderDetails(
                    orderId = ossClient.orderNumber.orEmpty(), storeId = ossClient.storeNumber.orEmpty(),
                    displayStartTS = ossClient.slotStartTimeLocal.orEmpty(), displayEndTS = ossClient.slotEndTimeLocal.orEmpty())
                handlePharmacyOrderResponse(pharmacyOrderDetailsResponse)

            }
            setProgressOfApiCall(true, true)
        }
    }

    // Builds the pharmacy card only for a successful response whose pharmacy has dugRxEnable true;
    // otherwise pharmacyLayoutInfoData stays null from the start of the load.
    private fun handlePharmacyOrderResponse(pharmacyOrderDetailsResponse: com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>){
        (pharmacyOrderDetailsResponse.data as? PharmacyOrderDetailsResponse)?.run {
            if(pharmacyOrderDetailsResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS && pharmacy?.dugRxEnable == true){
                 Settings.GetSingltone().appContext?.let { context ->
                     val preference = AEMWebAppMessagesPreference(context)
                     // isStoreOpen picks every text of the card and its in-hours flag; closed
                     // hours insert the pickup hours into the message, and the out-of-hours action
                     // label comes from the order details preference rather than the confirmation
                     // one.
                     val isInHours = pharmacy?.isStoreOpen() == true
                     setPharmacyLayoutInfoData(PharmacyLayoutInfo(
                         title = when(isInHours){
                             true-> preference.orderConfirmationDugRxInHoursTitle
                             false-> preference.orderConfirmationDugRxOutHoursTitle
                         },
                         subtitle = when(isInHours){
                             true-> preference.orderConfirmationDugRxInHoursMessage
                             false-> getPharmacySubtitle(preference.orderConfirmationDugRxOutHoursMessage,this)
                         },
                         actionLabel = when(isInHours){
                             true-> preference.orderConfirmationDugRxInHoursAction
                             false-> preference.orderDetailsDugRxOutHoursAction
                         },
                         isInHoursLayoutEnabled = isInHours,
                         isLayoutEnabled = true,
                         action = {
                             when{
                                 // This action reads pharmacyLayoutInfoData at tap time, records
                                 // the matching track value and then runs onEditButtonClicked,
                                 // which navigates by that value; when neither layout flag is set,
                                 // the previously recorded value is used.
                                 this@OrderDetailsViewModel.pharmacyLayoutInfoData?.isInHoursLayoutEnabled == true ->{
                                   setCtaTrackActionValue("pharmacy-sign-in")
                                 }
                                 this@OrderDetailsViewModel.pharmacyLayoutInfoData?.isOutHoursLayoutEnabled == true ->{
                                     setCtaTrackActionValue("order_pharmacy_reschedule")
                                 }
                             }
                             onEditButtonClicked()
                         }))
                }
            }
        }
    }

    // Replaces every "%@" in the subtitle with a newline followed by the pickup hours, one line
    // per entry. An empty list returns the subtitle unchanged; a missing list replaces the marker
    // with a bare newline. Example: "Open %@" with 9 AM to 5 PM and 10 AM to 6 PM becomes "Open "
    // followed by "9 AM - 5 PM" and "10 AM - 6 PM", each after a newline.
    fun getPharmacySubtitle(
        subTitle: String,
        pharmacyOrderDetailsResponse: PharmacyOrderDetailsResponse,
    ): String {
        var dugTime = ""
        if (pharmacyOrderDetailsResponse.pharmacy?.dugHours?.isEmpty() == true)
            return subTitle
        pharmacyOrderDetailsResponse.pharmacy?.dugHours?.let {
            dugTime = it.joinToString("\n") { dugHours ->
                dugHourText(dugHours)
            }
        }
        return subTitle.replace("%@", "\n${dugTime}")
    }

    /** One pickup-hours line: "open - close", or whichever of the two times is present. */
    private fun dugHourText(dugHour: DugHour): String =
        listOfNotNull(dugHour.openTime?.takeIf { it.isNotBlank() }, dugHour.closeTime?.takeIf { it.isNotBlank() })
            .joinToString(" - ")

    // Only exact "DUG" counts; lower case "dug" does not.
    fun isPharmacyEnabled(): Boolean {
        val serviceType = orderDetailsResponse.value?.data?.ossClient?.serviceType ?: ""
        return serviceType == "DUG"
    }

    fun getCoordinatesData(): Coordinates? {
        return orderDetailsResponse.value?.data?.ossClient?.coordinates
    }

    // Uses the stored failure's message, falling back to the technical difficulties text when
    // there is none.
    fun getErrorMessage(): String {
        return orderDetailsErrorResponse?.message ?: getString(R.string.sub_txt_technical_difficulties)
    }

    // With an order loaded, delivery orders (any case) use the event's delivery progress bar and
    // others the DUG bar; the seventh positional argument is false; progress is 0 for a missing or
    // empty statusValue and otherwise parsed with toInt, so it must be numeric; orderEvent prefers
    // the event's spoken status text, then its name.
    private fun getOrderDetailModelData(): OrderProgressDetailsModel {
        orderDetailsResponse.value?.data?.ossClient?.let { ossClient ->
            return OrderProgressDetailsModel(
                progressBar = if (ossClient.serviceType.equals(
                        "DELIVERY", true
                    )
                ) ossClient.event?.deliveryProgressBar?.let {
                    AppCompatResources.getDrawable(Settings.GetSingltone().appContext, it)
                } else ossClient.event?.dugProgressBar?.let {
                    AppCompatResources.getDrawable(Settings.GetSingltone().appContext, it)
                },
                progressDescription = ossClient.event?.progressDescription?.let {
                    Settings.GetSingltone().appContext.getString(
                        it
                    )
                },
                progressError = ossClient.event?.progressError,
                progressTitle = ossClient.getOrderMessage(0),
                progressSubTitle = ossClient.subText,
                isUnknownEvent = ossClient.event.isNull(),
                // Seventh model flag, always off for a loaded order
                false,
                paymentUrl = updatePaymentUrl,
                trackOrderText = getString(R.string.here),
                showTrackOrder = showTrackOrderText(
                    ossClient,
                ) && trackOrderUrlText(ossClient).isNotEmpty(),
                trackOrderUrl = trackOrderUrlText(ossClient),
                progress = if (ossClient.statusValue.isNullOrEmpty()) 0 else ossClient.statusValue?.toInt(),
                orderEvent = ossClient.event?.adaStatusText?.let { Settings.GetSingltone().appContext.getString(it) }
                    ?: ossClient.event?.name.orEmpty(),
                color = ossClient.statusColor,
                serviceType = ossClient.serviceType,
                isMarketPlace = ossClient.isMarketPlace,
                bannerName = ossClient.banner.orEmpty(),
                isRealTimeSub = orderDetailsResponse.value?.data?.isRealTimeSub,
                isApprovedSubsEnabled = ossClient.isApprovedSubsEnabled,
                event = ossClient.event,
                hasOutOfStock = ossClient.hasOutOfStock,
                wasCasAlreadyShown = casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber)
            )
        }

        // Reached only when there is no ossClient, so the delivery check is always false here, the
        // DUG step one drawable is used and isUnknownEvent is true.
        return OrderProgressDetailsModel(
            progressBar = AppCompatResources.getDrawable(
                Settings.GetSingltone().appContext,
                if (orderDetailsResponse.value?.data?.ossClient?.serviceType.equals(
                        "DELIVERY", true
                    )
                ) R.drawable.ic_progress_delivery_step_1 else R.drawable.ic_dug_progress_step_1
            ),
            progressDescription = Settings.GetSingltone()
                .appContext.getString(R.string.order_progress_description_step1),
            progressError = false,
            progressTitle = "",
            progressSubTitle = "",
            isUnknownEvent = orderDetailsResponse.value?.data?.ossClient?.event.isNull(),
        )
    }

    // Both helpers read strings from the app context singleton, so they need no Activity.
    fun getString(resId: Int): String {
        return Settings.GetSingltone().appContext.getString(resId)
    }

    fun getString(resId: Int, vararg formatArgs: Any?): String {
        return Settings.GetSingltone().appContext.getString(resId, *formatArgs)
    }

    // Lowercases the order's banner before comparing; null when the order has no banner.
    @VisibleForTesting
    internal fun isCorrectBanner(): Boolean? {
        return orderDetailsResponse.value?.data?.ossClient?.banner?.lowercase()?.let {
            BannerUtils.isSameBanner(it)
        }
    }

    // No action while location is tracked and the OSS message has not been clicked yet
    fun getShouldTakeActionDuringGeo(): Boolean {
        // Without a geofence repository or its prefs the answer is true.
        return geoRepo?.geoPrefs?.let {
            !(it.isTrackingLocation && !it.ossMessageClicked)
        } ?: true
    }

    // Consumes a pending alternate pickup deep link flag, marks the geofence message as clicked so
    // getShouldTakeActionDuringGeo answers true afterwards, sets both error flags and posts the
    // DUG arrival navigation.
    fun checkInNowAction() {
        if (getAltPickupFormDestinationFromDeepLink().value == true) {
            getAltPickupFormDestinationFromDeepLink().postValue(false)
        }
        geoRepo?.geoPrefs?.ossMessageClicked = true
        showErrorStateInDugArrivalFlow = true
        showErrorDirectlyInDugArrivalFlow = true
        navigateToDugArrivalFlow.postValue(true)
    }

    // Does nothing when no CTA value was recorded. Values in NEW_ANALYTICS_FLAGS are tracked
    // first, then the value picks a navigation; an unknown value posts
    // ScreenNavigation(Int.MIN_VALUE). MODIFY_ORDER and ORDER_PHARMACY_RESCHEDULE share a
    // destination.
    fun onEditButtonClicked() {
        val ctaTrackActionValue = this.ctaTrackActionValue ?: return
        if (ctaTrackActionValue in NEW_ANALYTICS_FLAGS) trackCTAClickAction(ctaTrackActionValue)
        val navigation = when (ctaTrackActionValue) {
            MODIFY_ORDER, ORDER_PHARMACY_RESCHEDULE -> {
                ScreenNavigation(3024)
            }

            CHAT_WITH_US -> {
                ScreenNavigation(3054)
            }

            // The && terms bind before ||, so DRIVER_DELAY_ALERT alone sends 3068; otherwise 3068
            // needs out of stock items, a CAS screen not yet shown and PICKUP_READY or PACKED.
            // Example: PACKED with out of stock items but CAS already shown gives 3026.
            CHECK_IN -> {
                ScreenNavigation(
                    if (orderDetailsResponse.value?.data?.ossClient?.hasOutOfStock == true &&
                        casSharedPrefWrapper.wasCasShownBefore(orderDetailsResponse.value?.data?.ossClient?.orderNumber) == false
                        && (orderDetailsResponse.value?.data?.ossClient?.event == Event.PICKUP_READY || orderDetailsResponse.value?.data?.ossClient?.event == Event.PACKED) ||
                        (orderDetailsResponse.value?.data?.ossClient?.event == Event.DRIVER_DELAY_ALERT)
                    )
                        3068
                    else 3026
                )
            }

            REVIEW_SUBSTITUTIONS -> {
                ScreenNavigation(
                    3068
                )
            }

            // PICKUP_READY, PACKED and DRIVER_DELAY_ALERT, or the on-the-way events when CAS
            // covers all delivery events, open 3068 with reviewItems true; every other event opens
            // 3033.
            REVIEW_ITEMS -> {
                if (orderDetailsResponse.value?.data?.ossClient?.event == Event.PICKUP_READY ||
                    orderDetailsResponse.value?.data?.ossClient?.event == Event.PACKED ||
                    (orderDetailsResponse.value?.data?.ossClient?.event == Event.DRIVER_DELAY_ALERT) ||
                    (UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents()
                            && (orderDetailsResponse.value?.data?.ossClient?.event == Event.ENROUTE_TO_PICKUP
                            || orderDetailsResponse.value?.data?.ossClient?.event == Event.BEHIND_SCHEDULE
                            || orderDetailsResponse.value?.data?.ossClient?.event == Event.DELIVERY_ON_THE_WAY))
                )
                    ScreenNavigation(
                        3068,
                        Bundle().apply {
                            this.putBoolean("reviewItems", true)
                        }
                    ) else ScreenNavigation(3033)
            }

            CALL_DRIVER -> {
                ScreenNavigation(3047)
            }

            RESCHEDULE -> {
                ScreenNavigation(3025)
            }

            UPDATE_PAYMENT -> {
                ScreenNavigation(3057)
            }

            PHARMACY_SIGN_IN -> {
                ScreenNavigation(3077)
            }

            SHIPMENT_LINKS -> {
                ScreenNavigation(3059)
            }

            ADD_ITEMS -> {
                ScreenNavigation(3087)
            }

            else -> ScreenNavigation(Int.MIN_VALUE)
        }
        screenNavigationLiveData.value = navigation
    }

    // Only CAS events with approved substitutions open 3068, with reviewItems false; every other
    // case, including no event, opens 3033.
    fun navigateToItemDetails() {
        val navigation = if (orderDetailsResponse.value?.data?.ossClient?.event != null &&
            orderDetailsResponse.value?.data?.ossClient?.event?.isCasEvent() == true
        ) {
            if (orderDetailsResponse.value?.data?.ossClient?.isApprovedSubsEnabled == true) {
                ScreenNavigation(3068,
                    Bundle().apply {
                        this.putBoolean("reviewItems", false)
                    }
                )
            } else {
                ScreenNavigation(3033)
            }
        } else {
            ScreenNavigation(3033)
        }
        screenNavigationLiveData.value = navigation
    }

    /* Alt pick person section start */
    override fun onAltPickupPersonButtonClickListener() {
        // Add is checked before edit; when neither applies nothing is posted.
        if (showAltPickupAddTextButton())
            screenNavigationLiveData.value = ScreenNavigation(3064)
        else if (showAltPickupEditTextButton())
            screenNavigationLiveData.value = ScreenNavigation(3065)
    }

    fun getWebViewScreenNavigation(trackOrderUrl: String, webViewTitle: String = "") {
        if (trackOrderUrl.isEmpty()) return
        val bundle = Bundle().apply {
            this.putParcelable(
                "url",
                WebviewData(
                    if (!trackOrderUrl.startsWith("https") && trackOrderUrl.startsWith("http")) trackOrderUrl.replaceFirst("http", "https") else trackOrderUrl,
                    if (webViewTitle.isEmpty()) getString(R.string.your_order_details) else webViewTitle,
                    com.obrelia.sdk.R.color.white
                )
            )
        }
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.action_orderDetailsFragment_to_webView,
            bundle
        )
    }

    // Sends nothing when the order has no event. argMap is changed in place: sub page 3
    // (ready-for-delivery for a PICKED_UP delivery order, else the event's own value or ""),
    // seller id, impressions and order id go into the caller's map. Impressions are joined with
    // commas, e.g. a shown proof image with sendImpressions true, an in-hours pharmacy card and
    // the nudge give
    // proof-of-delivery|image-available,uma-order-details-pharmacy-on-hours,uma-dug-pickup-instructions-nudge-effect.
    fun callAnalytics(argMap: HashMap<DataKeys, Any>, sendImpressions: Boolean? = false) {
        orderDetailsResponse?.value?.data?.ossClient?.event?.let { event ->
            // Sub-page3 data add
            argMap[DataKeys.SUB_PAGE3] = if (event == Event.PICKED_UP && orderDetailsResponse?.value?.data?.ossClient?.serviceType?.equals(
                    "delivery", true
                ) == true
            ) "ready-for-delivery"
            else event.subSection3Value ?: ""

            orderDetailsResponse?.value?.data?.ossClient?.sellerID?.let { argMap[DataKeys.SELLER_ID] = it }

            // proof of delivery available analytics tracking
            if (showProofOfDeliveryImage)
                argMap[DataKeys.IMPRESSIONS] = if (sendImpressions == true) "proof-of-delivery|image-available" else "proof-of-delivery|image-not-available"

            pharmacyLayoutInfoData?.let { pharmacyLayoutInfo ->
                if (pharmacyLayoutInfo.layoutEnabled) {
                    val value = if (pharmacyLayoutInfo.isInHoursLayoutEnabled) "uma-order-details-pharmacy-on-hours" else "uma-order-details-pharmacy-off-hours"
                    argMap[DataKeys.IMPRESSIONS] = if (argMap.containsKey(DataKeys.IMPRESSIONS)) "${argMap[DataKeys.IMPRESSIONS]},$value" else value
                }
            }

            // The nudge impression is added only while the animation has never been shown and the
            // event's pickUpInstructionPosition is 0.
            if (!orderDetailsUseCaseImpl.isPickupInstructionAnimationShown() && event.pickUpInstructionPosition == 0) {
                argMap[DataKeys.IMPRESSIONS] =
                    if (argMap.containsKey(DataKeys.IMPRESSIONS)) "${argMap[DataKeys.IMPRESSIONS]},uma-dug-pickup-instructions-nudge-effect" else "uma-dug-pickup-instructions-nudge-effect"
            }
            // In the purchase history flow the order id is sent twice, as USER_MESSAGES and as
            // ORDER_ID.
            orderDetailsResponse?.value?.data?.ossClient?.orderNumber?.let { orderId ->
                if (isPHFlow) argMap[DataKeys.USER_MESSAGES] = orderId
                argMap[DataKeys.ORDER_ID] = orderId
            }
            AnalyticsReporter.trackState(
                if (isPHFlow) AnalyticsScreen.PURCH_HISTORY_ONLINE_DETAILS_SCREEN_LANDING
                else AnalyticsScreen.VIEW_ORDER_DETAILS_SCREEN_LANDING, argMap
            )
        }
    }

    // False while the order or its event is missing, which also keeps the map off in
    // fetchOrderDetails.
    @get:Bindable
    val showLayoutProgress get() = !(isUnknownEvent)

    @get:Bindable
    val isUnknownEvent: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.event.isNull()

    // Empty when both names are missing; otherwise first and last joined by a space, with a
    // missing part left empty.
    @get:Bindable
    val driverName: String
        get() = orderDetailsResponse.value?.data?.ossClient?.driverDetails?.run {
            if (driverFirstName.isNullOrEmpty() && driverLastName.isNullOrEmpty()) ""
            else "${driverFirstName.orEmpty()} ${driverLastName.orEmpty()}"
        } ?: ""

    // trackOrderUrlText matches order page links against this exact text.
    enum class OrderPageLinkText(val text: String) {
        TRACK_ORDER("Track Order")
    }

    // Formatted as "make model - plate"; empty when all three are missing or there are no driver
    // details.
    @get:Bindable
    val vehicleInformation: String
        get() {
            var vehicleDetails = ""
            orderDetailsResponse.value?.data?.let { data ->
                data.ossClient?.let { ossClient ->
                    if (ossClient.driverDetails != null) {
                        if (ossClient.driverDetails.make.isNullOrEmpty() &&
                            ossClient.driverDetails.model.isNullOrEmpty() &&
                            ossClient.driverDetails.plateNo.isNullOrEmpty()
                        ) {
                            vehicleDetails = ""
                        } else {
                            vehicleDetails = "${ossClient.driverDetails.make.orEmpty() } ${ossClient.driverDetails.model.orEmpty()} - ${ossClient.driverDetails.plateNo.orEmpty()}"
                        }
                    }
                }
            }
            return vehicleDetails
        }

    // Needs driver details and showDriver exactly true.
    @get:Bindable
    val showDriverInfo: Boolean
        get() = orderDetailsResponse.value?.data?.let { data ->
            data.ossClient?.let { ossClient ->
                ossClient.driverDetails != null && ossClient.showDriver == true
            } ?: false
        } ?: false

    @get:Bindable
    val driverPhoneNumber: String
        get() = orderDetailsResponse.value?.data?.let { data ->
            data.ossClient?.let { ossClient ->
                ossClient.driverDetails?.let { driverDetails ->
                    driverDetails.driverPhoneNumber
                }
            }
        } ?: ""

    // Needs the driver section shown and a non-blank number; it feeds the CTA choice and
    // newUIButtonVisibility.
    @get:Bindable
    val driverPhoneNumberVisibility: Boolean
        get() {
            return showDriverInfo && !driverPhoneNumber.isBlank()
        }

    @get:Bindable
    val driverInfoHeader: String
        get() {
            return Util.concatString(
                getString(R.string.driver_name),
                "& " + getString(R.string.vehicle_information)
            )
        }

    // Posts the same navigation id that onEditButtonClicked uses for CALL_DRIVER, and only when a
    // number exists.
    fun navigateToCallDialer() {
        if (driverPhoneNumber.isNotEmpty()) {
            screenNavigationLiveData.value = ScreenNavigation(3047)
        }
    }

    // Tracks the reorder tap, then starts adding the order's items to the cart; the result arrives
    // through isReorderAddItemsToCartResponseSuccess.
    fun navigateToBuyItAgainScreen() {
        trackCTAClickAction("reorder")
        reorderAddItemsToCart(getOrderNumber())
    }

    fun navigateToMoreItemsSection() {
        screenNavigationLiveData.value =
            ScreenNavigation(3066)
    }

    // Needs a loaded order; missing ids are passed as empty strings.
    fun navigateToViewReceipt() {
        orderDetailsResponse.value?.data?.let { data ->
            data.ossClient?.let { ossClient ->
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        R.id.action_orderDetailsFragment_to_viewReceiptFragment,
                        Bundle().apply {
                            putString("ORDER_ID", ossClient.orderNumber.orEmpty())
                            putString("STORE_ID", ossClient.storeNumber.orEmpty())
                        }
                    )
            }
        }
    }

    // The inline link needs a delivery order (any case) that is neither marketplace nor wine, an
    // event allowing tracking and isMapEmbedded exactly false, so a null map flag also hides it;
    // the marketplace or wine condition is the opposite of canShowTrackOrder, so both never apply
    // to one order.
    fun showTrackOrderText(data: OrderDetailsObject.OSSClient) = data.serviceType
        .equals("delivery", ignoreCase = true)
            && data.event?.showTrackOrder ?: false
            && data.isMarketPlace != true
            && data.isWine != true
            && data.isMapEmbedded == false // If true then dont show track order button

    // Returns the URL of the first link whose text equals "Track Order" exactly, or an empty
    // string.
    fun trackOrderUrlText(data: OrderDetailsObject.OSSClient): String {
        // Fetch tracking url text from the order page links
        val orderTrackingAvailable = data.ordersPageLinks
            ?.find { it.text == OrderPageLinkText.TRACK_ORDER.text }
        return orderTrackingAvailable?.url.orEmpty()
    }

    // Only the first tracking entry counts; trackingOrderListMoreThanOne tells the screen whether
    // more exist.
    fun trackOrderButtonUrl(): String = orderDetailsResponse.value?.data?.ossClient?.tracking?.firstOrNull()?.trackingUrl.orEmpty()

    fun trackingOrderListMoreThanOne(): Boolean = (orderDetailsResponse.value?.data?.ossClient?.tracking?.size ?: 0) > 1

    // Copies type, shipment status and URL of each tracking entry; empty when there is none.
    fun trackingOrderList() : List<TrackingOrdersObject> {
        val trackingOrdersList = ArrayList<TrackingOrdersObject>()
        orderDetailsResponse.value?.data?.ossClient?.tracking?.forEach {
            trackingOrdersList.add(
                TrackingOrdersObject(
                    type = it.type,
                    shipmentStatus = it.shipmentStatus,
                    trackingUrl = it.trackingUrl
                )
            )
        }
        return trackingOrdersList
    }

    // Builds a URI with only a scheme, taken from the banner's deeplink scheme string, and the
    // pushsection and orderid query parameters; null when no banner is given.
    fun getOrderDetailsDeepLinkUrlSchema(banner: Banners?): Uri? {
        banner?.let {
            val uri = Uri.Builder()
            uri.scheme(
                getString(
                    R.string.deeplink_banner_url_scheme,
                    getString(banner.alternativeBannerName)
                )
            )
            uri.appendQueryParameter("pushsection", "orderdetails")
            uri.appendQueryParameter("orderid", getOrderNumber())
            return uri.build()
        }
        return null
    }

    private fun getBannerNameForSnap() : String {
        orderDetailsResponse.value?.data?.ossClient?.let {
            return it.banner.orEmpty()
        }
        return ""
    }

    @get:Bindable
    val cancelOrderCTA: String
        get() =  Util.capitalizeFirstCharacter(getString(R.string.order_history_cancel_order_cancel_order))

    // Tracks the review substitutions variant while that layout is shown and the plain chat value
    // otherwise; the receipt layout calls it with false, so no tap analytics are sent from there.
    fun navigateToChatBot(trackAction: Boolean = true) {
        if(trackAction) {
            if (showReviewSubstitutionLayout) {
                trackCTAClickAction("review-substitutions-chat-with-us")
            } else {
                trackCTAClickAction("chat-with-us")
            }
        }
        screenNavigationLiveData.value = ScreenNavigation(3054)
    }

    // Tracks the tap before posting the cancel navigation; the cancel request itself runs later
    // through cancelOrder.
    fun cancelOrderAction() {
        trackCTAClickAction("cancel-order")
        screenNavigationLiveData.value = ScreenNavigation(3053)
    }

    @get:Bindable
    val showReorderButton: Boolean
        get() = orderDetailsResponse.value?.data?.isReorderEligible ?: false

    // Needs a loaded order that is not cancelled and refund eligibility from the response.
    @get:Bindable
    val showRefundButton: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.let {
            !it.isCancelledOrder
        } ?: false && (orderDetailsResponse.value?.data?.isRefundEligible ?: false)

    // Also needs the marketplace easy returns flag and a marketplace order.
    @get:Bindable
    val showRefundStatusButton: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.let {
            isMkpEasyReturnsEnabled() && it.isMarketPlace == true && !it.isCancelledOrder
        } ?: false && (orderDetailsResponse.value?.data?.isRefundStatusAvailable ?: false)

    // Shown only alongside a refund, reorder or refund status button, and only when chat is
    // enabled in the support preferences.
    @get:Bindable
    val showChatButton: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient != null && aemSupportPreferences.isSHowChat && (showRefundButton || showReorderButton || showRefundStatusButton)

    // In the main CTA area chat appears only for missed deliveries.
    @get:Bindable
    val showChatWithUsCTA: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.let {
            aemSupportPreferences.isSHowChat && it.isDeliveryMissed
        } ?: false

    @get:Bindable
    val showChatWithUsBottomCTA: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.let {
            aemSupportPreferences.isSHowChat
        } ?: false

    // With the post beta flag, real time substitution orders that are neither wine nor marketplace
    // lose the bottom chat, other orders keep showChatWithUsBottomCTA, and no order gives false.
    @get:Bindable
    val showChatWithUsBottomCTAPostBeta: Boolean
        get() = if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
            orderDetailsResponse.value?.data?.let {
                if (
                    it.ossClient?.isWine != true &&
                    it.ossClient?.isMarketPlace != true &&
                    it.isRealTimeSub == true
                ) false else showChatWithUsBottomCTA
            } ?: false
        } else {
            showChatWithUsBottomCTA
        }

    // CAS or early real time substitution states, and only with the customer approved substitution
    // flag; it hides the include button layout and switches the delivery texts to their two-way
    // variants.
    @get:Bindable
    val showReviewSubstitutionLayout: Boolean
        get() = (shouldShowCas(orderDetailsResponse.value?.data) || getShowReviewSubsForRealTime()) && UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()

    @get:Bindable
    val showIncludeButtonLayout: Boolean
        get() = (
            newUIButtonVisibility
                    || showRefundButton
                    || showChatButton
                    || showReorderButton
                    || showButtonLayoutWithReceipt
                    || showRefundStatusButton
                    ) && !showReviewSubstitutionLayout

    // All wismo message lines joined with single spaces.
    @get:Bindable
    val reviewSubstitutionInfo: String
        get() = orderDetailsResponse.value?.data?.ossClient?.wismoMessage?.joinToString(" ").orEmpty()

    @get:Bindable
    val showTimeAndTextForTwoWay: Boolean
        get() = showReviewSubstitutionLayout

    // View id the review substitutions button is constrained below: the two-way time text while
    // that layout is shown, otherwise the substitution info text.
    @get:Bindable
    val topToBottomOfForReviewSubsButton: Int
        get() = if (showTimeAndTextForTwoWay) {
            R.id.twoWayDeliveryTimeTextView
        } else {
            R.id.tvSubstitutionInfo
        }

    @get:Bindable
    val isReOrderOrRefundAvailable: Boolean
        get() = showReorderButton || showRefundButton

    // The V1 buttons and the receipt layout exclude each other: both need newUIButtonVisibility
    // false, V1 with the receipt feature off and the receipt layout with it on.
    @get:Bindable
    val showReorderButtonV1: Boolean
        get() = (showReorderButton && !newUIButtonVisibility && !Utils.isViewOrderReceiptEnabled())

    @get:Bindable
    val showRefundButtonV1: Boolean
        get() = (showRefundButton && !newUIButtonVisibility && !Utils.isViewOrderReceiptEnabled())

    @get:Bindable
    val showRefundStatusButtonUI: Boolean
        get() = (showRefundStatusButton && !newUIButtonVisibility && !Utils.isViewOrderReceiptEnabled())

    @get:Bindable
    val showChatButtonV1: Boolean
        get() = (showChatButton && !newUIButtonVisibility && !Utils.isViewOrderReceiptEnabled())

    @get:Bindable
    val showButtonLayoutWithReceipt: Boolean
        get() = !newUIButtonVisibility && Utils.isViewOrderReceiptEnabled()

    // The three slots read positions 0, 1 and 2 of receiptEnabledButtonList and are null when the
    // list is shorter.
    @get:Bindable
    val receiptEnabledFirstButton:OrderDetailsCTA?
        get() = receiptEnabledButtonList.getOrNull(0)

    @get:Bindable
    val receiptEnabledSecondButton:OrderDetailsCTA?
        get() = receiptEnabledButtonList.getOrNull(1)

    @get:Bindable
    val receiptEnabledThirdButton:OrderDetailsCTA?
        get() = receiptEnabledButtonList.getOrNull(2)

    // Each slot action does nothing for an empty slot.
    fun receiptEnabledFirstButtonAction() {
        receiptEnabledButtonList.getOrNull(0)?.let {
            performReceiptEnabledButtonAction(it)
        }
    }

    fun receiptEnabledSecondButtonAction() {
        receiptEnabledButtonList.getOrNull(1)?.let {
            performReceiptEnabledButtonAction(it)
        }
    }

    fun receiptEnabledThirdButtonAction() {
        receiptEnabledButtonList.getOrNull(2)?.let {
            performReceiptEnabledButtonAction(it)
        }
    }

    // REFUND_STATUS and any other CTA fall into the empty branch; chat opens without tap
    // analytics.
    private fun performReceiptEnabledButtonAction(ctaType: OrderDetailsCTA) {
        when (ctaType) {
            OrderDetailsCTA.REORDER -> {
                navigateToBuyItAgainScreen()
            }

            OrderDetailsCTA.RECEIPT -> {
                navigateToViewReceipt()
            }

            OrderDetailsCTA.REFUND -> {
                navigateToRefundOrderDetails()
            }

            OrderDetailsCTA.CHAT -> {
                navigateToChatBot(false)
            }

            OrderDetailsCTA.MORE -> {
                navigateToMoreItemsSection()
            }

            else -> { /* do nothing */
            }
        }
    }

    // The receipt button exists only inside the receipt layout and when the response says a
    // receipt is available.
    private val showViewReceiptButton: Boolean
        get() {
            return if (showButtonLayoutWithReceipt) {
                (orderDetailsResponse.value?.data?.isReceiptAvailable ?: false)
            } else {
                false
            }
        }

    // Rebuilds only when the receipt layout is on; otherwise the list keeps its previous contents.
    // Order is reorder, receipt, refund, chat (only if one of those three is present), refund
    // status; above three entries MORE is inserted at index 2. Example: all five give REORDER,
    // RECEIPT, MORE, REFUND, CHAT, REFUND_STATUS, so the slots show the first three and
    // moreSectionItemList returns the last three.
    private fun arrangeReceiptEnabledButtonList() {
        // Check if receipt button layout is enabled
        if (showButtonLayoutWithReceipt) {
            receiptEnabledButtonList.clear()
            if (showReorderButton) {
                receiptEnabledButtonList.add(OrderDetailsCTA.REORDER)
            }
            if (showViewReceiptButton) {
                receiptEnabledButtonList.add(OrderDetailsCTA.RECEIPT)
            }
            if (showRefundButton) {
                receiptEnabledButtonList.add(OrderDetailsCTA.REFUND)
            }
            if(receiptEnabledButtonList.size > 0 &&  showChatWithUsBottomCTA){
                receiptEnabledButtonList.add(OrderDetailsCTA.CHAT)
            }
            if (showRefundStatusButton) {
                receiptEnabledButtonList.add(OrderDetailsCTA.REFUND_STATUS)
            }
            if (receiptEnabledButtonList.size > 3) {
                receiptEnabledButtonList.add(2, OrderDetailsCTA.MORE)
            }
        }
    }

    fun isMkpEasyReturnsEnabled(): Boolean = UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled()

    /**
     * Purpose of this method is to add the remaining item to the more list if the buttons count is more than 3
     *
     */
    fun moreSectionItemList(): List<OrderDetailsCTA> {
        // Everything after the three slots, which with MORE at index 2 are the entries pushed past
        // it; subList returns a view of the list, so a later rebuild changes it.
        return if (receiptEnabledButtonList.size > 3) {
            receiptEnabledButtonList.subList(3, receiptEnabledButtonList.size)
        } else {
            emptyList()
        }
    }

    /**
     * Purpose of this method is to navigate to refund request flow
     *
     * */
    fun navigateToRefundOrderDetails() {
        // With the schedule-and-save refund block flag on and a schedule and save order, only the
        // block dialog is shown, with no tracking and no navigation. Otherwise the tap is tracked
        // and the refund screen gets order number, service type, delivery date, banner and seller
        // id, with the contact-us flag false.
        orderDetailsResponse.value?.getData()?.let { model ->

            if (UtilFeatureFlagRetriever.isDisableRefundForSNSEnabled() && model.getOssClient()?.getScheduleAndSave() == true) {
                showRefundBlockDialog.value = true
                return
            }

            trackCTAClickAction("refund")
            model.getOssClient()?.let { ossClient ->
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_orderDetailsFragment_to_newRefundOrderDetailsFragment3,
                    Bundle().apply {
                        putString(
                            "arg_order_number",
                            ossClient.getOrderNumber()
                        )
                        putString(
                            "arg_order_type",
                            ossClient.getServiceType()
                        )
                        putString(
                            "arg_order_date",
                            ossClient.getDeliveryDate()
                        )
                        putString(
                            "arg_banner",
                            ossClient.getBanner()
                        )
                        putString(
                            "arg_seller_id",
                            ossClient.getSellerID()
                        )
                        putBoolean(
                            "arg_contact_us_flow",
                            false
                        )
                    }
                )
            }
        }
    }

    /**
     * Purpose of this method is to navigate to refund status Screen
     *
     * */
    fun navigateToRefundStatus() {
        // Opens the refund status screen for the loaded order, outside the contact-us flow;
        // nothing happens without an order.
        orderDetailsResponse.value?.getData()?.let { model ->
            model.getOssClient()?.let { ossClient ->
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_orderDetailsFragment_to_refundStatusFragment,
                    Bundle().apply {
                        putString(
                            "arg_order_id",
                            ossClient.getOrderNumber()
                        )
                        putBoolean(
                            "arg_contact_us_flow",
                            false
                        )
                    }
                )
            }
        }
    }

    @get:Bindable
    val shouldShowBYOBBanner: Boolean
        get() {
            // Only an explicit bag opt-in shows the banner.
            return orderDetailsResponse.value?.getData()?.getOssClient()?.getBagOptin() == true
        }

    // Every CTA event goes out under the "order-details|" prefix with the action value and the
    // order number, which is empty without an order, plus the seller id when present.
    private fun trackCTAClickAction(ctaTrackActionValue: String) {
        val params: HashMap<DataKeys, Any> = HashMap()
        params[DataKeys.ACTION] = ctaTrackActionValue
        orderDetailsResponse.value?.getData()?.getOssClient()?.getSellerID()?.let {
            params[DataKeys.SELLER_ID] = it
        }
        params[DataKeys.ORDER_ID] = getOrderNumber()
        OrdersAnalytics.trackActionOrders("order-details|", params)
    }

    /**
     * Purpose of getDeliveryDateVisibility method is to get Delivery date text View Visibility
     *
     */
    @get:Bindable
    val deliveryDateVisibility: Boolean
        get() = deliveryDateText.isNotEmpty() && !showReviewSubstitutionLayout

    /**
     * Purpose of this method is to get the DeliveryDate View visibility Based on order type
     */
    @get:Bindable
    val twoWayDeliveryDateVisibility: Boolean
        get() {
            // The two-way date and the plain date exclude each other, since
            // showTimeAndTextForTwoWay is showReviewSubstitutionLayout.
            return deliveryDateText.isNotEmpty() && showTimeAndTextForTwoWay
        }

    /**
     * Purpose of this method is to get the DeliveryTimeTextView Visibility Based on order type
     *
     */
    @get:Bindable
    val twoWayDeliveryTimeTextVisibility: Boolean
        get() {
            return deliveryTimeText.isNotEmpty() && showTimeAndTextForTwoWay
        }

    // True when a DUG arrival flow event allows check-in, no review CTA competes and the slot end
    // (local time, yyyy-MM-dd'T'HH:mm:ss) is already past; an unparsable slot end gives false. It
    // swaps the wismo date and time for the pickup-by-today text and the fixed window.
    @get:Bindable
    val showNextDayCheckIn: Boolean
        get() =
            orderDetailsResponse.value?.getData()?.getOssClient()?.let {
                if (it.event?.isDugArrivalFlowEvent() == true
                    && canShowCheckInNow && !isCasReviewSub() && !displayReviewItemsText()
                ) {
                    DateConversionUtils.getDateObject(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        it.slotEndTimeLocal
                    )?.let { date -> DateConversionUtils.isPastDate(date) }
                } else {
                    false
                }
            } ?: false

    /**
     * Purpose of deliveryDateText method is to delivery date String Value(Aug 15)
     *
     */
    @get:Bindable
    val deliveryDateText: String
        get() = orderDetailsResponse.value?.getData()?.getOssClient()?.wismoMessage?.let { wismoMessage ->
            wismoMessage.takeIf { it.isNotEmpty() && it.size > 0 }
                ?.let {
                    // Priority: a missed delivery with chat disabled blanks the date, next-day
                    // check-in shows pickup by today's date, otherwise the first wismo line. An
                    // empty message list gives an empty string.
                    val model = orderDetailsResponse.value?.getData()
                    if(model?.getOssClient()?.isDeliveryMissed() == true && !aemSupportPreferences.isSHowChat){
                        ""
                    } else if(showNextDayCheckIn){
                        getString(R.string.pickup_by, DateConversionUtils.getTodayAsString("MMM d"))
                    } else {
                        it[0]
                    }
                } ?: ""
        } ?: ""

    @get:Bindable
    val deliveryTimeText: String
        get() =
            orderDetailsResponse.value?.getData()?.getOssClient()?.wismoMessage?.let { wismoMessage ->
                wismoMessage.takeIf { it.isNotEmpty() && it.size > 1 }
                    ?.let {
                        // Same priority as the date, but the time needs at least two wismo lines
                        // and uses the second; next-day check-in shows the 8 to 8 window, written
                        // with minutes for flash orders.
                        val model = orderDetailsResponse.value?.getData()
                        if(model?.getOssClient()?.isDeliveryMissed() == true && !aemSupportPreferences.isSHowChat){
                            ""
                        } else if(showNextDayCheckIn){
                            if(checkFlashOrder) "8:00 AM - 8:00 PM" else "8 AM - 8 PM"
                        } else {
                            it[1]
                        }
                    } ?: ""
            } ?: ""

    // Starts with the flash word for flash orders; otherwise the text begins with a space.
    @get:Bindable
    val deliveryTimeTextDescription: String
        get() = "${if (checkFlashOrder) getString(R.string.flash) else ""} ${
            updateAnnouncementForTimeWithHyphen(deliveryTimeText)
        }"

    // "AM -" and "PM -" (any case) become the am_to and pm_to strings. Example: "9 AM - 11 AM"
    // becomes 9, the am_to text, then 11 AM; the closing time keeps its plain AM.
    private fun updateAnnouncementForTimeWithHyphen(time: String): String {
        return time.replace(
            oldValue = "AM -",
            newValue = getString(R.string.am_to),
            ignoreCase = true
        ).replace(
            oldValue = "PM -",
            newValue = getString(R.string.pm_to),
            ignoreCase = true
        )
    }

    @get:Bindable
    val deliveryTimeTextVisibility: Boolean
        get() = deliveryTimeText.isNotEmpty() && !showReviewSubstitutionLayout

    // Compares serviceLevel with EliteSlotType.FLASH.toString() exactly; no order gives false.
    @get:Bindable
    val checkFlashOrder: Boolean
        get() = orderDetailsResponse.value?.getData()?.getOssClient()?.let {
            it.serviceLevel == EliteSlotType.FLASH.toString()
        } == true

    // The old flash icon appears only with the flash redesign flag off; the redesign uses
    // showFlashLightningDrawableV2, so at most one of the two applies.
    @get:Bindable
    val showFlashLightningDrawable: Drawable?
        get() = if (!UtilFeatureFlagRetriever.isFlashOrderDetailsRedesignEnabled() && checkFlashOrder) {
            Settings.GetSingltone().getAppContext()
                .getDrawable(R.drawable.icon_flash_dug_lightning)
        } else null

    @get:Bindable
    val showFlashLightningDrawableV2: Boolean
        get() = UtilFeatureFlagRetriever.isFlashOrderDetailsRedesignEnabled() && checkFlashOrder

    // Top margin 8 with the redesigned flash marker, 16 otherwise.
    val deliveryDateTextTopMargin: Float
        @Bindable get() = Settings.GetSingltone().getAppContext().resources.getDimension(
            if (showFlashLightningDrawableV2) {
                com.dornerel.andztp.R.dimen.margin_8
            }
            else {
                com.dornerel.andztp.R.dimen.margin_16
            }
        )

    // Toolbar title text, not a visibility flag: the flash title for flash orders, the plain one
    // otherwise.
    val showFlashDugToolBar: String
        @Bindable get() = getString(
            if (checkFlashOrder) {
                R.string.new_flash_order_details
            }
            else {
                R.string.new_order_details
            }
        )

    // Tapping the view cart part of the toast posts the cart navigation.
    fun getReorderViewCartToastMessage(count: Int): SpannableStringBuilder {
        val reorderToastMessage = Util.getReorderViewCartToastMessage(count)

        return reorderToastMessage.asClickableSpan(
            clickableString = getString(R.string.view_cart),
            clickHandler = {
                // Navigation id of the cart screen
                screenNavigationLiveData.value = ScreenNavigation(3058)
            }
        )
    }

    @get:Bindable
    val showDividerLine: Boolean
        get() = this.deliveryDateText.isNotEmpty() || this.deliveryTimeText.isNotEmpty() || showIncludeButtonLayout

    /**
     * Determines if an order has been cancelled.
     */
    @get:Bindable
    val orderCancelled: Boolean
        get() = orderDetailsResponse.value?.getData()?.getOssClient()?.isCancelledOrder()?: false

    /**
     * Get the proof of delivery image URL
     * @return the proof of delivery image URL or null if not available
     */
    @get:Bindable
    val getProofOfDeliveryImageUrl: String?
        get() = orderDetailsResponse.value?.getData()?.getOssClient()?.getProofOfDeliveryImageUrl()

    @get:Bindable
    val sellerId: String
        get() = orderDetailsResponse.value?.getData()?.getOssClient()?.getSellerID() ?: ""

    // Needs the image mode selected and an image URL for a delivered order.
    val showProofOfDeliveryImage: Boolean
        @Bindable get() = proofOfDeliveryType == OrderDetailsProofOfDelivery.DELIVERED_IMAGE && isProofOfDeliveryImageAvailable()

    // When the coordinate mode is selected, the check also refreshes proofOfDeliveryCoordinates on
    // each read.
    val showProofOfDeliveryCoordinate: Boolean
        @Bindable get() = proofOfDeliveryType == OrderDetailsProofOfDelivery.DELIVERED_COORDINATE && isProofOfDeliveryCoordinatesAvailable()

    // Delivered orders show the map only in coordinate mode with coordinates; every other case
    // follows toShowMap from the last load.
    val showMap: Boolean
        @Bindable get() {
            orderDetailsResponse.value?.getData()?.getOssClient()?.event?.let {
                if(it.getOrderDelivred()){
                    //Here if the event has happened we show the map if the location is available
                    return showProofOfDeliveryCoordinate
                }
            }
            //For all other case
           return toShowMap
        }

    // Image and coordinates both: image first with the toggle on. Only coordinates: coordinate
    // mode. Only image: image mode. Neither: null mode. The toggle is reset first, so it stays on
    // only in the first case.
    fun initProofOfDeliveryV2(){
        showProofOfDeliveryToggle = false
        if (isProofOfDeliveryImageAvailable() && isProofOfDeliveryCoordinatesAvailable()) {
            proofOfDeliveryType = OrderDetailsProofOfDelivery.DELIVERED_IMAGE
            showProofOfDeliveryToggle = true
        } else if (isProofOfDeliveryCoordinatesAvailable()) {
            proofOfDeliveryType = OrderDetailsProofOfDelivery.DELIVERED_COORDINATE
        } else if (isProofOfDeliveryImageAvailable()) {
            proofOfDeliveryType = OrderDetailsProofOfDelivery.DELIVERED_IMAGE
        } else {
            proofOfDeliveryType = null
        }
    }

    /**
     * Check if proof of delivery image is available
     * @return true if the image URL is available for a delivered order, false otherwise
     */
    private fun isProofOfDeliveryImageAvailable(): Boolean {
        // Needs the availability flag, a non-null image URL and a delivered event.
        return orderDetailsResponse.value?.getData()?.getOssClient()?.isProofOfDeliveryAvailable() == true &&
                getProofOfDeliveryImageUrl != null &&
                orderDetailsResponse.value?.getData()?.getOssClient()?.getEvent()?.getOrderDelivred() == true
    }

    // The availability call runs first and refreshes proofOfDeliveryCoordinates, so the second
    // check reads a fresh value.
    val isProofOfDeliveryMapNeedsToBeLoaded: Boolean
        get() = isProofOfDeliveryCoordinatesAvailable() && proofOfDeliveryCoordinates != null

    /**
     * Check if proof of delivery coordinates available
     * */
    fun isProofOfDeliveryCoordinatesAvailable(): Boolean {

        // Rewrites proofOfDeliveryCoordinates on every call, to null when there is no order; true
        // needs the coordinates flag, a delivered event and a parsable delivered pair.
        return orderDetailsResponse.value?.getData()?.getOssClient()?.let {
            proofOfDeliveryCoordinates = getProofOfDeliveryCoordinates(it)
            it.isDeliveredCoordinatesAvailable() == true
                            && it.getEvent()?.getOrderDelivred() == true && proofOfDeliveryCoordinates != null
        } ?: run {

            proofOfDeliveryCoordinates = null
            false

        }
    }

    fun getProofOfDeliveryCoordinates(model: OrderDetailsObject.OSSClient?): LatLng? {

        // Both delivered values must be present and parse as numbers; otherwise null.
        model?.getCoordinates()?.takeIf { coordinates ->
            coordinates.deliveredLatitude != null
                    && coordinates.deliveredLongitude != null
        }?.let {
            return getLatLngValues(it, LatLngType.DELIVERED)
        } ?: run {
            return null
        }
    }

    // Names the view the tap switches to: the drop-off location while the image is up, the photo
    // while the map is up, nothing when no mode is set.
    @Bindable
    fun getProofOfDeliveryToggleButtonText() = when (proofOfDeliveryType) {
        OrderDetailsProofOfDelivery.DELIVERED_IMAGE -> getString(R.string.drop_of_location)
        OrderDetailsProofOfDelivery.DELIVERED_COORDINATE -> getString(R.string.delivery_photo)
        else -> ""
    }

    // Flips between image and coordinates, moving from the null mode to the image;
    // proofOfDeliveryV2MapZoomEffect gets true when the map becomes the active view.
    fun proofOfDeliveryToggleButtonAction() {

        proofOfDeliveryType = if (proofOfDeliveryType == OrderDetailsProofOfDelivery.DELIVERED_IMAGE) {
            OrderDetailsProofOfDelivery.DELIVERED_COORDINATE
        } else {
            OrderDetailsProofOfDelivery.DELIVERED_IMAGE
        }
        proofOfDeliveryV2MapZoomEffect.postValue(proofOfDeliveryType == OrderDetailsProofOfDelivery.DELIVERED_COORDINATE)
    }

    // An exact "3PL" carrier gets the car marker; any other value or none gets the driver marker.
    fun carrierType(): Int {
        return if (orderDetailsResponse.value?.data?.ossClient?.carrierType == "3PL") {
            R.drawable.ic_car_marker
        } else {
            R.drawable.ic_driver_marker
        }
    }

    // Modal view data for the cancel dialog; the seller id is added only when present.
    fun getCancelOrderTrackScreenAnalyticsData(): HashMap<DataKeys, Any> {

        val analyticsDataMap: HashMap<DataKeys, Any> = hashMapOf()
        analyticsDataMap[DataKeys.ACTION] = "modalView"
        analyticsDataMap[DataKeys.ORDER_ID] = getOrderNumber()
        analyticsDataMap[DataKeys.MODAL_LINK] = "cancel-order|view"
        orderDetailsResponse.value?.data?.ossClient?.sellerID?.let {
            analyticsDataMap[DataKeys.SELLER_ID] = it
        }
        return analyticsDataMap

    }

    // isCancelYes picks the yes or no modal link text.
    fun getCancelOrderTrackActionAnalyticsDataForModalButton(isCancelYes: Boolean = true): HashMap<DataKeys, Any> {

        val analyticsDataMap: HashMap<DataKeys, Any> = hashMapOf()
        analyticsDataMap[DataKeys.ACTION] = "modalClick"
        analyticsDataMap[DataKeys.ORDER_ID] = getOrderNumber()
        analyticsDataMap[DataKeys.MODAL_LINK] =
            if (isCancelYes) "cancel-order|yes-cancel" else "cancel-order|no-dont-cancel"
        orderDetailsResponse.value?.data?.ossClient?.sellerID?.let {
            analyticsDataMap[DataKeys.SELLER_ID] = it
        }
        return analyticsDataMap
    }

    fun trackTrackOrderAction() {
        val analyticsDataMap: HashMap<DataKeys, Any> = hashMapOf()
        analyticsDataMap[DataKeys.MODAL_LINK] = "order-details-shipment-links|view"
        if (sellerId.isNotEmpty()) analyticsDataMap[DataKeys.SELLER_ID] = sellerId
        AdobeAnalytics.trackAction("modalView", analyticsDataMap)
    }

    fun canDisplayDUG(): Boolean = canShowCheckInNow

    fun checkForPickupReadyInitialOrderState(isFromDeeplink: Boolean = false) {

        // For non-CAS orders, only when the event is PICKUP_READY and the call comes from a deeplink, move to the DUG check-in flow
        with(orderDetailsResponse.value?.data?.ossClient) {
            // Approved substitutions and out of stock must be exactly false, not null, so an order
            // missing either flag never auto-opens check-in.
            if (this?.isApprovedSubsEnabled == false &&
                this.hasOutOfStock == false &&
                canShowCheckInNow &&
                this.event == OrderDetailsObject.Event.PICKUP_READY &&
                isFromDeeplink
            ) {
                screenNavigationLiveData.value = ScreenNavigation(3026)
            }
        }
    }

    // If CAS was not shown for this order (wasCasShownBefore answers false), the flag becomes true
    // for PICKUP_READY, PACKED or DRIVER_DELAY_ALERT, or the on-the-way events when CAS covers all
    // delivery events, with out of stock items or approved substitutions; also for IN_PROGRESS,
    // PICK_START or PICKING_BEHIND_SCHEDULE on real time substitution orders. Any other answer
    // sets it true.
    fun handleAutoDisplayReviewSubs() {
        autoDisplayReviewSubs = if (casSharedPrefWrapper.wasCasShownBefore(orderDetailsResponse.value?.data?.ossClient?.orderNumber) == false) {
            orderDetailsResponse.value?.data?.ossClient?.let {
                when (it.event) {
                    OrderDetailsObject.Event.PICKUP_READY,
                    OrderDetailsObject.Event.PACKED,
                    OrderDetailsObject.Event.DRIVER_DELAY_ALERT, -> true
                    OrderDetailsObject.Event.ENROUTE_TO_PICKUP,
                    OrderDetailsObject.Event.BEHIND_SCHEDULE,
                    OrderDetailsObject.Event.DELIVERY_ON_THE_WAY,
                    -> UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents()
                    else -> false
                } && (it.hasOutOfStock == true || it.isApprovedSubsEnabled == true)
            } == true
                    || (orderDetailsResponse.value?.data?.ossClient?.event == OrderDetailsObject.Event.IN_PROGRESS
                    || orderDetailsResponse.value?.data?.ossClient?.event == OrderDetailsObject.Event.PICK_START
                    || orderDetailsResponse.value?.data?.ossClient?.event == OrderDetailsObject.Event.PICKING_BEHIND_SCHEDULE)
                    && orderDetailsResponse.value?.data?.isRealTimeSub == true
        } else {
            true
        }
        // The flag is reset before navigating, so it fires once. When CAS was already shown, the
        // result is the item details navigation or nothing. Example: PACKED with out of stock
        // items and CAS not shown opens 3068 carrying reviewSubNav, the order number and the event
        // text.
        if (autoDisplayReviewSubs) {
            autoDisplayReviewSubs = false
            // Skip when CAS was already shown and the order is past the pre-pick and picking events
            orderDetailsResponse.value?.data?.ossClient?.let {
                if (it.event?.isPickingEvent() == false
                    && it.event?.isPrePickEvent() == false
                    && casSharedPrefWrapper.wasCasShownBefore(it.orderNumber) == true
                ) {
                    return
                }
            }
            //Cas or RTSU flow
            screenNavigationLiveData.value = when (orderDetailsResponse.value?.data?.ossClient?.event) {
                OrderDetailsObject.Event.IN_PROGRESS,
                OrderDetailsObject.Event.PICK_START,
                OrderDetailsObject.Event.PICKING_BEHIND_SCHEDULE,
                -> {
                    ScreenNavigation(3033, extraData = Bundle().apply { putBoolean("itemDetailsNav", true) })
                }

                else -> {
                    // If CAS was already shown, navigate to the item details screen
                    if (casSharedPrefWrapper.wasCasShownBefore(orderDetailsResponse.value?.data?.ossClient?.orderNumber) == true) {
                        ScreenNavigation(3033, extraData = Bundle().apply { putBoolean("itemDetailsNav", true) })
                    } else {
                        ScreenNavigation(
                            3068,
                            extraData = Bundle().apply {
                                putBoolean("reviewSubNav", true)
                                putString("order_number", getOrderNumber())
                                putString("order_event", currentEventStatus.toString())
                            }
                        )
                    }
                }
            }
        } else {
            // Without a review substitution display, a pending home CTA runs the real time update
            // check once and is cleared.
            if (homeCtaActionFlow) {
                handleRTSUFlow()
                homeCtaActionFlow = false
            }
        }
    }

    private fun hasDeepLinkDeliverySubsExpired(): Boolean {
        return UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()
                && orderDetailsResponse.value?.data?.ossClient?.hasDeliverySubstitutionsExpired() == true
    }

    // Runs only while the flag is set and check-in is possible; otherwise the flag stays set, so a
    // later call can still act.
    fun handleAutoDisplayDUG() {
        if (autoDisplayDUG &&
            canDisplayDUG()
        ) {
            autoDisplayDUG = false
            isFromReviewSubstitutionFlow = true
            checkInNowAction()
        }
    }

    // At most one auto display per call, in the order review substitutions, DUG check-in, home
    // CTA.
    fun handleAutoDisplays() {
        if (autoDisplayReviewSubs) {
            handleAutoDisplayReviewSubs()
        } else if (autoDisplayDUG) {
            handleAutoDisplayDUG()
        } else if (homeCtaActionFlow) {
            handleRTSUFlow()
            homeCtaActionFlow = false
        }
    }

    // Needs both real time live update flags, a picking event with live updates enabled, and an
    // IN_PROGRESS order with an empty replaced list and no out of stock items; a null replaced
    // list does not qualify.
    private fun handleRTSUFlow() {
        if (shouldNavigateToLiveUpdateYourOrder() && UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
            orderDetailsResponse.value?.data?.let { orderDetailsObject ->
                if (orderDetailsObject.ossClient?.event == OrderDetailsObject.Event.IN_PROGRESS
                    && orderDetailsObject.replacedItems?.isEmpty() == true
                    && orderDetailsObject.outOfStockItems.isNullOrEmpty()
                ) {
                    startRTSUFlow.postValue(true)
                }
            }
        }
    }

    // Copies the order, the analytics NAV value when it is a string, and the push event and
    // campaign strings of the incoming bundle, each only when present.
    fun getBundleForYourOrderScreen(bundle: Bundle? = null): Bundle {
        val orderDetailsBundle = Bundle()
        orderDetailsResponse.value?.data?.let {
            orderDetailsBundle.putParcelable("orderDetailsObject", it)
        }
        (navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let {
            orderDetailsBundle.putString("itemDetailsNav", it)
        }
        bundle?.getString("pushEvent")?.let {
            orderDetailsBundle.putString("pushEvent", it)
        }
        bundle?.getString("campaign")?.let {
            orderDetailsBundle.putString("campaign", it)
        }
        return orderDetailsBundle
    }

    /**Called when the image is loaded; sends the analytics when the proof of delivery image is shown
     * @param sendImpressions passed on to callAnalytics
     */
    override fun imageLoaded(sendImpressions: Boolean) {
        // Reports only while the image mode is active, and the shared navArgumentsForAnalytics map
        // is changed by the call.
        if (showProofOfDeliveryImage) callAnalytics(navArgumentsForAnalytics, sendImpressions)
    }

    // URL params for the Rx drive-up flow
    fun getBundleForRxDug(): Map<String, HashMap<String, String>> {
        // Missing fields become empty strings; with no order the inner map is empty but is still
        // returned under urlParamsKey.
        val reAutoArriveParams = hashMapOf<String, String>()
        orderDetailsResponse.value?.data?.ossClient?.let { ossClientObj ->

            reAutoArriveParams["orderType"] = "grocerydug"
            reAutoArriveParams["displayStartTS"] = ossClientObj.slotStartTimeLocal ?: ""
            reAutoArriveParams["displayEndTS"] = ossClientObj.slotEndTimeLocal ?: ""
            reAutoArriveParams["orderId"] = ossClientObj.orderNumber ?: ""
            reAutoArriveParams["storeId"] = ossClientObj.storeNumber ?: ""
        }
        return mapOf("urlParamsKey" to reAutoArriveParams)
    }

    // Three cards in fixed order; the middle one uses the DUG light texts when that arrival mode
    // is enabled. Each card is selected when the event's pickUpInstructionPosition equals its
    // index 0, 1 or 2, so with no event none is.
    private fun getPickupInstructions(): List<PickupInstructionsModel> {
        return mutableListOf(
            PickupInstructionsModel(
                instructions = bannerDisclaimerPreferences.dugArrivalOnTheWayInstructions,
                imageUrl = R.drawable.ic_pickup_ready_small,
                isSelected = currentEventStatus?.pickUpInstructionPosition == 0
            ),
            if (orderRepository.deliveryTypePreferences().isDugLightArrivalEnabled) {
                PickupInstructionsModel(
                    instructions = bannerDisclaimerPreferences.dugArrivalHelpUsFindDugLiteInstructions,
                    imageUrl = R.drawable.ic_park_by_sign_light_small,
                    isSelected = currentEventStatus?.pickUpInstructionPosition == 1,
                )
            } else {
                PickupInstructionsModel(
                    instructions = bannerDisclaimerPreferences.dugArrivalHelpUsFindInstructions,
                    imageUrl = R.drawable.ic_park_by_sign_small,
                    isSelected = currentEventStatus?.pickUpInstructionPosition == 1,
                )
            },
            PickupInstructionsModel(
                instructions = bannerDisclaimerPreferences.dugArrivalShowCodeInstructions,
                imageUrl = R.drawable.ic_show_code_small,
                isSelected = currentEventStatus?.pickUpInstructionPosition == 2,
            )
        )
    }

        // First match wins: no approved substitutions and past pre-pick opens 3033; otherwise an
        // order past both pre-pick and picking opens 3068. Anything else, including a missing
        // event, posts nothing. The incoming bundle is forwarded as the navigation extras.
        fun navigateFromRealTimeSubsDeeplink(bundle: Bundle?) {
            when {
                orderDetailsResponse.value
                    ?.data
                    ?.ossClient
                    ?.isApprovedSubsEnabled() == false &&
                    orderDetailsResponse.value
                        ?.data
                        ?.ossClient
                        ?.event
                        ?.isPrePickEvent() == false -> {
                    screenNavigationLiveData.value =
                        ScreenNavigation(3033, bundle)
                }

                orderDetailsResponse.value
                    ?.data
                    ?.ossClient
                    ?.event
                    ?.isPrePickEvent() == false &&
                    orderDetailsResponse.value
                        ?.data
                        ?.ossClient
                        ?.event
                        ?.isPickingEvent() == false -> {
                    screenNavigationLiveData.value =
                        ScreenNavigation(3068, bundle)
                }
            }
        }

            // Needs DUG arrival on the order and an event of the DUG arrival flow; it switches the
            // main CTA to the event's check-in text.
            @get:Bindable
            val dugArrivalV2Enabled: Boolean
                get() = orderDetailsResponse.value?.data?.ossClient?.isDUGArrivalEnabled() == true &&
                        orderDetailsResponse.value?.data?.ossClient?.event?.isDugArrivalFlowEvent() == true

        // Only with the two-way post beta flag. The event must be PACKED, PICKUP_READY or
        // DRIVER_DELAY_ALERT, and either a replaced item awaits approval (REQUESTED) or an out of
        // stock list exists, even an empty one, while CAS was not shown for this order.
        fun shouldShowCas(
            orderDetails: OrderDetailsObject?
        ): Boolean =
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
                val isCorrectEvent = (
                    orderDetails
                    ?.ossClient
                    ?.event == OrderDetailsObject.Event.PACKED
                        ) ||
                        (
                        orderDetails
                        ?.ossClient
                        ?.event == OrderDetailsObject.Event.PICKUP_READY
                            ) ||
                         (
                        orderDetails
                        ?.ossClient
                        ?.event == OrderDetailsObject.Event.DRIVER_DELAY_ALERT
                            )

                val hasPendingRequestItems =
                    orderDetails
                        ?.replacedItems
                        ?.any { it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED }

                val shouldShowCasBasedOnOOS =
                    (orderDetails?.outOfStockItems != null)
                            && casSharedPrefWrapper.wasCasShownBefore(
                        orderDetails.ossClient?.orderNumber,
                    ) == false

                isCorrectEvent && (hasPendingRequestItems == true || shouldShowCasBasedOnOOS)
            } else {
                false
            }

            // Edits the given bundle in place, and only when it carries reviewSubNav true. The
            // boolean under reviewSubNav is replaced by an analytics string: a fixed wismo value
            // for PICKUP_READY or PACKED opened from home, otherwise the NAV string from
            // navArgumentsForAnalytics when present. Event texts are compared with
            // OrderHistoryObject.Event names, and a known from-home flag is copied as
            // from_home_page.
            fun handleReviewSubNav(
                bundle: Bundle?,
                fromHome: Boolean?
            ) {
                if ((bundle != null) && bundle.getBoolean("reviewSubNav")) {
                    when (bundle.getString("order_event")) {
                        // Without an order event the bundle is left as it is
                        null -> {}

                        OrderHistoryObject.Event.PICKUP_READY.toString() -> {
                            if (fromHome == true) {
                                bundle.putString("reviewSubNav","cta:orders|order-details|substitutions-review|button|pickup-ready:wismo-review-items")
                            } else {
                                (navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let {
                                    bundle.putString("reviewSubNav", it)
                                }
                            }
                        }

                        OrderHistoryObject.Event.PACKED.toString() -> {
                            if (fromHome == true) {
                                bundle.putString("reviewSubNav","cta:orders|order-details|substitutions-review|button|ready-for-delivery:wismo-review-items")
                            } else {
                                (navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let {
                                    bundle.putString("reviewSubNav", it)
                                }
                            }
                        }

                        else -> {
                            (navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let {
                                bundle.putString("reviewSubNav", it)
                            }
                        }
                    }

                    fromHome?.let {
                        bundle.putBoolean("from_home_page", it)
                    }
                }
            }

            // Only with a campaign: sends the trimmed campaign id and order id (a null id becomes
            // the text "null") to the landing state and to the server side tag agent.
            fun trackPushAnalytics(
                campaign: String?,
                orderId: String?
            ) {
                campaign?.let {
                    val map = HashMap<DataKeys, Any>()
                    val campaignID = formatCampaignId(campaign)
                    map[DataKeys.PUSH_CAMPAIGN] = campaignID.toString()
                    map[DataKeys.ORDER_ID] = orderId.toString()
                    map[DataKeys.ACTION] = "deepLink"
                    AnalyticsReporter.trackState(AnalyticsScreen.VIEW_ORDER_DETAILS_SCREEN_LANDING, map)
                    ServerSideTagAgent.trackState(
                        ServerSideTrackingHelper.generateUAEContextDataForCmpIdDeepLink(campaignID.toString()),
                    )
                }
            }

            // Drops the last two underscore-separated parts. Example: "promo_alpha_x_y" gives
            // "promo_alpha"; with two or fewer parts, such as "abc_x", the result is empty.
            fun formatCampaignId(
                campaign: String?
            ): String? {
                campaign?.let {
                    val split = campaign.split('_')
                    return split.dropLast(2).joinToString("_")
                }
                return null
            }

                // Requires the live map flag, an embedded map and one of the four on-the-way
                // events; any other event makes fetchOrderDetails stop the loop.
                private fun shouldPollLiveTracking(
                    ossClient: OrderDetailsObject.OSSClient,
                ): Boolean =
                    UtilFeatureFlagRetriever.isLiveMapUpdateEnabled() &&
                            ossClient.isMapEmbedded() == true &&
                            (
                                    ossClient.event == OrderDetailsObject.Event.DELIVERY_ON_THE_WAY ||
                                            ossClient.event == OrderDetailsObject.Event.DRIVER_DELAY_ALERT ||
                                            ossClient.event == OrderDetailsObject.Event.ENROUTE_TO_PICKUP ||
                                            ossClient.event == OrderDetailsObject.Event.BEHIND_SCHEDULE
                                    )

                // Hands the polled live tracking details to the observers of
                // liveTrackingOrderDetailsResponse.
                private fun updateLiveTrackingData(details: LiveTrackingOrderDetails) {
                    LiveTrackingResponsePoster(this, details).post()
                }

                // Polls live tracking every 30 seconds; reloads the full order details once the status changes
                private fun fetchLiveTrackingOrderDetailsWithTimer(orderNumber: String) {
                    // Cancelling first keeps a single loop per view model; viewModelScope also
                    // cancels it when the view model is cleared.
                    liveTrackingJob?.cancel()
                    var previousStatus: String? = null
                    var isFirstLoop = true
                    liveTrackingJob =
                        viewModelScope.launch(Dispatchers.IO) {
                            while (isActive) {
                                // The delay comes before each request, so the first poll happens
                                // 30 seconds after the load that started the loop.
                                delay(30000L)
                                val trackingResponse =
                                    orderDetailsUseCaseImpl.getLiveTrackingOrderDetails(orderNumber)
                                if (trackingResponse.status == Status.SUCCESS) {
                                    val trackingData = trackingResponse.data
                                    trackingData?.let { data ->
                                        val newStatus = data.liveOrderDetails?.orderDetails?.status
                                        // The first successful response is always shown and later
                                        // ones while the status is unchanged. Example: statuses A,
                                        // A, B show twice and then reload; the reload restarts
                                        // this loop through fetchOrderDetails, cancelling it.
                                        // Failed or empty responses are skipped and do not move
                                        // previousStatus.
                                        if (isFirstLoop || newStatus == previousStatus) {
                                            // The loop runs on the IO dispatcher, while LiveData
                                            // and binding updates run on the main thread.
                                            withContext(Dispatchers.Main) {
                                                updateLiveTrackingData(data)
                                            }
                                        } else {
                                            withContext(Dispatchers.Main) {
                                                fetchOrderDetails(orderNumber)
                                            }
                                        }
                                        isFirstLoop = false
                                        previousStatus = newStatus
                                    }
                                }
                            }
                        }
                }

                // Copies each store, customer, driver and delivered value from the live response;
                // missing sections leave their values null, which getLatLngValues turns into a
                // null LatLng.
                fun mapLiveOrderDetailsToCoordinates(liveOrderDetails: LiveOrderDetails?): Coordinates =
                    Coordinates(
                        storeLongitude = liveOrderDetails?.storeDetails?.longitude,
                        storeLatitude = liveOrderDetails?.storeDetails?.latitude,
                        customerLatitude = liveOrderDetails?.consumerDetails?.latitude,
                        customerLongitude = liveOrderDetails?.consumerDetails?.longitude,
                        driverLatitude = liveOrderDetails?.driverDetails?.latitude,
                        driverLongitude = liveOrderDetails?.driverDetails?.longitude,
                        deliveredLatitude = liveOrderDetails?.deliveryDetails?.deliveredLatitude,
                        deliveredLongitude = liveOrderDetails?.deliveryDetails?.deliveredLongitude,
                    )

                // Needs the real time live update flag, a picking event and live updates enabled
                // on the order.
                fun shouldNavigateToLiveUpdateYourOrder(): Boolean {
                    if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdateEnabled()) {
                        with(orderDetailsResponse.value?.data){
                            return this?.ossClient?.event?.isPickingEvent() == true &&
                                    this?.enableLiveOrderUpdates == true
                        }
                    }
                    return false
                }

                // Picks the search destination by the ask anything AI preference.
                fun getSearchContainerActionId() : Int {
                    return if(orderRepository.userPreferences().isAskAnythingAIEnabled())
                        R.id.action_orderDetailsFragment_to_searchWithAskAiFragment
                    else R.id.action_orderDetailsFragment_to_searchContainer
                }

  // These members forward to altPickupPersonUiState, the same object the class delegates the
  // interface to.
  override val altPickupButtonText: ObservableField<String>
    get() = altPickupPersonUiState.altPickupButtonText

  override val altPickupPersonTitle: ObservableField<String>
    get() = altPickupPersonUiState.altPickupPersonTitle

  override val altPickupPersonEmail: ObservableField<String>
    get() = altPickupPersonUiState.altPickupPersonEmail

  override val isAltPickupButtonVisible: ObservableBoolean
    get() = altPickupPersonUiState.isAltPickupButtonVisible

  override val isAltPickupPersonSectionVisible: ObservableBoolean
    get() = altPickupPersonUiState.isAltPickupPersonSectionVisible

  override val isAltPickupPersonEmailVisible: ObservableBoolean
    get() = altPickupPersonUiState.isAltPickupPersonEmailVisible

  override fun showAltPickupAddTextButton(): Boolean =
    altPickupPersonUiState.showAltPickupAddTextButton()

  override fun showAltPickupEditTextButton(): Boolean =
    altPickupPersonUiState.showAltPickupEditTextButton()

  // fetchOrderDetails calls this with the order's enabled flag and pickup person after each
  // successful load.
  override fun updateAlternatePickupUiState(
    isAltPickUpEnabled: Boolean?,
    altPickUpPerson: OrderDetailsAlternatePickerData?,
  ) {
    altPickupPersonUiState.updateAlternatePickupUiState(
      isAltPickUpEnabled,
      altPickUpPerson,
    )
  }

  override fun getAlternatePickupFormData(
    ossClient: OrderDetailsObject.OSSClient?
  ): AltPickupPersonFormInfoData? {
    return altPickupPersonUiState.getAlternatePickupFormData(ossClient)
  }

  override fun notifyObservablesValues() {
    altPickupPersonUiState.notifyObservablesValues()
  }

  // More than five items are shown as four
  fun getCartItemsCount(data: Int) =
    when {
      // Matches differenceText, which labels the rest: 6 items show 4 images and "+2".
      data > 5 -> 4
      else -> data
    }
    }

/**
 * Values passed to setCtaTrackActionValue to record which CTA editOrderButtonText chose.
 */
private const val REVIEW_SUBSTITUTIONS = "review-substitutions"

private const val CHECK_IN = "check-in"

private const val RESCHEDULE = "reschedule"

private const val UPDATE_PAYMENT = "update-payment"

private const val SHIPMENT_LINKS = "shipment-links"

private const val CALL_DRIVER = "call-driver"

private const val CHAT_WITH_US = "chat-with-us"

private const val MODIFY_ORDER = "modify-order"

private const val ADD_ITEMS = "add-items"

private const val REVIEW_ITEMS = "review-items"
