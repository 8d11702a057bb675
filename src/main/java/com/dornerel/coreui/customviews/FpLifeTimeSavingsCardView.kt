/*
 * Compound card that inflates a data-bound layout into itself and exposes setters for a title, two
 * value and description pairs, and content descriptions for the two values. Construction first
 * inflates the layout and then applies text appearances taken from XML attributes, because the
 * styling works on the inflated child views. Every setter writes directly to a binding field, and
 * showOnlyTitle can hide the time-savings group.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.FpLifetimeSavingsCardBinding

class FpLifeTimeSavingsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; every setter and the attribute styling read through it.
     */
    private val binding: FpLifetimeSavingsCardBinding

    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true adds the inflated views as children of this layout; this must happen
        // before applyCustomAttributes, which styles those children.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fp_lifetime_savings_card,
            this,
            true
        )
        applyCustomAttributes(attrs)

    }

    /**
     * With null attrs, as when the view is built in code, no styling is applied; an attribute
     * missing from XML yields resource id 0 from getResourceId, and that 0 is passed to
     * setTextAppearance.
     */
    private fun applyCustomAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.FpLifeTimeSavingsCardView)

            binding.title.setTextAppearance(typedArray.getResourceId(R.styleable.FpLifeTimeSavingsCardView_titleTextStyle, 0))
            binding.tvLifeSavingsValue.setTextAppearance(typedArray.getResourceId(R.styleable.FpLifeTimeSavingsCardView_lifeSavingsValueStyle, 0))
            binding.tvLifeSavingsDesc.setTextAppearance(typedArray.getResourceId(R.styleable.FpLifeTimeSavingsCardView_lifeSavingsDescStyle, 0))
            binding.tvTimeSavingsValue.setTextAppearance(typedArray.getResourceId(R.styleable.FpLifeTimeSavingsCardView_timeSavingsValueStyle, 0))
            binding.tvTimeSavingsDesc.setTextAppearance(typedArray.getResourceId(R.styleable.FpLifeTimeSavingsCardView_timeSavingsDescStyle, 0))
            // The TypedArray is recycled only after all five reads are done.
            typedArray.recycle()
        }
    }

    fun setTitleText(title: String?) {
        binding.title.text = title
    }
    fun setLifeSavingsValue(value: String?) {
        binding.tvLifeSavingsValue.text = value
    }
    fun setLifeSavingsDesc(desc: String?) {
        binding.tvLifeSavingsDesc.text = desc
    }
    fun setTimeSavingsValue(value: String?) {
        binding.tvTimeSavingsValue.text = value
    }
    fun setTimeSavingsDesc(desc: String?) {
        binding.tvTimeSavingsDesc.text = desc
    }

    fun setLifeSavingsValueContentDesc(value: String?) {
        binding.tvLifeSavingsValue.contentDescription = value
    }

    fun setTimeSavingsValueContentDesc(value: String?) {
        binding.tvTimeSavingsValue.contentDescription = value
    }

    /**
     * Only true hides the group; false or null leave visibility unchanged, so nothing here shows
     * the group again once it is hidden.
     */
    fun showOnlyTitle(show: Boolean?){
        if (show == true)
            binding.timeSavingsGroup.visibility = View.GONE
    }
}
