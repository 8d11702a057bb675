/*
 * Holds the footer's button and skip texts, their visibility flags, and the continue button's
 * enabled state for data binding.
 */
package com.gg.uma.feature.elevateduserflow.model

import androidx.databinding.ObservableField

data class ElevatedUserFooterModel(
    var buttonText: String = "",
    var skipText: String = "",
    var buttonTextVisibility: Boolean = false,
    var skipTextVisibility: Boolean = false,
    var isContinueButtonEnabled: Boolean = false
) {
  /**
   * Seeded once from isContinueButtonEnabled at construction, so later changes to that property do
   * not reach it; because it is declared in the body, equals, hashCode and copy leave it out.
   */
  var continueButtonEnabled: ObservableField<Boolean> = ObservableField(isContinueButtonEnabled)
}
