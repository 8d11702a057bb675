/*
 * Supplies the two argument-free navigation actions from the show-code screen, to the
 * order-picked-up screen and to the pickup error screen, each built from its action id alone.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

public class ShowCodeFragmentDirections private constructor() {
  public companion object {
    public fun actionNavigateToOrderPickedUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionNavigateToOrderPickedUpFragment)

    public fun actionNavigateToDugPickupErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionNavigateToDugPickupErrorFragment)
  }
}
