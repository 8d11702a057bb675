/*
 * Defines two shared string constants with lowercase values.
 */
package com.dornerel.fulfillment.geofence.utils

object Constants {

    const val RADIAL = "radial"
    const val ADVANCED = "advanced"

}
