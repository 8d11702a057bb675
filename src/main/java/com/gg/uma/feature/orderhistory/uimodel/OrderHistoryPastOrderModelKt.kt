/*
 * Holds the date patterns and separators that OrderHistoryPastOrderModel uses to format dates and
 * accessibility text.
 */
@file:JvmName("OrderHistoryPastOrderModelKt")

package com.gg.uma.feature.orderhistory.uimodel

internal const val DATE_FORMAT_INPUT = "yyyy-MM-dd"

internal const val DATE_FORMAT_RESULT = "MMMM dd, yyyy"

private const val CHAR_HYPHEN = "-"

internal const val CHAR_SPACE = " "

private const val CHAR_UNDER_SCORE = "_"
