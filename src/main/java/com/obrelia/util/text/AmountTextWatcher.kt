package com.obrelia.util.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Use this class to format EditText contents as amount.
 * <p>
 * How to use:
 * <pre>
 * Use one of the constructors to provide the editText control instance that this class should maintain.
 *
 * To use the maxLength parameter(maximum length of the formatted value):
 * new AmountTextWatcher(editText, maxLength)
 *
 * To use the without currencySymbol:
 * new AmountTextWatcher(editText, withoutCurrencySymbol)
 *</pre>
 */
class AmountTextWatcher : TextWatcher {

    private var editText: EditText? = null
    /**
     * Fixed to US currency, so the symbol, the grouping comma and the decimal point match the
     * characters stripped in afterTextChanged.
     */
    private var numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    private var maxLength = -1
    private var currencySymbol: String? = null
    private var withoutCurrencySymbol = false

    constructor(editText: EditText) {
        this.editText = editText
        getCurrencySymbol()
    }


    constructor(editText: EditText, withoutCurrencySymbol: Boolean) {
        this.editText = editText
        // The flag must be set before getCurrencySymbol, which reads it.
        this.withoutCurrencySymbol = withoutCurrencySymbol
        getCurrencySymbol()
    }

    constructor(editText: EditText, maxLength: Int) {
        this.editText = editText
        this.maxLength = maxLength
        getCurrencySymbol()
    }


    override fun afterTextChanged(s: Editable) {
        // Detached while the text is rewritten so setText does not re-enter this method; it is
        // reattached at the end.
        editText?.removeTextChangedListener(this)

        val cleanString = s.toString().replace(("[" + currencySymbol + ",.\\s+]").toRegex(), "")

        // When only separators are left, the text is not rewritten.
        if ("" != cleanString) {

            // Only digits remain and they are read as cents. Typing 5 after "$12.34" gives
            // "12345", then 123.45, shown as "$123.45". Deleting the 4 leaves "$12.3", giving
            // "123", shown as "$1.23".
            val parsed = java.lang.Double.parseDouble(cleanString)

            val formatted = numberFormat.format((parsed / 100))

            editText?.setText(formatted)

            // -1 means no limit. Past maxLength, the cursor stops one character before the end.
            if (this.maxLength == -1) {
                editText?.setSelection(formatted.length)
            } else {
                if (formatted.length <= this.maxLength) {
                    editText?.setSelection(formatted.length)
                } else {
                    editText?.setSelection(formatted.length - 1)
                }
            }
        }

        editText?.addTextChangedListener(this)

    }

    private fun getCurrencySymbol() {
        val decimalFormatSymbols = (numberFormat as DecimalFormat).decimalFormatSymbols

        this.currencySymbol = decimalFormatSymbols.currencySymbol

        if (this.withoutCurrencySymbol) {
            // getDecimalFormatSymbols returns a copy, so the cleared symbol only takes effect once
            // the copy is assigned back.
            this.currencySymbol = ""
            decimalFormatSymbols.currencySymbol = ""
            (numberFormat as DecimalFormat).decimalFormatSymbols = decimalFormatSymbols
        }

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
