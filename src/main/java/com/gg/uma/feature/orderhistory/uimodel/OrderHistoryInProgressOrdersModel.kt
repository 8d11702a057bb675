/*
 * Holds the data behind one in-progress order row in the order history list and turns it into
 * display strings, map coordinates and analytics navigation labels. Several derived values depend
 * on the mutable itemExpanded flag, which updateCollpaseState toggles; showProgress, isMapShowing
 * and isButtonResCheckVisibility all change with it. The map is handed in later through
 * onMapReadyModel, which stores it in the lateinit map field before drawing on it. The model is
 * parcelled by hand: writeToParcel and CREATOR.createFromParcel must keep the exact same field
 * order. Nullable Booleans and nullable objects are written as a presence int followed by their
 * value.
 */
package com.gg.uma.feature.orderhistory.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.util.DateConversionUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.drawStoresOnMapUMA
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.io.Serializable
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so rows can be built from partial data. uiType
 * defaults to this row's layout resource and is also passed to OrderSummaryBaseUiModel.
 */
data class OrderHistoryInProgressOrdersModel(
    var orderDate: String? = "",
    var orderNumber: String? = "",
    var fulfillmentOrderNumber: String? = "",
    var storeNumber: String? = "",
    var serviceType: String? = "",
    var orderTotal: Double = 0.0,
    var itemExpanded: Boolean = false,
    val progressModelData: OrderProgressDetailsModel? = null,
    val fulfillmentType: String? = "",
    val banner: String? = "",
    val slotStartTime: String? = "",
    val slotEndTime: String? = "",
    val isEditOrderButtonClickable: Boolean? = false,
    val isSnapV2Order: Boolean? = false,
    val isMapEmbedded: Boolean? = null,
    val coordinates: Coordinates? = null,
    var isCoordinateAvailable: Boolean = false,
    var displayStatus: String? = "",
    var resCheckButtonTitle: String? = "",
    var isRescheduleFlow: Boolean = true,
    var isLastItem: Boolean = false,
    override var uiType: Int = R.layout.order_history_in_progress_orders_item,
    val progress: Int = 0,
    val color: String = "",
    val title: String? = "",
    val event: OrderHistoryObject.Event? = OrderHistoryObject.Event.UNKNOWN,
    val isDugArrivalEnabled: Boolean? = false,
    val showTrackOrder: Boolean = false,
    val trackOrderUrl: String = "",
    val isMarketplace: Boolean? = false,
    val seller: Seller? = null,
    val isApprovedSubsEnabled: Boolean? = false,
    val hasOutOfStock: Boolean? = false,
    val wasCasAlreadyShown: Boolean? = false,
    var serviceLevel: String = "",
    val isIsmMto: Boolean? = false,
    var tenderType: List<TenderItem>? = null,
    val isRealTimeSub: Boolean? = false,
    val isChatHistoryAvailable: Boolean? = false,
    val isActiveSub: Boolean? = false,
    var messgae: String = "",
    val isFeedbackSubmitted: Boolean? = false,
    var isWineOrder: Boolean = false,
    val isScheduleAndSaveOrder: Boolean? = null,
    val isOrderAmendPhase2AddItemsEnabled: Boolean = false
) : OrderSummaryBaseUiModel(uiType), Parcelable {
    // This is set only in onMapReadyModel and is not written to the parcel. Reading it before a
    // map has been delivered, including on a restored instance, throws
    // UninitializedPropertyAccessException.
    lateinit var map: GoogleMap
    enum class ServiceLevelEvent {
        FLASH, REGULAR, EXPRESS
    }
    // Starts from the small logo for the banner, with a null banner passed as an empty string.
    // Only when isMarketplace is explicitly true and a seller is present does the seller's
    // getBasketLogo decide the result, receiving the banner logo as its argument.
    fun getLogoDrawable(): Int {
        var logoDrawable = BannerUtils.getSmallLogoDrawableForBanner(banner.orEmpty())
        if (isMarketplace == true) {
            seller?.let {
                logoDrawable = it.getBasketLogo(logoDrawable)
            }
        }
        return logoDrawable
    }

    // Returns null for a null banner; the inner return exits the function directly with the
    // formatted banner.
    fun getBannerName(): String? {
        return banner?.let {
            return BannerUtils.getBannerInProperFormat(it)

        }
    }

    // Formats the banner, then upper-cases it with the English locale only when it equals the
    // localized acme_dug_banner string. The marketplace seller name is applied last, so a non-null
    // sellerName replaces any banner text for marketplace orders.
    fun getFormattedBannerName(): String? {
        var formattedBannerName = banner?.let { BannerUtils.getBannerInProperFormat(it) }
        if (formattedBannerName == Settings.GetSingltone().getAppContext().getString(R.string.acme_dug_banner)) {
            formattedBannerName = formattedBannerName?.uppercase(Locale.ENGLISH) }

        if (isMarketplace == true){
            seller?.sellerName?.let {
                 formattedBannerName = it
            }
        }

        return formattedBannerName
    }

    // Parses the string coordinates for the requested party. Any null or non-numeric component
    // makes the whole result null, so a latitude of "37.5" with a longitude of "abc" yields null
    // rather than a partial point. A null coordinates object falls through the when to the final
    // return null.
    fun getLatLngValues(customer: OrderDetailsViewModel.LatLngType): LatLng? {
        when (customer) {
            OrderDetailsViewModel.LatLngType.CUSTOMER -> {
                coordinates?.let {
                    return LatLng(
                        it.customerLatitude?.toDoubleOrNull() ?: return null,
                        it.customerLongitude?.toDoubleOrNull() ?: return null
                    )
                }
            }

            OrderDetailsViewModel.LatLngType.STORE -> {
                coordinates?.let {
                    return LatLng(
                        it.storeLatitude?.toDoubleOrNull() ?: return null,
                        it.storeLongitude?.toDoubleOrNull() ?: return null
                    )
                }
            }

            OrderDetailsViewModel.LatLngType.DRIVER -> {
                coordinates?.let {
                    return LatLng(
                        it.driverLatitude?.toDoubleOrNull() ?: return null,
                        it.driverLongitude?.toDoubleOrNull() ?: return null
                    )
                }
            }

            else -> return null
        }
        return null
    }

    // Reformats an orderDate stored as yyyy-MM-dd into the MMMM dd, yyyy pattern. A null orderDate
    // gives an empty string.
    fun getOrderDateFormat(): String {
        return orderDate?.let {
            DateConversionUtils.getFormattedDate(
                it,
                "yyyy-MM-dd",
                "MMMM dd, yyyy"
            )
        } ?: ""
    }

    // The embedded map is shown only when isMapEmbedded is explicitly true and the progress
    // section is visible; a null isMapEmbedded counts as false.
    fun isMapShowing(): Boolean {
        return isMapEmbedded == true && showProgress()
    }

    // Progress shows only for an expanded row. A null progressModelData still counts as showable,
    // because null is not equal to true.
    fun showProgress(): Boolean {
        return itemExpanded && (progressModelData?.isUnknownEvent != true)
    }

    // A null map is ignored, leaving map unset. Store markers are drawn only when coordinates
    // exist, and the drawing helper receives this model as its source.
    fun onMapReadyModel(googleMap: GoogleMap?) {
        googleMap ?: return
        map = googleMap
        map.uiSettings.isMapToolbarEnabled = false
        coordinates?.let { map.drawStoresOnMapUMA(this) }
    }

    // The button needs three things: isIsmMto not explicitly true, a non-blank title and an
    // expanded row. A null isIsmMto therefore does not hide it.
    fun isButtonResCheckVisibility(): Boolean {
        return isIsmMto != true && !resCheckButtonTitle.isNullOrEmpty() && itemExpanded
    }

    // The separator between status text and time, shared by getDisplayStatusFormat and
    // getDisplayStatusTimeFormat.
    private val displayStatusDelimiter = ": "

    // Keeps the part before the first ": " and re-appends the delimiter, so "Arriving: 3-4 PM"
    // becomes "Arriving: ". Text with no delimiter is returned trimmed and whole. Marketplace
    // orders override this with the full untrimmed status.
    fun getDisplayStatusFormat(): String {
        var data: String = displayStatus?.trim()?.toString() ?: ""
        if (data.contains(displayStatusDelimiter)) {
            data = data.split(displayStatusDelimiter)?.firstOrNull() + displayStatusDelimiter
        }
        if (isMarketplace == true){
            data = displayStatus?.toString() ?: ""
        }
        return data
    }

    // Complements getDisplayStatusFormat by returning the part after the first delimiter, trimmed.
    // "Arriving: 3-4 PM" gives "3-4 PM". Because of limit = 2, "A: B: C" gives "B: C". Marketplace
    // orders return empty here, since their full status is already shown by
    // getDisplayStatusFormat.
    fun getDisplayStatusTimeFormat(): String {
        if (isMarketplace == true){
            return ""
        }
        var data: String = displayStatus?.trim()?.toString() ?: ""
        data = if (!data.contains(displayStatusDelimiter)) {
            ""
        } else {
            data.split(displayStatusDelimiter, ignoreCase = true, limit = 2).lastOrNull()?.trim()?.toString() ?: ""
        }
        return data
    }

    // Compares case-insensitively, so "Red" and "RED" also count as errors.
    fun isError(): Boolean {
        return color.lowercase(Locale.US) == "red"
    }

    // Prefers the localized accessibility text resource from the event. If the event has none, the
    // enum constant name is used. A null event gives an empty string.
    fun getOrderEvent(): String {
        return event?.adaStatusText?.let { Settings.GetSingltone().getAppContext().getString(it) }
            ?: (event?.name ?: "")
    }

    // Picks the analytics navigation string by matching the button title against localized
    // resource strings, so the result depends on the device language. The placeholder is filled
    // from getEventStatusForAnalytics: a PACKED event on the track-order title gives
    // "cta:home|button|packed:track-order". A null event leaves it empty, as in
    // "cta:home|button|:view-details". A null or unmatched title falls back to the event's own
    // orderStatusCtaNav.
    fun getOrderStatusNav(): String {
        return if (resCheckButtonTitle == null) {
            event?.orderStatusCtaNav ?: ""
        } else if (resCheckButtonTitle == Settings.GetSingltone().getAppContext().getString(R.string.track_order_label)) {
            "cta:home|button|%s:track-order".replace("%s", (getEventStatusForAnalytics() ?: ""))
        } else if (resCheckButtonTitle == Settings.GetSingltone().getAppContext().getString(R.string.view_order_details)) {
            "cta:home|button|%s:view-details".replace("%s", (getEventStatusForAnalytics() ?: ""))
        } else if (resCheckButtonTitle == Settings.GetSingltone().getAppContext().getString(R.string.review_items_text)) {
            // For review items, PACKED returns a fixed ready-for-delivery label straight out of
            // the function. Every other event continues to the generic review-items string.
            event?.let {
                when (event) {
                    OrderHistoryObject.Event.PACKED -> {
                        return "cta:home|button|ready-for-delivery:review-items"
                    }
                    else -> Unit
                }
            }
            "cta:home|button|%s:review-items".replace("%s", (getEventStatusForAnalytics() ?: ""))
        } else
            event?.orderStatusCtaNav ?: ""
    }

    // Turns the enum name into lower-case kebab form, so "A_B" becomes "a-b". Locale.ROOT keeps
    // this independent of the device locale.
    private fun getEventStatusForAnalytics(): String? {
        return event?.let {
            it.name.replace("_", "-").lowercase(Locale.ROOT)
        }
    }

    // Matches "yellow" case-insensitively.
    fun showNewProgressBarColor() = color.equals("yellow", true)

    // Returns null when there is no event. Otherwise it is true only when the event is neither a
    // picking nor a pre-pick event.
    fun isPostPickingEvent(): Boolean? = event?.let {
        !(it.isPickingEvent() || it.isPrePickEvent())
    }

    // Both the schedule-and-save feature flag and an explicit true isScheduleAndSaveOrder are
    // required.
    fun isSnsOrder(): Boolean{
         if(UtilFeatureFlagRetriever.isScheduleAndSaveForWismoEnabled() && isScheduleAndSaveOrder == true){
            return true
        }
        return false
    }
    // A schedule-and-save order that has neither an order number nor an event yet. An empty string
    // counts the same as a null order number.
    fun isSnsTMinusFiveOrder(): Boolean{
        if(isSnsOrder() && orderNumber.isNullOrEmpty() && event == null){
             return true
        }
        return false
    }

    // Flipping this changes showProgress, isMapShowing and isButtonResCheckVisibility on the next
    // bind.
    fun updateCollpaseState() {
        itemExpanded = !itemExpanded
    }

    // Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
    // a field on only one side shifts every later read.
    companion object CREATOR : Parcelable.Creator<OrderHistoryInProgressOrdersModel> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryInProgressOrdersModel {
            val orderDate = parcel.readString()
            val orderNumber = parcel.readString()
            val fulfillmentOrderNumber = parcel.readString()
            val storeNumber = parcel.readString()
            val serviceType = parcel.readString()
            val orderTotal = parcel.readDouble()
            val itemExpanded = parcel.readInt() != 0
            // Pairs with writeValue, using this class's class loader to resolve the stored object.
            val progressModelData = parcel.readValue(OrderHistoryInProgressOrdersModel::class.java.classLoader) as OrderProgressDetailsModel?
            val fulfillmentType = parcel.readString()
            val banner = parcel.readString()
            val slotStartTime = parcel.readString()
            val slotEndTime = parcel.readString()
            // Nullable Boolean format: a first int of 0 means null, and anything else means a
            // second int holds the value. The flag is read first because it is the if condition.
            val isEditOrderButtonClickable =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val isSnapV2Order = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val isMapEmbedded = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // After a non-zero presence flag, Coordinates reads its own fields inline from the
            // same parcel.
            val coordinates = if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel)
            val isCoordinateAvailable = parcel.readInt() != 0
            val displayStatus = parcel.readString()
            val resCheckButtonTitle = parcel.readString()
            val isRescheduleFlow: Boolean = parcel.readInt() != 0
            val isLastItem: Boolean = parcel.readInt() != 0
            val uiType: Int = parcel.readInt()
            val progress: Int = parcel.readInt()
            // A null string read back becomes "", matching the non-null color property.
            val color = parcel.readString() ?: ""
            val title: String? = parcel.readString()
            // The event is stored by constant name. valueOf throws IllegalArgumentException for a
            // name that matches no constant, including the empty string used when the read returns
            // null.
            val event = if (parcel.readInt() == 0) null else OrderHistoryObject.Event.valueOf(parcel.readString() ?: "")
            val isDugArrivalEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val showTrackOrder: Boolean = parcel.readInt() != 0
            val trackOrderUrl = parcel.readString() ?: ""
            val isMarketplace = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Pairs with writeSerializable. A null seller reads back as null through the nullable
            // cast.
            val seller : Seller? = parcel.readSerializable() as Seller?
            val isApprovedSubsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val hasOutOfStock = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val wasCasAlreadyShown = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val serviceLevel = parcel.readString() ?: ""
            val isIsmMto = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Layout is a presence flag, then the item count, then each TenderItem via its
            // parcelize creator. A count of 0 gives an empty list, which stays distinct from null.
            val tenderTypeList =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = mutableListOf<TenderItem>()
                    repeat(parcel.readInt()) {
                        list.add(parcelableCreator<TenderItem>().createFromParcel(parcel))
                    }
                    list
                }
            val isRealTimeSub =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val isChatHistoryAvailable =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val isActiveSub =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val messgae = parcel.readString() ?: ""

            val isFeedbackSubmitted =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            // Non-null Booleans take a single int, with no presence flag.
            val isWineOrder = parcel.readInt() != 0


            val isScheduleAndSaveOrder =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            // This is the final field read and must stay in step with the final write.
            val isOrderAmendPhase2AddItemsEnabled = parcel.readInt() != 0

            return OrderHistoryInProgressOrdersModel(
                orderDate = orderDate,
                orderNumber = orderNumber,
                fulfillmentOrderNumber = fulfillmentOrderNumber,
                storeNumber = storeNumber,
                serviceType = serviceType,
                orderTotal = orderTotal,
                itemExpanded = itemExpanded,
                progressModelData = progressModelData,
                fulfillmentType = fulfillmentType,
                banner = banner,
                slotStartTime = slotStartTime,
                slotEndTime = slotEndTime,
                isEditOrderButtonClickable = isEditOrderButtonClickable,
                isSnapV2Order = isSnapV2Order,
                isMapEmbedded = isMapEmbedded,
                coordinates = coordinates,
                isCoordinateAvailable = isCoordinateAvailable,
                displayStatus = displayStatus,
                resCheckButtonTitle = resCheckButtonTitle,
                isRescheduleFlow = isRescheduleFlow,
                isLastItem = isLastItem,
                uiType = uiType,
                progress = progress,
                color = color,
                title = title,
                event = event,
                isDugArrivalEnabled = isDugArrivalEnabled,
                showTrackOrder = showTrackOrder,
                trackOrderUrl = trackOrderUrl,
                isMarketplace = isMarketplace,
                seller = seller,
                isApprovedSubsEnabled = isApprovedSubsEnabled,
                hasOutOfStock = hasOutOfStock,
                wasCasAlreadyShown = wasCasAlreadyShown,
                serviceLevel = serviceLevel,
                isIsmMto = isIsmMto,
                tenderType = tenderTypeList,
                isRealTimeSub = isRealTimeSub,
                isChatHistoryAvailable = isChatHistoryAvailable,
                isActiveSub =  isActiveSub,
                messgae = messgae,
                isFeedbackSubmitted = isFeedbackSubmitted,
                isWineOrder = isWineOrder,
                isScheduleAndSaveOrder = isScheduleAndSaveOrder,
                isOrderAmendPhase2AddItemsEnabled = isOrderAmendPhase2AddItemsEnabled
            )
        }

        /**
         * Supplies a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<OrderHistoryInProgressOrdersModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes the wire format that createFromParcel reads back, field by field. dest is non-null,
    // so each this?. call always runs.
    override fun writeToParcel(dest: Parcel, flags: Int) {
       with(dest){
           this?.writeString(orderDate)
           this?.writeString(orderNumber)
           this?.writeString(fulfillmentOrderNumber)
           this?.writeString(storeNumber)
           this?.writeString(serviceType)
           this?.writeDouble(orderTotal)
           this?.writeInt(if (itemExpanded) 1 else 0)
           this?.writeValue(progressModelData)
           this?.writeString(fulfillmentType)
           this?.writeString(banner)
           this?.writeString(slotStartTime)
           this?.writeString(slotEndTime)

           // Writes the presence flag first, then 1 or 0 for the value only when the field is
           // non-null.
           if(isEditOrderButtonClickable == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isEditOrderButtonClickable) 1 else 0)
           }

           if(isSnapV2Order == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isSnapV2Order) 1 else 0)
           }

           if(isMapEmbedded == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isMapEmbedded) 1 else 0)
           }

           if(coordinates == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               // Coordinates writes its fields into the same parcel right after the flag.
               coordinates.writeToParcel(this, flags)
           }

           this?.writeInt(if (isCoordinateAvailable) 1 else 0)
           this?.writeString(displayStatus)
           this?.writeString(resCheckButtonTitle)
           this?.writeInt(if (isRescheduleFlow) 1 else 0)
           this?.writeInt(if (isLastItem) 1 else 0)
           this?.writeInt(uiType)
           this?.writeInt(progress)
           this?.writeString(color)
           this?.writeString(title)

           if(event == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               // Only the constant name is stored, so renaming an enum constant breaks reading of
               // parcels written earlier.
               this?.writeString(event.name)
           }

           if(isDugArrivalEnabled == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isDugArrivalEnabled) 1 else 0)
           }
           this?.writeInt(if (showTrackOrder) 1 else 0)
           this?.writeString(trackOrderUrl)
           if(isMarketplace == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isMarketplace) 1 else 0)
           }
           // A null seller passes through the nullable cast and is written as a null serializable.
           this?.writeSerializable(seller as Serializable?)

           if(isApprovedSubsEnabled == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isApprovedSubsEnabled) 1 else 0)
           }

           if(hasOutOfStock == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (hasOutOfStock) 1 else 0)
           }

           if(wasCasAlreadyShown == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (wasCasAlreadyShown) 1 else 0)
           }

           this?.writeString(serviceLevel)

           if(isIsmMto == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isIsmMto) 1 else 0)
           }

           // The count written here must equal the number of items that follow, because the reader
           // repeats exactly that many reads.
           if(tenderType == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(tenderType?.size ?: 0)
               tenderType?.forEach {
                  it.writeToParcel(this, flags)
               }
           }

           if(isRealTimeSub == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isRealTimeSub) 1 else 0)
           }

           if(isChatHistoryAvailable == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isChatHistoryAvailable) 1 else 0)
           }

           if(isActiveSub == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isActiveSub) 1 else 0)
           }

           this?.writeString(messgae)

           if(isFeedbackSubmitted == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isFeedbackSubmitted) 1 else 0)
           }

           this?.writeInt(if (isWineOrder) 1 else 0)

           if(isScheduleAndSaveOrder == null){
               this?.writeInt(0)
           }else{
               this?.writeInt(1)
               this?.writeInt(if (isScheduleAndSaveOrder) 1 else 0)
           }

           // New fields must be appended in the same position both here and in createFromParcel.
           this?.writeInt(if (isOrderAmendPhase2AddItemsEnabled) 1 else 0)
       }
    }
}
