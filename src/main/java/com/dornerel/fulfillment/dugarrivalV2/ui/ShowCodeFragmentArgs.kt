/*
 * Holds the three navigation arguments of the show-code screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same keys. Reading tolerates missing keys by falling back
 * to the constructor defaults, null for the strings and false for the boolean. The boolean must
 * not be stored as null in a SavedStateHandle.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ShowCodeFragmentArgs(
  public val argNavCta: String? = null,
  public val argAnalyticsMessage: String? = null,
  public val argDirectLanding: Boolean = false,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Null strings are still written, so fromBundle later finds the key and reads null.
    result.putString("arg_nav_cta", this.argNavCta)
    result.putString("arg_analytics_message", this.argAnalyticsMessage)
    result.putBoolean("arg_direct_landing", this.argDirectLanding)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("arg_nav_cta", this.argNavCta)
    result.set("arg_analytics_message", this.argAnalyticsMessage)
    result.set("arg_direct_landing", this.argDirectLanding)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShowCodeFragmentArgs {
      // The class loader is set before any value is read.
      bundle.setClassLoader(ShowCodeFragmentArgs::class.java.classLoader)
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
      // A present key with a non-boolean value yields false from getBoolean, the same as a missing
      // key.
      if (bundle.containsKey("arg_direct_landing")) {
        __argDirectLanding = bundle.getBoolean("arg_direct_landing")
      } else {
        __argDirectLanding = false
      }
      return ShowCodeFragmentArgs(__argNavCta, __argAnalyticsMessage, __argDirectLanding)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowCodeFragmentArgs {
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
      // Declared nullable so that a stored null can be detected and rejected.
      val __argDirectLanding : Boolean?
      if (savedStateHandle.contains("arg_direct_landing")) {
        __argDirectLanding = savedStateHandle["arg_direct_landing"]
        // A present key holding null throws IllegalArgumentException instead of silently becoming
        // false.
        if (__argDirectLanding == null) {
          throw IllegalArgumentException("Argument \"arg_direct_landing\" of type boolean does not support null values")
        }
      } else {
        __argDirectLanding = false
      }
      return ShowCodeFragmentArgs(__argNavCta, __argAnalyticsMessage, __argDirectLanding)
    }
  }
}
