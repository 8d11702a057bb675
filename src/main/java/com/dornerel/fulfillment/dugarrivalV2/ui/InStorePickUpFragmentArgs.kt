/*
 * Carries the four navigation arguments of the in-store pick-up screen and converts them to and
 * from a Bundle or a SavedStateHandle under fixed string keys. Each from-method falls back to the
 * constructor defaults when a key is absent, so an empty container yields (false, null, null,
 * false). Writers and readers must use identical keys; InStorePickUpFragmentDirections writes
 * three of the same keys but not arg_location_permission.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InStorePickUpFragmentArgs(
  val argLocationPermission: Boolean = false,
  val argNavCta: String? = null,
  val argAnalyticsMessage: String? = null,
  val argDirectLanding: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val action = argLocationPermission
    val result = Bundle()
    // Keys written here must match those read in fromBundle; a mismatched key raises no error, the
    // reader just treats it as absent and uses the default.
    result.putBoolean("arg_location_permission"
        , action
        )
    // A null string is still stored under its key, so containsKey is true on read and getString
    // gives back null, which round-trips.
    result.putString("arg_nav_cta"
        , this.argNavCta
        )
    result.putString("arg_analytics_message"
        , this.argAnalyticsMessage
        )
    result.putBoolean("arg_direct_landing"
        , this.argDirectLanding
        )
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val action = argLocationPermission
    val result = SavedStateHandle()
    result.set("arg_location_permission"
        , action
        )
    result.set("arg_nav_cta"
        , this.argNavCta
        )
    result.set("arg_analytics_message"
        , this.argAnalyticsMessage
        )
    result.set("arg_direct_landing"
        , this.argDirectLanding
        )
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InStorePickUpFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its values, before any key is
      // read.
      bundle.classLoader = InStorePickUpFragmentArgs::class.java.classLoader
      val _arg_location_permission : Boolean
      // An absent key gives false, matching the constructor default; a present key is read as
      // stored.
      if (bundle.containsKey("arg_location_permission")) {
        _arg_location_permission = bundle.getBoolean("arg_location_permission")
      } else {
        _arg_location_permission = false
      }
      val _arg_nav_cta : String?
      if (bundle.containsKey("arg_nav_cta")) {
        _arg_nav_cta = bundle.getString("arg_nav_cta")
      } else {
        _arg_nav_cta = null
      }
      val _arg_analytics_message : String?
      if (bundle.containsKey("arg_analytics_message")) {
        _arg_analytics_message = bundle.getString("arg_analytics_message")
      } else {
        _arg_analytics_message = null
      }
      val _arg_direct_landing : Boolean
      if (bundle.containsKey("arg_direct_landing")) {
        _arg_direct_landing = bundle.getBoolean("arg_direct_landing")
      } else {
        _arg_direct_landing = false
      }
      return InStorePickUpFragmentArgs(_arg_location_permission, _arg_nav_cta, _arg_analytics_message,
          _arg_direct_landing)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InStorePickUpFragmentArgs {
      val _arg_location_permission : Boolean?
      if (savedStateHandle.contains("arg_location_permission")) {
        _arg_location_permission = savedStateHandle["arg_location_permission"]
        // Unlike fromBundle, a key that is present but mapped to null throws here instead of
        // defaulting; e.g. a handle with arg_direct_landing set to null fails below too, while a
        // handle missing both boolean keys returns false for each.
        if (_arg_location_permission == null) {
          throw IllegalArgumentException("Argument \"arg_location_permission\" of type boolean does not support null values")
        }
      } else {
        _arg_location_permission = false
      }
      val _arg_nav_cta : String?
      if (savedStateHandle.contains("arg_nav_cta")) {
        // String arguments accept a stored null, so present-but-null and absent both end as null.
        _arg_nav_cta = savedStateHandle["arg_nav_cta"]
      } else {
        _arg_nav_cta = null
      }
      val _arg_analytics_message : String?
      if (savedStateHandle.contains("arg_analytics_message")) {
        _arg_analytics_message = savedStateHandle["arg_analytics_message"]
      } else {
        _arg_analytics_message = null
      }
      val _arg_direct_landing : Boolean?
      if (savedStateHandle.contains("arg_direct_landing")) {
        _arg_direct_landing = savedStateHandle["arg_direct_landing"]
        if (_arg_direct_landing == null) {
          throw IllegalArgumentException("Argument \"arg_direct_landing\" of type boolean does not support null values")
        }
      } else {
        _arg_direct_landing = false
      }
      return InStorePickUpFragmentArgs(_arg_location_permission, _arg_nav_cta, _arg_analytics_message,
          _arg_direct_landing)
    }
  }
}
