/*
 * Supplies the two rows of the developer-settings selection screen, local flags first and target
 * tags second, each labelled from a string resource.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DevSettingsUIModel

class DeveloperSettingsSelectionViewModel: BaseObservableViewModel(){

    fun getSelectionFlags(): ArrayList<DevSettingsUIModel> {
        return arrayListOf<DevSettingsUIModel>().apply {
            add(DevSettingsUIModel(getString(R.string.developer_settings_local_flags)))
            add(DevSettingsUIModel(getString(R.string.developer_settings_eot_tags)))
        }
    }
}
