/*
 * Inflates the progress indicator layout into itself with umaProgressIndicatorDialog as the
 * default style and stores umaShow in show. The value is true when the attribute is absent, false
 * when no AttributeSet is given, and the default style is not consulted because the lookup passes
 * 0 for both defaults.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

class UMAProgressDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0, R.style.umaProgressIndicatorDialog) {

    var show: Boolean = false

    init {
        setupLayout()
        readAttributes(attrs)
    }

    private fun setupLayout() {
        LayoutInflater.from(context).inflate(R.layout.uma_layout_progress_indicator, this, true)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let { attributeSet ->
            val ta =
                context.obtainStyledAttributes(attributeSet, R.styleable.UMAProgressDialog, 0, 0)
            show = ta.getBoolean(R.styleable.UMAProgressDialog_umaShow, true)
            ta.recycle()
        }
    }
}
