package com.gg.uma.extension

import android.content.res.Resources

/**
 * Both use system density and truncate. At density 2.0, 100.px is 200 and 3.dp is 1.
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/*
 * Call forms of the same conversions, as Kotlin callers write them: 16.getPx(), 0.getDp() and
 * getPx(16). JVM names differ from the property getters above.
 */
@JvmName("intGetPx")
fun Int.getPx(): Int = px

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

@JvmName("getPxOf")
fun getPx(value: Int): Int = value.px
