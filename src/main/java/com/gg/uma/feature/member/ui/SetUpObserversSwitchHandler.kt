/*
 * Stateless observer that applies a boolean to the paired switch's checked state.
 */
package com.gg.uma.feature.member.ui

import com.google.android.material.switchmaterial.SwitchMaterial

@Suppress("SyntheticAccessor")
internal object SetUpObserversSwitchHandler : ((Pair<SwitchMaterial?, Boolean>) -> Unit) {
    override fun invoke(value: Pair<SwitchMaterial?, Boolean>) {
        // A null switch leaves nothing to update.
        value.first?.isChecked = value.second
    }
}
