package com.dornerel.coreui.customviews.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.NumberPicker

import com.dornerel.coreui.R

import java.util.Calendar
import java.util.Date

/**
 * Hour picker values are 24-hour hours. Minute picker values are indices, where minute = index ×
 * minutesInterval.
 */
class CustomTimePicker @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attributeSet,
    defStyleAttr
) {

    private var startHour = 0

    private var startMinute = 0

    private var endHour = NUM_23

    private var endMinute = NUM_59

    private lateinit var npHour: NumberPicker

    private lateinit var npMinute: NumberPicker

    private lateinit var npMeridian: NumberPicker

    /**
     * Must be positive, since minutes are divided by it. Changing it reloads the pickers but does
     * not re-round a range that is already set, so set it before setTimeRange.
     */
    var minutesInterval = DEFAULT_MINUTES_INTERVAL
        set(value) {
            field = value
            loadNumbers()
        }

    private var onTimeChangedListener: OnTimeChangedListener? = null

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.core_ui_custom_time_picker, this)

        npHour = findViewById<NumberPicker>(R.id.npHr)
        npMinute = findViewById<NumberPicker>(R.id.npMinute)
        npMeridian = findViewById<NumberPicker>(R.id.npAmPm)
        loadNumbers()
        addEventHandlers()
    }

    private fun loadNumbers() {
        // Meridian picker value 0 shows AM and 1 shows PM.
        npMeridian.displayedValues = null
        when {
            // If both start & End time in morning set start & end time and AM meridian only.
            isAm(startHour) && isAm(endHour) -> {
                npMeridian.minValue = AM_VALUE
                npMeridian.maxValue = AM_VALUE
                npMeridian.displayedValues = arrayOf(AM)

                // Caps the end at 11 so the hour list stays within AM.
                loadHours(startHour, if (endHour >= NUM_12 - 1) NUM_12 - 1 else endHour)
            }
            // If both start & End time in afternoon set start & end time and PM meridian only.
            isPm(startHour) && isPm(endHour) -> {
                npMeridian.minValue = PM_VALUE
                npMeridian.maxValue = PM_VALUE
                npMeridian.displayedValues = arrayOf(PM)

                val loadStartHour = if (startHour <= NUM_12) NUM_12 else startHour
                loadHours(loadStartHour, endHour)
            }
            // If start time in AM & End time in PM either or both.
            else -> {
                npMeridian.minValue = AM_VALUE
                npMeridian.maxValue = PM_VALUE
                npMeridian.displayedValues = arrayOf(AM, PM)

                loadHours(startHour, endHour)
            }
        }
        loadMinutes(startHour)
    }

    /**
     * Load Hours in Range.
     * */
    private fun loadHours(startHour: Int, endHour: Int) {
        var hours = arrayOf<String>()

        for (i in startHour..endHour) {
            // Labels are in 12-hour form. For example, range 10..14 shows 10, 11, 12, 1, 2.
            hours += (if (i > NUM_12) (i - NUM_12) else if (i == NUM_0) NUM_12 else i).toString()
        }
        // Cleared first so the old label array never has to fit the new min/max.
        npHour.displayedValues = null
        npHour.minValue = startHour
        npHour.maxValue = endHour
        npHour.wrapSelectorWheel = false
        npHour.displayedValues = hours
    }

    /**
     * Load minutes according to selected hour.
     * */
    private fun loadMinutes(hour: Int) {

        // Only the boundary hours are trimmed. For example, with interval 15 and start 8:30, hour
        // 8 gives indices 2..3 (30, 45), and other hours give 0..3 (00, 15, 30, 45).
        val startMinutesIndex = if (hour == startHour) startMinute.div(minutesInterval) else 0
        val endIndex = if (hour == endHour) {
            endMinute.div(minutesInterval)
        } else {
            (NUM_60.div(minutesInterval)).minus(1)
        }

        var minutes = arrayOf<String>()
        for (i in startMinutesIndex..endIndex) {
            val minutesString = (i.times(minutesInterval)).toString().padStart(2, '0')
            minutes += minutesString
        }
        npMinute.displayedValues = null
        npMinute.minValue = startMinutesIndex
        npMinute.maxValue = endIndex
        npMinute.wrapSelectorWheel = false
        npMinute.displayedValues = minutes
    }

    //Set event handlers for the hour, minute and meridian pickers
    private fun addEventHandlers() {

        npHour.setOnValueChangedListener { _, oldVal, newVal ->
            //Update minutes according to selected hour
            when {
                // Minutes reload only when entering or leaving the start or end hour, because the
                // hours in between share the full list.
                oldVal == startHour -> {
                    loadMinutes(newVal)
                }

                oldVal == endHour -> {
                    loadMinutes(newVal)
                }

                newVal == startHour -> {
                    loadMinutes(newVal)
                }

                newVal == endHour -> {
                    loadMinutes(newVal)
                }
            }
            //Update AM/PM pickers values according to selected hour.
            npMeridian.value = if (isAm(newVal)) {
                AM_VALUE
            } else {
                PM_VALUE
            }
            onTimeChanged(newVal, npMinute.value.times(minutesInterval))
        }

        npMinute.setOnValueChangedListener { _, _, newVal ->
            onTimeChanged(npHour.value, newVal.times(minutesInterval))
        }

        npMeridian.setOnValueChangedListener { _, _, newVal ->
            when (newVal) {
                AM_VALUE -> {
                    // Switching meridian jumps to the hour next to noon: 11 for AM, 12 for PM.
                    npHour.value = (NUM_12 - 1)
                }

                PM_VALUE -> {
                    npHour.value = NUM_12
                }
            }
            loadMinutes(npHour.value)
            onTimeChanged(npHour.value, npMinute.value.times(minutesInterval))
        }

    }

    /**
     * OnTimeChanged Listener
     * */
    private fun onTimeChanged(hourOfDay: Int, minute: Int) {
        onTimeChangedListener?.onTimeChanged(hourOfDay, minute)
    }

    /**
     * Sets the range of time that can be picked.
     * @param startHour the first hour on which picker will start, should be from 0 - 23
     * @param startMinute the first minute on which picker will start, rounded to minValue
     * @param endHour the last hour on which picker will end, should be from 0 - 23
     * @param endMinute the last minute on which picker will end, rounded to minValue
     * */
    fun setTimeRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        // Start rounds up to the next interval, carrying into the hour. With interval 15, 10:05
        // becomes 10:15 and 10:50 becomes 11:00.
        if (startMinute % minutesInterval == 0) {
            this.startMinute = (startMinute)
            this.startHour = startHour
        } else {
            val intervalDiff = startMinute % minutesInterval
            val newIntervalMinute = startMinute + (minutesInterval - intervalDiff)
            if (newIntervalMinute >= NUM_60) {
                this.startMinute = (newIntervalMinute % NUM_60)
                this.startHour = (startHour + 1)
            } else {
                this.startMinute = (newIntervalMinute)
                this.startHour = (startHour)
            }
        }
        if (endMinute % minutesInterval == 0) {
            this.endHour = endHour
            this.endMinute = endMinute
        } else {
            this.endHour = endHour
            // End rounds down. With interval 15, 17:50 becomes 17:45.
            this.endMinute = endMinute - (endMinute % minutesInterval)
        }
        loadNumbers()
    }

    /**
     * Set the current time in ms
     * @param timeInMs is the time in ms
     * */
    fun setTime(timeInMs: Long) {
        val cal = Calendar.getInstance()
        cal.time = Date(timeInMs)

        // Rounds up to the next interval, and Calendar.add carries into the hour. With interval
        // 15, 9:52 becomes 10:00. The default time zone is used.
        val startOffset = cal.get(Calendar.MINUTE).rem(minutesInterval)

        if (startOffset > AM_VALUE) {
            cal.add(Calendar.MINUTE, minutesInterval - startOffset)
        }
        val selectedHr = cal.get(Calendar.HOUR_OF_DAY)
        npHour.value = selectedHr
        loadMinutes(npHour.value)
        // Stores the index, not the minute.
        npMinute.value = cal.get(Calendar.MINUTE).div(minutesInterval)
        npMeridian.value = if (isAm(selectedHr)) {
            AM_VALUE
        } else PM_VALUE
    }


    /**
     * Returns the selected hour value of the time picker
     * */
    fun getHour() = npHour.value

    /**
     * Returns the selected minute value of the time picker
     * */
    fun getMinute() = npMinute.value.times(minutesInterval)

    /**
     * Hour 12 counts as PM, so AM covers 0..11.
     */
    private fun isAm(hour: Int) = hour < NUM_12

    private fun isPm(hour: Int) = hour >= NUM_12

    //Call back to receive the time changes
    fun interface OnTimeChangedListener {
        fun onTimeChanged(hourOfDay: Int, minute: Int)
    }

    fun setOnTimeChangedListener(onTimeChangedListener: OnTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener
    }


    companion object {
        private const val PM_VALUE = 1
        private const val AM_VALUE = 0

        private const val PM = "PM"
        private const val AM = "AM"

        private const val NUM_0 = 0
        private const val NUM_12 = 12
        private const val NUM_11 = 11
        private const val NUM_23 = 23
        private const val NUM_60 = 60
        private const val NUM_59 = 59

        private const val DEFAULT_MINUTES_INTERVAL = 1
    }

}
