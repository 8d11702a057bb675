/*
 * Builds the NavDirections a fragment hands to a NavController to leave the saved-car screen for
 * one of four destinations. Two directions carry optional arguments, which are packed into a
 * Bundle under fixed string keys each time `arguments` is read. The other two carry only an action
 * id. Callers get directions only through the companion functions, because the outer constructor
 * is private.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

public class DugArrivalSavedCarFragmentV2Directions private constructor() {
  /**
   * Being a data class, two instances with equal arguments compare equal. Being private, callers
   * see it only as NavDirections.
   */
  private data class ActionNavigateToCarSelectionFragment(
    public val argNavCta: String? = null,
    public val argAnalyticsMessage: String? = null,
    public val argSelectedSpot: String? = null,
    public val argSpotInstruction: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionNavigateToCarSelectionFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on every read. A null value is still put under its key, so the
        // receiving side finds the key present with a null value.
        val result = Bundle()
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putString("arg_selected_spot", this.argSelectedSpot)
        result.putString("arg_spot_instruction", this.argSpotInstruction)
        return result
      }
  }

  private data class ActionNavigateToShowCodeFragment(
    public val argNavCta: String? = null,
    public val argAnalyticsMessage: String? = null,
    public val argDirectLanding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionNavigateToShowCodeFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        // The boolean is always written and defaults to false, so the receiver never has to handle
        // a missing "arg_direct_landing".
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
      }
  }

  public companion object {
    public fun actionNavigateToShowCodeFragment(
      argNavCta: String? = null,
      argAnalyticsMessage: String? = null,
      argDirectLanding: Boolean = false,
    ): NavDirections = ActionNavigateToShowCodeFragment(argNavCta, argAnalyticsMessage,
        argDirectLanding)

    public fun actionNavigateToCarSelectionFragment(
      argNavCta: String? = null,
      argAnalyticsMessage: String? = null,
      argSelectedSpot: String? = null,
      argSpotInstruction: String? = null,
    ): NavDirections = ActionNavigateToCarSelectionFragment(argNavCta, argAnalyticsMessage,
        argSelectedSpot, argSpotInstruction)

    /**
     * No arguments travel with this action; ActionOnlyNavDirections supplies only the id and an
     * empty Bundle.
     */
    public fun actionNavigateToDugPickupErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionNavigateToDugPickupErrorFragment)

    public fun actionNavigateToOrderPickedUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionNavigateToOrderPickedUpFragment)
  }
}
