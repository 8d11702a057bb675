/*
 * Defines the uppercase medium names; AdobeGlobalErrorTracking lowercases the medium when it
 * builds featureName.
 */
@file:JvmName("ApiLoggerConfigKt")

package com.dornerel.android.network.utils

const val MEDIUM_INLINE = "INLINE"
const val MEDIUM_ALERT = "ALERT"
const val MEDIUM_SCREEN = "SCREEN"
const val MEDIUM_APPD = "APPD"
const val MEDIUM_LOCAL = "LOCAL"
const val MEDIUM_SILENT = "SILENT"
