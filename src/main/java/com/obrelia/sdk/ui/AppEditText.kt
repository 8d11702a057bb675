/*
 * An edit field that takes its typeface from XML attributes when inflated. When a main screen
 * configuration is already loaded, it also uses the branding's primary text colour. That colour is
 * stored without "#", which is prefixed before parsing.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.obrelia.sdk.ui.FontManager.Companion.readTypeFace

open class AppEditText(aContext: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(aContext, attrs) {

    init {
        attrs?.let {
            typeface = context.applicationContext.readTypeFace(it)
        }

        configurationManager.mainScreenConfiguration?.branding?.clientBranding?.primaryTextColor?.let {
            setTextColor(Color.parseColor("#$it"))
        }
    }
}
