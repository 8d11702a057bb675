/*
 * Builds the NavDirections used to leave the park-by-a-pickup-sign screen; each companion function
 * returns an object that pairs an action id from R with a Bundle of that action's arguments.
 * Actions with arguments use private data classes whose arguments getter builds the Bundle under
 * the same key strings that ParkByAPickupSignFragmentArgs uses. Actions without arguments use
 * ActionOnlyNavDirections.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ParkByAPickupSignFragmentDirections private constructor() {
    private data class ActionNavigateToEnterParkingSpot(
        val argNavCta: String? = null,
        val argDirectLanding: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionNavigateToEnterParkingSpot

        /**
         * A new Bundle is built on every access, so changing a returned Bundle does not alter
         * these directions. argDirectLanding is always written and defaults to false.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("arg_nav_cta", this.argNavCta)
                result.putBoolean("arg_direct_landing", this.argDirectLanding)
                return result
            }
    }

    private data class ActionNavigateToDescribeYourLocation(
        val argNavCta: String? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionNavigateToDescribeYourLocation

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("arg_nav_cta", this.argNavCta)
                return result
            }
    }

    public companion object {
        public fun actionNavigateToEnterParkingSpot(argNavCta: String? = null,
                argDirectLanding: Boolean = false): NavDirections =
                ActionNavigateToEnterParkingSpot(argNavCta, argDirectLanding)

        public fun actionNavigateToDescribeYourLocation(argNavCta: String? = null): NavDirections =
                ActionNavigateToDescribeYourLocation(argNavCta)

        public fun actionNavigateToDugPickupErrorFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionNavigateToDugPickupErrorFragment)

        public fun actionNavigateToOrderPickedUpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionNavigateToOrderPickedUpFragment)
    }
}
