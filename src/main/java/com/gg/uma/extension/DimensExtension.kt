package com.gg.uma.extension

import android.content.res.Resources

/**
 * Both use system density and truncate. At density 2.0, 100.px is 200 and 3.dp is 1.
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
