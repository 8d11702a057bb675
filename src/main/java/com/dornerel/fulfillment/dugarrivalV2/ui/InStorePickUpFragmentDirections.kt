/*
 * Builds the NavDirections for the action from the in-store pick-up screen to the show-code
 * screen; only the companion factory creates it, since the class constructor is private. The
 * action passes three arguments under the same keys InStorePickUpFragmentArgs reads.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

public class InStorePickUpFragmentDirections private constructor() {
  private data class ActionNavigateToShowCodeFragment(
    public val argNavCta: String? = null,
    public val argAnalyticsMessage: String? = null,
    public val argDirectLanding: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.actionNavigateToShowCodeFragment

    /**
     * Builds a fresh Bundle on each read; null strings are still stored under their keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putBoolean("arg_direct_landing", this.argDirectLanding)
        return result
      }
  }

  public companion object {
    public fun actionNavigateToShowCodeFragment(
      argNavCta: String? = null,
      argAnalyticsMessage: String? = null,
      argDirectLanding: Boolean = false
    ): NavDirections = ActionNavigateToShowCodeFragment(argNavCta, argAnalyticsMessage,
        argDirectLanding)
  }
}
