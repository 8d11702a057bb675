/*
 * Each invoke returns a new, empty HashSet<String>, so calls never share one set.
 */
package com.dornerel.mcommerce.android.viewmodel

internal object RelevancyPDPPageLoadTracker : () -> HashSet<String> {

    override fun invoke(): HashSet<String> {
        return HashSet()
    }

}
