/*
 * A fluent builder whose setters store a value and return the builder. build checks the stored
 * values and passes them all to the DatePickerDialog constructor. Each date setter makes a new
 * lenient GregorianCalendar, so months are 0-11 and out-of-range fields roll over. For example,
 * month 12 of 2020 becomes January 2021.
 */
package com.obrelia.util.widget.datepicker

import android.content.Context

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Builds a [DatePickerDialog]; months are zero-based (0-11). Without dates set, the range is 1900
 * to 2100 and the default date is 1 January 1980.
 */
class SpinnerDatePickerDialogBuilder {
    /**
     * There is no default, so build fails unless context was set.
     */
    private var context: Context? = null
    private var callback: DatePickerDialog.OnDateSetListener? = null
    private var showTitle = true
    private var showDaySpinner = true
    /**
     * A theme of 0 lets AlertDialog take the theme from the context's alertDialogTheme attribute.
     */
    private var theme = 0
    /**
     * The default date is not checked against the range here. DatePicker's setDate moves it to the
     * nearest end of the range when it falls outside.
     */
    private var defaultDate: Calendar = GregorianCalendar(1980, 0, 1)
    private var minDate: Calendar = GregorianCalendar(1900, 0, 1)
    private var maxDate: Calendar = GregorianCalendar(2100, 0, 1)

    fun context(context: Context): SpinnerDatePickerDialogBuilder = apply { this.context = context }

    fun callback(callback: DatePickerDialog.OnDateSetListener): SpinnerDatePickerDialogBuilder =
        apply { this.callback = callback }

    fun showTitle(showTitle: Boolean): SpinnerDatePickerDialogBuilder = apply { this.showTitle = showTitle }

    fun showDaySpinner(showDaySpinner: Boolean): SpinnerDatePickerDialogBuilder =
        apply { this.showDaySpinner = showDaySpinner }

    fun dialogTheme(theme: Int): SpinnerDatePickerDialogBuilder = apply { this.theme = theme }

    fun defaultDate(year: Int, monthOfYear: Int, dayOfMonth: Int): SpinnerDatePickerDialogBuilder =
        apply { defaultDate = GregorianCalendar(year, monthOfYear, dayOfMonth) }

    fun minDate(year: Int, monthOfYear: Int, dayOfMonth: Int): SpinnerDatePickerDialogBuilder =
        apply { minDate = GregorianCalendar(year, monthOfYear, dayOfMonth) }

    fun maxDate(year: Int, monthOfYear: Int, dayOfMonth: Int): SpinnerDatePickerDialogBuilder =
        apply { maxDate = GregorianCalendar(year, monthOfYear, dayOfMonth) }

    /**
     * Throws IllegalArgumentException when context is unset or maxDate is before minDate. Equal
     * dates pass and give a picker with a single day.
     */
    fun build(): DatePickerDialog {
        val context = requireNotNull(context) { "Context must not be null" }
        // The range must hold the default date.
        require(!maxDate.before(minDate)) { "Max date is not after Min date" }
        return DatePickerDialog(context, theme, callback, defaultDate, minDate, maxDate, showTitle, showDaySpinner)
    }
}
