/*
 * Holds string constants: a request status, three failure messages about missing offers, upcs or
 * products, and a key named upcs; the private constructor prevents instances.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals

class LBDEventTracker private constructor() {

    companion object {
        const val REQUESTED = "Requested"

        const val NO_OFFERS_FOUND = "No offers founds for category"
        const val NO_UPCS_FOUND_FOR_DEAL = "No upcs found for deal"
        const val PRODUCTS_NOT_FOUND_FOR_UPCS = "Error in fetching products associated with requested upcs"

        const val UPCS = "upcs"
    }
}
