/*
 * An AlertDialog that holds a DatePicker themed with the dialog's theme. The dialog listens to its
 * own OK button and to the picker's changes. Each spinner change refreshes the title. OK passes
 * the picker's current date to the callback, and Cancel only dismisses.
 */
package com.obrelia.util.widget.datepicker

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AlertDialog

import java.text.DateFormat
import java.util.Calendar

/**
 * A dialog holding a spinner [DatePicker]; the chosen date goes to the callback when the user
 * confirms it.
 */
class DatePickerDialog(
    context: Context,
    theme: Int,
    private val callback: OnDateSetListener?,
    defaultDate: Calendar,
    minDate: Calendar,
    maxDate: Calendar,
    private val showTitle: Boolean,
    showDaySpinner: Boolean
) : AlertDialog(context, theme), DialogInterface.OnClickListener, OnDateChangedListener {

    fun interface OnDateSetListener {
        fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    /**
     * ContextThemeWrapper makes the picker's spinners take the dialog theme rather than the host's
     * theme.
     */
    private val datePicker = DatePicker(ContextThemeWrapper(context, theme), minDate, maxDate, showDaySpinner)

    init {
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this)
        // The cast picks the OnClickListener overload of setButton, since a bare null would also
        // fit the Message overload.
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), null as DialogInterface.OnClickListener?)
        setView(datePicker)
        datePicker.init(
            defaultDate.get(Calendar.YEAR),
            defaultDate.get(Calendar.MONTH),
            defaultDate.get(Calendar.DAY_OF_MONTH),
            this
        )
        // datePicker.init doesn't report the starting date, so the title is set here once.
        updateTitle()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Clearing focus lets a spinner that is being typed into commit its value before the date
        // is read.
        datePicker.clearFocus()
        // A null callback makes OK just close the dialog.
        callback?.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
    }

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        updateTitle()
    }

    private fun updateTitle() {
        if (showTitle) {
            val date = Calendar.getInstance()
            date.clear()
            date.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            // The date is formatted in the default locale's long style, e.g. "January 1, 1980" in
            // US English.
            setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(date.time))
        } else {
            setTitle(" ")
        }
    }
}
