/*
 * Ties each step of the substitution flow to a position index and the tag of the fragment that
 * shows it, and maps a tag back to its step.
 */
package com.gg.uma.feature.cartv2

import com.gg.uma.feature.cartv2.ui.SubstitutionV2PreferenceFragment
import com.gg.uma.feature.cartv2.ui.SubstitutionV2SearchFragment

enum class SubstitutionV2FlowSteps(val index: Int, val fragmentTag: String) {
    PREFERENCES(0, SubstitutionV2PreferenceFragment.TAG),
    SEARCH(1, SubstitutionV2SearchFragment.TAG);

    companion object {
        fun from(tag: String?): SubstitutionV2FlowSteps {
            values().forEach {
                if (it.fragmentTag == tag) return it
            }
            // Any tag that matches no step, null included, falls back to PREFERENCES.
            return PREFERENCES
        }
    }
}
