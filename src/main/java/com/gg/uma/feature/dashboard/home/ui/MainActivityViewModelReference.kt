/*
 * Bound property reference to a HomeFragment's mainActivityViewModel, usable wherever a Kotlin
 * KProperty0 is expected.
 */
package com.gg.uma.feature.dashboard.home.ui

import kotlin.jvm.internal.PropertyReference0Impl

class MainActivityViewModelReference(fragment: HomeFragment) :
    PropertyReference0Impl(
        fragment,
        HomeFragment::class.java,
        "mainActivityViewModel",
        "getMainActivityViewModel()Lcom/dornerel/mcommerce/android/viewmodel/MainActivityViewModel;",
        0
    ) {
    override fun get(): Any? {
        // Reads the value from the fragment passed as the bound receiver at construction.
        return (boundReceiver as HomeFragment).mainActivityViewModel
    }
}
