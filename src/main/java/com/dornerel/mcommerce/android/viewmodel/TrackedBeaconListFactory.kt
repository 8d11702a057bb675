/*
 * Supplies a new, empty string set on each call, for holding tracked beacons.
 */
package com.dornerel.mcommerce.android.viewmodel

import java.util.HashSet

internal object TrackedBeaconListFactory : () -> HashSet<String> {
    override fun invoke(): HashSet<String> {
        return hashSetOf()
    }
}
