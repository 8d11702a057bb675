/*
 * Holds one bindable flag, isSecondaryFlow, which starts false and has no other logic here.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import androidx.databinding.ObservableField
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class VerifyYourAccountViewModel: BaseObservableViewModel(){

    var isSecondaryFlow = ObservableField(false)
}
