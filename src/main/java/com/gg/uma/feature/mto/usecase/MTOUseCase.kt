package com.gg.uma.feature.mto.usecase

import com.gg.uma.feature.mto.viewmodel.MtoLandingViewModel
import com.gg.uma.feature.storedetails.model.DayOfWeek
import com.gg.uma.feature.storedetails.model.DepartmentsDetail
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.Calendar
import java.util.Locale

class MTOUseCase(val
                 storeDetailHelper: StoreDetailsHelper =StoreDetailsHelper(),
                 var calendar: Calendar =Calendar.getInstance(),
                 val
                 aemSupportPreferences: AEMSupportPreferences =AEMSupportPreferences.getInstance(
                     Settings.GetSingltone().appContext
                 )
) : IMTOUseCase {
    var deptId: String? =null
    var deptDetail: DepartmentsDetail? =null
    var dayOfWeek: DayOfWeek? =null
    var nextDayOfWeek: DayOfWeek? =null


    /**
     * Re-reads the department id from preferences and rebuilds the cached fields, so each public
     * method reflects the currently stored department.
     */
    private fun updateTime() {
        deptId = aemSupportPreferences.mtoDepartmentId
        deptDetail = storeDetailHelper.getDepartmentDetailFromPref(deptId)
        dayOfWeek = storeDetailHelper.getDayOfWeek(deptDetail?.dayOfWeek)
        nextDayOfWeek = storeDetailHelper.getNextDayOfWeek(deptDetail?.dayOfWeek)
    }

    override fun getMtoStoreStatus(): MtoLandingViewModel.MtoStoreStatus {
        updateTime()

        val isMtoAvailable = storeDetailHelper.isMtoServiceAtDeparmentAvailable(deptId)
        val isWithinServiceTime =
            storeDetailHelper.checkCurrentTimeWithServiceTime(dayOfWeek)

        val departmentName = deptDetail?.departmentName?.lowercase()
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        // Order matters: an available department is OPEN or CLOSED by time; unavailable with a
        // department name is TEMPORARILY_CLOSED, otherwise NULL.
        return when {
            isMtoAvailable && isWithinServiceTime -> MtoLandingViewModel.MtoStoreStatus.OPEN
            isMtoAvailable && !isWithinServiceTime -> MtoLandingViewModel.MtoStoreStatus.CLOSED

            !isMtoAvailable && !departmentName.isNullOrEmpty() -> MtoLandingViewModel.MtoStoreStatus.TEMPORARILY_CLOSED
            else -> MtoLandingViewModel.MtoStoreStatus.NULL
        }
    }


    /**
     * To get the mto open time
     *
     * Rule1: Show today's open time if today's close time is not already passed, else the next open day and time should be shown.
     *
     */

    override fun getMTOOpenTime(): String? {
        updateTime()
        // calendar is not refreshed here, so "now" is the moment that Calendar instance was
        // created unless calendar is reassigned.
        val currentTime = calendar.time
        val todayDate = calendar.time.formatToString("yyyy-MM-dd")
        var mtoOpenInterval: String? = null
        val dayOfWeekLocal = dayOfWeek
        // With no entry for today, the result stays null.
        if (dayOfWeekLocal != null) {
            // Once today's end hour (parsed as 24-hour HHmm on today's date) has passed, the next
            // day's interval is shown; a blank end hour keeps today's.
            mtoOpenInterval = if (!dayOfWeekLocal.endHour.isNullOrBlank() && currentTime.after(
                    (todayDate + " " + dayOfWeekLocal.endHour).convertToDate("yyyy-MM-dd HHmm")
                )){
                storeDetailHelper.openHourInterval(nextDayOfWeek)
            }else{
                storeDetailHelper.openHourInterval(dayOfWeekLocal)
            }
        }
        return mtoOpenInterval
    }

    /**
     * To get the Business Hours of the MTO department for the current day
     */
    override fun getStoreOpenAndCloseHourTime(): String? {
        updateTime()
        return storeDetailHelper.openHourIntervalFromStartToEnd(dayOfWeek, true)
    }
}
