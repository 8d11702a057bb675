/*
 * Date and time helpers: top-level extensions plus the DateConversionUtils singleton parse, format
 * and compare dates with SimpleDateFormat in Locale.US. Most of them return an empty string, null
 * or false when input is missing or unreadable. The store-hours methods build today's date from
 * currentTime, join it with each interval's "HH:mm" start and end, and parse the result with the
 * shared todayDateTimeFormat. An end earlier than its start is moved to the next day through
 * adjustDay, and NameOfDayMapping links today's weekday name to the matching Day of an Hours. Many
 * helpers read "now" from the shared currentTime, while a few call Calendar.getInstance(), Date()
 * or System.currentTimeMillis() directly.
 */
package com.gg.uma.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.widget.EditText
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.feature.storedetails.model.Day
import com.gg.uma.feature.storedetails.model.DayOpenAndCloseTime
import com.gg.uma.feature.storedetails.model.Hours
import com.gg.uma.feature.storedetails.model.OpenInterval
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.convertToCalendar
import com.dornerel.mcommerce.android.util.convertToDate
import com.dornerel.mcommerce.android.util.formatToString
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Exact length isValidYear requires, so "96" and "19960" are rejected before any parsing happens.
 */
const val MAX_DOB_YEAR_LENGTH = 4

/**
 * Returns a new Date moved by numberOfDays calendar days in the device zone, and the receiver is
 * left unchanged; a negative count moves back, and Calendar.DATE rolls months and years, so Jan 31
 * plus 1 gives Feb 1.
 */
fun Date.incrementDay(numberOfDays: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DATE, numberOfDays)
    return calendar.time
}

/**
 * Reformats an ISO day for display, so "2024-03-05" becomes "Mar. 5, 2024"; null or unparseable
 * input gives "".
 */
fun String?.toMMMDYYYYFormat(): String {
    this?.let {
        try {
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val originalDate: Date? = inputDateFormat.parse(this)
            val resultDateFormat = SimpleDateFormat("MMM. d, yyyy", Locale.US)
            return originalDate?.let { resultDateFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            return ""
        }
    }
    return ""
}

/**
 * Checks that someone born on dateOfBirth ("MM/dd") of year dobYear is 18 to 100 whole years old
 * on the device date; either part null or empty, or any parse error, gives false.
 */
fun isValidAge(dateOfBirth: String?, dobYear: String?): Boolean {
    if (dateOfBirth.isNullOrEmpty() || dobYear.isNullOrEmpty()) return false

    val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    try {
        // The parts are joined into "MM/dd/yyyy"; the formatter is lenient by default, so an
        // out-of-range month such as "13/01" rolls into the next year instead of failing.
        val birthDate = sdf.parse("$dateOfBirth/$dobYear") ?: return false
        val birthCalendar = Calendar.getInstance().apply {
            time = birthDate
        }
        val today = Calendar.getInstance()
        // Age counts whole years, so it is one less until this year's birthday is reached.
        // Both 18 and 100 are accepted.
        var age = today.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)

        // Day-of-year difference; not used in the age range check
        val y = today.get(Calendar.DAY_OF_YEAR) - birthCalendar.get(Calendar.DAY_OF_YEAR)
        // Example: born 06/15/2000 and today is June 14 of 2018: the year difference is 18, the
        // months match and 14 < 15, so age becomes 17 and the result is false.
        if (today.get(Calendar.MONTH) < birthCalendar.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == birthCalendar.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH))) age--
        return (age in 18..100)
    } catch (e: Exception) {
        return false
    }
}

/**
 * The parse is strict (isLenient = false) and only runs after the four-character check; any
 * ParseException maps to false.
 */
fun String.isValidYear(): Boolean {
    if (length != MAX_DOB_YEAR_LENGTH) return false
    return try {
        val sdf = SimpleDateFormat("yyyy", Locale.US).apply {
            isLenient = false
        }
        sdf.parse(this)
        true
    } catch (e: ParseException) {
        false
    }
}

/**
 * Singleton holding pattern constants, shared formatter instances, the store-hours logic and the
 * banner, birthday and expiry helpers.
 */
object DateConversionUtils {
    // -------- REVIEW REQUIRED DATE FORMATS --------
    const val SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Uses hh, the 1-12 hour field, unlike the HH 0-23 field in SERVER.
     */
    const val HH_MM_SS_Z = "hh:mm:ss.SSS'Z'"

    /**
     * HH is the 0-23 hour, so "2024-05-01 21:00" parses as 9 PM.
     */
    const val YYYY_MM_DD_HH_mm = "yyyy-MM-dd HH:mm"

    /**
     * hh is the 1-12 hour field, with no am/pm marker in the pattern.
     */
    const val YYYY_MM_DD_hh_mm = "yyyy-MM-dd hh:mm"

    /**
     * Single h prints the hour without zero padding, such as "9:05".
     */
    const val YYYY_MM_DD_h_mm = "yyyy-MM-dd h:mm"

    /**
     * No colon between hour and minutes, such as "2024-05-01 0930"; todayMtoDateTimeFormat uses
     * it.
     */
    const val YYYY_MM_DD_hh_mm_mto = "yyyy-MM-dd hhmm"

    const val MM_DD = "MM/dd"

    /**
     * 'Z' is matched as literal text, not read as a zone, so parsed values take the formatter's
     * time zone.
     */
    const val YYYY_MM_DD_T_HH_mm_ss_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * Local date-time with no offset; the flash slot helpers read it, and fromISODateTime tries it
     * last.
     */
    const val yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss"

    const val MM_dd_yyyy = "MM/dd/yyyy"

    /**
     * Text form that isTimeInBetweenInterval writes with a java.time formatter and then reads back
     * with convertToCalendar.
     */
    const val STORE_TIME_ZONE_TO_DATE = "yyyy-MM-dd hh:mm:ss a"

    const val TWELVE_HOUR_AM_PM = "h a"

    const val TWELVE_HOUR_MIN_AM_PM = "h:mm a"

    /**
     * Same pattern as TWELVE_HOUR_MIN_AM_PM.
     */
    const val HH_MM_A = "h:mm a"

    const val HH_mm = "HH:mm"

    const val YYYY_MM_DD = "yyyy-MM-dd"

    const val YYYY = "yyyy"

    /**
     * The dot after the abbreviated month is literal, so March 5 prints "Mar. 05".
     */
    const val MMM_DD = "MMM. dd"

    const val MMM_d_yyyy = "MMM. d, yyyy"

    const val MM_DD_YYYY = "MM/dd/YYYY"

    const val MMM_d = "MMM d"

    const val MMM_DD_YYYY = "MMM dd, yyyy"

    const val MMMM_DD_YYYY = "MMMM dd, yyyy"

    /**
     * Zone used by getCurrentTimeInPST and by the two banner timestamps.
     */
    const val PST_TIMEZONE = "America/Los_Angeles"

    /**
     * Suffix that formatDeliTime removes, so on-the-hour times print as "9am".
     */
    const val OCLOCK = ":00"

    private const val TAG = "DateConversionsUtils"

    private const val START_YEAR = 2021

    private const val END_YEAR = 2021

    /**
     * Calendar.MONTH is zero-based, so 3 - 1 = 2 selects the third month; END_MONTH follows the
     * same rule.
     */
    private const val START_MONTH = 3 - 1

    private const val END_MONTH = 5 - 1

    private const val START_DAY = 3

    private const val START_HOUR = 0 /* 24 hour */

    private const val START_MIN = 1

    private const val START_SEC = 0

    private const val END_DAY = 4

    private const val END_HOUR = 23

    private const val END_MIN = 59

    private const val END_SEC = 59

    const val YYYY_MM_DD_HH_MM_SS_ZZ = "yyyy-MM-dd'T'HH:mm:ssZZZZ"

    /**
     * Separator that getBirthdayValidatedDate requires in its input, as in "02 / 29".
     */
    private const val DEFAULT_BACK_SPACE = " / "

    /**
     * Year prefix that getBirthdayDate and the default of getBirthdayDateWithYear put before the
     * month and day.
     */
    private const val DEFAULT_DOB_BIRTH_YEAR = "2996"

    /**
     * 1996 is a leap year, so the strict birthday checks accept 02/29 and still reject 02/30.
     */
    private const val DEFAULT_DOB_LEAP_YEAR = "/1996"

    /**
     * Shared parser for interval times such as "08:00"; every store-hours method reuses this one
     * instance.
     */
    val inputDayFormat = SimpleDateFormat("HH:mm", Locale.US)

    /**
     * Abbreviated weekday, such as "Mon".
     */
    val outputDayFormat = SimpleDateFormat("EEE", Locale.US)

