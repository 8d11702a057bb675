/*
 * Maps a HealthClaimsAndAllergens entry to its name through toString, matching a CharSequence
 * transform.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens

object ProductDataMapName : (HealthClaimsAndAllergens) -> CharSequence {
    override fun invoke(it: HealthClaimsAndAllergens) = it.name.toString()
}
