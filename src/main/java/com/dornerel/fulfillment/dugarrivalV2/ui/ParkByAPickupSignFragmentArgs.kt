/*
 * Carries the four navigation arguments of the park-by-a-pickup-sign screen and converts them to
 * and from a Bundle or a SavedStateHandle. The same four key strings are written by toBundle and
 * toSavedStateHandle and read by fromBundle and fromSavedStateHandle, so a key renamed in one
 * place must be renamed in all four. Every reader falls back to the constructor defaults when a
 * key is absent: false for the Booleans and null for the Strings. An empty Bundle therefore yields
 * ParkByAPickupSignFragmentArgs(false, null, null, false).
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParkByAPickupSignFragmentArgs(
    val argLocationPermission: Boolean = false,
    val argNavCta: String? = null,
    val argAnalyticsMessage: String? = null,
    val argDirectLanding: Boolean = false,
) : NavArgs {
    /**
     * Writes all four keys even when a String is null, and fromBundle then reads that null back.
     * That matches the default, so toBundle followed by fromBundle gives an equal data class
     * instance.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("arg_location_permission", this.argLocationPermission)
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
    }

    /**
     * Stores the same keys and values as toBundle, so fromSavedStateHandle on the result rebuilds
     * an equal instance. The Booleans are never null here, so the null checks on read never fire
     * for a handle built this way.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_location_permission", this.argLocationPermission)
        result.set("arg_nav_cta", this.argNavCta)
        result.set("arg_analytics_message", this.argAnalyticsMessage)
        result.set("arg_direct_landing", this.argDirectLanding)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ParkByAPickupSignFragmentArgs {
            // The class loader is set before any read so that values unparcelled from this Bundle
            // resolve classes through the app's own loader.
            bundle.classLoader = ParkByAPickupSignFragmentArgs::class.java.classLoader
            val __argLocationPermission : Boolean
            if (bundle.containsKey("arg_location_permission")) {
                __argLocationPermission = bundle.getBoolean("arg_location_permission")
            } else {
                __argLocationPermission = false
            }
            val __argNavCta : String?
            if (bundle.containsKey("arg_nav_cta")) {
                __argNavCta = bundle.getString("arg_nav_cta")
            } else {
                __argNavCta = null
            }
            val __argAnalyticsMessage : String?
            if (bundle.containsKey("arg_analytics_message")) {
                __argAnalyticsMessage = bundle.getString("arg_analytics_message")
            } else {
                __argAnalyticsMessage = null
            }
            val __argDirectLanding : Boolean
            if (bundle.containsKey("arg_direct_landing")) {
                __argDirectLanding = bundle.getBoolean("arg_direct_landing")
            } else {
                __argDirectLanding = false
            }
            return ParkByAPickupSignFragmentArgs(__argLocationPermission, __argNavCta,
                    __argAnalyticsMessage, __argDirectLanding)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkByAPickupSignFragmentArgs {
            // Booleans are read as Boolean? because a SavedStateHandle can hold null under a
            // present key. For example, "arg_location_permission" mapped to null throws
            // IllegalArgumentException, while a missing key gives false.
            val __argLocationPermission : Boolean?
            if (savedStateHandle.contains("arg_location_permission")) {
                __argLocationPermission = savedStateHandle["arg_location_permission"]
                if (__argLocationPermission == null) {
                    throw IllegalArgumentException("Argument \"arg_location_permission\" of type boolean does not support null values")
                }
            } else {
                __argLocationPermission = false
            }
            val __argNavCta : String?
            if (savedStateHandle.contains("arg_nav_cta")) {
                __argNavCta = savedStateHandle["arg_nav_cta"]
            } else {
                __argNavCta = null
            }
            val __argAnalyticsMessage : String?
            if (savedStateHandle.contains("arg_analytics_message")) {
                __argAnalyticsMessage = savedStateHandle["arg_analytics_message"]
            } else {
                __argAnalyticsMessage = null
            }
            val __argDirectLanding : Boolean?
            if (savedStateHandle.contains("arg_direct_landing")) {
                __argDirectLanding = savedStateHandle["arg_direct_landing"]
                if (__argDirectLanding == null) {
                    throw IllegalArgumentException("Argument \"arg_direct_landing\" of type boolean does not support null values")
                }
            } else {
                __argDirectLanding = false
            }
            return ParkByAPickupSignFragmentArgs(__argLocationPermission, __argNavCta,
                    __argAnalyticsMessage, __argDirectLanding)
        }
    }
}
