/*
 * Builds the navigation requests used to leave the parking-spot entry screen. Each companion
 * factory returns a NavDirections made of an action id and an arguments Bundle. Three private data
 * classes hold optional strings and copy them into the Bundle under fixed keys each time arguments
 * is read. The two factories without arguments use ActionOnlyNavDirections and carry no values.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

/**
 * The constructor is private, so this class is never instantiated and only its companion factories
 * are called.
 */
class EnterParkingSpotFragmentDirections private constructor() {
  private data class ActionNavigateToDescribeYourLocation(
    val argNavCta: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigateToDescribeYourLocation

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes to one returned Bundle do not show up in
        // later reads.
        val result = Bundle()
        // A null argNavCta is still written, so the key is present with a null value.
        result.putString("arg_nav_cta", this.argNavCta)
        return result
      }
  }

  private data class ActionNavigateToCarSelectionFragment(
    val argNavCta: String? = null,
    val argAnalyticsMessage: String? = null,
    val argSelectedSpot: String? = null,
    val argSpotInstruction: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigateToCarSelectionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putString("arg_selected_spot", this.argSelectedSpot)
        result.putString("arg_spot_instruction", this.argSpotInstruction)
        return result
      }
  }

  /**
   * The same four keys are written as in the car-selection directions, and the two classes differ
   * only in the action id they report.
   */
  private data class ActionNavigateSavedCarFragment(
    val argNavCta: String? = null,
    val argAnalyticsMessage: String? = null,
    val argSelectedSpot: String? = null,
    val argSpotInstruction: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigateSavedCarFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putString("arg_selected_spot", this.argSelectedSpot)
        result.putString("arg_spot_instruction", this.argSpotInstruction)
        return result
      }
  }

  companion object {
    /**
     * Every parameter defaults to null, so a call without arguments is valid.
     */
    public fun actionNavigateToDescribeYourLocation(argNavCta: String? = null): NavDirections =
        ActionNavigateToDescribeYourLocation(argNavCta)

    public
        fun actionNavigateToCarSelectionFragment(
        argNavCta: String? = null,
        argAnalyticsMessage: String? = null,
        argSelectedSpot: String? = null,
        argSpotInstruction: String? = null
        ): NavDirections = ActionNavigateToCarSelectionFragment(argNavCta, argAnalyticsMessage,
        argSelectedSpot, argSpotInstruction)

    public
        fun actionNavigateSavedCarFragment(
        argNavCta: String? = null,
        argAnalyticsMessage: String? = null,
        argSelectedSpot: String? = null,
        argSpotInstruction: String? = null
        ): NavDirections = ActionNavigateSavedCarFragment(argNavCta, argAnalyticsMessage,
        argSelectedSpot, argSpotInstruction)

    public
        /**
         * These directions carry an empty argument set.
         */
        fun actionNavigateToDugPickupErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionNavigateToDugPickupErrorFragment)

    public
        fun actionNavigateToOrderPickedUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionNavigateToOrderPickedUpFragment)
  }
}
