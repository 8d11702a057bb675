package com.gg.uma.util

/**
 * The app has one SingleLiveEvent, in com.dornerel.mcommerce.android.util; this name keeps the
 * imports of the feature code pointing at it.
 */
typealias SingleLiveEvent<T> = com.dornerel.mcommerce.android.util.SingleLiveEvent<T>