    /**
     * Full weekday name; getNameOfToday uses it, and its US names match NameOfDayMapping's dayName
     * values.
     */
    val outputDayFullFormat = SimpleDateFormat("EEEE", Locale.US)

    /**
     * Single H parses both "9:05" and "21:05"; convert24HrFormatTo12 reads with it.
     */
    val outputTime24hrFormat = SimpleDateFormat("H:mm", Locale.US)

    /**
     * Hour and marker only, such as "9 AM"; callers lowercase the result where needed.
     */
    val outputTime12hrFormat = SimpleDateFormat("h aa", Locale.US)

    val outputTime12hrFormatWithMinute = SimpleDateFormat("h:mm aa", Locale.US)

    /**
     * Gives the date half of the "date time" strings the store-hours code assembles before parsing
     * them with todayDateTimeFormat.
     */
    val todayDateFormat = SimpleDateFormat(YYYY_MM_DD, Locale.US)

    /**
     * Parses the joined "yyyy-MM-dd HH:mm" text, such as "2024-05-01 21:00", back into a Date in
     * the device zone.
     */
    val todayDateTimeFormat = SimpleDateFormat(YYYY_MM_DD_HH_mm, Locale.US)

    /**
     * Four-digit 24-hour time with no colon, such as "0930" or "2130".
     */
    val mtoInputDayFormat = SimpleDateFormat("HHmm", Locale.US)

    /**
     * No zero padding, so March 5 prints "3/5".
     */
    val ismWeeklyAdsDayFormat = SimpleDateFormat("M/d", Locale.US)

    /**
     * Full date plus "hhmm" time, on the pattern YYYY_MM_DD_hh_mm_mto.
     */
    val todayMtoDateTimeFormat = SimpleDateFormat(YYYY_MM_DD_hh_mm_mto, Locale.US)

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    const val ONE_DAY_IN_MILLIS = 1 * 24 * 60 * 60 * 1000L // 1 Day

    const val CLOSES = "Closes"

    const val OPENS = "Opens"

    /**
     * Clock source for most "now" values here; because it is a var, assigning another instance
     * changes the current time for every method that reads it.
     */
    var currentTime = CurrentTime()

    /**
     * Read once when the object initializes, so it keeps that moment and does not advance.
     */
    val currentDate: Date = Calendar.getInstance().time

