/*
 * One day's hours: a nullable list of open intervals plus a closed flag.
 */
package com.gg.uma.feature.storedetails.model

import androidx.annotation.Keep

@Keep
data class Day (
    val openIntervals: List<OpenInterval>?,
    val isClosed: Boolean
)
