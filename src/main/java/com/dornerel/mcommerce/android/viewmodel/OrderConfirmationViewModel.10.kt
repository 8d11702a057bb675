package com.dornerel.mcommerce.android.viewmodel

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.SlotInfo
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OrderConfirmationViewModel : BaseObservableViewModel() {

    /**
     * One instance of each formatter is shared by every view model. SimpleDateFormat keeps mutable
     * state while parsing and formatting, so calls on these instances must not overlap across
     * threads.
     */
    companion object {
        /*Date format to be received from Server*/
        private val inputDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.US)
        /**
         * Used only for plain year-month-day strings, by getFormattedDateWithoutTime.
         */
        private val inputDateNoTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /*Output date format. Example : October 30*/
        private val outputDateFormat: SimpleDateFormat = SimpleDateFormat("MMMM d", Locale.US)

        /*--Output date format for Month,day and date. Example : Wednesday, Oct 30*/
        private val dateFormatWithDayAndMonth: SimpleDateFormat = SimpleDateFormat("EEEE, MMM d", Locale.US)
        private val dateFormat_EEEE_MMM_D: SimpleDateFormat = SimpleDateFormat("EEEE, MMM. d", Locale.US)

        /*--Date format for Month,day and date. Example : Wed, Mar 14*/
        private val dateFormatWithDayAndMonthShort: SimpleDateFormat = SimpleDateFormat("EEE, MMM d", Locale.US)

        /*--Date format for UniversalAnalytics*/
        private val outputDateFormatUATime: SimpleDateFormat = SimpleDateFormat("EEEE, MM d", Locale.US)

        /*Output time format. Example : 06:00 AM*/
        private val outputTimeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm aa", Locale.US)

        /*Day format. Example : Wednesday*/
        private val outputDayFormat: SimpleDateFormat = SimpleDateFormat("EEEE", Locale.US)

        /*Date Month format. Example : Jan 01*/
        private val dateFormatWithMonth: SimpleDateFormat = SimpleDateFormat("MMM dd", Locale.US)
    }

    private lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>
    private lateinit var bannerDisclaimerPreferences: BannerDisclaimerPreferences

    private var mPlaceOrderResponse: PlaceOrderResponse? = null

    /**
     * This is written as a side effect of getOrderDayAndDate, so it only refreshes when that
     * getter is evaluated. The notify call pushes the new text to bound views.
     */
    @get:Bindable
    var slotDayAndDateContentDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotDayAndDateContentDescription)
        }

    /**
     * Widens a date-only value with a midnight time part so that inputDateFormat can parse it like
     * a slot timestamp.
     */
    private fun formatToLongDateFormat(date: String): String {
        return TimeUtil.formattedDate(date, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss")
    }

    /**
     * This Method gets the order date for Bind View
     *
     * @return Order Date
     */
    @Bindable
    @Throws(ParseException::class)
    fun getOrderDate(): String {
        // Returns an empty string when there is no slot start. Otherwise it gives the month name
        // and day plus an ordinal suffix, e.g. "October 30" followed by the suffix for day 30.
        return if (mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS != null) {
            val cal: Calendar = Calendar.getInstance()
            cal.time = inputDateFormat.parse(mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS)
            return outputDateFormat.format(cal.time) + StringUtils.getDayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH))
        } else {
            ""
        }
    }

    /**
     * This Method gets the order Day of Week for Bind View
     * uses isMarketplaceSellerOrder() to determine which date format to use
     * @return Order Day of Week
     */
    @Bindable
    fun getOrderDayOFWeek(): String {
        var orderDayOfWeek = ""

        // Marketplace seller orders carry a delivery date instead of a slot, so the day comes from
        // deliveryDate.
        if (isMarketplaceSellerOrder()) {
            val dateToDisplay = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDate
            if (!dateToDisplay.isNullOrBlank()) {
                val longDateFormat = formatToLongDateFormat(dateToDisplay)
                orderDayOfWeek = getFormattedDayOfWeek(longDateFormat, outputDayFormat)
            }
        } else {
            val displayStartTS = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS
            if (!displayStartTS.isNullOrBlank()) {
                orderDayOfWeek = getFormattedDayOfWeek(displayStartTS, outputDayFormat)
            }
        }

        return orderDayOfWeek
    }

    /**
     * This Method gets the order Day and Date for Bind View
     *
     * @return Order Day and Date
     */
    @Bindable
    fun getOrderDayAndDate(): String {
        var date = ""

        // bannerDisclaimerPreferences is lateinit. It must be assigned before this runs with
        // isFlashDug() true, or reading the flash title throws
        // UninitializedPropertyAccessException.
        if (isMarketplaceSellerOrder()) {
            val dateToDisplay = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDate
            if (!dateToDisplay.isNullOrBlank()) {
                val longDateFormat = formatToLongDateFormat(dateToDisplay)
                // The spoken text joins the long day-and-date with the order time, e.g. "<day
                // text>, <time>". For flash DUG it is prefixed with the flash title.
                val dayAndDateWithTimeContentDescription: String =
                    "${
                        getFormattedDayAndDateText(
                            longDateFormat,
                            dateFormat_EEEE_MMM_D
                        )
                    }, ${getOrderTime()}"
                slotDayAndDateContentDescription =
                    if (isFlashDug()) "${bannerDisclaimerPreferences.getFlashTitle()} $dayAndDateWithTimeContentDescription" else dayAndDateWithTimeContentDescription
                date = getFormattedDayAndDateText(longDateFormat, dateFormatWithDayAndMonth)
            }
        } else {
            val displayStartTS = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS
            if (!displayStartTS.isNullOrBlank()) {
                val dayAndDateWithTimeContentDescription: String =
                    "${getFormattedDayAndDateText(displayStartTS, dateFormat_EEEE_MMM_D)}, ${getOrderTime()}"
                slotDayAndDateContentDescription =
                    if (isFlashDug()) "${bannerDisclaimerPreferences.getFlashTitle()} $dayAndDateWithTimeContentDescription" else dayAndDateWithTimeContentDescription
                date = getFormattedDayAndDateText(displayStartTS, dateFormatWithDayAndMonth)
            }
        }

        return date
    }

    /**
     * Today's date is replaced by a flash or "today" label. Any other day uses the short "Wed, Mar
     * 14" style.
     */
    private fun getFormattedDayAndDateText(
        date: String?,
        dateFormat: SimpleDateFormat
    ): String {
        val cal = Calendar.getInstance()
        cal.time = inputDateFormat.parse(date)
        // isToday compares against the device's current day in its default time zone.
        return if (DateUtils.isToday(cal.getTimeInMillis())) {
            val time: Date = cal.time
            getFlashOrderDateText(time)
        } else {
            dateFormatWithDayAndMonthShort.format(cal.time)
        }
    }

    private fun getFormattedDayOfWeek(
        date: String,
        dateFormat: SimpleDateFormat
    ): String {
        val cal = Calendar.getInstance()
        cal.time = inputDateFormat.parse(date)
        return dateFormat.format(cal.time)
    }

    /**
     * Flash slots and flash DUG are checked first. Within them, the placement flag picks the label
     * by service type, and failing that the redesign flag decides. Other orders get the prebook
     * "today" label with an "MMM dd" date such as "Jan 01".
     */
    private fun getFlashOrderDateText(startTime: Date): String {
        val dateText: String
        if (isFlashSlotSelected() || isFlashDug()) {
            if (isOrderConfirmationROKTPlacementEnabled() == true) {
                val serviceType =
                    mPlaceOrderResponse?.order?.serviceType ?: ""
                dateText =
                    if (serviceType == "Delivery") getString(R.string.by_small) else getString(
                        R.string.ready_at
                    )
            } else {
                dateText =
                    if (isFlashSlotRedesignEnabled()) getString(R.string.by) else Util.capitalizeFirstCharacter(
                        getString(R.string.today)
                    )
            }
        } else {
            dateText =
                getString(R.string.new_prebook_today_date_label, dateFormatWithMonth.format(startTime))
        }
        return dateText
    }

    /**
     * Formats date string without time components (yyyy-MM-dd) to the short day and month display format
     */
    private fun getFormattedDateWithoutTime(dateString: String): String {
        // A malformed string throws ParseException. The empty-string fallback covers only a null
        // parse result.
        val date = inputDateNoTimeFormat.parse(dateString)
        return date?.let {
            val format = dateFormatWithDayAndMonthShort
            format.format(it)
        } ?: ""
    }

    /**
     * This Method gets the cut-off day for Bind View
     *
     * @return Cut-off day
     */
    @Bindable
    @Throws(ParseException::class)
    fun getCutOffDay(): String {
        // The slot's expiry timestamp is shown as the cut-off, formatted the same way as
        // getOrderDate.
        return if (mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo != null) {
            val cal: Calendar = Calendar.getInstance()
            cal.time = inputDateFormat.parse(mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo!!.displayExpiryTS)
            return outputDateFormat.format(cal.time) + StringUtils.getDayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH))
        } else {
            ""
        }
    }

    /**
     * This Method gets the order Time for Bind View
     *
     * @return Order Time
     */
    @Bindable
    fun getOrderTime(): String {
        // The order of precedence is marketplace, then flash delivery, then flash DUG, then a
        // plain start and end range.
        val orderTime  = if (isMarketplaceSellerOrder()) {
            getMarketplaceDeliveryDate()
        } else if (mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo != null) {
            val slotInfo : SlotInfo = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo!!
            // Flash delivery under the redesign shows only the end time. Otherwise it shows the
            // start and end.
            val slotTime = if (slotInfo.type == EliteSlotType.FLASH.toString() && "Delivery" == (mPlaceOrderResponse?.order?.serviceType ?: "")) {
                if (isFlashSlotRedesignEnabled()) DateConversionUtils.getReservedTimeSlotForFlashDug(slotInfo.displayEndTS) else DateConversionUtils.getReservedTimeSlotForFlash(slotInfo.displayStartTS, slotInfo.displayEndTS)
            } else if (isFlashDug()) {
                DateConversionUtils.getReservedTimeSlotForFlashDug(slotInfo.displayStartTS)
            } else {
                val startCal = Calendar.getInstance()
                startCal.time = Companion.inputDateFormat.parse(slotInfo.displayStartTS)
                val endCal = Calendar.getInstance()
                endCal.time = Companion.inputDateFormat.parse(slotInfo.displayEndTS)
                // A delivery gives something like "06:00 AM - 07:00 AM". Pickup shows just "06:00
                // AM" unless getEndTime adds the end.
                outputTimeFormat.format(startCal.time) + getEndTime(endCal)
            }
            slotTime ?: ""
        } else {
            ""
        }
        return orderTime
    }

    private fun getEndTime(endCal: Calendar): String? {
        // Delivery always gets an end time. Pickup gets one only when the one-hour DUG flag is on
        // and showDUGEndTime is true.
        val endTime: String = if ("Delivery" == (mPlaceOrderResponse?.order?.serviceType ?: "")) {
                " - " + outputTimeFormat.format(endCal.time)
            } else if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && mPlaceOrderResponse?.order?.showDUGEndTime == true) {
                " - " + outputTimeFormat.format(endCal.time)
            } else {
                ""
            }
        return endTime
    }

    fun isFlashDug(): Boolean {
        return isFlashDugEnabled()
    }

    @Bindable
    fun getShowFlashLightningDrawable(): Drawable? {
        // Returns null unless the old flash design applies.
        return if (isFlashOrderOldDesign()) Settings.GetSingltone().appContext
            .getDrawable(R.drawable.icon_flash_dug_lightning) else null
    }

    @Throws(ParseException::class)
    fun getMarketplaceDeliveryDate(): String {
        val deliveryDate = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDate

        // Only the time of day of deliveryDate is shown here, e.g. "06:00 AM".
        return if (deliveryDate.isNotNullOrEmpty()) {
            val formattedDate = Calendar.getInstance()
            formattedDate.time = inputDateFormat.parse(deliveryDate)
            outputTimeFormat.format(formattedDate.time)
        } else ""
    }
    @Throws(ParseException::class)
    fun getMarketplaceDeliveryDateForUA(): String {
        var marketplaceDeliveryDateForUA = ""

        val deliveryDate = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDate

        if (deliveryDate.isNotNullOrEmpty()){
            val formattedDate = Calendar.getInstance()
            formattedDate.time = inputDateFormat.parse(deliveryDate)
            // The "MM" pattern gives a numeric month, e.g. "Wednesday, 10 30".
            marketplaceDeliveryDateForUA = outputDateFormatUATime.format(formattedDate.time)
        }

        return marketplaceDeliveryDateForUA
    }

    @Throws(ParseException::class)
    fun getWineDeliveryTime(): String {
        val start = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.startDate
        val end = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.endDate

        // If either end of the range is missing, the no-value string is shown rather than half a
        // range.
        return if (start.isNullOrBlank() || end.isNullOrBlank()) {
            getString(R.string.delivery_time_no_value)
        } else {
            val startDate = Calendar.getInstance()
            startDate.time = inputDateFormat.parse(start)

            val endDate = Calendar.getInstance()
            endDate.time = inputDateFormat.parse(end)
            // For example "Oct 03 - Oct 07".
            return dateFormatWithMonth.format(startDate.time) + " - " + dateFormatWithMonth.format(endDate.time)
        }
    }

    /**
     * This Method gets the order Time for voice assistants such as talkback or announcement service
     *
     * @return OrderTimeAnnouncement
     */
    @Bindable
    @Throws(ParseException::class)
    fun getOrderTimeAnnouncement(): String? {
        return if (isMarketplaceSellerOrder()) {
            getMarketplaceDeliveryDate()
        } else if (mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo != null) {
            val startCal = Calendar.getInstance()
            startCal.time = Companion.inputDateFormat.parse(mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo!!.displayStartTS)
            val endCal = Calendar.getInstance()
            endCal.time = Companion.inputDateFormat.parse(mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo!!.displayEndTS)
            // Spoken form: "from" plus the start time, then "to" plus the end time only for
            // delivery. Unlike getOrderTime, flash slots get no special handling here.
            getString(R.string.from) +
                    outputTimeFormat.format(startCal.time) + (if ("Delivery" == mPlaceOrderResponse?.order?.serviceType ?: "") getString(R.string.to) + outputTimeFormat.format(
                endCal.time
            ) else "")
        } else {
            ""
        }
    }

    /**
     * This Method gets the item summary text with the unique items count from WysiwygOrderSummary
     *
     * @return Item Quantity
     */
    @Bindable
    fun getItemQuantity(): String {
        // The unique item count is appended in parentheses, e.g. a count of 5 gives "<summary
        // text> (5)".
        return Settings.GetSingltone().appContext.resources.getString(R.string.item_summery_txt) + " (" +
                mPlaceOrderResponse?.wysiwygOrderSummary?.uniqueItemsCount + ")"
    }

}
