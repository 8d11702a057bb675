/*
 * Abstracts the clock so callers can inject a time source. DEFAULT returns the system time.
 */
package com.dornerel.pharmacy.repository

import java.util.Date

interface ICurrentTimeProvider {

    companion object {
        val DEFAULT = object : ICurrentTimeProvider {
            override fun now() = Date()
        }
    }

    fun now(): Date
}
