package com.dornerel.mcommerce.android.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * Keeps an amount field formatted as money while it is typed: the digits entered are read as
 * cents, so typing 1, 2, 5 shows $0.01, $0.12 and $1.25.
 */
open class MoneyTextWatcher(editText: EditText) : TextWatcher {

    private val editTextReference = WeakReference(editText)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val editText = editTextReference.get() ?: return
        val digits = editable?.toString()?.filter { it.isDigit() }.orEmpty()
        val value = if (digits.isEmpty()) 0.0 else BigDecimal(digits).movePointLeft(2).toDouble()
        val formatted = value.formatCurrency()
        if (formatted != editable?.toString()) {
            // The watcher is detached while it writes, so its own change does not call it again.
            editText.removeTextChangedListener(this)
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            editText.addTextChangedListener(this)
        }
        onValueChanged(value)
    }

    /**
     * Called with the amount after each change of the field.
     */
    protected open fun onValueChanged(value: Double) = Unit
}
