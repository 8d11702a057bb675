package com.gg.uma.feature.cartv2.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Makes screen readers announce the cart item's schedule-and-save frequency as a button that
 * names the product and its frequency, e.g. "Milk, Frequency Every 2 weeks".
 */
class FrequencyAccessibilityDelegate(
    private val productModel: ProductModel,
    private val context: Context,
    private val frequencyText: String
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.java.name
        val frequency = context.getString(R.string.frequency) + " " + frequencyText
        info.contentDescription = productModel.name?.takeIf { it.isNotBlank() }?.let { "$it, $frequency" } ?: frequency
    }
}
