/*
 * A callback that delivers the changed text as a CharSequence.
 */
package com.dornerel.coreui.listener

interface TextChangeListener {
    fun onTextChanged(s: CharSequence)
}
