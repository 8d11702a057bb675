/*
 * A text view that colours itself from the client branding according to a WidgetType. On inflation
 * it takes its typeface from the attributes. Only when a configuration with client branding is
 * loaded does it also read a WidgetType from those attributes and style itself. After that,
 * callers change the look through setWidgetStyle. Colours are read from configurationManager each
 * time a style is applied, so the configuration current at that moment decides the result.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.obrelia.sdk.R
import com.obrelia.sdk.ui.FontManager.Companion.readTypeFace

open class AppTextView(val aContext: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(aContext, attrs) {

    /**
     * Holds the last applied type; it stays null until it is set from attributes or by
     * setWidgetStyle.
     */
    var widgetType: WidgetType? = null

    init {
        attrs?.let {
            typeface = context.applicationContext.readTypeFace(it)
        }

        configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
            mainScreenConfiguration.branding?.clientBranding?.let {
                // A view created in code without attributes gets no widget type and no branding
                // colours here.
                attrs?.let {
                    widgetType = context.applicationContext.getWidgetTypeFromStyles(it)
                    setWidgetStyleInternal(widgetType)
                }
            }
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun setWidgetStyleInternal(widgetType: WidgetType?) {
        configurationManager.mainScreenConfiguration?.branding?.clientBranding?.let {
            when (widgetType) {
                // A WARNING widget with no error colour configured keeps whatever text colour it
                // already had.
                WidgetType.WARNING -> it.errorTextColor?.let { errorColor ->
                    setTextColor(
                        Color.parseColor(
                            "#$errorColor"
                        )
                    )
                }
                WidgetType.HINT -> {
                    // Hint colour, then primary text colour, then the default hint colour
                    it.hintTextColor?.let { hintColor ->
                        setTextColor(Color.parseColor("#$hintColor"))
                        // This return leaves the whole method, so the primary and default
                        // fallbacks below are skipped once a hint colour is applied.
                        return
                    }

                    this as AppTextView
                    it.primaryTextColor?.let { primaryColor ->
                        setTextColor(Color.parseColor("#$primaryColor"))
                        return
                    }

                    setTextColor(ContextCompat.getColor(aContext, R.color.hint_color))
                }
                // Without a primary colour, a TITLE falls back to the hint colour resource. Its
                // background is set separately, and only when titleBgColor exists.
                WidgetType.TITLE -> {
                    if (it.primaryTextColor != null) {
                        setTextColor(Color.parseColor("#${it.primaryTextColor}"))
                    } else {
                        this as AppTextView
                        setTextColor(ContextCompat.getColor(aContext, R.color.hint_color))
                    }

                    it.titleBgColor?.let { titleBg ->
                        setBackgroundColor(Color.parseColor("#$titleBg"))
                    }
                }
                else -> it.primaryTextColor?.let { primaryTextColor ->
                    setTextColor(Color.parseColor("#$primaryTextColor"))
                    // Other types clear any background, for example one left by an earlier TITLE
                    // style, but only when a primary text colour is configured.
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    open fun setWidgetStyle(type: WidgetType) {
        // Repeating the current type does nothing, so calling again with the same type does not
        // pick up branding changes.
        if (this.widgetType == type) {
            return
        }

        this.widgetType = type
        setWidgetStyleInternal(type)
    }
}
