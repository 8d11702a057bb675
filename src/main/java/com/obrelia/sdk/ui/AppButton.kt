/*
 * A button whose typeface comes from its XML attributes and whose background and text colours come
 * from the client branding. Each of these is applied only when present.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.obrelia.sdk.ui.FontManager.Companion.readTypeFace

open class AppButton(aContext: Context, attrs: AttributeSet? = null) :
    AppCompatButton(aContext, attrs) {

    init {
        // Buttons built in code without attributes keep the default typeface.
        attrs?.let {
            typeface = context.applicationContext.readTypeFace(it)
        }

        // Read once at construction, like the other branded views. Colours are stored without
        // '#', e.g. "1A2B3C" becomes "#1A2B3C".
        configurationManager.mainScreenConfiguration?.branding?.clientBranding?.let { clientBranding ->
            clientBranding.buttonColor?.let {
                // Color.parseColor throws IllegalArgumentException for a string it can't read, and
                // that exception leaves the constructor.
                setBackgroundColor(Color.parseColor("#$it"))
            }
            clientBranding.buttonTextColor?.let {
                setTextColor(Color.parseColor("#$it"))
            }
        }
    }
}
