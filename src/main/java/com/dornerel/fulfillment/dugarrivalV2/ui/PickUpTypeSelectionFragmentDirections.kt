/*
 * Builds the navigation actions that lead from the pickup-type selection screen to the
 * speed-up-pickup and in-store pickup destinations. The companion factories are the only way in,
 * since both action classes and the outer constructor are private. Each action pairs a fixed
 * action id with a Bundle built from its arguments when `arguments` is read. Default values let
 * callers pass only what they need: missing booleans become false and missing strings are stored
 * as null. The keys written here must match the ones the destination reads, for example
 * `arg_nav_cta` and `arg_direct_landing`.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

class PickUpTypeSelectionFragmentDirections private constructor() {
  private data class ActionNavigateToSpeedUpYourPickup(
    public val argNavCta: String? = null,
    public val argDirectLanding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionNavigateToSpeedUpYourPickup

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not affect the
     * action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("arg_nav_cta", this.argNavCta)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
      }
  }

  private data class ActionNavigateToInStorePickUp(
    public val argLocationPermission: Boolean = false,
    public val argNavCta: String? = null,
    public val argAnalyticsMessage: String? = null,
    public val argDirectLanding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionNavigateToInStorePickUp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // All four keys are always written, even when values are null or false, so the destination
        // sees each key as present.
        result.putBoolean("arg_location_permission", this.argLocationPermission)
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
      }
  }

  public companion object {
    public fun actionNavigateToSpeedUpYourPickup(argNavCta: String? = null,
        argDirectLanding: Boolean = false): NavDirections =
        ActionNavigateToSpeedUpYourPickup(argNavCta, argDirectLanding)

    /**
     * Every parameter has a default, so for example `actionNavigateToInStorePickUp(argNavCta =
     * "x")` yields `arg_location_permission` false, `arg_analytics_message` null and
     * `arg_direct_landing` false.
     */
    public fun actionNavigateToInStorePickUp(
      argLocationPermission: Boolean = false,
      argNavCta: String? = null,
      argAnalyticsMessage: String? = null,
      argDirectLanding: Boolean = false,
    ): NavDirections = ActionNavigateToInStorePickUp(argLocationPermission, argNavCta,
        argAnalyticsMessage, argDirectLanding)
  }
}
