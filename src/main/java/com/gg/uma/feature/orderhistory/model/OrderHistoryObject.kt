/*
 * Defines two private file-level strings, one a time range and one a single time.
 */
package com.gg.uma.feature.orderhistory.model

private const val NEXT_DAY_CHECK_IN_TIME_FLASH = "8:00 AM - 8:00 PM"
private const val NEXT_DAY_CHECK_IN_TIME_REGULAR = "8 PM"
