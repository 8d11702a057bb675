/*
 * Holds one nullable, mutable KoinApplication reference shared process-wide; it stays null until
 * assigned.
 */
package com.obrelia.sdk.di

import org.koin.core.KoinApplication

object KoinContext {
    var koinApplication: KoinApplication? = null
}
