package com.dornerel.mcommerce.android.util

import android.widget.EditText
import java.lang.ref.WeakReference

/**
 * A [MoneyTextWatcher] that hands each amount to [valueHandler] and, when [announceError] answers
 * true afterwards, announces the error message set with [setErrorMsg] to accessibility services.
 */
class MoneyTextWatcherWithValueHandler(editText: EditText) : MoneyTextWatcher(editText) {

    private val editTextReference = WeakReference(editText)
    private var errorMsg: String? = null

    var valueHandler: ((Double) -> Unit)? = null
    var announceError: (() -> Boolean)? = null

    fun setErrorMsg(errorMsg: String?) {
        this.errorMsg = errorMsg
    }

    override fun onValueChanged(value: Double) {
        valueHandler?.invoke(value)
        if (announceError?.invoke() == true && !errorMsg.isNullOrEmpty()) {
            editTextReference.get()?.announceForAccessibility(errorMsg)
        }
    }
}
