/*
 * Holds the single optional string argument of the share-ETA screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "arg_nav_cta". Each reader falls back to null when
 * the key is absent, so a round trip through either form gives back an equal instance.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DugArrivalShareETAFragmentV2Args(
  public val argNavCta: String? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("arg_nav_cta", this.argNavCta)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("arg_nav_cta", this.argNavCta)
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DugArrivalShareETAFragmentV2Args {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(DugArrivalShareETAFragmentV2Args::class.java.classLoader)
      val __argNavCta : String?
      if (bundle.containsKey("arg_nav_cta")) {
        __argNavCta = bundle.getString("arg_nav_cta")
      } else {
        __argNavCta = null
      }
      return DugArrivalShareETAFragmentV2Args(__argNavCta)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DugArrivalShareETAFragmentV2Args {
      val __argNavCta : String?
      if (savedStateHandle.contains("arg_nav_cta")) {
        // The stored value is read at the type of the declared String? variable.
        __argNavCta = savedStateHandle["arg_nav_cta"]
      } else {
        __argNavCta = null
      }
      return DugArrivalShareETAFragmentV2Args(__argNavCta)
    }
  }
}
