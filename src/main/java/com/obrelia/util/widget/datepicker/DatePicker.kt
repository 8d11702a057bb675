/*
 * A horizontal row of NumberPicker spinners backed by a single Calendar, currentDate, which the
 * year, month and dayOfMonth properties read. A change on any spinner builds a date from all three
 * spinner values and clamps its day. It then calls setDate, which forces the date into
 * minDate..maxDate and calls updateSpinners to redraw the ranges, and finally notifies the
 * listener. Until init runs, currentDate holds the current time and the spinners keep
 * NumberPicker's default range.
 */
package com.obrelia.util.widget.datepicker

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker

import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * A date picker made of spinners for day, month and year; the month is zero-based (0-11) like
 * [java.util.Calendar]. The day spinner can be hidden, for dates such as card expiry that have
 * none.
 */
class DatePicker(
    context: Context,
    private val minDate: Calendar,
    private val maxDate: Calendar,
    showDaySpinner: Boolean
) : LinearLayout(context) {

    private val daySpinner = NumberPicker(context)
    private val monthSpinner = NumberPicker(context)
    private val yearSpinner = NumberPicker(context)
    /**
     * setDate clears this before setting it, so once set its time-of-day fields are zero.
     */
    private val currentDate: Calendar = Calendar.getInstance()

    private var onDateChangedListener: OnDateChangedListener? = null

    val year: Int get() = currentDate.get(Calendar.YEAR)
    val month: Int get() = currentDate.get(Calendar.MONTH)
    val dayOfMonth: Int get() = currentDate.get(Calendar.DAY_OF_MONTH)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // DateFormatSymbols.shortMonths has 13 entries with the last one empty, so only the first
        // 12 are kept.
        monthSpinner.displayedValues = DateFormatSymbols.getInstance().shortMonths.copyOfRange(0, 12)
        // A hidden day spinner is still updated and read, so its value still supplies the day of
        // the date.
        if (showDaySpinner) {
            addView(daySpinner)
        }
        addView(monthSpinner)
        addView(yearSpinner)

        val listener = NumberPicker.OnValueChangeListener { _, _, _ ->
            // The day is clamped to the length of the chosen month.
            val newDate = Calendar.getInstance()
            newDate.clear()
            // Day 1 is used so the month's length can be read without the old day spilling into
            // the next month.
            newDate.set(yearSpinner.value, monthSpinner.value, 1)
            // Example: moving from 31 March to February 2023 gives a maximum of 28, so the day
            // becomes 28 instead of rolling over to 3 March.
            val day = daySpinner.value.coerceAtMost(newDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            setDate(yearSpinner.value, monthSpinner.value, day)
            // The listener gets the date after both clamps, which can differ from what the user
            // just scrolled to.
            onDateChangedListener?.onDateChanged(this, year, month, dayOfMonth)
        }
        daySpinner.setOnValueChangedListener(listener)
        monthSpinner.setOnValueChangedListener(listener)
        yearSpinner.setOnValueChangedListener(listener)
    }

    /**
     * setDate never notifies the listener, so the starting date is not reported.
     */
    fun init(year: Int, monthOfYear: Int, dayOfMonth: Int, onDateChangedListener: OnDateChangedListener?) {
        this.onDateChangedListener = onDateChangedListener
        setDate(year, monthOfYear, dayOfMonth)
    }

    private fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        currentDate.clear()
        // minDate and maxDate from the builder are at midnight, so after clear() the comparisons
        // depend only on the date.
        currentDate.set(year, monthOfYear, dayOfMonth)
        // Dates outside the range are moved to its nearest end.
        if (currentDate.before(minDate)) {
            // Example: with a minimum of 1 January 1900, an input of 5 June 1890 becomes 1 January
            // 1900.
            currentDate.timeInMillis = minDate.timeInMillis
        } else if (currentDate.after(maxDate)) {
            currentDate.timeInMillis = maxDate.timeInMillis
        }
        updateSpinners()
    }

    private fun updateSpinners() {
        val atMinYear = year == minDate.get(Calendar.YEAR)
        val atMaxYear = year == maxDate.get(Calendar.YEAR)
        // A month is the bound month only when the year is also the bound year. These flags narrow
        // the range of the next smaller spinner.
        val atMinMonth = atMinYear && month == minDate.get(Calendar.MONTH)
        val atMaxMonth = atMaxYear && month == maxDate.get(Calendar.MONTH)

        yearSpinner.minValue = minDate.get(Calendar.YEAR)
        yearSpinner.maxValue = maxDate.get(Calendar.YEAR)
        yearSpinner.wrapSelectorWheel = false
        yearSpinner.value = year

        // displayedValues must be cleared before the range shrinks, then set to the range shown.
        val monthNames = DateFormatSymbols.getInstance().shortMonths.copyOfRange(0, 12)
        monthSpinner.displayedValues = null
        monthSpinner.minValue = if (atMinYear) minDate.get(Calendar.MONTH) else 0
        monthSpinner.maxValue = if (atMaxYear) maxDate.get(Calendar.MONTH) else 11
        // Example: with a minimum of March 2020 and the year 2020 selected, the values run 2..11
        // and the names run Mar..Dec, so displayedValues[0] belongs to value 2.
        monthSpinner.displayedValues = monthNames.copyOfRange(monthSpinner.minValue, monthSpinner.maxValue + 1)
        monthSpinner.wrapSelectorWheel = false
        monthSpinner.value = month

        daySpinner.minValue = if (atMinMonth) minDate.get(Calendar.DAY_OF_MONTH) else 1
        // Outside the bound month the top is the real length of the month, e.g. 29 for February
        // 2024. The minimum is day 15 when the lower bound is 15 March and March of that year is
        // selected.
        daySpinner.maxValue = if (atMaxMonth) maxDate.get(Calendar.DAY_OF_MONTH) else currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        daySpinner.wrapSelectorWheel = false
        daySpinner.value = dayOfMonth
    }
}
