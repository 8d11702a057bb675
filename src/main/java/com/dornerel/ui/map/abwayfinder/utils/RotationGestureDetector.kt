/*
 * Declares only private constants: a log tag and a pointer-id sentinel of -1.
 */
package com.dornerel.ui.map.abwayfinder.utils

private const val TAG = "RotationGestureDetector"

private const val INVALID_POINTER_ID = -1
