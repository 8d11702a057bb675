/*
 * Renders a product price as styled text: a bold price with an optional unit, optional "approx"
 * and "starting at" labels, a struck-through original price when that exceeds the current price,
 * and an optional weight line, plus one spoken summary for screen readers. Binding adapters and
 * property setters feed values in. Each content setter re-runs formatTextViews, which rebuilds
 * spans and visibility, and then layoutContentDescription, which rebuilds the accessibility text;
 * size setters re-run only formatTextViewFontSizes. The formatting passes do nothing until init
 * has read every styled attribute and set isInitialized, after which init runs all three once.
 */
package com.dornerel.mcommerce.android.customviews

import android.view.View
import androidx.databinding.BindingAdapter
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProductPriceLayoutBinding
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.font
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.strike
import java.text.NumberFormat
import java.util.Locale

/**
 * Each value adapter here only forwards the bound value to the matching property, whose setter
 * then reformats the view; binding a null price hides the price text.
 */
@BindingAdapter("app:price")
fun bindPrice(view: ProductPriceView, value: Double?) {
    view.price = value
}

@BindingAdapter("app:originalPrice")
fun bindOriginalPrice(view: ProductPriceView, value: Double?) {
    view.originalPrice = value
}

@BindingAdapter("app:priceUnit")
fun bindPriceUnit(view: ProductPriceView, value: String?) {
    view.priceUnit = value
}

/**
 * Maps the bound Boolean to VISIBLE or GONE, so a hidden label gives up its space.
 */
@BindingAdapter("app:approxLabelVisibility")
fun setVisibility(view: ProductPriceView, value: Boolean) {
    view.approxLabelVisibility = if (value) View.VISIBLE else View.GONE
}

@BindingAdapter("app:startingAtLabelVisibility")
fun setStartingAtVisibility(view: ProductPriceView, value: Boolean) {
    view.startingAtLabelVisibility = if (value) View.VISIBLE else View.GONE
}

/**
 * Drives the same property as approxLabelVisibility, but false maps to INVISIBLE, so the label
 * keeps its space and the price does not shift when it hides.
 */
