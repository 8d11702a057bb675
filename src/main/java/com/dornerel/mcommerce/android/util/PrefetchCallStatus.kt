package com.dornerel.mcommerce.android.util

/** How a prefetch of personalised content ended. */
enum class PrefetchCallStatus {
    SUCCESS,
    ERROR,
    CONTENT_ALREADY_PREFETCHED
}
