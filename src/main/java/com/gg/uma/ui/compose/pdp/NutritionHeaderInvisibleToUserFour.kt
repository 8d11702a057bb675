/*
 * Reusable semantics function object: invoking it on a semantics receiver flags the node as
 * invisible to accessibility services.
 */
package com.gg.uma.ui.compose.pdp

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

@Suppress("ClassName")
internal object NutritionHeaderInvisibleToUserFour : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.invisibleToUser()
  }
}
