/*
 * Answers questions about the store whose details are cached in DeliveryTypePreferences, and
 * formats that store's department hours for display. Each lookup builds a preferences object from
 * the app context held by Settings and reads the last saved StoreDetailsResponse. It returns
 * false, null or an empty string when none is saved. The hour methods take a DayOfWeek found by
 * getDayOfWeek or getNextDayOfWeek and turn its startHour and endHour strings into labels, or
 * check them against the current time in the store's time zone.
 */
package com.gg.uma.feature.storedetails.model

import com.gg.uma.util.DateConversionUtils
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import java.util.Locale

class StoreDetailsHelper {

    /**
     * True only when the department is found and all four flags are exactly true; a null flag
     * counts as false.
     */
    fun isMtoServiceAtDeparmentAvailable(departMentId: String?): Boolean {
        val departmentDetail = getDepartmentDetailFromPref(departMentId)
        return departmentDetail != null &&
                departmentDetail.acuview1POrderprep == true &&
                departmentDetail.serviceDepartEnabled == true &&
                departmentDetail.pickUpAtCounter == true &&
                departmentDetail.serviceDeptStatus == true
    }

    fun getDepartmentDetailFromPref(departMentId: String?): DepartmentsDetail? {
        val prefs = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
        // Any stored response returns from inside this block, so the final null is reached only
        // when nothing is saved. A null or empty id matches no department, and with duplicate ids
        // the first in the list wins.
        prefs.getStoreDetailResponse()?.also {
            return it.store?.departmentsDetail?.firstOrNull { deptStore ->
                departMentId.isNullOrEmpty().not() && deptStore.departmentId?.equals(
                    departMentId
                ) == true
            }
        }
        return null
    }

    private fun isDDEComm1PEnabledFromStore(): Boolean {
        var isDDEComm1PStoreEnable = false
        val prefs = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
        prefs.getStoreDetailResponse()?.also {
            // Only the first department named deli, compared ignoring case, is checked; a later
            // deli entry is never consulted.
            it.store?.departmentsDetail?.firstOrNull { deptStore ->
                deptStore.departmentName.equals("deli", true)
            }?.also { deptStore ->
                if (deptStore.isECOM1PEnabled == true) {
                    isDDEComm1PStoreEnable = true
                }
            }
        }
        return isDDEComm1PStoreEnable
    }

    fun isEcomm1PEnabled(): Boolean {
        // The store check runs first, so the feature flag is read only when the store's deli has
        // the flag set.
        return isDDEComm1PEnabledFromStore() && UtilFeatureFlagRetriever.isEcom1PEnabled()
    }

    fun getStoreTimeZone(): String? {
        val prefs = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
        return prefs.getStoreDetailResponse()?.store?.timezone
    }

    fun checkCurrentTimeWithServiceTime(dayOfWeek: DayOfWeek?): Boolean {
        if (dayOfWeek == null) return false
        // Turns a value such as "0930" into "09:30"; everything after the second character becomes
        // the minutes. A missing or shorter value becomes an empty string before the interval
        // check.
        val startTime = dayOfWeek.startHour?.takeIf { it.length >= 4 }?.let {
            val hours = it.substring(0, 2)
            val minutes = it.substring(2)
            "$hours:$minutes"
        } ?: ""
        val endTime = dayOfWeek.endHour?.takeIf { it.length >= 4 }?.let {
            val hours = it.substring(0, 2)
            val minutes = it.substring(2)
            "$hours:$minutes"
        } ?: ""
        return DateConversionUtils
            .isTimeInBetweenInterval(getStoreTimeZone(), startTime, endTime)
    }

    fun getDayOfWeek(dayList: List<DayOfWeek>?) =
        dayList?.firstOrNull {
            // A null day never matches; the first entry equal to today's name, ignoring case, is
            // returned.
            it.day?.equals(DateConversionUtils.getDayOfWeek(), true) == true
        }

    fun getNextDayOfWeek(dayList: List<DayOfWeek>?) =
        dayList?.firstOrNull {
            it.day?.equals(DateConversionUtils.getNextDayOfWeek(), true) == true
        }

