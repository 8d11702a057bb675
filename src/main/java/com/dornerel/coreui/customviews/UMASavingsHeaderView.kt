/*
 * Builds a savings header whose image and one two-part styled line of text come entirely from XML
 * attributes. All constructors chain into the three-argument one, which inflates the data-bound
 * layout before reading attributes, because applying them writes into the bound views and reads
 * the text view's current color and size as defaults. The image is set only when a resource is
 * supplied. The text joins a bold "$"-prefixed amount, a space and a second string, each part with
 * its own color and size.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaSavingsHeaderLayoutBinding

class UMASavingsHeaderView : ConstraintLayout {
    /**
     * Assigned in the main constructor before attributes are applied, so every later helper can
     * use it.
     */
    private lateinit var binding: UmaSavingsHeaderLayoutBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the inflated layout its child rather than a separate root.
        binding = DataBindingUtil.inflate(inflater, R.layout.uma_savings_header_layout, this, true)
        applyCustomAttributes(context, attrs)
    }

    private fun applyCustomAttributes(context: Context, attrs: AttributeSet?) {
        // With null attrs the lookups below fall back to their default arguments.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UMASavingsHeaderView)

        applyImageAttributes(typedArray)
        applyTextAttributes(typedArray)

        // Recycled only after both helpers have finished reading, since the array must not be used
        // afterwards.
        typedArray.recycle()
    }

    private fun applyImageAttributes(typedArray: TypedArray) {
        val fpLogoRes = typedArray.getResourceId(R.styleable.UMASavingsHeaderView_savingHeaderImage, 0)
        val fpLogoContentDescription =
            typedArray.getString(R.styleable.UMASavingsHeaderView_savingHeaderImageContentDes)

        // A resource id of 0 means no image was given; the layout's image and accessibility
        // settings are then left unchanged and the description is dropped.
        if (fpLogoRes != 0) {
            binding.imgFPLogo.setImageResource(fpLogoRes)
            binding.imgFPLogo.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.imgFPLogo.contentDescription = fpLogoContentDescription
        }
    }

    private fun applyTextAttributes(typedArray: TypedArray) {
        val textContent = typedArray.getString(R.styleable.UMASavingsHeaderView_savingHeaderTextAmount).orEmpty()
        val secondText = typedArray.getString(R.styleable.UMASavingsHeaderView_savingHeaderTextSavedSince).orEmpty()
        // Defaults come from the layout's own styling, so unset color or size attributes keep its
        // appearance.
        val defaultTextColor = binding.txvPriceYear.currentTextColor
        val defaultTextSize = binding.txvPriceYear.textSize.toInt()
        val firstTextColor = typedArray.getColor(R.styleable.UMASavingsHeaderView_savingHeaderAmountTextColor, defaultTextColor)
        val firstTextFontSize = typedArray.getDimensionPixelSize(R.styleable.UMASavingsHeaderView_savingHeaderAmountFontSize, defaultTextSize)
        val secondTextColor = typedArray.getColor(R.styleable.UMASavingsHeaderView_savingHeaderSavedSinceTextColor, defaultTextColor)
        val secondTextFontSize = typedArray.getDimensionPixelSize(R.styleable.UMASavingsHeaderView_savingHeaderSavedSinceFontSize, defaultTextSize)
        // The first "$" is literal text and the second starts the template, so an amount of "12"
        // becomes "$12", and a missing amount leaves just "$".
        val firstText = "$$textContent"
        // The leading space separates the two parts in the combined string.
        val longText = " $secondText"
        val spannable = SpannableString(firstText + longText)

        // Apply styles to the first part of the text
        val firstTextLength = firstText.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            firstTextLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(firstTextColor),
            0,
            firstTextLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(firstTextFontSize),
            0,
            firstTextLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply styles to the second part of the text
        val startLongText = firstTextLength + 1
        // The start index skips the separator, so the space takes neither part's styling; for
        // "$12" and " saved", the second part's spans cover 4 to 9.
        val endLongText = firstTextLength + longText.length
        spannable.setSpan(
            ForegroundColorSpan(secondTextColor),
            startLongText,
            endLongText,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(secondTextFontSize),
            startLongText,
            endLongText,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the spannable to the TextView
        binding.txvPriceYear.text = spannable
        binding.txvPriceYear.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // The styled text is reused as its own description so accessibility services announce the
        // full combined line.
        binding.txvPriceYear.contentDescription = spannable
    }
}
