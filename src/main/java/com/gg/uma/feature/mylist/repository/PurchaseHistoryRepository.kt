package com.gg.uma.feature.mylist.repository

/**
 * Top-level and internal, so this name is shared across the package. A second top-level TAG in it
 * would clash.
 */
internal const val TAG = "PurchaseHistoryRepository"
