/*
 * Builds NavDirections for the three destinations reachable from the speed-up-your-pickup screen,
 * pairing each fixed action id from R with a Bundle of that action's arguments. Callers only use
 * the companion factories, which return the interface type. The concrete data classes stay
 * private. Park-by-a-pickup-sign and in-store pickup take the same four arguments under the same
 * keys, while share-ETA carries only the call-to-action string.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

/**
 * The private constructor means there are no instances, and everything is reached through the
 * companion.
 */
class SpeedUpYourPickupFragmentDirections private constructor() {
    /**
     * As a data class, two directions built with the same argNavCta compare equal.
     */
    private data class ActionNavigateToShareETA(val argNavCta: String? = null) : NavDirections {
        override val actionId: Int = R.id.actionNavigateToShareETA

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments, so changing a returned
                // Bundle does not affect later reads.
                val result = Bundle()
                // The key is written even when the value is null. A reader that checks containsKey
                // therefore sees it present and gets null, the same result as an absent key.
                result.putString("arg_nav_cta", this.argNavCta)
                return result
            }
    }

    private data class ActionNavigateToParkByAPickupSign(
        val argLocationPermission: Boolean = false,
        val argNavCta: String? = null,
        val argAnalyticsMessage: String? = null,
        val argDirectLanding: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigateToParkByAPickupSign

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These key strings must match the ones the destination reads. The names
                // arg_nav_cta and arg_direct_landing are the same ones
                // SpeedUpYourPickupFragmentArgs uses.
                result.putBoolean("arg_location_permission", this.argLocationPermission)
                result.putString("arg_nav_cta", this.argNavCta)
                result.putString("arg_analytics_message", this.argAnalyticsMessage)
                result.putBoolean("arg_direct_landing", this.argDirectLanding)
                return result
            }
    }

    private data class ActionNavigateToInStorePickUp(
        val argLocationPermission: Boolean = false,
        val argNavCta: String? = null,
        val argAnalyticsMessage: String? = null,
        val argDirectLanding: Boolean = false
    ) : NavDirections {
        /**
         * Apart from this action id, this class is identical to ActionNavigateToParkByAPickupSign
         * in its fields, defaults and Bundle keys.
         */
        override val actionId: Int = R.id.actionNavigateToInStorePickUp

        @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun actionNavigateToShareETA(argNavCta: String? = null): NavDirections = ActionNavigateToShareETA(argNavCta)

        /**
         * Arguments are passed positionally, so their order here must match the data class
         * constructor. Both booleans default to false and both strings to null.
         */
        fun actionNavigateToParkByAPickupSign(
            argLocationPermission: Boolean = false,
            argNavCta: String? = null,
            argAnalyticsMessage: String? = null,
            argDirectLanding: Boolean = false
        ): NavDirections = ActionNavigateToParkByAPickupSign(argLocationPermission, argNavCta,
                argAnalyticsMessage, argDirectLanding)

        fun actionNavigateToInStorePickUp(
            argLocationPermission: Boolean = false,
            argNavCta: String? = null,
            argAnalyticsMessage: String? = null,
            argDirectLanding: Boolean = false
        ): NavDirections = ActionNavigateToInStorePickUp(argLocationPermission, argNavCta,
                argAnalyticsMessage, argDirectLanding)
    }
}
