/*
 * Wraps the birthday screen's values in observable fields, each seeded once from its constructor
 * value, so later changes to the underscore properties don't reach them.
 */
package com.gg.uma.feature.newmember.model

import androidx.databinding.ObservableField

data class UserProfileCompleteBirthdayUIModel(
    var _dateWithoutYear: String = "", var _showError: Boolean = false,
    var _errorMessage: String = ""
) {
    var dateWithoutYear = ObservableField(_dateWithoutYear)
    var showError = ObservableField(_showError)
    var errorMessage = ObservableField(_errorMessage)
}
