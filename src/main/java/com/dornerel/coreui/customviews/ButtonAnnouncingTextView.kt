/*
 * Makes a text view announce itself as a button by giving accessibility services the Button class
 * name in two places.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view used as a button: accessibility services announce it as a button.
 */
class ButtonAnnouncingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Set after the super call, so the node ends up with the Button name whatever the super
        // call put there.
        info.className = Button::class.java.name
    }
}
