package com.raltetia.core.utilities

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Source of the wall-clock time, held as one instance so that timings and sessions read the same
 * clock.
 */
@Singleton
class TimeProvider @Inject constructor() {
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
