/*
 * Builds navigation requests for leaving the pickup-ready screen toward four destinations. Each
 * public factory in the companion returns a NavDirections whose action id selects the destination
 * and whose arguments Bundle carries the caller's values under fixed string keys. The
 * argument-free destination uses ActionOnlyNavDirections, while the others use private data
 * classes that build their Bundle from their properties. The private constructor leaves the
 * companion functions as the only way in.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

class DugArrivalPickUpReadyFragmentV2Directions private constructor() {
  private data class ActionNavigateToShareETA(
    val argNavCta: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigateToShareETA

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not alter the
     * stored values.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        // A null argNavCta is still written, leaving the key present with a null value.
        putString("arg_nav_cta", this@ActionNavigateToShareETA.argNavCta)
      }
  }

  private data class ActionNavigateToSpeedUpYourPickup(
    val argNavCta: String? = null,
    val argDirectLanding: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigateToSpeedUpYourPickup

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("arg_nav_cta", this@ActionNavigateToSpeedUpYourPickup.argNavCta)
        putBoolean("arg_direct_landing", this@ActionNavigateToSpeedUpYourPickup.argDirectLanding)
      }
  }

  private data class ActionNavigateToParkByAPickupSign(
    val argLocationPermission: Boolean = false,
    val argNavCta: String? = null,
    val argAnalyticsMessage: String? = null,
    val argDirectLanding: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigateToParkByAPickupSign

    override val arguments: Bundle
      get() = Bundle().apply {
        putBoolean("arg_location_permission", this@ActionNavigateToParkByAPickupSign.argLocationPermission)
        putString("arg_nav_cta", this@ActionNavigateToParkByAPickupSign.argNavCta)
        putString("arg_analytics_message", this@ActionNavigateToParkByAPickupSign.argAnalyticsMessage)
        putBoolean("arg_direct_landing", this@ActionNavigateToParkByAPickupSign.argDirectLanding)
      }
  }

  companion object {
    /**
     * Only the action id is sent, and the arguments Bundle is empty.
     */
    public fun actionNavigateToPickUpTypeSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.actionNavigateToPickUpTypeSelection)

    public
        fun actionNavigateToShareETA(argNavCta: String? = null): NavDirections =
        ActionNavigateToShareETA(argNavCta)

    public fun actionNavigateToSpeedUpYourPickup(argNavCta: String? = null,
        argDirectLanding: Boolean = false): NavDirections =
        ActionNavigateToSpeedUpYourPickup(argNavCta, argDirectLanding)

    /**
     * Omitted parameters arrive as false or null, the same defaults the data class constructor
     * declares.
     */
    public fun actionNavigateToParkByAPickupSign(argLocationPermission: Boolean = false,
        argNavCta: String? = null, argAnalyticsMessage: String? = null, argDirectLanding: Boolean =
        false): NavDirections = ActionNavigateToParkByAPickupSign(argLocationPermission,
        argNavCta, argAnalyticsMessage, argDirectLanding)
  }
}
