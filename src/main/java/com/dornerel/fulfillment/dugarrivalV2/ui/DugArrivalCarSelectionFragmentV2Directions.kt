/*
 * Builds the navigation actions available from the car-selection screen as NavDirections objects.
 * Only the show-code action carries arguments, packed into a fresh Bundle each time arguments is
 * read; the error and picked-up actions pass just their action id.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class DugArrivalCarSelectionFragmentV2Directions private constructor() {
    private data class ActionNavigateToShowCodeScreenFragment(
        val argNavCta: String? = null,
        val argAnalyticsMessage: String? = null,
        val argDirectLanding: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("arg_nav_cta", this.argNavCta)
                result.putString("arg_analytics_message", this.argAnalyticsMessage)
                // The boolean is always written, false by default, while the two strings may be
                // stored as null.
                result.putBoolean("arg_direct_landing", this.argDirectLanding)
                return result
            }

        override val actionId: Int = R.id.actionNavigateToShowCodeScreenFragment
    }

    companion object {
        fun actionNavigateToShowCodeScreenFragment(
            argNavCta: String? = null,
            argAnalyticsMessage: String? = null,
            argDirectLanding: Boolean = false
        ): NavDirections {
            return ActionNavigateToShowCodeScreenFragment(argNavCta, argAnalyticsMessage, argDirectLanding)
        }

        fun actionNavigateToDugPickupErrorFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigateToDugPickupErrorFragment)
        }

        fun actionNavigateToOrderPickedUpFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigateToOrderPickedUpFragment)
        }
    }
}
