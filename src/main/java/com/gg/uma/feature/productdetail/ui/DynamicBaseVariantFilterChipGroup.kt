/*
 * Fills a Material ChipGroup with one chip per base variant and labels each chip with the
 * variant's name or size. Each chip also gets an accessibility description that gives its position
 * in the list and the product price. setOverallCheckedListener must be called after createChip,
 * because it walks the existing children and pairs each one with the variant at the same index in
 * variantList. onMeasure replaces the group's size calculation with a left-to-right wrapping pass
 * that can stop after maxRowCount rows and can leave out a trailing overflow child.
 */
package com.gg.uma.feature.productdetail.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.children
import com.gg.uma.api.util.Utils
import com.google.android.material.chip.ChipGroup
import com.dornerel.coreui.customviews.UMAChip
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min

class DynamicBaseVariantFilterChipGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ChipGroup(context, attrs, defStyleAttr) {
    /**
     * Gets every check change from the chips wired up by setOverallCheckedListener, and stays null
     * until that call.
     */
    private var checkedListener: OverallCheckedListener? = null
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Row limit used by onMeasure; the default of Int.MAX_VALUE means no limit.
     */
    private var maxRowCount = Int.MAX_VALUE

    /**
     * Number of children left over after measuring stops, recomputed on every onMeasure pass.
     */
    private var remainingItems = 0
    private var rowCount = 0
    private var overflowChildEnabled = false
    /**
     * Kept so that setOverallCheckedListener can map a child index back to its variant.
     */
    private var variantList: List<BaseVariantDataChildList?>? = null

    private fun createChipView(): UMAChip {
        // Inflated with attachToRoot false, so the chip gets this group's layout params but is
        // added only by the explicit addView in createChip.
        val chip = inflater.inflate(R.layout.layout_dynamic_variant_filter, this, false) as UMAChip

        return chip
    }

    fun createChip(
        list: List<BaseVariantDataChildList?>?,
        maxRowCount: Int = Int.MAX_VALUE,
        productPrice: Double?,
        productPriceUnit: String?
    ) {
        // Hides the whole group when there is nothing to show, for both a null list and an empty
        // one.
        this.setVisible(!(list.isNullOrEmpty()))

        this.variantList?.toMutableList()?.clear()
        this.variantList = list
        this.maxRowCount = maxRowCount
        if (list != null){
            for ((index, value) in list.withIndex()) {
                val featureChip = createChipView()
                // The name takes priority; a null or empty name falls back to the size, and a chip
                // whose name and size are both missing gets an empty label.
                featureChip.text =
                    if (value?.name.isNullOrEmpty()) value?.size ?: "" else value?.name ?: ""
                featureChip.isChecked = value?.isVariantSelected ?: false
                // When accessibility support is on, focus is moved to the preselected chip after a
                // short delay.
                if (Utils.isAdaEnabled() && featureChip.isChecked) {
                    performAccessibilityActionForUmaChip(featureChip)
                }
                // Builds the unit suffix: a unit containing the "ea" string, matched ignoring
                // case, is replaced by the "each" text; other units are kept as they are; a null
                // or blank unit gives no suffix.
                val prodPriceUnit =
                    if (productPriceUnit.isNullOrBlank()) "" else "${featureChip.context.resources.getString(R.string.text_per)} ${if (productPriceUnit.contains(featureChip.context.resources.getString(R.string.ea), true)) featureChip.context.resources.getString(R.string.text_each) else productPriceUnit}"
                // The position reads, for example, "2 of 5" for the second of five variants, while
                // every chip gets the same product price and unit.
                featureChip.contentDescription =
                    featureChip.context.resources.getString(
                        R.string.basevariant_product_price_content_description,
                        featureChip.text,
                        "${index + 1} of ${list.size}",
                        formatDouble(productPrice),
                        prodPriceUnit
                    )
                this.addView(featureChip)
            }
        }
    }


    /**
     * Formats as US currency, so 3.5 becomes "$3.50"; a null price gives an empty string.
     */
    private fun formatDouble(number: Double?): String {
        number?.let { value ->
            return NumberFormat.getCurrencyInstance(Locale.US).format(value)
        }
        return ""
    }

