/*
 * Card showing a title, a description and a link text, each with setters for text, pixel size and
 * color resource. At construction the layout is inflated into this view, default colors are
 * applied, and the link is wired so that tapping it sets isSeeAllBenefitsSelected and then
 * triggers the card's own click listener. A single OnClickListener on the card can therefore check
 * that flag to tell a link tap from other card clicks.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.FpSavingsCardBinding

class FpSavingsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared lateinit but assigned in init before updateView reads it, so it is set before any
     * setter can run.
     */
    private lateinit var binding: FpSavingsCardBinding
    /**
     * Set to true by a link tap and never reset in this class, so any reset is up to the code that
     * reads it.
     */
    var isSeeAllBenefitsSelected = false

    /**
     * These are color resource ids read only by updateView at construction; the color setters do
     * not update these fields.
     */
    private var titleTextColor = R.color.estimated_text_color
    private var descTextColor = R.color.uma_neutral_n700
    private var linkTextColor = R.color.colorPrimary

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fp_savings_card,
            this,
            true
        )
        updateView()
    }

    fun setTitleText(labelText: SpannableStringBuilder?) {
        binding.tvSavingsCardTitle.text = labelText
    }

    /**
     * Sizes are in pixels (COMPLEX_UNIT_PX), so 16f means 16 px, not 16 sp.
     */
    fun setTitleTextSize(textSize: Float) {
        binding.tvSavingsCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * textColor must be a color resource id, because ContextCompat.getColor resolves it; a raw
     * ARGB value would not resolve to a resource.
     */
    fun setTitleTextColor(textColor: Int) {
        binding.tvSavingsCardTitle.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setDescriptionText(labelText: String?) {
        binding.tvSavingsCardDesc.text = labelText
    }

    fun setDescriptionTextSize(textSize: Float) {
        binding.tvSavingsCardDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setDescriptionTextColor(textColor: Int) {
        binding.tvSavingsCardDesc.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setLinkText(labelText: SpannableStringBuilder?) {
        binding.tvSeeAllBenefits.text = labelText
    }

    fun setLinkTextSize(textSize: Float) {
        binding.tvSeeAllBenefits.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setLinkTextColor(textColor: Int) {
        binding.tvSeeAllBenefits.setTextColor(ContextCompat.getColor(context, textColor))
    }

    /**
     * Called once from init.
     */
    private fun updateView() {
        binding.tvSavingsCardTitle.setTextColor(ContextCompat.getColor(context, titleTextColor))
        binding.tvSavingsCardDesc.setTextColor(ContextCompat.getColor(context, descTextColor))
        binding.tvSeeAllBenefits.setTextColor(ContextCompat.getColor(context, linkTextColor))
        // The flag is set before callOnClick so the card's listener already sees true; if no
        // listener is set, callOnClick does nothing.
        binding.tvSeeAllBenefits.setOnClickListener {
            isSeeAllBenefitsSelected = true
            callOnClick()
        }
    }
}
