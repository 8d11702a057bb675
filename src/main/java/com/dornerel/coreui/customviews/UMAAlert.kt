/*
 * An alert view that inflates the core_ui_uma_alert layout into itself and pads its message
 * vertically. It fills the message from the android:text attribute, and either setText overload
 * replaces it later. Inflation and the alertMessageView lookup happen in init, so the field is set
 * before any caller can reach it.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

class UMAAlert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var alertMessageView: TextView

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        // The layout is inflated whether or not attributes are given, so alertMessageView is
        // always assigned before setText is called.
        attrs.let {
            val inflater = LayoutInflater.from(context)
            inflater.inflate(
                R.layout.core_ui_uma_alert,
                this
            )
            // This lookup only works after the inflate above, which attaches the layout to this
            // view.
            alertMessageView = findViewById(R.id.alert_message)
            //Add spacing above and below the message
            val heightDifference = resources.getDimensionPixelOffset(R.dimen.margin_16)
            // Horizontal padding is set to 0 here, which overrides any left or right padding the
            // layout gives the message.
            alertMessageView.setPadding(0, heightDifference, 0, heightDifference)

            val typedArray: TypedArray =
                context.obtainStyledAttributes(it, R.styleable.UMAAlert)
            // If android:text is absent, the message is empty rather than null.
            alertMessageView.text = typedArray.getString(R.styleable.UMAAlert_android_text) ?: ""

            // The TypedArray must be recycled after the last read, so no value can be taken from
            // it past this line.
            typedArray.recycle()
        }
    }

    /**
     * There are two overloads: String calls resolve to this one and other CharSequence values to
     * the next. Both replace the message text.
     */
    fun setText(text: String) {
        alertMessageView.text = text
    }

    fun setText(text: CharSequence) {
        alertMessageView.text = text
    }
}
