/*
 * Carries the two navigation arguments of the parking-spot screen, an optional CTA string and a
 * direct-landing flag. It converts them to and from a Bundle and a SavedStateHandle under the keys
 * "arg_nav_cta" and "arg_direct_landing". A missing key falls back to null or false, the same as
 * the constructor defaults.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnterParkingSpotFragmentArgs(
    val argNavCta: String? = null,
    val argDirectLanding: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores a null CTA as a present key with a null value, and fromBundle reads
        // that back as null.
        result.putString("arg_nav_cta", this.argNavCta)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_nav_cta", this.argNavCta)
        result.set("arg_direct_landing", this.argDirectLanding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterParkingSpotFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = EnterParkingSpotFragmentArgs::class.java.classLoader
            val __argNavCta : String?
            if (bundle.containsKey("arg_nav_cta")) {
                __argNavCta = bundle.getString("arg_nav_cta")
            } else {
                __argNavCta = null
            }
            val __argDirectLanding : Boolean
            if (bundle.containsKey("arg_direct_landing")) {
                // getBoolean returns false when the stored value is not a boolean.
                __argDirectLanding = bundle.getBoolean("arg_direct_landing")
            } else {
                __argDirectLanding = false
            }
            return EnterParkingSpotFragmentArgs(
              __argNavCta, 
              __argDirectLanding
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterParkingSpotFragmentArgs {
            val __argNavCta : String?
            if (savedStateHandle.contains("arg_nav_cta")) {
                // A key that is present but holds null also produces null here.
                __argNavCta = savedStateHandle["arg_nav_cta"]
            } else {
                __argNavCta = null
            }
            // Declared nullable because a handle lookup can return null even when the key exists.
            val __argDirectLanding : Boolean?
            if (savedStateHandle.contains("arg_direct_landing")) {
                __argDirectLanding = savedStateHandle["arg_direct_landing"]
                // Unlike the Bundle path, a present key holding null is rejected with
                // IllegalArgumentException rather than defaulting to false.
                if (__argDirectLanding == null) {
                    throw IllegalArgumentException("Argument \"arg_direct_landing\" of type boolean does not support null values")
                }
            } else {
                __argDirectLanding = false
            }
            return EnterParkingSpotFragmentArgs(
              __argNavCta, 
              __argDirectLanding
            )
        }
    }
}