    fun openHourInterval(dayOfWeek: DayOfWeek?): String? {
        val openHour = dayOfWeek?.startHour?.takeIf { it.isNotBlank() }
        return openHour?.let {
            // The colon goes after the second character, so "0930" becomes "09:30", is parsed as
            // HH:mm and then reformatted with the pattern h:mm a.
            StringBuilder(it).insert(2, ":").toString().convertToDate("HH:mm")?.let { time ->
                time.formatToString("h:mm a")
            }
        }
    }

    fun openHourIntervalForProduct(dayOfWeek: DayOfWeek?) : String?{
        // Same HHmm to HH:mm step as the service-time check, but it is formatted with the
        // hour-only pattern h a, so minutes are dropped.
        val startHour = dayOfWeek?.startHour ?: return null
        val startTime = startHour.takeIf { it.length >= 4 }?.let {
            val hours = it.substring(0, 2)
            val minutes = it.substring(2)
            "$hours:$minutes"
        } ?: ""
        return startTime.convertToDate("HH:mm")?.let { time ->
            time.formatToString("h a")
        }
    }

    fun mtoOpenHourIntervalFromStartToEnd(dayOfWeek: DayOfWeek?): String? {
        return if (dayOfWeek != null) {
            // with makes DateConversionUtils the receiver that deliFormattedToTimeRange needs to
            // be called on startHour.
            with(DateConversionUtils) {
                dayOfWeek.startHour.deliFormattedToTimeRange(dayOfWeek.endHour)
            }
        } else null
    }

    fun openHourIntervalFromStartToEnd(
        dayOfWeek: DayOfWeek?,
        isFromMto: Boolean?,
        upperCase : Boolean = true
    ): String? {
        // MTO hours pass through convertMtoStartTimeFormat and are joined as "start - end". Other
        // hours must already be HH:mm and are joined without spaces. A missing end gives null, and
        // in the second branch so does one that fails to parse.
        return if (isFromMto == true) {
            val startTime = dayOfWeek?.startHour?.let {
                DateConversionUtils.convertMtoStartTimeFormat(it).trim().let {
                    if (upperCase) {
                        it.uppercase(Locale.ROOT)
                    } else {
                        it.lowercase(Locale.ROOT)
                    }
                }
            }
            val endTime = dayOfWeek?.endHour?.let {
                DateConversionUtils.convertMtoStartTimeFormat(it).trim().let {
                    if (upperCase) {
                        it.uppercase(Locale.ROOT)
                    } else {
                        it.lowercase(Locale.ROOT)
                    }
                }
            }
            if (startTime != null && endTime != null) {
                "$startTime - $endTime"
            } else null
        } else {
            var startTime = dayOfWeek?.startHour?.let { it.convertToDate("HH:mm")?.let { date -> date.formatToString("h a") } }
            var endTime = dayOfWeek?.endHour?.let { it.convertToDate("HH:mm")?.let { date -> date.formatToString("h a") } }

            // Drop the shared AM/PM suffix from the start time when both ends are in the same half of the day
            if (startTime?.contains("AM",true) == true && endTime?.contains("AM",true) == true) {
                startTime = startTime.replace("AM","",true).trim()
            }
            if (startTime?.contains("PM",true) == true && endTime?.contains("PM",true) == true) {
                startTime = startTime.replace("PM","",true).trim()
            }
            // Example: "09:00" and "11:00" become "9 AM" and "11 AM", the start loses its suffix,
            // and the result is "9-11 AM"; "09:00" to "17:00" stays "9 AM-5 PM".
            if (startTime != null && endTime != null) "$startTime-$endTime" else null
        }
    }

    fun getSelectedStoreDepartmentName(deptId: String?): String {
        val prefs = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
        // Exact, case-sensitive id match; no response, no match or a null name all give an empty
        // string.
        val deptName = prefs.getStoreDetailResponse()?.store?.departmentsDetail?.firstOrNull {
            !deptId.isNullOrEmpty() && it.departmentId == deptId
        }?.departmentName
        return deptName ?: ""
    }

    // The selected store takes order-ahead pickup at its service counters; no stored store reads
    // as false.
    fun isOrderAheadEnabled(): Boolean {
        val prefs = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
        return prefs.getStoreDetailResponse()?.store?.isOrderAheadStore == true
    }
}
