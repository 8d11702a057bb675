package com.dornerel.mcommerce.android.preferences

/**
 * AEM settings of the experimentation prefetch: how many minutes a prefetched answer stays valid
 * before the next prefetch call.
 */
data class AbTestExperimentationXer(
    val prefetchCacheLimitInMins: Int? = null
)
