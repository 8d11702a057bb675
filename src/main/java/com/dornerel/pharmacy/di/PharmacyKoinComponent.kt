package com.dornerel.pharmacy.di

import org.koin.core.Koin
import org.koin.core.KoinComponent

/**
 * Base Koin component interface for Pharmacy Feature.
 * Implement this interface to inject Pharmacy Feature dependencies
 */
interface PharmacyKoinComponent: KoinComponent {
    /**
     * Returns the Koin instance of the Pharmacy KoinApplication.
     */
    override fun getKoin(): Koin = PharmacyKoinContext.get().koin

}
