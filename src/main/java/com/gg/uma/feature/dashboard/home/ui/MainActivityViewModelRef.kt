/*
 * Acts as a zero-argument property reference bound to a HomeFragment. Its get reads that
 * fragment's mainActivityViewModel at call time.
 */
package com.gg.uma.feature.dashboard.home.ui

import kotlin.jvm.internal.PropertyReference0Impl

private class MainActivityViewModelRef(receiver: HomeFragment?) : PropertyReference0Impl(
    receiver,
    HomeFragment::class.java,
    "mainActivityViewModel",
    "getMainActivityViewModel()Lcom/dornerel/mcommerce/android/viewmodel/MainActivityViewModel;",
    0
) {
    override fun get() = (receiver as HomeFragment).mainActivityViewModel
}
