/*
 * Inflates the welcome offer clip coupon data-binding layout into this ConstraintLayout at
 * construction and offers a setter for its button text; it also holds a public clipped flag for
 * callers.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiWelcomeOfferClipCouponBinding

class WelcomeOfferClipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: CoreUiWelcomeOfferClipCouponBinding

    var clipped = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Attaching to this makes the inflated layout a child of this view, and the binding is
        // ready before setButtonText can be called.
        binding = DataBindingUtil.inflate(inflater, R.layout.core_ui_welcome_offer_clip_coupon, this, true)
    }

    fun setButtonText(buttonText: String) {
        binding.buttonText.text = buttonText
    }

}
