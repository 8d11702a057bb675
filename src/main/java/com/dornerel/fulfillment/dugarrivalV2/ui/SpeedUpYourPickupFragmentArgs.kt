/*
 * Converts this screen's two arguments between a typed value and either a navigation Bundle or a
 * SavedStateHandle. The argNavCta argument is an optional string and argDirectLanding is a flag.
 * Both to-methods always write both keys, even when argNavCta is null. Both from-methods read each
 * key only if it is present and otherwise fall back to null and false, the same defaults as the
 * constructor.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SpeedUpYourPickupFragmentArgs(
    val argNavCta: String? = null,
    val argDirectLanding: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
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
        fun fromBundle(bundle: Bundle): SpeedUpYourPickupFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel its contents with this app's
            // classes before any key is read.
            bundle.classLoader = SpeedUpYourPickupFragmentArgs::class.java.classLoader
            val __argNavCta : String?
            if (bundle.containsKey("arg_nav_cta")) {
                __argNavCta = bundle.getString("arg_nav_cta")
            } else {
                __argNavCta = null
            }
            val __argDirectLanding : Boolean
            if (bundle.containsKey("arg_direct_landing")) {
                // getBoolean is reached only when the key exists, so an absent key means false
                // rather than whatever default the Bundle would use.
                __argDirectLanding = bundle.getBoolean("arg_direct_landing")
            } else {
                __argDirectLanding = false
            }
            return SpeedUpYourPickupFragmentArgs(
                    argNavCta = __argNavCta,
                    argDirectLanding = __argDirectLanding
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpeedUpYourPickupFragmentArgs {
            val __argNavCta : String?
            if (savedStateHandle.contains("arg_nav_cta")) {
                __argNavCta = savedStateHandle["arg_nav_cta"]
            } else {
                __argNavCta = null
            }
            // The type is nullable because a SavedStateHandle can hold an explicit null. For
            // example, set("arg_direct_landing", null) makes contains true and the read null, so
            // the method throws below. The Bundle path cannot reach this case.
            val __argDirectLanding : Boolean?
            if (savedStateHandle.contains("arg_direct_landing")) {
                __argDirectLanding = savedStateHandle["arg_direct_landing"]
                if (__argDirectLanding == null) {
                    throw IllegalArgumentException("Argument \"arg_direct_landing\" of type boolean does not support null values")
                }
            } else {
                __argDirectLanding = false
            }
            return SpeedUpYourPickupFragmentArgs(
                    argNavCta = __argNavCta,
                    argDirectLanding = __argDirectLanding
            )
        }
    }
}
