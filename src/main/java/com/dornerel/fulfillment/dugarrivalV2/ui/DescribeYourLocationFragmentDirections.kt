/*
 * Builds the navigation requests that leave the location-description screen. Callers get them only
 * through the companion's factory functions, because both the outer constructor and the
 * argument-carrying classes are private. Three actions carry optional values in private data
 * classes, and two carry only an action id through ActionOnlyNavDirections. Each data class pairs
 * a fixed action id with a Bundle that is rebuilt from its properties whenever arguments is read.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

class DescribeYourLocationFragmentDirections private constructor() {
    companion object {
        /**
         * Callers can leave out either value. With no arguments, the bundle holds null under
         * "arg_nav_cta" and false under "arg_direct_landing".
         */
        fun actionNavigateToEnterParkingSpot(
          argNavCta: String? = null,
          argDirectLanding: Boolean = false
        ): NavDirections = ActionNavigateToEnterParkingSpot(
          argNavCta,
          argDirectLanding
        )

        fun actionNavigateToCarSelectionFragment(
          argNavCta: String? = null,
          argAnalyticsMessage: String? = null,
          argSelectedSpot: String? = null,
          argSpotInstruction: String? = null
        ): NavDirections = ActionNavigateToCarSelectionFragment(
          argNavCta,
          argAnalyticsMessage,
          argSelectedSpot,
          argSpotInstruction
        )

        /**
         * Takes the same four values as the car-selection action and writes them under the same
         * keys. Only the action id differs.
         */
        fun actionNavigateSavedCarFragment(
          argNavCta: String? = null,
          argAnalyticsMessage: String? = null,
          argSelectedSpot: String? = null,
          argSpotInstruction: String? = null
        ): NavDirections = ActionNavigateSavedCarFragment(
          argNavCta,
          argAnalyticsMessage,
          argSelectedSpot,
          argSpotInstruction
        )

        /**
         * No bundle values are attached here; only the action id is passed.
         */
        fun actionNavigateToDugPickupErrorFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionNavigateToDugPickupErrorFragment)

        fun actionNavigateToOrderPickedUpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionNavigateToOrderPickedUpFragment)
    }

    /**
     * As a data class, two requests with equal values compare equal.
     */
    private data class ActionNavigateToEnterParkingSpot(
      val argNavCta: String? = null,
      val argDirectLanding: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigateToEnterParkingSpot

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so changes to a returned bundle never
                // reach the stored values or later reads.
                val result = Bundle()
                // A null value is still written as an entry under this key, not left out.
                result.putString("arg_nav_cta", this.argNavCta)
                result.putBoolean("arg_direct_landing", this.argDirectLanding)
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
                // Each key is the snake_case form of its property name, so a read under any other
                // spelling finds nothing.
                result.putString("arg_nav_cta", this.argNavCta)
                result.putString("arg_analytics_message", this.argAnalyticsMessage)
                result.putString("arg_selected_spot", this.argSelectedSpot)
                result.putString("arg_spot_instruction", this.argSpotInstruction)
                return result
            }
    }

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
}
