/*
 * Fetches the master slot list for one store and user type, groups the slots by lowercase
 * day-of-week in a cache, and publishes the slots for a chosen date through LiveData, filtered by
 * order type and sorted. The UI first calls getMasterSlotDetailsList, which starts one background
 * fetch and reports SUCCESS or ERROR on a status LiveData. It then calls getSlotSelectorTime for
 * each picked date. resetMasterSlotDetailsStatus and clearMasterSlotDetails replace the status
 * object and empty the cache under the cache's lock, so a fetch already running sees that its
 * status is no longer current and drops its result. setDays builds the list of dates for the day
 * picker.
 */
package com.gg.uma.feature.scheduleSlotSelector.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.scheduleSlotSelector.model.MasterSlotDetails
import com.gg.uma.feature.scheduleSlotSelector.usecase.ScheduleSlotSelectorUseCase
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import java.text.ParseException
import java.util.Calendar
import java.util.Collections
import java.util.Date

class ScheduleSlotSelectorViewModel(
    private val userPreferences: UserPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private var scheduleSlotSelectorUseCase: ScheduleSlotSelectorUseCase
): BaseViewModel(){

    /**
     * Null until the first request. Each fetch keeps the instance that was current when it
     * started, and compares it by identity to tell whether its result is still wanted.
     */
    private var getMasterSlotDetailsStatus: MutableLiveData<Status>? = null
    private val _slotSelectorTimeLiveData = MutableLiveData<List<OrderSlotTime>>()

    // maintain cache for slot time for each days
    private val scheduleSlotSelectorItemsMap: MutableMap<String, MutableList<OrderSlotTime>> = java.util.LinkedHashMap()

    val slotSelectorTimeLiveData: LiveData<List<OrderSlotTime>> = _slotSelectorTimeLiveData

    var selectedSlotDayIndex = 0
    var selectedSlotTimeIndex = 0
    var finalSelectedSlotDayIndex = 0
    /**
     * When no value has been set, the getter falls back to DELIVERY (1) or DUG (2) according to
     * SNSOrderPreference.isDelivery(), so assigning null brings the default back.
     */
    var orderType: Int? = null
        get() = field
            ?: (if (SNSOrderPreference.isDelivery()) ServiceType.DELIVERY else ServiceType.DUG)
                .orderType
    var slotTimeList: List<OrderSlotTime> = listOf()
    /**
     * Read once, when the view model is created. getStoreId relies on it, while
     * resetMasterSlotDetailsStatus picks the store from orderType instead.
     */
    var isFulfilmentTypeDelivery = SNSOrderPreference.isDelivery()
    private var storeId: String = ""
    var deliveryFeeWaived: Boolean = false

    /**
     * The getter never reads the backing field. The value is true only for DUG orders while the
     * current time-slot list is non-empty.
     */
    @get:Bindable
    var isDugCutOffShownForSns: Boolean = false
        get() = orderType == ServiceType.DUG.orderType && slotSelectorTimeLiveData.value.isNullOrEmpty().not()

    /**
     * Recomputed on every emission of the time-slot list. It reads the LiveData's current value
     * through isDugCutOffShownForSns rather than the mapped argument.
     */
    var dugCutOffTitle: LiveData<String> =
        slotSelectorTimeLiveData.map { slotTimeList ->
            if (isDugCutOffShownForSns) Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_dug_cutoff) else Settings.GetSingltone().appContext.getString(R.string.emptyString)
        }

    @get:Bindable
    var isSNSCTAButtonVisible = false
        set(value) {
            // Notifies binding id 1360 only when the value really changes, so setting the same
            // value twice causes no rebind.
            if (value != field) {
                field = value
                notifyPropertyChanged(1360)
            }
        }

    /**
     * Delivery uses the first store of the delivery address, and pickup uses the chosen store. Any
     * null along the way gives an empty id.
     */
    private fun getStoreId(): String {
        var id = ""
        if (isFulfilmentTypeDelivery) {
            SNSOrderPreference.deliveryAddress?.stores?.get(0)?.let {
                id = it.storeId ?: ""
            }
        } else {
            SNSOrderPreference.store?.let {
                id = it.storeId ?: ""
            }
        }
        return id
    }

    fun getMasterSlotDetailsList(): LiveData<Status>{
        // Only the first call starts a fetch. Later calls return the same LiveData until a reset
        // or clear replaces or removes it.
        if (getMasterSlotDetailsStatus == null) {
            getMasterSlotDetailsStatus = MutableLiveData()
            val usertype = getAddressType()
             getScheduleSlotSelector(usertype)
        }
        return getMasterSlotDetailsStatus as MutableLiveData<Status>
    }

    fun getSlotSelectorTime(day : Date) {
        // Uses postValue, so this can be called from any thread. An empty cache or a day with no
        // entry posts an empty list.
        if(scheduleSlotSelectorItemsMap.isNotEmpty()) {
            _slotSelectorTimeLiveData.postValue(getTimeSlots(day) ?: listOf())
        }else{
            _slotSelectorTimeLiveData.postValue(listOf())
        }
    }

    fun getTimeSlots(day: Date): MutableList<OrderSlotTime>? {
        // Copies the day's list while holding the lock, so the filtering and sorting below can't
        // race with a fetch merging into the cache. The key is the full day name in lowercase; for
        // example, a dayOfWeek of "MONDAY" from the server is stored as "monday".
        val itemsList = synchronized(scheduleSlotSelectorItemsMap) {
            scheduleSlotSelectorItemsMap[
                DateConversionUtils.outputDayFullFormat.format(day).lowercase()]?.toList()
        }

        // Keeps only slots whose serviceType matches the enum name for the current orderType,
        // ignoring case. Returns null when the day has no cache entry.
        return itemsList?.filter {
            orderType == ServiceType.DELIVERY.orderType && it.serviceType.equals(ServiceType.DELIVERY.name, true)
                    ||
            orderType == ServiceType.DUG.orderType && it.serviceType.equals(ServiceType.DUG.name, true)
        }?.toMutableList()?.apply{
            sortTimeSlots(this)
        }
    }

    /**
     * The default store id is worked out at call time from isFulfilmentTypeDelivery.
     */
    private fun getScheduleSlotSelector(usertype: String, storeID: String = getStoreId()) {
        val status = getMasterSlotDetailsStatus
        doInIo {
            val response = scheduleSlotSelectorUseCase.getScheduleSlots(storeID, usertype)
            if (response.status == Status.SUCCESS){
                response.data?.let { resp ->
                    val slotsMap: MutableMap<String, MutableList<OrderSlotTime>> = java.util.LinkedHashMap()
                    resp.masterSlotDetails?.let { masterSlotDetails ->
                        for (masterSlotDetail in masterSlotDetails) {
                            // slots without a day of week are skipped
                            val dayOfWeek = masterSlotDetail?.dayOfWeek?.lowercase() ?: continue
                            slotsMap.getOrPut(dayOfWeek) { mutableListOf() }
                                .add(getOrderSlotTime(masterSlotDetail))
                        }
                    }
                    // The staleness check and the merge happen under the same lock as reset and
                    // clear, so a reset can't slip in between them. addAll appends to existing
                    // entries, which relies on the cache having been cleared before a new fetch.
                    synchronized(scheduleSlotSelectorItemsMap) {
                        // A reset or clear since this fetch began makes its result stale.
                        if (status !== getMasterSlotDetailsStatus) return@doInIo
                        slotsMap.forEach { (day, slots) ->
                            scheduleSlotSelectorItemsMap.getOrPut(day) { mutableListOf() }.addAll(slots)
                        }
                    }
                    // Written from the IO thread, before SUCCESS is posted.
                    deliveryFeeWaived = resp.deliveryFeeWaived ?: false
                    status?.postValue(Status.SUCCESS)
                }
            } else if (response.status == Status.ERROR){
                status?.postValue(Status.ERROR)
            }
        }
    }

    private fun getOrderSlotTime(masterSlotDetails: MasterSlotDetails): OrderSlotTime {
        // Start and end come as integers in hhmm form, such as 930 or 1430, and become 12-hour
        // display text.
        val slotStartTime = convert24HrTo12Hr(masterSlotDetails.slotStartTime.toString())
        val slotEndTime = convert24HrTo12Hr(masterSlotDetails.slotEndTime.toString())
        // The difference is plain hhmm arithmetic, not minutes. For example, 900 to 1100 gives 200
        // and "2-hours", while 930 to 1100 gives 170 and also "2-hours". A null end time gives 0,
        // which counts as "1-hours", and anything above 400 becomes "0-hours".
        val slotTimeDifference = masterSlotDetails.slotEndTime?.let { it - (masterSlotDetails.slotStartTime ?: 0) } ?: 0

        return OrderSlotTime(
            slotId = masterSlotDetails.id ?: "",
            time = "$slotStartTime - $slotEndTime",
            fee = masterSlotDetails.charge?.deliveryCharge ?: 0.0,
            serviceType = masterSlotDetails.serviceType ?: "",
            deliveryType = masterSlotDetails.deliveryType?.firstOrNull() ?: "",
            startTime = masterSlotDetails.slotStartTime.toString(),
            endTime = masterSlotDetails.slotEndTime.toString(),
            slotType = when {
                slotTimeDifference <= 100 -> "1-hours"
                slotTimeDifference <= 200 -> "2-hours"
                slotTimeDifference <= 400 -> "4-hours"
                else -> "0-hours"
            },
            displayStartTime = slotStartTime,
            displayEndTime = slotEndTime,
            slotTimeDifference = slotTimeDifference,
        )
    }

    fun setSlotPreference(slotPreference: SlotPreference){
        SNSOrderPreference.slotPreference = slotPreference
    }

    /**
     * Builds getMaxSlotDays entries starting today. Each entry carries its position as index, and
     * the calendar moves forward one day per entry.
     */
    fun setDays(): List<OrderSlotDate> {
        val cal = Calendar.getInstance()
        val days = mutableListOf<OrderSlotDate>()
        for (i in 0 until aemSupportPreferences.getMaxSlotDays()) {
            days.add(
                OrderSlotDate(
                ts = cal.time,
                day = DateConversionUtils.outputDayFormat.format(cal.time),
                date = DateConversionUtils.outputDayFullFormat.format(cal.time),
                 index = i
                )
            )
            cal.add(Calendar.DAY_OF_YEAR, 1)
        }
        return days
    }

    private fun convert24HrTo12Hr(time : String): String {
        // Puts a colon after the first digit for 3-character input and after the second otherwise,
        // so "930" becomes "9:30" and "1430" becomes "14:30". Shorter input, or text that doesn't
        // parse, gives an empty string.
        if(time.length >=3) {
            val _24HourTime = time.let {
                it.addCharAtIndex(':', if (it.length == 3) 1 else 2)
            }
            try {
                val _24HourSDF = DateConversionUtils.outputTime24hrFormat
                val _12HourSDF = DateConversionUtils.outputTime12hrFormat
                val _24HourDt = _24HourSDF.parse(_24HourTime)
                return _12HourSDF.format(_24HourDt)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    private fun String.addCharAtIndex(char: Char, index: Int) = StringBuilder(this).apply {
        insert(index, char)
    }.toString()


    /**
     * Orders slots by start time ascending. Slots with equal starts are ordered by the smaller
     * slotTimeDifference, and then by the earlier end time. If parsing fails, the comparison
     * returns 0.
     */
    private fun sortTimeSlots(itemsList: MutableList<OrderSlotTime>) {
        Collections.sort(itemsList) { firstSlot, secondSlot ->
            try {
                val startTimeComparison = DateConversionUtils.outputTime12hrFormat.parse(firstSlot?.displayStartTime ?: "")
                    ?.compareTo(DateConversionUtils.outputTime12hrFormat.parse(secondSlot?.displayStartTime ?: "")) // Ascending
                if (startTimeComparison != null && startTimeComparison == 0) {
                    return@sort if (firstSlot?.slotTimeDifference?.compareTo(secondSlot?.slotTimeDifference ?: 0) == 0) {
                        DateConversionUtils.outputTime12hrFormat.parse(firstSlot.displayEndTime ?: "")
                            ?.compareTo(DateConversionUtils.outputTime12hrFormat.parse(secondSlot?.displayEndTime ?: "")) ?: 0
                    } else {
                        firstSlot?.slotTimeDifference?.compareTo(secondSlot?.slotTimeDifference ?: 0) ?: 0
                    }
                } else {
                    return@sort DateConversionUtils.outputTime12hrFormat.parse(firstSlot?.displayStartTime ?: "")
                        ?.compareTo(DateConversionUtils.outputTime12hrFormat.parse(secondSlot?.displayStartTime ?: "")) ?: 0 // Ascending
                }
            } catch (e: ParseException) {
                // unparsable times are treated as equal
            }
            0
        }
    }

    fun getConvertedSlotType(): String? {
        // selectedSlotTimeIndex must be a valid index into slotTimeList, or the list lookup
        // throws.
        return slotTimeList[selectedSlotTimeIndex].slotType
    }

    fun notifyOrderMessages() {
        notifyPropertyChanged(488)
    }

    /**
     * Unlike getMasterSlotDetailsList, this always starts a fresh fetch. It chooses the store by
     * orderType and returns the new status LiveData for the caller to observe.
     */
    fun resetMasterSlotDetailsStatus(): MutableLiveData<Status>? {
        synchronized(scheduleSlotSelectorItemsMap) {
            getMasterSlotDetailsStatus = MutableLiveData()
            scheduleSlotSelectorItemsMap.clear()
        }
        val usertype = getAddressType()
        getScheduleSlotSelector(usertype, if (orderType == ServiceType.DELIVERY.orderType) SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId ?: ""
        else SNSOrderPreference.store?.storeId ?: "")
        return getMasterSlotDetailsStatus
    }
    private fun getAddressType(): String {
        val user_type = SNSOrderPreference.deliveryAddress?.addressType ?: ""
        // An address type of "Business", in any case, maps to "2". Every other value, including a
        // missing address, maps to "1".
        val usertype = if ("Business".equals(user_type, ignoreCase = true)) "2" else "1"
        return usertype
    }

    /**
     * Sets the status to null, so the next getMasterSlotDetailsList call fetches again, and any
     * fetch still running discards its result.
     */
    fun clearMasterSlotDetails() {
        synchronized(scheduleSlotSelectorItemsMap) {
            getMasterSlotDetailsStatus = null
            scheduleSlotSelectorItemsMap.clear()
        }
    }
    /**
     * These numbers are what the orderType property is compared against.
     */
    enum class ServiceType(val orderType: Int) {
        DELIVERY(1), DUG(2)
    }

    /**
     * True only when the first text equals the contact-info string resource and the second equals
     * the payment-method string resource.
     */
    fun isSnsButtonText(snsBtnText: String, btnText: String?): Boolean = snsBtnText == Settings.GetSingltone().appContext.getString(R.string.continue_to_contact_info) && btnText == Settings.GetSingltone().appContext.getString(R.string.continue_to_payment_method)
}