    /**
     * convert epoch to Date format
     */
    fun convertEpochToDate(epochTime: String?): String {
        // A non-empty epochTime goes through TimeUtil's toLongOrDefault with 0L as the default, is
        // taken as milliseconds, and is formatted as "MM/dd/yyyy" in the device zone; null or
        // empty gives "".
        val date: String = try {
            if (!epochTime.isNullOrEmpty()) {
                SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(with(TimeUtil) { epochTime.toLongOrDefault(0L) })).toString()
            } else {
                ""
            }
        } catch (e: ParseException) {
            LogAdapter.debug(TAG, "Exception while epoch parsing $e")
            ""
        }
        return date
    }

    /**
     * Validates if previous notification date falls past #daysFrom date.
     * @param lastSentNotificationTimeInMillis Sent notification time last time
     * @param daysFrom How many days to calculate to the difference between current date and notification date
     */
    @JvmStatic
    fun checkDaysFromLastSentNotificationDay (lastSentNotificationTimeInMillis: Long, daysFrom : Int) : Boolean {
        // Uses the device clock, not currentTime; true once at least daysFrom days have passed, so
        // with 14 the limit is 1,209,600,000 ms and a notice sent 13 days ago gives false.
        val currentTimeInMillis = System.currentTimeMillis()

        // 1000 * 60 * 60 stays inside Int, and the 24L widens the product to Long before the
        // multiplication by daysFrom.
        val daysInMillis = 1000 * 60 * 60 * 24L * daysFrom
        Log.d("GeoFence", "Days from in millis: $daysInMillis")
        val timeDifference = currentTimeInMillis - lastSentNotificationTimeInMillis
        Log.d("GeoFence", "Time difference: $timeDifference")
        return timeDifference >= daysInMillis
    }

    /**
     * @returns current day of month e.g. 18
     */
    @JvmStatic
    fun getDayOfMonth(): Int {
        // Uses the device calendar, not currentTime.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    /**
     * An invalid pattern makes SimpleDateFormat throw, and the catch turns that into "".
     */
    @JvmStatic
    fun getTodayAsString(outputFormatString: String, locale: Locale = Locale.US): String {
        return try {
            val format = SimpleDateFormat(outputFormatString, locale)
            format.format(System.currentTimeMillis())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * "14:30" gives "2:30 pm" and "14:00" gives "2 pm", because minutes are dropped when they are
     * zero; unreadable input throws from parse, and nothing here catches it.
     */
    @JvmStatic
    fun convert24HrFormatTo12(time: String?): String {
        val inputTime = outputTime24hrFormat.parse(time)
        val cal = Calendar.getInstance()
        cal.time = inputTime
        val outputTimeFormat =
            if (cal[Calendar.MINUTE] != 0) outputTime12hrFormatWithMinute else outputTime12hrFormat
        return outputTimeFormat.format(inputTime).lowercase(Locale.ROOT)
    }

    /**
     * Always keeps the minutes, so "09:00" gives "9:00 am", unlike convert24HrFormatTo12.
     */
    @JvmStatic
    fun convertTimeFormat(time: String): String {
        val inputTime = inputDayFormat.parse(time)
        return outputTime12hrFormatWithMinute.format(inputTime).lowercase(Locale.ROOT)
    }

    /**
     * Only the first interval's start is used; the list must not be empty, because first() throws
     * on an empty list.
     */
    @JvmStatic
    fun convertStartTimeFormat(openIntervals: List<OpenInterval>?): String {
        // default value will be set as '' at the end
        return openIntervals?.first()?.start?.let {
            val inputTime = inputDayFormat.parse(it)
            inputTime?.let { parsedTime ->
                outputTime12hrFormatWithMinute.format(parsedTime).lowercase(Locale.ROOT)
            }
        } ?: ""
    }

    /**
     * "0700" gives "7:00 am"; convertMtoEndTimeFormat does the same conversion.
     */
    @JvmStatic
    fun convertMtoStartTimeFormat(startHour: String): String {
        val inputTime = mtoInputDayFormat.parse(startHour)
        return outputTime12hrFormatWithMinute.format(inputTime).lowercase(Locale.ROOT)
    }

    @JvmStatic
    fun convertMtoEndTimeFormat(endHour: String): String {
        val inputTime = mtoInputDayFormat.parse(endHour)
        return outputTime12hrFormatWithMinute.format(inputTime).lowercase(Locale.ROOT)
    }

    /**
     * "9:00AM" becomes "9am" and "9:30PM" becomes "9:30pm"; a null time gives null.
     */
    private fun formatDeliTime(parsedTime: Date?, format: SimpleDateFormat) =
        parsedTime?.let {
            format.format(it).replace("AM", "am").replace("PM", "pm")
                .replace(OCLOCK, "")
        }

    /**
     * "0900" with end "2130" gives "9am-9:30pm"; if either side is missing or fails to parse, the
     * result stays null, and a failure is logged.
     */
    fun String?.deliFormattedToTimeRange(endHour: String?): String? {
        var timeRange: String? = null
        try {
            val format = SimpleDateFormat("h:mma", Locale.US)
            val startDate = this?.let { mtoInputDayFormat.parse(it) }
            val endDate = endHour?.let { mtoInputDayFormat.parse(it) }

            val startTime = formatDeliTime(startDate, format)
            val endTime = formatDeliTime(endDate, format)

            if (startTime.isNotNullOrEmpty() && endTime.isNotNullOrEmpty()) timeRange = "$startTime-$endTime"
        } catch (e: Exception) {
            LogAdapter.error(TAG, "Error converting time range - deliTimeFormatTruncate()", true)
        }
        return timeRange
    }

    /**
     * Builds today's status text from the store hours: "Opens" plus the first start when now is
     * earlier, "Closes" plus the end when now is inside an interval, or "Opens" plus the next
     * start of today or of tomorrow when now falls between or after intervals; with no intervals
     * it returns "".
     */
    @JvmStatic
    fun convertEndTimeFormat(hours: Hours): String {
        val currentTime = currentTime.getCalendar().time
        // The default checkIfStoreClosed is false, so a day flagged isClosed still supplies its
        // intervals here.
        val todayOpeningIntervals = getTodayOpeningIntervals(hours)
        var storeCloseDateString = ""

        todayOpeningIntervals?.let { intervals ->
            if (intervals.isNotEmpty() && isInitiallyStoreClosed(intervals.first())) {
                val intervalDateStart = inputDayFormat.parse(intervals.first().start)
                val formattedDateStart = intervalDateStart?.let {
                    outputTime12hrFormatWithMinute.format(it).lowercase(Locale.ROOT)
                }

                storeCloseDateString = "$OPENS $formattedDateStart"
                return storeCloseDateString
            }

            // intervals are checked in order until one holds the current time; a later interval may overwrite the 'Opens' text of an earlier one
            for ((index, interval) in intervals.withIndex()) {
                // Today's date joined with the interval time gives text such as "2024-05-01
                // 08:00", which todayDateTimeFormat then parses.
                val startDateToString = todayDateFormat.format(currentTime) + " " + interval.start.orEmpty()
                val endDateToString = todayDateFormat.format(currentTime) + " " + interval.end.orEmpty()
                val storeOpeningDateTime = todayDateTimeFormat.parse(startDateToString)
                var storeClosingDateTime = todayDateTimeFormat.parse(endDateToString)

                // Cases are handled:
                // 1) If the closing time is past midnight
                // 2) If we already closed for that day
                if (storeClosingDateTime.before(storeOpeningDateTime)) {
                    // For 21:00-01:00, the end parses as earlier than the start on the same date,
                    // so it moves to 01:00 tomorrow.
                    storeClosingDateTime = increaseOneDay(interval.end)
                } else if (isFinallyStoreClosedThatDay(intervals.last())) {
                    val tomorrowOpeningIntervals = getTomorrowOpeningIntervals(hours)

                    tomorrowOpeningIntervals?.let { tomorrowIntervals ->
                        val openTime = inputDayFormat.parse(tomorrowIntervals.first().start)
                        val openTimeString = openTime?.let {
                            outputTime12hrFormatWithMinute.format(it).lowercase(Locale.ROOT)
                        }
                        return "$OPENS ${openTimeString.orEmpty()}"
                    }
                }

                // if current time is in between the interval, 'Closes' will be set
                if (currentTime.after(storeOpeningDateTime) && currentTime.before(storeClosingDateTime)) {
                    val storeCloseTime = interval.end?.let {
                        // default value will be set as '' at the end
                        inputDayFormat.parse(it)?.let { date ->
                            outputTime12hrFormatWithMinute.format(date).lowercase(Locale.ROOT)
                        } ?: ""
                    }.orEmpty()

                    storeCloseDateString = "$CLOSES $storeCloseTime"
                    break
                } else {
                    // if current time is not in the interval or if it is between 2 intervals,
                    // 'Opens' will be set with next valid interval start time
                    if (index + 1 < intervals.size) {
                        val storeOpenTime = intervals[index + 1].start?.let {
                            // default value will be set as '' at the end
                            inputDayFormat.parse(it)?.let { date ->
                                outputTime12hrFormatWithMinute.format(date).lowercase(Locale.ROOT)
                            } ?: ""
                        }.orEmpty()

                        storeCloseDateString = "$OPENS $storeOpenTime"
                    }
                }
            }
        }

        return storeCloseDateString
    }

    /**
     * True when now is strictly before today's occurrence of the interval's start.
     */
    private fun isInitiallyStoreClosed(openInterval: OpenInterval): Boolean {
        val currentTime = currentTime.getCalendar().time
        val startDateToString = todayDateFormat.format(currentTime) + " " + openInterval.start.orEmpty()
        val storeOpeningDateTime = todayDateTimeFormat.parse(startDateToString)

        return currentTime.before(storeOpeningDateTime)
    }

    /**
     * True when now is strictly after today's occurrence of the interval's end.
     */
    private fun isFinallyStoreClosedThatDay(openInterval: OpenInterval): Boolean {
        val currentTime = currentTime.getCalendar().time
        val endDateToString = todayDateFormat.format(currentTime) + " " + openInterval.end.orEmpty()
        val storeOpeningDateTime = todayDateTimeFormat.parse(endDateToString)

        return currentTime.after(storeOpeningDateTime)
    }

    /**
     * Returns false as soon as any interval, with overnight ends moved to tomorrow, strictly
     * contains now; an empty list gives true.
     */
    fun isStoreClosed(openIntervals: List<OpenInterval>): Boolean {
        val currentTime = currentTime.getCalendar().time
        var isClosed = true

        // If we are within any of the open intervals, we are open
        for (interval in openIntervals) {
            val startDateToString = todayDateFormat.format(currentTime) + " " + interval.start.orEmpty()
            val endDateToString = todayDateFormat.format(currentTime) + " " + interval.end.orEmpty()

            val storeOpeningDateTime = todayDateTimeFormat.parse(startDateToString)
            var storeClosingDateTime = todayDateTimeFormat.parse(endDateToString)

            if (storeClosingDateTime.before(storeOpeningDateTime)) {
                storeClosingDateTime = increaseOneDay(interval.end)
            }

            if (currentTime.after(storeOpeningDateTime) && currentTime.before(storeClosingDateTime)) {
                isClosed = false
            }
        }

        // if (currentTime)is not in the interval or if it is between 2 intervals, then it is closed
        // It should be achieved by looping through all the interval as above
        return isClosed
    }

    /**
     * Returns when the current open period ends: yesterday's overnight close when now falls inside
     * it, otherwise today's last interval end, or null when neither applies.
     */
    fun getStoreEndTime(hours: Hours): Date? {
        var storeEndDate: Date? = null
        // Passing true makes a day flagged isClosed give null intervals.
        val todayOpeningIntervals = getTodayOpeningIntervals(hours, true)

        //if there are no intervals today or currentTime is before today's opening, check yesterday's opening intervals
        val yesterdayEndTime = if (todayOpeningIntervals?.firstOrNull()?.let { isInitiallyStoreClosed(it) } != false) {
            getEndDateIfStoreOpenFromPreviousDay(hours)
        } else null

        //if user come from yesterday closing timings then returning yesterday closing time as storeEnd
        if (yesterdayEndTime != null) {
            storeEndDate = yesterdayEndTime
        } else {
            // Otherwise use today's last closing time
            todayOpeningIntervals?.firstOrNull()?.let {
                val currentTime = currentTime.getCalendar().time
                val startDateToString = todayDateFormat.format(currentTime) + " " + it.start.orEmpty()
                // Pairs the first start with the last end, so gaps between intervals are ignored:
                // 08:00-12:00 and 13:00-20:00 give 20:00 today.
                val endDateToString = todayDateFormat.format(currentTime) + " " + todayOpeningIntervals.last().end.orEmpty()

                val storeOpeningDateTime = todayDateTimeFormat.parse(startDateToString)
                var storeClosingDateTime = todayDateTimeFormat.parse(endDateToString)

                // If closing time is before opening time, the store closes on the next day
                if (storeClosingDateTime != null && storeClosingDateTime.before(storeOpeningDateTime)) {
                    // Only the last interval's end moves to tomorrow, and only when it is earlier
                    // than the first start, as in 09:00 to 01:00.
                    storeClosingDateTime = increaseOneDay(todayOpeningIntervals.last().end)
                }

                storeEndDate = storeClosingDateTime
            }
        }

        return storeEndDate
    }

    /**
     * Checks only yesterday's intervals that are not flagged closed and that run past midnight.
     * Example: yesterday 20:00-02:00 and now 01:00 is after yesterday 20:00 and before today
     * 02:00, so this returns today's 02:00.
     */
    private fun getEndDateIfStoreOpenFromPreviousDay(hours: Hours): Date? {
        var endDate: Date? = null
        val yesterdayOpeningIntervals = getNameOfTodayMapping()?.getPreviousDay(hours)?.let {
            if (!it.isClosed) it.openIntervals else null
        } //check yesterday storeHour Timing

        //if Yesterday Intervals not null then comparing which closing time matches with current time
        yesterdayOpeningIntervals?.let {
            for (interval in yesterdayOpeningIntervals) {
                val currentTime = currentTime.getCalendar().time
                val startDateToString = todayDateFormat.format(currentTime) + " " + interval.start.orEmpty()
                val endDateToString = todayDateFormat.format(currentTime) + " " + interval.end.orEmpty()

                val storeOpeningDateTime = todayDateTimeFormat.parse(startDateToString)
                val storeClosingDateTime = todayDateTimeFormat.parse(endDateToString)

                // If closing time is before opening time, the interval runs over midnight into today
                if (storeClosingDateTime != null && storeClosingDateTime.before(storeOpeningDateTime)) {

                    // decreaseOneDay puts the start on yesterday's date; the end stays on today's.
                    if (currentTime.after(decreaseOneDay(interval.start)) && currentTime.before(storeClosingDateTime)) {
                        endDate = storeClosingDateTime
                        break
                    }
                }
            }
        }
        return endDate
    }

    /**
     * English full weekday of currentTime, such as "Monday".
     */
    @JvmStatic
    fun getNameOfToday(): String =
        outputDayFullFormat.format(currentTime.currentTimeInMillis)

    /**
     * Null only when the name matches no dayName.
     */
    @JvmStatic
    fun getNameOfTodayMapping(): NameOfDayMapping? =
        NameOfDayMapping.getDay(getNameOfToday())

    /**
     * Moves currentTime's calendar by dayAmount days, keeps that date, adds the "HH:mm" time and
     * parses the text, so "02:00" with +1 gives 02:00 tomorrow.
     */
    private fun adjustDay(time: String?, dayAmount: Int): Date {
        val currentTime = currentTime.getCalendar()
        currentTime.add(Calendar.DAY_OF_MONTH, dayAmount)

        val date = todayDateFormat.format(currentTime.time)
        val dateTime = time

        val storeOpeningDateTime = "$date $dateTime"
        return todayDateTimeFormat.parse(storeOpeningDateTime)
    }

    private fun increaseOneDay(endTime: String?): Date {
        return adjustDay(endTime, 1)
    }

    private fun decreaseOneDay(time: String?): Date {
        return adjustDay(time, -1)
    }

    /**
     * With checkIfStoreClosed true, a day flagged isClosed gives null; otherwise its intervals
     * come back even when the flag is set.
     */
    private fun getTodayOpeningIntervals(hours: Hours, checkIfStoreClosed: Boolean = false): List<OpenInterval>? =
        getNameOfTodayMapping()?.getDay(hours)?.let { if (checkIfStoreClosed && it.isClosed) null else it.openIntervals }

    /**
     * getNextDay wraps from Saturday to Sunday; the isClosed flag is not checked.
     */
    private fun getTomorrowOpeningIntervals(hours: Hours): List<OpenInterval>? =
        getNameOfTodayMapping()?.getNextDay(hours)?.let { it.openIntervals }

    /**
     * Device-zone text such as "09:05 PM, 03/05/24".
     */
    fun convertToHhmmMmddyyyy(milliSec: Long): String {
        return try {
            SimpleDateFormat("hh:mm a, MM/dd/yy", Locale.US).format(Date(milliSec))
        } catch (e: ParseException) {
            LogAdapter.debug(TAG, "Exception while converting to rewards format $e")
            ""
        }
    }

    /**
     * DAY_OF_MONTH is set to the month's actual maximum, so February of a leap year gives "Feb
     * 29".
     */
    fun getMonthAndExpiryDate(): String {
        val currentMonthAndDate = try {
            val simpleFormat = SimpleDateFormat("MMM dd", Locale.US)
            val currentTime = currentTime.getCalendar()
            currentTime[Calendar.DAY_OF_MONTH] = currentTime.getActualMaximum(Calendar.DAY_OF_MONTH)
            simpleFormat.format(currentTime.time)
        } catch (e: ParseException) {
            LogAdapter.debug(TAG, "Exception while converting to rewards expiry date format $e")
            ""
        }
        return currentMonthAndDate
    }

    /**
     * Same last-day-of-month calculation, formatted with the caller's pattern.
     */
    fun getLastDayOfTheMonth(dateFormat: String): String {
        val currentMonthAndDate = try {
            val simpleFormat = SimpleDateFormat(dateFormat, Locale.US)
            val currentTime = currentTime.getCalendar()
            currentTime[Calendar.DAY_OF_MONTH] = currentTime.getActualMaximum(Calendar.DAY_OF_MONTH)
            simpleFormat.format(currentTime.time)
        } catch (e: ParseException) {
            LogAdapter.debug(TAG, "Exception while converting to rewards expiry date format $e")
            ""
        }
        return currentMonthAndDate
    }

    /**
     * Formats currentTime with the caller's pattern, so "MMMM" gives the full month name.
     */
    fun getCurrentMonth(dateFormat: String): String {
        val currentMonthAndDate = try {
            val simpleFormat = SimpleDateFormat(dateFormat, Locale.US)
            val currentTime = currentTime.getCalendar()
            simpleFormat.format(currentTime.time)
        } catch (e: ParseException) {
            LogAdapter.debug(TAG, "Exception while getting current month $e")
            ""
        }
        return currentMonthAndDate
    }

    /**
     * Days left after today: the 28th of a 30-day month gives 2, and the last day gives 0; any
     * exception gives -1.
     */
    @JvmStatic
    fun getRemainingDaysForRewardsExpiry(): Int {
        return try {
            val currentCalendar = currentTime.getCalendar()
            val monthEndTime = currentTime.getCalendar()
            val remainingDays =
                monthEndTime.getActualMaximum(Calendar.DAY_OF_MONTH) - currentCalendar[Calendar.DAY_OF_MONTH]
            remainingDays
        } catch (error: Exception) {
            LogAdapter.debug(TAG, "Exception while getting last day of month $error")
            -1
        }
    }

    /**
     * Decides whether a geo-fence promotional notice may go out now. It returns false when the
     * feature is off. A stored time below 1 is replaced by one set days × ONE_DAY_IN_MILLIS + 1000
     * ms in the past, so the first check passes. Each true result saves the current time, so two
     * calls in a row give true, then false. The day count defaults to 14 when preferences or its
     * value is missing.
     */
    fun checkThresholdDaysPassedToMakeGeoFenceApiCall(context: Context?): Boolean {
        if (!Utils.isGeoFenceNotificationEnabled()) return false

        val preferences = context?.let {
            AEMSupportPreferences.getInstance(it)
        }

        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val lastNotificationDate = userPreferences.getLastIsmGeoPromotionalNotificationDate()
        if (lastNotificationDate < 1) {
            val days = preferences?.getIsmPushMarketingInDays() ?: 14
            // With 14 days, the seeded gap is 1,209,601,000 ms, one second more than the
            // 1,209,600,000 ms limit.
            userPreferences.setLastIsmGeoPromotionalNotificationDate(System.currentTimeMillis() -
                    (days * ONE_DAY_IN_MILLIS + 1000))
        } else {
            Log.d("GeoFence", "Last notification time: $lastNotificationDate")
            Log.d("GeoFence", "Current time: ${System.currentTimeMillis()}")
        }

        val canSendNotification = checkDaysFromLastSentNotificationDay(userPreferences.getLastIsmGeoPromotionalNotificationDate(),
            (preferences?.getIsmPushMarketingInDays() ?: 14)
        )
        if (canSendNotification) {
            userPreferences.setLastIsmGeoPromotionalNotificationDate(System.currentTimeMillis())
        }
        return canSendNotification
    }

    fun getFormattedDateForDateObject(endDate: String): String {
        // Keeps only digits before the epoch conversion, so "Date(1700000000000)" becomes
        // "1700000000000".
        val endDateCleaned = endDate.filter { char -> char.isDigit() }
        return convertEpochToDate(endDateCleaned)
    }

    /**
     * timeInMillis is an epoch instant, so the zone given here changes the calendar fields but not
     * the returned number.
     */
    fun getCurrentTimeInPST() =
        currentTime.getCalendar(TimeZone.getTimeZone(PST_TIMEZONE)).timeInMillis

    /**
     * The fields are set in Los Angeles time, so the instant does not depend on the device zone;
     * set() leaves MILLISECOND as it was.
     */
    fun getMonopolyBannerStartTimestamp(): Long {
        val months = currentTime.getCalendar(TimeZone.getTimeZone(PST_TIMEZONE))
        //setting the date & time as March 3rd 2021 at 12:01 AM for starting the banner
        months[START_YEAR, START_MONTH, START_DAY, START_HOUR, START_MIN] = START_SEC
        return months.timeInMillis
    }

    /**
     * Appends the startTs resource text when startDate is true and the endTs text when it is null
     * or false; a null date gives "".
     */
    fun createGenericTimeStamp(date: String? = null, startDate: Boolean? = null): String {
        date?.let {
            return if (true == startDate) {
                "$it${BannerUtils.getString(R.string.startTs)}"
            } else {
                "$it${BannerUtils.getString(R.string.endTs)}"
            }
        }
        return ""
    }

    /**
     * Same as the start timestamp, in Los Angeles time, with MILLISECOND also left as it was.
     */
    fun getMonopolyBannerEndTimestamp(): Long {
        val months = currentTime.getCalendar(TimeZone.getTimeZone(PST_TIMEZONE))
        //setting the date & time as May 4th 2021 at 11:59:59 PM for ending the banner
        months[END_YEAR, END_MONTH, END_DAY, END_HOUR, END_MIN] = END_SEC
        return months.timeInMillis
    }

    /**
     * @param orderPreferences
     * @return this method replaces the "TODAY" with actual day for fulfilment header time slot.
     */
    fun getReservedTimeSlot(orderPreferences: OrderPreferences): String {
        // Replaces every TimeUtil.TODAY in the stored display text with the date text that
        // TimeUtil builds from currentTime; text without the token comes back unchanged.
        var reservedTimeSlot = orderPreferences.modifyDisplayDeliveryTime
        if(reservedTimeSlot.contains(TimeUtil.TODAY)) {
            val todayText = TimeUtil.getDate(TimeUtil.getFormattedDate(currentTime.currentTimeInMillis,
                yyyy_MM_dd_T_HH_mm_ss), yyyy_MM_dd_T_HH_mm_ss)
            reservedTimeSlot = reservedTimeSlot.replace(TimeUtil.TODAY, todayText)
        }
        return reservedTimeSlot
    }

    fun getFormattedDateWithToday(dateAsString: String): String {
        val actualDateTime = currentTime.getCalendar()
        val formattedDate = SlotSelectorViewModel.outputDateFormat.format(actualDateTime.time)
        //replacing the date with "Today" if the selected date is Today
        var finalFormattedDate = dateAsString
        // Checks currentTime's own moment, so the replacement happens whenever currentTime's date
        // is the device's current date.
        if (DateUtils.isToday(actualDateTime.timeInMillis)) {
            finalFormattedDate = dateAsString.replace(formattedDate, TimeUtil.TODAY)
        }
        return finalFormattedDate
    }

    /**
     * Joins two "h:mm a" times, such as "9:00 AM ‐ 11:00 AM", with no cleanup; a blank or
     * unreadable side is left empty.
     */
    fun getReservedTimeSlotForFlash(startDateString: String?, endDateString: String?): String {
        return "${getFormattedDate(startDateString, yyyy_MM_dd_T_HH_mm_ss, HH_MM_A, 
            false)} ‐ ${getFormattedDate(endDateString, yyyy_MM_dd_T_HH_mm_ss, HH_MM_A, 
            false)}"
    }

    fun getReservedTimeSlotForFlashDug(startDateString: String?): String {
        return getFormattedDate(startDateString, yyyy_MM_dd_T_HH_mm_ss, HH_MM_A,
        false).toString()
    }

    /**
     * Converts both formatters to their pattern strings and defers to the String overload.
     */
    fun getFormattedDate(
        date: String?,
        currentFormat: SimpleDateFormat,
        newFormat: SimpleDateFormat,
        isCleanUpNeeded: Boolean = true
    ): String {
        return getFormattedDate(date, currentFormat.toPattern(), newFormat.toPattern(), isCleanUpNeeded)
    }

    /**
     * Parses with currentFormat, then applies newFormat to the same formatter, so parsing and
     * output share its zone and locale. Null or blank input gives "", and a ParseException is
     * printed, reported, and also gives "". Unless disabled, the result then goes through
     * Utils.cleanupNewDateString.
     */
    fun getFormattedDate(
        date: String?,
        currentFormat: String?,
        newFormat: String?,
        isCleanUpNeeded: Boolean = true
    ): String {
        var outDate = ""
        val simpleDateFormat = SimpleDateFormat(currentFormat, Locale.US)
        if (!date.isNullOrBlank()) {
            try {
                val parsed = simpleDateFormat.parse(date)
                simpleDateFormat.applyPattern(newFormat)
                outDate = simpleDateFormat.format(parsed)
                if(isCleanUpNeeded) {
                    outDate = Utils.cleanupNewDateString(outDate)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                reportError(e)
            }
        }
        return outDate
    }

    /**
     * Expects a two-digit day: "22" gives "nd", "11" gives "th", and "1" gives "th" because only
     * "01" is listed.
     */
    fun dayOfMonthSuffix(day: String): String = when (day) {
        "" -> ""
        "01", "21", "31" -> "st"
        "02", "22" -> "nd"
        "03", "23" -> "rd"
        else -> "th"
    }

    /**
     * @param milliSec time in long
     * @param format representing the format in which time should be displayed
     * @return formatted time
     * This method returns the time in the format which is specified as argument
     */
    fun convertDateMillSecondsToTime(milliSec: Long, format: String): String {
        // Formats in the device zone; a bad pattern is caught and gives "".
        return try {
             SimpleDateFormat(format, Locale.US).format(Date(milliSec))
        } catch (e: Exception) {
            LogAdapter.debug(TAG, "Exception while converting to rewards format $e")
            ""
        }
    }

    /**
     * This method will give the converted time in pst timezone the time which will be passed as in the
     * the source timezone.
     *
     * @param timeInMillis : To get the result in pst timezone the time in millis which is in the source timezone
     * @param sourceTimeZoneId: Source timezone of the time which is there in timeInMillis.
     * @param targetTimeZoneId: Target TimeZone which is pst in this case.
     *
     * @return: This will convert the time into pst timezone.
     *
     * Example: If the values to the method are: timestamp, "CST", "America/Los_Angeles" then the output
     * will be time of the pst timezone.
     */
    fun convertDateInAnotherTimezone(timeInMillis: Long, sourceTimeZoneId: String, targetTimeZoneId: String): Long {
        // Shifts the instant so the source zone shows the target zone's wall-clock time: it
        // formats in the target zone, then parses that text as source-zone time. Example: source
        // UTC, target Los Angeles at UTC-7, 12:00 UTC formats as "05:00" and parses back as 05:00
        // UTC, seven hours earlier.
        Log.i("ACIP-89993", "Source time: $timeInMillis")
        val sourceTimeZone = TimeZone.getTimeZone(sourceTimeZoneId)
        val targetTimeZone = TimeZone.getTimeZone(targetTimeZoneId)
        val sourceDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        sourceDateFormat.timeZone = sourceTimeZone
        val targetDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        targetDateFormat.timeZone = targetTimeZone
        val calendar = GregorianCalendar()
        calendar.timeInMillis = timeInMillis
        // Setting the zone leaves timeInMillis unchanged; only the formatter zones change the
        // text.
        calendar.timeZone = sourceTimeZone
        val sDateTime: String = sourceDateFormat.format(calendar.timeInMillis)
        Log.i("ACIP-89993", "Source date: $sDateTime")
        val tDateTime: String = targetDateFormat.format(calendar.timeInMillis)
        val convertedTime = sourceDateFormat.parse(tDateTime).time
        Log.i("ACIP-89993", "Converted time: $convertedTime \nConverted date: $tDateTime")
        return convertedTime
    }

    /**
     * @param birthdayString represents the data of birth for banner
     * @return true if the month and day form a valid date.
     */
    fun getBirthdayValidatedDate(birthdayString: String): Boolean {
        // The first two characters are taken as the month and the last two as the day, then
        // strictly checked against 1996: "02 / 29" gives true and "02 / 30" gives false; input
        // without " / " is false without parsing.
        var validDate = false
        if (birthdayString.contains(DEFAULT_BACK_SPACE)) {
            val month = birthdayString.substring(0, 2)
            val year = birthdayString.substring(birthdayString.length.minus(2))
            try {
                val format: DateFormat = SimpleDateFormat(MM_dd_yyyy, Locale.US)
                format.isLenient = false
                format.parse(month + "/" + year + DEFAULT_DOB_LEAP_YEAR)

                validDate = true
            }catch (pe: ParseException) {
            }
        }
        return validDate
    }

    /**
     * Same strict month/day check without the separator test; the string must have at least two
     * characters, or substring throws outside the try.
     */
    fun getDealsBdayValidatedDate(birthdayString: String): Boolean {
        var validDate = false
        val month = birthdayString.substring(0, 2)
        val year = birthdayString.substring(birthdayString.length.minus(2))
        try {
            val format: DateFormat = SimpleDateFormat(MM_dd_yyyy, Locale.US)
            format.isLenient = false
            format.parse(month + "/" + year + DEFAULT_DOB_LEAP_YEAR)

            validDate = true
        }catch (pe: ParseException) {
        }
        return validDate
    }

    /**
     * Compares two "yyyy-MM-dd" days and returns false if either is unreadable. Equal days count
     * as before only when isSameDateComparisonNeeded is true.
     */
    fun isDate1BeforeDate2(
        date1String: String?,
        date2String: String?,
        isSameDateComparisonNeeded: Boolean = false
    ): Boolean {
        val first = getDateObject(YYYY_MM_DD, date1String)
        val second = getDateObject(YYYY_MM_DD, date2String)
        if (first == null || second == null) {
            return false
        }

        if (isSameDateComparisonNeeded) {
            // Both dates are parsed as midnight, so equal days give equal Date values.
            if (first == second) {
                return true
            }
        }

        return first.compareTo(second) < 0
    }

    /**
     * Any exception, or a null dateStr, gives null; the parse is lenient.
     */
    fun getDateObject(formatStr: String, dateStr: String?): Date? {
        val outputFormat = SimpleDateFormat(formatStr, Locale.US)
        try {
            return dateStr?.let { outputFormat.parse(it) }
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * "03/15" gives "2996-03-15": the first two characters are the month and the last two the day.
     */
    fun getBirthdayDate(birthdayString: String): String {
        val month = birthdayString.substring(0, 2)
        val year = birthdayString.substring(birthdayString.length.minus(2))
        return  DEFAULT_DOB_BIRTH_YEAR + "-" + month + "-" + year
    }

    /**
     * @param birthdayString represents the data of birth for banner
     * @return date for the banner
     */
    fun getBirthdayDateWithYear(birthdayString: String, year: String = DEFAULT_DOB_BIRTH_YEAR): String {
        // "03/15" with year "2000" gives "2000-03-15".
        val month = birthdayString.substring(0, 2)
        val date = birthdayString.substring(birthdayString.length.minus(2))

        return year + "-" + month + "-" + date
    }

    /**
     *
     * @param month as "01", "02", "03"... "12" two digit value.
     * @return A boolean value to represent if the month is current month or not.
     */
    fun givenDateIsInCurrentMonth(month: String): Boolean {
        // "MM" alone parses to that month in 1970; only the month of the result is compared, as an
        // English long name.
        val dateFormat: SimpleDateFormat = SimpleDateFormat("MM", Locale.ENGLISH)
        val date: Date = dateFormat.parse(month) ?: Date()
        val previousCalenderSelectedMonth: Calendar = currentTime.getCalendar()
        //sets  the specified Date as the time of this Calendar.
        previousCalenderSelectedMonth.time = date
        val currentMonth: String = DateFormatSymbols(Locale.US).months[currentTime.getCalendar()[Calendar.MONTH]]
        val previousSelectedMonth: String = previousCalenderSelectedMonth.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
        return currentMonth == previousSelectedMonth
    }

    /**
     * @param expiry is the date when deals or reward expires.
     * @return formatted expires date can be clipped or from coupons list.
     */
    fun getDealExpiryDate(expiry: String?, context: Context): String {
        // "03/05/2024" becomes "3/5" and is put into the deal_reward_expire string; a null expiry
        // returns that resource unchanged.
        return expiry?.let {
            //formatting date to M/d format for displaying the deals
            val dealExpiryDate =
                TimeUtil.getFormattedDate(it, MM_dd_yyyy,
                    "M/d"
                )
            String.format(
                context.getString(R.string.deal_reward_expire),
                dealExpiryDate
            )
        } ?: context.getString(R.string.deal_reward_expire)

    }

    fun getDealExpiryDate(expiry: String?): String {
        // Uses the application context from the Settings singleton.
        return getDealExpiryDate(expiry, Settings.GetSingltone().appContext)
    }

    /** @param expiry is the date which is used to get the day to dynamically decide the suffix for expiry date
     *@return the day value associated with the expiry date
     */
    fun expiryAnnouncement(expiry: String?): String {
        // "03/05/2024" gives the resource filled with "March 05", followed by the suffix that
        // StringUtils returns for day 5.
        return expiry?.let {
            //formatting date to MMMM dd format for announcing the expires date for reward & deals
            val dealExpiryDate =
                TimeUtil.getFormattedDate(it, MM_dd_yyyy,
                    "MMMM dd"
                )
            String.format(
                BannerUtils.getString(R.string.deal_reward_expire),
                dealExpiryDate
            ) + StringUtils.getDayOfMonthSuffix(getDayFromDate(it))
        } ?: BannerUtils.getString(R.string.deal_reward_expire)
    }

    /**
     *
     * @return  next upcoming month name
     */
    fun getNextMonth(): String {
        val calendar = currentTime.getCalendar()
        // Uses DateFormatSymbols() with the default locale, unlike the US names elsewhere;
        // December (11) wraps to January.
        val currentMonth = calendar[Calendar.MONTH] // 0 - 11

        return if (currentMonth < 11) {
            DateFormatSymbols().months[currentMonth + 1]
        } else DateFormatSymbols().months[0]
    }

    /**
     * @param time 24 hour time representation e.g. 09:30
     * @return time in outputTimeFormat, e.g. 9 AM with the default format
     */

    fun getFormattedTime(time: String?, outputTimeFormat: SimpleDateFormat = outputTime12hrFormat): String {
        // "09:30" gives "9 AM" with the default format, which drops minutes; null or unreadable
        // input gives "".
        return try {
            val sdf = SimpleDateFormat(HH_mm, Locale.US)
            val date = sdf.parse(time)
            outputTimeFormat.format(date)
        } catch (ex: Exception) {
            LogAdapter.debug(TAG, "Exception while converting time format $ex")
            ""
        }
    }

    /**
     * @param [t1, t2] 24 hour representation e.g. 09:30, 21:00
     * @return Time Range e.g. 9:30 AM - 9:00 PM with the default format
     */
    fun getFormattedTimeRange(t1: String?, t2: String?, outputTimeFormat: SimpleDateFormat = outputTime12hrFormatWithMinute): String {
        // If both sides fail, the text is " - " and the result is ""; if only one fails, the other
        // stays, as in "9:30 AM - ".
        return try {
            val text = "${getFormattedTime(t1, outputTimeFormat)} - ${getFormattedTime(t2, outputTimeFormat)}"
            if (text == " - ") throw Exception("Valid Dates not given.")
            return text
        } catch (e: Exception) {
            LogAdapter.debug(TAG, "There was a problem parsing the given dates: $e")
            return ""
        }
    }

    /**
     * @return current day in week e.g.  Sunday, Monday, Tuesday
     */
    fun getDayOfWeek(): String {
        return SimpleDateFormat("EEEE", Locale.US).format(currentTime.date)
    }

    fun getNextDayOfWeek(): String {
        // Adding 1 to DAY_OF_WEEK moves to the next date, so Saturday gives "Sunday".
        val calendar = currentTime.getCalendar()
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        val nextDay = calendar.time
        val simpleDateformat = SimpleDateFormat("EEEE", Locale.US)
        return simpleDateformat.format(nextDay.time)
    }

    fun isTimeInBetweenInterval(storeTimeZone: String?, start: String?, end: String?): Boolean {
        // The store-zone clock text exists only on API 26+ with a non-empty storeTimeZone;
        // otherwise currentTime is null, and the final check returns false.
        val currentTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val current: ZonedDateTime? = storeTimeZone?.takeIf { it.isNotEmpty() }
                ?.let { tz -> ZonedDateTime.now(ZoneId.of(tz)) }
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(STORE_TIME_ZONE_TO_DATE)
            current?.format(formatter)
        } else {
            null
        }
        // The text carries no zone, so the comparison uses the store's wall-clock reading rather
        // than the device's.
        val calendar: Calendar = currentTime.toString().convertToCalendar(STORE_TIME_ZONE_TO_DATE)

        val currentTimeDate = calendar.time
        // Make up date: the store's own date, as its clock reads it
        val currentDateString = currentTime?.substringBefore(' ')
        val startDate = start?.let {
            return@let "${currentDateString} $it".convertToDate(YYYY_MM_DD_hh_mm)
        }
        val endDate = end?.let {
            return@let "$currentDateString $it".convertToDate(YYYY_MM_DD_hh_mm)
        }
        // All three values must be present, and now must lie strictly between start and end.
        return currentTime?.isNull() == false && startDate?.isNull() == false && endDate?.isNull() == false &&
                currentTimeDate.after(startDate) && currentTimeDate.before(endDate)
    }

    /**
     * Opens a picker at currentTime's date and writes the choice into viewTxt as "MMMM dd, yyyy",
     * such as "May 01, 2024".
     */
    fun datePickerDialog(context: Context, theme: Int, viewTxt: EditText) {
        val dateFormat = SimpleDateFormat(MMMM_DD_YYYY, Locale.US)
        val previousCalenderSelectedDate: Calendar = currentTime.getCalendar()
        // Initialize a new DatePickerDialog
        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                val selectedDate =  currentTime.getCalendar()
                selectedDate[Calendar.YEAR] = year
                selectedDate[Calendar.MONTH] = monthOfYear
                selectedDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                // Create a date string
                viewTxt.setText(dateFormat.format(selectedDate.time))
            },
            // Set initial date selection to today
            previousCalenderSelectedDate[Calendar.YEAR],
            previousCalenderSelectedDate[Calendar.MONTH],
            previousCalenderSelectedDate[Calendar.DAY_OF_MONTH]
        )
        // Dates after currentTime's moment cannot be picked.
        datePickerDialog.datePicker.maxDate = currentTime.date.time
        // Click the first touchable view of the picker before showing the dialog
        datePickerDialog.datePicker.touchables[0].performClick()
        datePickerDialog.show()
    }

    /**
     * Drops non-digits and takes digits 3-4 as the day: "03/05/2024" becomes "03052024", which
     * gives 5; fewer than four digits throws.
     */
    fun getDayFromDate(date: String): Int = date.replace("[^0-9]".toRegex(), "")
        .subSequence(2, 4).toString().toInt()

    fun getConvertedDateTimeUTCToLocal(dateString: String, inputFormatString: String = SERVER,
                                       outputFormatString: String = TWELVE_HOUR_AM_PM, locale: Locale = Locale.US): String {
        // Example in a UTC-7 zone: "2024-05-01T17:00:00.000Z" gives "10 AM"; any failure gives "".
        val dateTime = convertToDateFromUTC(dateString, inputFormatString, locale)
        return dateTime?.let { formatToStringWithLocalTZ(it, outputFormatString, locale) }.orEmpty()
    }

    /**
     * SERVER matches 'Z' as literal text, so setting UTC on this formatter is what makes the input
     * read as UTC.
     */
    fun convertToDateFromUTC(dateString: String, inputFormatString: String = SERVER, locale: Locale = Locale.US): Date? {
        return try {
            val defaultTimeZone = TimeZone.getTimeZone("UTC")
            val sourceDateFormat = SimpleDateFormat(inputFormatString, locale).apply {
                timeZone = defaultTimeZone
            }
            sourceDateFormat.parse(dateString)
        } catch (e: Exception) {
            null
        }
    }

    fun formatToStringWithLocalTZ(date: Date, outputFormatString: String = SERVER, locale: Locale = Locale.US): String? {
        return try {
            // The output zone comes from currentTime, not directly from the device; any exception
            // gives null.
            val defaultTimeZone = currentTime.defaultTimeZone
            val defaultFormat = SimpleDateFormat(outputFormatString, locale).apply {
                timeZone = defaultTimeZone
            }
            defaultFormat.format(date)
        } catch (e: Exception) {
            null
        }
    }

    // to check the time zone is current date time is after current date time for holiday week awareness
    fun isCurrentTimeAfterTheDateForHolidayAwareness(date: String): Boolean {
        // Unreadable or empty "MM/dd/yyyy" text gives false.
        return parseDate(MM_dd_yyyy, date)?.let { holidayDate ->
            isCurrentTimeAfterTheDateForHolidayAwareness(holidayDate)
        } ?: false
    }

    /**
     * True from midnight after the given day onward: for a holiday on 05/01, the result turns true
     * at 05/02 00:00.
     */
    fun isCurrentTimeAfterTheDateForHolidayAwareness(date: Date): Boolean {
        val dateCalender = currentTime.getCalendar()
        dateCalender.time = date
        dateCalender.add(Calendar.DATE, 1)
        val currentTime = currentTime.date
        return currentTime.compareTo(dateCalender.time) >= 0
    }

    // to check the time zone is current date time is in range of start date and end date for holiday week awareness
    fun isCurrentTimeInRangeForHolidayAwareness(startDate: String?, endDate: String?): Boolean {
        // Whole-day inclusive range: from start midnight up to, but not including, the midnight
        // after endDate, so 05/01-05/03 holds through 05/03 23:59:59.999.
        val startTimeDate = parseDate(MM_dd_yyyy, startDate)
        val endTimeDate = parseDate(MM_dd_yyyy, endDate)
        if (startTimeDate == null) return false
        if (endTimeDate == null) return false
        val dateCalender = currentTime.getCalendar()
        dateCalender.time = endTimeDate
        dateCalender.add(Calendar.DATE, 1)
        val endTime = dateCalender.time
        val currentTime = currentTime.date
        return (startTimeDate.compareTo(currentTime) <= 0) && (currentTime.compareTo(endTime) < 0)
    }

    /**
     * Null or blank input gives null, and parse errors are logged and give null; the parse is
     * lenient.
     */
    fun parseDate(format: String, date: String?): Date? {
        var parsedDate: Date? = null
        try {
            val formatter = SimpleDateFormat(format, Locale.US)
            parsedDate = date?.takeIf { it.isNotBlank() }?.let { formatter.parse(it) }
        } catch (exception: Exception) {
            LogAdapter.error(TAG, "Error in parsing dates: ${exception.stackTraceToString()}")
        }
        return parsedDate
    }

    /**
     * Like parseDate, but uses the caller's formatter with its zone and leniency.
     */
    fun parseDateWithFormat(format: SimpleDateFormat, date: String?): Date? {
        var parsedDate: Date? = null
        try {
            parsedDate = date?.takeIf { it.isNotBlank() }?.let { format.parse(it) }
        } catch (exception: Exception) {
            LogAdapter.error(TAG, "Error in parsing dates: ${exception.stackTraceToString()}")
        }
        return parsedDate
    }

    /**
     * A null date gives null; a formatting error is logged and also gives null.
     */
    fun formatDate(format: SimpleDateFormat, date: Date?): String? {
        var strDate: String? = null
        try {
            strDate = date?.let { format.format(it) }
        } catch (exception: Exception) {
            LogAdapter.error(TAG, "Error in formatting date string: ${exception.stackTraceToString()}")
        }
        return strDate
    }

    /**
     * Reads the input day-first ("dd/MM/yyyy") and returns true when it is an earlier day than
     * today. Today is formatted and parsed again so both sides are midnight, and empty or
     * unreadable input gives false.
     */
    fun checkDateIsChanged(date: String): Boolean {
        try {
            val myFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val currentDate = myFormat.format(Calendar.getInstance().time)
            val d1: Date? = myFormat.parse(date)
            if (date.isNotEmpty()) {
                val d2: Date? = myFormat.parse(currentDate)
                //true if the current date is after the given date
                return d2?.after(d1) ?: false
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     *
     * @param dateString The date in MM/dd/yy format.
     * @return Formatted date (MM/dd) or null (if not matched)
     */
    fun convertDateToMMdd(dateString: String): String? {
        // Lenient two-digit-year parse, so "13/01/24" rolls to January of the next year instead of
        // failing.
        val inputFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
        inputFormat.isLenient = true
        return try {
            with (inputFormat.parse(dateString)) {
                val monthFormat = SimpleDateFormat("MM/dd", Locale.US)
                val formattedDate: String = monthFormat.format(this)
                formattedDate.replaceFirst("^0", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Converts a date to a String
     *
     * @param dateString The date in MM/dd/yy format.
     * @return Formatted date (MMMM dd (with ordinal, such as 23rd) or null (if not matched)
     */
    fun convertDateToMMMMdd(dateString: String): String? {
        // "03/21/24" gives "March 21st"; any parse failure is printed and gives null.
        val inputFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
        inputFormat.isLenient = true
        return try {
            with (inputFormat.parse(dateString)) {
                val monthFormat = SimpleDateFormat("MMMM", Locale.US)
                val dateFormat = SimpleDateFormat("dd", Locale.US)

                val formattedMonth = monthFormat.format(this)
                val formattedDate = dateFormat.format(this)
                val month: String = formattedMonth.replaceFirst("^0", "")
                "$month $formattedDate${dayOfMonthSuffix(formattedDate)}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * "03/05/24" gives "March 5, 2024"; SimpleDateFormat places a two-digit year within 80 years
     * before and 20 years after the present.
     */
    fun convertDateToMMMM_d_yyyy(dateString: String): String? {
        val inputFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
        inputFormat.isLenient = true
        return try {
            with (inputFormat.parse(dateString)) {
                val monthFormat = SimpleDateFormat("MMMM", Locale.US)
                val dateFormat = SimpleDateFormat("d", Locale.US)
                val yearFormat = SimpleDateFormat("yyyy", Locale.US)

                val formattedMonth: String = monthFormat.format(this)
                val formattedDate: String = dateFormat.format(this)
                val formattedYear: String = yearFormat.format(this)
                "$formattedMonth $formattedDate, $formattedYear"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Adds one entry for each non-null day, Monday through Sunday. Each entry takes its start text
     * from that day's first interval, but every entry takes its end text from
     * convertEndTimeFormat(hours), which describes today. The last flag marks the entry whose name
     * equals getNameOfToday().
     */
    fun convertDayToListOfDay(hours: Hours, isHeader: Boolean): List<DayOpenAndCloseTime> {
        val daysList: MutableList<DayOpenAndCloseTime> = mutableListOf()
        if (!hours.monday.isNull()) {
            daysList.add(
                DayOpenAndCloseTime("Monday",
                    convertStartTimeFormat(hours.monday?.openIntervals),
                    convertEndTimeFormat(hours), hours.monday?.openIntervals,
                    hours.monday?.isClosed ?: false, isHeader,
                    getNameOfToday() == "Monday"))
        }
        if (!hours.tuesday.isNull()) {
            daysList.add(
                DayOpenAndCloseTime("Tuesday",
                    convertStartTimeFormat(hours.tuesday?.openIntervals),
                    convertEndTimeFormat(hours), hours.tuesday?.openIntervals,
                    hours.tuesday?.isClosed ?: false, isHeader,
                    getNameOfToday() == "Tuesday"))
        }
        if (!hours.wednesday.isNull()) {
            daysList.add(
                DayOpenAndCloseTime("Wednesday",
                    convertStartTimeFormat(hours.wednesday?.openIntervals),
                    convertEndTimeFormat(hours), hours.wednesday?.openIntervals,
                    hours.wednesday?.isClosed ?: false, isHeader,
                    getNameOfToday() == "Wednesday"))
        }
        if (!hours.thursday.isNull()) {
            daysList.add(
                DayOpenAndCloseTime("Thursday",
                    convertStartTimeFormat(hours.thursday?.openIntervals),
                    convertEndTimeFormat(hours), hours.thursday?.openIntervals,
                    hours.thursday?.isClosed ?: false, isHeader,
                    getNameOfToday() == "Thursday"))
        }
        if (!hours.friday.isNull()) {
            daysList.add(
                DayOpenAndCloseTime("Friday",
                    convertStartTimeFormat(hours.friday?.openIntervals),
                    convertEndTimeFormat(hours), hours.friday?.openIntervals,
                    hours.friday?.isClosed ?: false, isHeader,
                    getNameOfToday() == "Friday"))
        }
        if (!hours.saturday.isNull()) {
            daysList.add(
                DayOpenAndCloseTime(
                    "Saturday",
                    convertStartTimeFormat(hours.saturday?.openIntervals),
                    convertEndTimeFormat(hours), hours.saturday?.openIntervals,
                    hours.saturday?.isClosed ?: false, isHeader,
                    getNameOfToday() == "Saturday"))
        }
        if (!hours.sunday.isNull()) {
            daysList.add(
                DayOpenAndCloseTime(
                    "Sunday",
                    convertStartTimeFormat(hours.sunday?.openIntervals),
                    convertEndTimeFormat(hours), hours.sunday?.openIntervals,
                    hours.sunday?.isClosed ?: false, isHeader,
                    getNameOfToday() == "Sunday"))
        }
        return daysList

    }

    /**
     * Returns "" when a date or newFormat is null or empty, and otherwise two converted dates
     * joined with " - ".
     */
    fun getFormattedDateValidRange(startDate: String?, endDate: String?, currentFormat: String?, newFormat: String?): String {
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty() || newFormat.isNullOrEmpty())
            return ""

        val formattedStartDate = getFormattedDate(startDate, currentFormat, newFormat) ?: ""
        val formattedEndDate = getFormattedDate(endDate, currentFormat, newFormat) ?: ""
        return "$formattedStartDate - $formattedEndDate"
    }

    /**
     * False when today's mapping, Day or interval list is null; otherwise isStoreClosed decides.
     */
    fun isClosedToday(hours: Hours): Boolean =
        getNameOfTodayMapping()?.getDay(hours)?.openIntervals?.let { isStoreClosed(it) } ?: false

     fun compareGivenDateWithCurrentDate(date: String?): Boolean {
        // True until the end of the given day, since now must not be after the following midnight;
        // unreadable input leaves givenDate null, after(null) throws, and the catch gives false.
        try {
            // Get the current date
            val currentDate = Date()

            // Parse the start date string into a Date object
            val givenDate = parseDate(MM_dd_yyyy, date)

            // Add 1 day to the given date to get the next day
            val nextDayDate = givenDate?.incrementDay(1)

            // Check that the current date is not after the next day date
            return !currentDate.after(nextDayDate)
        } catch (nullPointerException: Exception) {
        }
        return false
    }

    fun isCurrentDateTimeInRange(startDate: String, endDate: String): Boolean {
        // "MM/dd" text compares in calendar order within one year; a range whose end comes before
        // its start, such as 12/20 to 01/05, never matches. Both ends are inclusive.
        val sdf = SimpleDateFormat("MM/dd", Locale.getDefault())
        try {
            val date1 = sdf.parse(startDate)
            val date2 = sdf.parse(endDate)
            val currentDate = sdf.format(Date())
            val formattedStartDate = sdf.format(date1)
            val formattedEndDate = sdf.format(date2)

            return currentDate >= formattedStartDate && currentDate <= formattedEndDate
        } catch (e: ParseException) {
        }
        return false
    }

    /**
     * Compares days only; a date earlier today still gives false.
     */
    fun isPastDate(date: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date
        cal1[Calendar.HOUR_OF_DAY] = 0
        cal1[Calendar.MINUTE] = 0
        cal1[Calendar.SECOND] = 0
        cal1[Calendar.MILLISECOND] = 0

        val cal2 = Calendar.getInstance()
        cal2[Calendar.HOUR_OF_DAY] = 0
        cal2[Calendar.MINUTE] = 0
        cal2[Calendar.SECOND] = 0
        cal2[Calendar.MILLISECOND] = 0

        return cal1.compareTo(cal2) < 0
    }

    /*
    * diffInMinutes() method takes the startDate and endDate as parameters
    * and calculates the difference between them in minutes.
    *
    *  We take current date as start date and desired date and time as end date
    * */
    fun diffInMinutes(
        startDate: Date = Date(),
        endDate: Date = Date()
    ): Long {
        // Truncates toward zero, so 90 seconds gives 1 and an end before the start gives a
        // negative count.
        val difference = endDate.time - startDate.time
        return TimeUnit.MILLISECONDS.toMinutes(difference)
    }

    /**
     * Ordinals run from Sunday (0) to Saturday (6), which the previous-day and next-day lookups
     * rely on.
     */
    enum class NameOfDayMapping(val dayName: String) {
        Sunday("Sunday") {
            override fun getDay(hours: Hours) = hours.sunday
        },
        Monday("Monday") {
            override fun getDay(hours: Hours) = hours.monday
        },
        Tuesday("Tuesday") {
            override fun getDay(hours: Hours) = hours.tuesday
        },
        Wednesday("Wednesday") {
            override fun getDay(hours: Hours) = hours.wednesday
        },
        Thursday("Thursday") {
            override fun getDay(hours: Hours) = hours.thursday
        },
        Friday("Friday") {
            override fun getDay(hours: Hours) = hours.friday
        },
        Saturday("Saturday") {
            override fun getDay(hours: Hours) = hours.saturday
        };

        /**
         * Sunday wraps to Saturday; any other day takes the entry one ordinal below.
         */
        fun getPreviousDay(hours: Hours): Day? = (if (this == Sunday) Saturday else values()[this.ordinal - 1]).getDay(hours)

        /**
         * The modulo wraps from Saturday (6) to Sunday (0).
         */
        fun getNextDay(hours: Hours): Day? = values()[(ordinal + 1) % values().size].getDay(hours)

        abstract fun getDay(hours: Hours): Day?

        companion object {
            // Exact, case-sensitive match on the English name; no match gives null.
            fun getDay(name: String): NameOfDayMapping? = values().firstOrNull { it.dayName == name }
        }
    }

    /** 24-hour time with seconds, as the schedule order slot preference sends it. */
    val outputTime24hrFormat_HHMMSS = SimpleDateFormat("HH:mm:ss", Locale.US)

    /**
     * Reads an ISO date-time such as "2024-05-01T14:30:00-07:00" or "2024-05-01T14:30:00Z". A
     * value without an offset is read in timeZoneId, or in the device zone when that is null.
     * Null, blank or unreadable values give null.
     */
    fun fromISODateTime(dateTime: String?, timeZoneId: String? = null): Date? {
        if (dateTime.isNullOrBlank()) return null
        // An unknown timeZoneId makes TimeZone.getTimeZone return GMT.
        val zone = timeZoneId?.let { java.util.TimeZone.getTimeZone(it) } ?: java.util.TimeZone.getDefault()
        // The patterns are tried in order. XXX accepts both "Z" and "-07:00". A value with
        // fractions but no offset, such as "2024-05-01T14:30:00.500", fails the first two patterns
        // and is read by the last one, which stops after the seconds.
        for (format in listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", yyyy_MM_dd_T_HH_mm_ss)) {
            try {
                return SimpleDateFormat(format, Locale.US).apply { timeZone = zone }.parse(dateTime)
            } catch (exception: ParseException) {
                // try the next form
            }
        }
        return null
    }
}
