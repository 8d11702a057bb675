/*
 * Shows a redeem button in one of three looks: redeemed (disabled), loading (a spinner replaces
 * the text) or redeemable. Each setter stores its value and then calls updateView, which redraws
 * text, colour, background, visibility and accessibility description from the current flags. If
 * both flags are true, the redeemed look wins over the spinner.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaSpinnerButtonBinding
import kotlin.math.roundToInt

class UMASpinnerButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var isProgressShow = false
    private var isRedeemed = false
    private var redeemableBtnDescription: String? = null

    /**
     * These hold resource IDs, not colour values. updateView resolves them on each redraw, so the
     * setters must be given R.color or R.drawable IDs.
     */
    private var redeemedTextColor: Int = R.color.uma_neutral_n700
    private var redeemableTextColor: Int = R.color.colorPrimary
    private var redeemableBgColor = R.drawable.bg_redeem_btn_dotted_border
    private lateinit var binding: UmaSpinnerButtonBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout. updateView then shows the redeemable look with its default text.
        binding = DataBindingUtil.inflate(inflater, R.layout.uma_spinner_button, this, true)
        updateView()
    }

    var btnState: Boolean
        get() = isRedeemed
        set(value) {
            isRedeemed = value
            updateView()
        }

    var showProgress: Boolean
        get() = isProgressShow
        set(value) {
            isProgressShow = value
            updateView()
        }

    fun setBtnText(buttonText: String) {
        binding.tvRedeem.text = buttonText
        // Only this path passes a custom label to updateView. A later redraw from any other setter
        // puts the state's default string back.
        updateView(buttonText)
    }

    fun setBtnTextSize(size: Float) {
        // The size is in raw pixels, so 42f gives 42 px whatever the user's font scale.
        binding.tvRedeem.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setRedeemableTextColor(textColorValue: Int) {
        redeemableTextColor = textColorValue
        updateView()
    }

    fun setRedeemedTextColor(textColorValue: Int) {
        redeemedTextColor = textColorValue
        updateView()
    }

    fun setRedeemableBgColor(bgDrawable: Int) {
        redeemableBgColor = bgDrawable
        updateView()
    }

    fun setRedeemLayoutHeight(height: Float) {
        // The height is rounded to whole pixels, for example 47.5f becomes 48. requestLayout is
        // needed because editing layoutParams in place does not re-measure.
        binding.redeemLayout.layoutParams.height = height.roundToInt()
        binding.redeemLayout.requestLayout()
    }

    fun setBtnFont(typeface: Typeface) {
        binding.tvRedeem.typeface = typeface
    }

    /**
     * Initialize the view based on whether its in Redeemed,Redeem,or progressbar loading states
     */
    private fun updateView(buttonText: String? = null) {
        if (isRedeemed) {
            // if Redeemed state
            binding.tvRedeem.text = buttonText ?: context.getString(R.string.redeemed_btn)
            binding.tvRedeem.setTextColor(resources.getColor(redeemedTextColor))
            binding.tvRedeem.visibility = View.VISIBLE
            binding.progressBarLoading.visibility = View.GONE
            binding.redeemLayout.isPressed = true
            binding.redeemLayout.isClickable = false
            binding.redeemLayout.background =
                ContextCompat.getDrawable(context, R.drawable.bg_redeemed_button)
            binding.redeemLayout.isEnabled = false
            binding.redeemLayout.contentDescription =
                context.getString(R.string.redeemed_btn) + " button disabled"

        } else if (isProgressShow) {
            //if Progressbar loading state
            binding.redeemLayout.background =
                ContextCompat.getDrawable(context, R.drawable.bg_redeem_btn_dotted_border)
            // This branch sets no text colour, enabled, pressed or description, so those keep what
            // the previous state left.
            binding.tvRedeem.visibility = View.GONE
            binding.progressBarLoading.visibility = View.VISIBLE
            binding.redeemLayout.isClickable = false
        } else {
            // if Redeem state
            binding.tvRedeem.text = buttonText ?: context.getString(R.string.redeem_btn)
            binding.tvRedeem.setTextColor(resources.getColor(redeemableTextColor))
            binding.tvRedeem.visibility = View.VISIBLE
            binding.redeemLayout.isPressed = false
            binding.redeemLayout.isEnabled = true
            binding.progressBarLoading.visibility = View.GONE
            binding.redeemLayout.background =
                ContextCompat.getDrawable(context, redeemableBgColor)
            // Without a description from setRedeemableBtnDescription, this uses the default label
            // plus " button".
            binding.redeemLayout.contentDescription =
                redeemableBtnDescription ?: (context.getString(R.string.redeem_btn) + " button")
        }

    }

    fun setRedeemableBtnDescription(buttonText: String) {
        // No redraw follows, so the description appears only at the next updateView call.
        this.redeemableBtnDescription = buttonText
    }


}
