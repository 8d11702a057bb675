/*
 * A shared, mutable launch timer that stays zero until it is set, exposed statically to Java.
 */
package com.dornerel.core.component.measurement

class MeasurementConstants {
    companion object {
        @JvmStatic
        var appLaunchTimer: Long = 0
    }
}
