/*
 * Wraps one DevSettingsObject for a bound list row, deriving its title, description and value from
 * the feature's name and value.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import com.dornerel.mcommerce.android.model.DevSettingsObject

class DevSettingsAdapterViewModel constructor(var devSettingsObject: DevSettingsObject) :
    com.dornerel.core.component.viewmodel.BaseObservableViewModel() {

    @Bindable
    fun getTitle(): String {
        return "${devSettingsObject.featureName}"
    }

    @Bindable
    fun getDesc(): String {
        // The description is always built from the feature name.
        return "This flag is to enable ${devSettingsObject.featureName}"
    }

    @Bindable
    fun getType(): Boolean? {
        // The value is returned as is, so it may be null.
        return devSettingsObject.featureValue
}
}
