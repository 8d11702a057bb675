package com.gg.uma.feature.orderdetail.viewmodel

import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.Bindable

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize

import java.text.NumberFormat
import java.util.Locale

class OrderDetailsViewModel : BaseViewModel(), AltPickupPersonUiState, ImageLoadedListener {
    @get:Bindable
    var estimatedTotalWithTitle: String = ""
        get() {
            // Every getter in this class assigns through its own setter and then returns the
            // backing field, so each read is rebuilt from orderDetailsResponse and any value set
            // from outside is overwritten on the next read.
            if (orderDetailsResponse.value?.data?.ossClient?.event?.estimatedTotalValue == true) {
                estimatedTotalWithTitle =
                    getString(R.string.estimate_total_title, orderTotal)
            } else {
                estimatedTotalWithTitle =
                    getString(R.string.refund_order_total_text, orderTotal)
            }
            return field
        }

    @get:Bindable
    var estimatedTotalContentDescription: String = ""
        get() {
            if (orderDetailsResponse.value?.data?.ossClient?.event?.estimatedTotalValue == true) {
                // The spoken text swaps the abbreviation "Est." for "Estimated", but only when the
                // total is marked as estimated. Reading estimatedTotalWithTitle here rebuilds the
                // title first.
                estimatedTotalContentDescription =
                    estimatedTotalWithTitle.replace("Est.", "Estimated")
            } else {
                estimatedTotalContentDescription = estimatedTotalWithTitle
            }
            return field
        }

    fun getStoreId(): String {
        // Returns an empty string when no store number is present.
        orderDetailsResponse.value?.data?.ossClient?.storeNumber?.let { return it }
        return ""
    }

    @get:Bindable
    var orderTotal: String = ""
        get() {
            // The total always uses US currency formatting, whatever the device locale. For
            // example, 12.5 becomes "$12.50", and a missing total becomes "$0.00".
            val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
            val doubleOrderTotal: Double = orderDetailsResponse.value?.data?.ossClient?.orderTotal?.toDouble() ?: 0.0
            orderTotal = format.format(doubleOrderTotal)
            return field
        }

    @get:Bindable
    var itemsCount: String = ""
        get() {
            // A missing item count is shown as 0.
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

    @get:Bindable
    var deliveryWindow: String = ""
        get() {
            orderDetailsResponse.value?.data?.ossClient?.let {
                // Wine orders show a range from the slot start day to the delivery day.
                // Marketplace orders show only the delivery day. All other orders show the
                // delivery day plus the slot start and end times. Dates are read as "yyyy-MM-dd"
                // and shown as "MMM d".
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

    @Bindable
    fun getDeliveryWindowDescription(): String {
        // This is built from the deliveryWindow text, so it follows the same wine, marketplace and
        // slot rules.
        return updateAnnouncementForTimeWithHyphen(deliveryWindow)
    }

    @get:Bindable
    var deliveryWindowType: String = ""
        get() {
            orderDetailsResponse.value?.data?.ossClient?.serviceType?.let {
                // A wine order takes priority over the service type and always gets the
                // estimated-arrival label.
                deliveryWindowType = if (orderDetailsResponse.value?.data?.ossClient?.isWine
                        .equals(true)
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
                        orderDetailsResponse.value?.data?.ossClient?.isMarketPlace.equals(
                            true
                        )
                    )
                }
                // This return leaves the getter itself, so the fallback below runs only when
                // serviceType is null.
                return field
            }
            // With no service type, the label depends only on the marketplace flag.
            deliveryWindowType =
                deliveryWindowTypeLabel(orderDetailsResponse.value?.data?.ossClient?.isMarketPlace == true)
            return field
        }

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
            // The second address line is added, on its own line, only for delivery orders that
            // have a non-empty one. Pickup orders never show it.
            if (serviceType != null && serviceType.equals("delivery", true) && it.addressLine2?.isNotEmpty() == true) {
                addressLine2 = "\n${it.addressLine2}"
            }

            address = "$addressLine1, $city, $state $zipCode $addressLine2"
        }
        return address
    }

    @get:Bindable
    var addressType = ""
        get() {
            orderDetailsResponse.value?.data?.ossClient?.serviceType?.let {
                // "pickup" and "dug" get the pickup label. Any other service type, and a missing
                // one, falls back to the delivery label.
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

    @get:Bindable
    val carIconPickupDeliveryWindow: Drawable?
        get() {
            val serviceType = orderDetailsResponse.value?.data?.ossClient?.serviceType ?: return null
            val drawableResId = when {
                // Only "dug" gets the car icon. Every other service type, including "pickup", gets
                // the delivery icon. A null service type gives no drawable at all.
                serviceType.equals("dug", true) -> {
                    R.drawable.ic_pickup_car
                }
                else -> {
                    R.drawable.ic_delivery
                }
            }

            return AppCompatResources.getDrawable(Settings.GetSingltone().getAppContext(), drawableResId)
        }

    @get:Bindable
    val cartItemsImageList: List<String?>
        get() {
            val orderItemImages: List<String?> =
                (getOrderItems()?.map { getImageUrlFromItemCode(it.bpnNum.orEmpty()) } ?: emptyList())
            val substitutedItems = (getOrderSubstitutedItems().map { getImageUrlFromItemCode(it) })
            val itemsToDisplay = orderItemImages + substitutedItems
            return itemsToDisplay.take(getCartItemsCount(itemsToDisplay.size))
        }

    private fun getOrderItems(): List<Items>? {
        return orderDetailsResponse?.value?.data?.items?.let {
            // An empty list is turned into null, so callers treat "no items" and "empty items" the
            // same way.
            if (it.isNotEmpty()) it
            else null
        }
    }

    val isCCT: Boolean?
        get() {
            orderDetailsResponse?.value?.data?.ossClient?.let { ossClient ->
                return ossClient.isCCT
            }

            // Null means there is no ossClient, which is different from an explicit false.
            return null
        }

    private fun getOrderSubstitutedItems(): List<String> {
        val replacedItemsItemNumbers: MutableList<String> = mutableListOf()
        orderDetailsResponse.value?.data?.replacedItems?.forEach {
            // Replaced items without a bpnNum are skipped, so this list can be shorter than
            // replacedItems.
            it.bpnNum?.let { it1 -> replacedItemsItemNumbers.add(it1) }
        }
        return replacedItemsItemNumbers
    }

    fun getImageUrlFromItemCode(mItemCode: String?): String? {
        return mItemCode?.let { itemCode ->
            ProductImageDimension.CART.getImageUrl(itemCode)
        }
    }

    @get:Bindable
    var differenceText: String = ""
        get() {
            val itemsCountToDisplay = 4
            var itemsTotalCount =
                (getOrderItems()?.size ?: 0) + getOrderSubstitutedItems().size
            // The "+N" badge appears only when there are more than five items, and it counts
            // everything beyond the first four. For example, 7 items give "+3", while exactly 5
            // items give no badge.
            return if (itemsTotalCount > 5) {
                itemsTotalCount -= itemsCountToDisplay
                String.format("+%d", itemsTotalCount)
            } else {
                ""
            }
        }
}