    private fun performAccessibilityActionForUmaChip(umaChip : UMAChip)
    {
        // The Handler binds to the calling thread's looper, and the block runs 100 ms later, after
        // createChip has added the chip to the group.
        Handler().postDelayed({
            umaChip.requestFocus()
            umaChip.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null)
        },100)
    }

    fun setOverallCheckedListener(listener: OverallCheckedListener) {
        this.checkedListener = listener
        // Children and variantList are paired by index, so the children must have been added by
        // createChip in list order; a null variant is replaced by a default
        // BaseVariantDataChildList.
        for ((i, child) in children.withIndex()) {
            addListener(
                child,
                if (variantList?.get(i) == null) BaseVariantDataChildList() else variantList?.get(i)
                    ?: BaseVariantDataChildList()
            )
        }
    }

    private fun addListener(
        targetChip: View,
        dynamicFeatureBuy: BaseVariantDataChildList = BaseVariantDataChildList()
    ) {
        if (targetChip is UMAChip) {
            // Setting the listener replaces any earlier one on the chip, so calling this again
            // does not stack callbacks.
            targetChip.setOnCheckedChangeListener { _, isChecked ->
                if (checkedListener != null)
                    checkedListener?.onChange(
                        targetChip,
                        dynamicFeatureBuy,
                        isChecked
                    )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The inherited measurement runs first; its result is then overwritten by the
        // setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)
        val specHeightMode = MeasureSpec.getMode(heightMeasureSpec)


        var maxRight = 0
        // With an UNSPECIFIED width there is no bound, so rows never wrap.
        val maxWidth = (if (specWidthMode == MeasureSpec.AT_MOST ||
            specWidthMode == MeasureSpec.EXACTLY
        ) specWidth else Int.MAX_VALUE) - paddingRight
        var left = paddingLeft
        var top = paddingTop
        rowCount = 0
        // The overflow child, when enabled, is left out of the measured children
        val measuredCount = if (maxRowCount != 0 && overflowChildEnabled) childCount - 1 else childCount
        remainingItems = measuredCount
        var bottom = top
        for (i in 0 until measuredCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val margin = child.layoutParams
            var leftMargin = 0
            var rightMargin = 0
            if (margin is MarginLayoutParams) {
                leftMargin = margin.leftMargin
                rightMargin = margin.rightMargin
            }


            val childWidthLay = left + leftMargin + child.measuredWidth
            // A child that would cross maxWidth moves to a new row that starts lineSpacing below
            // the previous child's bottom; a single-line group never wraps.
            if (childWidthLay > maxWidth && !isSingleLine) {
                rowCount++
                // Limit the number of rows
                if (maxRowCount > 1 && maxRowCount <= rowCount) {
                    // With maxRowCount 2, the first wrap sets rowCount to 1 and measuring
                    // continues, while the second wrap sets it to 2 and stops. A limit of 1 or
                    // less sets no limit here.
                    break
                }
                left = paddingLeft
                top = bottom + lineSpacing
            }
            val rightCr = left + leftMargin + child.measuredWidth
            bottom = top + child.measuredHeight
            maxRight = Math.max(maxRight, rightCr)
            // Moves past the child, both its margins and itemSpacing to where the next chip
            // starts.
            left += leftMargin + rightMargin + child.measuredWidth + itemSpacing
            if (i == childCount - 1) {
                maxRight += rightMargin
            }
            // Children skipped as GONE or cut off by the row limit are not subtracted, so they
            // stay counted here.
            remainingItems--
        }


        // The width is the right edge of the widest row plus the right padding.
        val finalWidth = maxRight + paddingRight

        val finalHeight = bottom + paddingBottom

        setMeasuredDimension(
            getMeasuredDimension(specWidth, specWidthMode, finalWidth),
            getMeasuredDimension(specHeight, specHeightMode, finalHeight)
        )

    }

    /**
     * EXACTLY keeps the parent's size; AT_MOST caps the content size, so content of 500 under a
     * limit of 400 gives 400; UNSPECIFIED uses the content size.
     */
    private fun getMeasuredDimension(size: Int, mode: Int, childrenEdge: Int): Int {
        when (mode) {
            MeasureSpec.EXACTLY -> return size
            MeasureSpec.AT_MOST -> return min(childrenEdge, size)
            else -> return childrenEdge
        }
    }

    /**
     * A single-method callback, so a lambda can be passed to setOverallCheckedListener; it
     * receives the chip, its variant and the new checked state.
     */
    fun interface OverallCheckedListener {
        fun onChange(
            chip: UMAChip,
            baseVariantItem: BaseVariantDataChildList,
            isChecked: Boolean
        )
    }
}
