/*
 * Holds the four optional string arguments of the saved-car screen and converts them to and from a
 * Bundle or a SavedStateHandle under fixed keys. Each reader turns a missing key into null, so any
 * subset of arguments can be supplied. Each writer puts all four keys, even when a value is null.
 * The key strings must match across all four methods, or a value written by one is read back as
 * null by another.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every field defaults to null, so an Args with no values equals one read from an empty bundle.
 */
data class DugArrivalSavedCarFragmentV2Args(
  val argNavCta: String? = null,
  val argAnalyticsMessage: String? = null,
  val argSelectedSpot: String? = null,
  val argSpotInstruction: String? = null
) : NavArgs {
  /**
   * Null values are written too, so the bundle always holds all four keys, and fromBundle reads it
   * back into an equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("arg_nav_cta", this.argNavCta)
    result.putString("arg_analytics_message", this.argAnalyticsMessage)
    result.putString("arg_selected_spot", this.argSelectedSpot)
    result.putString("arg_spot_instruction", this.argSpotInstruction)
    return result
  }

  /**
   * Uses the same keys as toBundle, so a handle built here reads back equal through
   * fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("arg_nav_cta", this.argNavCta)
    result.set("arg_analytics_message", this.argAnalyticsMessage)
    result.set("arg_selected_spot", this.argSelectedSpot)
    result.set("arg_spot_instruction", this.argSpotInstruction)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DugArrivalSavedCarFragmentV2Args {
      // Sets the class loader on the bundle before any read.
      bundle.classLoader = DugArrivalSavedCarFragmentV2Args::class.java.classLoader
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
      val __argSelectedSpot : String?
      if (bundle.containsKey("arg_selected_spot")) {
        __argSelectedSpot = bundle.getString("arg_selected_spot")
      } else {
        __argSelectedSpot = null
      }
      val __argSpotInstruction : String?
      if (bundle.containsKey("arg_spot_instruction")) {
        __argSpotInstruction = bundle.getString("arg_spot_instruction")
      } else {
        __argSpotInstruction = null
      }
      return DugArrivalSavedCarFragmentV2Args(__argNavCta, __argAnalyticsMessage, __argSelectedSpot,
          __argSpotInstruction)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DugArrivalSavedCarFragmentV2Args {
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
      val __argSelectedSpot : String?
      if (savedStateHandle.contains("arg_selected_spot")) {
        __argSelectedSpot = savedStateHandle["arg_selected_spot"]
      } else {
        __argSelectedSpot = null
      }
      val __argSpotInstruction : String?
      if (savedStateHandle.contains("arg_spot_instruction")) {
        __argSpotInstruction = savedStateHandle["arg_spot_instruction"]
      } else {
        __argSpotInstruction = null
      }
      return DugArrivalSavedCarFragmentV2Args(__argNavCta, __argAnalyticsMessage, __argSelectedSpot,
          __argSpotInstruction)
    }
  }
}
