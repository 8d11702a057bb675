package com.gg.uma.util

import android.content.Context
import android.content.res.Resources

/**
 * Screen size in pixels, read from the context's resources (or the system's when there is no
 * context), as dialogs and carousels size themselves by it.
 */
object DisplayUtil {

    @JvmStatic
    @JvmOverloads
    fun getDeviceWidth(context: Context? = null): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun getDeviceHeight(context: Context? = null): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
}
