/*
 * Builds a tag badge: a ConstraintLayout that inflates the uma_tag_badge binding and pads its text
 * view on each side from attributes, falling back to dimension resources. color_2 and textColor
 * hold the badge background and text colors. updateView applies them, and it runs on inflation and
 * after each color setter. The binding exists only when attributes were supplied, so every
 * accessor and setter depends on readAttributes having taken that path.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaTagBadgeBinding

class UMATagBadgeView : ConstraintLayout {

    private lateinit var binding: UmaTagBadgeBinding
    /**
     * These defaults are set before the constructor body runs, so the first updateView call in
     * readAttributes already applies them.
     */
    private var color_2 = ContextCompat.getColor(context, R.color.uma_primary_1)
    private var textColor = ContextCompat.getColor(context, R.color.uma_black)


    /**
     * The Context-only constructor passes null attrs, so nothing is inflated and binding stays
     * uninitialized.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    /**
     * Returns Unit after inflating and styling, or null when attrs is null, so a caller can tell
     * whether binding was set.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?): Unit? {
        if (attrs != null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.uma_tag_badge,
                this,
                true
            )

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UMATagBadgeView)

            // The fallbacks come from dimension resources and are used for any side whose
            // attribute is missing.
            val tagTextPaddingVertical = getDimension(R.dimen.padding_1)
            val tagTextPaddingHorizontal = getDimension(R.dimen.margin_4)

            val tagTextPaddingLeft = typedArray.getDimensionPixelOffset(
                R.styleable.UMATagBadgeView_tagTextPaddingLeft,
                tagTextPaddingHorizontal
            )
            val tagTextPaddingRight = typedArray.getDimensionPixelOffset(
                R.styleable.UMATagBadgeView_tagTextPaddingRight,
                tagTextPaddingHorizontal
            )
            val tagTextPaddingTop = typedArray.getDimensionPixelOffset(
                R.styleable.UMATagBadgeView_tagTextPaddingTop,
                tagTextPaddingVertical
            )
            val tagTextPaddingBottom = typedArray.getDimensionPixelOffset(
                R.styleable.UMATagBadgeView_tagTextPaddingBottom,
                tagTextPaddingVertical
            )

            // The padding goes on the inner text view, so the colored background set by updateView
            // includes it.
            binding.umaTagBadgeText.setPadding(
                tagTextPaddingLeft,
                tagTextPaddingTop,
                tagTextPaddingRight,
                tagTextPaddingBottom
            )

            // The typed array is recycled only after all four padding values have been read from
            // it.
            typedArray.recycle()

            updateView()
            return Unit
        }
        return null
    }

    private fun getDimension(dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }

    fun setTagText(tagText: String) {
        binding.umaTagBadgeText.text = tagText
        binding.umaTagBadgeText.requestLayout()
    }

    fun getTagText(): CharSequence {
        return binding.umaTagBadgeText.text
    }

    fun getTagTextView(): AppCompatTextView {
        return binding.umaTagBadgeText as AppCompatTextView
    }

    /**
     * The color fills the text view's background, not the layout itself, and takes effect at once
     * through updateView.
     */
    fun setTagColor(tagColor: Int) {
        this.color_2 = tagColor
        updateView()
    }

    fun setTagTextColor(tagTextColor: Int) {
        this.textColor = tagTextColor
        updateView()
    }

    private fun updateView() {
        binding.umaTagBadgeText.setBackgroundColor(this.color_2)
        binding.umaTagBadgeText.setTextColor(this.textColor)
    }
}
