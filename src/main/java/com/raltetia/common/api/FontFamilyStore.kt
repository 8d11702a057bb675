package com.raltetia.common.api

import android.graphics.Typeface
import java.lang.ref.WeakReference

/**
 * The fonts a layout can name: typefaces the partner passes with execute and font files found at
 * init.
 */
interface FontFamilyStore {
    fun setPartnerTypefaceMap(typefaces: Map<String, WeakReference<Typeface>>?)
}
