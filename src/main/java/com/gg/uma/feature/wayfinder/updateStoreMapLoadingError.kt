/*
 * Shows the error UI with code 0 only while loading without an error.
 */
package com.gg.uma.feature.wayfinder

internal suspend fun WayFinderFragment.updateStoreMapLoadingError() {
    if (binding?.isError == false && binding?.isLoading == true) {
        updateErrorUI(0)
    }
}
