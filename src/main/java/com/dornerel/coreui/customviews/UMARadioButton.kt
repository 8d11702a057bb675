/*
 * Installs its own accessibility delegate from every constructor, so the node text is rebuilt from
 * the current label and checked state each time a service asks for it. The state reaches users
 * only through that text and through setChecked, which skips unchanged values and announces only
 * the change to checked.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dornerel.coreui.R

/**
 * Radio button that announces its new state itself when it becomes checked and
 * puts its selected/not selected state into the accessibility text and content description.
 */

class UMARadioButton : MaterialRadioButton {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context) : super(context) {
        setupView()
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "UMARadioButton"
    }

    private fun setupView() {
        accessibilityDelegate = RadioButtonAccessibilityDelegate()
    }

    /**
     * The early return stops repeated setChecked(true) calls from announcing again.
     */
    override fun setChecked(checked: Boolean) {
        if (checked == isChecked) return
        super.setChecked(checked)
        if (checked)
            // An empty string goes into the state slot, because becoming checked is the only
            // change announced here.
            announceForAccessibility(context.getString(R.string.txt_radio_button_voice_over, text.toString(), ""))
    }

    private fun getState() = if (isChecked) context.getString(R.string.txt_selected) else
        context.getString(R.string.txt_not_selected)

    inner class RadioButtonAccessibilityDelegate: View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            info.apply {
                // With the checkable flag cleared, the selected or not selected word in the text
                // is the only state that services receive.
                isCheckable = false
                text = context.getString(R.string.txt_radio_button_voice_over, this@UMARadioButton.text.toString(), getState())
                // Null when the button has no content description, so the node then has none
                // either.
                contentDescription = this@UMARadioButton.contentDescription?.let {
                    context.getString(R.string.txt_radio_button_voice_over, it.toString(), getState())
                }
            }
        }
    }


}