@BindingAdapter("app:approxLabelVisibility_Inv")
fun setInvisible(view: ProductPriceView, value: Boolean) {
    view.approxLabelVisibility = if (value) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("app:priceViewGravity")
fun setPriceViewGravity(view: ProductPriceView, gravity: Int) {
    view.setPriceGravity(gravity)
}

class ProductPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * init picks the value by indexing values() with an integer attribute, so the order of these
     * constants is part of the XML contract; only LEFT changes the layout constraints.
     */
    enum class ApproxLabelPosition {
        TOP,
        LEFT
    }

    /**
     * Read only by changeApproxTextConstraints, so it has an effect only when the position is
     * LEFT.
     */
    enum class ApproxLabelAlignment {
        CENTER_ALIGN,
        BASE_ALIGN
    }

    companion object {
        private const val DEFAULT_ORIGINAL_PRICE_FONT_FAMILY = "sans-serif-light"
    }

    /**
     * Content setters run formatTextViews before layoutContentDescription; the order matters
     * because the second reads the per-weight content description that the first sets.
     */
    var showPricePerWeight: Boolean = false
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    /**
     * Colour setters skip layoutContentDescription because the spoken text does not depend on
     * colours.
     */
    var priceColor: Int = 0
        set(value) {
            field = value
            formatTextViews()
        }

    /**
     * Applied to the label only while a non-zero price is shown; the zero-price path hides the
     * label whatever this holds.
     */
    var approxLabelVisibility = View.INVISIBLE
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    var startingAtLabelVisibility = View.GONE
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    var approxLabelText: String? = ""
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    var showApproxLabelLowerCase: Boolean = false
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    /**
     * Stays null until init reads the attribute; any value other than LEFT leaves the constraints
     * from the layout file untouched.
     */
    var approxLabelPosition: ApproxLabelPosition? = null
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }
    var approxLabelAlignment: ApproxLabelAlignment? = ApproxLabelAlignment.BASE_ALIGN
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    /**
     * Both null and 0.0 count as "no price": formatTextViews hides the price, label and weight
     * views, and init stores 0.0 when the attribute is missing.
     */
    var price: Double? = null
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    /**
     * Treated as a promotion only when it is strictly greater than price, with null read as 0.0;
     * an equal or lower value is ignored.
     */
    var originalPrice: Double? = null
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    var priceUnit: String? = null
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    var weight: String? = null
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    var weightDescription: String? = null
        set(value) {
            field = value
            formatTextViews()
            layoutContentDescription()
        }

    var promoPriceColor: Int = 0
        set(value) {
            field = value
            formatTextViews()
        }

    var approxLabelColor: Int = 0
        set(value) {
            field = value
            formatTextViews()
        }

    var originalPriceColor: Int = 0
        set(value) {
            field = value
            formatTextViews()
        }

    /**
     * Size values are pixels; 0, the default, means the size is left as the layout defines it.
     */
    var maxSize: Int = 0
        set(value) {
            field = value
            formatTextViewFontSizes()
        }

    var minSize: Int = 0
        set(value) {
            field = value
            formatTextViewFontSizes()
        }

    var stepSizeGranularity: Int = 0
        set(value) {
            field = value
            formatTextViewFontSizes()
        }

    var approxFontSize: Int = 0
        set(value) {
            field = value
            formatTextViewFontSizes()
        }

    var defaultFontSize: Int = 0
        set(value) {
            field = value
            formatTextViewFontSizes()
        }

    var originalPriceTextSize: Int = 0
        set(value) {
            field = value
            formatTextViewFontSizes()
        }

    /**
     * Only true has an effect; setting false afterwards does not restore the margins that
     * removePricePadding cleared.
     */
    var removePadding: Boolean = false
        set(value) {
            field = value
            if (value) removePricePadding()
        }

    /**
     * Keeps formatTextViews and formatTextViewFontSizes from running on partial state while init
     * assigns properties one by one.
     */
    private var isInitialized: Boolean = false
    private var binding: ProductPriceLayoutBinding

    init {
        // Inflation must come first: layoutContentDescription has no isInitialized guard, so every
        // setter call below already reads the bound views.
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.product_price_layout, this, true)
        // Values are read by index into the ProductPriceView styleable array; the array is
        // recycled only after the last read at the end of init.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ProductPriceView, 0, 0)
        showPricePerWeight = attributes.getBoolean(16, false)
        showApproxLabelLowerCase = attributes.getBoolean(15, false)
        // A missing attribute yields 0.0 rather than null, which formatTextViews treats as "no
        // price".
        price = attributes.getFloat(10, 0f).toDouble()
        originalPrice = attributes.getFloat(7, 0f).toDouble()
        priceUnit = attributes.getString(12)
        weight = attributes.getString(19)
        weightDescription = attributes.getString(20)
        priceColor = attributes.getColor(11, context.getColor(android.R.color.black))
        promoPriceColor = attributes.getColor(13, context.getColor(android.R.color.black))
        originalPriceColor = attributes.getColor(8, context.getColor(android.R.color.black))
        approxLabelColor = attributes.getColor(2, context.getColor(android.R.color.black))
        minSize = attributes.getDimensionPixelSize(6, 0)
        maxSize = attributes.getDimensionPixelSize(5, 0)
        stepSizeGranularity = attributes.getDimensionPixelSize(17, 0)
        approxFontSize = attributes.getDimensionPixelSize(0, 0)
        defaultFontSize = attributes.getDimensionPixelSize(18, 0)
        originalPriceTextSize = attributes.getDimensionPixelSize(9, 0)
        removePadding = attributes.getBoolean(14, false)
        val labelVal = attributes.getString(4)
        // A missing or empty attribute falls back to the string resource, so the label text is not
        // empty after init.
        approxLabelText = if (labelVal.isNullOrEmpty()) context.getString(R.string.product_price_view_approx) else labelVal
        // The attribute must hold a valid ordinal (0 or 1 for both enums), otherwise the array
        // lookup throws.
        approxLabelPosition = ApproxLabelPosition.values()[attributes.getInteger(3, ApproxLabelPosition.TOP.ordinal)]
        approxLabelAlignment = ApproxLabelAlignment.values()[attributes.getInteger(1, ApproxLabelAlignment.BASE_ALIGN.ordinal)]
        // The setters above skipped formatting while the flag was false, so each pass is run
        // explicitly here once.
        isInitialized = true
        formatTextViewFontSizes()
        formatTextViews()
        layoutContentDescription()
        attributes.recycle()
    }

    private fun formatTextViewFontSizes() {
        if (isInitialized) {
            // Auto-sizing is set only when all three values are positive and max exceeds min; for
            // example min 12, max 24, step 2 lets the price text shrink from 24 px to 12 px in 2
            // px steps.
            if (minSize > 0 && maxSize > 0 && stepSizeGranularity > 0) {
                if (maxSize > minSize) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        binding.productPrice,
                        minSize,
                        maxSize,
                        stepSizeGranularity,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                }
            }
            // The price view may have auto-sizing configured just above before this fixed default
            // size is applied.
            if (approxFontSize > 0) {
                binding.productApprox.setTextSize(TypedValue.COMPLEX_UNIT_PX, approxFontSize.toFloat())
            }
            if (defaultFontSize > 0) {
                binding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultFontSize.toFloat())
            }
        }
    }

    /**
     * Rebuilds the price, label and weight text and their visibility from the current properties.
     */
    private fun formatTextViews() {
        if (isInitialized) {
            // The "starting at" label is not touched on this path, so it keeps whatever visibility
            // it had.
            if ((price ?: 0.0) == 0.0) {
                binding.productPrice.visibility = View.INVISIBLE
                binding.productApprox.visibility = View.INVISIBLE
                binding.pricePerWeight.visibility = View.GONE
            } else {
                // Runs on every pass while the position is LEFT; the constraints it sets are the
                // same each time.
                if (approxLabelPosition == ApproxLabelPosition.LEFT) {
                    changeApproxTextConstraints()
                }
                val promoPriceString = formatPromoPrice()
                // The price string is bolded here and coloured later, once the branch below
                // decides whether promo or regular colouring applies.
                var promoPrice: SpannableString? = promoPriceString.asSpannableString()?.bold()
                var pricePerWeight: SpannableString? = formatWeight().asSpannableString()
                binding.productPrice.visibility = View.VISIBLE
                binding.productApprox.visibility = approxLabelVisibility
                binding.txtStarting.visibility = startingAtLabelVisibility
                // Lower-case mode shows the text as given, in lower case; otherwise a period is
                // appended and it is upper-cased, so "approx" becomes "APPROX.".
                binding.productApprox.text = if (showApproxLabelLowerCase) approxLabelText.toString().lowercase(Locale.getDefault()).asSpannableString().font(ResourcesCompat.getFont(context, R.font.nunito_sans_regular))
                else (approxLabelText + ".").uppercase(Locale.getDefault())
                    .asSpannableString().font(ResourcesCompat.getFont(context, R.font.nunito_sans_regular))
                val desc = weightDescription?.trim()?.toString()
                // An all-blank description becomes "", which makes layoutContentDescription mark
                // the weight view as not focusable.
                binding.pricePerWeight.contentDescription = if (desc?.isNotEmpty() == true) weightDescription else ""
                var strikeThru: SpannableString? = null
                // Example: price 2.99 and original 3.49 take this branch, with the original
                // formatted "$3.49", struck through and coloured; original 2.99 with price 2.99
                // does not.
                if ((originalPrice ?: 0.0) > (price ?: 0.0)) {
                    strikeThru = formatDouble(originalPrice).strike()?.font(ResourcesCompat.getFont(context, R.font.nunito_sans_regular))?.foregroundColor(originalPriceColor)
                    if (originalPriceTextSize > 0) {
                        strikeThru = strikeThru?.absoluteSize(originalPriceTextSize, false)
                    }
                    if (showPricePerWeight) {
                        // With a unit, the line reads e.g. "$3.49  (2 lb)", and the weight view is
                        // shown even when weight is empty, because it still carries the struck
                        // price.
                        if (!priceUnit.isNullOrBlank()) {
                            // The struck-through original price moves next to the weight line
                            promoPrice = promoPrice?.foregroundColor(promoPriceColor)
                            pricePerWeight = strikeThru?.foregroundColor(originalPriceColor)?.plus("  ")?.plus(pricePerWeight ?: SpannableString(""))
                            binding.pricePerWeight.visibility = View.VISIBLE
                        } else {
                            // Without a unit the struck price follows the current one on the same
                            // line, as "$2.99  $3.49".
                            promoPrice = promoPrice?.foregroundColor(promoPriceColor)?.plus("  ")?.plus(strikeThru ?: SpannableString(""))
                            binding.pricePerWeight.visibility = if (weight.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                        binding.pricePerWeight.text = pricePerWeight
                    } else {
                        promoPrice = promoPrice?.foregroundColor(promoPriceColor)?.plus("  ")?.plus(strikeThru ?: SpannableString(""))
                        binding.pricePerWeight.visibility = View.GONE
                    }
                    binding.productPrice.text = promoPrice
                    binding.productPrice.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
                    binding.productApprox.setTextColor(approxLabelColor)
                } else {
                    // The non-promo path uses priceColor, whereas the promo paths above use
                    // promoPriceColor.
                    promoPrice = promoPrice?.foregroundColor(priceColor)
                    binding.productPrice.text = promoPrice
                    binding.productPrice.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
                    binding.productApprox.setTextColor(approxLabelColor)
                    if (showPricePerWeight) {
                        binding.pricePerWeight.text = pricePerWeight
                        // The weight line appears only when weight is non-empty, so a blank weight
                        // never shows an empty pair of parentheses.
                        binding.pricePerWeight.visibility = if (weight.isNullOrEmpty()) View.GONE else View.VISIBLE
                    } else {
                        binding.pricePerWeight.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Sets the start margin of the price, "starting at" and approx views to the zero_margin
     * dimension.
     */
    private fun removePricePadding() {
        val priceParams = binding.productPrice.layoutParams as LayoutParams
        priceParams.marginStart = resources.getDimensionPixelOffset(R.dimen.zero_margin)
        // The params are reassigned so the view picks up the changed margin.
        binding.productPrice.layoutParams = priceParams
        val txtStartParams = binding.txtStarting.layoutParams as LayoutParams
        txtStartParams.marginStart = resources.getDimensionPixelOffset(R.dimen.zero_margin)
        binding.txtStarting.layoutParams = txtStartParams
        val approxParams = binding.productApprox.layoutParams as LayoutParams
        approxParams.marginStart = resources.getDimensionPixelOffset(R.dimen.zero_margin)
        binding.productApprox.layoutParams = approxParams
    }

    /**
     * Builds the accessibility text for the price container and sets focusability of the weight
     * line; formatTextViews must already have set the weight view's description.
     */
    private fun layoutContentDescription() {
        val showPromoPrice = (originalPrice ?: 0.0) > (price ?: 0.0)
        // A new delegate is installed on every call; it puts the "starting at" label ahead of the
        // price container in screen-reader traversal.
        ViewCompat.setAccessibilityDelegate(
            binding.txtStarting,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    info.setTraversalBefore(binding.productPriceContainer)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
        // The description is set only while the label is visible and is not cleared when it hides
        // again.
        if (startingAtLabelVisibility == View.VISIBLE) {
            binding.txtStarting.contentDescription = context.resources.getString(R.string.text_starting_at)
        }
        // The format string takes five parts: promo word, long approx word, price, unit phrase and
        // original-price phrase, with any part that does not apply passed as "". A unit containing
        // "ea" in any case is spoken with the "each" string after the "per" string; any other
        // non-blank unit is spoken as given.
        binding.productPriceContainer.contentDescription = resources.getString(
            R.string.product_price_view_content_description,
            if (showPromoPrice) context.resources.getString(R.string.product_price_view_promo) else "",
            if (approxLabelVisibility == View.VISIBLE) context.resources.getString(R.string.product_price_view_approx_long) else "",
            formatDouble(price),
            if (priceUnit?.isNotBlank() == true) context.resources.getString(R.string.text_per) + " " + if (priceUnit?.contains("ea", true) == true) context.resources.getString(R.string.text_each) else priceUnit else "",
            if (showPromoPrice) context.resources.getString(R.string.product_price_view_original, formatDouble(originalPrice)) else ""
        )
        // The weight line is focusable for screen readers only when formatTextViews gave it a
        // non-blank description.
        if (!binding.pricePerWeight.contentDescription.isNullOrEmpty()) {
            binding.pricePerWeight.isFocusable = true
            binding.pricePerWeight.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            binding.pricePerWeight.isFocusable = false
            binding.pricePerWeight.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Example: price 2.99 and unit "lb" give "$2.99 lb"; a blank unit gives "$2.99".
     */
    private fun formatPromoPrice(): String {
        var per: String = ""
        if (!priceUnit.isNullOrBlank()) {
            per = " $priceUnit"
        }
        return formatDouble(price) + per
    }

    /**
     * Example: "2 lb" becomes "(2 lb)"; a null or blank weight gives "".
     */
    private fun formatWeight(): String {
        var weightStr: String = ""
        if (!weight.isNullOrBlank()) {
            weightStr = "($weight)"
        }
        return weightStr
    }

    /**
     * Always formats as US currency whatever the device locale, so 1234.5 becomes "$1,234.50";
     * null gives "".
     */
    private fun formatDouble(double: Double?): String {
        return if (double != null) NumberFormat.getCurrencyInstance(Locale.US).format(double.toDouble()) else ""
    }

    /**
     * Re-constrains the price and the approx label when the approx label is positioned to the left.
     */
    private fun changeApproxTextConstraints() {
        val constraintSet = ConstraintSet()
        // Cloning the current constraints keeps every connection not redefined below.
        constraintSet.clone(binding.productPriceContainer)
        // Both LEFT/RIGHT and START/END are set so the price follows the label in either layout
        // direction.
        constraintSet.connect(binding.productPrice.id, ConstraintSet.LEFT, binding.productApprox.id, ConstraintSet.RIGHT)
        constraintSet.connect(binding.productPrice.id, ConstraintSet.START, binding.productApprox.id, ConstraintSet.END)
        constraintSet.connect(binding.productPrice.id, ConstraintSet.TOP, binding.productPriceContainer.id, ConstraintSet.TOP)
        // CENTER_ALIGN ties the label to the container bottom; any other value, null included,
        // aligns its baseline with the price text.
        if (approxLabelAlignment == ApproxLabelAlignment.CENTER_ALIGN) {
            constraintSet.connect(binding.productApprox.id, ConstraintSet.BOTTOM, binding.productPriceContainer.id, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(binding.productApprox.id, ConstraintSet.BASELINE, binding.productPrice.id, ConstraintSet.BASELINE)
        }

        if (approxLabelVisibility == View.VISIBLE) {
            // Indents the weight line to start under the label, so it lines up with the label
            // rather than with the price.
            constraintSet.connect(binding.pricePerWeight.id, ConstraintSet.START, binding.productApprox.id, ConstraintSet.START)
        }
        constraintSet.applyTo(binding.productPriceContainer)
        // These param changes are made after applyTo and are not reassigned to the view.
        if (approxLabelVisibility == View.VISIBLE) {
            val priceParams = binding.productPrice.layoutParams as LayoutParams
            priceParams.width = context.resources.getDimensionPixelSize(R.dimen.zero_width)
            priceParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.margin_5)
        }
    }

    /**
     * Exposes the approx label view so callers can style or query it directly.
     */
    val priceApproxLabel: AppCompatTextView
        get() = binding.productApprox

    /**
     * Sets the gravity of the price text inside its own view.
     */
    fun setPriceGravity(gravity: Int) {
        binding?.productPrice?.gravity = gravity
    }
}
