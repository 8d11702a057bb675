/*
 * Registers the core singletons in Koin: banners, environment, clock, coroutine dispatchers, and
 * the grocery token fetcher and repository, each built at most once per container.
 */
package com.dornerel.pharmacy.di

import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.repository.ICurrentTimeProvider
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.HPEnvironment
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

/**
 * Module containing the core dependencies
 */
val coreDependencies: Module.() -> Unit = {
    single<Banners> {
        // The logger is whatever type CoreBanners expects, resolved from the graph; if no
        // definition matches it, resolving Banners fails.
        CoreBanners(applicationContext = androidApplication(), logger = get())
    }

    single<HPEnvironment> {
        CoreHpEnvironment()
    }

    single<ICurrentTimeProvider> {
        // GroceryTokenRepositoryDefinition resolves this clock and the dispatcher provider below,
        // so both must stay registered.
        CoreCurrentTimeProvider()
    }

    single<DispatcherProvider> {
        CoreDispatcherProvider()
    }

    single { GroceryTokenFetcherDefinition(this, it) }

    single { GroceryTokenRepositoryDefinition(this, it) }
}
