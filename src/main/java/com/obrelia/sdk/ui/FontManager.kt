/*
 * Caches Typefaces loaded from the assets fonts folder, keyed by file name, and reads a fontSrc
 * attribute from view XML to choose one. readTypeFace goes through the companion's instance, so
 * its callers share that instance's cache, which is a plain HashMap with no locking.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import com.obrelia.sdk.R

import java.util.HashMap

class FontManager private constructor() {

    private val mTypeFaceArrayMap = HashMap<String, Typeface>()

    fun getTypeface(context: Context, fontFileName: String): Typeface? {

        var typeface = mTypeFaceArrayMap[fontFileName]

        // On a cache miss the font is loaded from assets; if loading throws a RuntimeException
        // nothing is cached and null is returned, so a later call tries the load again.
        if (typeface == null)
            try {
                typeface = Typeface.createFromAsset(context.assets, FONT_FOLDER_IN_ASSETS + fontFileName)
                mTypeFaceArrayMap[fontFileName] = typeface
            } catch (re: RuntimeException) {
            }

        return typeface
    }

    companion object {
        private const val FONT_FOLDER_IN_ASSETS = "fonts/"

        private const val TAG = "FontManager"

        @JvmName("readTypeFaceExt")
        fun Context.readTypeFace(attrs: AttributeSet): Typeface? = readTypeFace(this, attrs)

        fun readTypeFace(context: Context, attrs: AttributeSet): Typeface? {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Fonts)
            val cnt = typedArray.indexCount
            var fontFileName: String? = null
            for (i in 0 until cnt) {
                val attr = typedArray.getIndex(i)
                if (R.styleable.Fonts_fontSrc == attr) {
                    fontFileName = typedArray.getString(attr)
                }
            }
            typedArray.recycle()
            // Without fontSrc the result is Typeface.DEFAULT, whereas a named font that fails to
            // load gives null.
            return if (fontFileName != null) instance.getTypeface(context, fontFileName) else Typeface.DEFAULT
        }

        var instance: FontManager = FontManager()
    }
}
