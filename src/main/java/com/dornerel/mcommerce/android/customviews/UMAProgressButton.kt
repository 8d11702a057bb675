/*
 * Shows a label that gives way to a Lottie progress animation while loading, with clicks blocked
 * meanwhile. Inflation reads the initial text, color, enabled and loading state, and the animation
 * from XML attributes. Later changes go through setLoading, setText, setTextColor and isEnabled.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.dornerel.mcommerce.android.R

class UMAProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val buttonTextView: TextView
    private val progressBar: LottieAnimationView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_progress_button, this, true)
        buttonTextView = view.findViewById(R.id.button_text)
        progressBar = view.findViewById(R.id.progress_indicator)
        // Runs after both views are found, since loadAttr writes to them.
        loadAttr(attrs, defStyleAttr)
    }

    private fun loadAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        // Values below are read by index into the UMAProgressButton styleable array, so they
        // follow its attribute order, and missing attributes take the given defaults.
        val attributes =
            getContext().obtainStyledAttributes(
                attrs,
                R.styleable.UMAProgressButton,
                defStyleAttr,
                0
            )

        // Retrieve custom attributes
        val btnText = attributes.getString(2)
        val btnLoading =
            attributes.getBoolean(1, false)
        val btnEnabled =
            attributes.getBoolean(0, true)
        val lottieAnimation = attributes.getResourceId(4, R.raw.spinner)
        val buttonTextColor =  attributes.getResourceId(3, R.color.uma_white)
        // The typed array must not be used after this.
        attributes.recycle()

        // Calls the overridden setEnabled, which also updates the text view.
        isEnabled = btnEnabled //It is for parent container.
        buttonTextView.isEnabled = btnEnabled//This is for TextView and then Text decide color
        setText(btnText)
        setTextColor(buttonTextColor)
        progressBar.setAnimation(lottieAnimation)
        // Tints every layer of the animation white via changeLayersColor.
        progressBar.changeLayersColor(R.color.white)
        setLoading(btnLoading)
    }

    fun setLoading(isLoading: Boolean) {
        // Click handling stays off for as long as loading lasts.
        this.isClickable = !isLoading
        if (isLoading) {
            buttonTextView.visibility = GONE
            progressBar.visibility = VISIBLE
        } else {
            buttonTextView.visibility = VISIBLE
            progressBar.visibility = GONE
        }
    }

    fun setText(text: String?) {
        buttonTextView.text = text
    }

    fun setTextColor(@ColorRes color: Int) {
        buttonTextView.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Keeps the label's enabled state, and with it its color, matching the container.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        buttonTextView.isEnabled = enabled
    }
}
