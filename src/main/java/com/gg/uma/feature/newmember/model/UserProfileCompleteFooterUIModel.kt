/*
 * Holds the footer's button and skip text and their visibility. saveButtonEnabled starts from
 * isSaveEnabled, but later changes to that property don't update it.
 */
package com.gg.uma.feature.newmember.model

import androidx.databinding.ObservableField

data class UserProfileCompleteFooterUIModel(
    var buttonText: String = "",
    var skipText: String = "",
    var buttonTextVisibility: Boolean = false,
    var skipTextVisibility: Boolean = false,
    var isSaveEnabled: Boolean = false
) {
    var saveButtonEnabled = ObservableField(isSaveEnabled)
}
