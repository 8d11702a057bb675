/*
 * Declares string constants shared within the module, compiled into a class with a fixed JVM name.
 */
@file:JvmName("OrderHistoryInProgressOrdersModelKt")

package com.gg.uma.feature.orderhistory.uimodel

internal const val CHAR_COLON = ":"

private const val CHAR_UNDERSCORE = "_"

private const val CHAR_HYPHEN = "-"

internal const val CHAR_SPECIAL = "%s"
