package com.gg.uma.feature.cartv2.adapter

import android.view.View
import android.widget.CheckBox
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Makes screen readers announce the cart item's schedule-and-save checkbox as a checkbox of the
 * product, with its checked state and, while checked, the delivery frequency shown beside it.
 */
class ScheduleAndSaveAccessibilityDelegate(
    private val scheduleAndSaveView: LayoutCartScheduleAndSaveBinding,
    private val productModel: ProductModel
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val checkBox = scheduleAndSaveView.cbScheduleAndSubscribe
        info.className = CheckBox::class.java.name
        info.isCheckable = true
        info.isChecked = checkBox.isChecked
        info.contentDescription = listOfNotNull(
            productModel.name?.takeIf { it.isNotBlank() },
            checkBox.text?.toString(),
            scheduleAndSaveView.tvSnsFrequency.text?.toString()?.takeIf { checkBox.isChecked && it.isNotBlank() }
        ).joinToString(", ")
    }
}
