package com.gg.uma.feature.browsebyaisle.viewmodel

/*
    Tracks the page load without a response
* */
internal class AisleL3ViewModelFetchProductDataLambda2(private val viewModel: AisleL3ViewModel) :
    () -> Unit {

    override fun invoke() {
        // Page load is tracked without a response, so no beacons get stored.
        viewModel.trackServerSidePageLoadEvent()
    }
}
