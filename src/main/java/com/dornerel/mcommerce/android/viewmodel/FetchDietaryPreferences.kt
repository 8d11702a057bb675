/*
 * Launches a coroutine that loads the AEM zone configuration only when the flag is true, and
 * otherwise does nothing.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MainActivityViewModel.fetchDietaryPreferences(fetchAEMZoneConfigFlag: Boolean) {
    viewModelScope.launch {
        if (fetchAEMZoneConfigFlag) {
            fetchAemZonesConfig()
        }
    }
}
