package com.dornerel.pharmacy.util

import com.dornerel.pharmacy.repository.ICurrentTimeProvider
import java.util.Date

/**
 * The system clock, for the pharmacy web view's token checks.
 */
class CurrentTimeStampProvider : ICurrentTimeProvider {
    override fun now(): Date = Date()
}
