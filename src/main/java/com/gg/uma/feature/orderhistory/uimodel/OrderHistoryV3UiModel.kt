/*
 * Holds the display data for one order-history row and turns it into localized text: the order
 * description line, the fulfillment label, the title colour and the accessibility descriptions for
 * the images and view-details sections. Each text method reads the application context from the
 * Settings singleton at call time, so these methods need that context to be set up first.
 * Parcelable is written by hand, so writeToParcel and CREATOR must keep the same field order. In
 * that format, each nullable Boolean and the nullable event is written as a presence flag followed
 * by its value. equals, hashCode and toString are also hand-written and cover every constructor
 * field, including uiType.
 */
package com.gg.uma.feature.orderhistory.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import java.io.Serializable
import java.util.Locale

/**
 * The uiType default is the v3 order row layout, and it is passed to OrderSummaryBaseUiModel.
 * orderTotal, color, itemCount and imagesListUrls are non-null, which the parcel reader relies on
 * when it applies !! to them.
 */
data class OrderHistoryV3UiModel(
    var orderDate: String? = "",
    var orderNumber: String? = "",
    var fulfillmentOrderNumber: String? = "",
    var storeNumber: String? = "",
    var serviceType: String? = "",
    var orderTotal: String = "",
    val fulfillmentType: String? = "",
    val banner: String? = "",
    val slotStartTime: String? = "",
    val slotEndTime: String? = "",
    val isSnapV2Order: Boolean? = false,
    var displayStatus: String? = "",
    var isLastItem: Boolean = false,
    val color: String = "",
    val title: String? = "",
    val event: OrderHistoryObject.Event? = OrderHistoryObject.Event.UNKNOWN,
    val isMarketplace: Boolean? = false,
    val seller: Seller? = null,
    val itemCount: String = "",
    val imagesListUrls: List<String> = listOf(),
    val isPastOrder: Boolean = true,
    val cartItemCount: Int = 0,
    val fulfillmentMethod : String? = null,
    val isWine: Boolean? = false,
    val transactionID : String? = "",
    val deliveryDate : String? = null,
    val orderPosition : Int = 0,
    val totalOrders : Int = 0,
    override var uiType: Int = R.layout.order_history_orders_item_v3,
) : OrderSummaryBaseUiModel(uiType), Parcelable {
    /**
     * Returns null when banner is null. Otherwise the raw banner is reformatted by BannerUtils.
     */
    fun getBannerName() = banner?.let { BannerUtils.getBannerInProperFormat(it) }

    /**
     * Lowercasing with Locale.US keeps the comparison independent of the device language, so "RED"
     * and "Red" both count as an error.
     */
    fun isError() = color.lowercase(Locale.US) == "red"

    /**
     * Past orders use the standard text colour resource and other orders use the tertiary colour.
     */
    fun getTitleColor() = Settings.GetSingltone().appContext.getColor(
        if (isPastOrder) com.dornerel.andztp.R.color.uma_coreui_new_edit_text_text_color
        else com.dornerel.andztp.R.color.uma_tertiary_1
    )

    /**
     * Combines the order total, item count and fulfillment label. For example, a non-wine order
     * with cartItemCount 0, orderTotal "$12.00" and a non-empty fulfillment label yields "$12.00 "
     * followed by the formatted label. With cartItemCount 3, the orders_cart_item_count plural is
     * formatted with 3 and the total, and the label is appended with no separator.
     */
    fun getOrderDescription(): String {
        val appContext = Settings.GetSingltone().appContext
        if (appContext != null) {
            // A non-empty label is wrapped in the wine or the regular fulfillment format string.
            // An empty label passes through unchanged, and a null label becomes "".
            val fulfillmentMethodInFormat = getFulfillmentTypeForUI()?.let {
                val fulfillmentString = if(it.isNotEmpty()){
                    if (isWine == true){
                        appContext.getString(R.string.order_history_wine_fulfillment_method, it)
                    } else {
                        appContext.getString(R.string.order_history_fulfillment_method, it)
                    }
                } else it
                fulfillmentString ?: ""
            } ?: ""

            // Wine orders never show orderTotal. With no cart items they show only the label, and
            // otherwise they show the plain item-count plural plus the label.
            return if (cartItemCount == 0) {
                if (isWine == true) { fulfillmentMethodInFormat } else { "$orderTotal $fulfillmentMethodInFormat" }
            } else if (isWine == true) {
                "${appContext.resources.getQuantityString(R.plurals.order_history_plus_items, cartItemCount, cartItemCount)}$fulfillmentMethodInFormat"
            } else {
                "${appContext.resources.getQuantityString(
                    R.plurals.orders_cart_item_count,
                    cartItemCount,
                    cartItemCount, orderTotal
                )}$fulfillmentMethodInFormat"
            }
        } else {
            // Without an application context the description is empty rather than failing.
            return ""
        }
    }

    /**
     * Starts with the plural count of image URLs. When itemCount is non-empty it must parse as an
     * integer, because toInt() is called on it. For example, 3 URLs and itemCount "2" give the
     * 3-items phrase, then the plus string, then the 2-items phrase, separated by spaces.
     */
    fun getImagesSectionContentDescription(): String {
        val appContext = Settings.GetSingltone().appContext
        val imagesCountDescription = appContext.resources.getQuantityString(
            R.plurals.order_history_plus_items, imagesListUrls.size,
            imagesListUrls.size
        )
        return if (itemCount.isNotEmpty()) {
            imagesCountDescription + " " + appContext.getString(R.string.plus) + " " +
                    appContext.resources.getQuantityString(
                        R.plurals.order_history_plus_items, itemCount.toInt(), itemCount.toInt()
                    )
        } else {
            // No extra items
            imagesCountDescription
        }
    }

    /**
     * Formats displayStatus and orderPosition into the details description, then appends a space
     * and the totalOrders plural. For example, position 2 of 5 ends with the phrase for 5 orders.
     */
    fun getViewDetailsContentDescription(): String {
        return Settings.GetSingltone().appContext.run {
            resources.getString(R.string.view_order_details_content_description, displayStatus, orderPosition) + " " +
                    resources.getQuantityString(R.plurals.order_history_orders, totalOrders, totalOrders)
        }
    }

    /**
     * The marketplace check comes first, so a marketplace wine order still gets the "sold by"
     * text. Wine orders show the bare seller name, or "" when there is no seller. All other orders
     * return fulfillmentMethod, which may be null.
     */
    fun getFulfillmentTypeForUI(): String? {
        return if(isMarketplace == true) {
            ( Settings.GetSingltone().appContext.getString(R.string.sold_by, seller?.sellerName ?: ""))
        } else if (isWine == true) {
            seller?.sellerName ?: ""
        } else {
            fulfillmentMethod
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderHistoryV3UiModel> {
            // Arguments are evaluated left to right, so each presence flag is read before its
            // value, mirroring writeToParcel exactly. A flag of 0 restores null without reading a
            // value. The event is restored by enum name through valueOf, which throws if the name
            // matches no constant.
            override fun createFromParcel(source: Parcel) = OrderHistoryV3UiModel(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString()!!, source.readString(),
                source.readString(), source.readString(), source.readString(),
                if (source.readInt() == 0) null else (source.readInt() != 0),
                source.readString(), source.readInt() != 0, source.readString()!!,
                source.readString(),if (source.readInt() == 0) null else
                    OrderHistoryObject.Event.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else (source.readInt() != 0),
                source.readSerializable() as Seller?, source.readString()!!,
                source.createStringArrayList()!!, source.readInt() != 0, source.readInt(),
                source.readString(),  if (source.readInt() == 0) null else (source.readInt() != 0),
                source.readString(), source.readString(), source.readInt(), source.readInt(),
                source.readInt())

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int) = arrayOfNulls<OrderHistoryV3UiModel?>(size)
        }
    }

    override fun describeContents() = 0
    /**
     * Write order is the wire format, so any field added or moved here must be added or moved at
     * the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderDate)
        dest.writeString(orderNumber)
        dest.writeString(fulfillmentOrderNumber)
        dest.writeString(storeNumber)
        dest.writeString(serviceType)
        dest.writeString(orderTotal)
        dest.writeString(fulfillmentType)
        dest.writeString(banner)
        dest.writeString(slotStartTime)
        dest.writeString(slotEndTime)
        // Writes 0 for null. Otherwise it writes 1 and then the Boolean as 1 or 0, so null, false
        // and true survive the round trip as distinct values.
        if (isSnapV2Order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSnapV2Order) 1 else 0)
        }
        dest.writeString(displayStatus)
        dest.writeInt(if (isLastItem) 1 else 0)
        dest.writeString(color)
        dest.writeString(title)
        // The event is stored by its constant name behind a presence flag, so a null event
        // round-trips as null.
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(event.name)
        }
        if (isMarketplace == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMarketplace) 1 else 0)
        }
        // The seller goes through Java serialization, and the cast needs the runtime Seller object
        // to be Serializable.
        dest.writeSerializable(seller as Serializable?)
        dest.writeString(itemCount)
        dest.writeStringList(imagesListUrls)
        dest.writeInt(if (isPastOrder) 1 else 0)
        dest.writeInt(cartItemCount)
        dest.writeString(fulfillmentMethod)
        if (isWine == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isWine) 1 else 0)
        }
        dest.writeString(transactionID)
        dest.writeString(deliveryDate)
        dest.writeInt(orderPosition)
        dest.writeInt(totalOrders)
        // uiType is written last and is consumed by the final readInt in createFromParcel.
        dest.writeInt(uiType)
    }

    /**
     * Compares all 29 constructor properties in declaration order, returning false at the first
     * difference, and treats the object as equal to itself before checking the type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistoryV3UiModel) return false

        if (orderDate != other.orderDate) return false
        if (orderNumber != other.orderNumber) return false
        if (fulfillmentOrderNumber != other.fulfillmentOrderNumber) return false
        if (storeNumber != other.storeNumber) return false
        if (serviceType != other.serviceType) return false
        if (orderTotal != other.orderTotal) return false
        if (fulfillmentType != other.fulfillmentType) return false
        if (banner != other.banner) return false
        if (slotStartTime != other.slotStartTime) return false
        if (slotEndTime != other.slotEndTime) return false
        if (isSnapV2Order != other.isSnapV2Order) return false
        if (displayStatus != other.displayStatus) return false
        if (isLastItem != other.isLastItem) return false
        if (color != other.color) return false
        if (title != other.title) return false
        if (event != other.event) return false
        if (isMarketplace != other.isMarketplace) return false
        if (seller != other.seller) return false
        if (itemCount != other.itemCount) return false
        if (imagesListUrls != other.imagesListUrls) return false
        if (isPastOrder != other.isPastOrder) return false
        if (cartItemCount != other.cartItemCount) return false
        if (fulfillmentMethod != other.fulfillmentMethod) return false
        if (isWine != other.isWine) return false
        if (transactionID != other.transactionID) return false
        if (deliveryDate != other.deliveryDate) return false
        if (orderPosition != other.orderPosition) return false
        if (totalOrders != other.totalOrders) return false

        return uiType == other.uiType
    }

    /**
     * Combines the same properties as equals using the multiplier 31, so equal objects produce
     * equal hashes. Kotlin's hashCode on a null reference gives 0, so null fields do not throw.
     * Booleans isLastItem and isPastOrder contribute 1 or 0.
     */
    override fun hashCode(): Int {
        var result = orderDate.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + fulfillmentOrderNumber.hashCode()
        result = 31 * result + storeNumber.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + orderTotal.hashCode()
        result = 31 * result + fulfillmentType.hashCode()
        result = 31 * result + banner.hashCode()
        result = 31 * result + slotStartTime.hashCode()
        result = 31 * result + slotEndTime.hashCode()
        result = 31 * result + isSnapV2Order.hashCode()
        result = 31 * result + displayStatus.hashCode()
        result = 31 * result + (if (isLastItem) 1 else 0)
        result = 31 * result + color.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + isMarketplace.hashCode()
        result = 31 * result + seller.hashCode()
        result = 31 * result + itemCount.hashCode()
        result = 31 * result + imagesListUrls.hashCode()
        result = 31 * result + (if (isPastOrder) 1 else 0)
        result = 31 * result + cartItemCount.hashCode()
        result = 31 * result + fulfillmentMethod.hashCode()
        result = 31 * result + isWine.hashCode()
        result = 31 * result + transactionID.hashCode()
        result = 31 * result + deliveryDate.hashCode()
        result = 31 * result + orderPosition.hashCode()
        result = 31 * result + totalOrders.hashCode()
        result = 31 * result + uiType.hashCode()
        return result
    }
    /**
     * Lists every property in declaration order as name=value pairs, with nulls printed as "null".
     */
    override fun toString() = "OrderHistoryV3UiModel(orderDate=$orderDate, " +
            "orderNumber=$orderNumber, fulfillmentOrderNumber=$fulfillmentOrderNumber, " +
            "storeNumber=$storeNumber, serviceType=$serviceType, orderTotal=$orderTotal, " +
            "fulfillmentType=$fulfillmentType, banner=$banner, slotStartTime=$slotStartTime, " +
            "slotEndTime=$slotEndTime, isSnapV2Order=$isSnapV2Order, displayStatus=$displayStatus," +
            " isLastItem=$isLastItem, color=$color, title=$title, event=$event, " +
            "isMarketplace=$isMarketplace, seller=$seller, itemCount=$itemCount, " +
            "imagesListUrls=$imagesListUrls, isPastOrder=$isPastOrder, " +
            "cartItemCount=$cartItemCount, fulfillmentMethod=$fulfillmentMethod, isWine=$isWine" +
            ", transactionID=$transactionID, deliveryDate=$deliveryDate, orderPosition=$orderPosition" +
            ", totalOrders=$totalOrders, uiType=$uiType)"
}
