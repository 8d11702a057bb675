/*
 * Wraps the view model's server-side page-load tracking as a no-argument callback.
 */
package com.dornerel.mcommerce.android.viewmodel

internal class FetchDataPageLoadHandler(private val viewModel: ProductListByBloomReachViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.trackServerSidePageLoadEvent()
    }
}
