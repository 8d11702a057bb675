/*
 * Supplies a new empty HashSet on every invoke, so no two callers share a set.
 */
package com.gg.uma.feature.browsebyaisle.viewmodel

internal object AisleL3ViewModelTrackedBeaconList : () -> HashSet<String> {

    override fun invoke(): HashSet<String> {
        return HashSet()
    }
}
