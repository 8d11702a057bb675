/*
 * Holds three observable fields, all null at first, for showing a logged phone number or email on
 * the rewards screen.
 */
package com.gg.uma.feature.progressiveprofiling.viewmodel

import androidx.databinding.ObservableField

import com.gg.uma.base.viewmodel.BaseViewModel

class PPPhoneNumberRewardsViewModel() : BaseViewModel() {
    /**
     * Null until set, so bindings must handle a missing value.
     */
    var isMobileNumber = ObservableField<Boolean>()
    var loggedPhoneNumber = ObservableField<String>()
    var loggedEmailAddress = ObservableField<String>()
}
