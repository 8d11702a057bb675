/*
 * This callback lets a landing tile report which PharmacyLandingPageLinks constant was tapped.
 */
package com.dornerel.pharmacy.model

interface PharmacyLandingTileClickListener {
    fun onLinkClicked(link: PharmacyLandingPageLinks)
}
