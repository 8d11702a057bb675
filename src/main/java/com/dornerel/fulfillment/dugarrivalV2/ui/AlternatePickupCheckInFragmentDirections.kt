/*
 * Builds the navigation requests for two destination actions, each identified by a resource id and
 * carrying the same four optional arguments. Callers go through the companion's factory functions,
 * which wrap the arguments in private data classes and return them as NavDirections. Each argument
 * is packed into a Bundle under a fixed string key that the receiving destination must read with
 * the same name.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

/**
 * The private constructor means no instance is ever made; only the companion's functions are used.
 */
class AlternatePickupCheckInFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when all four arguments match; actionId lives in the
   * body, so it takes no part in equality.
   */
  private data class ActionNavigateToInStorePickUpFragment(
    public val argLocationPermission: Boolean = false,
    public val argNavCta: String? = null,
    public val argAnalyticsMessage: String? = null,
    public val argDirectLanding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionNavigateToInStorePickUpFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read, so changes a caller makes to one Bundle never reach
        // a later read.
        val result = Bundle()
        result.putBoolean("arg_location_permission", this.argLocationPermission)
        // A null argument is still stored, so the key is present with a null value rather than
        // absent.
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
      }
  }

  /**
   * Same as the in-store class above; only the action id differs.
   */
  private data class ActionNavigateToParkByAPickupSign(
    public val argLocationPermission: Boolean = false,
    public val argNavCta: String? = null,
    public val argAnalyticsMessage: String? = null,
    public val argDirectLanding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionNavigateToParkByAPickupSign

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("arg_location_permission", this.argLocationPermission)
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
      }
  }

  public companion object {
    /**
     * With all defaults, actionNavigateToParkByAPickupSign() yields a Bundle with both flags false
     * and both strings null.
     */
    public fun actionNavigateToParkByAPickupSign(
      argLocationPermission: Boolean = false,
      argNavCta: String? = null,
      argAnalyticsMessage: String? = null,
      argDirectLanding: Boolean = false,
    ): NavDirections = ActionNavigateToParkByAPickupSign(argLocationPermission, argNavCta,
        argAnalyticsMessage, argDirectLanding)

    public fun actionNavigateToInStorePickUpFragment(
      argLocationPermission: Boolean = false,
      argNavCta: String? = null,
      argAnalyticsMessage: String? = null,
      argDirectLanding: Boolean = false,
    ): NavDirections = ActionNavigateToInStorePickUpFragment(argLocationPermission, argNavCta,
        argAnalyticsMessage, argDirectLanding)
  }
}
