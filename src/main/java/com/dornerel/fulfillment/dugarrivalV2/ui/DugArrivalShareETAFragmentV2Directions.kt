/*
 * Produces navigation directions for two actions leaving the share-ETA screen. Each companion
 * factory wraps the same four arguments in a private data class that supplies the action id and,
 * on every read of arguments, copies those values into a new Bundle under snake_case keys. Callers
 * only see the NavDirections interface.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class DugArrivalShareETAFragmentV2Directions private constructor() {
  private data class ActionNavigateToParkByAPickupSign(
    val argLocationPermission: Boolean = false,
    val argNavCta: String? = null,
    val argAnalyticsMessage: String? = null,
    val argDirectLanding: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigateToParkByAPickupSign

    override val arguments: Bundle
      get() {
        // Keys must match the names the destination reads; null strings are stored as null
        // entries, not left out.
        val result = Bundle()
        result.putBoolean("arg_location_permission", this.argLocationPermission)
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
      }
  }

  /**
   * Mirrors the park-by-sign action with the same keys and defaults; only the action id differs.
   */
  private data class ActionNavigateToInStorePickUp(
    val argLocationPermission: Boolean = false,
    val argNavCta: String? = null,
    val argAnalyticsMessage: String? = null,
    val argDirectLanding: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigateToInStorePickUp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("arg_location_permission", this.argLocationPermission)
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
      }
  }

  companion object {
    /**
     * Named defaults let callers set only what matters:
     * actionNavigateToParkByAPickupSign(argDirectLanding = true) bundles false, null, null, true.
     */
    fun actionNavigateToParkByAPickupSign(
      argLocationPermission: Boolean = false,
      argNavCta: String? = null,
      argAnalyticsMessage: String? = null,
      argDirectLanding: Boolean = false,
    ): NavDirections = ActionNavigateToParkByAPickupSign(argLocationPermission, argNavCta,
        argAnalyticsMessage, argDirectLanding)

    fun actionNavigateToInStorePickUp(
      argLocationPermission: Boolean = false,
      argNavCta: String? = null,
      argAnalyticsMessage: String? = null,
      argDirectLanding: Boolean = false,
    ): NavDirections = ActionNavigateToInStorePickUp(argLocationPermission, argNavCta,
        argAnalyticsMessage, argDirectLanding)
  }
}
