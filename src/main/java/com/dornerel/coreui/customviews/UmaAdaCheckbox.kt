/*
 * Material checkbox that shapes what accessibility services hear. Every constructor installs a
 * delegate that replaces the node's text and description with one resource string combining the
 * description and the current checked or not-checked state. Changing the box to checked also
 * triggers a spoken announcement.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.checkbox.MaterialCheckBox
import com.dornerel.coreui.R

class UmaAdaCheckbox : MaterialCheckBox {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context) : super(context) {
        setupView()
    }

    override fun getAccessibilityClassName(): CharSequence? {
        // Reports a custom class name to accessibility services instead of the checkbox class.
        return "UmaAdaCheckbox"
    }

    private fun setupView() {
        accessibilityDelegate = CheckBoxAccessibilityDelegate()
    }

    override fun setChecked(checked: Boolean) {
        // Repeated calls with the same value return early, so no duplicate announcement is made;
        // only a change to checked is announced, never a change to unchecked.
        if (checked == isChecked) {
            return
        }
        super.setChecked(checked)
        if (checked) {
            announceForAccessibility(getState())
        }
    }

    private fun getState(): String {
        return if (isChecked) {
            context.getString(R.string.txt_checked)
        } else context.getString(R.string.txt_not_checked)
    }

    inner class CheckBoxAccessibilityDelegate : AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Marking the node not checkable leaves the state to be conveyed by the composed text
            // below.
            info.isCheckable = false
            // Announce the description together with the checked state from a single resource string
            info.text = context.getString(R.string.txt_checkbox_voice_over, contentDescription?.toString().orEmpty(), getState())
            info.contentDescription =
                context.getString(R.string.txt_checkbox_voice_over, contentDescription?.toString().orEmpty(), getState())
        }
    }
}
