/*
 * Holds the pick-up ready screen's single boolean argument, argDirectLanding, defaulting to false,
 * and converts it to and from a Bundle or a SavedStateHandle under the key "arg_direct_landing".
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DugArrivalPickUpReadyFragmentV2Args(
    val argDirectLanding: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The flag is written even when false, so the key is always present in the result.
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_direct_landing", this.argDirectLanding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DugArrivalPickUpReadyFragmentV2Args {
            // The class loader is set on the bundle before any value is read.
            bundle.classLoader =
                DugArrivalPickUpReadyFragmentV2Args::class.java.classLoader
            val __argDirectLanding : Boolean
            // An absent key falls back to false, matching the constructor default.
            if (bundle.containsKey("arg_direct_landing")) {
                __argDirectLanding = bundle.getBoolean("arg_direct_landing")
            } else {
                __argDirectLanding = false
            }
            return DugArrivalPickUpReadyFragmentV2Args(__argDirectLanding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DugArrivalPickUpReadyFragmentV2Args {
            // Nullable because a SavedStateHandle can hold a null under the key: a present null
            // throws IllegalArgumentException, while an absent key falls back to false.
            val __argDirectLanding : Boolean?
            if (savedStateHandle.contains("arg_direct_landing")) {
                __argDirectLanding = savedStateHandle["arg_direct_landing"]
                if (__argDirectLanding == null) {
                    throw IllegalArgumentException("Argument \"arg_direct_landing\" of type boolean does not support null values")
                }
            } else {
                __argDirectLanding = false
            }
            return DugArrivalPickUpReadyFragmentV2Args(__argDirectLanding)
        }
    }
}
