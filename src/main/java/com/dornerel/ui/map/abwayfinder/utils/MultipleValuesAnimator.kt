/*
 * Declares only a private log tag constant used within this file.
 */
package com.dornerel.ui.map.abwayfinder.utils

private const val TAG = "MultipleValuesAnimator"
